/*
 * Declares the views of a header layout, including a nested ContainerBinding2, an icon, a divider
 * and an overlay, plus two nullable Boolean variables; setShowDetail and setFavorite stay abstract
 * so a concrete subclass decides how each value reaches the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FavoriteHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ContainerBinding2 headerBinding;
  @NonNull
  public final ImageView iconView;
  @NonNull
  public final View divider;
  @NonNull
  public final View overlay;
  public abstract void setShowDetail(@Nullable Boolean ShowDetail);

  @Nullable
  public Boolean mShowDetail;
  public abstract void setFavorite(@Nullable Boolean Favorite);

  @Nullable
  public Boolean mFavorite;

  public FavoriteHeaderBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                               ContainerBinding2 headerBinding, ImageView iconView, View divider,
                               View overlay) {
    // The 1 passed up reserves one observable-listener slot in ViewDataBinding for subclasses to
    // register through.
    super(_bindingComponent, _root, 1);
    this.headerBinding = headerBinding;
    this.iconView = iconView;
    this.divider = divider;
    this.overlay = overlay;
  }
}
