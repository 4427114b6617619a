/*
 * Menu entry settings (icon, link, name and a show flag), plus shared constants for click types
 * and entry icon ratios.
 */
package com.evnotra.crazy.entity;

public class MenuConfig implements JsonTag {
    public String icon = "";
    public String url = "";
    public String name = "";
    public int show;

    public boolean isOpened() {
        // Only a show value of exactly 1 counts as open; 0 or any other number is closed.
        return this.show == 1;
    }

    /**
     * 孕期指南点击类型
     */
    public static final int STORY_DEFAULT = 0;
    /**
     * The story and help click types reuse the values 0, 1 and 2 independently, so the value alone
     * does not tell the two groups apart.
     */
    public static final int STORY_OTHERS = 1;

    /**
     * 怀孕帮点击类型
     */
    public static final int HELP_DEFAULT = 0;
    public static final int HELP_STORE = 1;
    public static final int HELP_OHTERS = 2;

    /**
     * 首页怀孕故事入口小图标比例(根据原始图229X129)
     */
    public static final float SCALE_CONFIG_HOME_STORY = 0.5633803f;

    /**
     * 首页怀孕帮入口小图标比例
     */
    public static final float SCALE_CONFIG_HOME_HELP = 0.70212764f;

    @Override
    public String toString() {
        return "MenuConfig [name=" + name + ", icon=" + icon + ", url="
                + url + ", show=" + show + "]";
    }
}
