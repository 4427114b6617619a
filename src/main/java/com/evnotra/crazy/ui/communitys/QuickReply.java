/*
 * Holds a quick reply, whose text is either plain or, for the special id "qzf" built by getQZF, a
 * fixed label with an inline icon.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.appcompat.content.res.AppCompatResources;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.JsonTag;
import com.evnotra.crazy.utils.SpannableUtils;

public class QuickReply implements JsonTag {
    private final static String ID_QZF = "qzf";

    String id;

    private String reply;

    public CharSequence getReply() {
        // For the qzf reply, the stored reply string is ignored and a spanned label with a
        // drawable is returned instead.
        if (isQZF()) {
            return SpannableUtils.spanWithImageAt("  去祝福",
                    AppCompatResources.getDrawable(CrazyApplication.getInstance(), R.drawable.bbs_icon_jiehaoyun_edit), true);
        } else {
            return reply;
        }
    }

    public boolean isQZF() {
        return ID_QZF.equals(id);
    }

    public static QuickReply getQZF() {
        QuickReply quickReply = new QuickReply();
        quickReply.reply = ID_QZF;
        quickReply.id = ID_QZF;
        return quickReply;
    }
}
