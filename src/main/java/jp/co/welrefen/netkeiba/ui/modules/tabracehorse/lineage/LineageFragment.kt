/*
 * Shows a horse's pedigree and turns taps on it into links that the host activity opens.
 * onCreateView inflates the layout through data binding and hands it the activity-scoped share
 * view model. onViewCreated wires fourteen ancestor name views, the database button and the
 * premium layout to onClick, attaches the sibling and uncle list adapters, and starts observing
 * the shared horseInfo. onClick reads pedigreeItem, so taps do nothing until that field is set.
 * onDestroyView drops the item, both adapters and the binding, and the next view creation rebuilds
 * them.
 */
package jp.co.welrefen.netkeiba.ui.modules.tabracehorse.lineage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.binding.PedigreeLineageBinding as FragmentLineageBinding
import jp.co.welrefen.base.entity.PedigreeResponseItem
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelShareViewModel
import app.galnovel.FragmentChangeObserver
import app.lineage.BrotherAdapter
import app.lineage.BrotherItemListener
import app.lineage.UncleAdapter
import app.lineage.UncleItemListener
import app.model.enums.PageCode
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds
import viewmodel.PedigreeVariable

/**
 * 血統フラグメント
 */
@AndroidEntryPoint
class LineageFragment : Hilt_LineageFragment(), View.OnClickListener, BrotherItemListener, UncleItemListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * DataBinding
     */
    var binding: FragmentLineageBinding? = null

    /**
     * 血統情報
     */
    private val lineageViewModel: PedigreeVariable by viewModels()

    /**
     * 兄弟アダプター
     */
    var pedigreeAdapter: BrotherAdapter? = null

    /**
     * 叔父アダプター
     */
    var relativesAdapter: UncleAdapter? = null

    /**
     * 出走馬モード共有情報
     */
    private val galnoVelShareViewModel by activityViewModels<GalnoVelShareViewModel>()

    /**
     * 馬ID
     */
    var horseId: String = ""

    /**
     * 血統情報
     */
    var pedigreeItem: PedigreeResponseItem? = null

    /**
     * Maps the tapped view's id to an ancestor's horse ID and opens a sire-mode link for it. The
     * database and premium branches open their own links and return early. Every branch also
     * requires the host to be MainActivity, so in any other activity, or for an unknown view, the
     * chain ends in the bare return and nothing opens.
     */
    override fun onClick(view: View?) {
        pedigreeItem?.let {
            val id = view?.id
            val activity = activity
            val parents = it.pedigree
            // Declared without a value: every branch that does not return assigns it, so it is
            // definitely assigned where the link is built below.
            val parentsId: String?

            if (id == ViewIds.tv_text_name_F && activity is MainActivity) {
                // Each letter in a view or field name is one step up the tree from this horse, F
                // for father and M for mother. For example, FMF is the father's mother's father.
                parentsId = parents.father.horseId
            } else if (id == ViewIds.tv_text_name_M && activity is MainActivity) {
                parentsId = parents.mother.horseId
            } else if (id == ViewIds.tv_text_name_FF && activity is MainActivity) {
                parentsId = parents.fatherFather.horseId
            } else if (id == ViewIds.tv_text_name_FM && activity is MainActivity) {
                parentsId = parents.fatherMother.horseId
            } else if (id == ViewIds.tv_text_name_MF && activity is MainActivity) {
                parentsId = parents.motherFather.horseId
            } else if (id == ViewIds.tv_text_name_MM && activity is MainActivity) {
                parentsId = parents.motherMother.horseId
            } else if (id == ViewIds.tv_text_name_FFF && activity is MainActivity) {
                parentsId = parents.fatherFatherFather.horseId
            } else if (id == ViewIds.tv_text_name_FFM && activity is MainActivity) {
                parentsId = parents.fatherFatherMother.horseId
            } else if (id == ViewIds.tv_text_name_FMF && activity is MainActivity) {
                parentsId = parents.fatherMotherFather.horseId
            } else if (id == ViewIds.tv_text_name_FMM && activity is MainActivity) {
                parentsId = parents.fatherMotherMother.horseId
            } else if (id == ViewIds.tv_text_name_MFF && activity is MainActivity) {
                parentsId = parents.motherFatherFather.horseId
            } else if (id == ViewIds.tv_text_name_MFM && activity is MainActivity) {
                parentsId = parents.motherFatherMother.horseId
            } else if (id == ViewIds.tv_text_name_MMF && activity is MainActivity) {
                parentsId = parents.motherMotherFather.horseId
            } else if (id == ViewIds.tv_text_name_MMM && activity is MainActivity) {
                parentsId = parents.motherMotherMother.horseId
            } else if (id == ViewIds.btn_database_pedigree && activity is MainActivity) {
                // Takes the ID carried in the pedigree item, not the fragment's horseId field that
                // was read from the arguments.
                val horseId = it.horseId
                activity.openUrl(String.format(getString(StringIds.link_pedigree_lieage), horseId))
                return
            } else if (id == ViewIds.btn_premium_service && activity is MainActivity) {
                val pageCode = PageCode.TAB_LINEAGE.value
                // The page code is passed as the format argument of the string resource, which
                // places it into the premium link.
                activity.openUrl(getString(StringIds.link_information_premium_detail, pageCode))
                return
            } else {
                return
            }

            // The type check is repeated to restore the smart cast to MainActivity after the
            // if-chain, because openUrl is only callable through that type.
            if (activity is MainActivity) {
                // 種牡馬モードを表示
                activity.openUrl(String.format(getString(StringIds.link_horse_mode_sirename), parentsId))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getString gives null when the key is missing, and toString then yields the text
            // "null", so horseId is never a Kotlin null.
            horseId = it.getString("horseId").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_lineage, container, false)
        binding?.let {
            // Binding the view lifecycle owner makes LiveData expressions in the layout stop
            // updating once the view is destroyed, even while the fragment instance lives on.
            it.lifecycleOwner = viewLifecycleOwner

            // ViewModelの初期化と設定
            lineageViewModel
            // The layout receives the same share view model instance that the activity holds. The
            // bare lineageViewModel reference above only forces the lazy viewModels delegate to
            // create its view model at this point.
            binding?.galnoVelShareViewModel = galnoVelShareViewModel
        }
        return binding?.root
    }

    /**
     * Disabling nested scrolling lets both lists move with the enclosing page. Both adapters take
     * this fragment as their row listener. The horseInfo observer is tied to viewLifecycleOwner,
     * so it is removed when the view is destroyed, and a new one is added on the next
     * onViewCreated.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // ネストスクロール
            it.rvBrother.isNestedScrollingEnabled = false
            it.rvUncle.isNestedScrollingEnabled = false

            // クリックイベント
            it.tvTextNameF.setOnClickListener(this)
            it.tvTextNameFF.setOnClickListener(this)
            it.tvTextNameFFF.setOnClickListener(this)
            it.tvTextNameFFM.setOnClickListener(this)
            it.tvTextNameFM.setOnClickListener(this)
            it.tvTextNameFMF.setOnClickListener(this)
            it.tvTextNameFMM.setOnClickListener(this)
            it.tvTextNameM.setOnClickListener(this)
            it.tvTextNameMF.setOnClickListener(this)
            it.tvTextNameMFF.setOnClickListener(this)
            it.tvTextNameMFM.setOnClickListener(this)
            it.tvTextNameMM.setOnClickListener(this)
            it.tvTextNameMMF.setOnClickListener(this)
            it.tvTextNameMMM.setOnClickListener(this)
            it.btnDatabasePedigree.setOnClickListener(this)
            it.layoutPremium.rootLayout.setOnClickListener(this)
        }

        // 兄弟アダプター設定
        pedigreeAdapter = BrotherAdapter(this)
        binding?.rvBrother?.adapter = pedigreeAdapter

        // 叔父アダプター設定
        relativesAdapter = UncleAdapter(this)
        binding?.rvUncle?.adapter = relativesAdapter

        // 共有情報の監視
        galnoVelShareViewModel.horseInfo.observe(viewLifecycleOwner, FragmentChangeObserver(this, 6))
    }

    /**
     * Clearing pedigreeItem makes onClick inert until the item is set again. Nulling the adapters
     * releases objects built for a view that no longer exists.
     */
    override fun onDestroyView() {
        // データ初期化
        pedigreeItem = null

        // アダプターを破棄

        pedigreeAdapter = null
        relativesAdapter = null

        super.onDestroyView()
        // binding is nulled only after super.onDestroyView returns, so it is still set while the
        // superclass tears the view down.
        binding = null
    }

}
