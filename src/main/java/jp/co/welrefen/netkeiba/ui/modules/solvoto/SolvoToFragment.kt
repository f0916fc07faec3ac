/*
 * Shows a swipeable image pager above a list of race items, sizing both from the device screen
 * width. The binding exists only between onCreateView and onDestroyView. raceAdapter lives as long
 * as the fragment instance, while pageAdapter is rebuilt each time onActivityCreated runs. Clicks,
 * page changes and the view model's features and loader values are handed to helper objects, each
 * of which receives the fragment itself.
 */
package jp.co.welrefen.netkeiba.ui.modules.solvoto

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.ViewPagerBindingBase as SolvoToBaseBinding
import app.resources2.BooleanResourceIds
import app.resources2.LayoutIds
import app.pelsatra.RacePagerAdapter
import app.pelsatra.TabAdapter
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import kotlin.math.roundToInt
import solvoto.PageListObserver
import solvoto.PageSwipeClickListener
import solvoto.RaceItemActionHandler
import solvoto.RacePageChangeListener

class SolvoToFragment : Hilt_SolvoToFragment() {
    private var _binding: SolvoToBaseBinding? = null
    val binding: SolvoToBaseBinding
        get() = _binding ?: throw IllegalStateException("Trying to access the binding outside of the view lifecycle.")
    var currentPage = 0
    val viewModel: SolvoToViewModel by viewModels()
    /**
     * Built at construction, so the same adapter is reattached to every new view.
     */
    val raceAdapter = TabAdapter(RaceItemActionHandler(this))
    lateinit var pageAdapter: RacePagerAdapter


    /**
     * アクティビティに紐付いたタイミングで呼び出されるライフサイクル
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // 各種コールバック設定
        pageAdapter = RacePagerAdapter(requireContext())
        pageAdapter.onSixButonItemRaceClickListener = RaceItemActionHandler(this@SolvoToFragment)
        pageAdapter.onBlockSolvoToClickListener = RaceItemActionHandler(this@SolvoToFragment)

        // Runs here, after onCreateView, because it reads binding; onConfigurationChanged calls it
        // again to resize for the new screen.
        updateLayoutSize()

        binding.pageRecycler.apply {
            // サイズ固定
            setHasFixedSize(true)
            // アダプター設定
            adapter = raceAdapter
        }

        // 画像スクロール
        binding.viewPager.adapter = pageAdapter
        binding.viewPager.addOnPageChangeListener(RacePageChangeListener(this))

        // 左右遷移ボタン
        binding.prevButton.setOnClickListener(PageSwipeClickListener(this, 0))
        // The second argument, 0 for previous and 1 for next, is the only thing that tells the two
        // listeners apart.
        binding.nextButton.setOnClickListener(PageSwipeClickListener(this, 1))

        // データ受信オブザバ
        with(viewModel) {
            features.observe(viewLifecycleOwner, PageListObserver(this@SolvoToFragment, 0))
            loader.observe(viewLifecycleOwner, PageListObserver(this@SolvoToFragment, 1))
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // 画面サイズ変更
        updateLayoutSize()

        // ループを抜けてから実施する
        Handler(Looper.getMainLooper()).post {
            // Posting delays this to a later main-thread message, after the configuration change
            // has been handled; setting the adapter to null and back makes the RecyclerView
            // discard and rebind its item views at the new size.
            binding.pageRecycler.adapter = null
            binding.pageRecycler.adapter = raceAdapter
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_race_feature, container, false)
        binding.viewModel = viewModel
        return binding.root
    }


    override fun onDestroyView() {
        // Adapters are cleared before _binding is nulled, because the binding getter throws once
        // it is null.
        binding.viewPager.adapter = null
        binding.pageRecycler.adapter = null
        // Viewとのバインディングを切断
        _binding = null
        super.onDestroyView()
    }

    /**
     * レイアウトサイズ更新
     */
    private fun updateLayoutSize() {
        with(binding) {

            // 画像部分の高さ
            viewPager.layoutParams.height = if (resources.getBoolean(BooleanResourceIds.isTablet)) {
                // In landscape the 180 dp extra is scaled by width over height, so a 2560x1600
                // tablet at density 2 gets 1400 + 576 = 1976 px.
                if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    (Resources.getSystem().displayMetrics.widthPixels * 0.546875F).roundToInt() +
                            (264 * resources.displayMetrics.density).roundToInt()
                } else {
                    (Resources.getSystem().displayMetrics.widthPixels * 0.546875F).roundToInt() +
                            (180 * resources.displayMetrics.density * Resources.getSystem().displayMetrics.widthPixels / Resources.getSystem().displayMetrics.heightPixels).roundToInt()
                }
            } else (Resources.getSystem().displayMetrics.widthPixels * 0.53333336F).roundToInt() +
                    (264 * resources.displayMetrics.density).roundToInt()

            // The container takes only the proportional part, so the pager is taller than it by
            // the dp extra, for example 576 px against 1368 px on the phone above.
            pagerContainer.layoutParams.height = if (resources.getBoolean(BooleanResourceIds.isTablet)) {
                (Resources.getSystem().displayMetrics.widthPixels * 0.546875F).roundToInt()
            } else
                (Resources.getSystem().displayMetrics.widthPixels * 0.53333336F).roundToInt()

        }
    }

    /**
     * URLを開く
     */
    fun openUrl(url: String, external: Boolean) {
        // Does nothing unless the host activity is MainActivity.
        if (activity is MainActivity) {
            (activity as MainActivity).openUrl(url, external)
        }
    }
}
