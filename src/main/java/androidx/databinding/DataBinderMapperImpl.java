/*
 * Registers the app's own binding mapper so its layouts can be resolved.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new dim.barkinston.neopral.DataBinderMapperImpl());
  }
}
