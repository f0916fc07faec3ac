/*
 * Routes a tap on a list row or slide to that row's action, choosing the action by the integer
 * kind given at construction. The target is the adapter or view holder that owns the row, and the
 * payload is the row's data. Each branch casts both to the types its kind expects and reaches the
 * hosting fragment or handler through them. It then either calls a handler method or asks
 * MainActivity to open a URL, a race list or a race footer. Any kind outside 0 to 8 is handled by
 * the topic adapter.
 */
package app.announcement

import android.view.View
import app.resources2.StringIds
import slidepager.HeadlineViewHolder
import app.ui.adapter.ListItemAdapter
import app.ui.adapter.OtherDateRowHandler
import app.ui.adapter.OtherJyoRowHandler
import jp.co.welrefen.base.entity.AnnouncementDetailt
import jp.co.welrefen.base.entity.HeadlineDetail
import jp.co.welrefen.base.entity.Cymevo
import jp.co.welrefen.base.entity.OtherDateItem
import jp.co.welrefen.base.entity.OtherJyoItem
import jp.co.welrefen.base.entity.RaceLive
import jp.co.welrefen.base.entity.RaceResult
import jp.co.welrefen.base.entity.Topic
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.main.fragment.homefeed.tab.lorrelor.LorreLorFragment
import jp.co.welrefen.netkeiba.ui.modules.heldofweek.HeldOfWeekFragment
import jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveFragment
import jp.co.welrefen.netkeiba.ui.modules.slidetop.SlideTopFragment
import galnovel.ui.GalnoVelAdapter
import quarerel.RaceHeldAdapter
import topics.TopicAdapter

/**
 * Bound to one row; kind, target and payload must agree, because every branch casts them with as
 * and a mismatch throws ClassCastException when the row is tapped.
 */
