/*
 * Shows training times in two RecyclerView lists, each fed by its own TrainingTimeAdapter, and
 * both adapters are built from the activity-shared shareData. onViewCreated wires header and
 * content taps to web links and builds tappable link texts from string resources and fixed
 * character offsets. It then reads the horse id and current race from the arguments and observes
 * the shared LiveData. The fragment-scoped expanded flag shows or hides the guide and changes the
 * guide header label. onDestroyView cancels the adapters' refresh jobs and detaches them before
 * the binding is dropped.
 */
package jp.co.welrefen.netkeiba.ui.modules.tabracehorse.trainingtime

import app.training.TrainingTimeAdapter
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.TrainingTimeBinding as FragmentTrainingTimeBinding
import jp.co.welrefen.base.entity.HeaderRaceTraining
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.MainViewModel
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel
import jp.co.welrefen.netkeiba.R
import trainingtime.listeners.RaceTrainingViewModel
import trainingtime.listeners.TrainingTimeChangeObserver

/**
 * 追切情報
 */
@AndroidEntryPoint
class TrainingTimeFragment : Hilt_TrainingTimeFragment(), View.OnClickListener {
    var binding: FragmentTrainingTimeBinding? = null
    /**
     * Fragment-scoped, unlike the two activity-scoped view models below, so its horseId and
     * expanded state belong to this fragment only.
     */
    val trainingViewModel: RaceTrainingViewModel by viewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    val galnoVelShareViewModel: GalnoVelShareViewModel by activityViewModels()
    var firstAdapter: TrainingTimeAdapter? = null
    var secondAdapter: TrainingTimeAdapter? = null

