/*
 * Shows a list of topics in a recycler view with a "more" link. onCreateView inflates the layout
 * through data binding and keeps the binding. onViewCreated then attaches the lazily built adapter
 * and makes this fragment the link's click listener. A tap on the link asks the hosting
 * MainActivity to open the news-more URL.
 */
package jp.co.welrefen.netkeiba.ui.modules.topics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.AbstractTopicsBinding
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import topics.TopicAdapter
import topics.TopicClickHandler

@AndroidEntryPoint
class TopicsFragment : Hilt_TopicsFragment(), View.OnClickListener {

    /**
     * Null until onCreateView runs; onViewCreated reaches it through a safe call, so the adapter
     * and listener are only wired once a binding exists.
     */
    private var binding: AbstractTopicsBinding? = null
    private val topicsViewModel: TopicsViewModel by viewModels()
    /** The topics view model; RaceCallback kind 4 posts the fetched topics to its topics. */
    val viewModel: TopicsViewModel get() = topicsViewModel
    /**
     * Built on first access in onViewCreated, with a click handler that holds this fragment.
     */
    val adapter: TopicAdapter by lazy {
        TopicAdapter(TopicClickHandler(this))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.textTopicMore -> {
                (activity as? MainActivity)?.let {
                    it.openUrl(
                        getString(StringIds.link_news_more)
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding: AbstractTopicsBinding = DataBindingUtil.inflate(
            inflater,
            LayoutIds.fragment_topics,
            container,
            false,
        )
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let {
            it.recyclerTopic.adapter = adapter
            it.textTopicMore.setOnClickListener(this)
        }

        topicsViewModel.topics.observe(viewLifecycleOwner) {
        }
    }
}
