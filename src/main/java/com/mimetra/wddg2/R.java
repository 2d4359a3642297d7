package com.mimetra.wddg2;

public final class R {

    public static final class drawable {
        public static final int splash = 0x7f020005;
        public static final int splash2 = 0x7f020006;
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
    }

    public static final class string {
        public static final int app_name = 0x7f080000;
    }
}
