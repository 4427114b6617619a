/*
 * Describes one typed piece of content (title, bold text, body text, link, image or video) with
 * optional button text, cover and size, and can travel through an Android Parcel. getDisplayType
 * turns the raw type plus the is_btn and is_image flags into one of the DISPLAY_TYPE constants.
 * That method is the only way to read type, which has a setter but no getter.
 */
package com.evnotra.crazy.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TypedContentBean implements JsonTag, Parcelable {

    public static final String DISPLAY_TYPE_TITLE = "title"; // 标题
    public static final String DISPLAY_TYPE_BOLD = "bold"; // 粗体
    public static final String DISPLAY_TYPE_TEXT = "text"; // 正文
    public static final String DISPLAY_TYPE_URL = "url"; // 跳转链接，显示正文
    public static final String DISPLAY_TYPE_URL_BTN = "url_btn"; // 跳转链接，显示为button
    public static final String DISPLAY_TYPE_URL_IMG = "url_img"; // 跳转链接，显示图片
    public static final String DISPLAY_TYPE_IMG = "img"; // 普通图片
    public static final String DISPLAY_TYPE_VIDEO = "video"; // 视频
    /**
     * type : title
     * content :
     * url :
     * is_btn : 1
     * btn_content :
     * is_image :
     * cover :
     * width :
     * height :
     */
    private String type;
    public String content;
    public String url;
    private int is_btn;// 1为按钮类型
    public String btn_content;
    private int is_image;// 1为图片类型
    public String cover;
    public int width;
    public int height;

    public TypedContentBean() {
    }

    /**
     * Only type "url" is refined, and is_btn is checked first: a url item with both flags set to 1
     * gives url_btn, with only is_image set gives url_img, and with neither stays url. Any other
     * type, including null, is returned unchanged.
     */
    public String getDisplayType() {
        if (DISPLAY_TYPE_URL.equals(type)) {
            if (isBtnUrl()) {
                return DISPLAY_TYPE_URL_BTN;
            } else if (isImageUrl()) {
                return DISPLAY_TYPE_URL_IMG;
            } else {
                return DISPLAY_TYPE_URL;
            }
        } else {
            return type;
        }
    }

    /**
     * Exactly 1 counts; 0, the default, or any other number is false.
     */
    public boolean isBtnUrl() {
        return is_btn == 1;
    }

    public boolean isImageUrl() {
        return is_image == 1;
    }

    public void setIs_btn(int is_btn) {
        this.is_btn = is_btn;
    }

    public void setIs_image(int is_image) {
        this.is_image = is_image;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor: type, content, url, is_btn,
        // btn_content, is_image, cover, width, height; any mismatch reads values into the wrong
        // fields.
        dest.writeString(type);
        dest.writeString(content);
        dest.writeString(url);
        dest.writeInt(is_btn);
        dest.writeString(btn_content);
        dest.writeInt(is_image);
        dest.writeString(cover);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    public TypedContentBean(Parcel in) {
        type = in.readString();
        content = in.readString();
        url = in.readString();
        is_btn = in.readInt();
        btn_content = in.readString();
        is_image = in.readInt();
        cover = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<TypedContentBean> CREATOR = new Creator<TypedContentBean>() {
        @Override
        public TypedContentBean createFromParcel(Parcel in) {
            return new TypedContentBean(in);
        }

        @Override
        public TypedContentBean[] newArray(int size) {
            return new TypedContentBean[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }
}
