/*
 * Turns an inflated layout root and its Android layout resource id into the ViewDataBinding
 * subclass paired with that layout, answering the androidx data binding runtime through
 * DataBinderMapper overrides. A static SparseIntArray maps 104 resource ids to local indices 1 to
 * 104. getDataBinder resolves the index, requires the root's tag to equal that layout's
 * "layout/<name>_0" string and constructs the binding; a null or mismatched tag throws, and an id
 * absent from the table returns null. The View[] overload builds only the last_item_data_analysis
 * binding. Tag and binding-variable reverse lookups go to LayoutIdLookup and BindingVariables, and
 * collectDependencies supplies two more mappers.
 */
package jp.co.welrefen.netkeiba;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import util.StringUtils;

import app.resources2.BindingVariables;
import app.resources2.LayoutIdLookup;
import app.resources2.LayoutIds;

import app.binding.QuestionItemBinding;
import app.binding.FragmentMyValremexBinding;
import app.binding.FrameContainerBinding;
import app.binding.BrotherInfoBinding;
import app.binding.ContainerBinding;
import app.binding.GalnoVelStableReportBinding;
import app.binding.RaceDetailBinding;
import app.binding.PremiumServiceBinding;
import app.binding.HeldRaceBinding;
import app.binding.NetkeibaTvBinding;
import app.binding.RaceTableBinding;
import app.binding.BrotherBinding;
import app.binding.TopViewBinding;
import app.binding.HeadlineDetailBinding2;
import app.binding.OtherDateItemBinding2;
import app.binding.ImageBinding;
import app.binding.MainActivityBindingImpl;
import app.binding.HomeFeedBindingImpl;
import app.binding.PermissionDialogBinding;
import app.binding.RaceMeetingBinding;
import app.binding.TopicsBinding;
import app.binding.RaceDetailBindingImpl;
import app.binding.OtherJyoItemBinding;
import app.binding.MenuBinding;
import app.binding.WebViewPreloadBinding;
import app.binding.LoginRegisterBinding;
import app.binding.GalnoVelModeBinding;
import app.binding.RaceLiveBinding2;
import app.binding.PostBinding;
import app.binding.PickupVideoBinding;
import app.binding.RaceTrainingGuideBinding;
import app.binding.SubMenuItemBindingImpl;
import app.binding.ContentTrainingItemBinding;
import app.binding.VideoPlayerBindingImpl;
import app.binding.PremiumServiceBindingImpl;
import app.binding.GalnoVelModeBindingImpl;
import app.binding.HorseItemBinding;
import app.binding.FloatingWebViewBindingImpl;
import app.binding.TutorialBindingImpl;
import app.binding.RaceItemBindingImpl;
import app.binding.LinearLayoutBindingImpl;
import app.binding.InternalWebviewBindingImpl;
import app.binding.BottomSheetBindingImpl;
import app.binding.RaceLiveTextBindingImpl;
import app.binding.ImageCloseBindingImpl;
import app.binding.WebviewBindingImpl;
import app.binding.RaceResultHeaderBindingImpl;
import app.binding.RaceOddsBinding;
import app.binding.RaceMenuGridBindingImpl;
import app.binding.NewsListBindingImpl;
import app.binding.RaceDetailBindingImpl2;
import app.binding.RaceLiveBinding5;
import app.binding.WebViewDialogBindingImpl;
import app.binding.BettingItemBindingImpl;
import app.binding.CymevoItemBindingImpl;
import app.binding.ResultTrainingBindingImpl;
import app.binding.RaceMenuItemBindingImpl;
import app.binding.ErrorDialogBindingImpl;
import app.binding.PedigreeLineageBindingImpl;
import app.binding.HomeMenuBinding;
import app.binding.TutorialBinding2;
import app.binding.InternalWebviewBinding;
import app.binding.RaceHeaderBinding;
import app.binding.TopicBinding;
import app.binding.AnnouncementInfoBinding;
import app.binding.HorseRaceItemBindingImpl;
import app.binding.CommonWebViewBinding;
import app.binding.LiveBinding;
import app.binding.LorreLorBinding;
import app.binding.ForecastItemBinding;
import app.binding.ToolbarBinding;
import app.binding.WebViewBinding;
import app.binding.RaceListBinding;
import app.binding.TitleImageBinding;
import app.binding.TutorialItemBinding;
import app.binding.LiveTvBinding;
import app.binding.RaceDetailBinding3;
import app.binding.CymevoListItemBinding;
import app.binding.RaceDataAnalysisBinding3;
import app.binding.SolvoToBinding;
import app.binding.PremiumServiceBinding2;
import app.binding.DataListItemBinding;
import app.binding.CommonWebViewBindingImpl;
import app.binding.ObdeMexBindingImpl;
import app.binding.CymevoInfoBinding;
import app.binding.MenuTitleBinding;
import app.binding.PelsaTraBinding;
import app.binding.RaceTableWebviewBinding;
import app.binding.UnionTitleBinding;
import app.binding.RaceItemBinding3;
import app.binding.RaceListScreenBinding;
import app.binding.RelativeContentBinding;
import app.binding.RvItemInformationLorreLorBinding;
import app.binding.WebViewScreenBinding;
import app.binding.SlideTopBinding;
import app.binding.UserFreeDialogBinding;
import app.binding.HeaderBarBinding;
import app.binding.MainMenuFragmentBindingImpl;
import app.binding.GalnoVelModeBindingImpl2;
import app.binding.ItemInfoBinding;
import app.binding.CalnoRelHorseBinding;
import app.binding.ConstraintLayoutBinding;
import app.binding.ItemMenuBinding;
import app.binding.MainFooterBinding;
import app.binding.RaceDataAnalysisBinding2;

import java.util.ArrayList;
import java.util.List;

