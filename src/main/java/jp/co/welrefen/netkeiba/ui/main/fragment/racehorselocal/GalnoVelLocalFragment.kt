/*
 * Shows a draggable panel whose child web view loads a page built by formatting a string resource
 * with the raceId and horseId arguments. During a drag, onProgress moves the panel by rewriting
 * its top margin; slideHorseLocalPanel then either closes the panel or animates it back to its
 * resting margin. Both read drag state kept in horseModel (popupHeight, popupTopMargin,
 * drawerOffset, lastTouchY, lastTouchTime), and popupTopMargin is set only in onViewCreated, so
 * that must run before any drag. Every close goes through showInformationTab, which also updates
 * mainViewModel and MainActivity and removes this fragment.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.racehorselocal

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.binding.AbstractGalnoVelModeBinding
import app.model.enums.RaceTab
import app.galnovel.DelayedHeightSuspendLambda
import app.galnovel.FragmentChangeObserver
import app.galnovel.RaceDragTouchListener
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.webbridge.PageStateListener
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeViewModel
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import util.FragmentUtils

class GalnoVelLocalFragment : Hilt_GalnoVelLocalFragment(), View.OnClickListener, PageStateListener {
    var _binding:  AbstractGalnoVelModeBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is set in the first and
     * nulled in the second.
     */
    val binding get() = _binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    val horseModel by viewModels<GalnoVelModeViewModel>()
    val mainViewModel by activityViewModels<MainViewModel>()

    var raceId  = ""
    var horseId = ""

    /**
     * Closes the panel and undoes onViewCreated's state: connected goes back to true, isReady to
     * false, and the selected tab returns to the information tab before this fragment is removed.
     */
    fun showInformationTab() {
        mainViewModel.isConnectedLiveData.setValue(true)
        horseModel.isReady.setValue(false)
        horseModel.selectedTab = RaceTab.TAB_INFORMATION.value
        (activity as MainActivity).syncFragmentState(GalnoVelLocalFragment::class.java.simpleName, true)
        removeFragment(this)
    }

    override fun onScrollStart() {
        slideHorseLocalPanel(0F)
    }

    override fun onFinish() {
        showInformationTab()
    }

    override fun onProgress(y: Int) {
        binding.scrollView.clearFocus()
        val viewBounds = horseModel.popupHeight
        // Drags are ignored until popupHeight is nonzero.
        if (viewBounds == 0) return

        val lp = binding.coordinatorLayout.layoutParams as RelativeLayout.LayoutParams
        // ドラッグ開始位置を記録
        if (horseModel.drawerOffset == 0) {
            // The anchor keeps the first move from jumping. With y 500 and topMargin 100,
            // drawerOffset is 400, so the margin stays 100 and then follows the finger.
            horseModel.drawerOffset = y - lp.topMargin
        }
        lp.topMargin = y - horseModel.drawerOffset
        // The new margin is assigned back only while it stays below the resting margin
        // popupTopMargin, so the panel is not pushed above where it started.
        if (lp.topMargin > horseModel.popupTopMargin) {
            binding.coordinatorLayout.layoutParams = lp
        }
        binding.coordinatorLayout.invalidate()
    }

    /**
     * Back always closes the panel and returns false.
     */
    override fun handleBackPressed() = false.also { showInformationTab() }

    override fun onClick(view: View?) {
        if (view?.id == ViewIds.imv_close) {
            showInformationTab()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        FragmentUtils.launch(lifecycleScope, null, DelayedHeightSuspendLambda(this, null), 3)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_race_local, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Drops whatever the superclass wrote into outState, so this fragment adds no saved state
        // of its own.
        outState.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mainViewModel.showUpdateLiveData.value = true
        // Set false while the panel is open; showInformationTab sets it true again.
        mainViewModel.isConnectedLiveData.setValue(false)
        arguments?.let {
            val schemeBundle = it
            // Missing extras become empty strings, which still go into the URL format below.
            raceId  = schemeBundle.getString("EXTRA_RACE_ID") ?: ""
            horseId = schemeBundle.getString("EXTRA_HORSE_ID") ?: ""
        }

        binding.viewModel = horseModel
        horseModel.isReady.value = true
        binding.imageView.setOnClickListener(this)

        val lp = binding.coordinatorLayout.layoutParams as RelativeLayout.LayoutParams
        // The resting margin read from the layout; drags are measured against it and a snap-back
        // restores it.
        horseModel.popupTopMargin = lp.topMargin
        binding.coordinatorLayout.setOnTouchListener(
            RaceDragTouchListener(this, lp, 0)
        )
        mainViewModel.loadingLiveData.observe(viewLifecycleOwner, FragmentChangeObserver(this, 0))
        binding.scrollView.setDrawNestedListener(this)
        // Throws if the layout has no InternalWebviewFragment under this id.
        val fragment = childFragmentManager.findFragmentById(ViewIds.webview_race_horse_local) as InternalWebviewFragment
        val scheme   = getString(StringIds.link_race_horse_local)
        // The scheme takes raceId first and horseId second.
        val url      = String.format(scheme, raceId, horseId)
        fragment.loadUrlIfOnline(url)
    }

    fun slideHorseLocalPanel(slideOffset: Float) {
        val viewBounds = horseModel.popupHeight
        if (viewBounds == 0) return

        val lp = binding.coordinatorLayout.layoutParams as RelativeLayout.LayoutParams
        val currentTime = System.currentTimeMillis()
        // With onScrollStart's offset of 0 this is just lastTouchY.
        val deltaOffset = horseModel.lastTouchY - slideOffset
        // Clearing the anchor makes the next onProgress call record a fresh one.
        horseModel.drawerOffset = 0
        // Closes if the panel is shorter than three quarters of the screen height minus
        // selectedIndex; with 2000 px and selectedIndex 0 the limit is 1500, so a 1400 px panel
        // closes.
        val isUpwards = binding.coordinatorLayout.height < (requireContext().resources.displayMetrics.heightPixels - mainViewModel.selectedIndex) * 0.75
        // A fast flick also closes: under 300 ms since the last touch with a negative offset
        // change.
        val isBasedOffset = (currentTime - horseModel.lastTouchTime < 300) && deltaOffset < 0F
        // パネルが小さい場合、または短時間で動かされた場合は閉じる。それ以外は元の位置へ戻す
        if (isUpwards || isBasedOffset) {
            showInformationTab()
        } else {
            lp.topMargin = horseModel.popupTopMargin
            binding.coordinatorLayout.setLayoutParams(lp)

            // Start offset for the snap-back. For selectedIndex 120, screen 2000, popupTopMargin
            // 100, status bar 60 and panel 1500, it is 2000 - 100 - 60 - 120 - 1500 = 220 px below
            // the resting place.
            val height = when (mainViewModel.selectedIndex) {
                0 -> viewBounds - binding.coordinatorLayout.height.toFloat()
                else -> {
                    val widthBase = requireContext().resources.displayMetrics.heightPixels - horseModel.popupTopMargin
                    // If the platform has no status bar dimension, the id is 0 and the height
                    // stays 0.
                    val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")
                    var statusBarHeight = 0
                    if (statusBarHeightId > 0) {
                        statusBarHeight = resources.getDimensionPixelSize(statusBarHeightId)
                    }
                    widthBase - statusBarHeight - mainViewModel.selectedIndex - binding.coordinatorLayout.height.toFloat()
                }
            }
            // Slides from that offset to 0 over 300 ms, and fillAfter keeps the end position.
            val trans = TranslateAnimation(0F, 0F, height, 0F).apply {
                duration = 300L
                fillAfter = true
                isFillEnabled = true
            }
            binding.coordinatorLayout.startAnimation(trans)
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
