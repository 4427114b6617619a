/*
 * Content provider that exists only to capture a Context for static access; every data operation
 * does nothing.
 */
package com.evnotra.crazy.views.webview;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 在创建时保存Context供静态访问的provider
 */
public class WebViewContextProvider extends ContentProvider {
    /**
     * Null until onCreate runs; NewMenuDialog.dip2px reads it, so that method depends on the
     * provider having been created.
     */
    public static Context appContext;

    /**
     * Android runs onCreate of a registered provider on the main thread during app start;
     * returning true marks it as loaded.
     */
    public boolean onCreate() {
        appContext = getContext();
        return true;
    }

    /**
     * Delete, update, insert, query and getType all report nothing: zero rows or null.
     */
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }
}
