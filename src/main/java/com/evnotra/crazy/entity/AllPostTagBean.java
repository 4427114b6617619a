/*
 * Carries a versioned list of post tags together with the PostTag type itself. getData substitutes
 * an empty list when none is set, and getNoneTag builds a placeholder tag with id -1 in
 * CATEGORY_NONE. Each PostTag has a selection flag marked transient, so default serialization
 * leaves it out. Equality uses only id, name and category.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

public class AllPostTagBean implements JsonTag {


    private List<PostTag> data;
    private long version;

    /**
     * Builds a fresh tag on every call. CATEGORY_NONE makes isNoneTag return true for it, and
     * isSelect sets the starting selection flag.
     */
    public static PostTag getNoneTag(boolean isSelect) {
        PostTag tag = new PostTag();
        PostTag.assignCategory(tag, PostTag.CATEGORY_NONE);
        PostTag.assignId(tag, -1);
        PostTag.assignName(tag, "无标签");
        PostTag.assignSelected(tag, isSelect);
        return tag;
    }

    @NonNull
    public List<PostTag> getData() {
        // When the list is missing, this returns an immutable empty list, so callers can iterate
        // over the result but must not add to it.
        return null != data ? data : Collections.<PostTag>emptyList();
    }

    public long getVersion() {
        return version;
    }

    public void setData(List<PostTag> data) {
        this.data = data;
    }

    public void setVersion(long version) {
        this.version = version;
    }


    public static class PostTag implements JsonTag {
        private int id;
        private String tag_name;
        /**
         * Defaults to CATEGORY_NONE, so a tag whose category is never set counts as a none tag.
         */
        private int category = CATEGORY_NONE;
        private transient boolean hasSelected = false;

        public static final int CATEGORY_NONE = 0;
        public static final int CATEGORY_STAGE = 1;
        public static final int CATEGORY_PROBLEM = 2;

        /**
         * These static assign helpers write the private fields of a given tag; getNoneTag uses
         * them to fill its placeholder.
         */
        public static void assignCategory(PostTag tag, int category) {
            tag.category = category;
        }

        public static void assignSelected(PostTag tag, boolean isSelect) {
            tag.hasSelected = isSelect;
        }

        public static void assignId(PostTag tag, int id) {
            tag.id = id;
        }

        public static void assignName(PostTag tag, String name) {
            tag.tag_name = name;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return tag_name;
        }

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String tag_name) {
            this.tag_name = tag_name;
        }

        public void setSelect(boolean selected) {
            this.hasSelected = selected;
        }

        public boolean hasSelected() {
            return hasSelected;
        }

        public boolean isStageTag() {
            return category == CATEGORY_STAGE;
        }

        public int getTxtColorRes() {
            return 0;
        }

        public int getBgRes() {
            return 0;
        }

        public boolean isNoneTag() {
            return category == CATEGORY_NONE;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            PostTag postTag = (PostTag) o;

            // Selection is left out of the comparison, so a selected copy and an unselected copy
            // of the same tag compare equal.
            if (id != postTag.id) return false;
            if (category != postTag.category) return false;
            return tag_name != null ? tag_name.equals(postTag.tag_name) : postTag.tag_name == null;

        }

        @Override
        public int hashCode() {
            // Combines the same three fields as equals with the usual 31 multiplier, so equal tags
            // always get equal hashes.
            int result = id;
            result = 31 * result + (tag_name != null ? tag_name.hashCode() : 0);
            result = 31 * result + category;
            return result;
        }
    }


}
