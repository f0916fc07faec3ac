/*
 * Shows two race lists on one screen, each RecyclerView fed by its own ListItemAdapter, with the
 * fragment itself acting as the click callback for both lists and for the two "more" buttons. The
 * lifecycle fixes the order of work: onCreateView inflates the binding, onActivityCreated then
 * wires the view model, adapters, listeners and the liveRaces observer, and onDestroyView detaches
 * the adapters again.
 */
package jp.co.welrefen.netkeiba.ui.modules.racelive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.RaceLiveBinding
import app.galnovel.FragmentChangeObserver
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import app.ui.adapter.ListItemAdapter
import racelive.RaceLiveClickCallback
import racelive.RaceLiveItemListener
import jp.co.welrefen.netkeiba.ui.main.MainActivity

class RaceLiveFragment : Hilt_RaceLiveFragment(), RaceLiveClickCallback, View.OnClickListener,
    RaceLiveItemListener {
    lateinit var raceLiveAdapter: ListItemAdapter
    lateinit var raceLiveAbroadAdapter: ListItemAdapter  // 海外競馬用
    val viewModel: RaceLiveViewModel by viewModels()
    lateinit var raceLiveBinding: RaceLiveBinding

    /**
     * 該当するアクティビティと紐づけられたタイミングでコールされる
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // データ
        raceLiveBinding.viewModel = viewModel

        // アダプター設定
        raceLiveAdapter = ListItemAdapter(this@RaceLiveFragment as RaceLiveClickCallback)
        // The casts fix the static type of the argument, so each adapter gets the fragment as a
        // different callback interface even though the fragment implements both.
        raceLiveAbroadAdapter = ListItemAdapter(this as RaceLiveItemListener)

        raceLiveBinding.liveRecycler.adapter = raceLiveAdapter
        raceLiveBinding.abroadRecycler.adapter = raceLiveAbroadAdapter
        raceLiveBinding.moreCentral.setOnClickListener(this)
        raceLiveBinding.more.setOnClickListener(this)

        // データ受信オブザバ
        viewModel.liveRaces.observe(viewLifecycleOwner, FragmentChangeObserver(this, 4))
    }

    /**
     * クリックを受け取る
     */
    override fun onClick(v: View?) {

        // ここでクリックの分離を行う
        when (v?.id) {

            // レース中（中央競馬）
            ViewIds.tv_race_live_more_central -> {
                // Navigation happens only when the host is MainActivity; under any other host, or
                // for a null view or an unmatched id, the click is ignored.
                if (activity is MainActivity) {
                    (activity as MainActivity).openRaceList(
                        "",
                        "",
                        ""
                    )
                }
            }

            // The link comes from string resources through requireContext, which throws if the
            // fragment is detached, and false is passed as the second argument to openUrl.
            ViewIds.tv_race_live_more -> {
                if (activity is MainActivity) {
                    (activity as MainActivity).openUrl(
                        requireContext().getString(StringIds.link_item_race_live_race_list),
                        false
                    )
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be assigned here because onActivityCreated, which runs afterwards,
        // reads it straight away.
        raceLiveBinding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_race_live, container, false)

        // レイアウトを返す
        return raceLiveBinding.root
    }

    /**
     * ビューが破棄される際に呼ばれる
     */
    override fun onDestroyView() {
        // Both recyclers drop their adapters before the view is torn down; new adapters are built
        // in onActivityCreated when the next view is created.
        with(raceLiveBinding) {
            abroadRecycler.adapter = null
            liveRecycler.adapter = null
        }
        super.onDestroyView()
    }
}
