/*
 * Hosts one horse-page tab's content in a child container and shares GalnoVelPageViewModel with
 * its parent fragment. When needsTabRestore is true at view creation, it reads the selected tab
 * from that view model and adds the matching child fragment, passing along the horse id and other
 * view-model values. Web results are forwarded to the parent when the parent implements the
 * listener. When the view is destroyed, it removes the known child fragment types, clears the
 * restore flag and drops the listener.
 */
package jp.co.welrefen.netkeiba.ui.modules.tabracehorse

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import ads.AdFragment
import app.binding.FrameLayoutBinding as FragmentRaceHorseModuleBinding
import app.model.enums.RaceTab
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.fragment.GalnoVelPageViewModel
import jp.co.welrefen.netkeiba.ui.modules.internalwebview.InternalWebviewFragment
import app.webview.bind.WebviewResultListener as InternalWebviewListener
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.dataanalysis.DataAnalysisFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.lineage.LineageFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.stablereport.StableReportFragment
import jp.co.welrefen.netkeiba.ui.modules.tabracehorse.trainingtime.TrainingTimeFragment
import jp.co.welrefen.netkeiba.R

class GalnoVelModuleFragment : AdFragment(), InternalWebviewListener {
   /** The horse page's view model (its selected tab, horse and race), shared with the page that holds this module. */
   val viewModel: GalnoVelPageViewModel by viewModels({ requireParentFragment() })
   /**
    * Set in onViewCreated only when the parent implements the listener; while null, onWebResult
    * drops events.
    */
   var webviewListener: InternalWebviewListener? = null
   var needsTabRestore: Boolean = false

   override fun onWebResult(eventType: Int, position: String) {
      webviewListener?.onWebResult(eventType, position)
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      val binding = DataBindingUtil.inflate<FragmentRaceHorseModuleBinding>(inflater, R.layout.fragment_race_horse_module, container, false)


      return binding?.root
   }

   override fun onDestroyView() {
      // Cleared so that the next view creation adds no tab fragment unless the flag is set again.
      needsTabRestore = false
      // Indexing is safe because each removal is only scheduled and does not shrink the fragments
      // list during the loop.
      for (i in 0 until childFragmentManager.fragments.size) {
         when (
            childFragmentManager.fragments[i] is LineageFragment || childFragmentManager.fragments[i]
               is InternalWebviewFragment ||
               childFragmentManager.fragments[i] is DataAnalysisFragment ||
               childFragmentManager.fragments[i] is StableReportFragment ||
               childFragmentManager.fragments[i] is TrainingTimeFragment
         ) {
            true -> {
               val fragment = childFragmentManager.fragments[i] as Fragment
               // Allows the removal even after state has been saved, where a plain commit would
               // throw.
               childFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
            }
            else -> {}
         }
      }
      super.onDestroyView()
      // Dropped after teardown so the fragment holds no reference to the parent between views.
      webviewListener = null
   }

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      if (parentFragment is InternalWebviewListener) {
         webviewListener = requireParentFragment() as InternalWebviewListener
      }
      if (needsTabRestore) {
         needsTabRestore = true
         // Matched against the RaceTab values below; a value matching none of them adds no
         // fragment.
         val selectedTab = viewModel.selectedTabData.get()
         when {
            selectedTab == RaceTab.TAB_LINEAGE.value -> {
               // The horse id is null if horseArguments is null, and bundleOf stores that null as
               // it is.
               val horseId = viewModel.horseArguments?.horseId
               val frag = LineageFragment().apply { arguments = bundleOf("horseId" to horseId) }
               addFragment(frag, LineageFragment::class.java.simpleName)
            }
            selectedTab == RaceTab.TAB_DATA_ANALYSIS.value -> {
               val horseId = viewModel.horseArguments?.horseId
               val frag = DataAnalysisFragment().apply { arguments = bundleOf("horseId" to horseId) }
               addFragment(frag, DataAnalysisFragment::class.java.simpleName)
            }
            selectedTab == RaceTab.TAB_TRAINING_TIME.value -> {
               val horseId = viewModel.horseArguments?.horseId
               val currentRaceTraining = viewModel.currentRaceTraining
               // Unlike the other tabs, these keys are upper-case, "HORSE_ID" and
               // "CURRENT_RACE_TRAINING".
               val frag = TrainingTimeFragment().apply { arguments = bundleOf("HORSE_ID" to horseId, "CURRENT_RACE_TRAINING" to currentRaceTraining) }
               addFragment(frag, TrainingTimeFragment::class.java.simpleName)
            }
            selectedTab == RaceTab.TAB_STABLE_REPORT.value -> {
               val horseId = viewModel.horseArguments?.horseId
               val frag = StableReportFragment().apply { arguments = bundleOf("horseId" to horseId) }
               addFragment(frag, StableReportFragment::class.java.simpleName)
            }
            selectedTab == RaceTab.TAB_BULLETIN_BOARD.value -> {
               // The link resource's placeholders are filled in order: race id first, then horse
               // id.
               val link = String.format(
                  getString(R.string.link_horse_mode_bulletin_board), viewModel.raceId, viewModel.horseArguments?.horseId
               )
               val frag = InternalWebviewFragment().apply { arguments = bundleOf("LINK_URL" to link) }
               // The tab value is appended to the tag, so a web view fragment's tag tells which
               // tab it belongs to.
               addFragment(frag, InternalWebviewFragment::class.java.simpleName + selectedTab)
            }
         }
      }
   }

   fun addFragment(fragment: AdFragment, tag: String?) {
      // add stacks the fragment over whatever the container already holds; commit throws if called
      // after state is saved.
      childFragmentManager.beginTransaction().add(R.id.moduleContainer, fragment, tag).commit()
   }

   /**
    * replace removes every fragment in the container before adding this one.
    */
   fun replaceFragment(fragment: AdFragment, tag: String?) {
      childFragmentManager.beginTransaction().replace(R.id.moduleContainer, fragment, tag).commit()
   }
}
