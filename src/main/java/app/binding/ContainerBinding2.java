/*
 * Holds the container RelativeLayout of a binding with no observable slots; the component argument
 * comes last here but goes first to super.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {
	public final RelativeLayout container;

	public ContainerBinding2(final View view,
							 final RelativeLayout container,
							 Object bindingComponent) {
		super(bindingComponent, view, 0);

		this.container = container;
	}
}
