/*
 * Holds a list of article items, each carrying column data, thumbnails, a jump URL and counters.
 * optList replaces a null list with an empty one. Item.toString prints every field for logging.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class ScienceHallEntity implements JsonTag {
    /**
     * These two type constants are not referenced in this class.
     */
    public final static int TYPE_PREPARE_PREGNANT = 1;
    public final static int TYPE_PREGNANT_PERIOD = 2;

    public List<Item> list;

    public List<Item> optList() {
        // Each call creates a new ArrayList while list is null, so anything added to the returned
        // list is not kept.
        return list == null ? new ArrayList<>() : list;
    }

    public static class Item {
        public int column_id;
        public int tid;
        public String title;
        public String content;
        public String thumb_big;
        public String thumb_small;
        public String column_pic;
        public String column_title;
        public int share_count;
        public String jump_url;
        public int view_count;

        @NonNull
        @Override
        public String toString() {
            // Lists all eleven fields of the item. String fields are wrapped in single quotes, so
            // a null value prints as 'null'.
            return "Item{" +
                    "column_id=" + column_id +
                    ", tid=" + tid +
                    ", title='" + title + '\'' +
                    ", content='" + content + '\'' +
                    ", thumb_big='" + thumb_big + '\'' +
                    ", thumb_small='" + thumb_small + '\'' +
                    ", column_pic='" + column_pic + '\'' +
                    ", column_title='" + column_title + '\'' +
                    ", share_count=" + share_count +
                    ", jump_url='" + jump_url + '\'' +
                    ", view_count=" + view_count +
                    '}';
        }
    }

}
