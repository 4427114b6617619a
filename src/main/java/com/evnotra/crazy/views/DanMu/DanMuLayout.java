package com.evnotra.crazy.views.DanMu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bullet comments ("danmu") that fly from the right edge to the left across a number of lines.
 * Items are launched one every timeInterval ms, line after line, within the top validHeightSpace
 * pixels (the whole height when unset); each crosses in removeTime ms and is then removed. With
 * recycle on, the list starts over when its end is reached, otherwise launching stops there.
 */
public class DanMuLayout extends FrameLayout {

    private final List<DanMuInfo> items = new ArrayList<>();
    private int danMuLines = 1;
    private boolean recycle;
    private int validHeightSpace;
    private long timeInterval = 1000;
    private long removeTime = 6000;
    private int nextIndex;
    private int nextLine;
    private boolean running;

    private final Runnable launcher = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            if (nextIndex >= items.size() && recycle && !items.isEmpty()) {
                nextIndex = 0;
            }
            if (nextIndex < items.size()) {
                DanMuInfo item = items.get(nextIndex);
                if (item instanceof LikeDanMu) {
                    items.remove(nextIndex);
                } else {
                    nextIndex++;
                }
                launch(item);
            }
            postDelayed(this, timeInterval);
        }
    };

    public DanMuLayout(Context context) {
        super(context);
    }

    public DanMuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanMuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDanMuLines(int lines) {
        danMuLines = Math.max(1, lines);
    }

    public void setRecycle(boolean recycle) {
        this.recycle = recycle;
    }

    /** Height in pixels, from the top, that the lines share; 0 uses the view's height. */
    public void setValidHeightSpace(int validHeightSpace) {
        this.validHeightSpace = validHeightSpace;
    }

    /** Milliseconds between two launched items. */
    public void setTimeInterval(long timeInterval) {
        this.timeInterval = Math.max(1, timeInterval);
    }

    /** Milliseconds an item takes to cross the view before it is removed. */
    public void setRemoveTime(long removeTime) {
        this.removeTime = Math.max(1, removeTime);
    }

    public void addDanMu(DanMuInfo item) {
        if (item != null) {
            items.add(item);
        }
    }

    public void addAllDanMu(List<? extends DanMuInfo> list) {
        if (list != null) {
            for (DanMuInfo item : list) {
                addDanMu(item);
            }
        }
    }

    public void addDanmuList(List<? extends DanMuInfo> list) {
        addAllDanMu(list);
    }

    /** Shows the user's like as the very next item. */
    public void addDanMuLike(String userName) {
        items.add(Math.min(nextIndex, items.size()), new LikeDanMu(userName));
    }

    public void startDanMu() {
        if (running) {
            return;
        }
        running = true;
        post(launcher);
    }

    public void startDanmu() {
        startDanMu();
    }

    /** Stops launching; items already on their way finish crossing. */
    public void stopDanMu() {
        running = false;
        removeCallbacks(launcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopDanMu();
        super.onDetachedFromWindow();
    }

    static String displayText(DanMuInfo item) {
        String name = item.getUserName();
        if ("like".equals(item.getType())) {
            return (name == null ? "" : name) + ":  为主播 点了个赞";
        }
        String text = item.getText() == null ? "" : item.getText();
        return TextUtils.isEmpty(name) ? text : name + ":  " + text;
    }

    private void launch(DanMuInfo item) {
        TextView tv = new TextView(getContext());
        tv.setText(displayText(item));
        tv.setSingleLine(true);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        tv.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0x66000000);
        bg.setCornerRadius(pad * 3);
        tv.setBackground(bg);

        int space = validHeightSpace > 0 ? validHeightSpace : getHeight();
        int line = nextLine;
        nextLine = (nextLine + 1) % danMuLines;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = space * line / danMuLines;
        addView(tv, lp);

        tv.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        ObjectAnimator anim = ObjectAnimator.ofFloat(tv, View.TRANSLATION_X, getWidth(), -tv.getMeasuredWidth());
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(removeTime);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(tv);
            }
        });
        anim.start();
    }

    private static final class LikeDanMu implements DanMuInfo {
        private final String userName;

        LikeDanMu(String userName) {
            this.userName = userName;
        }

        @Override
        public String getType() {
            return "like";
        }

        @Override
        public String getUserName() {
            return userName;
        }

        @Override
        public String getText() {
            return "";
        }
    }

    /** Adds plain lines (no user name), such as an event's barrage. */
    public void addAllDanMuTexts(List<String> texts) {
        if (texts != null) {
            for (String text : texts) {
                addDanMu(new TextDanMu(text));
            }
        }
    }

    private static final class TextDanMu implements DanMuInfo {
        private final String text;

        TextDanMu(String text) {
            this.text = text;
        }

        @Override
        public String getType() {
            return "text";
        }

        @Override
        public String getUserName() {
            return "";
        }

        @Override
        public String getText() {
            return text;
        }
    }
}
