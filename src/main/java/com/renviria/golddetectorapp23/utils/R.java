package com.renviria.golddetectorapp23.utils;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int elegantNumberBackGroundColor = 2130969085;
        public static int elegantNumberBackgroundDrawable = 2130969086;
        public static int elegantNumberFinalNumber = 2130969087;
        public static int elegantNumberInitialNumber = 2130969088;
        public static int elegantNumberTextColor = 2130969089;
        public static int elegantNumberTextSize = 2130969090;
        public static int shimmer_auto_start = 2130969723;
        public static int shimmer_base_alpha = 2130969724;
        public static int shimmer_base_color = 2130969725;
        public static int shimmer_clip_to_children = 2130969726;
        public static int shimmer_colored = 2130969727;
        public static int shimmer_direction = 2130969728;
        public static int shimmer_dropoff = 2130969729;
        public static int shimmer_duration = 2130969730;
        public static int shimmer_fixed_height = 2130969731;
        public static int shimmer_fixed_width = 2130969732;
        public static int shimmer_height_ratio = 2130969733;
        public static int shimmer_highlight_alpha = 2130969734;
        public static int shimmer_highlight_color = 2130969735;
        public static int shimmer_intensity = 2130969736;
        public static int shimmer_repeat_count = 2130969737;
        public static int shimmer_repeat_delay = 2130969738;
        public static int shimmer_repeat_mode = 2130969739;
        public static int shimmer_shape = 2130969740;
        public static int shimmer_start_delay = 2130969741;
        public static int shimmer_tilt = 2130969742;
        public static int shimmer_width_ratio = 2130969743;

        private attr() {
        }
    }

    public static final class color {
        public static int color_elegant_number_default = 2131099772;
        public static int color_white = 2131099781;

        private color() {
        }
    }

    public static final class drawable {
        public static int background = 2131231016;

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
        public static int sample_font_borel = 2131296274;
        public static int sample_font_bricolage = 2131296275;
        public static int sample_font_courgette = 2131296276;
        public static int sample_font_dekko = 2131296277;
        public static int sample_font_delius = 2131296278;
        public static int sample_font_englebert = 2131296279;
        public static int sample_font_handlee = 2131296280;
        public static int sample_font_michroma = 2131296281;
        public static int sample_font_nerkoone = 2131296282;
        public static int sample_font_patrickhand = 2131296283;

        private font() {
        }
    }

    public static final class id {
        public static int add_btn = 2131361909;
        public static int bottom_to_top = 2131362055;
        public static int btnClose = 2131362069;
        public static int btnYes = 2131362070;
        public static int layout = 2131362385;
        public static int left_to_right = 2131362390;
        public static int linear = 2131362406;
        public static int number_counter = 2131362752;
        public static int radial = 2131362852;
        public static int restart = 2131362875;
        public static int reverse = 2131362876;
        public static int right_to_left = 2131362888;
        public static int subtract_btn = 2131363057;
        public static int top_to_bottom = 2131363121;

        private id() {
        }
    }

    public static final class layout {
        public static int elegant_button = 2131558562;

        private layout() {
        }
    }

    public static final class raw {
        public static int aboutlibraries = 2131951616;

        private raw() {
        }
    }

    public static final class string {
        public static int mym_an_error_occurred_while_loading_google_consent = 2132017713;
        public static int mym_licences = 2132017714;
        public static int mym_share_app_chooser = 2132017718;
        public static int mym_utils_choose_photo = 2132017719;
        public static int mym_utils_denied_message = 2132017720;
        public static int mym_utils_denied_title = 2132017721;
        public static int mym_utils_go_to_settings = 2132017722;
        public static int mym_utils_saved_to_gallery = 2132017723;
        public static int mym_utils_saved_to_gallery_error = 2132017724;

        private string() {
        }
    }

    public static final class style {
        public static int AlertDialogTheme = 2132082700;
        public static int FullScreenDialogStyle = 2132083027;
        public static int Theme_AppBarOverlay = 2132083313;

        private style() {
        }
    }

    public static final class xml {
        public static int mym_provider_paths_utils = 2132213767;

        private xml() {
        }
    }

    public static final class styleable {
        public static int ElegantNumberButton_elegantNumberBackGroundColor = 0;
        public static int ElegantNumberButton_elegantNumberBackgroundDrawable = 1;
        public static int ElegantNumberButton_elegantNumberFinalNumber = 2;
        public static int ElegantNumberButton_elegantNumberInitialNumber = 3;
        public static int ElegantNumberButton_elegantNumberTextColor = 4;
        public static int ElegantNumberButton_elegantNumberTextSize = 5;
        public static int ShimmerFrameLayout_shimmer_auto_start = 0;
        public static int ShimmerFrameLayout_shimmer_base_alpha = 1;
        public static int ShimmerFrameLayout_shimmer_base_color = 2;
        public static int ShimmerFrameLayout_shimmer_clip_to_children = 3;
        public static int ShimmerFrameLayout_shimmer_colored = 4;
        public static int ShimmerFrameLayout_shimmer_direction = 5;
        public static int ShimmerFrameLayout_shimmer_dropoff = 6;
        public static int ShimmerFrameLayout_shimmer_duration = 7;
        public static int ShimmerFrameLayout_shimmer_fixed_height = 8;
        public static int ShimmerFrameLayout_shimmer_fixed_width = 9;
        public static int ShimmerFrameLayout_shimmer_height_ratio = 10;
        public static int ShimmerFrameLayout_shimmer_highlight_alpha = 11;
        public static int ShimmerFrameLayout_shimmer_highlight_color = 12;
        public static int ShimmerFrameLayout_shimmer_intensity = 13;
        public static int ShimmerFrameLayout_shimmer_repeat_count = 14;
        public static int ShimmerFrameLayout_shimmer_repeat_delay = 15;
        public static int ShimmerFrameLayout_shimmer_repeat_mode = 16;
        public static int ShimmerFrameLayout_shimmer_shape = 17;
        public static int ShimmerFrameLayout_shimmer_start_delay = 18;
        public static int ShimmerFrameLayout_shimmer_tilt = 19;
        public static int ShimmerFrameLayout_shimmer_width_ratio = 20;
        public static int[] ElegantNumberButton = {2130969085, 2130969086, 2130969087, 2130969088, 2130969089, 2130969090};
        public static int[] ShimmerFrameLayout = {2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728, 2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969743};

        private styleable() {
        }
    }
}
