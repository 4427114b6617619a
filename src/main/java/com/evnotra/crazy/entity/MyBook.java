/*
 * Holds a book's pages and per-chapter share data together with reading progress, and is
 * Serializable so the object and the vectors it holds can go through Java serialization together.
 * The constructor keeps the caller's vectors as given and starts an empty readedCapter list.
 * setReaded and setCapterReaded then record progress on the same instance.
 */
package com.evnotra.crazy.entity;

import java.io.Serializable;
import java.util.Vector;

/**
 * 书籍数据
 */
public class MyBook implements Serializable {
    private static final long serialVersionUID = 1L;

    public String bookTitle;
    public String bookShareUrl;
    public Vector<BookPage> pages;
    public Vector<Integer> capterIndex;
    public Vector<String> capterShare;
    public Vector<String> capterShareUrl;

    public int lastPage;
    public Vector<String> readedCapter;

    public MyBook(String bookTitle, String bookShareUrl, Vector<BookPage> pages, Vector<Integer> capterIndex, Vector<String> capterShare, Vector<String> capterShareUrl) {
        this.bookTitle = bookTitle;
        this.bookShareUrl = bookShareUrl;
        this.pages = pages;
        this.capterIndex = capterIndex;
        this.capterShare = capterShare;
        this.capterShareUrl = capterShareUrl;
        // readedCapter is the only collection created here. The other vectors keep the caller's
        // references, so later changes to them show through this object.
        readedCapter = new Vector<>();
    }

    public Vector<String> getCapterShare() {
        return capterShare;
    }

    public Vector<String> getCapterShareUrl() {
        return capterShareUrl;
    }

    public Vector<Integer> getIndex() {
        return capterIndex;
    }

    public int getLastPageIndex() {
        return lastPage;
    }

    public Vector<String> getReadedCapter() {
        return readedCapter;
    }

    /**
     * Stores the number as a decimal string and skips it if already present, so readedCapter acts
     * like a set: calling with 3 twice leaves a single "3".
     */
    public void setCapterReaded(int pageNew) {
        int capterNow = pageNew;
        if (!readedCapter.contains(String.valueOf(capterNow))) {
            readedCapter.add(String.valueOf(capterNow));
        }
    }

    public void setCapterShare(Vector<String> capterShare) {
        this.capterShare = capterShare;
    }

    public void setIndex(Vector<Integer> index) {
        this.capterIndex = index;
    }

    /**
     * Only stores the value that getLastPageIndex later returns; nothing checks it against the
     * size of pages.
     */
    public void setReaded(int lastPage) {
        this.lastPage = lastPage;
    }
}
