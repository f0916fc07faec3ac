/*
 * Supplies ViewPager pages, one per virtual position, each showing a Race taken from items by
 * wrapping the position around the list. instantiateItem inflates a fresh item_page_race binding
 * and sizes its image from the screen width. It then attaches a RaceItemClickListener with a type
 * code from 0 to 7 to each of its eight buttons, binds the race, colours its grade label and fills
 * up to three ranking rows from either odds or result data. The two RaceItemActionHandler fields
 * are read only when a button is clicked, so they must be assigned before the first click.
 * destroyItem removes the root view that instantiateItem returned.
 */
package app.pelsatra

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import app.binding.AbstractRaceDetailBinding
import app.resources2.BooleanResourceIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.resources2.StringIds
import jp.co.welrefen.base.entity.Race
import kotlin.math.roundToInt
import solvoto.RaceItemActionHandler

class RacePagerAdapter(private val context: Context) : PagerAdapter() {

    /**
     * The races shown; a pager position p displays items[p % items.size].
     */
    val items = arrayListOf<Race>()

    /**
     * Both handlers are lateinit, so a click that arrives before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onSixButonItemRaceClickListener: RaceItemActionHandler
    lateinit var onBlockSolvoToClickListener: RaceItemActionHandler


    /**
     * Overwritten on every instantiateItem call, so once several pages are built it refers only to
     * the most recently created one.
     */
    private lateinit var itemPageRaceBinding: AbstractRaceDetailBinding

    /**
     * Pages are identified by their root view, which is cast to LinearLayout here and in
     * destroyItem, so the item_page_race root must be a LinearLayout or both casts throw
     * ClassCastException.
     */
    override fun isViewFromObject(view: View, o: Any): Boolean = view == o as LinearLayout

    /**
     * With 3 items the pager has 6000 positions; with no items it has 0, and no page is requested.
     */
    override fun getCount(): Int {
        // The items are repeated so that paging appears endless
        return items.size * 1000 * 2
    }

