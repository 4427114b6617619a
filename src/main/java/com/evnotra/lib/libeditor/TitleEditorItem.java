/*
 * A title row that renders its text between [h3] markers for BBCode and writes its one string to a
 * Parcel. ContentEditorView.setItemsFromJson detects the start marker on saved strings and strips
 * both markers to rebuild the item.
 */
package com.evnotra.lib.libeditor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evnotra.lib.libeditor.ContentEditorView.EditorItem;

/**
 * 标题Item。
 */
public class TitleEditorItem implements EditorItem {

    /**
     * Package-private so that ContentEditorView.setItemsFromJson can detect and strip these
     * markers.
     */
    static final String BB_CODE_START = "[h3]";
    static final String BB_CODE_END = "[/h3]";

    private static final String BB_CODE_MARK = "h3";
    /**
     * 标题
     */
    public String title;

    public TitleEditorItem(@NonNull String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_TITLE;
    }

    @NonNull
    @Override
    public String toBBCode() {
        // Example: "Intro" gives "[h3]Intro[/h3]", and a whitespace-only title gives "", so it
        // drops out of the output.
        return EditorUtils.isBlank(title) ? "" : BB_CODE_START + title + BB_CODE_END;
    }

    @NonNull
    @Override
    public String toString() {
        return "TitleEditorItem{" +
                "title='" + title + '\'' +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as one string and read back in the same order by the Parcel constructor.
        dest.writeString(this.title);
    }

    public TitleEditorItem(Parcel in) {
        this.title = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<TitleEditorItem> CREATOR = new Parcelable.Creator<TitleEditorItem>() {
        @Override
        public TitleEditorItem createFromParcel(Parcel source) {
            return new TitleEditorItem(source);
        }

        @Override
        public TitleEditorItem[] newArray(int size) {
            return new TitleEditorItem[size];
        }
    };
}
