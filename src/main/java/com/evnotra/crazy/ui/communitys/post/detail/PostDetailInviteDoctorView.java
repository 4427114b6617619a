/*
 * Card offering a paid doctor consultation for a post. bindInvite caches the invitation's coupon,
 * shows the coupon text, the struck-through original price and the fee left after the coupon, and
 * attaches the pay listener. buildRequestParams and buildOrderParams turn a message list into
 * request or order parameters; both read the cached coupon, so bindInvite must run first.
 * collectQuestionBundle is their shared step that splits messages into question text and image
 * list.
 */
package com.evnotra.crazy.ui.communitys.post.detail;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.LPostDetailHeaderInviteDoctorBinding;
import com.evnotra.crazy.entity.MessageEntity;
import com.evnotra.crazy.entity.PostDetailInviteEntity;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PostDetailInviteDoctorView extends LinearLayout {

    public LPostDetailHeaderInviteDoctorBinding binding;

    // 缓存值
    public PostDetailInviteEntity.CouponEntity coupon;

    /**
     * Must be set through setOnPayBtnClickListener before bindInvite, because bindInvite attaches
     * whatever value this holds at that moment.
     */
    public OnClickListener payClickListener;

    public static final String KEY_PIC_LIST = "picList";

    public static final String KEY_QUESTION_CONTENT = "questionContent";

    public PostDetailInviteDoctorView(Context context) {
        super(context);
        init(context, null);
    }

    public PostDetailInviteDoctorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PostDetailInviteDoctorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PostDetailInviteDoctorView(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public void bindInvite(@NonNull PostDetailInviteEntity invitation) {
        PostDetailInviteEntity.CouponEntity couponEntity = invitation.getCouponEntity();
        this.coupon = couponEntity;

        // Amounts are stored divided by 100 for display, e.g. 500 becomes 5.0. A zero denomination
        // switches to the fallback text that names no coupon.
        float couponMoney = couponEntity.getqCouponDenomination() / 100.0f;

        binding.tvPostDetailHeaderDoctorCoupon.setText(couponMoney != 0 ?
                String.format("问诊券抵扣%s元", couponMoney)
                : "根据问题分配给对应门诊的医生");

        // 费用 = 原价 - 补贴
        float fee = couponEntity.getqAmount() / 100.0f - couponMoney;
        // The fee is rounded half-up to two decimals. E.g. qAmount 1990 and denomination 500 give
        // 19.9 - 5.0 = 14.9; the float subtraction can leave a tiny error, which the rounding
        // removes before display.
        BigDecimal bigDecimal = new BigDecimal(fee);
        float formattedFee = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

        // The original price appears only when a coupon lowers it. The strike-through flag is
        // OR-ed into the paint's existing flags so other flags stay set.
        if (couponEntity.getqCouponDenomination() == 0) {
            binding.tvPostDetailHeaderDoctorOriginalPrice.setVisibility(GONE);
        } else {
            binding.tvPostDetailHeaderDoctorOriginalPrice.setVisibility(VISIBLE);
            binding.tvPostDetailHeaderDoctorOriginalPrice.getPaint().setFlags(binding.tvPostDetailHeaderDoctorOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            binding.tvPostDetailHeaderDoctorOriginalPrice.setText(String.format("¥%s", couponEntity.getqAmount() / 100.0f));
        }

        // Status 0 enables the button and shows the fee; any other status disables it and shows
        // the invited label. A negative fee, when the coupon exceeds the price, is shown as 0.
        binding.tvPostDetailHeaderDoctorRealPrice.setEnabled(invitation.getStatusCode() == 0);
        binding.tvPostDetailHeaderDoctorRealPrice.setText(invitation.getStatusCode() == 0 ?
                String.format("¥%s/次", formattedFee >= 0 ? formattedFee : 0) : "已邀请");
        binding.tvPostDetailHeaderDoctorRealPrice.setOnClickListener(payClickListener);
    }

    /**
     * Builds the form fields for the invite request: the last text message as content, the cached
     * coupon id and tid. Image URLs are joined with commas, e.g. a, b, c becomes "a,b,c", and no
     * images give an empty string.
     */
    @NonNull
    public Map<String, String> buildRequestParams(int tid, @NonNull List<MessageEntity> messages) {
        Bundle bundle = collectQuestionBundle(messages);
        ArrayList<String> picList = bundle.getStringArrayList(KEY_PIC_LIST);
        String questionContent = bundle.getString(KEY_QUESTION_CONTENT);

        Map<String, String> param = new ArrayMap<>();
        param.put("content", questionContent);
        param.put("private", "0");
        param.put("coupon_id", coupon.getqCouponID() + "");

        StringBuilder builder = new StringBuilder();

        if (picList.size() > 0) {
            for (int i = 0; i < picList.size(); i++) {
                if (i == picList.size() - 1) {
                    builder.append(picList.get(i));
                } else {
                    builder.append(picList.get(i));
                    builder.append(",");
                }
            }
        }
        param.put("img", builder.toString());
        param.put("tid", String.valueOf(tid));

        return param;
    }

    /**
     * Builds the order screen parameters. Unlike buildRequestParams it keeps the images as a list,
     * adds them only when any exist, and passes the coupon key and both amounts divided by 100.
     * The doctor name is fixed to automatic assignment.
     */
    @NonNull
    public HashMap<String, Object> buildOrderParams(int tid, @NonNull List<MessageEntity> messages) {
        HashMap<String, Object> params = new HashMap<>();

        Bundle bundle = collectQuestionBundle(messages);
        ArrayList<String> picList = bundle.getStringArrayList(KEY_PIC_LIST);
        String questionContent = bundle.getString(KEY_QUESTION_CONTENT);

        if (Tools.isNotNull(picList) && picList.size() > 0) {
            params.put("images", picList);
        }
        params.put("question", questionContent);
        params.put("isPrivate", 0);
        params.put("qCouponKey", coupon.getqCouponKey());
        params.put("coupon_id", coupon.getqCouponID());
        params.put("doctor_name", "自动分配医生");
        params.put("pay_money", coupon.getqAmount() / 100.0f);
        params.put("coupon_pay_money", coupon.getqCouponDenomination() / 100.0f);
        params.put("isFromInviteDoctor", true);
        params.put("tid", tid);

        return params;
    }

    /**
     * Scans the messages in order. A later text message overwrites an earlier one, so only the
     * last one counts, while the content of every img message is appended; other types are
     * ignored. Without any text message the question is an empty string.
     */
    @NonNull
    public final Bundle collectQuestionBundle(@NonNull List<MessageEntity> messages) {
        ArrayList<String> picList = new ArrayList<>();
        String questionContent = "";

        for (int i = 0; i < messages.size(); i++) {
            MessageEntity message = messages.get(i);
            switch (message.getType()) {
                case "text":
                    questionContent = message.getContent();
                    break;
                case "img":
                    picList.add(message.getContent());
                    break;
            }
        }

        Bundle bundle = new Bundle();
        bundle.putStringArrayList(KEY_PIC_LIST, picList);
        bundle.putString(KEY_QUESTION_CONTENT, questionContent);
        return bundle;
    }

    public final void init(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        binding = LPostDetailHeaderInviteDoctorBinding.inflate(LayoutInflater.from(context), this);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.drawable.bg_post_invite_doctor);
        // 20 dp of padding on every side.
        int padding = DensityUtil.dip2px(context, 20);
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Overrides the enabled state and text that bindInvite gave the pay button.
     */
    public void setPayButtonState(boolean enable, CharSequence text) {
        if (binding.tvPostDetailHeaderDoctorRealPrice != null) {
            binding.tvPostDetailHeaderDoctorRealPrice.setEnabled(enable);
            binding.tvPostDetailHeaderDoctorRealPrice.setText(text);
        }
    }

    public int cachedHeight = 0;

    /**
     * Measuring with UNSPECIFIED specs gives the card's natural height. The first non-zero result
     * is cached, so content that changes later is not measured again.
     */
    public int getForceMeasureHeight() {
        if (cachedHeight == 0) {
            measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            cachedHeight = getMeasuredHeight();
        }
        return cachedHeight;
    }

    public void setOnPayBtnClickListener(OnClickListener listener) {
        payClickListener = listener;
    }

}
