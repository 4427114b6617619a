package com.evnotra.crazy.entity;

/**
 * The stage of the user's cycle on a day: menstruation, the ovulation window, the safe days,
 * pregnancy, the recovery after a birth, or unknown (no cycle data). {@link #getName()} is the
 * text shown for it.
 */
public enum ProStage {
    /** 月经期: a menstrual day. */
    YueJin("月经期"),
    /** 排卵期: a day of the ovulation window. */
    PaiLuan("排卵期"),
    /** 安全期: a day outside menstruation and the ovulation window. */
    AnQuan("安全期"),
    /** 怀孕期: pregnant. */
    HuaiYun("怀孕期"),
    /** 恢复期: recovering after a birth. */
    RECOVERY("恢复期"),
    /** No cycle data for the day. */
    UNKNOW("");

    private final String name;

    ProStage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
