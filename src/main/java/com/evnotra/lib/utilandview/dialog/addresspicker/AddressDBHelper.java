/*
 * Gives read-only access to a bundled SQLite address database of provinces and cities.
 * openDatabase makes sure the database file exists, copying it once from a raw resource if needed,
 * and then opens it. The query methods read the shared database field. If the database could not
 * be opened they return empty lists, so openDatabase must run before either query is useful.
 */
package com.evnotra.lib.utilandview.dialog.addresspicker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.evnotra.lib.utilandview.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class AddressDBHelper {


    private Context context;
    /**
     * Stays null until openDatabase succeeds. Both queries check it.
     */
    private SQLiteDatabase database;


    public AddressDBHelper(Context context) {
        this.context = context;
    }


    /**
     * Must be called before getProvinces or getCities. Calling it again reopens the file into the
     * same field.
     */
    public void openDatabase() {
        // 删除旧数据库
        File oldDb = context.getDatabasePath("city5.db");
        if (oldDb.exists()) {
            oldDb.delete();
        }

        File path = context.getDatabasePath("city6.db");
        // The copy happens only when city6.db is absent, so an existing file is never refreshed
        // from the resource.
        if (!path.exists()) {
            try {
                copyRawResource(path);
            } catch (IOException e) {
                e.printStackTrace();
                path.delete();
            }
        }
        // When the copy failed, the partial file was deleted, so the field stays null and later
        // queries return empty lists.
        if (path.exists()) {
            if (database != null) {
                database.close();
            }
            database = SQLiteDatabase.openDatabase(context.getDatabasePath("city6.db").getAbsolutePath(), null,
                    SQLiteDatabase.OPEN_READONLY);
        }

    }

    private void copyRawResource(File path) throws IOException {
        try (BufferedInputStream inputStream = new BufferedInputStream(context.getResources().openRawResource(R.raw.address))) {
            path.createNewFile();
            try (BufferedOutputStream outputStream = new BufferedOutputStream(new FileOutputStream(path))) {
                // A 4096-byte buffer (1024 << 2). The loop writes only the n bytes each read returns,
                // so the last, shorter chunk is copied exactly.
                byte[] bytes = new byte[1024 << 2];
                int n;
                while ((n = inputStream.read(bytes)) != -1) {
                    outputStream.write(bytes, 0, n);
                }
                outputStream.flush();
            }
        }
    }

    @NonNull
    public ArrayList<AddressBean> getProvinces(boolean skipGAT, boolean skipFori) {
        ArrayList<Integer> codes = new ArrayList<>();
        if (skipGAT) {
            codes.add(AddressBean.CODE_AOMEN);
            codes.add(AddressBean.CODE_HONGKONG);
            codes.add(AddressBean.CODE_TAIWAN);
        }
        if (skipFori) {
            codes.add(AddressBean.CODE_FORI);
        }

        String sql = "SELECT * FROM T_Province";
        if (!codes.isEmpty()) {
            // Only int constants are joined into the SQL, so there is no outside text in the
            // query.
            sql += " WHERE Code NOT IN (" + TextUtils.join(",", codes) + ")";
        }

        ArrayList<AddressBean> provinces = new ArrayList<>();
        if (database != null) {
            // Rows map to AddressBean(ID, Code, ProName) in database order, which becomes the
            // picker order.
            Cursor cursor = database.rawQuery(sql, null);
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String provinceName = cursor.getString(cursor.getColumnIndex("ProName"));
                int code = cursor.getInt(cursor.getColumnIndex("Code"));
                provinces.add(new AddressBean(id, code, provinceName));
            }
            cursor.close();
        }
        return provinces;
    }


    //根据省市的id查找相对应的城市列表
    @NonNull
    public ArrayList<AddressBean> getCities(int provinceId) {
        ArrayList<AddressBean> cities = new ArrayList<>();
        if (database != null) {
            // The province id is bound as a string argument. A province with no cities, or a
            // closed database, gives an empty list.
            Cursor cursor = database.rawQuery("select * from T_City where ProID=?", new String[]{provinceId + ""});
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("ID"));
                String cityName = cursor.getString(cursor.getColumnIndex("CityName"));
                int code = cursor.getInt(cursor.getColumnIndex("Code"));
                cities.add(new AddressBean(id, code, cityName));
            }
            cursor.close();
        }
        return cities;
    }
}
