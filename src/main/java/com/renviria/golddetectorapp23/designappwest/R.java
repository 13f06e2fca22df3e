package com.renviria.golddetectorapp23.designappwest;

public final class R {
    public static final class anim {
        public static int mym_pop_rate_zoom_in = 2130772014;
        public static int mym_pop_rate_zoom_out = 2130772015;

        private anim() {
        }
    }

    public static final class color {
        public static int adMostBackgroundColor = 2131099708;
        public static int adMostBorderColor = 2131099709;
        public static int color_download_button_bg = 2131099771;
        public static int design_ad_body = 2131099796;
        public static int design_aw_consent_bg = 2131099797;
        public static int design_aw_consent_button = 2131099798;
        public static int design_aw_consent_button_text = 2131099799;
        public static int design_aw_consent_text = 2131099800;
        public static int design_aw_consent_title = 2131099801;
        public static int design_aw_exit_button_no = 2131099802;
        public static int design_aw_exit_button_text = 2131099803;
        public static int design_aw_exit_button_yes = 2131099804;
        public static int design_aw_exit_icon_1 = 2131099805;
        public static int design_aw_exit_icon_2 = 2131099806;
        public static int design_aw_exit_text = 2131099809;
        public static int design_aw_native_button_bg_color = 2131099811;
        public static int design_aw_rate_text = 2131099813;
        public static int design_aw_tutorial_button_default_color = 2131099814;
        public static int design_black = 2131099815;
        public static int design_rate_button = 2131099859;
        public static int design_sponsored_color = 2131099861;
        public static int design_start_app_name = 2131099862;
        public static int design_start_loading = 2131099863;
        public static int design_white = 2131099864;
        public static int mym_popup_rate_dialog_btnColor = 2131100594;
        public static int mym_popup_rate_dialog_btn_text_color = 2131100595;
        public static int tutorial_button_default_color = 2131100729;

        private color() {
        }
    }

    public static final class dimen {
        public static int admost_consent_button_corner_radius = 2131165270;
        public static int design_aw_admost_consent_button_corner_radius = 2131165352;
        public static int design_aw_native_button_corner_radius = 2131165353;
        public static int design_aw_popup_rate_button_corner_radius = 2131165354;
        public static int design_aw_subs_button_corner_radius = 2131165355;
        public static int design_aw_tutorial_button_corner_radius = 2131165356;
        public static int native_border_width = 2131166064;
        public static int native_button_corner_radius = 2131166065;
        public static int popup_rate_button_corner_radius = 2131166095;
        public static int subs_button_corner_radius = 2131166131;
        public static int tutorial_button_corner_radius = 2131166150;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ad_mopub_daa = 2131230861;
        public static int design_app_open_img = 2131231059;
        public static int design_aw_ad_button = 2131231060;
        public static int design_aw_bg_circle = 2131231061;
        public static int design_aw_bg_subs_product_item = 2131231062;
        public static int design_aw_bg_with_radius = 2131231063;
        public static int design_aw_cancel_ic = 2131231064;
        public static int design_aw_consent_checked = 2131231065;
        public static int design_aw_consent_top_img = 2131231066;
        public static int design_aw_consent_unchecked = 2131231067;
        public static int design_aw_exit_img = 2131231068;
        public static int design_aw_mym_checkbox_button = 2131231069;
        public static int design_aw_open_app_img = 2131231070;
        public static int design_aw_rate_ic_star_border = 2131231071;
        public static int design_aw_rate_ic_star_filled = 2131231072;
        public static int design_aw_subs_bg_blue_img = 2131231073;
        public static int design_aw_subs_bg_comment = 2131231074;
        public static int design_aw_subs_bg_premium_comment = 2131231075;
        public static int design_aw_subs_close = 2131231076;
        public static int design_aw_subs_ic_check = 2131231077;
        public static int design_aw_subs_ic_diamond_2 = 2131231078;
        public static int design_aw_tuts_ic_next = 2131231079;
        public static int design_ne_bg_with_radius = 2131231083;
        public static int design_ne_ic_redirecting = 2131231084;
        public static int design_ne_mask_ratepopup = 2131231085;
        public static int design_rate_emoji_1 = 2131231087;
        public static int design_rate_emoji_2 = 2131231088;
        public static int design_rate_emoji_3 = 2131231089;
        public static int design_rate_emoji_4 = 2131231090;
        public static int design_rate_emoji_5 = 2131231091;
        public static int design_rate_emoji_6 = 2131231092;
        public static int design_rate_emoji_7 = 2131231093;
        public static int design_redirect_store_img = 2131231094;
        public static int design_subs_star_filled = 2131231096;
        public static int design_subs_user_gray = 2131231097;
        public static int native_border = 2131231443;
        public static int our_apps_item_download = 2131231464;
        public static int subs_ic_check = 2131231482;

