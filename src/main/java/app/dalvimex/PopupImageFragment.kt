/*
 * Shows a remote image in a full-screen dialog with a transparent background. Glide loads imageUrl
 * into PopupImageTarget, which reveals the close controls and calls fitImage. fitImage sizes the
 * image view from screen size, device type and image height, then sets the drawable. A rotation
 * calls fitImage again with the current drawable. Tapping the image opens linkUrl, and both close
 * controls dismiss the dialog. show commits with state loss allowed.
 */
package app.dalvimex

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.ImageTextBinding
import app.resources2.BooleanResourceIds
import kotlin.math.min
import androidx.databinding.DataBindingUtil
import app.resources2.LayoutIds

class PopupImageFragment : HiltDialogFragment() {
    private var _binding: ImageTextBinding? = null
    /**
     * Throws IllegalStateException before onCreateView has set _binding.
     */
    val binding: ImageTextBinding
        get() = _binding
            ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    /**
     * Fraction of the screen the image may take up.
     */
    private val factor = 0.75
    var linkUrl: String? = null
    var imageUrl: String? = null

    // レイアウトの変更を反映
    fun fitImage(drawable: Drawable) {
        // Uses the system display metrics, so sizes come from the whole screen, not from the
        // dialog window.
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val orientation = resources.configuration.orientation

        binding.imvPopup.apply {
            val parameters = this.layoutParams
            // Both sides return to WRAP_CONTENT first, so a size from an earlier fit does not
            // carry over after rotation.
            parameters.height = ViewGroup.LayoutParams.WRAP_CONTENT
            parameters.width = ViewGroup.LayoutParams.WRAP_CONTENT
            when {
                // タブレット横表示
                this@PopupImageFragment.resources.getBoolean(BooleanResourceIds.isTablet) && orientation ==
                        Configuration.ORIENTATION_LANDSCAPE -> {
                    // Tablet in landscape: height is 0.75 of the shorter side. For example,
                    // 1920×1200 gives 900.
                    parameters.height = (min(screenHeight, screenWidth) * factor).toInt()
                }
                // A tall image is capped. For example, on a 2000 px screen an image of 1600 ≥ 1500
                // gets a height of 1500.
                drawable.intrinsicHeight.toDouble() >= screenHeight * factor -> {
                    parameters.height = (screenHeight * factor).toInt()
                }
                else -> parameters.width = screenWidth - kotlinx.coroutines.internal.f_2.r(requireContext(), 40)
            }
            this.layoutParams = parameters
        }
        binding.imvPopup.setImageDrawable(drawable)
    }

    // 画面回転時の処理
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The binding getter throws when there is no view, so the catch makes a rotation without a
        // view a no-op.
        try {
            binding.imvPopup.drawable?.let {
                fitImage(it)
            }
        } catch (e: Exception) {
            // ビューが無い場合は何もしない
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false, so the dialog framework adds the root itself.
        _binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.fragment_popup_image, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // -1 is MATCH_PARENT for both sides, and ColorDrawable(0) is fully transparent. These
        // settings are applied in onResume, once the dialog window exists.
        dialog?.window?.setLayout(-1, -1)
        dialog?.window?.setGravity(Gravity.CENTER)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Glide.with(fragment) ties the request to this fragment's lifecycle.
            val request = com.bumptech.glide.Glide.with(this@PopupImageFragment).load(imageUrl)
            request.into(PopupImageTarget(this, this@PopupImageFragment))

            imvPopup.setOnClickListener(PopupClickListener(this@PopupImageFragment, 0))
            imvClose.setOnClickListener(PopupClickListener(this@PopupImageFragment, 1))
            btnClose.setOnClickListener(PopupClickListener(this@PopupImageFragment, 2))
        }
    }

    /**
     * commitAllowingStateLoss lets the dialog be shown after the host's state is saved without
     * throwing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        ft.commitAllowingStateLoss()
    }
}
