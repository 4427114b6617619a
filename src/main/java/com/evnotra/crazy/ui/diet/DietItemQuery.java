/*
 * Reads one page of diet entries for a category from the local diet database into DietItem
 * objects, getting the connection from DietDatabaseManager.
 */
package com.evnotra.crazy.ui.diet;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnotra.crazy.entity.CategoryItem;
import com.evnotra.crazy.entity.DietItem;

import java.util.ArrayList;
import java.util.List;

public class DietItemQuery {

    public static List<DietItem> queryDietItems(Context context, CategoryItem categoryItem,
                                                int page, int pageCount) {
        List<DietItem> dietItems = new ArrayList<DietItem>();
        try {
            SQLiteDatabase db = DietDatabaseManager.getInstance(context).openDatabase();
            // Pages count from 1 and the offset skips the earlier pages: page 3 with pageCount 10
            // gives limit 10 offset 20, which is rows 21 to 30.
            Cursor cursor = db.rawQuery("SELECT * FROM Diet WHERE cid = ? limit " + pageCount
                            + " offset " + ((page - 1) * pageCount),
                    new String[] {categoryItem.cid});
            if (cursor.moveToFirst()) {
                do {
                    DietItem dietItem = new DietItem();
                    // Columns are read by position; code and the three node_status values are
                    // stored as text and parsed to int.
                    dietItem.code = Integer.parseInt(cursor.getString(1));
                    dietItem.title = cursor.getString(2);
                    dietItem.sub_title = cursor.getString(3);
                    dietItem.node_status1 = Integer.parseInt(cursor.getString(7));
                    dietItem.node_status2 = Integer.parseInt(cursor.getString(8));
                    dietItem.node_status3 = Integer.parseInt(cursor.getString(9));
                    dietItems.add(dietItem);
                } while (cursor.moveToNext());
                cursor.close();
                db.close();
            }
        } catch (Exception e) {
        }

        // Any failure ends the loop silently and returns the rows collected so far, possibly none.
        // Examples are a missing database file, where openDatabase returns null, or a non-numeric
        // column.
        return dietItems;
    }
}