        private drawable() {
        }
    }

    public static final class font {
        public static int base_font_black = 2131296256;
        public static int base_font_bold = 2131296257;
        public static int base_font_extra_bold = 2131296258;
        public static int base_font_extra_light = 2131296259;
        public static int base_font_italic = 2131296260;
        public static int base_font_light = 2131296261;
        public static int base_font_medium = 2131296262;
        public static int base_font_regular = 2131296263;
        public static int base_font_semibold = 2131296264;
        public static int base_font_thin = 2131296265;
        public static int manrope_bold = 2131296266;
        public static int manrope_extrabold = 2131296267;
        public static int manrope_extralight = 2131296268;
        public static int manrope_light = 2131296269;
        public static int manrope_medium = 2131296270;
        public static int manrope_regular = 2131296271;
        public static int manrope_semibold = 2131296272;

        private font() {
        }
    }

    public static final class id {
        public static int ad_app_icon = 2131361883;
        public static int ad_attribution = 2131361884;
        public static int ad_back = 2131361885;
        public static int ad_body = 2131361886;
        public static int ad_call_to_action = 2131361887;
        public static int ad_headline = 2131361894;
        public static int ad_image = 2131361895;
        public static int ad_linearLayout = 2131361896;
        public static int ad_privacy_icon = 2131361899;
        public static int consent_button = 2131362141;
        public static int consent_checkbox = 2131362142;
        public static int consent_dialog = 2131362143;
        public static int consent_text = 2131362146;
        public static int consent_title = 2131362148;
        public static int description_layout = 2131362180;
        public static int design_recycler_view_others_apps = 2131362187;
        public static int dialog_exit_cancel = 2131362193;
        public static int dialog_exit_main_icon = 2131362194;
        public static int dialog_exit_no = 2131362195;
        public static int dialog_exit_text = 2131362196;
        public static int dialog_exit_yes = 2131362197;
        public static int dialog_open_app_cancel = 2131362199;
        public static int dialog_open_app_main_icon = 2131362200;
        public static int dialog_open_app_text = 2131362201;
        public static int dialog_open_app_yes = 2131362202;
        public static int guideline2 = 2131362307;
        public static int headline_container = 2131362312;
        public static int icon = 2131362327;
        public static int ivDiamond = 2131362381;
        public static int our_apps_description = 2131362778;
        public static int our_apps_description_sub = 2131362779;
        public static int our_apps_item_app_download_card = 2131362781;
        public static int our_apps_item_app_download_icon = 2131362782;
        public static int our_apps_item_app_download_text = 2131362783;
        public static int our_apps_item_app_downloaded_icon = 2131362784;
        public static int our_apps_item_app_icon = 2131362785;
        public static int our_apps_item_app_icon_card = 2131362786;
        public static int our_apps_item_app_layout = 2131362787;
        public static int our_apps_item_app_name = 2131362788;
        public static int our_apps_item_layout = 2131362789;
        public static int our_apps_toolbar_ad = 2131362790;
        public static int our_apps_toolbar_back = 2131362791;
        public static int our_apps_toolbar_title = 2131362792;
        public static int premium_dialog_background = 2131362822;
        public static int premium_dialog_close = 2131362824;
        public static int premium_dialog_comment = 2131362825;
        public static int premium_dialog_description = 2131362826;
        public static int premium_dialog_features = 2131362827;
        public static int premium_dialog_google = 2131362828;
        public static int premium_dialog_menu_wrapper = 2131362830;
        public static int premium_dialog_send = 2131362831;
        public static int premium_dialog_subtitle = 2131362832;
        public static int premium_dialog_subtitle_wrapper = 2131362833;
        public static int premium_dialog_title = 2131362834;
        public static int premium_dialog_try_premium = 2131362836;
        public static int rate_dialog = 2131362857;
        public static int rate_img = 2131362858;
        public static int rate_no = 2131362859;
        public static int rate_stars = 2131362860;
        public static int rate_title = 2131362861;
        public static int rate_yes = 2131362862;
        public static int relativeLayout = 2131362869;
        public static int secondary_background = 2131362937;
        public static int start_app_icon = 2131362997;
        public static int start_app_name = 2131362998;
        public static int start_background_image = 2131363000;
        public static int start_bottom_image = 2131363001;
        public static int start_linear_progress_indicator = 2131363003;
        public static int start_loading_layout = 2131363004;
        public static int start_loading_text = 2131363006;
        public static int subs_comment_background = 2131363017;
        public static int subs_comment_comment = 2131363018;
        public static int subs_comment_date = 2131363019;
        public static int subs_comment_name = 2131363020;
        public static int subs_comment_star1 = 2131363021;
        public static int subs_comment_star2 = 2131363022;
        public static int subs_comment_star3 = 2131363023;
        public static int subs_comment_star4 = 2131363024;
        public static int subs_comment_star5 = 2131363025;
        public static int subs_dialog_auto_renewable = 2131363026;
        public static int subs_dialog_background = 2131363027;
        public static int subs_dialog_background_image = 2131363028;
        public static int subs_dialog_close = 2131363030;
        public static int subs_dialog_comment_pager = 2131363031;
        public static int subs_dialog_continue = 2131363032;
        public static int subs_dialog_diamond_image = 2131363033;
        public static int subs_dialog_features = 2131363034;
        public static int subs_dialog_image = 2131363035;
        public static int subs_dialog_pager_dots = 2131363036;
        public static int subs_dialog_period = 2131363037;
        public static int subs_dialog_period_description = 2131363038;
        public static int subs_dialog_price = 2131363040;
        public static int subs_dialog_price_per_period = 2131363041;
        public static int subs_dialog_product_image = 2131363042;
        public static int subs_dialog_product_layout = 2131363043;
        public static int subs_dialog_products = 2131363044;
        public static int subs_dialog_reel_price = 2131363045;
        public static int subs_dialog_renew_description = 2131363046;
        public static int subs_dialog_restore = 2131363047;
        public static int subs_dialog_sub_title = 2131363049;
        public static int subs_dialog_subtitle_wrapper = 2131363050;
        public static int subs_dialog_timer = 2131363051;
        public static int subs_dialog_title = 2131363052;
        public static int subs_dialog_video_view = 2131363053;
        public static int subs_offer_dialog_subtitle = 2131363055;
        public static int subs_offer_dialog_title = 2131363056;
        public static int title_textview = 2131363106;
        public static int topPart = 2131363117;
        public static int tutorial_button = 2131363142;
        public static int tutorial_button_container = 2131363143;
        public static int tutorial_button_layout = 2131363144;
        public static int tutorial_dots_indicator = 2131363145;
        public static int tutorial_image = 2131363146;
        public static int tutorial_loading = 2131363147;
        public static int tutorial_lottie_view = 2131363148;
        public static int tutorial_native_container = 2131363149;
        public static int tutorial_native_wrapper = 2131363150;
        public static int tutorial_page_background = 2131363151;
        public static int tutorial_page_constraintlayout = 2131363152;
        public static int tutorial_page_container = 2131363153;
        public static int tutorial_page_view_pager = 2131363154;
        public static int tutorial_root = 2131363156;
        public static int tutorial_text_1 = 2131363157;
        public static int tutorial_text_2 = 2131363158;
        public static int tutorial_text_3 = 2131363159;
        public static int tutorial_text_4 = 2131363160;
        public static int tutorial_text_layout = 2131363161;
        public static int tutorial_warning = 2131363162;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_base_onboarding = 2131558428;
        public static int activity_base_others_apps = 2131558429;
        public static int activity_base_start = 2131558430;
        public static int activity_base_tutorial = 2131558431;
        public static int activity_base_tutorial_without_native = 2131558432;
        public static int custom_gdpr_dialog = 2131558508;
        public static int custom_layout_native_250 = 2131558511;
        public static int custom_layout_native_50 = 2131558512;
        public static int custom_layout_native_75 = 2131558513;
        public static int custom_layout_native_90 = 2131558514;
        public static int design_activity_onboarding = 2131558515;
        public static int design_activity_others_apps = 2131558516;
        public static int design_activity_start = 2131558517;
        public static int design_activity_tutorial = 2131558518;
        public static int design_activity_tutorial_without_native = 2131558519;
        public static int design_dialog_consent = 2131558522;
        public static int design_dialog_exit = 2131558523;
        public static int design_dialog_offer_subscription = 2131558524;
        public static int design_dialog_open_app = 2131558525;
        public static int design_dialog_premium = 2131558526;
        public static int design_dialog_rate = 2131558527;
        public static int design_dialog_rate_to_store = 2131558528;
        public static int design_dialog_subscription = 2131558529;
        public static int design_fragment_onboarding = 2131558530;
        public static int design_fragment_tutorial = 2131558531;
        public static int design_fragment_tutorial_without_native = 2131558532;
        public static int design_item_others_apps = 2131558533;
        public static int design_layout_subscription_comment = 2131558536;
        public static int design_layout_subscription_product = 2131558537;
        public static int design_native_250 = 2131558541;
        public static int design_native_50 = 2131558542;
        public static int design_native_75 = 2131558543;
        public static int design_native_90 = 2131558544;
        public static int design_text_feature = 2131558551;
        public static int dialog_base_exit = 2131558556;
        public static int dialog_base_open_app = 2131558557;
        public static int dialog_popup_rate = 2131558558;
        public static int dialog_popup_rate_to_store = 2131558559;
        public static int fragment_base_onboarding = 2131558564;
        public static int fragment_base_tutorial = 2131558565;
        public static int fragment_base_tutorial_without_native = 2131558566;
        public static int item_others_apps = 2131558583;
        public static int subs_dialog_offer_subscription = 2131558751;
        public static int subs_dialog_premium = 2131558752;
        public static int subs_dialog_subscription = 2131558753;
        public static int subs_layout_comment_page = 2131558754;
        public static int subs_layout_subscription_product = 2131558755;
        public static int subs_text_feature = 2131558756;

