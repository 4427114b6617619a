/*
 * Draws a test-strip bitmap filling a rectangle the size of the bitmap at the view's top-left,
 * then overlays semi-transparent vertical marker lines. Both coordinates of each Point are used as
 * x positions of full-height lines, and a coordinate of 0 means no line. Lines for
 * indicatePositions are always drawn when the point is set. Lines for rightPostions and a green
 * box at fixed coordinates appear only while OvulationTakePicActivityNew.isDevelopModel is true.
 * Positions are given at construction and never changed.
 */
package com.evnotra.crazy.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

import com.evnotra.crazy.ui.scan.OvulationTakePicActivityNew;

public class OvulationIndicateView extends View {
    private Bitmap ovulationPaperImg;
    /**
     * x and y are two separate horizontal positions, each drawn as a vertical line.
     */
    private Point indicatePositions;
    /**
     * Drawn only in develop mode. It stays null when the three-argument constructor is used.
     */
    private Point rightPostions;


    private Paint paintLine;
    private Paint paintDebug;
    private Rect rect;
    /**
     * Bitmap height, used as the length of every marker line so each spans the whole strip.
     */
    private int height;

    public OvulationIndicateView(Context context, Bitmap ovulationPaperImg, Point indicatePositions) {
        super(context);
        this.indicatePositions = indicatePositions;
        this.ovulationPaperImg = ovulationPaperImg;
        height = ovulationPaperImg.getHeight();
        // The destination rectangle matches the bitmap's own size, so it is drawn unscaled at the
        // origin.
        rect = new Rect(0, 0, ovulationPaperImg.getWidth(), ovulationPaperImg.getHeight());
        paintDebug = new Paint();
        paintDebug.setColor(Color.GREEN);
        paintDebug.setStrokeWidth(2);

        paintLine = new Paint();
        paintLine.setAntiAlias(true);
        paintLine.setStrokeWidth(4);
        paintLine.setColor(Color.parseColor("#e9f166"));
        // Alpha 176 out of 255 lets the strip show through the marker lines.
        paintLine.setAlpha(176);

        invalidate();
    }

    /**
     * Same setup as the other constructor, plus a second pair of positions that is shown only in
     * develop mode.
     */
    public OvulationIndicateView(Context context, Bitmap ovulationPaperImg, Point indicatePositions, Point rightPostions) {
        super(context);
        this.indicatePositions = indicatePositions;
        this.rightPostions = rightPostions;
        this.ovulationPaperImg = ovulationPaperImg;
        height = ovulationPaperImg.getHeight();
        rect = new Rect(0, 0, ovulationPaperImg.getWidth(), ovulationPaperImg.getHeight());
        paintDebug = new Paint();
        paintDebug.setColor(Color.GREEN);
        paintDebug.setStrokeWidth(2);

        paintLine = new Paint();
        paintLine.setAntiAlias(true);
        paintLine.setStrokeWidth(4);
        paintLine.setColor(Color.parseColor("#e9f166"));
        paintLine.setAlpha(176);

        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A null source rectangle draws the whole bitmap into rect.
        canvas.drawBitmap(ovulationPaperImg, null, rect, new Paint());
        if (OvulationTakePicActivityNew.isDevelopModel) {
            canvas.drawLine(286, 50, 286, 78, paintDebug);
            canvas.drawLine(360, 50, 360, 78, paintDebug);
            canvas.drawLine(384, 50, 384, 78, paintDebug);
            canvas.drawLine(286, 50, 384, 50, paintDebug);
            canvas.drawLine(286, 78, 384, 78, paintDebug);
        }
        if (indicatePositions != null) {
            // A coordinate of 0 is treated as unset, so no line is drawn at the left edge.
            if (indicatePositions.x != 0)
                canvas.drawLine(indicatePositions.x, 0, indicatePositions.x, height, paintLine);
            if (indicatePositions.y != 0)
                canvas.drawLine(indicatePositions.y, 0, indicatePositions.y, height, paintLine);
        }
        // Both conditions must hold: the positions were given and develop mode is on.
        if (rightPostions != null && OvulationTakePicActivityNew.isDevelopModel) {
            if (rightPostions.x != 0)
                canvas.drawLine(rightPostions.x, 0, rightPostions.x, height, paintLine);
            if (rightPostions.y != 0)
                canvas.drawLine(rightPostions.y, 0, rightPostions.y, height, paintLine);
        }

        super.onDraw(canvas);
    }


}
