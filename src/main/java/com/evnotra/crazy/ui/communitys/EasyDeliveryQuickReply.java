/*
 * A quick-reply entry. getReply returns the plain reply text, except for the entry with id "qzf",
 * which shows a fixed label with an icon span. getQZF builds that special entry directly.
 */
package com.evnotra.crazy.ui.communitys;

import androidx.appcompat.content.res.AppCompatResources;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.JsonTag;
import com.evnotra.crazy.utils.SpannableUtils;

public class EasyDeliveryQuickReply implements JsonTag {

    private static final String ID_QZF = "qzf";

    String id;
    private String reply;

    public CharSequence getReply() {
        if (isQZF()) {
            return SpannableUtils.spanWithImage("  去祝福", AppCompatResources.getDrawable(CrazyApplication.
                    getInstance(), R.drawable.bbs_icon_jiehaoyun_edit), true);
        } else {
            return reply;
        }
    }

    public boolean isQZF() {
        // The comparison starts from the constant, so a null id gives false.
        return ID_QZF.equals(id);
    }

    public static EasyDeliveryQuickReply getQZF() {
        EasyDeliveryQuickReply easyDeliveryQuickReply = new EasyDeliveryQuickReply();
        easyDeliveryQuickReply.reply = "qzf";
        easyDeliveryQuickReply.id = "qzf";
        return easyDeliveryQuickReply;
    }
}
