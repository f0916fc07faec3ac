package app.dalvimex

import android.graphics.drawable.Drawable
import a0.c_2
import androidx.core.view.isVisible
import app.binding.ImageTextBinding

class PopupImageTarget(
    private val binding: ImageTextBinding,
    private val fragment: PopupImageFragment
) : c_2() {

    override fun b(
        resource: Any
    ) {
        // The close controls appear only once the resource arrives. The resource must be a
        // Drawable or the cast throws.
        binding.imvClose.isVisible = true
        binding.buttonClose.isVisible = true
        fragment.fitImage(resource as Drawable)
    }

    override fun e(placeholder: Drawable?) {}
}
