/*
 * Carries the data for sharing one item. A base set of type, title, description, url, image and
 * content is joined by optional per-channel overrides for WeChat session, WeChat timeline and QQ
 * Space. Each opt method returns the channel override when it is non-empty. Otherwise it falls
 * back to the matching base field, so callers only need to set the overrides that differ. The
 * class also holds a share-target list plus debug, login and webview-button flags, and is
 * Serializable so it can be passed whole.
 */
package com.evnotra.crazy.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class ShareContent implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The constant names are used as given here; this class never stores a WebType value, since
     * its type field is a plain String.
     */
    public enum WebType {
        askCode,
        getCode,
        webShare,
        shop,
        readThread,
        postThread,
        weixinLogin,
        goToXingFuShengHuo
    }

    /**
     * This enum is declared here but is not used by any member of the class.
     */
    public enum WebStauts {
        ERROR,
        FINISH,
        START
    }

    /**
     * Every string field defaults to "", so each opt method falls back to the base field unless
     * the matching override has been set.
     */
    private String type = "";
    private String title = "";
    private String description = "";
    private String url = "";
    private String image = "";
    private String content = "";
    private String from = "";

    /**
     * These WeChat session overrides cover content, title, url and image. Each has an opt method
     * that falls back to the base field of the same kind.
     */
    private String weixinSessionContent = "";
    private String weixinSessionTitle = "";
    private String weixinSessionUrl = "";
    private String weixinSessionImage = "";

    /**
     * Timeline content is read only through its plain getter, so unlike the other timeline fields
     * it has no fallback to content.
     */
    private String weixinTimelineContent = "";
    private String weixinTimelineTitle = "";
    private String weixinTimelineUrl = "";
    private String weixinTimelineImage = "";

    /**
     * The QQ Space group has no content field. Only title, url and image are overridden here.
     */
    private String qqSpaceTitle = "";
    private String qqSpaceUrl = "";
    private String qqSpaceImage = "";

    private int debug = 0;

    private int weixinLogin = 0;
    private String bzWebviewBtn = null;


    /**
     * Creates an empty shareList, so getShareList is non-null until setShareList is passed null.
     */
    public ShareContent() {
        super();
        shareList = new ArrayList<>();
    }


    @Nullable
    public String getBzWebviewBtn() {
        return bzWebviewBtn;
    }

    public String getContent() {
        return content;
    }

    public int getDebug() {
        return debug;
    }

    public String getDescription() {
        return description;
    }

    public String getFrom() {
        return from;
    }

    public String getImage() {
        return image;
    }

    public String getQqSpaceImage() {
        return qqSpaceImage;
    }

    public String getQqSpaceTitle() {
        return qqSpaceTitle;
    }

    public String getQqSpaceUrl() {
        return qqSpaceUrl;
    }

    /**
     * This field is package-private rather than private, so classes in the same package can assign
     * it directly.
     */
    ArrayList<String> shareList;

    public ArrayList<String> getShareList() {
        return shareList;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getWeixinLogin() {
        return weixinLogin;
    }

    public String getWeixinSessionContent() {
        return weixinSessionContent;
    }

    public String getWeixinSessionImage() {
        return weixinSessionImage;
    }

    public String getWeixinSessionTitle() {
        return weixinSessionTitle;
    }

    public String getWeixinSessionUrl() {
        return weixinSessionUrl;
    }

    public String getWeixinTimelineContent() {
        return weixinTimelineContent;
    }

    public String getWeixinTimelineImage() {
        return weixinTimelineImage;
    }

    public String getWeixinTimelineTitle() {
        return weixinTimelineTitle;
    }

    public String getWeixinTimelineUrl() {
        return weixinTimelineUrl;
    }

    public String optQqSpaceImage() {
        // TextUtils.isEmpty treats both null and "" as empty. For example, if qqSpaceImage is ""
        // and image is "a.png", the result is "a.png". If both are empty, the base value is
        // returned as is and may be null.
        return TextUtils.isEmpty(qqSpaceImage) ? image : qqSpaceImage;
    }

    public String optQqSpaceTitle() {
        return TextUtils.isEmpty(qqSpaceTitle) ? title : qqSpaceTitle;
    }

    public String optQqSpaceUrl() {
        return TextUtils.isEmpty(qqSpaceUrl) ? url : qqSpaceUrl;
    }

    public String optWeixinSessionContent() {
        // Session content falls back to the base content field; the title getters fall back to
        // title instead.
        return TextUtils.isEmpty(weixinSessionContent) ? content : weixinSessionContent;
    }

    public String optWeixinSessionImage() {
        return TextUtils.isEmpty(weixinSessionImage) ? image : weixinSessionImage;
    }

    public String optWeixinSessionTitle() {
        return TextUtils.isEmpty(weixinSessionTitle) ? title : weixinSessionTitle;
    }

    public String optWeixinSessionUrl() {
        return TextUtils.isEmpty(weixinSessionUrl) ? url : weixinSessionUrl;
    }

    public String optWeixinTimelineImage() {
        return TextUtils.isEmpty(weixinTimelineImage) ? image : weixinTimelineImage;
    }

    public String optWeixinTimelineTitle() {
        return TextUtils.isEmpty(weixinTimelineTitle) ? title : weixinTimelineTitle;
    }

    public String optWeixinTimelineUrl() {
        return TextUtils.isEmpty(weixinTimelineUrl) ? url : weixinTimelineUrl;
    }

    public void setBzWebviewBtn(String bzWebviewBtn) {
        this.bzWebviewBtn = bzWebviewBtn;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDebug(int debug) {
        this.debug = debug;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setQqSpaceImage(String qqSpaceImage) {
        this.qqSpaceImage = qqSpaceImage;
    }

    public void setQqSpaceTitle(String qqSpaceTitle) {
        this.qqSpaceTitle = qqSpaceTitle;
    }

    public void setQqSpaceUrl(String qqSpaceUrl) {
        this.qqSpaceUrl = qqSpaceUrl;
    }

    /**
     * Replaces the list reference with the one passed in, which may be null.
     */
    public void setShareList(ArrayList<String> shareList) {
        this.shareList = shareList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeixinLogin(int weixinLogin) {
        this.weixinLogin = weixinLogin;
    }

    public void setWeixinSessionContent(String weixinSessionContent) {
        this.weixinSessionContent = weixinSessionContent;
    }

    public void setWeixinSessionImage(String weixinSessionImage) {
        this.weixinSessionImage = weixinSessionImage;
    }

    public void setWeixinSessionTitle(String weixinSessionTitle) {
        this.weixinSessionTitle = weixinSessionTitle;
    }

    public void setWeixinSessionUrl(String weixinSessionUrl) {
        this.weixinSessionUrl = weixinSessionUrl;
    }

    public void setWeixinTimelineContent(String weixinTimelineContent) {
        this.weixinTimelineContent = weixinTimelineContent;
    }

    public void setWeixinTimelineImage(String weixinTimelineImage) {
        this.weixinTimelineImage = weixinTimelineImage;
    }

    public void setWeixinTimelineTitle(String weixinTimelineTitle) {
        this.weixinTimelineTitle = weixinTimelineTitle;
    }

    public void setWeixinTimelineUrl(String weixinTimelineUrl) {
        this.weixinTimelineUrl = weixinTimelineUrl;
    }

    @NonNull
    @Override
    public String toString() {
        // Only bzWebviewBtn goes through StringUtils.nullToEmpty. Any other field set to null
        // prints as "null".
        return "ShareContent [type=" + type + ", title=" + title + ", description="
                + description + ", url=" + url + ", image=" + image + ", content=" + content
                + ", from=" + from + ", weixinSessionContent=" + weixinSessionContent
                + ", weixinSessionTitle=" + weixinSessionTitle + ", weixinSessionUrl="
                + weixinSessionUrl + ", weixinSessionImage=" + weixinSessionImage
                + ", weixinTimelineContent=" + weixinTimelineContent + ", weixinTimelineTitle="
                + weixinTimelineTitle + ", weixinTimelineUrl=" + weixinTimelineUrl
                + ", weixinTimelineImage=" + weixinTimelineImage + ", qqSpaceTitle="
                + qqSpaceTitle + ", qqSpaceUrl=" + qqSpaceUrl + ", qqSpaceImage=" + qqSpaceImage
                + ", debug=" + debug + ", weixinLogin=" + weixinLogin + ", bzWebviewBtn="
                + StringUtils.nullToEmpty(bzWebviewBtn) + ", shareList=" + shareList + "]";
    }

    /**
     * Assigns every argument verbatim, so null arguments replace the "" defaults; the opt methods
     * still fall back, because isEmpty also covers null. Note that shareList comes before debug
     * and weixinLogin in the parameter order.
     */
    public ShareContent(String type, String title, String description, String url, String image,
                        String content, String from, String weixinSessionContent,
                        String weixinSessionTitle, String weixinSessionUrl,
                        String weixinSessionImage, String weixinTimelineContent,
                        String weixinTimelineTitle, String weixinTimelineUrl,
                        String weixinTimelineImage, String qqSpaceTitle, String qqSpaceUrl,
                        String qqSpaceImage, ArrayList<String> shareList, int debug, int weixinLogin) {
        super();
        this.type = type;
        this.title = title;
        this.description = description;
        this.url = url;
        this.image = image;
        this.content = content;
        this.from = from;
        this.weixinSessionContent = weixinSessionContent;
        this.weixinSessionTitle = weixinSessionTitle;
        this.weixinSessionUrl = weixinSessionUrl;
        this.weixinSessionImage = weixinSessionImage;
        this.weixinTimelineContent = weixinTimelineContent;
        this.weixinTimelineTitle = weixinTimelineTitle;
        this.weixinTimelineUrl = weixinTimelineUrl;
        this.weixinTimelineImage = weixinTimelineImage;
        this.qqSpaceTitle = qqSpaceTitle;
        this.qqSpaceUrl = qqSpaceUrl;
        this.qqSpaceImage = qqSpaceImage;
        // Unlike the no-argument constructor, no list is created here. A null argument leaves
        // shareList null, and bzWebviewBtn keeps its null default.
        this.shareList = shareList;
        this.debug = debug;
        this.weixinLogin = weixinLogin;
    }
}
