/*
 * Abstract binding that holds a layout's single action Button and reports no observed fields to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {

    public final Button actionButton;

    public ButtonBinding(Object ignored, View view, Button actionButton) {
        super(ignored, view, 0);
        this.actionButton = actionButton;
    }
}
