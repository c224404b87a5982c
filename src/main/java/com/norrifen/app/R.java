package com.norrifen.app;

public final class R {
    private R() {
    }

    public static final class color {
        public static int system_bar_dark = 0x7f05005b;
        public static int system_bar_light = 0x7f05005c;
        public static int tv_window_background = 0x7f05005f;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_launcher = 0x7f07005d;
        public static int tv_banner = 0x7f07006f;

        private drawable() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0c001d;
        public static int asset_statements = 0x7f0c001e;
        public static int launch_url = 0x7f0c002a;
        public static int tv_launch_url = 0x7f0c0035;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Norrifen = 0x7f0d010a;
        public static int Theme_Norrifen_Tv = 0x7f0d010b;

        private style() {
        }
    }

    public static final class xml {
        public static int data_extraction_rules = 0x7f0f0000;

        private xml() {
        }
    }
}
