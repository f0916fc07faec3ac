/*
 * Base binding for a layout with a required primary view and an optional secondary view, both
 * supplied by a subclass from the inflated layout.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractButtonBarBinding extends ViewDataBinding {
    public final View primaryView;
    public Object secondaryView;

    /**
     * Leaves secondaryView null and lets the caller choose how many observable fields the base
     * class tracks.
     */
    public AbstractButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount, View primaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryView = primaryView;
    }

    /**
     * Tracks no observable fields and stores both views; LoginRegisterBinding uses this form.
     */
    public AbstractButtonBarBinding(Object _bindingComponent, View _root, View primaryView, View secondaryView) {
        super(_bindingComponent, _root, 0);
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
    }
}
