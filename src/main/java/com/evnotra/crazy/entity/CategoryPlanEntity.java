package com.evnotra.crazy.entity;

import java.util.ArrayList;
import java.util.List;

/** One section of the preparation plan: its title and the plan entries listed under it. */
public class CategoryPlanEntity implements JsonTag {

    private String title;
    private int category;
    private List<PlanDataEntity> list;

    public String getTitle() {
        return title;
    }

    public int getCategory() {
        return category;
    }

    /** The entries of this section; never null. */
    public List<PlanDataEntity> getList() {
        return list != null ? list : new ArrayList<>();
    }
}
