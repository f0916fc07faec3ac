/*
 * Abstract binding around a single ImageView plus a nullable bindable Integer, value, whose setter
 * the concrete subclass supplies; it registers no observable slots.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding2 extends ViewDataBinding {

	public static final int defaultValue = 0;

	@NonNull
	public final ImageView imageView;

	/**
	 * Public and null until assigned, so readers need a null check.
	 */
	@Nullable
	@Bindable
	public Integer value;

	public ImageBinding2(@Nullable final Object bindingComponent,
						 @NonNull final View root,

						 @NonNull final ImageView imageView) {
		super(bindingComponent, root, 0);

		this.imageView = imageView;
	}

	public abstract void setValue(@Nullable Integer value);
}
