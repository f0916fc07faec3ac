/*
 * Runs a top banner carousel with a page indicator, an announcement list and premium-service
 * buttons, and wires them all in onActivityCreated after onCreateView has inflated the binding.
 * Headline, announcement and event data come from SlideTopViewModel's live data, observed by
 * SlideTopObserver instances tied to the view lifecycle. An auto-slide ViewTask is first posted
 * six seconds after setup. Banner height is derived from the screen width at setup and again on
 * each configuration change, and each is followed by a posted SlideTopLayoutRunnable.
 * onDestroyView cancels the pending auto-slide task.
 */
package jp.co.welrefen.netkeiba.ui.modules.slidetop

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.announcement.AnnouncementAdapter
import app.binding.TabPagerBinding
import app.model.enums.PageCode
import app.home.top.SlideTopObserver
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlin.math.roundToInt
import jp.co.welrefen.netkeiba.R
import slidepager.HeadlineViewHolder
import slidepager.IndicatorAdapter
import slidepager.IndicatorListener
import slidepager.ItemClickListener
import app.slidetop.AnnouncementListener
import app.slidetop.SlideTopCallbacks
import slidetop.SlideTopLayoutRunnable
import slidetop.SlideTopPageListener
import app.tasks2.ViewTask

class SlideTopFragment : Hilt_SlideTopFragment(), View.OnClickListener, IndicatorListener, ItemClickListener, AnnouncementListener {
   companion object {
      const val DEFAULT_VALUE = 0
      /**
       * Delay before the auto-slide task first runs: 6000 ms, six seconds.
       */
      private const val SLIDE_SPEED_IN_MILLISECOND = 6000
   }

   val viewModel: SlideTopViewModel by viewModels()
   /**
    * Assigned in onCreateView and read by every later callback, so those callbacks must not run
    * first or the lateinit access throws.
    */
   lateinit var slideTopBinding: TabPagerBinding
   /**
    * Bound to the looper of the thread that builds the fragment; it queues the auto-slide task
    * that onDestroyView cancels.
    */
   val handler: Handler = Handler()
   var autoSlideEnabled: Boolean = true
   /**
    * Kept as a field because removeCallbacks only cancels the exact instance that was posted.
    */
   var autoSlideRunnable: ViewTask? = null
   lateinit var slideTopPageAdapter: HeadlineViewHolder
   lateinit var announcementAdapter: AnnouncementAdapter
   lateinit var indicatorAdapter: IndicatorAdapter

   override fun onActivityCreated(savedInstanceState: Bundle?) {
      super.onActivityCreated(savedInstanceState)

      slideTopBinding.vm = viewModel
      updateBannerHeight()

      announcementAdapter = AnnouncementAdapter(this)
      indicatorAdapter = IndicatorAdapter(this)
      slideTopPageAdapter = HeadlineViewHolder(requireContext(), this)
      slideTopBinding.headerBinding.announcementRcv.adapter = announcementAdapter
      with(slideTopBinding.viewPager) {
         adapter = slideTopPageAdapter
         // Keeps up to ten pages on each side of the current one alive instead of rebuilding them
         // while sliding.
         offscreenPageLimit = 10
         // Start deep inside the page range so the pager can scroll in both directions
         setCurrentItem(slideTopPageAdapter.items.size * 1000, false)
      }
      slideTopBinding.recyclerView.adapter = indicatorAdapter
      val infoPremiumServiceText = getString(R.string.text_information_premium_service)
      SpannableStringBuilder(infoPremiumServiceText).apply {
         // The image replaces the first character, chars 8–20 get the grey colour and chars 2–7
         // the 16sp size; the string must have at least 21 chars or setSpan throws
         // IndexOutOfBoundsException.
         setSpan(ImageSpan(requireContext(), R.drawable.ic_premium_service), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
         setSpan(ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.colorGreySecond)), 8, 21, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
         context?.resources?.getDimensionPixelSize(R.dimen.sp_16)?.let { sizeOfPixel -> setSpan(AbsoluteSizeSpan(sizeOfPixel), 2, 8, 0) }
         slideTopBinding.headerBinding.tvContent.text = this
      }
      // Queued on the text view, so it runs later on the UI thread, after the spanned text above
      // is set.
      slideTopBinding.headerBinding.tvContent.post(SlideTopLayoutRunnable(this, 1))
      slideTopBinding.headerBinding.btnInfoPremiumService.setOnClickListener(this)
      slideTopBinding.headerBinding.btnInfoSuperPremiumService.setOnClickListener(this)
      with(slideTopBinding.viewPager) {
         addOnPageChangeListener(SlideTopPageListener(this@SlideTopFragment))
         setOnSwipeOutListener(SlideTopCallbacks(this@SlideTopFragment))
      }
      viewModel.let { viewModel ->
         viewModel.pageItems.observe(viewLifecycleOwner, SlideTopObserver(this, 1))
         viewModel.eventItems.observe(viewLifecycleOwner, SlideTopObserver(this, 2))
         viewModel.slideRepository.observe(viewLifecycleOwner, SlideTopObserver(this, 3))
      }
      autoSlideRunnable = ViewTask(this, 4)
      // Only the first run is scheduled here, 6000 ms after setup.
      autoSlideRunnable?.let { handler.postDelayed(it, SLIDE_SPEED_IN_MILLISECOND.toLong()) }
   }

   override fun onClick(view: View?) {
      val viewId: Int? = view?.id
      // Both premium buttons open the same detail link, filled in with PageCode.TOP.value; a null
      // view gives a null id and matches nothing.
      when (viewId == R.id.btn_info_premium_service || viewId == R.id.btn_info_super_premium_service) {
         true -> {
            (activity as? MainActivity)?.let { mainActivity ->
               val link = getString(R.string.link_information_premium_detail, PageCode.TOP.value)
               mainActivity.openUrl(link)
            }
         }
         else -> when (viewId == R.id.btn_info_announcement) {
            // The announcement button opens a fixed address; any other id is ignored, and nothing
            // opens unless the host activity is MainActivity.
            true -> (activity as? MainActivity)?.let { mainActivity ->
               val link = "https://info.example/matome/topics/covid-19.html"
               mainActivity.openUrl(link)
            }
            else -> {}
         }
      }
   }

   override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
      slideTopBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_slide_top, container, false)
      return slideTopBinding.root
   }

   override fun onDestroyView() {
      // Cancels the queued task before the view goes away, so it does not fire against a torn-down
      // binding.
      autoSlideRunnable?.let { handler.removeCallbacks(it) }
      super.onDestroyView()
   }

   override fun onConfigurationChanged(newConfig: Configuration) {
      super.onConfigurationChanged(newConfig)
      updateBannerHeight()
      // Posted through a main-looper handler, so the layout runnable runs after the new banner
      // height has been applied.
      Handler(Looper.getMainLooper()).post(SlideTopLayoutRunnable(this, DEFAULT_VALUE))
   }

   private fun updateBannerHeight() {
      // Height uses the full system display width, not the fragment's width, times a ratio that
      // differs for tablets; for example, a 1080 px phone gives 1080 × 0.56266665 = 607.68,
      // rounded to 608 px.
      slideTopBinding.viewPager.layoutParams.height = when (resources.getBoolean(R.bool.isTablet)) {
         true -> Resources.getSystem().displayMetrics.widthPixels.times(0.56640625f)
         else -> Resources.getSystem().displayMetrics.widthPixels.times(0.56266665f)
      }.roundToInt()
   }
}
