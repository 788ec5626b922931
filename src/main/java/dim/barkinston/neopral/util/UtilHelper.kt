/*
 * Loads asset images from the SRC_TO_IMG_PATH folder as Bitmap or Drawable, and holds constants
 * for the game package, store links, file provider authority, asset folders and JSON data file.
 */
package dim.barkinston.neopral.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable

fun getBitMap(cntxt : Context, src : String) : Bitmap{
    // The path is the prefix plus src, so "a.png" opens gogoriss/a.png; a missing asset throws
    // IOException.
    return BitmapFactory.decodeStream(cntxt.assets.open(SRC_TO_IMG_PATH + src));}

//Func to get Image from Location SRC
fun getImgFromSrc(cntxt : Context, src : String) : Drawable {
    return Drawable.createFromStream(cntxt.getAssets().open(SRC_TO_IMG_PATH + src), null);}

const val PACK_NAME = "com.mojang.minecraftpe"
const val FILE_AUTH = "dim.barkinston.neopral.fileprovider"
const val MINECRAFT_URI = "minecraft://?=import="
const val SRC_TO_IMG_PATH = "gogoriss/"
const val SRC_TO_FILE_PATH = "vincher/"
const val ARG_ID_KEY = "key_mod"
const val URI = "market://details?id=com.mojang.minecraftpe"
const val URL  = "https://play.google.com/store/apps/details?id=com.mojang.minecraftpe"
const val JSON_DATA = "cartelilk.json"
