/*
 * Binds a SquareModel to the details_fragment views: image to imgDetail, title to name,
 * description to text. Views are found once in the constructor, and the model is observed through
 * observable slot 0. setModel and property changes raise bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, and redraws only the views
 * whose masks match. The SquareViewModel is only stored, and no binding reads it.
 */
package dim.barkinston.neopral.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dim.barkinston.neopral.R;
import dim.barkinston.neopral.adapter.BindingAdapterKt;
import dim.barkinston.neopral.model.SquareModel;
import dim.barkinston.neopral.viewmodel.SquareViewModel;

public class DetailsFragmentBindingImpl extends DetailsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no included layouts, every view is found either by its binding tag (indexes 0 to 3) or
    // through the id map below (indexes 4 to 17).
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backbackbutton, 4);
    sViewsWithIds.put(R.id.button_group_detail_hidden, 5);
    sViewsWithIds.put(R.id.for_button, 6);
    sViewsWithIds.put(R.id.krest_detail, 7);
    sViewsWithIds.put(R.id.card, 8);
    sViewsWithIds.put(R.id.scroll, 9);
    sViewsWithIds.put(R.id.download, 10);
    sViewsWithIds.put(R.id.button_group_main_open, 11);
    sViewsWithIds.put(R.id.for_krest_fetail, 12);
    sViewsWithIds.put(R.id.krest_detail_hide_main, 13);
    sViewsWithIds.put(R.id.whiteforbutton, 14);
    sViewsWithIds.put(R.id.favor_button, 15);
    sViewsWithIds.put(R.id.whiteforbuttontwo, 16);
    sViewsWithIds.put(R.id.base_button_in_main, 17);
  }

  @NonNull
  private final FrameLayout mboundView0;

  public DetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 18 is the size of the bindings array, one slot for each index from 0 to 17 used in the
      // maps above and in the constructor below.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private DetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the number of observed slots; slot 0 holds the model registered in setModel.
    super(bindingComponent, root, 1
      , (ImageView) bindings[4]
      , (ImageView) bindings[17]
      , (ConstraintLayout) bindings[5]
      , (ConstraintLayout) bindings[11]
      , (CardView) bindings[8]
      , (Button) bindings[10]
      , (ImageView) bindings[15]
      , (ImageView) bindings[6]
      , (ImageView) bindings[12]
      , (AppCompatImageView) bindings[1]
      , (ImageView) bindings[7]
      , (ImageView) bindings[13]
      , (TextView) bindings[2]
      , (ScrollView) bindings[9]
      , (TextView) bindings[3]
      , (ImageView) bindings[14]
      , (ImageView) bindings[16]
      );
    // Clears the binding tags that mapBindings used to locate these views.
    this.imgDetail.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.name.setTag(null);
    this.text.setTag(null);
    setRootTag(root);
    // Called last so the first executeBindings pass fills every bound view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of OR-ing: 0x20 alone passes all three view masks in executeBindings, so
        // image, title and description are all redrawn.
        mDirtyFlags = 0x20L;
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
    boolean variableSet = true;
      // Returns false for variable ids this layout does not declare, so callers can tell that the
      // value was ignored.
      if (dim.barkinston.neopral.BR.model == variableId) {
        setModel((SquareModel) variable);
      }
      else if (dim.barkinston.neopral.BR.viewModel == variableId) {
        setViewModel((SquareViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setModel(@Nullable SquareModel Model) {
    // Moves the change listener in slot 0 from the old model to the new one, so property changes
    // on the new model reach onFieldChange.
    updateRegistration(0, Model);
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(dim.barkinston.neopral.BR.model);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable SquareViewModel ViewModel) {
    // Only stores the value: no dirty bit is set and no rebind is requested.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Slot 0 is the only observed slot; a change from any other slot returns false and is
            // ignored.
            return onChangeModel((SquareModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(SquareModel Model, int fieldId) {
    // _all means the whole model changed, so 0x1 is set; 0x1 is in every mask below, so all three
    // views refresh.
    if (fieldId == dim.barkinston.neopral.BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == dim.barkinston.neopral.BR.image) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == dim.barkinston.neopral.BR.title) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == dim.barkinston.neopral.BR.description) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock means a change that arrives during this pass sets fresh
    // bits for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String modelTitle = null;
    String modelDescription = null;
    String modelImage = null;
    SquareModel model = mModel;

    // 0x3d combines model, image, title, description and rebind-all; a pass whose only bit is
    // viewModel (0x2) reads nothing.
    if ((dirtyFlags & 0x3dL) != 0) {
            // Example: a title change sets 0x8, and 0x8 & 0x29 is nonzero, so only the title is
            // read and only name is updated below.
            if ((dirtyFlags & 0x29L) != 0 && model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }
            if ((dirtyFlags & 0x31L) != 0 && model != null) {
                // read model.description
                modelDescription = model.getDescription();
            }
            if ((dirtyFlags & 0x25L) != 0 && model != null) {
                // read model.image
                modelImage = model.getImage();
            }
    }
    // If the model is null, modelImage stays null and that null is passed on to loadImageBinding.
    if ((dirtyFlags & 0x25L) != 0) {
        BindingAdapterKt.loadImageBinding(this.imgDetail, modelImage);
    }
    if ((dirtyFlags & 0x29L) != 0) {
        TextViewBindingAdapter.setText(this.name, modelTitle);
    }
    if ((dirtyFlags & 0x31L) != 0) {
        TextViewBindingAdapter.setText(this.text, modelDescription);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
  0x1L: model
  0x2L: viewModel
  0x4L: model.image
  0x8L: model.title
  0x10L: model.description
  0x20L: rebind everything
  */
}
