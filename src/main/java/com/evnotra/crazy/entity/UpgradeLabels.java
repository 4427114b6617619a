package com.evnotra.crazy.entity;

import java.util.ArrayList;
import java.util.List;

/** The symptom labels the "good luck" posts can be filtered by, for the woman and for the man. */
public class UpgradeLabels implements JsonTag {

    private List<UpgradeLabel> woman;
    private List<UpgradeLabel> man;

    /** The woman's labels; never null. */
    public List<UpgradeLabel> optWoman() {
        if (woman == null) {
            woman = new ArrayList<>();
        }
        return woman;
    }

    /** The man's labels; never null. */
    public List<UpgradeLabel> optMan() {
        if (man == null) {
            man = new ArrayList<>();
        }
        return man;
    }

    public static class UpgradeLabel implements JsonTag {
        public String name;
        public String mm_id;

        /** The label that stands for no filter: id "0". */
        public static UpgradeLabel getTheAllUpgradeLabel() {
            UpgradeLabel label = new UpgradeLabel();
            label.name = "全部";
            label.mm_id = "0";
            return label;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof UpgradeLabel && String.valueOf(mm_id).equals(String.valueOf(((UpgradeLabel) o).mm_id));
        }

        @Override
        public int hashCode() {
            return String.valueOf(mm_id).hashCode();
        }
    }
}
