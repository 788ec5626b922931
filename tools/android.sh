#!/bin/bash
# Build step, run by Maven before kapt and kotlinc: unpacks the AARs of target/aars, puts their classes into
# target/classes, makes R (app and libraries) and target/resources.ap_ with Debian's aapt, and compiles R.
# $1: the android-all jar to compile R against.
set -e
cd target
rm -rf aar gen lstar && mkdir -p aar gen classes lstar/res/values
res= pkgs=
for a in aars/*.aar; do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkgs="$pkgs:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)"
done
# What aapt1 refuses in the AARs' values: <id name=..> and a format on an android: attr.
sed -i -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' aar/*/res/values/values.xml
# android:lStar (API 31) is missing from Debian's framework-res.apk: a tiny "android" package gives it its real id.
echo '<manifest package="android"/>' > lstar/AndroidManifest.xml
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > lstar/res/values/values.xml
aapt package -f -x -M lstar/AndroidManifest.xml -S lstar/res -F lstar.apk
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -I lstar.apk -A ../src/main/assets \
  -J gen -F resources.ap_ --extra-packages "${pkgs#:}" 2> >(grep -v entryCount >&2)
javac -nowarn -cp "$1" -d classes $(find gen -name R.java)
