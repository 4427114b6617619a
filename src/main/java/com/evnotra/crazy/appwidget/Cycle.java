package com.evnotra.crazy.appwidget;

/**
 * The phase that the cycle widget shows for today; the day count that goes with it is kept in
 * app.widget.CycleData.
 */
public enum Cycle {
    /** In the period: day N of it. */
    MenstrualPeriod,
    /** In the ovulation range: days left in it. */
    Ovulation,
    /** Today is the ovulation day. */
    OvulationDay,
    /** Safe days after ovulation: day of the coming period. */
    SafePeriodMenstruation,
    /** Safe days before ovulation: days until ovulation starts. */
    SafePeriodOvulation,
    /** The next period is late: days of delay. */
    MenstruationBeLate
}
