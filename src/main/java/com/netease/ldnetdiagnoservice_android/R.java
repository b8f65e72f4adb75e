package com.netease.ldnetdiagnoservice_android;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_launcher = 2131099835;

        private drawable() {
        }
    }

    public static final class string {
        public static final int app_name = 2131558543;

        private string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131623943;
        public static final int AppTheme = 2131623944;

        private style() {
        }
    }
}
