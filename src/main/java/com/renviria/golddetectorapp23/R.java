package com.renviria.golddetectorapp23;

/**
 * Wrapper class for all resources of this application.
 */

public final class R {
  private R() {}

  /**
   * Contains all string resources of this application.
   */
  public static final class string {
    private string() {}
    public static int adjust_event_cpm_over_1 = 2132017255;
    public static int adjust_event_cpm_over_10 = 2132017256;
    public static int adjust_event_cpm_over_100 = 2132017257;
    public static int adjust_event_cpm_over_5 = 2132017258;
    public static int adjust_info_1 = 2132017259;
    public static int adjust_info_2 = 2132017260;
    public static int adjust_info_3 = 2132017261;
    public static int adjust_info_4 = 2132017262;
    public static int adjust_secret = 2132017263;
    public static int adjust_token = 2132017264;
    public static int admob_app_id = 2132017265;
    public static int app_name = 2132017321;
    public static int app_name_with_duff = 2132017322;
    public static int applovin_sdk_key = 2132017333;
    public static int coin_identifier = 2132017360;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2132017361;
    public static int default_web_client_id = 2132017382;
    public static int detector = 2132017431;
    public static int fb_app_id = 2132017459;
    public static int fb_client_token = 2132017460;
    public static int gcm_defaultSenderId = 2132017462;
    public static int get_full_access = 2132017463;
    public static int gold_finder = 2132017464;
    public static int google_api_key = 2132017465;
    public static int google_app_id = 2132017466;
    public static int google_crash_reporting_api_key = 2132017467;
    public static int google_storage_bucket = 2132017468;
    public static int metal = 2132017649;
    public static int metal_detector = 2132017650;
    public static int notifications = 2132017731;
    public static int project_id = 2132017791;
    public static int rate = 2132017792;
    public static int revenue_cat_sdk_key = 2132017793;
    public static int rock_identifier = 2132017794;
    public static int settings = 2132017829;
    public static int share = 2132017830;
    public static int share_text = 2132017831;
    public static int share_with = 2132017832;
    public static int show_ad_gdpr_dialogue = 2132017833;
    public static int sub_description_1 = 2132017840;
    public static int sub_description_2 = 2132017841;
    public static int sub_description_3 = 2132017842;
    public static int sub_description_4 = 2132017843;
    public static int sub_description_5 = 2132017844;
    public static int sub_offer_subtitle = 2132017847;
    public static int sub_offer_title = 2132017848;
    public static int tutorial_desc_1 = 2132018052;
    public static int tutorial_desc_2 = 2132018053;
    public static int tutorial_desc_3 = 2132018054;
    public static int tutorial_title_1 = 2132018055;
    public static int tutorial_title_2 = 2132018056;
    public static int tutorial_title_3 = 2132018057;
  }

  /**
   * Contains all style resources of this application.
   */
  public static final class style {
    private style() {}
    public static int Theme_MetalDetectorApp = 2132083424;
    public static int Theme_MetalDetectorApp_AppBarOverlay = 2132083425;
    public static int Theme_MetalDetectorApp_PopupOverlay = 2132083426;
    public static int Toolbar_TitleText = 2132083542;
    public static int WrapContentDialog = 2132083928;
  }

  /**
   * Contains all color resources of this application.
   */
  public static final class color {
    private color() {}
    public static int black = 2131099746;
    public static int color_download_button_bg = 2131099771;
    public static int color_exit_icon_bg_gradient_1 = 2131099773;
    public static int color_exit_icon_bg_gradient_2 = 2131099774;
    public static int color_native_install_button_bg = 2131099776;
    public static int color_progress_bg = 2131099777;
    public static int color_tut_next_button = 2131099778;
    public static int color_tut_text = 2131099779;
    public static int color_tut_title = 2131099780;
    public static int purple_200 = 2131100635;
    public static int purple_500 = 2131100636;
    public static int purple_700 = 2131100637;
    public static int sub_subtitle = 2131100645;
    public static int subs_dialog_bg = 2131100647;
    public static int subs_offer = 2131100649;
    public static int subs_text_color = 2131100650;
    public static int teal_200 = 2131100657;
    public static int teal_700 = 2131100658;
    public static int white = 2131100730;
  }

