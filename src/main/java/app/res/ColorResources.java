/*
 * The class and all its fields are public, so code in other packages reads them either as
 * app.res.ColorResources.name or by importing app.res.ColorResources.
 */
package app.res;

// Color resource ids
public abstract class ColorResources {
    /**
     * The class is abstract and holds only static int fields, so it cannot be instantiated
     * directly and is read as ColorResources.POBTemplateBackground. Ids start at 2131099648 here,
     * and within each unbroken run every field is one above the field before it:
     * POBTemplateButtonColor is 2131099649 and POBTemplateTextColor is 2131099650. The three
     * uppercase-led POBTemplate names come before the lowercase names because uppercase letters
     * have lower character codes.
     */
    public static int POBTemplateBackground = 2131099648;
public static int POBTemplateButtonColor = 2131099649;
/**
 * None of these fields is final, so any code can overwrite an id at run time, and every later read
 * sees the new value. For the same reason Java rejects them as switch case labels, so a comparison
 * against them must use if chains or equality checks.
 */
public static int POBTemplateTextColor = 2131099650;
    /**
     * In this abc_ group, each dark and light variant forms an adjacent pair, with the _dark id
     * one less than its _light twin: 2131099651 here and 2131099652 on the next field. Inserting a
     * field between a pair would break that adjacency and shift every later id in the run.
     */
    public static int abc_background_cache_hint_selector_material_dark = 2131099651;
public static int abc_background_cache_hint_selector_material_light = 2131099652;
public static int abc_btn_colored_borderless_text_material = 2131099653;
public static int abc_btn_colored_text_material = 2131099654;
public static int abc_color_highlight_material = 2131099655;
public static int abc_decor_view_status_guard = 2131099656;
public static int abc_decor_view_status_guard_light = 2131099657;
public static int abc_hint_foreground_material_dark = 2131099658;
public static int abc_hint_foreground_material_light = 2131099659;
public static int abc_primary_text_disable_only_material_dark = 2131099660;
public static int abc_primary_text_disable_only_material_light = 2131099661;
/**
 * abc_primary_text_material_dark (2131099662) is a separate entry from
 * abc_primary_text_disable_only_material_dark (2131099660). A name that is a prefix of another
 * does not make the two share an id.
 */
public static int abc_primary_text_material_dark = 2131099662;
public static int abc_primary_text_material_light = 2131099663;
public static int abc_search_url_text = 2131099664;
public static int abc_search_url_text_normal = 2131099665;
public static int abc_search_url_text_pressed = 2131099666;
public static int abc_search_url_text_selected = 2131099667;
public static int abc_secondary_text_material_dark = 2131099668;
public static int abc_secondary_text_material_light = 2131099669;
/**
 * Ids are plain ints with no type tag, so the compiler does not stop abc_tint_default from being
 * passed where some other kind of int is expected. Only the enclosing class marks these as color
 * ids.
 */
public static int abc_tint_btn_checkable = 2131099670;
public static int abc_tint_default = 2131099671;
public static int abc_tint_edittext = 2131099672;
public static int abc_tint_seek_thumb = 2131099673;
public static int abc_tint_spinner = 2131099674;
public static int abc_tint_switch_track = 2131099675;
/**
 * accent_material_dark follows abc_tint_switch_track because the names are ordered by character
 * code: the 'b' in abc sorts before the 'c' in accent, and the ids rise in that same order.
 */
public static int accent_material_dark = 2131099676;
public static int accent_material_light = 2131099677;
public static int androidx_core_ripple_material_light = 2131099678;
public static int androidx_core_secondary_text_default_material_light = 2131099679;
public static int background_default_color = 2131099680;
public static int background_floating_material_dark = 2131099681;
public static int background_floating_material_light = 2131099682;
public static int background_material_dark = 2131099683;
public static int background_material_light = 2131099684;
/**
 * black, black_10, black_40 and black_67 are four separate entries holding 2131099685 through
 * 2131099688. The bare name sorts before its underscore extensions. colorBlack, further down, has
 * its own id, 2131099714, so switching a reference between the two changes which entry is looked
 * up.
 */
public static int black = 2131099685;
public static int black_10 = 2131099686;
public static int black_40 = 2131099687;
public static int black_67 = 2131099688;
public static int bright_foreground_disabled_material_dark = 2131099689;
public static int bright_foreground_disabled_material_light = 2131099690;
public static int bright_foreground_inverse_material_dark = 2131099691;
public static int bright_foreground_inverse_material_light = 2131099692;
public static int bright_foreground_material_dark = 2131099693;
public static int bright_foreground_material_light = 2131099694;
/**
 * The four browser_actions_ fields hold consecutive ids, 2131099695 to 2131099698, in name order.
 */
public static int browser_actions_bg_grey = 2131099695;
public static int browser_actions_divider_color = 2131099696;
public static int browser_actions_text_color = 2131099697;
public static int browser_actions_title_color = 2131099698;
public static int button_disable_color = 2131099699;
public static int button_material_dark = 2131099700;
public static int button_material_light = 2131099701;
/**
 * call_notification_answer_color and call_notification_decline_color are adjacent, at 2131099702
 * and 2131099703.
 */
public static int call_notification_answer_color = 2131099702;
public static int call_notification_decline_color = 2131099703;
/**
 * The cardview_ entries run as dark background, light background, shadow end, shadow start, from
 * 2131099704 to 2131099707. This follows text order, not any pairing by role.
 */
public static int cardview_dark_background = 2131099704;
public static int cardview_light_background = 2131099705;
public static int cardview_shadow_end_color = 2131099706;
public static int cardview_shadow_start_color = 2131099707;
public static int checkbox_themeable_attribute_color = 2131099708;
/**
 * The camel-case colorX names start here at 2131099709 and run to colorWitchHaze at 2131099827, a
 * block of 119 consecutive ids with no gaps.
 */
public static int colorAccent = 2131099709;
public static int colorAlabaster = 2131099710;
public static int colorAliceBlue = 2131099711;
public static int colorAliceBlueOne = 2131099712;
public static int colorApple = 2131099713;
public static int colorBlack = 2131099714;
public static int colorBlueTutorial = 2131099715;
public static int colorBurntSienna = 2131099716;
public static int colorButtercup = 2131099717;
public static int colorButtercupOne = 2131099718;
public static int colorCello = 2131099719;
public static int colorCerulean = 2131099720;
public static int colorCeruleanBlue = 2131099721;
public static int colorCeruleanBlueOne = 2131099722;
public static int colorCharcoal = 2131099723;
public static int colorCharcoalOne = 2131099724;
public static int colorCharm = 2131099725;
public static int colorCharmOne = 2131099726;
public static int colorCinnabar = 2131099727;
public static int colorCinnabarOne = 2131099728;
public static int colorCitrineWhite = 2131099729;
public static int colorComet = 2131099730;
public static int colorCornField = 2131099731;
public static int colorCornflowerBlue = 2131099732;
public static int colorCornflowerBlueSecond = 2131099733;
public static int colorCranberry = 2131099734;
public static int colorCrimson = 2131099735;
public static int colorDarkGray = 2131099736;
public static int colorDarkGrayOne = 2131099737;
public static int colorDarkRed = 2131099738;
public static int colorDenim = 2131099739;
public static int colorDimGray = 2131099740;
public static int colorDimGraySecond = 2131099741;
public static int colorEgyptianBlue = 2131099742;
public static int colorEmpress = 2131099743;
public static int colorEmpressOpacity70 = 2131099744;
public static int colorEndeavour = 2131099745;
public static int colorFireBrick = 2131099746;
public static int colorForest = 2131099747;
public static int colorForgetMeNot = 2131099748;
public static int colorFreeSpeechBlue = 2131099749;
public static int colorGainsboro = 2131099750;
public static int colorGainsboroEight = 2131099751;
public static int colorGainsboroFive = 2131099752;
public static int colorGainsboroFour = 2131099753;
public static int colorGainsboroOne = 2131099754;
public static int colorGainsboroSecond = 2131099755;
public static int colorGainsboroSeven = 2131099756;
public static int colorGainsboroSix = 2131099757;
public static int colorGainsboroThird = 2131099758;
/**
 * colorGainsboroo, with its doubled final letter, sorts after all the colorGainsboroX variants
 * because a lowercase 'o' has a higher character code than their uppercase initials. It is its own
 * id, 2131099759, distinct from colorGainsboro at 2131099750.
 */
public static int colorGainsboroo = 2131099759;
public static int colorGallery = 2131099760;
public static int colorGimblet = 2131099761;
public static int colorGimbletThree = 2131099762;
public static int colorGimbletTwo = 2131099763;
public static int colorGoldDrop = 2131099764;
public static int colorGrey = 2131099765;
public static int colorGreySecond = 2131099766;
public static int colorHavelockBlue = 2131099767;
public static int colorHighLightText = 2131099768;
public static int colorInternationalKleinBlue = 2131099769;
public static int colorIrisBlue = 2131099770;
public static int colorIslamicGreen = 2131099771;
public static int colorIvory = 2131099772;
public static int colorLavenderBlush = 2131099773;
public static int colorLightCyan = 2131099774;
public static int colorLightGray = 2131099775;
public static int colorLinen = 2131099776;
public static int colorLinkWater = 2131099777;
public static int colorMalibu = 2131099778;
public static int colorMalibuOne = 2131099779;
public static int colorMandysPink = 2131099780;
public static int colorMidnightBlue = 2131099781;
public static int colorMistyRose = 2131099782;
public static int colorMonaLisa = 2131099783;
public static int colorMortar = 2131099784;
public static int colorMortarOne = 2131099785;
public static int colorNero = 2131099786;
public static int colorNightRider = 2131099787;
public static int colorNobel = 2131099788;
public static int colorOldGold = 2131099789;
public static int colorOutrageousOrange = 2131099790;
public static int colorPaleRose = 2131099791;
public static int colorPattensBlue = 2131099792;
public static int colorPersianRed = 2131099793;
public static int colorPortage = 2131099794;
/**
 * colorPrimary and colorPrimaryDark are neighbours at 2131099795 and 2131099796, because the
 * shorter name sorts first.
 */
public static int colorPrimary = 2131099795;
public static int colorPrimaryDark = 2131099796;
public static int colorRed = 2131099797;
public static int colorRoyalBlue = 2131099798;
public static int colorSaddleBrown = 2131099799;
public static int colorSalomie = 2131099800;
public static int colorSeagull = 2131099801;
public static int colorSilver = 2131099802;
public static int colorSmalt = 2131099803;
public static int colorSmaltSecond = 2131099804;
public static int colorSmaltTwo = 2131099805;
public static int colorSolitude = 2131099806;
public static int colorSolitudeOne = 2131099807;
public static int colorSolitudeSecond = 2131099808;
public static int colorSpray = 2131099809;
public static int colorStarship = 2131099810;
public static int colorStarshipOne = 2131099811;
public static int colorStormGrey = 2131099812;
public static int colorSun = 2131099813;
/**
 * colorSuva, colorSuvaGrey and colorSuvaGreySecond hold three distinct ids, 2131099814 to
 * 2131099816. A shared prefix never means a shared value.
 */
public static int colorSuva = 2131099814;
public static int colorSuvaGrey = 2131099815;
public static int colorSuvaGreySecond = 2131099816;
public static int colorTallPoppy = 2131099817;
public static int colorToreaBay = 2131099818;
public static int colorUpdateOdds = 2131099819;
public static int colorValencia = 2131099820;
public static int colorVeryLightGrey = 2131099821;
public static int colorVeryLightGreySecond = 2131099822;
public static int colorVeryLightGreyThird = 2131099823;
public static int colorWhiteSmoke = 2131099824;
public static int colorWhiteSmokeSecond = 2131099825;
public static int colorWhiteSmokeThird = 2131099826;
public static int colorWitchHaze = 2131099827;
/**
 * The underscore-named color_ entries come after colorWitchHaze because '_' has a higher character
 * code than any uppercase letter. color_cornflower_blue here (2131099829) is a different id from
 * colorCornflowerBlue (2131099732).
 */
public static int color_alto = 2131099828;
public static int color_cornflower_blue = 2131099829;
public static int color_white_15 = 2131099830;
/**
 * color_white_smoke (2131099831) and colorWhiteSmoke (2131099824) are separate entries, so
 * replacing one with the other in calling code changes the id that is used.
 */
public static int color_white_smoke = 2131099831;
public static int color_white_smoke_one = 2131099832;
/**
 * The dark group has a base id, 2131099833, followed by four suffixed ids for default, disabled,
 * focused and pressed. The light group repeats the same five-entry layout from 2131099838, so each
 * light id is the matching dark id plus five: the dark default is 2131099834 and the light default
 * is 2131099839.
 */
public static int common_google_signin_btn_text_dark = 2131099833;
public static int common_google_signin_btn_text_dark_default = 2131099834;
public static int common_google_signin_btn_text_dark_disabled = 2131099835;
public static int common_google_signin_btn_text_dark_focused = 2131099836;
public static int common_google_signin_btn_text_dark_pressed = 2131099837;
public static int common_google_signin_btn_text_light = 2131099838;
public static int common_google_signin_btn_text_light_default = 2131099839;
public static int common_google_signin_btn_text_light_disabled = 2131099840;
public static int common_google_signin_btn_text_light_focused = 2131099841;
public static int common_google_signin_btn_text_light_pressed = 2131099842;
/**
 * common_google_signin_btn_tint, 2131099843, closes the common_google_signin_btn_ run. The tint
 * suffix sorts after text.
 */
public static int common_google_signin_btn_tint = 2131099843;
public static int common_text_grey = 2131099844;
public static int common_text_night_rider = 2131099845;
public static int common_text_rider = 2131099846;
public static int common_text_sliver = 2131099847;
public static int default_item_color = 2131099848;
public static int design_bottom_navigation_shadow_color = 2131099849;
public static int design_box_stroke_color = 2131099850;
/**
 * The design_dark_default_color_X ids run from 2131099851 to 2131099863, and the
 * design_default_color_X ids run from 2131099864 to 2131099876, thirteen in each group. Each
 * non-dark id is its dark counterpart plus 13: design_dark_default_color_primary is 2131099858 and
 * design_default_color_primary is 2131099871.
 */
public static int design_dark_default_color_background = 2131099851;
public static int design_dark_default_color_error = 2131099852;
public static int design_dark_default_color_on_background = 2131099853;
public static int design_dark_default_color_on_error = 2131099854;
public static int design_dark_default_color_on_primary = 2131099855;
public static int design_dark_default_color_on_secondary = 2131099856;
public static int design_dark_default_color_on_surface = 2131099857;
public static int design_dark_default_color_primary = 2131099858;
public static int design_dark_default_color_primary_dark = 2131099859;
public static int design_dark_default_color_primary_variant = 2131099860;
public static int design_dark_default_color_secondary = 2131099861;
public static int design_dark_default_color_secondary_variant = 2131099862;
public static int design_dark_default_color_surface = 2131099863;
public static int design_default_color_background = 2131099864;
public static int design_default_color_error = 2131099865;
public static int design_default_color_on_background = 2131099866;
public static int design_default_color_on_error = 2131099867;
public static int design_default_color_on_primary = 2131099868;
public static int design_default_color_on_secondary = 2131099869;
public static int design_default_color_on_surface = 2131099870;
public static int design_default_color_primary = 2131099871;
public static int design_default_color_primary_dark = 2131099872;
public static int design_default_color_primary_variant = 2131099873;
public static int design_default_color_secondary = 2131099874;
public static int design_default_color_secondary_variant = 2131099875;
public static int design_default_color_surface = 2131099876;
public static int design_error = 2131099877;
/**
 * The design_fab_ shadow and stroke entries follow text order (end, mid, start, then end_inner,
 * end_outer, top_inner, top_outer), holding 2131099878 to 2131099884.
 */
public static int design_fab_shadow_end_color = 2131099878;
public static int design_fab_shadow_mid_color = 2131099879;
public static int design_fab_shadow_start_color = 2131099880;
public static int design_fab_stroke_end_inner_color = 2131099881;
public static int design_fab_stroke_end_outer_color = 2131099882;
public static int design_fab_stroke_top_inner_color = 2131099883;
public static int design_fab_stroke_top_outer_color = 2131099884;
public static int design_icon_tint = 2131099885;
public static int design_snackbar_background_color = 2131099886;
public static int dim_foreground_disabled_material_dark = 2131099887;
public static int dim_foreground_disabled_material_light = 2131099888;
public static int dim_foreground_material_dark = 2131099889;
public static int dim_foreground_material_light = 2131099890;
public static int error_color_material_dark = 2131099891;
public static int error_color_material_light = 2131099892;
public static int exo_edit_mode_background_color = 2131099893;
public static int exo_error_message_background_color = 2131099894;
public static int foreground_material_dark = 2131099895;
public static int foreground_material_light = 2131099896;
/**
 * gnt_test_background_color and gnt_test_background_color_2 are distinct ids, 2131099904 and
 * 2131099905. Code that needs both must name both.
 */
public static int gnt_ad_green = 2131099897;
public static int gnt_black = 2131099898;
public static int gnt_blue = 2131099899;
public static int gnt_gray = 2131099900;
public static int gnt_green = 2131099901;
public static int gnt_outline = 2131099902;
public static int gnt_red = 2131099903;
public static int gnt_test_background_color = 2131099904;
public static int gnt_test_background_color_2 = 2131099905;
public static int gnt_white = 2131099906;
/**
 * The four gray_text_color fields start with the bare name, then the _blur, _hint and _light
 * extensions, holding 2131099907 to 2131099910.
 */
public static int gray_text_color = 2131099907;
public static int gray_text_color_blur = 2131099908;
public static int gray_text_color_hint = 2131099909;
public static int gray_text_color_light = 2131099910;
/**
 * The run breaks here. gray_text_color_light is 2131099910, but highlighted_text_material_dark is
 * 2131099912, so 2131099911 belongs to no field in this class. Up to this point each id equals
 * 2131099647 plus the field's position in the table, but from this field on that count is off by
 * one.
 */
public static int highlighted_text_material_dark = 2131099912;
public static int highlighted_text_material_light = 2131099913;
/**
 * A second skip: highlighted_text_material_light is 2131099913 and material_blue_grey_800 is
 * 2131099915, leaving 2131099914 with no field here. From this field on, each id equals 2131099649
 * plus its position. For example, notification_action_color_filter is the 351st field and holds
 * 2131100000.
 */
public static int material_blue_grey_800 = 2131099915;
public static int material_blue_grey_900 = 2131099916;
public static int material_blue_grey_950 = 2131099917;
public static int material_cursor_color = 2131099918;
public static int material_deep_teal_200 = 2131099919;
public static int material_deep_teal_500 = 2131099920;
/**
 * The material_grey_ suffixes are compared as text, not as numbers. That is why material_grey_50
 * (2131099923) sits between material_grey_300 and material_grey_600 instead of coming first.
 */
public static int material_grey_100 = 2131099921;
public static int material_grey_300 = 2131099922;
public static int material_grey_50 = 2131099923;
public static int material_grey_600 = 2131099924;
public static int material_grey_800 = 2131099925;
public static int material_grey_850 = 2131099926;
public static int material_grey_900 = 2131099927;
/**
 * The material_on_ entries come in groups of three for background, primary and surface (disabled,
 * emphasis_high_type, emphasis_medium). Surface adds a fourth, material_on_surface_stroke.
 */
public static int material_on_background_disabled = 2131099928;
public static int material_on_background_emphasis_high_type = 2131099929;
public static int material_on_background_emphasis_medium = 2131099930;
public static int material_on_primary_disabled = 2131099931;
public static int material_on_primary_emphasis_high_type = 2131099932;
public static int material_on_primary_emphasis_medium = 2131099933;
public static int material_on_surface_disabled = 2131099934;
public static int material_on_surface_emphasis_high_type = 2131099935;
public static int material_on_surface_emphasis_medium = 2131099936;
public static int material_on_surface_stroke = 2131099937;
public static int material_slider_active_tick_marks_color = 2131099938;
public static int material_slider_active_track_color = 2131099939;
public static int material_slider_halo_color = 2131099940;
public static int material_slider_inactive_tick_marks_color = 2131099941;
public static int material_slider_inactive_track_color = 2131099942;
public static int material_slider_thumb_color = 2131099943;
public static int material_timepicker_button_background = 2131099944;
public static int material_timepicker_button_stroke = 2131099945;
public static int material_timepicker_clock_text_color = 2131099946;
public static int material_timepicker_clockface = 2131099947;
public static int material_timepicker_modebutton_tint = 2131099948;
/**
 * The mtrl_ block runs from 2131099949 to mtrl_textinput_hovered_box_stroke_color at 2131099999,
 * 51 consecutive ids.
 */
public static int mtrl_btn_bg_color_selector = 2131099949;
public static int mtrl_btn_ripple_color = 2131099950;
public static int mtrl_btn_stroke_color_selector = 2131099951;
public static int mtrl_btn_text_btn_bg_color_selector = 2131099952;
public static int mtrl_btn_text_btn_ripple_color = 2131099953;
public static int mtrl_btn_text_color_disabled = 2131099954;
public static int mtrl_btn_text_color_selector = 2131099955;
public static int mtrl_btn_transparent_bg_color = 2131099956;
public static int mtrl_calendar_item_stroke_color = 2131099957;
public static int mtrl_calendar_selected_range = 2131099958;
public static int mtrl_card_view_foreground = 2131099959;
public static int mtrl_card_view_ripple = 2131099960;
public static int mtrl_chip_background_color = 2131099961;
public static int mtrl_chip_close_icon_tint = 2131099962;
public static int mtrl_chip_surface_color = 2131099963;
public static int mtrl_chip_text_color = 2131099964;
public static int mtrl_choice_chip_background_color = 2131099965;
public static int mtrl_choice_chip_ripple_color = 2131099966;
public static int mtrl_choice_chip_text_color = 2131099967;
public static int mtrl_error = 2131099968;
public static int mtrl_fab_bg_color_selector = 2131099969;
public static int mtrl_fab_icon_text_color_selector = 2131099970;
public static int mtrl_fab_ripple_color = 2131099971;
public static int mtrl_filled_background_color = 2131099972;
public static int mtrl_filled_icon_tint = 2131099973;
public static int mtrl_filled_stroke_color = 2131099974;
public static int mtrl_indicator_text_color = 2131099975;
public static int mtrl_navigation_bar_colored_item_tint = 2131099976;
public static int mtrl_navigation_bar_colored_ripple_color = 2131099977;
public static int mtrl_navigation_bar_item_tint = 2131099978;
public static int mtrl_navigation_bar_ripple_color = 2131099979;
public static int mtrl_navigation_item_background_color = 2131099980;
public static int mtrl_navigation_item_icon_tint = 2131099981;
public static int mtrl_navigation_item_text_color = 2131099982;
public static int mtrl_on_primary_text_btn_text_color_selector = 2131099983;
public static int mtrl_on_surface_ripple_color = 2131099984;
public static int mtrl_outlined_icon_tint = 2131099985;
public static int mtrl_outlined_stroke_color = 2131099986;
public static int mtrl_popupmenu_overlay_color = 2131099987;
public static int mtrl_scrim_color = 2131099988;
public static int mtrl_tabs_colored_ripple_color = 2131099989;
public static int mtrl_tabs_icon_color_selector = 2131099990;
public static int mtrl_tabs_icon_color_selector_colored = 2131099991;
public static int mtrl_tabs_legacy_text_color_selector = 2131099992;
public static int mtrl_tabs_ripple_color = 2131099993;
public static int mtrl_text_btn_text_color_selector = 2131099994;
public static int mtrl_textinput_default_box_stroke_color = 2131099995;
public static int mtrl_textinput_disabled_color = 2131099996;
public static int mtrl_textinput_filled_box_default_background_color = 2131099997;
public static int mtrl_textinput_focused_box_stroke_color = 2131099998;
public static int mtrl_textinput_hovered_box_stroke_color = 2131099999;
/**
 * notification_action_color_filter lands on 2131100000 only because of the two earlier gaps.
 * Without them, it would be 2131099998.
 */
public static int notification_action_color_filter = 2131100000;
public static int notification_icon_bg_color = 2131100001;
public static int notification_material_background_media_default_color = 2131100002;
/**
 * The lowercase pob_ names are distinct from the uppercase POBTemplate fields at the top of the
 * class. The case difference alone places them far apart in the ordering.
 */
public static int pob_controls_background_color = 2131100003;
public static int pob_controls_stroke_color = 2131100004;
public static int pob_custom_page_background_color = 2131100005;
public static int pob_install_background_color = 2131100006;
public static int pob_monitor_background = 2131100007;
public static int pob_monitor_close_background = 2131100008;
public static int preference_fallback_accent_color = 2131100009;
public static int primary_dark_material_dark = 2131100010;
public static int primary_dark_material_light = 2131100011;
public static int primary_material_dark = 2131100012;
public static int primary_material_light = 2131100013;
public static int primary_text_default_material_dark = 2131100014;
public static int primary_text_default_material_light = 2131100015;
public static int primary_text_disabled_material_dark = 2131100016;
public static int primary_text_disabled_material_light = 2131100017;
public static int radiobutton_themeable_attribute_color = 2131100018;
public static int rewarded_video_activity_background = 2131100019;
public static int ripple_material_dark = 2131100020;
public static int ripple_material_light = 2131100021;
public static int secondary_text_default_material_dark = 2131100022;
public static int secondary_text_default_material_light = 2131100023;
public static int secondary_text_disabled_material_dark = 2131100024;
public static int secondary_text_disabled_material_light = 2131100025;
/**
 * The switch_thumb_ entries come in dark and light pairs for disabled, plain and normal, from
 * 2131100026 to 2131100031, with each light id one above its dark twin.
 */
public static int switch_thumb_disabled_material_dark = 2131100026;
public static int switch_thumb_disabled_material_light = 2131100027;
public static int switch_thumb_material_dark = 2131100028;
public static int switch_thumb_material_light = 2131100029;
public static int switch_thumb_normal_material_dark = 2131100030;
public static int switch_thumb_normal_material_light = 2131100031;
public static int test_mtrl_calendar_day = 2131100032;
public static int test_mtrl_calendar_day_selected = 2131100033;
public static int tooltip_background_dark = 2131100034;
public static int tooltip_background_light = 2131100035;
public static int touch_color = 2131100036;
/**
 * transparent, transparent_haft and transparent_haft_black hold 2131100037 to 2131100039, the last
 * ids before the largest gap.
 */
public static int transparent = 2131100037;
public static int transparent_haft = 2131100038;
public static int transparent_haft_black = 2131100039;
/**
 * This is the third and largest gap. transparent_haft_black is 2131100039 and white is 2131100094,
 * so the 54 ids from 2131100040 to 2131100093 have no field here.
 */
public static int white = 2131100094;
/**
 * The class declares 392 fields across the span 2131099648 to 2131100095, which covers 448 ids.
 * That leaves exactly the 56 unassigned ids found in the three gaps (1 + 1 + 54).
 */
public static int white_70 = 2131100095;
}
