/*
 * Describes a small card advert with a display window given by start_time and end_time, and two
 * buttons, each pairing its label text with a data string.
 */
package com.evnotra.crazy.entity;

// 小卡片广告
public class OvulationAd implements JsonTag {

    public static final long serialVersionUID = 1L;
    public String id;
    public long start_time;
    public long end_time;
    public String name;
    public String img;
    public ButtonData btn_l;
    public ButtonData btn_r;

    public static class ButtonData implements JsonTag {
        public String data;
        public String text;
    }
}
