/*
 * Receives the drawable Glide loads for the popup. It makes both close controls visible and hands
 * the drawable to fitImage, which sizes the image view and sets the image.
 */
package app.dalvimex

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import androidx.core.view.isVisible
import app.binding.ImageTextBinding

class PopupImageTarget(
    private val binding: ImageTextBinding,
    private val fragment: PopupImageFragment
) : CustomTarget<Drawable>() {

    override fun onResourceReady(
        resource: Drawable,
        transition: Transition<in Drawable>?
    ) {
        // The close controls appear only once the image arrives.
        binding.imvClose.isVisible = true
        binding.btnClose.isVisible = true
        // The target never sets the drawable itself; fitImage does it after sizing.
        fragment.fitImage(resource)
    }

    /**
     * Nothing is released on clear; the image view keeps its drawable.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