/**
 * All five overriding methods are final, so a subclass cannot change how ids, tags and bindings
 * are paired. The only state is the static layoutIds table, which the static block fills once at
 * class initialisation and both getDataBinder overloads read.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1, never 0. SparseIntArray.get returns 0 for a key that was never put,
   * and getDataBinder reads 0 as "not in this table" through its > 0 checks. A real layout given
   * index 0 could never be reached.
   */
  private static final int LAYOUT_ACTIVITYHOME = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYVIDEOPLAYER = 4;

  /**
   * The spelling body_data_analyis is used as it stands in the LayoutIds field, the tag literal
   * and the error message. Renaming the layout resource means changing all three together, or the
   * put no longer compiles, or the tag no longer matches.
   */
  private static final int LAYOUT_BODYDATAANALYIS = 5;

  private static final int LAYOUT_CUSTOMMENU = 6;

  private static final int LAYOUT_DIALOGTUTORIAL = 7;

  private static final int LAYOUT_DIALOGTUTORIALRACEMENU = 8;

  private static final int LAYOUT_FRAGMENTCOMMONWEBVIEW = 9;

  private static final int LAYOUT_FRAGMENTDATAANALYSIS = 10;

  private static final int LAYOUT_FRAGMENTDATEBOTTOMSHEET = 11;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNTSUCCESS = 12;

  private static final int LAYOUT_FRAGMENTGUIDERACEHORSEINFO = 13;

  private static final int LAYOUT_FRAGMENTGUIDERACELIST = 14;

  private static final int LAYOUT_FRAGMENTHELDOFWEEK = 15;

  private static final int LAYOUT_FRAGMENTHOMEFEED = 16;

  private static final int LAYOUT_FRAGMENTHOMENAV = 17;

  private static final int LAYOUT_FRAGMENTINFORPREMIUMSERVICE = 18;

  private static final int LAYOUT_FRAGMENTINTERNALWEBVIEW = 19;

  /**
   * Index 20 is registered for LayoutIds.fragment_cymevo_info_bottom_sheet, and its case checks
   * the tag layout/fragment_cymevo_info_bottom_sheet_0. The constant's own spelling appears in no
   * resource id and no tag, so search by the index value or the layout name, not by this
   * constant's name.
   */
  private static final int LAYOUT_FRAGMENTKAISAIINFOBOTTOMSHEET = 20;

  private static final int LAYOUT_FRAGMENTLINEAGE = 21;

  private static final int LAYOUT_FRAGMENTLIVE = 22;

  private static final int LAYOUT_FRAGMENTLIVETV = 23;

  private static final int LAYOUT_FRAGMENTLOGINWEBVIEW = 24;

  private static final int LAYOUT_FRAGMENTMAINRACELIST = 25;

  private static final int LAYOUT_FRAGMENTMENU = 26;

  /**
   * Index 27 is keyed by LayoutIds.fragment_my_valremex and matched against the tag
   * layout/fragment_my_valremex_0. As with index 20, the constant's name does not appear in any
   * tag.
   */
  private static final int LAYOUT_FRAGMENTMYSHUUSHI = 27;

  private static final int LAYOUT_FRAGMENTNETKEIBATV = 28;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONTUTORIAL = 29;

  private static final int LAYOUT_FRAGMENTPAGERACEHORSEMODE = 30;

  private static final int LAYOUT_FRAGMENTPICKUPVIDEO = 31;

  private static final int LAYOUT_FRAGMENTPOPUPDIALOGBOTTOMSHEET = 32;

  private static final int LAYOUT_FRAGMENTPOPUPIMAGE = 33;

  private static final int LAYOUT_FRAGMENTPOPUPLIKE = 34;

  private static final int LAYOUT_FRAGMENTPREMIUMPOPUP = 35;

  private static final int LAYOUT_FRAGMENTRACEBOTTOMSHEET = 36;

  private static final int LAYOUT_FRAGMENTRACEFEATURE = 37;

  private static final int LAYOUT_FRAGMENTRACEFOOTER = 38;

  private static final int LAYOUT_FRAGMENTRACEHORSEINFORMENU = 39;

  private static final int LAYOUT_FRAGMENTRACEHORSEMODE = 40;

  private static final int LAYOUT_FRAGMENTRACEHORSEMODULE = 41;

  private static final int LAYOUT_FRAGMENTRACEHORSETABLE = 42;

  /**
   * 43 is the highest index the first switch in getDataBinder handles. Every case from 1 to 43
   * returns or throws, so these indices never reach the second block.
   */
  private static final int LAYOUT_FRAGMENTRACELIST = 43;

  /**
   * 44 is the lowest index handled only by the second switch. For this index the first switch
   * matches no case and control falls through to the repeated block after it.
   */
  private static final int LAYOUT_FRAGMENTRACELIVE = 44;

  private static final int LAYOUT_FRAGMENTRACELOCAL = 45;

  private static final int LAYOUT_FRAGMENTRACEMEMO = 46;

  private static final int LAYOUT_FRAGMENTRACETABLE = 47;

  private static final int LAYOUT_FRAGMENTRACETABLEMENUBOTTOMSHEET = 48;

  private static final int LAYOUT_FRAGMENTRACETOP = 49;

  private static final int LAYOUT_FRAGMENTRACETOPMENUBOTTOMSHEET = 50;

  private static final int LAYOUT_FRAGMENTRACEWEEK = 51;

  /**
   * Indices need only be unique and positive. fragment_racetable_webview (52) and
   * fragment_race_table (47) are separate layouts with separate entries, told apart only by the
   * underscore in their resource names and tag literals.
   */
  private static final int LAYOUT_FRAGMENTRACETABLEWEBVIEW = 52;

  private static final int LAYOUT_FRAGMENTSLIDETOP = 53;

  private static final int LAYOUT_FRAGMENTSPLASHNAV = 54;

  private static final int LAYOUT_FRAGMENTSTABLEREPORT = 55;

  private static final int LAYOUT_FRAGMENTTOP = 56;

  private static final int LAYOUT_FRAGMENTTOPICS = 57;

  private static final int LAYOUT_FRAGMENTTRAININGTIME = 58;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 59;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 60;

  private static final int LAYOUT_HEADERDATAANALYIS = 61;

  private static final int LAYOUT_HOTRACEHORSEINFO = 62;

  private static final int LAYOUT_ITEMDIALOGUSERFREE = 63;

  private static final int LAYOUT_ITEMDIALOGUSERFREELINEAGEID6 = 64;

  private static final int LAYOUT_ITEMDIALOGUSERFREESTABLEREPORTID6 = 65;

  private static final int LAYOUT_ITEMDIALOGUSERFREETRAINING = 66;

  private static final int LAYOUT_ITEMMENU = 67;

  private static final int LAYOUT_ITEMPAGERACE = 68;

  private static final int LAYOUT_ITEMPAGESLIDETOP = 69;

  private static final int LAYOUT_ITEMRACE = 70;

  private static final int LAYOUT_ITEMSUBMENU = 71;

  private static final int LAYOUT_ITEMTABFEATURE = 72;

  private static final int LAYOUT_ITEMTABLISTRACE = 73;

  private static final int LAYOUT_ITEMTABRACE = 74;

  private static final int LAYOUT_ITEMTOPIC = 75;

  private static final int LAYOUT_ITEMTUTORIAL = 76;

  private static final int LAYOUT_ITEMVIEWDATAANALYSIS = 77;

  /**
   * Index 78 is the only one with a case in both getDataBinder overloads. The single-view path
   * wraps the view in a one-element array, so RaceItemBinding3 is always built through its
   * (component, View[]) constructor.
   */
  private static final int LAYOUT_LASTITEMDATAANALYSIS = 78;

  private static final int LAYOUT_LAYOUTBACKANDCLOSEWHITE = 79;

  private static final int LAYOUT_LAYOUTFOOTERID5 = 80;

  private static final int LAYOUT_LAYOUTTEXTINFORMATION = 81;

  private static final int LAYOUT_POPUPSORTDATE = 82;

  private static final int LAYOUT_POPUPSORTRACETRACK = 83;

  private static final int LAYOUT_RVCONTENTTRAININGTIME = 84;

  private static final int LAYOUT_RVHEADERLINEAGEBROTHER = 85;

  private static final int LAYOUT_RVHEADERRACEHORSE = 86;

  private static final int LAYOUT_RVHEADERTRAININGTIME = 87;

  private static final int LAYOUT_RVITEMANNOUNCEMENT = 88;

  private static final int LAYOUT_RVITEMGAMEFORECASTRACETOP = 89;

  private static final int LAYOUT_RVITEMHELDOFWEEK = 90;

  private static final int LAYOUT_RVITEMHELDOFWEEKRACE = 91;

  private static final int LAYOUT_RVITEMINFORMATIONRACETOP = 92;

  /**
   * Index 93 is keyed by rv_item_cymevo_info and is matched against the tag
   * layout/rv_item_cymevo_info_0, whatever the constant is called.
   */
  private static final int LAYOUT_RVITEMKAISAIINFO = 93;

  private static final int LAYOUT_RVITEMLINEAGEBROTHER = 94;

  private static final int LAYOUT_RVITEMLINEAGEUNCLE = 95;

  private static final int LAYOUT_RVITEMLOADMORE = 96;

  private static final int LAYOUT_RVITEMMENU = 97;

  private static final int LAYOUT_RVITEMPOST = 98;

  private static final int LAYOUT_RVITEMRACEHORSE = 99;

  private static final int LAYOUT_RVITEMRACELIVE = 100;

  private static final int LAYOUT_RVITEMRACELIVEABROAD = 101;

  private static final int LAYOUT_RVITEMRACEMENU = 102;

  private static final int LAYOUT_RVRACEHORSEBASICINFORMATION = 103;

  /**
   * 104 is both the highest index and the number of entries. It matches the capacity given to the
   * SparseIntArray below, so adding a layout means a new constant, a new put and a new case, and
   * ideally a larger capacity.
   */
  private static final int LAYOUT_TOOLBAR = 104;

  // Maps layout resource ids to the local layout indices used below.
  public static final SparseIntArray layoutIds = new SparseIntArray(104);

  static {
    // Each put pairs a LayoutIds resource id with one index. If two resource ids held the same
    // value, the later put would overwrite the earlier one. A layout whose put is absent gets 0
    // from get and makes getDataBinder return null, even if its case exists.
    layoutIds.put(LayoutIds.activity_home, LAYOUT_ACTIVITYHOME);
    layoutIds.put(LayoutIds.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(LayoutIds.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(LayoutIds.activity_video_player, LAYOUT_ACTIVITYVIDEOPLAYER);
    layoutIds.put(LayoutIds.body_data_analyis, LAYOUT_BODYDATAANALYIS);
    layoutIds.put(LayoutIds.custom_menu, LAYOUT_CUSTOMMENU);
    layoutIds.put(LayoutIds.dialog_tutorial, LAYOUT_DIALOGTUTORIAL);
    layoutIds.put(LayoutIds.dialog_tutorial_race_menu, LAYOUT_DIALOGTUTORIALRACEMENU);
    layoutIds.put(LayoutIds.fragment_common_webview, LAYOUT_FRAGMENTCOMMONWEBVIEW);
    layoutIds.put(LayoutIds.fragment_data_analysis, LAYOUT_FRAGMENTDATAANALYSIS);
    layoutIds.put(LayoutIds.fragment_date_bottom_sheet, LAYOUT_FRAGMENTDATEBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_delete_account_success, LAYOUT_FRAGMENTDELETEACCOUNTSUCCESS);
    layoutIds.put(LayoutIds.fragment_guide_race_horse_info, LAYOUT_FRAGMENTGUIDERACEHORSEINFO);
    layoutIds.put(LayoutIds.fragment_guide_race_list, LAYOUT_FRAGMENTGUIDERACELIST);
    layoutIds.put(LayoutIds.fragment_held_of_week, LAYOUT_FRAGMENTHELDOFWEEK);
    layoutIds.put(LayoutIds.fragment_home_feed, LAYOUT_FRAGMENTHOMEFEED);
    layoutIds.put(LayoutIds.fragment_home_nav, LAYOUT_FRAGMENTHOMENAV);
    layoutIds.put(LayoutIds.fragment_infor_premium_service, LAYOUT_FRAGMENTINFORPREMIUMSERVICE);
    layoutIds.put(LayoutIds.fragment_internal_webview, LAYOUT_FRAGMENTINTERNALWEBVIEW);
    // This line links the cymevo resource to index 20; the case at that index checks the cymevo
    // tag, so the two stay consistent under that constant.
    layoutIds.put(LayoutIds.fragment_cymevo_info_bottom_sheet, LAYOUT_FRAGMENTKAISAIINFOBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_lineage, LAYOUT_FRAGMENTLINEAGE);
    layoutIds.put(LayoutIds.fragment_live, LAYOUT_FRAGMENTLIVE);
    layoutIds.put(LayoutIds.fragment_live_tv, LAYOUT_FRAGMENTLIVETV);
    layoutIds.put(LayoutIds.fragment_login_webview, LAYOUT_FRAGMENTLOGINWEBVIEW);
    layoutIds.put(LayoutIds.fragment_main_race_list, LAYOUT_FRAGMENTMAINRACELIST);
    layoutIds.put(LayoutIds.fragment_menu, LAYOUT_FRAGMENTMENU);
    layoutIds.put(LayoutIds.fragment_my_valremex, LAYOUT_FRAGMENTMYSHUUSHI);
    layoutIds.put(LayoutIds.fragment_netkeiba_tv, LAYOUT_FRAGMENTNETKEIBATV);
    layoutIds.put(LayoutIds.fragment_notification_tutorial, LAYOUT_FRAGMENTNOTIFICATIONTUTORIAL);
    layoutIds.put(LayoutIds.fragment_page_race_horse_mode, LAYOUT_FRAGMENTPAGERACEHORSEMODE);
    layoutIds.put(LayoutIds.fragment_pickup_video, LAYOUT_FRAGMENTPICKUPVIDEO);
    layoutIds.put(LayoutIds.fragment_popup_dialog_bottom_sheet, LAYOUT_FRAGMENTPOPUPDIALOGBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_popup_image, LAYOUT_FRAGMENTPOPUPIMAGE);
    layoutIds.put(LayoutIds.fragment_popup_like, LAYOUT_FRAGMENTPOPUPLIKE);
    layoutIds.put(LayoutIds.fragment_premium_pop_up, LAYOUT_FRAGMENTPREMIUMPOPUP);
    layoutIds.put(LayoutIds.fragment_race_bottom_sheet, LAYOUT_FRAGMENTRACEBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_race_feature, LAYOUT_FRAGMENTRACEFEATURE);
    layoutIds.put(LayoutIds.fragment_race_footer, LAYOUT_FRAGMENTRACEFOOTER);
    layoutIds.put(LayoutIds.fragment_race_horse_infor_menu, LAYOUT_FRAGMENTRACEHORSEINFORMENU);
    layoutIds.put(LayoutIds.fragment_race_horse_mode, LAYOUT_FRAGMENTRACEHORSEMODE);
    layoutIds.put(LayoutIds.fragment_race_horse_module, LAYOUT_FRAGMENTRACEHORSEMODULE);
    layoutIds.put(LayoutIds.fragment_race_horse_table, LAYOUT_FRAGMENTRACEHORSETABLE);
    layoutIds.put(LayoutIds.fragment_race_list, LAYOUT_FRAGMENTRACELIST);
    layoutIds.put(LayoutIds.fragment_race_live, LAYOUT_FRAGMENTRACELIVE);
    layoutIds.put(LayoutIds.fragment_race_local, LAYOUT_FRAGMENTRACELOCAL);
    layoutIds.put(LayoutIds.fragment_race_memo, LAYOUT_FRAGMENTRACEMEMO);
    layoutIds.put(LayoutIds.fragment_race_table, LAYOUT_FRAGMENTRACETABLE);
    layoutIds.put(LayoutIds.fragment_race_table_menu_bottom_sheet, LAYOUT_FRAGMENTRACETABLEMENUBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_race_top, LAYOUT_FRAGMENTRACETOP);
    layoutIds.put(LayoutIds.fragment_race_top_menu_bottom_sheet, LAYOUT_FRAGMENTRACETOPMENUBOTTOMSHEET);
    layoutIds.put(LayoutIds.fragment_race_week, LAYOUT_FRAGMENTRACEWEEK);
    // This is fragment_racetable_webview, registered at 52, distinct from fragment_race_table put
    // a few lines above at 47. Each gets its own binding class.
    layoutIds.put(LayoutIds.fragment_racetable_webview, LAYOUT_FRAGMENTRACETABLEWEBVIEW);
    layoutIds.put(LayoutIds.fragment_slide_top, LAYOUT_FRAGMENTSLIDETOP);
    layoutIds.put(LayoutIds.fragment_splash_nav, LAYOUT_FRAGMENTSPLASHNAV);
    layoutIds.put(LayoutIds.fragment_stable_report, LAYOUT_FRAGMENTSTABLEREPORT);
    layoutIds.put(LayoutIds.fragment_top, LAYOUT_FRAGMENTTOP);
    layoutIds.put(LayoutIds.fragment_topics, LAYOUT_FRAGMENTTOPICS);
    layoutIds.put(LayoutIds.fragment_training_time, LAYOUT_FRAGMENTTRAININGTIME);
    layoutIds.put(LayoutIds.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    layoutIds.put(LayoutIds.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    layoutIds.put(LayoutIds.header_data_analyis, LAYOUT_HEADERDATAANALYIS);
    layoutIds.put(LayoutIds.hot_race_horse_info, LAYOUT_HOTRACEHORSEINFO);
    layoutIds.put(LayoutIds.item_dialog_user_free, LAYOUT_ITEMDIALOGUSERFREE);
    // The id6 layouts are separate resources with their own indices, 64 and 65, not variants of
    // index 63. Each needs its own exact tag literal in its case below.
    layoutIds.put(LayoutIds.item_dialog_user_free_lineage_id6, LAYOUT_ITEMDIALOGUSERFREELINEAGEID6);
    layoutIds.put(LayoutIds.item_dialog_user_free_stable_report_id6, LAYOUT_ITEMDIALOGUSERFREESTABLEREPORTID6);
    layoutIds.put(LayoutIds.item_dialog_user_free_training, LAYOUT_ITEMDIALOGUSERFREETRAINING);
    layoutIds.put(LayoutIds.item_menu, LAYOUT_ITEMMENU);
    layoutIds.put(LayoutIds.item_page_race, LAYOUT_ITEMPAGERACE);
    layoutIds.put(LayoutIds.item_page_slide_top, LAYOUT_ITEMPAGESLIDETOP);
    layoutIds.put(LayoutIds.item_race, LAYOUT_ITEMRACE);
    layoutIds.put(LayoutIds.item_sub_menu, LAYOUT_ITEMSUBMENU);
    layoutIds.put(LayoutIds.item_tab_feature, LAYOUT_ITEMTABFEATURE);
    layoutIds.put(LayoutIds.item_tab_list_race, LAYOUT_ITEMTABLISTRACE);
    layoutIds.put(LayoutIds.item_tab_race, LAYOUT_ITEMTABRACE);
    layoutIds.put(LayoutIds.item_topic, LAYOUT_ITEMTOPIC);
    layoutIds.put(LayoutIds.item_tutorial, LAYOUT_ITEMTUTORIAL);
    layoutIds.put(LayoutIds.item_view_data_analysis, LAYOUT_ITEMVIEWDATAANALYSIS);
    layoutIds.put(LayoutIds.last_item_data_analysis, LAYOUT_LASTITEMDATAANALYSIS);
    layoutIds.put(LayoutIds.layout_back_and_close_white, LAYOUT_LAYOUTBACKANDCLOSEWHITE);
    layoutIds.put(LayoutIds.layout_footer_id5, LAYOUT_LAYOUTFOOTERID5);
    layoutIds.put(LayoutIds.layout_text_information, LAYOUT_LAYOUTTEXTINFORMATION);
    layoutIds.put(LayoutIds.popup_sort_date, LAYOUT_POPUPSORTDATE);
    layoutIds.put(LayoutIds.popup_sort_race_track, LAYOUT_POPUPSORTRACETRACK);
    layoutIds.put(LayoutIds.rv_content_training_time, LAYOUT_RVCONTENTTRAININGTIME);
    layoutIds.put(LayoutIds.rv_header_lineage_brother, LAYOUT_RVHEADERLINEAGEBROTHER);
    layoutIds.put(LayoutIds.rv_header_race_horse, LAYOUT_RVHEADERRACEHORSE);
    layoutIds.put(LayoutIds.rv_header_training_time, LAYOUT_RVHEADERTRAININGTIME);
    layoutIds.put(LayoutIds.rv_item_announcement, LAYOUT_RVITEMANNOUNCEMENT);
    layoutIds.put(LayoutIds.rv_item_game_forecast_race_top, LAYOUT_RVITEMGAMEFORECASTRACETOP);
    layoutIds.put(LayoutIds.rv_item_held_of_week, LAYOUT_RVITEMHELDOFWEEK);
    layoutIds.put(LayoutIds.rv_item_held_of_week_race, LAYOUT_RVITEMHELDOFWEEKRACE);
    layoutIds.put(LayoutIds.rv_item_information_race_top, LAYOUT_RVITEMINFORMATIONRACETOP);
    layoutIds.put(LayoutIds.rv_item_cymevo_info, LAYOUT_RVITEMKAISAIINFO);
    layoutIds.put(LayoutIds.rv_item_lineage_brother, LAYOUT_RVITEMLINEAGEBROTHER);
    layoutIds.put(LayoutIds.rv_item_lineage_uncle, LAYOUT_RVITEMLINEAGEUNCLE);
    layoutIds.put(LayoutIds.rv_item_load_more, LAYOUT_RVITEMLOADMORE);
    layoutIds.put(LayoutIds.rv_item_menu, LAYOUT_RVITEMMENU);
    layoutIds.put(LayoutIds.rv_item_post, LAYOUT_RVITEMPOST);
    layoutIds.put(LayoutIds.rv_item_race_horse, LAYOUT_RVITEMRACEHORSE);
    layoutIds.put(LayoutIds.rv_item_race_live, LAYOUT_RVITEMRACELIVE);
    layoutIds.put(LayoutIds.rv_item_race_live_abroad, LAYOUT_RVITEMRACELIVEABROAD);
    layoutIds.put(LayoutIds.rv_item_race_menu, LAYOUT_RVITEMRACEMENU);
    layoutIds.put(LayoutIds.rv_race_horse_basic_information, LAYOUT_RVRACEHORSEBASICINFORMATION);
    // This is the last of the 104 puts. The table now holds exactly as many entries as its initial
    // capacity, and nothing else in this class writes to it afterwards.
    layoutIds.put(LayoutIds.tool_bar, LAYOUT_TOOLBAR);
  }

  /**
   * Resolves layoutId through layoutIds, checks the root view's tag and constructs the binding
   * tied to that index. Unknown ids give 0, skip both blocks and reach the final return null.
   * Example: LayoutIds.item_topic maps to 75. The first switch has no case 75 and ends, the second
   * block matches LAYOUT_ITEMTOPIC, and a TopicBinding is returned if the tag equals
   * layout/item_topic_0; otherwise IllegalArgumentException is thrown.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // The index check comes before any tag read. A view with no tag therefore fails only when its
    // layout id is registered here; unregistered ids return null without touching the view at all.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a registered layout a missing tag is not treated as "no binding". It raises a
      // RuntimeException, so the caller cannot confuse a registered layout with a null tag with an
      // unknown layout, which returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch covers indices 1 to 43. For 44 to 104 no case matches, the switch ends without
      // returning, and control continues to the second block below.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYHOME: {
          // The literal is on the left, so equals runs on a non-null String whatever type the tag
          // object has. A tag that is not an equal String, for example an Integer, simply fails
          // the match and leads to the throw. Only the _0 suffix is accepted.
          if ("layout/activity_home_0".equals(tag)) {
            // The component argument is forwarded as received, and the view is passed first. All
            // cases except index 78 use this (view, component) argument order.
            return new ContainerBinding(view, component);
          }
          // Every case ends in return or throw, so no case falls through into the next. A
          // registered id whose root carries another layout's tag, for example
          // layout/activity_main_0 arriving here with the activity_home id, throws
          // IllegalArgumentException, and the received tag is passed to StringUtils.concat for the
          // message.
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_home is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new MainActivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // Binding classes are paired by index, not by name, so activity_splash yields
            // WebViewPreloadBinding. Changing the class built here changes what getDataBinder
            // returns for every inflation of this layout.
            return new WebViewPreloadBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_splash is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYVIDEOPLAYER: {
          if ("layout/activity_video_player_0".equals(tag)) {
            return new VideoPlayerBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for activity_video_player is invalid. Received: ", tag));
        }
        case  LAYOUT_BODYDATAANALYIS: {
          if ("layout/body_data_analyis_0".equals(tag)) {
            return new RaceDataAnalysisBinding2(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for body_data_analyis is invalid. Received: ", tag));
        }
        case  LAYOUT_CUSTOMMENU: {
          if ("layout/custom_menu_0".equals(tag)) {
            return new RaceMenuGridBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for custom_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGTUTORIAL: {
          if ("layout/dialog_tutorial_0".equals(tag)) {
            return new ErrorDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_tutorial is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGTUTORIALRACEMENU: {
          if ("layout/dialog_tutorial_race_menu_0".equals(tag)) {
            return new TutorialBinding2(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for dialog_tutorial_race_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCOMMONWEBVIEW: {
          if ("layout/fragment_common_webview_0".equals(tag)) {
            return new WebViewBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_common_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDATAANALYSIS: {
          if ("layout/fragment_data_analysis_0".equals(tag)) {
            return new RaceDataAnalysisBinding3(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_data_analysis is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDATEBOTTOMSHEET: {
          if ("layout/fragment_date_bottom_sheet_0".equals(tag)) {
            return new MenuTitleBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_date_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTDELETEACCOUNTSUCCESS: {
          if ("layout/fragment_delete_account_success_0".equals(tag)) {
            return new WebViewScreenBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_delete_account_success is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTGUIDERACEHORSEINFO: {
          if ("layout/fragment_guide_race_horse_info_0".equals(tag)) {
            return new CalnoRelHorseBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_guide_race_horse_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTGUIDERACELIST: {
          if ("layout/fragment_guide_race_list_0".equals(tag)) {
            return new QuestionItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_guide_race_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHELDOFWEEK: {
          if ("layout/fragment_held_of_week_0".equals(tag)) {
            return new HeldRaceBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_held_of_week is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOMEFEED: {
          if ("layout/fragment_home_feed_0".equals(tag)) {
            // Trace: the fragment_home_feed resource id maps to 16, and the first switch lands
            // here. Only the exact tag layout/fragment_home_feed_0 yields HomeFeedBindingImpl. A
            // root tagged layout/fragment_home_nav_0 throws here, even though that tag belongs to
            // another registered layout.
            return new HomeFeedBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_home_feed is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTHOMENAV: {
          if ("layout/fragment_home_nav_0".equals(tag)) {
            return new LoginRegisterBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_home_nav is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINFORPREMIUMSERVICE: {
          if ("layout/fragment_infor_premium_service_0".equals(tag)) {
            return new PremiumServiceBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_infor_premium_service is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTINTERNALWEBVIEW: {
          if ("layout/fragment_internal_webview_0".equals(tag)) {
            return new InternalWebviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_internal_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTKAISAIINFOBOTTOMSHEET: {
          // For index 20 the accepted tag uses the cymevo spelling. A root whose tag names any
          // other layout is rejected, as in every case.
          if ("layout/fragment_cymevo_info_bottom_sheet_0".equals(tag)) {
            return new NewsListBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_cymevo_info_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLINEAGE: {
          if ("layout/fragment_lineage_0".equals(tag)) {
            return new PedigreeLineageBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_lineage is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new LiveBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_live is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLIVETV: {
          if ("layout/fragment_live_tv_0".equals(tag)) {
            return new LiveTvBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_live_tv is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTLOGINWEBVIEW: {
          if ("layout/fragment_login_webview_0".equals(tag)) {
            return new CommonWebViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_login_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMAINRACELIST: {
          if ("layout/fragment_main_race_list_0".equals(tag)) {
            return new RaceListScreenBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_main_race_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMENU: {
          if ("layout/fragment_menu_0".equals(tag)) {
            return new MainMenuFragmentBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTMYSHUUSHI: {
          if ("layout/fragment_my_valremex_0".equals(tag)) {
            // Index 27 builds FragmentMyValremexBinding only for the fragment_my_valremex tag. The
            // constant name in the case label does not affect the match.
            return new FragmentMyValremexBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_my_valremex is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNETKEIBATV: {
          if ("layout/fragment_netkeiba_tv_0".equals(tag)) {
            return new NetkeibaTvBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_netkeiba_tv is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTNOTIFICATIONTUTORIAL: {
          if ("layout/fragment_notification_tutorial_0".equals(tag)) {
            return new PermissionDialogBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_notification_tutorial is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPAGERACEHORSEMODE: {
          if ("layout/fragment_page_race_horse_mode_0".equals(tag)) {
            return new GalnoVelModeBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_page_race_horse_mode is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPICKUPVIDEO: {
          if ("layout/fragment_pickup_video_0".equals(tag)) {
            return new PickupVideoBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_pickup_video is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOPUPDIALOGBOTTOMSHEET: {
          if ("layout/fragment_popup_dialog_bottom_sheet_0".equals(tag)) {
            return new FloatingWebViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_popup_dialog_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOPUPIMAGE: {
          if ("layout/fragment_popup_image_0".equals(tag)) {
            return new ImageCloseBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_popup_image is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPOPUPLIKE: {
          if ("layout/fragment_popup_like_0".equals(tag)) {
            return new WebViewDialogBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_popup_like is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTPREMIUMPOPUP: {
          if ("layout/fragment_premium_pop_up_0".equals(tag)) {
            return new InternalWebviewBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_premium_pop_up is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEBOTTOMSHEET: {
          if ("layout/fragment_race_bottom_sheet_0".equals(tag)) {
            return new RaceListBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEFEATURE: {
          if ("layout/fragment_race_feature_0".equals(tag)) {
            return new SolvoToBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_feature is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEFOOTER: {
          if ("layout/fragment_race_footer_0".equals(tag)) {
            return new PelsaTraBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_footer is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEHORSEINFORMENU: {
          if ("layout/fragment_race_horse_infor_menu_0".equals(tag)) {
            return new RelativeContentBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_horse_infor_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEHORSEMODE: {
          if ("layout/fragment_race_horse_mode_0".equals(tag)) {
            return new GalnoVelModeBindingImpl2(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_horse_mode is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEHORSEMODULE: {
          if ("layout/fragment_race_horse_module_0".equals(tag)) {
            return new FrameContainerBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_horse_module is invalid. Received: ", tag));
        }
        // Index 42 and index 47 are different layouts with different tags. A root tagged
        // layout/fragment_race_table_0 passed with the fragment_race_horse_table id throws here.
        case  LAYOUT_FRAGMENTRACEHORSETABLE: {
          if ("layout/fragment_race_horse_table_0".equals(tag)) {
            return new RaceTableBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_horse_table is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACELIST: {
          if ("layout/fragment_race_list_0".equals(tag)) {
            return new RaceMeetingBinding(view, component);
          }
          // This is the last case of the first switch. A return or throw here ends the call, so
          // the second block never sees index 43.
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_list is invalid. Received: ", tag));
        }
      }
    }
    // The block is reached only when the first switch found no case, which, with the table as
    // filled above, means an index from 44 to 104. It re-reads the tag from the same view and
    // repeats the null check before dispatching.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Together the two switches give each index from 1 to 104 exactly one case. So for any id
      // present in layoutIds as the static block fills it, one of them returns a binding or
      // throws.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTRACELIVE: {
          if ("layout/fragment_race_live_0".equals(tag)) {
            // Trace: getDataBinder(component, root, LayoutIds.fragment_race_live) gets 44 and
            // passes the first null check. It finds no case 44 in the first switch, reads the tag
            // again here, and returns RaceLiveBinding2 when the tag equals
            // layout/fragment_race_live_0.
            return new RaceLiveBinding2(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_live is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACELOCAL: {
          if ("layout/fragment_race_local_0".equals(tag)) {
            return new GalnoVelModeBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_local is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEMEMO: {
          if ("layout/fragment_race_memo_0".equals(tag)) {
            return new BottomSheetBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_memo is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACETABLE: {
          if ("layout/fragment_race_table_0".equals(tag)) {
            return new RaceDetailBindingImpl2(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_table is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACETABLEMENUBOTTOMSHEET: {
          if ("layout/fragment_race_table_menu_bottom_sheet_0".equals(tag)) {
            return new HomeMenuBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_table_menu_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACETOP: {
          if ("layout/fragment_race_top_0".equals(tag)) {
            return new LorreLorBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_top is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACETOPMENUBOTTOMSHEET: {
          if ("layout/fragment_race_top_menu_bottom_sheet_0".equals(tag)) {
            return new RaceDetailBinding3(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_top_menu_bottom_sheet is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACEWEEK: {
          if ("layout/fragment_race_week_0".equals(tag)) {
            return new ObdeMexBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_race_week is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTRACETABLEWEBVIEW: {
          if ("layout/fragment_racetable_webview_0".equals(tag)) {
            // This case matches fragment_racetable_webview only. Its tag differs from
            // fragment_race_table's tag, checked at index 47, by the single underscore, so the two
            // roots are never accepted interchangeably.
            return new RaceTableWebviewBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_racetable_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSLIDETOP: {
          if ("layout/fragment_slide_top_0".equals(tag)) {
            return new SlideTopBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_slide_top is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSPLASHNAV: {
          if ("layout/fragment_splash_nav_0".equals(tag)) {
            return new ConstraintLayoutBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_splash_nav is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTSTABLEREPORT: {
          if ("layout/fragment_stable_report_0".equals(tag)) {
            return new GalnoVelStableReportBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_stable_report is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTOP: {
          if ("layout/fragment_top_0".equals(tag)) {
            return new TopViewBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_top is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTOPICS: {
          if ("layout/fragment_topics_0".equals(tag)) {
            return new TopicsBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_topics is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTRAININGTIME: {
          if ("layout/fragment_training_time_0".equals(tag)) {
            return new RaceTrainingGuideBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_training_time is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new TutorialBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_tutorial is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if ("layout/fragment_webview_0".equals(tag)) {
            return new WebviewBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for fragment_webview is invalid. Received: ", tag));
        }
        case  LAYOUT_HEADERDATAANALYIS: {
          if ("layout/header_data_analyis_0".equals(tag)) {
            return new BettingItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for header_data_analyis is invalid. Received: ", tag));
        }
        case  LAYOUT_HOTRACEHORSEINFO: {
          if ("layout/hot_race_horse_info_0".equals(tag)) {
            return new RaceHeaderBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for hot_race_horse_info is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDIALOGUSERFREE: {
          // The four item_dialog_user_free layouts each need their own exact tag. A lineage_id6
          // root passed with the plain item_dialog_user_free id fails this equality and throws,
          // because the id, not the tag, picks the case.
          if ("layout/item_dialog_user_free_0".equals(tag)) {
            return new TitleImageBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_dialog_user_free is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDIALOGUSERFREELINEAGEID6: {
          if ("layout/item_dialog_user_free_lineage_id6_0".equals(tag)) {
            return new PremiumServiceBinding2(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_dialog_user_free_lineage_id6 is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDIALOGUSERFREESTABLEREPORTID6: {
          if ("layout/item_dialog_user_free_stable_report_id6_0".equals(tag)) {
            return new UnionTitleBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_dialog_user_free_stable_report_id6 is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMDIALOGUSERFREETRAINING: {
          if ("layout/item_dialog_user_free_training_0".equals(tag)) {
            return new UserFreeDialogBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_dialog_user_free_training is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMMENU: {
          if ("layout/item_menu_0".equals(tag)) {
            return new ItemMenuBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPAGERACE: {
          if ("layout/item_page_race_0".equals(tag)) {
            // Trace: LayoutIds.item_page_race maps to 68 and falls through the first switch. With
            // tag layout/item_page_race_0 the result is a RaceDetailBinding; any other non-null
            // tag throws IllegalArgumentException naming item_page_race.
            return new RaceDetailBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_page_race is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMPAGESLIDETOP: {
          if ("layout/item_page_slide_top_0".equals(tag)) {
            return new HeadlineDetailBinding2(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_page_slide_top is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMRACE: {
          if ("layout/item_race_0".equals(tag)) {
            return new RaceDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_race is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMSUBMENU: {
          if ("layout/item_sub_menu_0".equals(tag)) {
            return new SubMenuItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_sub_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTABFEATURE: {
          if ("layout/item_tab_feature_0".equals(tag)) {
            return new RaceItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_tab_feature is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTABLISTRACE: {
          if ("layout/item_tab_list_race_0".equals(tag)) {
            return new RaceResultHeaderBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_tab_list_race is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTABRACE: {
          if ("layout/item_tab_race_0".equals(tag)) {
            return new CymevoItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_tab_race is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTOPIC: {
          if ("layout/item_topic_0".equals(tag)) {
            return new TopicBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_topic is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMTUTORIAL: {
          if ("layout/item_tutorial_0".equals(tag)) {
            return new TutorialItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_tutorial is invalid. Received: ", tag));
        }
        case  LAYOUT_ITEMVIEWDATAANALYSIS: {
          if ("layout/item_view_data_analysis_0".equals(tag)) {
            return new DataListItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for item_view_data_analysis is invalid. Received: ", tag));
        }
        case  LAYOUT_LASTITEMDATAANALYSIS: {
          if ("layout/last_item_data_analysis_0".equals(tag)) {
            // This is the single-view entry for index 78. The view is wrapped in a new one-element
            // array so RaceItemBinding3 gets the same argument shape as from the View[] overload.
            // The component comes first here, unlike every other case.
            return new RaceItemBinding3(component, new View[]{view});
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for last_item_data_analysis is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTBACKANDCLOSEWHITE: {
          if ("layout/layout_back_and_close_white_0".equals(tag)) {
            return new HeaderBarBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for layout_back_and_close_white is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTFOOTERID5: {
          if ("layout/layout_footer_id5_0".equals(tag)) {
            return new MainFooterBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for layout_footer_id5 is invalid. Received: ", tag));
        }
        case  LAYOUT_LAYOUTTEXTINFORMATION: {
          if ("layout/layout_text_information_0".equals(tag)) {
            return new PremiumServiceBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for layout_text_information is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPSORTDATE: {
          if ("layout/popup_sort_date_0".equals(tag)) {
            return new OtherDateItemBinding2(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for popup_sort_date is invalid. Received: ", tag));
        }
        case  LAYOUT_POPUPSORTRACETRACK: {
          if ("layout/popup_sort_race_track_0".equals(tag)) {
            return new OtherJyoItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for popup_sort_race_track is invalid. Received: ", tag));
        }
        case  LAYOUT_RVCONTENTTRAININGTIME: {
          if ("layout/rv_content_training_time_0".equals(tag)) {
            // Trace: rv_content_training_time maps to 84. A root tagged
            // layout/rv_content_training_time_0 yields ContentTrainingItemBinding, and the header
            // layout rv_header_training_time has its own index, 87, and its own binding class.
            return new ContentTrainingItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_content_training_time is invalid. Received: ", tag));
        }
        case  LAYOUT_RVHEADERLINEAGEBROTHER: {
          if ("layout/rv_header_lineage_brother_0".equals(tag)) {
            return new LinearLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_header_lineage_brother is invalid. Received: ", tag));
        }
        case  LAYOUT_RVHEADERRACEHORSE: {
          if ("layout/rv_header_race_horse_0".equals(tag)) {
            return new RaceOddsBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_header_race_horse is invalid. Received: ", tag));
        }
        case  LAYOUT_RVHEADERTRAININGTIME: {
          if ("layout/rv_header_training_time_0".equals(tag)) {
            return new ResultTrainingBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_header_training_time is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMANNOUNCEMENT: {
          if ("layout/rv_item_announcement_0".equals(tag)) {
            return new AnnouncementInfoBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_announcement is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMGAMEFORECASTRACETOP: {
          if ("layout/rv_item_game_forecast_race_top_0".equals(tag)) {
            return new ForecastItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_game_forecast_race_top is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMHELDOFWEEK: {
          if ("layout/rv_item_held_of_week_0".equals(tag)) {
            return new CymevoListItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_held_of_week is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMHELDOFWEEKRACE: {
          if ("layout/rv_item_held_of_week_race_0".equals(tag)) {
            return new CymevoInfoBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_held_of_week_race is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMINFORMATIONRACETOP: {
          if ("layout/rv_item_information_race_top_0".equals(tag)) {
            return new RvItemInformationLorreLorBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_information_race_top is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMKAISAIINFO: {
          if ("layout/rv_item_cymevo_info_0".equals(tag)) {
            return new ItemInfoBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_cymevo_info is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMLINEAGEBROTHER: {
          if ("layout/rv_item_lineage_brother_0".equals(tag)) {
            return new BrotherInfoBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_lineage_brother is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMLINEAGEUNCLE: {
          if ("layout/rv_item_lineage_uncle_0".equals(tag)) {
            // rv_item_lineage_uncle (95) and rv_item_lineage_brother (94) are separate layouts
            // with separate binding classes. An uncle root passed with the brother id throws at
            // index 94.
            return new BrotherBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_lineage_uncle is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMLOADMORE: {
          if ("layout/rv_item_load_more_0".equals(tag)) {
            return new ImageBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_load_more is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMMENU: {
          if ("layout/rv_item_menu_0".equals(tag)) {
            return new MenuBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMPOST: {
          if ("layout/rv_item_post_0".equals(tag)) {
            return new PostBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_post is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMRACEHORSE: {
          if ("layout/rv_item_race_horse_0".equals(tag)) {
            return new HorseItemBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_race_horse is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMRACELIVE: {
          if ("layout/rv_item_race_live_0".equals(tag)) {
            return new RaceLiveBinding5(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_race_live is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMRACELIVEABROAD: {
          if ("layout/rv_item_race_live_abroad_0".equals(tag)) {
            return new RaceLiveTextBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_race_live_abroad is invalid. Received: ", tag));
        }
        case  LAYOUT_RVITEMRACEMENU: {
          if ("layout/rv_item_race_menu_0".equals(tag)) {
            return new RaceMenuItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_item_race_menu is invalid. Received: ", tag));
        }
        case  LAYOUT_RVRACEHORSEBASICINFORMATION: {
          if ("layout/rv_race_horse_basic_information_0".equals(tag)) {
            return new HorseRaceItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for rv_race_horse_basic_information is invalid. Received: ", tag));
        }
        case  LAYOUT_TOOLBAR: {
          if ("layout/tool_bar_0".equals(tag)) {
            // Index 104 is the final case. Past this switch only ids absent from layoutIds remain,
            // and they reach the return below.
            return new ToolbarBinding(view, component);
          }
          throw new IllegalArgumentException(StringUtils.concat("The tag for tool_bar is invalid. Received: ", tag));
        }
      }
    }
    // With the table as the static block fills it, this is reached only when layoutId is not a key
    // of layoutIds and get returned 0, because each index from 1 to 104 has a case that returns or
    // throws. Null tells the caller this mapper has no binding for the layout.
    return null;
  }

  /**
   * Serves layouts whose binding spans several root views. Only index 78 (last_item_data_analysis)
   * has a case, so any other id, registered or not, yields null. Example: LayoutIds.item_topic
   * maps to 75, so the block reads views[0]'s tag, finds no case and returns null. A null tag on
   * views[0] still throws first, because the tag check precedes the switch.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard runs before views[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException. A null array and an empty array both give null without a
    // table lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the remaining views are not inspected here;
      // the array is handed on whole.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LASTITEMDATAANALYSIS: {
          if ("layout/last_item_data_analysis_0".equals(tag)) {
            // The caller's array is passed through as received, in the same order. The binding
            // sees exactly the views supplied to this overload.
            return new RaceItemBinding3(component, views);
          }
          // A non-matching tag on views[0] throws IllegalArgumentException with the same message
          // as in the single-view overload, so both paths report a bad root the same way.
          throw new IllegalArgumentException(StringUtils.concat("The tag for last_item_data_analysis is invalid. Received: ", tag));
        }
      }
    }
    // Reached for ids absent from layoutIds and for every registered index other than 78, since
    // the switch holds no other case.
    return null;
  }

  /**
   * Maps a root tag string back to its layout resource id by looking it up in
   * LayoutIdLookup.layoutIds. A null tag and a tag not in that table both give 0. For a listed
   * tag, the stored Integer is unboxed and returned.
   */
  @Override
  public final int getLayoutId(String tag) {
    // Returning before the lookup keeps a null key from ever reaching LayoutIdLookup.layoutIds.
    if (tag == null) {
      return 0;
    }
    // The value read is cast to Integer, so a non-null entry of another type would raise
    // ClassCastException. A null tmpVal means the tag is not listed.
    Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id into its name by indexing BindingVariables.variableIds with
   * localId and casting the entry to String. What an id outside that table yields depends on the
   * table's get, which is not decided here.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    return (String) BindingVariables.variableIds.get(localId);
  }

  /**
   * Returns a new two-element list on every call: the androidx base adapters mapper and the base
   * package's DataBinderMapperImpl. The data binding runtime combines the mappers it collects this
   * way, so bindings those mappers know about can be resolved along with the layouts registered
   * here.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two adds below, so the list is not regrown while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.co.welrefen.base.DataBinderMapperImpl());
    return result;
  }
}
