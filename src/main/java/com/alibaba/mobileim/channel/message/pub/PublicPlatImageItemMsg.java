/*
 * Mutable image-article item used by both packers. Its fields are filled through setters while
 * decoding and read back through IPublicPlatImageItemMsg when encoding. It travels as a
 * Parcelable, so writeToParcel and CREATOR must handle the same fields in the same order: type,
 * price, title, description, picture URL, link URL, id, height, width. userTrack is not part of
 * the parcel, so a parcelled copy carries the constructor's empty string. The class is also
 * Serializable, with a fixed serialVersionUID.
 */
package com.alibaba.mobileim.channel.message.pub;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 公共帐号图文消息模型实现类
 *
 */
public class PublicPlatImageItemMsg extends PublicPlatItemMsg implements Parcelable, IPublicPlatImageItemMsg,Serializable {


    /**
     * Kept fixed so that serialized copies stay readable while the field layout is compatible.
     */
    private static final long serialVersionUID = 5148564518172240595L;
    private String itemPrice = "";                //商品价格
    private long itemId;                    //此消息项关联的商品id
    private String itemTitle = "";                //标题
    private String itemPicUrl = "";            //图片链接
    private String itemLinkUrl = "";            //单条消息的内容连接
    private String itemDesc = "";                //描述
    private int picWidth;//原图url的宽度
    private int picHeight;//原图url的高度
    private String userTrack;
    /**
     * TYPE_IMAGE unless a parcel supplies a different value.
     */
    private int type = TYPE_IMAGE;

    public PublicPlatImageItemMsg() {
        super();
        itemPrice = "";
        // -1 marks no linked product; MtopPublicMessagePacker sets the id only from
        // coverTile.item.id, and PubMessagePacker writes id and price only when the id is above 0.
        itemId = -1;
        itemTitle = "";
        itemPicUrl = "";
        itemLinkUrl = "";        //单条消息的内容连接
        itemDesc = "";                //描述
        picWidth = 0;
        picHeight = 0;
        // Unlike its field declaration, which leaves it null, userTrack starts as the empty string
        // here.
        userTrack = "";
    }

    public long getItemId() {
        return itemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public String getItemPrice() {
        return itemPrice;
    }

    public void setItemPrice(String itemPrice) {
        this.itemPrice = itemPrice;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public void setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }

    public void setItemPicUrl(String itemPicUrl) {
        this.itemPicUrl = itemPicUrl;
    }

    public String getItemLinkUrl() {
        return itemLinkUrl;
    }

    public void setItemLinkUrl(String itemLinkUrl) {
        this.itemLinkUrl = itemLinkUrl;
    }

    public String getItemDesc() {
        return itemDesc;
    }

    public void setItemDesc(String itemDesc) {
        this.itemDesc = itemDesc;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is a contract with createFromParcel; a new field must be added at the same
        // position in both.
        dest.writeInt(type);
        dest.writeString(itemPrice);
        dest.writeString(itemTitle);
        dest.writeString(itemDesc);
        dest.writeString(itemPicUrl);
        dest.writeString(itemLinkUrl);
        dest.writeLong(itemId);
        // Height is written before width, matching the reads in CREATOR.
        dest.writeInt(picHeight);
        dest.writeInt(picWidth);
    }

    public void setPicWidth(int picWidth) {
        this.picWidth = picWidth;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    @Override
    public int getItemImageWidth() {
        return picWidth;
    }

    @Override
    public int getItemImageHeight() {
        return picHeight;
    }

    @Override
    public String getUserTrack() {
        return userTrack;
    }

    public void setUserTrack(String track){
        this.userTrack = track;
    }

    public static final Creator<PublicPlatImageItemMsg> CREATOR = new Creator<PublicPlatImageItemMsg>() {
        @Override
        public PublicPlatImageItemMsg createFromParcel(Parcel source) {
            // Starts from the default constructor, so fields not in the parcel, such as userTrack,
            // keep their defaults.
            PublicPlatImageItemMsg result = new PublicPlatImageItemMsg();
            result.type = source.readInt();
            result.itemPrice = source.readString();
            result.itemTitle = source.readString();
            result.itemDesc = source.readString();
            result.itemPicUrl = source.readString();
            result.itemLinkUrl = source.readString();
            result.itemId = source.readLong();
            result.picHeight = source.readInt();
            result.picWidth = source.readInt();

            return result;
        }

        @Override
        public PublicPlatImageItemMsg[] newArray(int size) {
            return new PublicPlatImageItemMsg[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }
}
