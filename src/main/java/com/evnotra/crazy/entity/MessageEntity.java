/*
 * Carries one piece of message content: its type string, text or image content, author, link,
 * thread and post ids, button text and cover. It is filled from JSON and passed between Android
 * components as a Parcelable. The server's integer flags are read as booleans by comparing them
 * with exactly 1. The entity converts to an editor item for the content editor or is copied into a
 * TypedContentBean.
 */
package com.evnotra.crazy.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.evnotra.lib.libeditor.ContentEditorView;
import com.evnotra.lib.libeditor.ImageEditorItem;
import com.evnotra.lib.libeditor.TextEditorItem;
import com.google.gson.annotations.SerializedName;

/**
 * 消息内容实体
 */
public class MessageEntity implements JsonTag, Parcelable {

    private String type;
    private String content;
    private String author;
    private String url;
    private int tid;
    private int pid;
    private int enabled;
    private String btn_content;
    private int is_btn;
    private String cover;
    /**
     * The JSON key is is_image, unlike the other snake_case fields, whose Java names match their
     * keys directly.
     */
    @SerializedName("is_image")
    private int isImage;

    public enum MessgeType {
        /**
         * toEditorItem compares type only with img. isVideo compares with "video", which is not
         * one of these constants.
         */
        text, img, smilies, url,quote;
    }

    public String getAuthor() {
        return author;
    }

    public String getBtn_content() {
        return btn_content;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public int getEnabled() {
        return enabled;
    }

    /**
     * @return 是否是图片 true - 图片, false - 其他
     */
    public boolean getIsImage() {
        // Only the value 1 counts as an image; 0, 2 or -1 all give false.
        return 1 == isImage;
    }

    public int getIs_btn() {
        return is_btn;
    }

    public int getPid() {
        return pid;
    }

    public int getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * 当前消息实体渲染后显示的内容可能是一个按钮
     *
     * @return 是否是按钮 true - 显示为按钮, false - 其他
     */
    public boolean isBtn() {
        // Same rule as getIsImage: only 1 counts as a button.
        return is_btn == 1;
    }

    /**
     * 当前消息实体类型是文本类型
     *
     * @return true - 文本, false - 其他
     */
    public boolean isText() {
        return "text".equals(type);
    }

    /**
     * 是否是视频类型
     *
     * @return true - 是, false - no
     */
    public boolean isVideo() {
        return "video".equals(type);
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setBtn_content(String btn_content) {
        this.btn_content = btn_content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setIsImage(int is_image) {
        this.isImage = is_image;
    }

    public void setIs_btn(int is_btn) {
        this.is_btn = is_btn;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @NonNull
    public ContentEditorView.EditorItem toEditorItem() {
        // A type of "img" makes the content an image item, presumably its path or URL. Every other
        // type, including null, becomes a text item holding the same string.
        return MessgeType.img.name().equals(type) ? new ImageEditorItem(content) : new TextEditorItem(content);
    }

    @NonNull
    public TypedContentBean toTypedContentBean() {
        // Copies everything except author, tid, pid and enabled.
        TypedContentBean typedContentBean = new TypedContentBean();
        typedContentBean.btn_content = btn_content;
        typedContentBean.content = content;
        typedContentBean.cover = cover;
        typedContentBean.url = url;
        typedContentBean.setType(type);
        typedContentBean.setIs_btn(is_btn);
        typedContentBean.setIs_image(isImage);
        return typedContentBean;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads fields in exactly this order, so adding or moving a field
        // means changing both places together.
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeString(this.author);
        dest.writeString(this.url);
        dest.writeInt(this.tid);
        dest.writeInt(this.pid);
        dest.writeInt(this.enabled);
        dest.writeString(this.btn_content);
        dest.writeInt(this.is_btn);
        dest.writeString(this.cover);
        dest.writeInt(this.isImage);
    }

    public MessageEntity() {
    }

    /**
     * Used by CREATOR; it must mirror writeToParcel field by field, or later fields read the wrong
     * values.
     */
    public MessageEntity(Parcel in) {
        this.type = in.readString();
        this.content = in.readString();
        this.author = in.readString();
        this.url = in.readString();
        this.tid = in.readInt();
        this.pid = in.readInt();
        this.enabled = in.readInt();
        this.btn_content = in.readString();
        this.is_btn = in.readInt();
        this.cover = in.readString();
        this.isImage = in.readInt();
    }

    public static final Creator<MessageEntity> CREATOR = new Creator<MessageEntity>() {
        @Override
        public MessageEntity createFromParcel(Parcel source) {
            return new MessageEntity(source);
        }

        @Override
        public MessageEntity[] newArray(int size) {
            return new MessageEntity[size];
        }
    };
}