    /**
     * Returning POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged,
     * so all visible pages are rebuilt from the current items.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        itemPageRaceBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            LayoutIds.item_page_race,
            container,
            false
        )

        // The image height is a fixed fraction of the full screen width from the system display
        // metrics: a 1080-pixel phone width gives 1080 * 0.53333336, which rounds to 576, and a
        // 1280-pixel tablet width gives 1280 * 0.546875 = 700.
        itemPageRaceBinding.raceImage.layoutParams.height =
            if (context.resources.getBoolean(BooleanResourceIds.isTablet))
                (Resources.getSystem().displayMetrics.widthPixels * 0.546875f).roundToInt()
            else (Resources.getSystem().displayMetrics.widthPixels * 0.53333336f).roundToInt()

        // This guard keeps the modulo below from dividing by zero; with no items the page is still
        // added, but without listeners or data.
        if (items.size != 0) {
            // Maps the virtual position to a real index, e.g. position 1000 with 3 items gives
            // 1000 % 3 = 1; this index, not the position, is what each listener carries.
            val i = position % items.size
            // The last argument is the code that RaceItemClickListener.onClick switches on: 0 for
            // this button, then 1 to 7 for the buttons below in order.
            itemPageRaceBinding.blockCarouselButton.setOnClickListener(
                RaceItemClickListener(
                    this,
                    i,
                    0
                )
            )
            itemPageRaceBinding.oddsResultButton.setOnClickListener(
                RaceItemClickListener(
                    this,
                    i,
                    1
                )
            )
            itemPageRaceBinding.raceTableButton.setOnClickListener(
                RaceItemClickListener(
                    this,
                    i,
                    2
                )
            )
            itemPageRaceBinding.expectedButton.setOnClickListener(
                RaceItemClickListener(
                    this,
                    i,
                    3
                )
            )
            itemPageRaceBinding.resultButton.setOnClickListener(
                RaceItemClickListener(
                    this,
                    i,
                    4
                )
            )
            itemPageRaceBinding.newspaperButton.setOnClickListener(
                RaceItemClickListener(
                    this,
                    i,
                    5
                )
            )
            itemPageRaceBinding.trainingVideoButton.setOnClickListener(
                RaceItemClickListener(
                    this,
                    i,
                    6
                )
            )
            itemPageRaceBinding.referenceVideoButton.setOnClickListener(
                RaceItemClickListener(
                    this,
                    i,
                    7
                )
            )

            val itemRace: Race = items.get(i)

            itemPageRaceBinding.setRace(itemRace)

            // A and F share blue, B and G red, C and H green, D uses buttercup, and any other
            // gradeCd, including null, falls back to gray.
            if (itemRace.gradeCd == GradeLabel.A.nameType) {
                itemPageRaceBinding.gradeLabel.setBackgroundResource(DrawableIds.bg_grace_blue)
            } else if (itemRace.gradeCd == GradeLabel.B.nameType) {
                itemPageRaceBinding.gradeLabel.setBackgroundResource(DrawableIds.bg_grace_red)
            } else if (itemRace.gradeCd == GradeLabel.C.nameType) {
                itemPageRaceBinding.gradeLabel.setBackgroundResource(DrawableIds.bg_grace_green)
            } else if (itemRace.gradeCd == GradeLabel.D.nameType) {
                itemPageRaceBinding.gradeLabel.setBackgroundResource(DrawableIds.background_buttercup)
            } else if (itemRace.gradeCd == GradeLabel.F.nameType) {
                itemPageRaceBinding.gradeLabel.setBackgroundResource(DrawableIds.bg_grace_blue)
            } else if (itemRace.gradeCd == GradeLabel.G.nameType) {
                itemPageRaceBinding.gradeLabel.setBackgroundResource(DrawableIds.bg_grace_red)
            } else if (itemRace.gradeCd == GradeLabel.H.nameType) {
                itemPageRaceBinding.gradeLabel.setBackgroundResource(DrawableIds.bg_grace_green)
            } else {
                itemPageRaceBinding.gradeLabel.setBackgroundResource(DrawableIds.bg_grace_gray)
            }

            // Compares the raw string, so only exactly "50" shows finishing results; null, "60" or
            // any other value shows odds, whereas RaceItemClickListener compares state numerically
            // with >= 50.
            if(itemRace.state != "50") {
                val oddsData = itemRace.oddsData
                if (oddsData != null &&
                    !oddsData.isNullOrEmpty()
                ) {
                    // One row is filled per available entry, up to three; rows beyond the list's
                    // size keep whatever the freshly inflated layout holds.
                    if (oddsData.size > 0) {
                        itemPageRaceBinding.firstRankText.text =
                            "${oddsData[0].ninki}${context.getString(StringIds.ninki)}"
                        itemPageRaceBinding.firstHorseNameText.text = oddsData[0].horse_name
                        itemPageRaceBinding.firstOddsText.text =
                            "${oddsData[0].odds}${context.getString(StringIds.odds)}"
                    }

                    if (oddsData.size > 1) {
                        itemPageRaceBinding.secondRankText.text =
                            "${oddsData[1].ninki}${context.getString(StringIds.ninki)}"
                        itemPageRaceBinding.secondHorseNameText.text = oddsData[1].horse_name
                        itemPageRaceBinding.secondOddsText.text =
                            "${oddsData[1].odds}${context.getString(StringIds.odds)}"
                    }

                    if (oddsData.size > 2) {
                        itemPageRaceBinding.thirdRankText.text =
                            "${oddsData[2].ninki}${context.getString(StringIds.ninki)}"
                        itemPageRaceBinding.thirdHorseNameText.text = oddsData[2].horse_name
                        itemPageRaceBinding.thirdOddsText.text =
                            "${oddsData[2].odds}${context.getString(StringIds.odds)}"
                    }
                }
            } else {
                // In the result rows the third text field shows chakusa instead of odds, and the
                // rank text joins jyuni with the favourite string rather than the ninki string.
                val result = itemRace.result
                if (result != null &&
                    !result.isNullOrEmpty()
                ) {
                    if (result.size > 0) {
                        itemPageRaceBinding.firstRankText.text =
                            "${result[0].jyuni}${context.getString(StringIds.favourite)}"
                        itemPageRaceBinding.firstHorseNameText.text = result[0].horse_name
                        itemPageRaceBinding.firstOddsText.text = result[0].chakusa
                    }

                    if (result.size > 1) {
                        itemPageRaceBinding.secondRankText.text =
                            "${result[1].jyuni}${context.getString(StringIds.favourite)}"
                        itemPageRaceBinding.secondHorseNameText.text = result[1].horse_name
                        itemPageRaceBinding.secondOddsText.text = result[1].chakusa
                    }

                    if (result.size > 2) {
                        itemPageRaceBinding.thirdRankText.text =
                            "${result[2].jyuni}${context.getString(StringIds.favourite)}"
                        itemPageRaceBinding.thirdHorseNameText.text = result[2].horse_name
                        itemPageRaceBinding.thirdOddsText.text = result[2].chakusa
                    }
                }
            }
        }

        // The page adds its own root to the container and returns it, which is the object later
        // passed to isViewFromObject and destroyItem.
        container.addView(itemPageRaceBinding.root)

        return itemPageRaceBinding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        val view = `object` as LinearLayout
        container.removeView(view)
    }
}
