/*
 * Reads every row of the local Category table, ordered by cid descending, into CategoryItem
 * objects. Any exception is swallowed, so callers get an empty or partial list, never null.
 */
package com.evnotra.crazy.ui.diet;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evnotra.crazy.entity.CategoryItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 孕期饮食分类加载器
 */
public class DietCategoryLoader {

    /**
     * 从本地数据库读取饮食分类，出错时返回已读到的部分
     */
    public static List<CategoryItem> loadCategories(Context context) {
        List<CategoryItem> categories = new ArrayList<>();
        try {
            SQLiteDatabase db = DietDatabaseManager.getInstance(context).openDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM Category ORDER BY cid DESC", null);
            if (cursor.moveToFirst()) {
                do {
                    CategoryItem categoryItem = new CategoryItem();
                    // Columns are read by position: index 1 is cid, index 2 is the name, and index
                    // 0 is skipped, so the table's column order matters.
                    categoryItem.cid = cursor.getString(1);
                    categoryItem.category_name = cursor.getString(2);
                    categories.add(categoryItem);
                } while (cursor.moveToNext());
            }
            cursor.close();
            db.close();
        } catch (Exception ignored) {
        }
        return categories;
    }

}