        private layout() {
        }
    }

    public static final class raw {
        public static int appwest_loading = 2131951621;

        private raw() {
        }
    }

    public static final class string {
        public static int backend_1 = 2132017337;
        public static int backend_2 = 2132017338;
        public static int backend_3 = 2132017339;
        public static int design_about_our_apps = 2132017385;
        public static int design_ad = 2132017386;
        public static int design_back = 2132017387;
        public static int design_check_out_our_trending_apps = 2132017388;
        public static int design_confirm = 2132017389;
        public static int design_consent_personalize = 2132017390;
        public static int design_consent_text = 2132017391;
        public static int design_consent_title = 2132017392;
        public static int design_continue = 2132017393;
        public static int design_download = 2132017394;
        public static int design_download_now = 2132017395;
        public static int design_exit = 2132017396;
        public static int design_exit_dialog_text = 2132017397;
        public static int design_go = 2132017398;
        public static int design_next = 2132017399;
        public static int design_no = 2132017400;
        public static int design_our_apps = 2132017404;
        public static int design_rate_cancel = 2132017405;
        public static int design_rate_rate_now = 2132017406;
        public static int design_rate_store_text = 2132017407;
        public static int design_rate_text = 2132017408;
        public static int design_sponsored_links = 2132017409;
        public static int design_start_ad_is_loading = 2132017411;
        public static int design_submit = 2132017412;
        public static int design_subs_auto_renewable = 2132017413;
        public static int design_subs_auto_renewable_cancel_anytime = 2132017414;
        public static int design_subs_cancel_anytime = 2132017415;
        public static int design_subs_google_play_s_subscription_center = 2132017416;
        public static int design_subs_premium_experience = 2132017417;
        public static int design_subs_restore = 2132017418;
        public static int design_subs_send = 2132017419;
        public static int design_subs_try_these_features_with_a_premium_experience = 2132017420;
        public static int design_subs_write_here = 2132017421;
        public static int design_subs_you_are_a_subscriber_of_s = 2132017422;
        public static int design_subs_your_opinion_matters_to_us = 2132017423;
        public static int design_subscription_bottom_text = 2132017424;
        public static int design_trending_now = 2132017425;
        public static int design_tutorial_ad_warning = 2132017426;
        public static int design_tutorial_last_page_button_text = 2132017427;
        public static int design_tutorial_page_button_text = 2132017428;
        public static int design_yes = 2132017429;
        public static int seize_now = 2132017828;

