/*
 * Builds, once at class initialization, a static map from layout path strings to the matching ids
 * read from LayoutIds, so code that has a layout's path can find its id. The static block fills a
 * local HashMap with 104 entries and only then publishes it through the final field. Lookups
 * afterwards hash the path string to find the id.
 */
package app.resources2;

import java.util.HashMap;

public abstract class LayoutIdLookup {
    /**
     * Keys are Strings of the form layout/<name>_0 and values are the LayoutIds fields; the raw
     * type means callers must cast what get returns, and get on a path not listed returns null
     * rather than throwing.
     */
    public static final HashMap layoutIds;
    static {
        // Equals the number of puts below, 104, one per layout path.
        int size = 104;
        // Passing 104 as capacity does not avoid every resize: HashMap rounds it up to a table of
        // 128 buckets with a threshold of 0.75 × 128 = 96, so the 97th put doubles the table to
        // 256 once during filling.
        HashMap hashMap = new HashMap(size);
        // Each key is the layout name prefixed by layout/ and suffixed by _0, e.g. activity_home
        // becomes layout/activity_home_0; a lookup must build the key in exactly this form, since
        // a path without the _0 suffix finds nothing.
        hashMap.put("layout/activity_home_0", LayoutIds.activity_home);
        hashMap.put("layout/activity_main_0", LayoutIds.activity_main);
        hashMap.put("layout/activity_splash_0", LayoutIds.activity_splash);
        // Values are read from LayoutIds while this block runs, so the map stores what those
        // fields held at that moment; if a field changes later, the map keeps the earlier value.
        hashMap.put("layout/activity_video_player_0", LayoutIds.activity_video_player);
        hashMap.put("layout/body_data_analyis_0", LayoutIds.body_data_analyis);
        hashMap.put("layout/custom_menu_0", LayoutIds.custom_menu);
        hashMap.put("layout/dialog_tutorial_0", LayoutIds.dialog_tutorial);
        hashMap.put("layout/dialog_tutorial_race_menu_0", LayoutIds.dialog_tutorial_race_menu);
        hashMap.put("layout/fragment_common_webview_0", LayoutIds.fragment_common_webview);
        hashMap.put("layout/fragment_data_analysis_0", LayoutIds.fragment_data_analysis);
        hashMap.put("layout/fragment_date_bottom_sheet_0", LayoutIds.fragment_date_bottom_sheet);
        hashMap.put("layout/fragment_delete_account_success_0", LayoutIds.fragment_delete_account_success);
        hashMap.put("layout/fragment_guide_race_horse_info_0", LayoutIds.fragment_guide_race_horse_info);
        hashMap.put("layout/fragment_guide_race_list_0", LayoutIds.fragment_guide_race_list);
        hashMap.put("layout/fragment_held_of_week_0", LayoutIds.fragment_held_of_week);
        hashMap.put("layout/fragment_home_feed_0", LayoutIds.fragment_home_feed);
        hashMap.put("layout/fragment_home_nav_0", LayoutIds.fragment_home_nav);
        hashMap.put("layout/fragment_infor_premium_service_0", LayoutIds.fragment_infor_premium_service);
        hashMap.put("layout/fragment_internal_webview_0", LayoutIds.fragment_internal_webview);
        // Entries are not in strict alphabetical order (this one sits after
        // fragment_internal_webview), which is harmless because HashMap ignores insertion order
        // and finds each key by its hash.
        hashMap.put("layout/fragment_cymevo_info_bottom_sheet_0", LayoutIds.fragment_cymevo_info_bottom_sheet);
        hashMap.put("layout/fragment_lineage_0", LayoutIds.fragment_lineage);
        hashMap.put("layout/fragment_live_0", LayoutIds.fragment_live);
        hashMap.put("layout/fragment_live_tv_0", LayoutIds.fragment_live_tv);
        hashMap.put("layout/fragment_login_webview_0", LayoutIds.fragment_login_webview);
        hashMap.put("layout/fragment_main_race_list_0", LayoutIds.fragment_main_race_list);
        hashMap.put("layout/fragment_menu_0", LayoutIds.fragment_menu);
        hashMap.put("layout/fragment_my_valremex_0", LayoutIds.fragment_my_valremex);
        hashMap.put("layout/fragment_netkeiba_tv_0", LayoutIds.fragment_netkeiba_tv);
        hashMap.put("layout/fragment_notification_tutorial_0", LayoutIds.fragment_notification_tutorial);
        hashMap.put("layout/fragment_page_race_horse_mode_0", LayoutIds.fragment_page_race_horse_mode);
        hashMap.put("layout/fragment_pickup_video_0", LayoutIds.fragment_pickup_video);
        hashMap.put("layout/fragment_popup_dialog_bottom_sheet_0", LayoutIds.fragment_popup_dialog_bottom_sheet);
        hashMap.put("layout/fragment_popup_image_0", LayoutIds.fragment_popup_image);
        hashMap.put("layout/fragment_popup_like_0", LayoutIds.fragment_popup_like);
        hashMap.put("layout/fragment_premium_pop_up_0", LayoutIds.fragment_premium_pop_up);
        hashMap.put("layout/fragment_race_bottom_sheet_0", LayoutIds.fragment_race_bottom_sheet);
        hashMap.put("layout/fragment_race_feature_0", LayoutIds.fragment_race_feature);
        hashMap.put("layout/fragment_race_footer_0", LayoutIds.fragment_race_footer);
        hashMap.put("layout/fragment_race_horse_infor_menu_0", LayoutIds.fragment_race_horse_infor_menu);
        hashMap.put("layout/fragment_race_horse_mode_0", LayoutIds.fragment_race_horse_mode);
        hashMap.put("layout/fragment_race_horse_module_0", LayoutIds.fragment_race_horse_module);
        hashMap.put("layout/fragment_race_horse_table_0", LayoutIds.fragment_race_horse_table);
        hashMap.put("layout/fragment_race_list_0", LayoutIds.fragment_race_list);
        hashMap.put("layout/fragment_race_live_0", LayoutIds.fragment_race_live);
        hashMap.put("layout/fragment_race_local_0", LayoutIds.fragment_race_local);
        hashMap.put("layout/fragment_race_memo_0", LayoutIds.fragment_race_memo);
        hashMap.put("layout/fragment_race_table_0", LayoutIds.fragment_race_table);
        hashMap.put("layout/fragment_race_table_menu_bottom_sheet_0", LayoutIds.fragment_race_table_menu_bottom_sheet);
        hashMap.put("layout/fragment_race_top_0", LayoutIds.fragment_race_top);
        hashMap.put("layout/fragment_race_top_menu_bottom_sheet_0", LayoutIds.fragment_race_top_menu_bottom_sheet);
        hashMap.put("layout/fragment_race_week_0", LayoutIds.fragment_race_week);
        hashMap.put("layout/fragment_racetable_webview_0", LayoutIds.fragment_racetable_webview);
        hashMap.put("layout/fragment_slide_top_0", LayoutIds.fragment_slide_top);
        hashMap.put("layout/fragment_splash_nav_0", LayoutIds.fragment_splash_nav);
        hashMap.put("layout/fragment_stable_report_0", LayoutIds.fragment_stable_report);
        hashMap.put("layout/fragment_top_0", LayoutIds.fragment_top);
        hashMap.put("layout/fragment_topics_0", LayoutIds.fragment_topics);
        hashMap.put("layout/fragment_training_time_0", LayoutIds.fragment_training_time);
        hashMap.put("layout/fragment_tutorial_0", LayoutIds.fragment_tutorial);
        hashMap.put("layout/fragment_webview_0", LayoutIds.fragment_webview);
        hashMap.put("layout/header_data_analyis_0", LayoutIds.header_data_analyis);
        hashMap.put("layout/hot_race_horse_info_0", LayoutIds.hot_race_horse_info);
        hashMap.put("layout/item_dialog_user_free_0", LayoutIds.item_dialog_user_free);
        // Each entry's key and value use the same layout name, so a new entry copies that name
        // into both halves; a mismatch would map one path to another layout's id without any
        // error.
        hashMap.put("layout/item_dialog_user_free_lineage_id6_0", LayoutIds.item_dialog_user_free_lineage_id6);
        hashMap.put("layout/item_dialog_user_free_stable_report_id6_0", LayoutIds.item_dialog_user_free_stable_report_id6);
        hashMap.put("layout/item_dialog_user_free_training_0", LayoutIds.item_dialog_user_free_training);
        hashMap.put("layout/item_menu_0", LayoutIds.item_menu);
        hashMap.put("layout/item_page_race_0", LayoutIds.item_page_race);
        hashMap.put("layout/item_page_slide_top_0", LayoutIds.item_page_slide_top);
        hashMap.put("layout/item_race_0", LayoutIds.item_race);
        hashMap.put("layout/item_sub_menu_0", LayoutIds.item_sub_menu);
        hashMap.put("layout/item_tab_feature_0", LayoutIds.item_tab_feature);
        hashMap.put("layout/item_tab_list_race_0", LayoutIds.item_tab_list_race);
        hashMap.put("layout/item_tab_race_0", LayoutIds.item_tab_race);
        hashMap.put("layout/item_topic_0", LayoutIds.item_topic);
        hashMap.put("layout/item_tutorial_0", LayoutIds.item_tutorial);
        hashMap.put("layout/item_view_data_analysis_0", LayoutIds.item_view_data_analysis);
        hashMap.put("layout/last_item_data_analysis_0", LayoutIds.last_item_data_analysis);
        hashMap.put("layout/layout_back_and_close_white_0", LayoutIds.layout_back_and_close_white);
        // Every key in this block is distinct; put with a key already present would replace its
        // earlier value, so a duplicated path would keep only the later id.
        hashMap.put("layout/layout_footer_id5_0", LayoutIds.layout_footer_id5);
        hashMap.put("layout/layout_text_information_0", LayoutIds.layout_text_information);
        hashMap.put("layout/popup_sort_date_0", LayoutIds.popup_sort_date);
        hashMap.put("layout/popup_sort_race_track_0", LayoutIds.popup_sort_race_track);
        hashMap.put("layout/rv_content_training_time_0", LayoutIds.rv_content_training_time);
        hashMap.put("layout/rv_header_lineage_brother_0", LayoutIds.rv_header_lineage_brother);
        hashMap.put("layout/rv_header_race_horse_0", LayoutIds.rv_header_race_horse);
        hashMap.put("layout/rv_header_training_time_0", LayoutIds.rv_header_training_time);
        hashMap.put("layout/rv_item_announcement_0", LayoutIds.rv_item_announcement);
        hashMap.put("layout/rv_item_game_forecast_race_top_0", LayoutIds.rv_item_game_forecast_race_top);
        hashMap.put("layout/rv_item_held_of_week_0", LayoutIds.rv_item_held_of_week);
        hashMap.put("layout/rv_item_held_of_week_race_0", LayoutIds.rv_item_held_of_week_race);
        hashMap.put("layout/rv_item_information_race_top_0", LayoutIds.rv_item_information_race_top);
        hashMap.put("layout/rv_item_cymevo_info_0", LayoutIds.rv_item_cymevo_info);
        hashMap.put("layout/rv_item_lineage_brother_0", LayoutIds.rv_item_lineage_brother);
        hashMap.put("layout/rv_item_lineage_uncle_0", LayoutIds.rv_item_lineage_uncle);
        hashMap.put("layout/rv_item_load_more_0", LayoutIds.rv_item_load_more);
        hashMap.put("layout/rv_item_menu_0", LayoutIds.rv_item_menu);
        hashMap.put("layout/rv_item_post_0", LayoutIds.rv_item_post);
        hashMap.put("layout/rv_item_race_horse_0", LayoutIds.rv_item_race_horse);
        hashMap.put("layout/rv_item_race_live_0", LayoutIds.rv_item_race_live);
        hashMap.put("layout/rv_item_race_live_abroad_0", LayoutIds.rv_item_race_live_abroad);
        hashMap.put("layout/rv_item_race_menu_0", LayoutIds.rv_item_race_menu);
        hashMap.put("layout/rv_race_horse_basic_information_0", LayoutIds.rv_race_horse_basic_information);
        // Last entry; a new layout is added as another put before the assignment below, with size
        // raised so it still equals the number of puts.
        hashMap.put("layout/tool_bar_0", LayoutIds.tool_bar);
        // Assigned only after all 104 puts, and class initialization completes before other
        // threads can use the class, so readers see the full map; the field is final but the
        // HashMap itself is not read-only and put would still change it.
        layoutIds = hashMap;
    }
}
