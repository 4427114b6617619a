/*
 * Holds one page of a book as title lines and content lines, with a check for blank content and a
 * text dump.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Vector;

// 每页的实体类
public class BookPage implements Serializable {
    private static final long serialVersionUID = 1L;

    public Vector<String> titleLines; // 标题行
    public Vector<String> pageLines; // 内容行

    public BookPage(Vector<String> titleLines, Vector<String> pdayLines) {
        this.titleLines = titleLines;
        this.pageLines = pdayLines;
    }

    /**
     * 判断是否为空页,即不包含任何字符
     */
    public boolean isBlankPage() {
        // A null or empty content vector counts as blank, as do lines that all trim to nothing,
        // while titles are ignored; for example, a page whose lines hold only spaces and tabs is
        // blank.
        if (pageLines != null && !pageLines.isEmpty()) {
            for (String string : pageLines) {
                if (string.trim().length() != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @NonNull
    @Override
    public String toString() {
        // Both vectors must be non-null here; the lines are joined with no separator between them.
        StringBuilder ssBuilder = new StringBuilder();
        for (String string : titleLines) {
            ssBuilder.append(string);
        }
        StringBuilder ieBuilder = new StringBuilder();
        for (String string : pageLines) {
            ieBuilder.append(string);
        }
        return "标题" + ssBuilder.toString() + "\n内容" + ieBuilder.toString();
    }

}
