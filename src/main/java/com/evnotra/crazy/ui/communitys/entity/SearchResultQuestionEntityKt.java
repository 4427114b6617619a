/*
 * Maps a message type to its preview text: "audio" and "image" become fixed bracketed labels,
 * while "text" or any other type returns the given content unchanged.
 */
package com.evnotra.crazy.ui.communitys.entity;

public final class SearchResultQuestionEntityKt {
    static final String getContentByType(String type, String content) {
        // The type must not be null, because switching on a null String throws
        // NullPointerException.
        switch (type) {
            case "audio":
                content = "[语音]";
                break;
            case "image":
                content = "[图片]";
                break;
            case "text":
            default:
                break;
        }
        return content;
    }
}
