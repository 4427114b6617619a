/*
 * Models a book entry from a server response, along with its chapter titles and an ordering by
 * read state. fromJson takes the array at data.list and converts each element into a Books through
 * JsonUtils. The int flags are read through the is* helpers, and getCapterTitleList walks the
 * nested ContentBean list. hasReadied starts false, and ReadiedComparator sorts on it.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import app.util.JsonUtil;
import app.util.JsonUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Books implements Serializable {
    public static final String TYPE_BOOK = "book";
    public static final String TYPE_ADV = "advertisement";
    public int tid;
    public String title;
    public String intro;
    public String cover;
    // 1为丈夫推荐
    public int husband;
    /**
     * Private, unlike most fields, so callers reach it only through getBook_id and setBook_id.
     */
    private String id;
    public String type;
    public int is_new;
    public int is_recommend;
    public String company;
    public String share;
    public String link;
    public int chapters;
    public int number;
    @SerializedName("share_url")
    public String shareUrl;
    private List<ContentBean> content;
    public boolean hasReadied = false;// 是否看过
    private static final long serialVersionUID = 1L;

    /**
     * Returns an empty list, never null, when the data object is missing or has no usable list.
     * For example {"data":{"list":[{...},{...}]}} yields two books.
     */
    public static ArrayList<Books> fromJson(String jsonStr) {
        ArrayList<Books> list = new ArrayList<>();
        JSONObject objectData = JsonUtil.parseJsonObject(jsonStr);
        JSONObject objectBody = null;
        try {
            // org.json throws here when data is absent or not an object, and the catch leaves
            // objectBody null. A null objectData throws NullPointerException inside the same try
            // and also ends in an empty list.
            objectBody = objectData.getJSONObject("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (objectBody != null) {
            JSONArray arrayList = JsonUtil.getJSONArray(objectBody, "list");
            if (arrayList != null && arrayList.length() > 0) {
                for (int i = 0; i < arrayList.length(); i++) {
                    JSONObject object = JsonUtil.getJSONObject(arrayList, i);
                    if (object != null) {
                        // Each element is turned back into text and handed to JsonUtils.fromJson,
                        // so how fields are mapped is up to that helper.
                        list.add(JsonUtils.fromJson(object.toString(), Books.class));
                    }
                }
            }
        }
        return list;
    }


    public String getBook_id() {
        return id;
    }

    public void setBook_id(String book_id) {
        this.id = book_id;
    }

    public int getChapters() {
        return chapters;
    }

    public void setChapters(int chapters) {
        this.chapters = chapters;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getHusband() {
        return husband;
    }

    public void setHusband(int husband) {
        this.husband = husband;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIs_new() {
        return is_new;
    }

    public void setIs_new(int is_new) {
        this.is_new = is_new;
    }

    public int getIs_recommend() {
        return is_recommend;
    }

    public void setIs_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Each of these three flags counts only the exact value 1; for example husband = 2 gives
     * false.
     */
    public boolean isHusbandRecommend() {
        return husband == 1;
    }

    public boolean isNew() {
        return is_new == 1;
    }

    public boolean isRecommend() {
        return is_recommend == 1;
    }


    /**
     * Never null: a null content list gives an empty result, and entries with a null chapter are
     * skipped, so indexes in the result need not match those in content.
     */
    @NonNull
    public ArrayList<String> getCapterTitleList() {
        ArrayList<String> list = new ArrayList<>();
        if (content != null) {
            for (ContentBean bean : content) {
                if (bean.getChapter() != null) list.add(bean.getChapter());
            }
        }
        return list;
    }


    public static class ContentBean implements JsonTag {

        /**
         * chapter : 第1章 开始备孕啦
         */
        private String chapter;

        public String getChapter() {
            return chapter;
        }

        public void setChapter(String chapter) {
            this.chapter = chapter;
        }
    }

    /**
     * Puts read books ahead of unread ones and treats books with equal flags as equal. With b1
     * read and b2 unread, compare gives 0 - 1 = -1, so b1 comes first; a stable sort keeps the
     * original order within each group.
     */
    public static class ReadiedComparator implements Comparator<Books> {
        @Override
        public int compare(Books b1, Books b2) {
            return (b2.hasReadied ? 1 : 0) - (b1.hasReadied ? 1 : 0);
        }
    }
}
