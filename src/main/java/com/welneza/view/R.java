package com.welneza.view;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int auto = 2131362005;
        public static final int manual = 2131363841;

        private id() {
        }
    }

    public static final class styleable {
        public static final int LightingAnimationView_la_colors = 0;
        public static final int LightingAnimationView_la_duration = 1;
        public static final int LightingAnimationView_la_k = 2;
        public static final int LightingAnimationView_la_play_mode = 3;
        public static final int LightingAnimationView_la_positions = 4;
        public static final int LightingAnimationView_la_radius = 5;
        public static final int LightingAnimationView_la_repeat = 6;
        public static final int LightingAnimationView_la_w = 7;
        public static final int[] LightingAnimationView = {R.attr.la_colors, R.attr.la_duration, R.attr.la_k, R.attr.la_play_mode, R.attr.la_positions, R.attr.la_radius, R.attr.la_repeat, R.attr.la_w};

        private styleable() {
        }
    }

    public static final class attr {
        public static final int la_colors = 2130969345;
        public static final int la_duration = 2130969346;
        public static final int la_k = 2130969347;
        public static final int la_play_mode = 2130969348;
        public static final int la_positions = 2130969349;
        public static final int la_radius = 2130969350;
        public static final int la_repeat = 2130969351;
        public static final int la_w = 2130969352;

        private attr() {
        }
    }
}
