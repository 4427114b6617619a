/*
 * Holds one wiki item's details and its ordered nodes, each a title with typed content blocks.
 * Both list getters return an immutable empty list instead of null, so callers can iterate without
 * null checks but must not add to the result.
 */
package com.evnotra.crazy.entity;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * WikiDetail Bean
 */
public class IVFWikiItemDetailBean implements JsonTag {
    public int item_id;
    public String name;
    public String description;
    public int enable_contact;
    public int enable_post;
    public String icon_url;
    private List<WikiNodesBean> nodes;

    @NonNull
    public List<WikiNodesBean> getNodes() {
        return nodes == null ? Collections.<WikiNodesBean>emptyList() : nodes;
    }


    public static class WikiNodesBean implements JsonTag {

        public String title;
        private List<TypedContentBean> content;

        @NonNull
        public List<TypedContentBean> getContent() {
            return content == null ? Collections.<TypedContentBean>emptyList() : content;
        }
    }
}