class ItemClickListener(
        val kind: Int,
        val target: Any?,
        val payload: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val adapter = target as AnnouncementAdapter
                val annotation = payload as AnnouncementDetailt
                val listener = adapter.listener as LorreLorFragment
                val url = annotation.url
                // The is-check is false when the fragment has no activity, so a tap on a detached
                // fragment, or on an announcement whose url is null, does nothing.
                if (url != null && listener.activity is MainActivity) {
                    (listener.activity as MainActivity?)!!.openUrl(url)
                }
            }
            1 -> {
                val adapter = target as GalnoVelAdapter
                val raceResult = payload as RaceResult
                // The same as the row's own tap in GalnoVelAdapter: the adapter's listener
                // (GalnoVelPageFragment) opens the tapped race.
                adapter.listener.onItemClicked(raceResult)
            }
            // Kinds 2 and 3 share ListItemAdapter and differ only in payload type and in the
            // handler type the adapter's listener is cast to.
            2 -> {
                val listItemAdapter = target as ListItemAdapter
                val rowItem = payload as OtherDateItem
                val listener = listItemAdapter.listener as OtherDateRowHandler
                listener.onDateSelected(rowItem)
            }
            3 -> {
                val listItemAdapter = target as ListItemAdapter
                val rowItem = payload as OtherJyoItem
                val listener = listItemAdapter.listener as OtherJyoRowHandler
                listener.onOtherJyoSelected(rowItem)
            }
            // A null cymevoId or a fragment not attached to MainActivity makes this tap do
            // nothing.
            4 -> {
                val raceHeldAdapter = target as RaceHeldAdapter
                val cymevo = payload as Cymevo
                val listener = raceHeldAdapter.itemListener as HeldOfWeekFragment
                // Only cymevoId is passed. The other two arguments are always empty strings.
                if (cymevo.cymevoId != null && listener.activity is MainActivity) {
                    (listener.activity as MainActivity?)!!.openRaceList(
                        "",
                        cymevo.cymevoId.toString(), ""
                    )
                }
            }
            // Builds an overseas race page URL from raceId, with flashState choosing the string:
            // '1' and '2' both use link_item_race_live_shutuba_abroad, '3' uses
            // link_item_race_live_race_flash_abroad and '4' uses
            // link_item_race_live_race_result_abroad.
            5 -> {
                val listItemAdapter = target as ListItemAdapter
                val item = payload as RaceLive
                val listener = listItemAdapter.listener as RaceLiveFragment
                if (item.raceId != null && item.flashState != null && listener.activity is MainActivity) {
                    val flashState = item.flashState
                    var url = ""
                    // Any other flashState leaves url as an empty string, and openUrl below is
                    // still called with it.
                    when (flashState) {
                        "1" -> url = listener.requireContext().getString(
                            StringIds.link_item_race_live_shutuba_abroad,
                            item.raceId
                        )
                        "2" -> url = listener.requireContext().getString(
                            StringIds.link_item_race_live_shutuba_abroad,
                            item.raceId
                        )
                        "3" -> url = listener.requireContext().getString(
                            StringIds.link_item_race_live_race_flash_abroad,
                            item.raceId
                        )
                        "4" -> url = listener.requireContext().getString(
                            StringIds.link_item_race_live_race_result_abroad,
                            item.raceId
                        )
                    }
                    (listener.activity as MainActivity).openUrl(url)
                }
            }
            // Uses the same RaceLive row as kind 5, but isNar splits the outcome: when it is true
            // every state goes through openUrl, and otherwise states '1' and '2' open the race
            // footer instead of a URL.
            6 -> {
                val listItemAdapter = target as ListItemAdapter
                val item = payload as RaceLive
                val listener = listItemAdapter.listener as RaceLiveFragment
                if (item.raceId != null && item.flashState != null && listener.activity is MainActivity) {

                    val isNar = item.isNar
                    val raceId =  item.raceId
                    val flashState = item.flashState

                    var url = ""
                    // Here '1' and '2' map to link_item_race_live_shutuba, and '3' and '4' both
                    // map to link_item_race_live_race_result; other states keep url empty.
                    if (isNar) {
                        when (flashState) {
                            "1" -> url = listener.requireContext().getString(
                                StringIds.link_item_race_live_shutuba,
                                item.raceId
                            )
                            "2" -> url = listener.requireContext().getString(
                                StringIds.link_item_race_live_shutuba,
                                item.raceId
                            )
                            "3" -> url = listener.requireContext().getString(
                                StringIds.link_item_race_live_race_result,
                                item.raceId
                            )
                            "4" -> url = listener.requireContext().getString(
                                StringIds.link_item_race_live_race_result,
                                item.raceId
                            )
                        }
                        (listener.activity as MainActivity).openUrl(url)

                    } else {
                        // States '1' and '2' skip URL building and pass raceId to
                        // openRaceFooterWithDefaults; any state other than '1' to '4' calls
                        // openUrl with an empty string.
                        when (flashState) {
                            "1" -> (listener.activity as MainActivity).openRaceFooterWithDefaults(
                                raceId,
                            )
                            "2" -> (listener.activity as MainActivity).openRaceFooterWithDefaults(
                                raceId,
                            )
                            "3" -> {
                                url = listener.requireContext().getString(
                                    StringIds.link_item_race_live_race_flash,
                                    item.raceId
                                )
                                (listener.activity as MainActivity).openUrl(url)
                            }
                            "4" -> {
                                // State '4' formats raceId into link_menu_result_refund, not into
                                // a race_live string as every other branch does.
                                url = listener.requireContext().getString(
                                    StringIds.link_menu_result_refund,
                                    item.raceId
                                )
                                (listener.activity as MainActivity).openUrl(url)
                            }
                            else -> (listener.activity as MainActivity).openUrl("")
                        }
                    }
                }
            }
            // Kind 7 handles the same adapter and payload types as kind 0, but the tap comes from
            // a slide hosted by SlideTopFragment, so the listener is cast to that type.
            7 -> {
                val adapter = target as AnnouncementAdapter
                val item = payload as AnnouncementDetailt
                val listener = adapter.listener as SlideTopFragment
                if (item.url != null && listener.activity is MainActivity) {
                    (listener.activity as MainActivity).openUrl(item.url!!)
                }
            }
            8 -> {
                val holder = target as HeadlineViewHolder
                val headlineDetail = payload as HeadlineDetail
                val fragment = holder.fragment as SlideTopFragment
                // A tap while auto slide is on does nothing. When it is off, the tap opens the
                // headline if url and activity allow, then turns auto slide back on.
                if (!fragment.autoSlideEnabled) {
                    if (headlineDetail.url != null && fragment.activity is MainActivity) {
                        (fragment.activity as MainActivity).openUrl(
                            headlineDetail.url!!
                        )
                    }
                    // Re-enabled even when nothing was opened, so further taps are ignored until
                    // something turns auto slide off again.
                    fragment.autoSlideEnabled = true
                }
            }
            else -> {
                // Any kind outside 0 to 8, negative ones included, is treated as a topic tap and
                // passed to TopicAdapter.onItemClick.
                val adapter = target as TopicAdapter
                val item = payload as Topic
                adapter.onItemClick(item)
            }
        }
    }
}