    /**
     * Comes from the arguments and is matched against the header data to choose which place name
     * is shown.
     */
    var currentRaceTraining: HeaderRaceTraining? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_training_time, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        binding?.viewModel = trainingViewModel
        return binding?.root
    }

    override fun onDestroyView() {
        // アダプター参照解放
        firstAdapter?.let {
            // The refresh job is cancelled before the adapter is released, so pending work cannot
            // touch views that are being destroyed.
            it.refreshJob?.cancel(null)
            it.refreshJob = null
        }
        secondAdapter?.let {
            it.refreshJob?.cancel(null)
            it.refreshJob = null
        }
        firstAdapter = null
        secondAdapter = null

        // レース情報解放
        currentRaceTraining = null

        // recyclerview解放
        binding?.overlay?.adapter = null
        // The adapters are detached while the binding still exists; the binding is set to null
        // only after super.onDestroyView.
        binding?.favorite?.adapter = null

        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the guide to collapsed each time a view is created; postValue delivers the value
        // later, and the observer registered below still receives it.
        trainingViewModel.expanded.postValue(false)
        // Header taps in a list build a training movie link, and content taps open the given
        // string directly as a URL.
        firstAdapter = TrainingTimeAdapter(galnoVelShareViewModel.shareData).apply {
            onHeaderClick = { s ->
                showTrainingMovieLink(s)
            }
            onContentClick = { s ->
                openWebView(s)
            }
        }
        secondAdapter = TrainingTimeAdapter(galnoVelShareViewModel.shareData).apply {
            onHeaderClick = { s ->
                showTrainingMovieLink(s)
            }
            onContentClick = { s ->
                openWebView(s)
            }
        }

        binding?.let {
            it.headerBinding.setFavorite(true)
            it.headerBinding2.setFavorite(false)
            it.overlay.adapter = firstAdapter
            it.favorite.adapter = secondAdapter
            it.overlay.isNestedScrollingEnabled = false
            it.favorite.isNestedScrollingEnabled = false
            it.guideHeader.setOnClickListener(this)
            it.showOldTimeTraining.setOnClickListener(this)
            // The literal "0" or "1" becomes the first format argument of the movie link for that
            // header.
            it.headerBinding.headerBinding.root.setOnClickListener {
                showTrainingMovieLink("0")
            }
            it.headerBinding2.headerBinding.root.setOnClickListener {
                showTrainingMovieLink("1")
            }

            // コース説明のリンク
            val oneToUrl = createLinkText(
                21,
                31,
                getString(R.string.race_horse_text_training_before_title_two),
                getString(R.string.link_course_explain_training),
            )
            it.textTrainingNumberTwo.text = oneToUrl
            // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
            it.textTrainingNumberTwo.movementMethod = LinkMovementMethod.getInstance()

            // 調教タイム比較対象のリンク
            val twoToUrl = createLinkText(
                119,
                127,
                getString(R.string.race_horse_text_training_before_title_three),
                getString(R.string.link_time_criteria_training),
            )
            it.textTrainingNumberThree.text = twoToUrl
            it.textTrainingNumberThree.movementMethod = LinkMovementMethod.getInstance()

            // コース説明のリンク
            val oneTOUrlForward = createLinkText(
                21,
                31,
                getString(R.string.race_horse_text_training_before_title_two),
                getString(R.string.link_course_explain_training),
            )
            it.textTrainingNumberTwoNew.text = oneTOUrlForward
            it.textTrainingNumberTwoNew.movementMethod = LinkMovementMethod.getInstance()

            // 調教タイム比較対象のリンク
            val twoToUrlForward = createLinkText(
                91,
                99,
                getString(R.string.race_horse_text_training_before_title_three_new),
                getString(R.string.link_time_criteria_training),
            )
            it.textTrainingNumberThreeNew.text = twoToUrlForward
            it.textTrainingNumberThreeNew.movementMethod = LinkMovementMethod.getInstance()
        }
        // This runs after the click handlers are set, but before any tap can read horseId; a
        // missing "HORSE_ID" key yields the text "null", which passes the blank checks.
        arguments?.let {
            trainingViewModel.horseId = "${it.getString("HORSE_ID")}"
            currentRaceTraining = it.getParcelable("CURRENT_RACE_TRAINING")
        }
        trainingViewModel.expanded.observe(viewLifecycleOwner) { show ->
            binding?.relativeGuide?.visibility = if (show) View.VISIBLE else View.GONE
            binding?.guideHeader?.text =
                getString(if (show) R.string.training_close_training else R.string.training_model_expand_training)
        }

        galnoVelShareViewModel.trainingLiveData.observe(viewLifecycleOwner, TrainingTimeChangeObserver(1, this))
        galnoVelShareViewModel.headerLiveData.observe(viewLifecycleOwner) {
            // Compares by equality; when the race matches neither field, the text stays unchanged,
            // and a null race matches a null raceTrainingMain.
            when (currentRaceTraining) {
                it.raceTrainingMain -> {
                    binding?.showDetail?.text = it.raceTrainingMain?.jyo
                }
                it.raceTrainingSub -> {
                    binding?.showDetail?.text = it.raceTrainingSub?.jyo
                }
            }
        }
    }

    /**
     * Handles the views that use this fragment as their listener, choosing the action by view id.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.textBettingTicket -> {
                // Toggles only when expanded already holds a value, so an unset flag is never
                // flipped.
                trainingViewModel.expanded.value?.let {
                    trainingViewModel.expanded.postValue(!it)
                }
            }
            R.id.showOldTimeTraining -> {
                // 過去調教タイムをリンクから確認する
                val oldTimeTrainingUrl = String.format(
                    getString(R.string.link_old_time_training),
                    trainingViewModel.horseId,
                )
                openWebView(oldTimeTrainingUrl)
            }
        }
    }

    /**
     * 指定範囲をリンク（青色・下線付き）にした文字列を作成する
     */
    fun createLinkText(start: Int, end: Int, text: String, url: String): SpannableString {
        val spannable = SpannableString(text)
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    openWebView(url)
                }
            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        spannable.setSpan(ForegroundColorSpan(Color.BLUE), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    /**
     * MainActivity上でURLを開く
     */
    fun openWebView(url: String) {
        val mainActivity = activity as? MainActivity
        mainActivity?.openWebView(url)
    }

    /**
     * トレーニングムービーを見るためのリンクタップ
     */
    private fun showTrainingMovieLink(s: String) {
        // The link needs both a non-blank header value and a horse id; these fill the format's
        // first and second arguments in that order.
        if (s.isNotBlank() && trainingViewModel.horseId.isNotBlank()) {
            // 動画を見るためのリンク
            val movieLink = String.format(
                getString(R.string.link_training_movie),
                s,
                trainingViewModel.horseId,
            )
            openWebView(movieLink)
        }
    }
}
