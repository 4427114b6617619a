package com.evnotra.crazy.entity;

import com.evnotra.crazy.ui.communitys.CommunityThreadListParcelable;

import java.util.List;

/** A page of posts by users at the same stage (due date, baby's birthday or ovulation). */
public class SameStagePostEntity implements JsonTag {

    public List<CommunityThreadListParcelable> list;

    public List<CommunityThreadListParcelable> getList() {
        return list;
    }
}