  /**
   * Contains all drawable resources of this application.
   */
  public static final class drawable {
    private drawable() {}
    public static int app_ic_badge = 2131230919;
    public static int app_ic_bg_paywall = 2131230920;
    public static int app_ic_btn_onb = 2131230921;
    public static int app_ic_check = 2131230922;
    public static int app_ic_exit = 2131230923;
    public static int app_ic_ic_close = 2131230924;
    public static int app_ic_img_onb1 = 2131230925;
    public static int app_ic_img_onb2 = 2131230926;
    public static int app_ic_img_onb3 = 2131230927;
    public static int app_ic_product_selected = 2131230928;
    public static int app_ic_product_unselected = 2131230929;
    public static int app_splash_bg = 2131230930;
    public static int ic_gold_finder_notif = 2131231120;
    public static int ic_metal_detector_notif = 2131231126;
    public static int ic_rock_identifier_notif = 2131231132;
    public static int line = 2131231191;
    public static int main_chevron_go_detail = 2131231209;
    public static int main_chevron_go_detail_white = 2131231210;
    public static int main_ic_coin_identifier = 2131231211;
    public static int main_ic_coin_identifier_bg = 2131231212;
    public static int main_ic_detector = 2131231213;
    public static int main_ic_detector_bg = 2131231214;
    public static int main_ic_gold_finder = 2131231215;
    public static int main_ic_gold_finder_bg = 2131231216;
    public static int main_ic_rock_identifier = 2131231217;
    public static int main_ic_rock_identifier_bg = 2131231218;
    public static int notificon = 2131231457;
    public static int our_apps_button_arrow = 2131231461;
    public static int our_apps_button_bg = 2131231462;
    public static int our_apps_button_icon = 2131231463;
    public static int settings_ic_ad_settings = 2131231468;
    public static int settings_ic_licence = 2131231469;
    public static int settings_ic_notification = 2131231470;
    public static int settings_ic_rate = 2131231471;
    public static int settings_ic_share = 2131231472;
    public static int settings_ic_subscription_management = 2131231473;
    public static int splash_app_icon = 2131231474;
    public static int sub_ic_premium_toolbar = 2131231477;
    public static int sub_ic_stars = 2131231478;
    public static int subs_best = 2131231479;
    public static int subs_most = 2131231483;
    public static int subs_most_popular_icon = 2131231484;
    public static int subs_premium_bottom = 2131231485;
    public static int subs_stars = 2131231486;
    public static int toolbar_ic_settings = 2131231488;
  }

  /**
   * Contains all file resources of this application.
   */
  public static final class raw {
    private raw() {}
    public static int keep = 2131951626;
    public static int paywall_scanner = 2131951629;
    public static int premium = 2131951631;
  }

