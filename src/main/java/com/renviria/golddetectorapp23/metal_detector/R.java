package com.renviria.golddetectorapp23.metal_detector;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_arrow_back = 2131231103;
        public static int md_bg_closest_metal = 2131231383;
        public static int md_bg_dialog = 2131231384;
        public static int md_bg_graphic = 2131231385;
        public static int md_bg_popup_alarm_level = 2131231386;
        public static int md_bg_popup_calibrate_sensor = 2131231387;
        public static int md_box_alarm_level = 2131231388;
        public static int md_box_closest_metal = 2131231389;
        public static int md_box_result_gold = 2131231390;
        public static int md_box_result_metal = 2131231391;
        public static int md_box_value = 2131231392;
        public static int md_btn_cta = 2131231393;
        public static int md_btn_setting = 2131231394;
        public static int md_btn_sound = 2131231395;
        public static int md_btn_sound_off = 2131231396;
        public static int md_btn_vibrate = 2131231397;
        public static int md_btn_vibrate_off = 2131231398;
        public static int md_detector_bg = 2131231399;
        public static int md_detector_fg = 2131231400;
        public static int md_detector_indicator = 2131231401;
        public static int md_ic_calibrate_info = 2131231402;
        public static int md_ic_close_popup = 2131231403;
        public static int md_img_shape_calibrate = 2131231404;

        private drawable() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131099765;
        public static int colorPrimary = 2131099768;
        public static int colorPrimaryDark = 2131099769;
        public static int color_graph_line = 2131099775;

        private color() {
        }
    }

    public static final class string {
        public static int md_alarm = 2132017620;
        public static int md_alarm_level = 2132017621;
        public static int md_alarm_name = 2132017622;
        public static int md_calibrate_description = 2132017623;
        public static int md_calibrate_message = 2132017624;
        public static int md_calibrate_sensor = 2132017625;
        public static int md_calibration = 2132017626;
        public static int md_choose_an_alarm = 2132017627;
        public static int md_closest_gold = 2132017628;
        public static int md_closest_metal = 2132017629;
        public static int md_done = 2132017630;
        public static int md_gold_finder = 2132017631;
        public static int md_got_it = 2132017632;
        public static int md_magnitude_value = 2132017633;
        public static int md_magnitude_values = 2132017634;
        public static int md_metal_detected = 2132017635;
        public static int md_metal_detector = 2132017636;
        public static int md_metal_sensor_supported = 2132017637;
        public static int md_metal_sensor_supported_with_attention = 2132017638;
        public static int md_no_metal_sensor_supported = 2132017639;
        public static int md_ok = 2132017640;
        public static int md_set_the_magnetic_fields_level_for_an_alarm = 2132017641;
        public static int md_settings = 2132017642;
        public static int md_sound = 2132017643;
        public static int md_tesla_unit = 2132017644;
        public static int md_vibration = 2132017645;
        public static int md_x = 2132017646;
        public static int md_y = 2132017647;
        public static int md_z = 2132017648;

        private string() {
        }
    }

    public static final class id {
        public static int action_calibrate = 2131361865;
        public static int alarm_file_textview = 2131361961;
        public static int alarm_level_layout = 2131361962;
        public static int alarm_level_textview = 2131361963;
        public static int alarm_level_title_textview = 2131361964;
        public static int alarm_picker = 2131361965;
        public static int alarm_select_layout = 2131361966;
        public static int app_bar_metal_detector = 2131361995;
        public static int bg_imageview = 2131362044;
        public static int bottom_layout = 2131362050;
        public static int calibrate_description = 2131362076;
        public static int calibrate_image_layout = 2131362077;
        public static int calibrate_imageview = 2131362078;
        public static int center_layout = 2131362095;
        public static int center_view = 2131362097;
        public static int chart_layout = 2131362101;
        public static int close_layout = 2131362118;
        public static int content_metal_detector = 2131362154;
        public static int detected_textview = 2131362191;
        public static int done_button = 2131362211;
        public static int drawer_layout = 2131362222;
        public static int ellipse_image_layout = 2131362234;
        public static int got_it_button = 2131362298;
        public static int graph_imageview = 2131362300;
        public static int line_chart = 2131362405;
        public static int magnitude_textview = 2131362421;
        public static int magnitude_values_imageview = 2131362422;
        public static int max_value_textview = 2131362448;
        public static int md_home_to_settings = 2131362629;
        public static int md_nav_home = 2131362630;
        public static int md_nav_settings = 2131362631;
        public static int min_value_textview = 2131362638;
        public static int mobile_navigation_metal_detector = 2131362641;
        public static int native_container = 2131362703;
        public static int nav_host_fragment_content_metal_detector = 2131362713;
        public static int needle_round_view = 2131362728;
        public static int number_bg_imageview = 2131362751;
        public static int ring_round_view = 2131362889;
        public static int score_bg_imageview = 2131362911;
        public static int settings_layout = 2131362946;
        public static int sound_imageview = 2131362969;
        public static int sound_layout = 2131362970;
        public static int support_textview = 2131363061;
        public static int toolbar = 2131363108;
        public static int top_layout = 2131363120;
        public static int vibrationImageview = 2131363172;
        public static int vibration_layout = 2131363173;
        public static int x_bg_imageview = 2131363204;
        public static int x_value_textview = 2131363207;
        public static int y_bg_imageview = 2131363208;
        public static int y_value_textview = 2131363209;
        public static int z_bg_imageview = 2131363211;
        public static int z_value_textview = 2131363212;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_metal_detector = 2131558436;
        public static int app_bar_metal_detector = 2131558487;
        public static int content_metal_detector = 2131558505;
        public static int md_dialog_alarm_level = 2131558664;
        public static int md_dialog_calibrate = 2131558665;
        public static int md_dialog_select_alarm = 2131558666;
        public static int md_fragment_home = 2131558667;
        public static int md_fragment_settings = 2131558668;

        private layout() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165268;
        public static int activity_vertical_margin = 2131165269;
        public static int fab_margin = 2131165407;
        public static int nav_header_height = 2131166066;
        public static int nav_header_vertical_spacing = 2131166067;

        private dimen() {
        }
    }

    public static final class style {
        public static int MetalDetectorNumberPickerTheme = 2132083055;
        public static int Theme_MetalDetector = 2132083420;
        public static int Theme_MetalDetector_AppBarOverlay = 2132083421;
        public static int Theme_MetalDetector_NoActionBar = 2132083422;
        public static int Theme_MetalDetector_PopupOverlay = 2132083423;
        public static int WrapContentDialog = 2132083928;

        private style() {
        }
    }

    public static final class menu {
        public static int metal_detector = 2131689476;

        private menu() {
        }
    }

    public static final class navigation {
        public static int mobile_navigation_metal_detector = 2131820547;

        private navigation() {
        }
    }
}
