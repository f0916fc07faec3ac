/*
 * Holds the left and right ImageView of a two-icon layout as final fields and passes 0 to
 * ViewDataBinding, so it reserves no observable-listener slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IconPairBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;
  @NonNull
  public final ImageView rightIcon;

  public IconPairBinding(@Nullable Object _bindingComponent, @NonNull View _root,
                         ImageView leftIcon, ImageView rightIcon) {
    super(_bindingComponent, _root, 0);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }
}
