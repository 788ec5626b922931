/*
 * Declares the binding for the item_list layout: five typed view references plus a bindable
 * SquareModel and SquareViewModel. A concrete subclass implements both setters and wires the views
 * to them. The static inflate and bind helpers mirror those for other data-bound layouts: each
 * resolves through ViewDataBinding for item_list, and those without a component argument use
 * DataBindingUtil's default component.
 */
package dim.barkinston.neopral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dim.barkinston.neopral.R;
import dim.barkinston.neopral.model.SquareModel;
import dim.barkinston.neopral.viewmodel.SquareViewModel;

public abstract class ItemListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewZomby;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout phoneItemList;

  /**
   * Set only through setModel in a subclass; getModel returns it unchanged, including null.
   */
  @Bindable
  protected SquareModel mModel;

  /**
   * Set only through setViewModel in a subclass; getViewModel returns it unchanged, including
   * null.
   */
  @Bindable
  protected SquareViewModel mViewModel;

  /**
   * The base constructor receives the observable field count before the five views are stored.
   */
  protected ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardViewZomby, ConstraintLayout constraint1, FrameLayout frame, ImageView image,
      LinearLayout phoneItemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewZomby = cardViewZomby;
    this.constraint1 = constraint1;
    this.frame = frame;
    this.image = image;
    this.phoneItemList = phoneItemList;
  }

  /**
   * Implementations own observation and rebind scheduling for the new model.
   */
  public abstract void setModel(@Nullable SquareModel model);

  @Nullable
  public SquareModel getModel() {
    return mModel;
  }

  /**
   * Implementations decide whether assigning a view model schedules a rebind.
   */
  public abstract void setViewModel(@Nullable SquareViewModel viewModel);

  @Nullable
  public SquareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_list; if attachToRoot is true, root receives the view and must be non-null.
    return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.item_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so layout parameters from a parent are not applied and the
    // caller must attach getRoot() itself.
    return ViewDataBinding.<ItemListBinding>inflateInternal(inflater, R.layout.item_list, null, false, component);
  }

  public static ItemListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be an item_list root; the cast relies on the binding found for that layout.
    return (ItemListBinding)bind(component, view, R.layout.item_list);
  }
}
