/*
 * Shows a stable report whose texts come through data binding from a view model shared with the
 * host activity. The horse id is read from the arguments in onCreate, the binding is built in
 * onCreateView, and click handlers and the LiveData observer are attached in onViewCreated.
 * Tapping a comment block opens the second line of its shown text in the main activity's web view.
 * Tapping the caption opens the caption's whole text there.
 */
package jp.co.welrefen.netkeiba.ui.modules.tabracehorse.stablereport

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.GalnoVelShareBindingBase as FragmentStableReportBinding
import app.galnovel.FragmentChangeObserver
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel
import jp.co.welrefen.netkeiba.R

/**
 * 厩舎レポート画面
 */
@AndroidEntryPoint
class StableReportFragment : Hilt_StableReportFragment() {

    var binding: FragmentStableReportBinding? = null
    /**
     * Scoped to the activity, so this fragment shares the same instance and data with other
     * fragments of that activity.
     */
    private val viewModel: GalnoVelShareViewModel by activityViewModels()

    // 馬ID
    var horseId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the "horseId" key is missing, the template turns null into the text "null" rather
        // than leaving the field empty.
        arguments?.let {
            horseId = "${it.getString("horseId")}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stable_report, container, false)

        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = viewModel

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            commentLayout.setOnClickListener {
                // 表示されているURLを取得
                commentText.text.split("\n").getOrNull(1)?.let { link ->
                    (activity as? MainActivity)?.openWebView(link)
                }
            }

            lastCommentLayout.setOnClickListener {
                // 表示されているURLを取得
                lastCommentText.text.split("\n").getOrNull(1)?.let { link ->
                    (activity as? MainActivity)?.openWebView(link)
                }
            }

            // The whole caption text is passed on as the URL, with no check; nothing opens when
            // the activity is not a MainActivity.
            captionText.setOnClickListener {
                // 表示されているURLを取得
                val link = captionText.text.toString()
                (activity as? MainActivity)?.openWebView(link)
            }
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed and resume for a
        // recreated view.
        viewModel.stableLiveData.observe(viewLifecycleOwner, FragmentChangeObserver(this, 7))
    }
}
