/*
 * Holds a list of text ads. Each Content renders its text for FlipTextView by wrapping ad_text in
 * a font tag coloured with ad_color and passing the result to Html.fromHtml. For example, colour
 * #ff0000 and text Sale give <font color='#ff0000'>Sale</font>.
 */
package com.evnotra.crazy.entity;

import android.text.Html;

import androidx.annotation.NonNull;

import com.evnotra.crazy.views.FlipTextView;

import java.util.List;

public class TextAd implements JsonTag {

    public List<Content> list;

    public static class Content implements JsonTag, FlipTextView.TextAble {
        public String ad_id;
        public String ad_text;
        public String ad_link;
        public String ad_color;

        @Override
        @NonNull
        public CharSequence getText() {
            return Html.fromHtml("<font color='" + ad_color + "'>" + ad_text + "</font>");
        }
    }
}
