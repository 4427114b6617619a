/*
 * Builds the detail view of one diet entry. It copies the entry's title, subtitle and code, then
 * loads every Node row with that code from the local diet database as the entry's node list.
 */
package com.evnotra.crazy.ui.diet;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnotra.crazy.entity.DietDetailItem;
import com.evnotra.crazy.entity.DietItem;

import java.util.ArrayList;
import java.util.List;

public class DietDetailQuery {

    public static DietDetailItem loadDietDetail(Context context, DietItem dietItem) {
        final DietDetailItem dietDetailItem = new DietDetailItem();
        if (dietItem == null) {
            // A null entry yields null rather than an empty detail.
            return null;
        }
        dietDetailItem.title = dietItem.title;
        dietDetailItem.sub_title = dietItem.sub_title;
        dietDetailItem.code = dietItem.code;

        final List<DietDetailItem.DietNode> diets = new ArrayList<DietDetailItem.DietNode>();
        try {
            SQLiteDatabase db = DietDatabaseManager.getInstance(context).openDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM Node WHERE code = \"" + dietItem.code + "\"",
                    null);
            if (cursor.moveToFirst()) {
                do {
                    DietDetailItem.DietNode dietNode = new DietDetailItem.DietNode();
                    // Node columns are read by position: 1 is the title, 2 the subtitle and 4 the
                    // content.
                    dietNode.title = cursor.getString(1);
                    dietNode.sub_title = cursor.getString(2);
                    dietNode.content = cursor.getString(4);
                    diets.add(dietNode);
                } while (cursor.moveToNext());
            }

            cursor.close();
            db.close();
        } catch (Exception e) {
        }

        // After any failure the detail is still returned, holding the nodes read before the
        // failure or an empty list.
        dietDetailItem.node_list = diets;
        return dietDetailItem;
    }
}
