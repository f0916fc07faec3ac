/*
 * Shows a paged tutorial and, after its last page is confirmed, records that the tutorial was seen
 * and opens the main activity. onViewCreated binds the view model, gives the ViewPager an adapter
 * and a page-change callback, and loads the first image layer with Glide. onClick reads the view
 * model's currentPage to decide whether to move to the next page or leave. When leaving, it copies
 * the launching intent's extras and forwards a decoded url= value from the launch URI only when
 * NetUtils judges it external. onCreateView must set binding before onViewCreated wires the views.
 */
package jp.co.welrefen.netkeiba.ui.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.binding.TutorialBinding
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import app.notification.images.ImageLoadCallback
import java.net.URLDecoder
import javax.inject.Inject
import jp.co.welrefen.netkeiba.ui.home.HomeViewModel
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import app.analytics.AppsFlyerHolder
import app.netutil.NetUtils
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import tutorial.TutorialAdapter
import tutorial.TutorialPageChangeListener

/**
 * An Tutorial [Fragment].
 */
@AndroidEntryPoint
class TutorialFragment : Hilt_TutorialFragment(), View.OnClickListener {

    companion object {
        /**
         * Page index the view model's currentPage field starts from.
         */
        const val INITIAL_PAGE = 0
    }

    val tutorialViewModel: TutorialViewModel by viewModels()
    private val homeViewModel: HomeViewModel by activityViewModels()
    /**
     * Set in onCreateView; every later access goes through ?. so an unset binding only skips the
     * work.
     */
    var binding: TutorialBinding? = null

    @Inject
    lateinit var appsflyerUtils: AppsFlyerHolder

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val tutorialBinding: TutorialBinding =
            DataBindingUtil.inflate(inflater, LayoutIds.fragment_tutorial, container, false)
        binding = tutorialBinding

        return tutorialBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = tutorialViewModel

        // it is the non-null binding, handed to the page-change listener together with this
        // fragment.
        binding?.let { it ->
            val adapter = TutorialAdapter()

            with(binding) {
                this?.viewPager?.adapter = adapter
                // Keeps up to four pages on each side of the current one loaded, so swiping
                // between tutorial pages does not rebuild them.
                this?.viewPager?.offscreenPageLimit = 4
                this?.viewPager?.registerOnPageChangeCallback(
                    TutorialPageChangeListener(it, this@TutorialFragment)
                )
            }
        }

        // The fragment is the click listener, so the button is routed into onClick by its view id.
        binding?.nextButton?.setOnClickListener(this)

        // Image Loading 1st item
        binding?.imageLayer?.let { imageLayer ->
            val request = Glide.with(imageLayer.context)
                .load(DrawableIds.image_layer1_tutorial)
            // The listener is attached to the request before into() starts the load, so it sees
            // that load's result.
            request.listener(ImageLoadCallback(this, 1))
            request.into(imageLayer)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            ViewIds.buttonNext -> {
                // ObservableField.get() can return null, and in that case the click does nothing.
                val currentPage = tutorialViewModel.currentPage.get()
                if (currentPage != null) {
                    // Pages 0 to 2 advance: on page 2 the button moves to page 3, and on page 3 or
                    // later it leaves the tutorial.
                    if (currentPage < 3) {
                        // When pressed just change the pages.
                        binding?.viewPager?.let { it.setCurrentItem(currentPage + 1) }
                    } else {
                        // Without a context no preference is written and no activity is started.
                        context?.let {
                            // Save the tutorial flag in the shared preferences.
                            homeViewModel.userSharedPrefsDataSource.sharedPrefsApi.putBoolean(
                                "PREFS_SHOW_TUTORIAL",
                                true
                            )
                            // Start Activity
                            val intent = Intent(it, MainActivity::class.java)
                            // Check if there is a bundle to pass
                            activity?.intent?.extras?.let { bundle ->
                                intent.putExtras(bundle)
                            }
                            // Pass on the decoded url= parameter of the launch URI
                            activity?.intent?.data?.toString()?.also { url ->
                                val joinUrl = runCatching { URLDecoder.decode(url.substringAfter("url=", ""), "UTF-8") }.getOrDefault("")
                                // An empty or undecodable value forwards nothing.
                                if (joinUrl.isNotEmpty()) {
                                    // requireContext() cannot throw here because this runs inside
                                    // context?.let. A URI ending in url=a%20b yields "a b", which
                                    // is forwarded only if it is judged external.
                                    if (NetUtils.isExternalUrl(
                                            requireContext(),
                                            joinUrl
                                        )
                                    ) {
                                        intent.putExtra(
                                            "tap_location_url",
                                            joinUrl
                                        )
                                    }
                                }
                            }

                            // Finishing after the start keeps the tutorial activity off the back
                            // stack.
                            startActivity(intent)
                            // Close the current activity.
                            activity?.finish()
                        }

                    }
                }
            }
        }
    }
}
