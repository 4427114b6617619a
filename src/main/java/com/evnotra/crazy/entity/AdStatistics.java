package com.evnotra.crazy.entity;

/** One shown or tapped advertisement, kept until the next sync uploads it (type 1 shown, 2 tapped). */
public class AdStatistics {
    public int type;
    public int id;
    public String time;

    public AdStatistics(int type, int id, String time) {
        this.type = type;
        this.id = id;
        this.time = time;
    }

    public AdStatistics(int type, int id, long time) {
        this(type, id, String.valueOf(time));
    }

    @Override
    public String toString() {
        return "AdStatistics{type=" + type + ", id=" + id + ", time=" + time + "}";
    }
}
