package com.renviria.golddetectorapp23.admost;

public final class R {
    private R() {
    }

    public static final class layout {
        public static int custom_gdpr_dialog = 2131558508;
        public static int custom_layout_native_145 = 2131558509;
        public static int custom_layout_native_180 = 2131558510;
        public static int custom_layout_native_250 = 2131558511;
        public static int custom_layout_native_50 = 2131558512;
        public static int custom_layout_native_75 = 2131558513;
        public static int custom_layout_native_90 = 2131558514;

        private layout() {
        }
    }

    public static final class color {
        public static int design_consent_checkbox_color = 2131099818;
        public static int design_consent_continue_bg_color_1 = 2131099819;
        public static int design_consent_continue_bg_color_2 = 2131099820;
        public static int design_consent_text_1_color = 2131099821;
        public static int design_consent_text_2_color = 2131099822;
        public static int design_consent_title_color = 2131099823;

        private color() {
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
        public static int ad_privacy_icon = 2131361899;
        public static int consent_button = 2131362141;
        public static int consent_checkbox = 2131362142;
        public static int consent_dialog = 2131362143;
        public static int consent_image = 2131362144;
        public static int consent_image_layout = 2131362145;
        public static int consent_text = 2131362146;
        public static int consent_text_2 = 2131362147;
        public static int consent_title = 2131362148;

        private id() {
        }
    }
}
