/*
 * Holds the content LinearLayout and title TextView of a titled section layout; the constructor
 * takes the root first and the binding component last, the reverse of ViewDataBinding's own order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TitledContentBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAG;

  static {
    DEFAULT_FLAG = 0;
  }

  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final TextView titleText;

  public TitledContentBinding(@NonNull View _root, LinearLayout contentLayout, TextView titleText,
                              @Nullable Object _bindingComponent) {
    // Passes 0 observable-listener slots, since this class observes nothing itself.
    super(_bindingComponent, _root, 0);
    this.contentLayout = contentLayout;
    this.titleText = titleText;
  }
}
