/*
 * Maps an inflated root view to its binding class. A view matches only when both the requested
 * layout resource and the tag stored on the root agree. Only single-root layouts are handled: the
 * multi-view overload, the tag-to-layout lookup and the id-to-name conversion all return empty
 * results.
 */
package dim.barkinston.neopral;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import dim.barkinston.neopral.databinding.DetailsFragmentBindingImpl;
import dim.barkinston.neopral.databinding.ItemListBindingImpl;
import dim.barkinston.neopral.databinding.ModListFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    final Object tag = view.getTag();
    // The tag check rejects a view whose tag names another layout under this id. Any mismatch,
    // including a null tag, falls through to the null return.
    if (layoutId == R.layout.details_fragment && "layout/details_fragment_0".equals(tag)) {
      return new DetailsFragmentBindingImpl(component, view);
    }
    if (layoutId == R.layout.item_list && "layout/item_list_0".equals(tag)) {
      return new ItemListBindingImpl(component, view);
    }
    if (layoutId == R.layout.mod_list_fragment && "layout/mod_list_fragment_0".equals(tag)) {
      return new ModListFragmentBindingImpl(component, view);
    }
    // Null signals that this mapper has no binding for the view.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Zero stands for no known layout, whatever the tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
