/*
 * Collects the plans for one day and keeps the plan with the highest suggestLevel as the best one,
 * alongside two flags that callers set.
 */
package com.evnotra.crazy.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 计算一天的同房建议
 */
public class DaySexPlans implements Serializable {

    private SexPlan bestPlan;// 当天最佳的同房建议
    private ArrayList<SexPlan> dayPlans;
    private boolean hasSexPlay;
    /**
     * 该变量用于记录当天是否已经做了爱
     */
    private boolean hasDone = false;

    public DaySexPlans() {
        dayPlans = new ArrayList<SexPlan>();
    }

    // 添加一个SexPlan后面会自动比较最新plan
    public void add(SexPlan s) {
        dayPlans.add(s);
        // Strict less-than keeps the earliest plan on ties: levels 2, 3, 3 make the first level-3
        // plan the best.
        if (bestPlan == null || bestPlan.suggestLevel < s.suggestLevel)
            bestPlan = s;
    }

    /**
     * Null until the first add.
     */
    public SexPlan getBestPlan() {
        return bestPlan;
    }

    /**
     * Returns the live list, so adding to it directly bypasses add and leaves bestPlan out of
     * date.
     */
    public ArrayList<SexPlan> getPlanList() {
        return dayPlans;
    }

    public boolean hasMutilPlan() {
        return dayPlans.size() > 1;
    }

    public boolean isHasDone() {
        return hasDone;
    }

    public boolean isHasSexPlay() {
        return hasSexPlay;
    }

    public void setHasDone(boolean hasDone) {
        this.hasDone = hasDone;
    }

    public void setHasSexPlay(boolean hasSexPlay) {
        this.hasSexPlay = hasSexPlay;
    }

}
