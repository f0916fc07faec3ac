/*
 * Shows an arrow row that expands and collapses a guide, with the expanded state kept in
 * StoreViewModel.store. Each tap on the row posts the inverse of the current value. The observer
 * rotates the arrow to 180 degrees when expanded and 0 otherwise, then passes the same boolean to
 * a FragmentChangeObserver built with this fragment and 2.
 */
package jp.co.welrefen.netkeiba.ui.modules.guideracelist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.ImageRowBinding
import app.galnovel.FragmentChangeObserver
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.viewmodel2.StoreViewModel

class CalnoRelListFragment : Hilt_CalnoRelListFragment() {

    companion object {
        const val defaultIndex = 0
    }

    val viewModel: StoreViewModel by viewModels()

    var fragmentBinding: ImageRowBinding? = null

    // Only usable between onCreateView and onDestroyView
    val binding: ImageRowBinding
        get() = fragmentBinding
            ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The store restarts at false on each activity creation, so the arrow begins unrotated.
        viewModel.store.postValue(false)

        binding.imageView.setBackgroundResource(DrawableIds.ic_show_down)

        // A null store counts as collapsed: null != true is true, so the first tap posts true and
        // expands.
        binding.relativeLayout.setOnClickListener { clickConstraintLayout: View? ->
            viewModel.store.postValue(viewModel.store.value != true)
        }

        // A new FragmentChangeObserver is created for every value delivered here.
        viewModel.store.observe(viewLifecycleOwner) { isExpanded ->
            binding.imageView.rotation = if (isExpanded == true) 180f else 0f
            // The guide's text shows and hides with the arrow (the store delivers to one observer).
            FragmentChangeObserver(this, 2).onChanged(isExpanded == true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_guide_race_list,
            container,
            false
        )
        // Touch the binding and the view model so the view model is created along with the view
        binding
        viewModel
        return binding.root
    }

    override fun onDestroyView() {
        fragmentBinding = null
        super.onDestroyView()
    }

}
