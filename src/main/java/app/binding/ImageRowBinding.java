/*
 * Abstract binding holding an image view, a linear layout and a relative layout received through
 * its constructor; it declares no variables or bound values, so subclasses supply executeBindings
 * and the other binding methods.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
   
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
   
    public ImageRowBinding(Object bindingComponent, View root, ImageView imageView, LinearLayout linearLayout, RelativeLayout relativeLayout) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.linearLayout = linearLayout;
        this.relativeLayout = relativeLayout;
    }

}
