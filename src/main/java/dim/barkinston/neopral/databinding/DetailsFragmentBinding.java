/*
 * Declares the binding for the details_fragment layout: seventeen typed view references plus two
 * bindable variables, a SquareModel and a SquareViewModel. Subclasses implement both setters and
 * decide which views follow changes to those variables; the getters here just return the stored
 * fields. Every static inflate and bind overload routes through a ViewDataBinding helper for
 * layout details_fragment. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package dim.barkinston.neopral.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import dim.barkinston.neopral.R;
import dim.barkinston.neopral.model.SquareModel;
import dim.barkinston.neopral.viewmodel.SquareViewModel;

public abstract class DetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backbackbutton;

  @NonNull
  public final ImageView baseButtonInMain;

  @NonNull
  public final ConstraintLayout buttonGroupDetailHidden;

  @NonNull
  public final ConstraintLayout buttonGroupMainOpen;

  @NonNull
  public final CardView card;

  @NonNull
  public final Button download;

  @NonNull
  public final ImageView favorButton;

  @NonNull
  public final ImageView forButton;

  @NonNull
  public final ImageView forKrestFetail;

  @NonNull
  public final AppCompatImageView imgDetail;

  @NonNull
  public final ImageView krestDetail;

  @NonNull
  public final ImageView krestDetailHideMain;

  @NonNull
  public final TextView name;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView text;

  @NonNull
  public final ImageView whiteforbutton;

  @NonNull
  public final ImageView whiteforbuttontwo;

  /**
   * Written only by the subclass's setModel; it may be null, and getModel returns it as is.
   */
  @Bindable
  protected SquareModel mModel;

  /**
   * Written only by the subclass's setViewModel; it may be null.
   */
  @Bindable
  protected SquareViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields it should track. The view
   * arguments are stored under the matching field names, in declaration order.
   */
  protected DetailsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backbackbutton, ImageView baseButtonInMain, ConstraintLayout buttonGroupDetailHidden,
      ConstraintLayout buttonGroupMainOpen, CardView card, Button download, ImageView favorButton,
      ImageView forButton, ImageView forKrestFetail, AppCompatImageView imgDetail, ImageView krestDetail,
      ImageView krestDetailHideMain, TextView name, ScrollView scroll, TextView text,
      ImageView whiteforbutton, ImageView whiteforbuttontwo) {
    // Must run first: the base class keeps the root view and binding component before any field
    // here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backbackbutton = backbackbutton;
    this.baseButtonInMain = baseButtonInMain;
    this.buttonGroupDetailHidden = buttonGroupDetailHidden;
    this.buttonGroupMainOpen = buttonGroupMainOpen;
    this.card = card;
    this.download = download;
    this.favorButton = favorButton;
    this.forButton = forButton;
    this.forKrestFetail = forKrestFetail;
    this.imgDetail = imgDetail;
    this.krestDetail = krestDetail;
    this.krestDetailHideMain = krestDetailHideMain;
    this.name = name;
    this.scroll = scroll;
    this.text = text;
    this.whiteforbutton = whiteforbutton;
    this.whiteforbuttontwo = whiteforbuttontwo;
  }

  /**
   * Implementations decide whether the new model is observed and whether a rebind is scheduled;
   * null is accepted.
   */
  public abstract void setModel(@Nullable SquareModel model);

  @Nullable
  public SquareModel getModel() {
    return mModel;
  }

  /**
   * Implementations may simply store the value, so a view model change need not refresh any view.
   */
  public abstract void setViewModel(@Nullable SquareViewModel viewModel);

  @Nullable
  public SquareViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates details_fragment and returns its binding. When attachToRoot is true
    // the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<DetailsFragmentBinding>inflateInternal(inflater, R.layout.details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<DetailsFragmentBinding>inflateInternal(inflater, R.layout.details_fragment, null, false, component);
  }

  public static DetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from details_fragment; the cast assumes the binding returned for that layout
    // is of this type.
    return (DetailsFragmentBinding)bind(component, view, R.layout.details_fragment);
  }
}
