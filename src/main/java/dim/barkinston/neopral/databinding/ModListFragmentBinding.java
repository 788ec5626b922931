/*
 * Abstract base that exposes the mod list screen's views as non-null final fields, so callers
 * reach them without id lookups. A subclass finds each view and passes it in. The constructor
 * forwards the component, root and local field count to ViewDataBinding, then stores the views.
 */
package dim.barkinston.neopral.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ModListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout buttonGroupMainOpen;

  @NonNull
  public final ImageView favorButton;

  @NonNull
  public final ImageView krestDetailHideMain;

  @NonNull
  public final ConstraintLayout openBarGroup;

  @NonNull
  public final ImageView openMenuBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Several parameters share a type, so the caller must keep this exact order. Swapping two
   * ImageViews, for example, would still compile.
   */
  protected ModListFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout buttonGroupMainOpen, ImageView favorButton, ImageView krestDetailHideMain,
      ConstraintLayout openBarGroup, ImageView openMenuBar, RecyclerView recycler) {
    // The local field count sets how many observable fields the base tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGroupMainOpen = buttonGroupMainOpen;
    this.favorButton = favorButton;
    this.krestDetailHideMain = krestDetailHideMain;
    this.openBarGroup = openBarGroup;
    this.openMenuBar = openMenuBar;
    this.recycler = recycler;
  }
}
