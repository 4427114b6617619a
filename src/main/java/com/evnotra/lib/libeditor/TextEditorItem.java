/*
 * A plain text row whose text is changed in place by the adapter's watcher and by mergeTextItems.
 * Its BBCode is the text itself, and it writes that one string to a Parcel.
 */
package com.evnotra.lib.libeditor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evnotra.lib.libeditor.ContentEditorView.EditorItem;

/**
 * 文字类型Item
 */
public class TextEditorItem implements EditorItem {

    public TextEditorItem(@NonNull String text) {
        this.text = text;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_TEXT;
    }

    @NonNull
    @Override
    public String toBBCode() {
        // Whitespace-only text gives ""; any other text is returned unchanged, including
        // surrounding whitespace.
        return EditorUtils.isBlank(text) ? "" : text;
    }

    /**
     * Public and mutable: the adapter's watcher stores each edit here, and mergeTextItems appends
     * to it.
     */
    public String text;

    @NonNull
    @Override
    public String toString() {
        return "TextEditorItem{" +
                "text='" + text + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read in the Parcel constructor, which reads this one
        // string.
        dest.writeString(this.text);
    }

    public TextEditorItem(Parcel in) {
        this.text = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<TextEditorItem> CREATOR = new Parcelable.Creator<TextEditorItem>() {
        @Override
        public TextEditorItem createFromParcel(Parcel source) {
            return new TextEditorItem(source);
        }

        @Override
        public TextEditorItem[] newArray(int size) {
            return new TextEditorItem[size];
        }
    };
}
