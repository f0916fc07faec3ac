/*
 * Turns a tab chosen for a race into navigation: the race is read from the paging adapter at pos,
 * most tabs build a URL from a string resource filled with its raceId and pass it to the
 * fragment's openUrl, and the domestic race table instead asks MainActivity to open the race
 * footer. A syusai of "30" selects separate resources and a false second argument to openUrl in
 * the branches that test it.
 */
package solvoto

import app.pelsatra.RaceTab
import app.resources2.StringIds
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.modules.solvoto.SolvoToFragment

class RaceItemActionHandler(
    val fragment: SolvoToFragment
) {

    /**
     * レース選択アクション
     * @param type 選択したアクションタイプ
     * @param pos 対象レースの位置
     */
    fun handleAction(
        type: RaceTab,
        pos: Int
    ) {
        // pos indexes pageAdapter.items and must be in range. Every branch reads that race except
        // REFERENCE_VIDEO, which opens one fixed URL. Tabs not listed here do nothing.
        when (type) {
            // 直前情報タブ
            RaceTab.RACE_TABLE -> {
                // Only the exact string "30" takes the overseas path; any other value, including
                // null, goes to the domestic branch.
                if (fragment.pageAdapter.items[pos].syusai == "30") {
                    // 海外レースの時は海外遷移
                    fragment.openUrl(
                        String.format(
                            fragment.requireContext().getString(
                                StringIds.link_item_race_live_shutuba_abroad,
                                fragment.pageAdapter.items[pos].raceId
                            )
                        ),
                        false
                    )
                } else {
                    // 国内遷移
                    val race = fragment.pageAdapter.items[pos]
                    // When the fragment is attached to another activity, or to none, a domestic
                    // race-table tap has no effect.
                    if (fragment.activity is MainActivity) {
                        (fragment.activity as MainActivity).openRaceFooterWithDefaults(race.raceId)
                    }
                }
            }

            // 予想
            RaceTab.EXPECTED -> {
                // As in the newspaper tab, the overseas branch passes false to openUrl and the
                // domestic one passes true.
                if (fragment.pageAdapter.items[pos].syusai == "30") {
                    fragment.openUrl(
                        String.format(
                            fragment.requireContext().getString(
                                StringIds.link_menu_expected_syusai_30,
                                fragment.pageAdapter.items[pos].raceId
                            )
                        ),
                        false
                    )
                } else {
                    fragment.openUrl(
                        String.format(
                            fragment.requireContext().getString(
                                StringIds.link_menu_expected,
                                fragment.pageAdapter.items[pos].raceId
                            )
                        ),
                        true
                    )
                }
            }

            // 展開
            RaceTab.RESULT -> {
                // This tab uses the race's stored menu3Link as is, not a resource; when it is null
                // nothing opens.
                fragment.pageAdapter.items[pos].menu3Link?.let {
                    fragment.openUrl(it, true)
                }
            }

            // 競馬新聞
            RaceTab.HORSE_RACING_NEWSPAPER -> {
                if (fragment.pageAdapter.items[pos].syusai == "30") {
                    fragment.openUrl(
                        String.format(
                            fragment.requireContext().getString(
                                StringIds.link_menu_horse_racing_newspaper_syusai_30,
                                fragment.pageAdapter.items[pos].raceId
                            )
                        ),
                        false
                    )
                } else {
                    fragment.openUrl(
                        String.format(
                            fragment.requireContext().getString(
                                StringIds.link_menu_horse_racing_newspaper,
                                fragment.pageAdapter.items[pos].raceId
                            )
                        ),
                        true
                    )
                }
            }

            // 調教動画
            RaceTab.TRAINING_VIDEO -> {
                // This tab does not test syusai, so overseas and domestic races share one resource
                // and both pass true.
                fragment.openUrl(
                    String.format(
                        fragment.requireContext().getString(
                            StringIds.link_race_training_video,
                            fragment.pageAdapter.items[pos].raceId
                        )
                    ),
                    true
                )
            }

            // 参考動画
            RaceTab.REFERENCE_VIDEO -> {
                // The resource takes no race id, so every race opens the same address.
                fragment.openUrl(
                    fragment.requireContext().getString(
                        StringIds.link_race_reference_video
                    ), true
                )
            }

            else -> {}
        }
    }
}
