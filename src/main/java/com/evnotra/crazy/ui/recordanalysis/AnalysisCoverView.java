package com.evnotra.crazy.ui.recordanalysis;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.evnotra.crazy.databinding.AnalysisCoverViewBinding;
import com.evnotra.crazy.utils.AnalyticsEvents;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The cover laid over an analysis card for users without the VIP right: a tip and a pay button on a
 * translucent, rounded panel. Tapping the button reports the cover's event id and calls the pay callback.
 * Each time the cover is shown, the visibility callback lets the card behind it fill itself with demo data.
 */
public class AnalysisCoverView extends LinearLayout {

    private static final int PANEL_COLOR = 0xE6FFFFFF;
    private static final String EMPTY_TIP = "暂无记录";

    private final AnalysisCoverViewBinding binding;
    private final GradientDrawable background = new GradientDrawable();
    private Function0<Unit> onClickPay;
    private Function0<Unit> onVisibilityCallback;
    private CharSequence tips;
    private String eventId;

    public AnalysisCoverView(Context context) {
        this(context, null);
    }

    public AnalysisCoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        binding = AnalysisCoverViewBinding.inflate(LayoutInflater.from(context), this);
        background.setColor(PANEL_COLOR);
        setBackground(background);
        // The cover takes the touches, so the blurred card behind it cannot be used.
        setClickable(true);
        binding.btnAction.setOnClickListener(v -> {
            if (eventId != null) {
                AnalyticsEvents.onEvent(eventId);
            }
            if (onClickPay != null) {
                onClickPay.invoke();
            }
        });
    }

    public void setOnClickPay(Function0<Unit> onClickPay) {
        this.onClickPay = onClickPay;
    }

    public void setOnVisibilityCallback(Function0<Unit> callback) {
        onVisibilityCallback = callback;
    }

    /**
     * Sets the tip and the event id reported by the pay button, and shows the cover when needCover is true
     * (hides it otherwise).
     */
    public void setCoverContent(CharSequence tips, boolean needCover, String eventId) {
        this.tips = tips;
        this.eventId = eventId;
        if (needCover) {
            showCover();
        } else {
            setVisibility(GONE);
        }
    }

    public void setup(CharSequence tips, boolean needCover, String eventId) {
        setCoverContent(tips, needCover, eventId);
    }

    public void showCover(CharSequence tips, boolean needCover, String eventId) {
        setCoverContent(tips, needCover, eventId);
    }

    /** Shows the cover with its tip and pay button. */
    public void showCover() {
        binding.tvTips.setText(tips);
        binding.btnAction.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
        if (onVisibilityCallback != null) {
            onVisibilityCallback.invoke();
        }
    }

    /** Shows the cover as the empty state: a no-records tip without the pay button. */
    public void showEmpty() {
        binding.tvTips.setText(EMPTY_TIP);
        binding.btnAction.setVisibility(GONE);
        setVisibility(VISIBLE);
    }

    public void setBtnText(CharSequence text) {
        binding.btnAction.setText(text);
    }

    public void setCornerRadius(float radius) {
        background.setCornerRadius(radius);
        invalidate();
    }

    /** Rounds the corners one by one: top left, top right, bottom right, bottom left. */
    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        background.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        invalidate();
    }

    /** Back to square corners and the cover's own tip and button, before the cover is placed anew. */
    public void reset() {
        background.setCornerRadius(0f);
        binding.tvTips.setText(tips);
        binding.btnAction.setVisibility(VISIBLE);
        invalidate();
    }
}
