/*
 * An EditText that draws a horizontal line under each line of its text, as long as that line's
 * text is wide. The lines start from the left or right padding edge, chosen by sit, and hasLine
 * turns them off entirely. The line position follows the line count, line height and padding, and
 * each line's length comes from the text layout.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatEditText;
import android.util.AttributeSet;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

public class LineEditText extends AppCompatEditText {
    /**
     * Valid values for sit. Any other value draws unpadded lines from x = 0.
     */
    public static final int sitLeft = 1;
    public static final int sitRight = 2;
    /**
     * Defaults to right-anchored lines.
     */
    private int sit = sitRight;
    private boolean hasLine = true;

    // 用于画横线的变量
    private Paint paint;

    public LineEditText(Context context) {
        super(context);
        paint = new Paint();
        // 画线的样式
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.common_text));
        // Created in code, the line is 1 dp wide.
        paint.setStrokeWidth(DensityUtil.dip2px(1));
        paint.setAntiAlias(true);
    }

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        // 画线的样式
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(ContextCompat.getColor(context, R.color.common_text));
        // Inflated from XML, the line is drawn 5 dp wide.
        paint.setStrokeWidth(DensityUtil.dip2px(5));
        paint.setAntiAlias(true);
    }

    protected void onDraw(Canvas canvas) {
        // The text is drawn first, so the lines are painted over it.
        super.onDraw(canvas);
        if (hasLine) {
            // 获得总行数
            int line = getLineCount();
            // 获得行高
            int lineHeight = getLineHeight();

            int paddingLeft = getPaddingLeft();
            int paddingRight = getPaddingRight();
            int paddingTop = getPaddingTop();
            int paddingBottom = getPaddingBottom();
            String textString = getText().toString();
            // Each line uses the width of its own line of text.
            float measureText;// 计算宽度

            // 根据行数和行高，选择合适位置开始画线
            for (int i = 0; i < line; i++) {
                int lineY = (i + 1) * lineHeight;
                int width = getWidth();
                measureText = getLayout().getLineWidth(i);
                // Left mode runs from paddingLeft rightwards. Right mode runs leftwards from width
                // - paddingRight. In both, the length equals that line's text width, so an empty
                // line draws a zero-length segment.
                if (sit == sitLeft)// 横线和字体一样长
                    canvas.drawLine(0 + paddingLeft, lineY + paddingBottom, measureText + 0 + paddingLeft,
                            lineY + paddingBottom, paint);
                else if (sit == sitRight)
                    canvas.drawLine(width - paddingRight, lineY + paddingBottom, width - paddingRight - measureText,
                            lineY + paddingBottom, paint);
                else
                    canvas.drawLine(0, lineY, measureText, lineY, paint);
            }
        }
    }

    public boolean isHasLine() {
        return hasLine;
    }

    /**
     * Does not invalidate, so the change shows on the next redraw.
     */
    public void setHasLine(boolean hasLine) {
        this.hasLine = hasLine;
    }

    public int getSit() {
        return sit;
    }

    /**
     * Also does not invalidate, and no range check is made.
     */
    public void setSit(int sit) {
        this.sit = sit;
    }
}
