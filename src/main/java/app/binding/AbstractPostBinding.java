/*
 * Base binding for a post row with one TextView; post is typed as Object, and PostBinding casts it
 * back to Post when binding.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractPostBinding extends ViewDataBinding {
    public Object post;
    public final TextView textView;

    /**
     * Both constructors do the same work and differ only in argument order; neither tracks
     * observable fields.
     */
    public AbstractPostBinding(View _root, TextView textView2, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.textView = textView2;
    }

    public AbstractPostBinding(Object _bindingComponent, View _root, TextView textView2) {
        super(_bindingComponent, _root, 0);
        this.textView = textView2;
    }
}
