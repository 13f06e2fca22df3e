package com.renviria.golddetectorapp23.launchernotification;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ln_ic_alarm = 2131231192;
        public static int ln_ic_calendar = 2131231193;
        public static int ln_ic_call = 2131231194;
        public static int ln_ic_contacts = 2131231195;
        public static int ln_ic_gallery = 2131231196;
        public static int ln_ic_messages = 2131231197;
    }

    public static final class id {
        private id() {
        }

        public static int mym_ln_image1 = 2131362682;
        public static int mym_ln_image2 = 2131362683;
        public static int mym_ln_image3 = 2131362684;
        public static int mym_ln_image4 = 2131362685;
        public static int mym_ln_image5 = 2131362686;
        public static int mym_ln_image6 = 2131362687;
        public static int mym_ln_item1 = 2131362688;
        public static int mym_ln_item2 = 2131362689;
        public static int mym_ln_item3 = 2131362690;
        public static int mym_ln_item4 = 2131362691;
        public static int mym_ln_item5 = 2131362692;
        public static int mym_ln_item6 = 2131362693;
        public static int mym_ln_title1 = 2131362694;
        public static int mym_ln_title2 = 2131362695;
        public static int mym_ln_title3 = 2131362696;
        public static int mym_ln_title4 = 2131362697;
        public static int mym_ln_title5 = 2131362698;
        public static int mym_ln_title6 = 2131362699;
    }

    public static final class layout {
        private layout() {
        }

        public static int layout_launcher_notification = 2131558584;
    }

    public static final class string {
        private string() {
        }

        public static int ln_alarm = 2132017544;
        public static int ln_calendar = 2132017545;
        public static int ln_contacts = 2132017546;
        public static int ln_gallery = 2132017547;
        public static int ln_messages = 2132017548;
        public static int ln_phone = 2132017549;
    }

    public static final class style {
        private style() {
        }

        public static int LNTheme_Transparent = 2132083032;
    }
}
