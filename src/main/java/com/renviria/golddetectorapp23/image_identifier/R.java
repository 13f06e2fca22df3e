package com.renviria.golddetectorapp23.image_identifier;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int colorAccent = 2131099765;

        public static int colorPrimary = 2131099768;

        public static int colorPrimaryDark = 2131099769;

        public static int imid_background = 2131099875;

        public static int imid_btn = 2131099876;

        public static int imid_progress = 2131099877;

        public static int imid_text_primary = 2131099878;

        public static int imid_time_active = 2131099879;

        public static int imid_time_passive = 2131099880;
    }

    public static final class drawable {
        private drawable() {}

        public static int imid_bg_btn = 2131231140;

        public static int imid_bg_day_passive = 2131231141;

        public static int imid_bg_dialog = 2131231142;

        public static int imid_bg_dialog_how_to_take_photo = 2131231143;

        public static int imid_bg_dialog_round_white = 2131231144;

        public static int imid_bg_input_edittext = 2131231145;

        public static int imid_bg_other_results = 2131231146;

        public static int imid_bg_plant_info = 2131231147;

        public static int imid_bg_plant_info_big = 2131231148;

        public static int imid_bg_plant_info_item = 2131231149;

        public static int imid_bg_popup_snap_tips = 2131231150;

        public static int imid_bg_round_delete = 2131231151;

        public static int imid_bg_round_history = 2131231152;

        public static int imid_bg_select_photo = 2131231153;

        public static int imid_bg_type_result = 2131231154;

        public static int imid_box_other_result = 2131231155;

        public static int imid_box_result_gold = 2131231156;

        public static int imid_box_result_metal = 2131231157;

        public static int imid_box_score = 2131231158;

        public static int imid_btn_allow = 2131231159;

        public static int imid_btn_cta = 2131231160;

        public static int imid_btn_later = 2131231161;

        public static int imid_btn_long_home = 2131231162;

        public static int imid_btn_more_info = 2131231163;

        public static int imid_btn_reminder = 2131231164;

        public static int imid_btn_round_cancel = 2131231165;

        public static int imid_btn_round_delete = 2131231166;

        public static int imid_chevron_go_detail = 2131231167;

        public static int imid_ic_back_black = 2131231168;

        public static int imid_ic_camera = 2131231169;

        public static int imid_ic_close_popup = 2131231170;

        public static int imid_ic_delete_black = 2131231171;

        public static int imid_ic_gallery = 2131231172;

        public static int imid_ic_history = 2131231173;

        public static int imid_ic_history_img = 2131231174;

        public static int imid_ic_home = 2131231175;

        public static int imid_ic_more = 2131231176;

        public static int imid_ic_permission = 2131231177;

        public static int imid_ic_snap_coin_correct = 2131231178;

        public static int imid_ic_trash = 2131231179;

        public static int imid_img_snap_coin_wrong_1 = 2131231180;

        public static int imid_img_snap_coin_wrong_2 = 2131231181;

        public static int imid_img_snap_coin_wrong_3 = 2131231182;

        public static int imid_img_snap_coin_wrong_4 = 2131231183;

        public static int imid_img_snap_correct = 2131231184;

        public static int imid_img_snap_rock_wrong_1 = 2131231185;

        public static int imid_img_snap_rock_wrong_2 = 2131231186;

        public static int imid_img_snap_rock_wrong_3 = 2131231187;

        public static int imid_img_snap_rock_wrong_4 = 2131231188;

        public static int imid_placeholder_bg = 2131231189;
    }

    public static final class raw {
        private raw() {}

        public static int anim_start = 2131951617;

        public static int placeholcer = 2131951630;
    }

    public static final class layout {
        private layout() {}

        public static int activity_image_identifier = 2131558433;

        public static int imid_dialog_snap_tips = 2131558574;

        public static int imid_fragment_history = 2131558575;

        public static int imid_fragment_home = 2131558576;

        public static int imid_fragment_image_list = 2131558577;

        public static int imid_fragment_not_found = 2131558578;

        public static int imid_fragment_process = 2131558579;

        public static int imid_fragment_result = 2131558580;

        public static int imid_list_history = 2131558581;

        public static int imid_list_image = 2131558582;
    }

    public static final class id {
        private id() {}

        public static int action_history = 2131361869;

        public static int action_nav_imid_result_to_nav_imid_history = 2131361877;

        public static int bg_imageview = 2131362044;

        public static int box_1_bg_imageview = 2131362060;

        public static int box_2_bg_imageview = 2131362061;

        public static int box_3_bg_imageview = 2131362062;

        public static int box_4_bg_imageview = 2131362063;

        public static int center_layout = 2131362095;

        public static int close_layout = 2131362118;

        public static int container_layout = 2131362151;

        public static int correct_imageview = 2131362158;

        public static int date_textview = 2131362171;

        public static int delete_layout = 2131362176;

        public static int description_layout = 2131362180;

        public static int description_textview = 2131362181;

        public static int firstLayout = 2131362269;

        public static int fourthLayout = 2131362283;

        public static int gallery_bg_imageview = 2131362288;

        public static int gallery_layout = 2131362289;

        public static int gallery_right_imageview = 2131362290;

        public static int gallery_textview = 2131362291;

        public static int got_it_button = 2131362298;

        public static int history_bg_imageview = 2131362315;

        public static int history_empty_layout = 2131362316;

        public static int history_layout = 2131362317;

        public static int history_recyclerview = 2131362318;

        public static int history_right_imageview = 2131362319;

        public static int history_textview = 2131362320;

        public static int home_button = 2131362323;

        public static int image2_name = 2131362335;

        public static int image2_score = 2131362336;

        public static int image3_name = 2131362337;

        public static int image3_score = 2131362338;

        public static int image4_name = 2131362339;

        public static int image4_score = 2131362340;

        public static int image5_name = 2131362341;

        public static int image5_score = 2131362342;

        public static int imageView = 2131362343;

        public static int image_imageview = 2131362345;

        public static int image_layout = 2131362346;

        public static int image_name = 2131362348;

        public static int image_name_english = 2131362349;

        public static int image_name_textview = 2131362350;

        public static int image_recyclerview = 2131362351;

        public static int image_score = 2131362352;

        public static int image_score_textview = 2131362353;

        public static int image_type_textview = 2131362354;

        public static int imid_history_to_process = 2131362356;

        public static int imid_home_to_history = 2131362357;

        public static int imid_home_to_process = 2131362358;

        public static int imid_process_to_image_not_found = 2131362359;

        public static int imid_process_to_result = 2131362360;

        public static int imid_result_to_image_list = 2131362361;

        public static int layout_also_known_as = 2131362386;

        public static int loading_layout = 2131362413;

        public static int lottieAnimationView = 2131362417;

        public static int mobile_navigation_plant_identifier = 2131362642;

        public static int more_info_button = 2131362652;

        public static int name_layout = 2131362700;

        public static int native_container = 2131362703;

        public static int nav_host_fragment_content_image_identifier = 2131362711;

        public static int nav_imid_history = 2131362714;

        public static int nav_imid_home = 2131362715;

        public static int nav_imid_image_list = 2131362716;

        public static int nav_imid_image_not_found = 2131362717;

        public static int nav_imid_process = 2131362718;

        public static int nav_imid_result = 2131362719;

        public static int other_results_imageview = 2131362776;

        public static int photo_bg_imageview = 2131362807;

        public static int photo_layout = 2131362808;

        public static int photo_right_imageview = 2131362810;

        public static int photo_textview = 2131362811;

        public static int plant_layout = 2131362815;

        public static int right_layout = 2131362886;

        public static int score_bg_imageview = 2131362911;

        public static int score_layout = 2131362912;

        public static int score_textview = 2131362913;

        public static int secondLayout = 2131362936;

        public static int text_layout = 2131363092;

        public static int thirdLayout = 2131363100;

        public static int toolbar = 2131363108;

        public static int toolbar_back = 2131363109;

        public static int toolbar_history = 2131363110;

        public static int toolbar_home = 2131363111;

        public static int toolbar_title = 2131363114;

        public static int top_layout = 2131363120;

        public static int try_again_button = 2131363139;

        public static int type_result_imageview = 2131363164;

        public static int wrong_1_imageview = 2131363196;

        public static int wrong_1_layout = 2131363197;

        public static int wrong_2_imageview = 2131363198;

        public static int wrong_2_layout = 2131363199;

        public static int wrong_3_imageview = 2131363200;

        public static int wrong_3_layout = 2131363201;

        public static int wrong_4_imageview = 2131363202;

        public static int wrong_4_layout = 2131363203;
    }

    public static final class menu {
        private menu() {}

        public static int image_identifier = 2131689473;
    }

    public static final class navigation {
        private navigation() {}

        public static int mobile_navigation_image_identifier = 2131820546;
    }

    public static final class string {
        private string() {}

        public static int imid_allow = 2132017471;

        public static int imid_also_known_as = 2132017472;

        public static int imid_are_you_sure_to_delete_history = 2132017473;

        public static int imid_blurry = 2132017474;

        public static int imid_camera = 2132017475;

        public static int imid_cancel = 2132017476;

        public static int imid_choose_from_gallery = 2132017477;

        public static int imid_coin_description = 2132017478;

        public static int imid_coin_history = 2132017479;

        public static int imid_coin_identifier = 2132017480;

        public static int imid_coin_list = 2132017481;

        public static int imid_coin_more_results = 2132017482;

        public static int imid_coin_type = 2132017483;

        public static int imid_delete = 2132017484;

        public static int imid_delete_history = 2132017485;

        public static int imid_download_failure = 2132017486;

        public static int imid_downloading_cancelled = 2132017487;

        public static int imid_following_shots_will_lead_to_poor_results = 2132017488;

        public static int imid_gallery = 2132017489;

        public static int imid_got_it = 2132017490;

        public static int imid_history = 2132017491;

        public static int imid_home = 2132017492;

        public static int imid_how_to_take_photo = 2132017493;

        public static int imid_how_would_you_like_to_upload_the_photo = 2132017494;

        public static int imid_identifying_please_wait = 2132017495;

        public static int imid_image_identifier = 2132017496;

        public static int imid_image_list = 2132017497;

        public static int imid_later = 2132017498;

        public static int imid_more_info = 2132017499;

        public static int imid_more_results = 2132017500;

        public static int imid_multiple_types = 2132017501;

        public static int imid_new_text = 2132017502;

        public static int imid_no_image_found = 2132017503;

        public static int imid_no_result_found = 2132017504;

        public static int imid_ok = 2132017505;

        public static int imid_other_results = 2132017506;

        public static int imid_permission = 2132017507;

        public static int imid_permission_denied = 2132017508;

        public static int imid_permission_granted = 2132017509;

        public static int imid_rock_description = 2132017510;

        public static int imid_rock_history = 2132017511;

        public static int imid_rock_identifier = 2132017512;

        public static int imid_rock_list = 2132017513;

        public static int imid_rock_more_results = 2132017514;

        public static int imid_rock_type = 2132017515;

        public static int imid_score_without_dots = 2132017516;

        public static int imid_select_photo_source = 2132017517;

        public static int imid_snap_tips = 2132017518;

        public static int imid_take_a_photo = 2132017519;

        public static int imid_there_are_no_records_here_yet = 2132017520;

        public static int imid_threshold_warning = 2132017521;

        public static int imid_to_get_best_result = 2132017522;

        public static int imid_too_dark = 2132017523;

        public static int imid_too_far = 2132017524;

        public static int imid_try_again = 2132017525;

        public static int imid_try_again_paying_attention_to_the_hints = 2132017526;

        public static int imid_type_without_dots = 2132017527;

        public static int imid_we_need_permission_to_select_gallery = 2132017528;

        public static int imid_we_need_permission_to_take_photos_and_writing_them_into_storage = 2132017529;

        public static int imid_yes = 2132017530;

        public static int subs_see_more = 2132017871;
    }

    public static final class style {
        private style() {}

        public static int FullScreenDialog = 2132083026;

        public static int ImageIdentifierTheme = 2132083028;

        public static int ImageIdentifierTheme_AppBarOverlay = 2132083029;

        public static int ImageIdentifierTheme_NoActionBar = 2132083030;

        public static int ImageIdentifierTheme_PopupOverlay = 2132083031;

        public static int ToolbarTitleStyle = 2132083543;

        public static int WrapContentDialog = 2132083928;
    }
}
