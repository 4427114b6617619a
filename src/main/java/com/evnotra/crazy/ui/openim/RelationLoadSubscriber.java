package com.evnotra.crazy.ui.openim;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.utility.IMNotificationUtils;
import com.evnotra.crazy.R;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.db.OpenIMRelation;
import com.evnotra.crazy.entity.IMUserRelation;
import com.evnotra.crazy.openim.ConversationHelper;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.lib.utilandview.utils.NumberUtil;

import io.reactivex.observers.DisposableObserver;

import util.DateUtils;

/**
 * Observer of the relation between the user and the other side of a one-to-one chat: stores
 * whether the user is blocked and the relation row, and tells a user who isn't followed back how
 * many messages the other side may get.
 */
public class RelationLoadSubscriber extends DisposableObserver<IMUserRelation> {
    private final ChattingUICustom chattingUi;
    private final Activity activity;
    private final IYWContact contact;
    private final String serverId;

    public RelationLoadSubscriber(@NonNull ChattingUICustom chattingUi, @NonNull Activity activity,
            @NonNull IYWContact contact, String serverId) {
        this.chattingUi = chattingUi;
        this.activity = activity;
        this.contact = contact;
        this.serverId = serverId;
    }

    @Override
    public void onNext(@NonNull IMUserRelation relation) {
        SPUtil.getInstance().setUserBlock(relation.isBlocked());
        DbNormalUtils db = DbNormalUtils.getInstance(activity);
        OpenIMRelation stored = db.getOpenIMRelation(contact.getUserId());
        if (stored == null) {
            stored = new OpenIMRelation(null, contact.getUserId(), NumberUtil.parseInt(serverId, 0),
                    contact.getShowName(), DateUtils.nowSecondsInt(), 0, relation.relation);
        } else {
            stored.setRelationship(relation.relation);
        }
        // Relation 0 (none) or 2 (one-way): the service account and followed users are exempt.
        if ((relation.relation == 0 || relation.relation == 2)
                && !ConversationHelper.isUnrestrictedUser(contact.getUserId())
                && !ChattingUICustom.UID_KEFU.equals(serverId)) {
            String tip = activity.getString(stored.getMsgcount() == 0
                    ? R.string.conversation_not_fans_tip_one : R.string.conversation_not_fans_tip_zero);
            IMNotificationUtils.getInstance().showToast(activity, tip);
        }
        db.saveOpenIMRelation(stored, true);
    }

    @Override
    public void onError(@NonNull Throwable e) {
        DebugLog.logDebugWithTag("RelationLoadSubscriber", "relation of " + serverId + " failed: " + e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
