/*
 * Shows a page with two collapsible sections, each opened and closed by tapping its header, plus a
 * loading view and a shimmer placeholder driven by the view model's two flags. onCreateView
 * inflates the data-binding layout into fragmentBinding. onActivityCreated then wires clicks and
 * observers through the binding accessor. onDestroyView unbinds and clears it, so the accessor
 * works only between those two calls.
 */
package jp.co.welrefen.netkeiba.ui.modules.guideracehorseinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.ViewBaseBinding2 as ViewBaseBinding
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import jp.co.welrefen.netkeiba.R

class CalnoRelHorseInfoFragment : Hilt_CalnoRelHorseInfoFragment() {

    companion object {
        const val defaultIndex = 0
    }

    val viewModel: CalnoRelHorseInfoViewModel by viewModels()

    var fragmentBinding: ViewBaseBinding? = null

    // Only usable between onCreateView and onDestroyView
    val binding: ViewBaseBinding
        get() = fragmentBinding
            ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both flags are reset to false on each activity creation; postValue applies the value on
        // a later main-thread pass, after the observers below have been registered.
        viewModel.isLoading.postValue(false)
        viewModel.isRefreshing.postValue(false)

        // Both arrows start with the drop-down icon; the click handlers swap in the close icon
        // whenever their section opens.
        binding.firstArrowImage.setBackgroundResource(DrawableIds.ic_img_drop_down_race_horse)
        binding.secondArrowImage.setBackgroundResource(DrawableIds.ic_img_drop_down_race_horse)

        // The current visibility decides the direction: GONE opens the section and shows the close
        // icon, while any other value, including INVISIBLE, closes it and restores the drop-down
        // icon.
        binding.firstHeaderLayout.setOnClickListener { clickConstraintLayout: View? ->
            if (binding.firstContentLayout.visibility == View.GONE) {
                binding.firstContentLayout.visibility = View.VISIBLE
                binding.firstArrowImage.setBackgroundResource(R.drawable.ic_img_close_race_horse)
            } else {
                binding.firstContentLayout.visibility = View.GONE
                binding.firstArrowImage.setBackgroundResource(DrawableIds.ic_img_drop_down_race_horse)
            }
        }

        // Same toggle for the second section; the two keep separate state, so both can be open at
        // once.
        binding.secondHeaderLayout.setOnClickListener { clickConstraintLayout: View? ->
            if (binding.secondContentLayout.visibility == View.GONE) {
                binding.secondContentLayout.visibility = View.VISIBLE
                binding.secondArrowImage.setBackgroundResource(R.drawable.ic_img_close_race_horse)
            } else {
                binding.secondContentLayout.visibility = View.GONE
                binding.secondArrowImage.setBackgroundResource(DrawableIds.ic_img_drop_down_race_horse)
            }
        }

        // Comparing with true also covers a null value, which hides the view just as false does.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading == true) {
                binding.loadingView.visibility = View.VISIBLE
            } else {
                binding.loadingView.visibility = View.GONE
            }
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
            if (isRefreshing == true) {
                binding.mShimmerViewContainer.visibility = View.VISIBLE
            } else {
                binding.mShimmerViewContainer.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_guide_race_horse_info,
            container,
            false
        )
        // Touch the binding and the view model so the view model is created along with the view
        binding
        viewModel
        // Setting the lifecycle owner lets LiveData used by the layout's binding expressions
        // update only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        // Unbinding before dropping the reference releases the binding's own listeners.
        fragmentBinding?.unbind()
        fragmentBinding = null
        super.onDestroyView()
    }
}
