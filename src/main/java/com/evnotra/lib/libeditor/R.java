package com.evnotra.lib.libeditor;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int editor_big_img_place_holder = 0x7f0401f5;
        public static final int editor_hint = 0x7f0401f6;
    }
    public static final class drawable {
        private drawable() {}

        public static final int content_editor_image_bottom = 0x7f080425;
        public static final int content_editor_placeholder_big = 0x7f080426;
        public static final int content_editor_title_dot = 0x7f080427;
    }
    public static final class id {
        private id() {}

        public static final int iv_icon = 0x7f0a0601;
    }
    public static final class layout {
        private layout() {}

        public static final int content_editor_image_item = 0x7f0d014a;
        public static final int content_editor_text_item = 0x7f0d014b;
        public static final int content_editor_title_item = 0x7f0d014c;
    }
    public static final class styleable {
        private styleable() {}

        public static final int[] ContentEditorView = { 0x7f0401f5, 0x7f0401f6 };
        public static final int ContentEditorView_editor_big_img_place_holder = 0;
        public static final int ContentEditorView_editor_hint = 1;
    }
}