  /**
   * Contains all id resources of this application.
   */
  public static final class id {
    private id() {}
    public static int coinIdentifierLayout = 2131362126;
    public static int goldFinderLayout = 2131362296;
    public static int metalDetectorLayout = 2131362636;
    public static int rockIdentifierLayout = 2131362890;
    public static int ad_settings = 2131361902;
    public static int cardView = 2131362085;
    public static int chevron_metal = 2131362105;
    public static int description_layout = 2131362180;
    public static int drawer_layout = 2131362222;
    public static int home_to_settings = 2131362324;
    public static int imageView2 = 2131362344;
    public static int image_metal = 2131362347;
    public static int licences = 2131362401;
    public static int linearLayout = 2131362407;
    public static int mobile_navigation = 2131362640;
    public static int nav_home = 2131362709;
    public static int nav_host_fragment_content_main = 2131362712;
    public static int nav_settings = 2131362720;
    public static int notification = 2131362747;
    public static int our_apps_button = 2131362777;
    public static int premium_dialog_background = 2131362822;
    public static int premium_dialog_close = 2131362824;
    public static int premium_dialog_comment = 2131362825;
    public static int premium_dialog_description = 2131362826;
    public static int premium_dialog_features = 2131362827;
    public static int premium_dialog_google = 2131362828;
    public static int premium_dialog_menu_wrapper = 2131362830;
    public static int premium_dialog_send = 2131362831;
    public static int premium_dialog_title_1 = 2131362835;
    public static int premium_dialog_try_premium = 2131362836;
    public static int rate = 2131362855;
    public static int relativeLayout2 = 2131362870;
    public static int share = 2131362947;
    public static int start_app_icon = 2131362997;
    public static int start_app_name = 2131362998;
    public static int start_app_name_1 = 2131362999;
    public static int start_background_image = 2131363000;
    public static int start_bottom_image = 2131363001;
    public static int start_linear_progress_indicator = 2131363003;
    public static int start_loading_layout = 2131363004;
    public static int start_loading_text = 2131363006;
    public static int subs_dialog_background = 2131363027;
    public static int subs_dialog_close = 2131363030;
    public static int subs_dialog_continue = 2131363032;
    public static int subs_dialog_diamond_image = 2131363033;
    public static int subs_dialog_features = 2131363034;
    public static int subs_dialog_image = 2131363035;
    public static int subs_dialog_period = 2131363037;
    public static int subs_dialog_period_description = 2131363038;
    public static int subs_dialog_period_layout = 2131363039;
    public static int subs_dialog_price = 2131363040;
    public static int subs_dialog_product_layout = 2131363043;
    public static int subs_dialog_products = 2131363044;
    public static int subs_dialog_restore = 2131363047;
    public static int subs_management = 2131363054;
    public static int title_textview = 2131363106;
    public static int toolbar_back = 2131363109;
    public static int toolbar_premium = 2131363112;
    public static int toolbar_settings = 2131363113;
    public static int tutorial_button = 2131363142;
    public static int tutorial_image = 2131363146;
    public static int tutorial_loading = 2131363147;
    public static int tutorial_page_container = 2131363153;
    public static int tutorial_text_1 = 2131363157;
    public static int tutorial_text_2 = 2131363158;
  }

  /**
   * Contains all layout resources of this application.
   */
  public static final class layout {
    private layout() {}
    public static int activity_main = 2131558435;
    public static int design_activity_start = 2131558517;
    public static int design_dialog_premium = 2131558526;
    public static int design_dialog_subscription = 2131558529;
    public static int fragment_home = 2131558567;
    public static int fragment_onboarding = 2131558568;
    public static int fragment_settings = 2131558570;
    public static int subs_layout_subscription_product = 2131558755;
  }

  /**
   * Contains all mipmap resources of this application.
   */
  public static final class mipmap {
    private mipmap() {}
    public static int ic_launcher = 2131755008;
    public static int ic_launcher_background = 2131755009;
    public static int ic_launcher_foreground = 2131755010;
    public static int ic_launcher_round = 2131755011;
  }

  /**
   * Contains all dimension resources of this application.
   */
  public static final class dimen {
    private dimen() {}
    public static int activity_horizontal_margin = 2131165268;
    public static int activity_vertical_margin = 2131165269;
    public static int fab_margin = 2131165407;
    public static int nav_header_height = 2131166066;
    public static int nav_header_vertical_spacing = 2131166067;
  }

  /**
   * Contains all xml resources of this application.
   */
  public static final class xml {
    private xml() {}
    public static int backup_rules = 2132213760;
    public static int data_extraction_rules = 2132213762;
  }

  /**
   * Contains all navigation resources of this application.
   */
  public static final class navigation {
    private navigation() {}
    public static int mobile_navigation = 2131820545;
  }
}
