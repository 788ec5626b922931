/*
 * Concrete binding for the mod list screen, which has no bound variables. A static table gives six
 * view ids their slots. mapBindings walks the root once to fill a seven-element array, with slot 0
 * holding the root. The private constructor casts those slots into the base fields. A single dirty
 * flag records pending work, and executeBindings only clears it.
 */
package dim.barkinston.neopral.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import dim.barkinston.neopral.R;

public class ModListFragmentBindingImpl extends ModListFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers index the bindings array. Slot 0 has no entry here because it holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.open_bar_group, 1);
    sViewsWithIds.put(R.id.open_menu_bar, 2);
    sViewsWithIds.put(R.id.button_group_main_open, 3);
    sViewsWithIds.put(R.id.favor_button, 4);
    sViewsWithIds.put(R.id.krest_detail_hide_main, 5);
    sViewsWithIds.put(R.id.recycler, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  public ModListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // Seven is one slot for each of the six mapped views plus the root. It must grow if the
      // table grows.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ModListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order. For example, slot 3 comes
    // first as buttonGroupMainOpen. Zero local fields means nothing observable is tracked.
    super(bindingComponent, root, 0
      , (ConstraintLayout) bindings[3]
      , (ImageView) bindings[4]
      , (ImageView) bindings[5]
      , (ConstraintLayout) bindings[1]
      , (ImageView) bindings[2]
      , (RecyclerView) bindings[6]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root's layout tag is cleared, then setRootTag marks the root with this binding instead.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Setting the flag and requesting a rebind make hasPendingBindings report true until the first
    // pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards the flag, which hasPendingBindings and executeBindings share.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so a change never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  0x1L: rebind everything
  */
}
