/*
 * Shows a race horse table in a RecyclerView, with position 0 bound as a header row and every
 * later position bound as one horse row. horseList holds the first entry twice, so list indices
 * match adapter positions and horses sit at 1 to n. Fields such as sortKey, oddsUpdateTime,
 * showLoading and the update-odds flags are read only while binding, so callers change them and
 * then notify to see the effect. The table mode is kept in shared prefs under "MODE_HORSE_TABLE"
 * and read again on each header bind, while mark changes go through updateMark, which stores,
 * sends and redraws the row.
 */
package app.model

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.race.odds.OddsAnimationListener
import app.race.odds.GalnoVelErrorObserver
import app.model.enums.MarkValue
import app.binding.BaseRaceOddsBinding
import app.binding.HorseCellView
import app.binding.HorseItemBinding
import app.binding.RaceOddsBinding
import app.resources2.AnimRes
import app.resources2.BooleanResourceIds
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import app.sharedprefs.SharedPrefsHolder
import jp.co.welrefen.base.entity.GalnoVel
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableFragment
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.internal.f_2
import io.reactivex.disposables.Disposable

/**
 * The listener is also cast to GalnoVelTableFragment in updateMark, so marking works only when a
 * fragment of that type is passed here.
 */
class GalnoVelTableAdapter(
    val listener: GalnoVelTableListener,
    val onClickSort: OnClickSortListener,
    val raceSharedPrefsDataSource: SharedPrefsHolder,
    val viewModel: GalnoVelTableViewModel,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds n + 1 items for n horses, because index 0 repeats the first horse as the header.
     */
    val horseList = ArrayList<GalnoVel>()
    var oddsUpdateTime = 0L
    /**
     * Parsed with toInt() on every bind of the header and of each row, so a non-numeric key throws
     * NumberFormatException.
     */
    var sortKey = "0"
    var showLoading = false
    var updateOddsCount = 0
    /**
     * Consumed by the header bind: the count is shown once, the flag is reset, and the next header
     * bind hides the count layout unless the flag is set again.
     */
    var shouldShowUpdateOdds = false
    var isOddsUpdateSuppressed = false
    var onItemsChanged: ((Boolean) -> Any?)? = null

    fun setHorseList(galnoVelList: List<GalnoVel>) {
        // An empty list returns early and keeps the rows already shown rather than clearing the
        // table.
        if (galnoVelList.isEmpty() || galnoVelList == horseList) {
            return
        }
        val beforeSize = horseList.size
        horseList.clear()

        // The first entry is added twice: position 0 is bound as the header row
        val header = galnoVelList.firstOrNull()
        header?.let {
            horseList.add(it)
        }

        horseList.addAll(galnoVelList)

        // Example: horses A, B, C give horseList [A, A, B, C] and an item count of 4, and the full
        // refresh rebinds the header too.
        notifyDataSetChanged()
    }

    // click on header table mode
    fun setTableMode(isScoreMode: Boolean) {
        // save sharedPrefs
        raceSharedPrefsDataSource.sharedPrefsApi.putBoolean("MODE_HORSE_TABLE", isScoreMode)

        // apply the mode to every row after the header
        val size = horseList.size
        // Starts at 1 so the header is neither notified nor counted; index 1 holds the same object
        // as the header entry, so the header's item is changed as well.
        for (index in 1 until size) {
            horseList[index].isEditMode = isScoreMode
            // Clearing the flag closes any mark picker left open when the mode switches.
            horseList[index].isShowTickOption = false
            notifyItemChanged(index)
        }
    }

    fun updateMark(position: Int, markValue: MarkValue) {
        // position is an adapter position, so 0 would target the header entry, which is the same
        // object as the first horse.
        val item = horseList[position]
        item.mark = markValue.value

        // The !! throws NullPointerException when the item has no seq, after the mark above has
        // already been set on the item.
        val seq = horseList[position].seq!!
        val umaban = horseList[position].umaban ?: ""
        // Throws ClassCastException unless the listener is a GalnoVelTableFragment.
        val fragment = listener as GalnoVelTableFragment
        // Premium status is sent to the event log as the string "1" or "0".
        val premium = if (fragment.viewModel.isPremium()) "1" else "0"
        val model = fragment.viewModel
        val raceId = fragment.raceId
        val mark = markValue.value
        // The mark is saved locally before it is posted, so the local value is kept even if the
        // post fails; failures go to GalnoVelErrorObserver.
        model.raceRepository.logEvent(raceId, premium, seq, mark)
        val userId = model.cookieSharedPrefsDataSource.getNkAuth()
        // The submit stream is subscribed with an error observer, and the result is then handed to
        // f_2.U together with the view model's disposables.
        val observer = model.raceRepository.submitBet(raceId, userId, seq.toInt(), mark, umaban)
            .subscribeWith(GalnoVelErrorObserver(model, 0))
        f_2.U(model.disposables, observer as Disposable)
        // Redraws only this row, so its new icon and background come from the bind-time mark
        // switch without waiting for the submit to finish.
        notifyItemChanged(position)
    }

    /**
     * Clears the stored flag as well as the view, so a later bind of this position does not show
     * the tick picker again.
     */
    fun resetRowState(cell: HorseCellView, position: Int) {
        cell.tickOptionImage.visibility = View.GONE
        horseList[position].isShowTickOption = false
    }

    override fun getItemCount(): Int {
        // Includes the header, so it is one more than the number of horses.
        return horseList.size
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which always wraps its binding in a
        // BindingViewHolder.
        holder as BindingViewHolder

        when (position) {
            0 -> {

                val binding = (holder.binding as BaseRaceOddsBinding)
                // A shared BooleanRef lets the toggle listener read and change the same mode value
                // that this bind loaded from prefs.
                val modeTable = Ref.BooleanRef()
                modeTable.element = raceSharedPrefsDataSource.sharedPrefsApi.getBoolean("MODE_HORSE_TABLE")

                binding.setOddsType(viewModel.oddsResponse?.oddsType)
                binding.setSortType(sortKey.toInt())
                binding.setHorseList(horseList)
                binding.setUpdateTime(oddsUpdateTime)
                binding.setIsLoading(showLoading)

                // While suppressed, the count stays hidden and the pending flag is kept, so it can
                // appear on a later bind.
                if (shouldShowUpdateOdds && !isOddsUpdateSuppressed) {
                    binding.setUpdateOddsCount(updateOddsCount)
                    shouldShowUpdateOdds = false
                } else {
                    binding.layoutUpdateOddsCount.visibility = View.GONE
                }
                binding.setIsScoreMode(modeTable.element)

                binding.tvSwitchMode.setOnClickListener(ModeToggleClickListener(modeTable, this, binding))

                // The header cells pass indices 0 to 5, in the order frame, horse number, final
                // odds, horse name, expected odds, odds update button.
                (binding as RaceOddsBinding).rhFinal1Waku.setOnClickListener(TableButtonClickListener(this, 0))
                binding.rhFinal23Uma.setOnClickListener(TableButtonClickListener(this, 1))
                binding.lnFinalOdds.setOnClickListener(TableButtonClickListener(this, 2))
                binding.lnNameHorse.setOnClickListener(TableButtonClickListener(this, 3))
                binding.lnExpectedOdds.setOnClickListener(TableButtonClickListener(this, 4))
                binding.lnUpdateOddsButton.setOnClickListener(TableButtonClickListener(this, 5))

                // Applies the bound values at once rather than on the next frame, so the header is
                // complete before it is drawn.
                binding.executePendingBindings()
            }
            else -> {
                val binding = (holder.binding as HorseCellView)

                val product = horseList[position]
                val cancelCode = arrayOf(
                    "1",
                    "2",
                    "3"
                )
                // Codes "1", "2" and "3" mark a horse as cancelled; a null or other code leaves
                // the row active.
                val isIjyo = product.ijyoCd in cancelCode

                binding.setOddsType(viewModel.oddsResponse?.oddsType)
                binding.setSortType(sortKey.toInt())
                binding.setHorse(product)
                binding.setHorseList(horseList)
                binding.setIsCancel(isIjyo)
                binding.setIsLoading(showLoading)

                // A symbol with no matching enum entry gives resource id 0.
                val horseSymbol = enumValues<HorseSymbol>().firstOrNull {
                    it.value == product.horseSymbol
                }
                binding.setHorseSymbolRes(horseSymbol?.resId ?: 0)

                // Row highlight and tick icon for the selected mark
                when(product.mark){
                    // Marks 1 to 5 and 98 count as checked and tint the row; 0, 99 and unknown
                    // values do not. Example: a mark of 99 shows the option 99 icon on a white
                    // background.
                    MarkValue.MARK_0.value -> {
                        product.isChecked = false
                        product.resourceId = DrawableIds.ic_bg_tick_option_0
                    }
                    MarkValue.MARK_1.value -> {
                        product.isChecked = true
                        product.resourceId = DrawableIds.ic_bg_tick_option_1
                    }
                    MarkValue.MARK_2.value -> {
                        product.isChecked = true
                        product.resourceId = DrawableIds.ic_bg_tick_option_2
                    }
                    MarkValue.MARK_3.value -> {
                        product.isChecked = true
                        product.resourceId = DrawableIds.ic_bg_tick_option_3
                    }
                    MarkValue.MARK_4.value -> {
                        product.isChecked = true
                        product.resourceId = DrawableIds.ic_bg_tick_option_4
                    }
                    MarkValue.MARK_5.value -> {
                        product.isChecked = true
                        product.resourceId = DrawableIds.ic_bg_tick_option_5
                    }
                    MarkValue.MARK_98.value -> {
                        product.isChecked = true
                        product.resourceId = DrawableIds.ic_bg_tick_option_98
                    }
                    MarkValue.MARK_99.value -> {
                        product.isChecked = false
                        product.resourceId = DrawableIds.ic_bg_tick_option_99
                    }
                    else -> {
                        product.isChecked = false
                        product.resourceId = DrawableIds.ic_bg_tick_option_0
                    }
                }


                // Cancelled horse styling
                if (isIjyo) {
                    binding.checkImage.setColorFilter(
                        binding.root.resources.getColor(ColorIds.colorSilver)
                    )
                    binding.layoutRow.setBackgroundColor(
                        binding.root.context.resources.getColor(ColorIds.colorGainsboroSeven)
                    )

                    // Display cancel text
                    binding.tvCancel.apply {
                        visibility = View.VISIBLE
                        // Example: code "2" or "3" shows text_cancel_2, and code "1" shows
                        // text_cancel.
                        text = context.getString(
                            when (product.ijyoCd) {
                                "2" , "3" -> StringIds.text_cancel_2
                                else -> StringIds.text_cancel
                            }
                        )
                    }

                    // Hiding the mark button keeps cancelled horses from being marked through the
                    // row.
                    binding.layoutMarkButton.visibility = View.GONE


                    // change text color when cancel
                    binding.jockeyText.apply {
                        setTextColor(
                            binding.root.context.resources.getColor(ColorIds.colorSilver)
                        )
                    }

                } else {
                    // Hide cancel text
                    binding.tvCancel.visibility = View.GONE

                    // Allow mark
                    binding.layoutMarkButton.visibility = View.VISIBLE

                    // change background when mark
                    if (product.isChecked) {
                        // isChecked was set from the mark just above, so this background always
                        // follows the current mark.
                        binding.layoutRow.setBackgroundColor(
                            binding.root.context.resources.getColor(ColorIds.colorLavenderBlush)
                        )
                    } else {
                        binding.layoutRow.setBackgroundColor(
                            binding.root.context.resources.getColor(ColorIds.white)
                        )
                    }

                    // Red text when norikawari is "1"
                    if ("1" == product.norikawari) {
                        binding.jockeyText.apply {
                            setTextColor(
                                binding.root.context.resources.getColor(ColorIds.colorRed)
                            )
                        }
                    } else {
                        binding.jockeyText.apply {
                            setTextColor(
                                binding.root.context.resources.getColor(ColorIds.colorEmpress)
                            )
                        }
                    }


                    // The flag is read on each row bind and is not cleared here, so every active
                    // row bound while it is true replays the odds animation.
                    if (raceSharedPrefsDataSource.sharedPrefsApi.getBoolean("REQUEST_UPDATE_ODDS")) {
                        val anim = AnimationUtils.loadAnimation(
                            binding.root.context,
                            AnimRes.fade_in_odds
                        )

                        val fadeInOutAnimation = AnimationUtils.loadAnimation(
                            binding.root.context,
                            AnimRes.alpha_odds
                        )

                        // Tablets use 1100 ms for the odds fade-in and 1500 ms for the row fade;
                        // phones use 800 ms and 1200 ms.
                        if (binding.root.context.resources.getBoolean(BooleanResourceIds.isTablet)) {
                            anim.duration = 1100
                            fadeInOutAnimation.duration = 1500
                        } else {
                            anim.duration = 800
                            fadeInOutAnimation.duration = 1200
                        }

                        // The listener is attached only to the fade-in-out on itemView, not to
                        // the oddsText animation.
                        fadeInOutAnimation.setAnimationListener(OddsAnimationListener(binding, 1))

                        // The row and the odds text get separate animations, which
                        // onViewDetachedFromWindow clears when the row leaves the window.
                        binding.itemView.startAnimation(fadeInOutAnimation)
                        binding.oddsText.startAnimation(anim)
                    }

                    // A null, non-numeric, zero or negative value gives no drawable, as does any
                    // number outside the five ranks matched below.
                    val starRes = product.minarai?.toIntOrNull()
                    val drawable = binding.ivMinarai.context.run {
                       if (starRes != null && starRes > 0) {
                           when (starRes) {
                               RaceRank.FIRST.value -> {
                                   ContextCompat.getDrawable(
                                       this,
                                       DrawableIds.ic_minarai_border_star
                                   )
                               }
                               RaceRank.SECOND.value -> {
                                   ContextCompat.getDrawable(
                                       this,
                                       DrawableIds.ic_minarai_border_triangle
                                   )
                               }
                               RaceRank.THIRD.value -> {
                                   ContextCompat.getDrawable(
                                       this,
                                       DrawableIds.ic_minarai_filled_triangle
                                   )
                               }
                               RaceRank.FORTH.value -> {
                                   ContextCompat.getDrawable(
                                       this,
                                       DrawableIds.ic_minarai_filled_star
                                   )
                               }
                               RaceRank.NINTH.value -> {
                                   ContextCompat.getDrawable(
                                       this,
                                       DrawableIds.ic_minarai_border_rhombus
                                   )
                               }
                               else -> {
                                   null
                               }
                           }
                       } else null
                   }

                    // With a drawable, the view is passed to f_2.D0 before the image is set; with
                    // none, it is passed to f_2.G.
                    if (drawable != null) {
                        binding.ivMinarai.apply {
                            f_2.D0(this)
                            setImageDrawable(drawable)
                        }
                    } else {
                        f_2.G(binding.ivMinarai)
                    }
                }

                // Link
                binding.nameCheckBox.setOnClickListener(HorseLinkClickListener(this, product, 0))
                // Indices 0, 1 and 2 tell the shared link listener whether the name, the jockey or
                // the title was tapped.
                binding.jockeyText.setOnClickListener(HorseLinkClickListener(this, product, 1))
                (binding as HorseItemBinding).titleText.setOnClickListener(HorseLinkClickListener(this, product, 2))

                // Horse Mark show option
                binding.layoutMarkButton.setOnClickListener(HorseMarkClickListener(product, this, position, 0))
                // Index 0 is the whole mark button area and index 1 the mark icon inside it.
                binding.ivMark.setOnClickListener(HorseMarkClickListener(product, this, position, 1))


                // mark option
                binding.ivMarkOption0.setOnClickListener(MarkClickListener(this, binding, position, 0))
                // Indices 0 to 7 follow the option order 0, 1, 2, 3, 4, 5, 98, 99, so option 98
                // passes 6 and option 99 passes 7.
                binding.ivMarkOption1.setOnClickListener(MarkClickListener(this, binding, position, 1))
                binding.ivMarkOption2.setOnClickListener(MarkClickListener(this, binding, position, 2))
                binding.ivMarkOption3.setOnClickListener(MarkClickListener(this, binding, position, 3))
                binding.ivMarkOption4.setOnClickListener(MarkClickListener(this, binding, position, 4))
                binding.ivMarkOption5.setOnClickListener(MarkClickListener(this, binding, position, 5))
                binding.ivMarkOption98.setOnClickListener(MarkClickListener(this, binding, position, 6))
                binding.ivMarkOption99.setOnClickListener(MarkClickListener(this, binding, position, 7))
                binding.executePendingBindings()
            }
        }
    }

    /**
     * Only position 0 is a header; this matches the position 0 branch in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            ContentSection.HEADER.value
        } else {
            ContentSection.CONTENT.value
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = when (viewType) {
            ContentSection.HEADER.value -> {
                val layout = LayoutIds.rv_header_race_horse
                // Inflated without attaching to parent, since RecyclerView adds the item view
                // itself.
                val binding = DataBindingUtil.inflate<BaseRaceOddsBinding>(
                    inflater,
                    layout,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                ) as BaseRaceOddsBinding
                BindingViewHolder(binding)
            }
            else -> {
                val layout = LayoutIds.rv_item_race_horse
                val binding = DataBindingUtil.inflate<HorseCellView>(
                    inflater,
                    layout,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                ) as HorseCellView
                BindingViewHolder(binding)
            }
        }

        return itemView
    }

    // Stop the odds animations of rows leaving the window
    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder as BindingViewHolder

        // The header holder has no odds animations, so only horse rows are cleared.
        if (holder.binding is HorseCellView) {
            (holder.binding as HorseCellView).apply {
                itemView.clearAnimation()
                oddsText.clearAnimation()
            }
        }
        super.onViewDetachedFromWindow(holder)
    }

}
