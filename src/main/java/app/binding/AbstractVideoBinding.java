/*
 * Base binding for a layout whose ConstraintLayout root holds a VideoView; the caller passes both
 * views, they are kept as final fields, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractVideoBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final VideoView videoView;

    public AbstractVideoBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout2, VideoView videoView2) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout2;
        this.videoView = videoView2;
    }
}
