package com.renviria.golddetectorapp23.popuprate;

public final class R {
    private R() {

    }

    public static final class id {
        public static int rate_dialog = 2131362857;
        public static int rate_close = 2131362856;

        public static int emoji_background = 2131362237;
        public static int secondary_background = 2131362937;

        public static int rate_title = 2131362861;
        public static int rate_img = 2131362858;
        public static int rate_stars = 2131362860;

        public static int rate_yes = 2131362862;
        public static int rate_no = 2131362859;

        private id() {
        }
    }

    public static final class layout {
        public static int dialog_popup_rate_to_store = 2131558559;
        public static int dialog_popup_rate = 2131558558;

        private layout() {
        }
    }

    public static final class anim {
        public static int mym_pop_rate_zoom_in = 2130772014;
        public static int mym_pop_rate_zoom_out = 2130772015;

        private anim() {
        }
    }

    public static final class color {
        public static int mym_popup_rate_dialog_submit_bg_color_1 = 2131100596;
        public static int mym_popup_rate_dialog_submit_bg_color_2 = 2131100597;

        private color() {
        }
    }

    public static final class dimen {
        public static int popup_rate_button_corner_radius = 2131166095;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int design_rate_emoji_1 = 2131231087;
        public static int design_rate_emoji_2 = 2131231088;
        public static int design_rate_emoji_3 = 2131231089;
        public static int design_rate_emoji_4 = 2131231090;
        public static int design_rate_emoji_5 = 2131231091;
        public static int design_rate_emoji_6 = 2131231092;

        private drawable() {
        }
    }

    public static final class string {
        public static int mym_popup_rate_feedback = 2132017715;
        public static int mym_popup_rate_thanks = 2132017717;
        public static int mym_popup_rate_submit = 2132017716;

        private string() {
        }
    }
}
