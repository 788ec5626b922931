/*
 * Binds a SquareModel to the item_list views and sends clicks to a SquareViewModel. The model's
 * image sets constraint1's background, favorite sets the image view's state, and title and
 * description fill two text views. Model changes arrive through observable slot 0 and set bits in
 * mDirtyFlags, and executeBindings refreshes only the views whose masks match. Two numbered click
 * callbacks call into _internalCallbackOnClick, which reads the current model and view model at
 * click time.
 */
package dim.barkinston.neopral.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import dim.barkinston.neopral.R;
import dim.barkinston.neopral.adapter.BindingAdapterKt;
import dim.barkinston.neopral.generated.callback.OnClickListener;
import dim.barkinston.neopral.model.SquareModel;
import dim.barkinston.neopral.viewmodel.SquareViewModel;

public class ItemListBindingImpl extends ItemListBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views without a binding tag are found by id: phone_item_list at index 5 and frame at index
    // 6; indexes 0 to 4 are found by tag.
    sViewsWithIds.put(R.id.phone_item_list, 5);
    sViewsWithIds.put(R.id.frame, 6);
  }

  /**
   * The title and description text views have no id, so they are reached only through these
   * private fields.
   */
  @NonNull
  private final TextView mboundView2;

  @NonNull
  private final TextView mboundView3;

  /**
   * Created once in the constructor and attached only on a full rebind; each one carries its own
   * source id for the dispatcher.
   */
  private final View.OnClickListener mCallback1;

  private final View.OnClickListener mCallback2;

  public ItemListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      // 7 is the size of the bindings array, covering indexes 0 to 6.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 observed slot: slot 0 holds the model.
    super(bindingComponent, root, 1
      , (CardView) bindings[0]
      , (ConstraintLayout) bindings[1]
      , (FrameLayout) bindings[6]
      , (ImageView) bindings[4]
      , (LinearLayout) bindings[5]
      );
    this.cardViewZomby.setTag(null);
    this.constraint1.setTag(null);
    this.image.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    mCallback2 = new OnClickListener(this, 2);
    // Runs after the callbacks exist, because the first pass attaches them under the 0x40 bit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x40 alone passes every mask in executeBindings, so the listeners are attached and all
        // four model-driven views refresh.
        mDirtyFlags = 0x40L;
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
      // An unknown variable id leaves the binding unchanged and returns false.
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
    // Re-points the change listener in slot 0 at the new model before storing it, so later
    // property changes on it raise dirty bits.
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
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 is in none of the masks in executeBindings, so this rebind redraws no view; clicks
      // still read the new value.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(dim.barkinston.neopral.BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Only slot 0 is observed; anything else returns false.
            return onChangeModel((SquareModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeModel(SquareModel Model, int fieldId) {
    // _all sets the model bit 0x1, which every view mask below includes.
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
    else if (fieldId == dim.barkinston.neopral.BR.favorite) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Bits are taken and cleared together under the lock, so a change during this pass schedules
      // another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String modelTitle = null;
    SquareModel model = mModel;
    String modelDescription = null;
    String modelImage = null;
    // If the model is null, every value keeps its default: null for the strings and false for
    // favorite, and these defaults are still pushed to the views.
    boolean modelFavorite = false;

    // 0x7d is the union of the model, property and rebind-all bits; a pass caused only by the view
    // model bit (0x2) reads nothing.
    if ((dirtyFlags & 0x7dL) != 0) {
            if ((dirtyFlags & 0x49L) != 0 && model != null) {
                // read model.title
                modelTitle = model.getTitle();
            }
            if ((dirtyFlags & 0x51L) != 0 && model != null) {
                // read model.description
                modelDescription = model.getDescription();
            }
            if ((dirtyFlags & 0x45L) != 0 && model != null) {
                // read model.image
                modelImage = model.getImage();
            }
            if ((dirtyFlags & 0x61L) != 0 && model != null) {
                // read model.favorite
                modelFavorite = model.getFavorite();
            }
    }
    // Listeners are attached only on a full rebind, since the callback objects never change after
    // construction.
    if ((dirtyFlags & 0x40L) != 0) {
        this.cardViewZomby.setOnClickListener(mCallback1);
        this.image.setOnClickListener(mCallback2);
    }
    if ((dirtyFlags & 0x45L) != 0) {
        // The image value drives constraint1's background, not the image view, which shows the
        // favorite state.
        BindingAdapterKt.setBackgroundBinding(this.constraint1, modelImage);
    }
    if ((dirtyFlags & 0x61L) != 0) {
        BindingAdapterKt.setFavoriteImgBinding(this.image, modelFavorite);
    }
    if ((dirtyFlags & 0x49L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView2, modelTitle);
    }
    if ((dirtyFlags & 0x51L) != 0) {
        TextViewBindingAdapter.setText(this.mboundView3, modelDescription);
    }
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // localize variables for thread safety
    SquareModel model = mModel;
    // Both are read at click time, so a model or view model set after binding is still the one
    // used.
    SquareViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    switch (sourceId) {
        case 1: {
            if (viewModelJavaLangObjectNull) {
                // A card click goes to onClicks with the current model, which may be null; with no
                // view model the click does nothing.
                viewModel.onClicks(model);
            }
            break;
        }
        case 2: {
            if (viewModelJavaLangObjectNull) {
                // A tap on the image view goes to likIt with the current model.
                viewModel.likIt(model);
            }
            break;
        }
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
  0x20L: model.favorite
  0x40L: rebind everything
  */
}
