/*
 * Adds no fields or behaviour to ImageBinding2; it gives the tutorial layout's binding its own
 * type and passes the component, root and single image view straight to the parent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The binding type that the tutorial pages (TutorialAdapter, TutorialViewHolder) inflate
 * item_tutorial as. The layout's views and its value variable are those of ImageBinding2; the
 * mapper's TutorialItemBinding implements it.
 */
public abstract class ItemTutorialBinding extends ImageBinding2 {

	public ItemTutorialBinding(@Nullable final Object bindingComponent,
							   @NonNull final View root,
							   @NonNull final ImageView imageView) {
		super(bindingComponent, root, imageView);
	}
}