        private string() {
        }
    }

    public static final class style {
        public static int BaseStartActivityTheme = 2132083021;
        public static int TextInputEditText_Style = 2132083311;
        public static int TextInputLayout_Style = 2132083312;
        public static int design_ad_button = 2132083958;
        public static int design_button_base = 2132083959;
        public static int design_button_exit_no = 2132083960;
        public static int design_button_exit_yes = 2132083961;
        public static int design_button_open_app = 2132083962;
        public static int design_consent = 2132083963;
        public static int design_consent_button = 2132083964;
        public static int design_consent_button_base = 2132083965;
        public static int design_consent_checkbox = 2132083966;
        public static int design_consent_text = 2132083967;
        public static int design_consent_title = 2132083968;
        public static int design_dialog_full_screen = 2132083969;
        public static int design_exit_text = 2132083970;
        public static int design_rate_button = 2132083971;
        public static int design_rate_button_base = 2132083972;
        public static int design_rate_button_base_no = 2132083973;
        public static int design_rate_button_no = 2132083974;
        public static int design_rate_button_yes = 2132083975;
        public static int design_rate_text = 2132083976;
        public static int design_start_app_name = 2132083977;
        public static int design_start_loading_text = 2132083978;
        public static int design_subscription_button = 2132083979;
        public static int design_subscription_feature_text = 2132083980;
        public static int design_tutorial_next_button = 2132083981;
        public static int design_tutorial_without_native_next_button = 2132083982;

        private style() {
        }
    }

    private R() {
    }
}
