/*
 * Header row of the service detail list: it shows the cover image, title, participant count,
 * current and original prices, and, once the user has joined, a redeem code with copy actions and
 * tips. ServiceDetailActivity calls setData after each fetch and reads the cover height to fade
 * its title bar. setData switches the visibility of several groups on item.isJoined(), so the
 * price and the code area never show together.
 */
package com.evnotra.crazy.ui.moreservice;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.databinding.LServiceDetailHeaderBinding;
import com.evnotra.crazy.entity.MoreServiceDetailBean;

import app.util.StringUtils;
import app.util.ToastUtils;

/**
 * 服务详情页Header部分
 *
 */
public class ServiceDetailHeaderView extends ConstraintLayout {

    public LServiceDetailHeaderBinding binding;

    public ServiceDetailHeaderView(@NonNull Context context) {
        super(context);
        initView(context, null);
    }

    public ServiceDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ServiceDetailHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Inflates the layout straight into this ConstraintLayout as its parent.
        binding = LServiceDetailHeaderBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Copies text as a plain-text clip, using the text itself as the label. If no clipboard
     * service is returned, nothing is copied and no toast is shown.
     */
    public final void copyToClipboard(@NonNull Context context, @NonNull String codeText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clipData = ClipData.newPlainText(codeText, codeText);
            clipboard.setPrimaryClip(clipData);
            ToastUtils.showShort("复制成功!");
        }
    }

    /**
     * Returns 0 until the cover has been laid out, which the activity's fade ratio divides by.
     */
    public float getCoverImageViewHeight() {
        return binding.ivCover.getHeight();
    }

    /**
     * Tapping the code text and tapping the copy button both copy the same service code.
     */
    public final void onCodeClicked(MoreServiceDetailBean item, View view) {
        copyToClipboard(view.getContext(), item.service_code);
    }

    public final void onCopyClicked(MoreServiceDetailBean item, View view) {
        copyToClipboard(view.getContext(), item.service_code);
    }

    @SuppressLint("SetTextI18n")
    public void setData(@NonNull MoreServiceDetailBean item) {
        binding.tvTitle.setText(item.title);

        ImageLoader.with(binding.ivCover).load(item.pic).into(binding.ivCover);

        // 参与人数
        binding.tvParter.setText(StringUtils.buildColoredText(
                new int[]{Color.parseColor("#666666"), Color.parseColor("#FFA666"), Color.parseColor("#666666")},
                new String[]{"已有 ", String.valueOf(item.parts), " 人参与"}));
        // Counts below 10 hide the line completely (GONE).
        binding.tvParter.setVisibility(item.parts < 10 ? GONE : VISIBLE);

        // 现价
        binding.tvPrice.setText(StringUtils.createYuanPriceText(String.valueOf(1f * item.now_price / 100), 24, 14));
        binding.tvPrice.setVisibility(item.isJoined() ? INVISIBLE : VISIBLE);

        // 原价
        binding.tvOrginPrice.setText("¥" + StringUtils.formatCentsWithCommas(item.orig_price));
        // ORs in the strike-through flag so the paint's other flags are kept.
        binding.tvOrginPrice.getPaint().setFlags(binding.tvOrginPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        binding.tvOrginPrice.setVisibility(item.isJoined() ? INVISIBLE : VISIBLE);

        // 领取码
        binding.tvCode.setText(item.service_code);
        // Listeners are set again on each call and capture the item from that call, so a reload
        // copies the latest code.
        binding.tvCode.setOnClickListener(v -> onCodeClicked(item, v));
        binding.groupCopyCode.setVisibility(item.isJoined() ? VISIBLE : INVISIBLE); // 参与之后可见

        binding.tvCopy.setOnClickListener(v -> onCopyClicked(item, v));

        // code desc
        binding.tvTips.setText(item.code_desc);
        // Tips show when the user has joined and code_desc is not empty, and are hidden otherwise.
        binding.groupCopyTips.setVisibility(!TextUtils.isEmpty(item.code_desc) && item.isJoined() ? VISIBLE : GONE);
    }


}
