package com.renviria.golddetectorapp23.base;

public final class R {
    private R() {
    }

    public static final class style {
        public static int BaseStartActivityTheme = 2132083021;
        public static int full_screen_dialog = 2132083983;

        private style() {
        }
    }

    public static final class id {
        public static int bg_round_bottom_view = 2131362045;
        public static int bg_round_center_view = 2131362046;
        public static int button_layout = 2131362074;
        public static int close_imageview = 2131362117;
        public static int design_recycler_view_others_apps = 2131362187;
        public static int dialog_exit_cancel = 2131362193;
        public static int dialog_exit_main_icon = 2131362194;
        public static int dialog_exit_no = 2131362195;
        public static int dialog_exit_text = 2131362196;
        public static int dialog_exit_yes = 2131362197;
        public static int dialog_layout = 2131362198;
        public static int dialog_open_app_cancel = 2131362199;
        public static int dialog_open_app_main_icon = 2131362200;
        public static int dialog_open_app_text = 2131362201;
        public static int dialog_open_app_yes = 2131362202;
        public static int left_button = 2131362389;
        public static int message_textview = 2131362635;
        public static int native_root = 2131362707;
        public static int our_apps_description = 2131362778;
        public static int our_apps_description_sub = 2131362779;
        public static int our_apps_item_ad_icon = 2131362780;
        public static int our_apps_item_app_download_card = 2131362781;
        public static int our_apps_item_app_download_text = 2131362783;
        public static int our_apps_item_app_downloaded_icon = 2131362784;
        public static int our_apps_item_app_icon = 2131362785;
        public static int our_apps_item_app_name = 2131362788;
        public static int our_apps_toolbar_ad = 2131362790;
        public static int our_apps_toolbar_back = 2131362791;
        public static int our_apps_toolbar_title = 2131362792;
        public static int right_button = 2131362884;
        public static int start_app_icon = 2131362997;
        public static int start_app_name = 2131362998;
        public static int start_background_image = 2131363000;
        public static int start_bottom_image = 2131363001;
        public static int start_circular_progress_indicator = 2131363002;
        public static int start_linear_progress_indicator = 2131363003;
        public static int start_loading_layout = 2131363004;
        public static int start_loading_lottie = 2131363005;
        public static int start_loading_text = 2131363006;
        public static int text_layout = 2131363092;
        public static int title_textview = 2131363106;
        public static int top_imageview = 2131363119;
        public static int tres = 2131363137;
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
        public static int tutorial_progress_container = 2131363155;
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

    public static final class color {
        public static int colorAccent = 2131099765;
        public static int colorAction = 2131099766;
        public static int colorNativeBg = 2131099767;
        public static int colorPrimary = 2131099768;
        public static int colorPrimaryDark = 2131099769;
        public static int colorPrimaryLight = 2131099770;
        public static int design_aw_exit_no_button_color_1 = 2131099807;
        public static int design_aw_exit_no_button_color_2 = 2131099808;
        public static int design_aw_exit_yes_button_color = 2131099810;
        public static int design_aw_open_app_yes_button_color = 2131099812;
        public static int mym_pt_dark_shimmer = 2131100598;
        public static int mym_pt_light_shimmer = 2131100599;
        public static int tutorialColorBlack = 2131100717;
        public static int tutorialColorBlue = 2131100718;
        public static int tutorialColorDarkButtonTextColor = 2131100719;
        public static int tutorialColorDefault = 2131100720;
        public static int tutorialColorGreen = 2131100721;
        public static int tutorialColorGrey = 2131100722;
        public static int tutorialColorLightButtonTextColor = 2131100723;
        public static int tutorialColorLightGrey = 2131100724;
        public static int tutorialColorPurple = 2131100725;
        public static int tutorialColorSapphire = 2131100726;
        public static int tutorialColorSilver = 2131100727;
        public static int tutorialColorWhite = 2131100728;
        public static int tutorial_button_default_color = 2131100729;

        private color() {
        }
    }

    public static final class dimen {
        public static int native_button_corner_radius = 2131166065;
        public static int tutorial_button_corner_radius = 2131166150;

        private dimen() {
        }
    }

    public static final class string {
        public static int backend_1 = 2132017337;
        public static int backend_2 = 2132017338;
        public static int backend_3 = 2132017339;
        public static int design_continue = 2132017393;
        public static int design_download = 2132017394;
        public static int design_next = 2132017399;
        public static int design_open = 2132017401;
        public static int design_open_app_store_text = 2132017402;
        public static int design_open_app_text = 2132017403;
        public static int design_start = 2132017410;
        public static int hiddenStringOne = 2132017532;
        public static int hiddenStringTwo = 2132017735;

        private string() {
        }
    }

    public static final class layout {
        public static int activity_base_onboarding = 2131558428;
        public static int activity_base_others_apps = 2131558429;
        public static int activity_base_start = 2131558430;
        public static int activity_base_tutorial = 2131558431;
        public static int activity_base_tutorial_without_native = 2131558432;
        public static int dialog_base_common = 2131558555;
        public static int dialog_base_exit = 2131558556;
        public static int dialog_base_open_app = 2131558557;
        public static int fragment_base_onboarding = 2131558564;
        public static int fragment_base_tutorial = 2131558565;
        public static int fragment_base_tutorial_without_native = 2131558566;
        public static int item_others_apps = 2131558583;
        public static int menu_switch = 2131558677;

        private layout() {
        }
    }

    public static final class drawable {
        public static int base_bg_dialog_fragment = 2131231017;
        public static int base_bg_round_bottom = 2131231018;
        public static int base_bg_round_center = 2131231019;
        public static int base_bg_round_count = 2131231020;
        public static int base_btn_no = 2131231021;
        public static int base_btn_yes = 2131231022;
        public static int base_downloaded_icon = 2131231023;
        public static int base_ic_close = 2131231024;
        public static int base_ic_gift_ads = 2131231025;
        public static int base_our_apps_ad_icon = 2131231026;
        public static int circle_white = 2131231038;
        public static int design_app_open_img = 2131231059;
        public static int design_redirect_store_img = 2131231094;
        public static int ic_base_back_white = 2131231106;

        private drawable() {
        }
    }
}
