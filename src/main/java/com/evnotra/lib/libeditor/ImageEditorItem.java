/*
 * An image row holding a local path or network address. It renders the address between [img]
 * markers for BBCode and writes its one string to a Parcel and reads it back. setItemsFromJson
 * recognizes items of this type by the same markers and strips them.
 */
package com.evnotra.lib.libeditor;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evnotra.lib.libeditor.ContentEditorView.EditorItem;

/**
 * 图片Item。
 * 图片地址（本地路径或网络地址）保存在{@link #image}字段。
 *
 * @see ContentEditorView#setItemsFromJson(String)
 */
public class ImageEditorItem implements EditorItem {

    /**
     * Package-private so that ContentEditorView.setItemsFromJson can strip these markers.
     */
    static final String BB_CODE_START = "[img]";
    static final String BB_CODE_END = "[/img]";
    private static final String BB_CODE_MARK = "img";
    /**
     * 图片文件
     */
    public String image;

    public ImageEditorItem(String image) {
        this.image = image;
    }

    @Override
    public int getItemType() {
        return ITEM_TYPE_IMAGE;
    }

    @Override
    @NonNull
    public String toBBCode() {
        // Example: "a.png" gives "[img]a.png[/img]", and a whitespace-only address gives "".
        return EditorUtils.isBlank(image) ? "" : BB_CODE_START + image + BB_CODE_END;
    }

    @NonNull
    @Override
    public String toString() {
        return "ImageEditorItem{" +
                "image='" + image + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single string written here must match the single read in the Parcel constructor.
        dest.writeString(image);
    }

    public ImageEditorItem(Parcel in) {
        image = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild items from a Parcel.
     */
    public static final Parcelable.Creator<ImageEditorItem> CREATOR = new Parcelable.Creator<ImageEditorItem>() {
        @Override
        public ImageEditorItem createFromParcel(Parcel source) {
            return new ImageEditorItem(source);
        }

        @Override
        public ImageEditorItem[] newArray(int size) {
            return new ImageEditorItem[size];
        }
    };
}
