/*
 * Shows a data analysis screen built from six expandable analysis views, bound to a view model
 * shared across the activity. onCreate reads the horseId argument. onCreateView inflates the
 * binding and sets each view's initial expand pair. onViewCreated gives each view its own toggle
 * listener, tagged with an index, and observes the shared navigation and expanded LiveData.
 * onDestroyView detaches those listeners and drops the binding.
 */
package jp.co.welrefen.netkeiba.ui.modules.tabracehorse.dataanalysis

import ads.LiveDataDispatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.binding.GalnoVelBindingBase
import dagger.hilt.android.AndroidEntryPoint
import ui.dataanalysis.DataAnalysisToggleListener
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel
import app.galnovel.FragmentChangeObserver
import app.resources2.LayoutIds

@AndroidEntryPoint
class DataAnalysisFragment : Hilt_DataAnalysisFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses safe calls, so any
     * call outside that window does nothing.
     */
    var binding: GalnoVelBindingBase? = null
    /**
     * Scoped to the activity, so this state lives on across view recreation and is shared with
     * other fragments of the same activity.
     */
    val galnoVelShareViewModel by activityViewModels<GalnoVelShareViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()
    var horseId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getString returns null for a missing key, and toString on null gives the text
            // "null", so horseId then no longer holds its empty default.
            horseId = it.getString("horseId").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_data_analysis, container, false)
        binding?.shareViewModel = galnoVelShareViewModel
        binding?.lifecycleOwner = viewLifecycleOwner
        // Runs before onViewCreated, so every view starts collapsed, with its first flag read from
        // the view models at inflation time.
        updateExpandViews(false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are cleared before the binding is dropped so the views hold no reference to
        // this fragment's listeners after the view is destroyed.
        binding?.trackAnalysisView?.setOnExpandListener(null)
        binding?.trainerAnalysisView?.setOnExpandListener(null)
        binding?.summaryAnalysisView?.setOnExpandListener(null)
        binding?.pedigreeAnalysisView?.setOnExpandListener(null)
        binding?.speedAnalysisView?.setOnExpandListener(null)
        binding?.courseAnalysisView?.setOnExpandListener(null)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            trackAnalysisView.setFirstItem(true)
            // The indices 0 to 5 follow the order track, trainer, summary, pedigree, speed,
            // course; only the track view is marked as the first item.
            trackAnalysisView.setOnExpandListener(DataAnalysisToggleListener(this@DataAnalysisFragment, 0))
            trainerAnalysisView.setOnExpandListener(DataAnalysisToggleListener(this@DataAnalysisFragment, 1))
            summaryAnalysisView.setOnExpandListener(DataAnalysisToggleListener(this@DataAnalysisFragment, 2))
            pedigreeAnalysisView.setOnExpandListener(DataAnalysisToggleListener(this@DataAnalysisFragment, 3))
            speedAnalysisView.setOnExpandListener(DataAnalysisToggleListener(this@DataAnalysisFragment, 4))
            courseAnalysisView.setOnExpandListener(DataAnalysisToggleListener(this@DataAnalysisFragment, 5))
            titleInclude.root.setOnClickListener(androidx.navigation.b(this@DataAnalysisFragment, 8))
        }

        // Both observers are bound to viewLifecycleOwner, so they detach in onDestroyView and are
        // registered again on the next onViewCreated.
        galnoVelShareViewModel.navigationLiveData.observe(
            viewLifecycleOwner,
            FragmentChangeObserver(this, 5)
        )
        galnoVelShareViewModel.expanded.observe(
            viewLifecycleOwner,
            LiveDataDispatcher(8, this, galnoVelShareViewModel)
        )
    }

    // Only the first view always restores its saved state; the others do so only when isPremium is set.
    fun updateExpandViews(isExpanded: Boolean) {
        // The track view's flag is showAd whatever isPremium is. For the others, with isPremium
        // false and showBanner true, the trainer view still gets (false, isExpanded).
        binding?.trackAnalysisView?.setExpandView(Pair(mainViewModel.showAd, isExpanded))
        binding?.trainerAnalysisView?.setExpandView(
            Pair(
                if (galnoVelShareViewModel.isPremium) mainViewModel.showBanner else false,
                isExpanded
            )
        )
        binding?.summaryAnalysisView?.setExpandView(
            Pair(
                if (galnoVelShareViewModel.isPremium) mainViewModel.showRaceList else false,
                isExpanded
            )
        )
        binding?.pedigreeAnalysisView?.setExpandView(
            Pair(
                if (galnoVelShareViewModel.isPremium) mainViewModel.showTopNews else false,
                isExpanded
            )
        )
        binding?.speedAnalysisView?.setExpandView(
            Pair(
                if (galnoVelShareViewModel.isPremium) mainViewModel.showLogin else false,
                isExpanded
            )
        )
        binding?.courseAnalysisView?.setExpandView(
            Pair(
                if (galnoVelShareViewModel.isPremium) mainViewModel.showPushPrompt else false,
                isExpanded
            )
        )
    }
}
