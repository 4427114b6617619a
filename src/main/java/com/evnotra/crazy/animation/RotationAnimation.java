package com.evnotra.crazy.animation;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a view in 3D from one angle to another about a pivot (centerX, centerY, in pixels), around the
 * vertical axis by default or the horizontal one ({@link #setRotateType}). The view also moves depthZ back
 * from the viewer during the turn (reverse) or towards it.
 */
public class RotationAnimation extends Animation {

    /** Turns around the vertical (Y) axis, like a coin spinning. */
    public static final int ROTATE_Y = 0;
    /** Turns around the horizontal (X) axis, like a flipping sign. */
    public static final int ROTATE_X = 1;

    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depthZ;
    private final boolean reverse;
    private final float density;
    private int rotateType = ROTATE_Y;
    private Camera camera;

    public RotationAnimation(Context context, float fromDegrees, float toDegrees, float centerX, float centerY,
                             float depthZ, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depthZ = depthZ;
        this.reverse = reverse;
        this.density = context.getResources().getDisplayMetrics().density;
    }

    /** {@link #ROTATE_Y} or {@link #ROTATE_X}. */
    public void setRotateType(int rotateType) {
        this.rotateType = rotateType;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
        // Keeps the perspective the same on every screen density.
        camera.setLocation(0, 0, -8 * density);
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime;
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.translate(0f, 0f, reverse ? depthZ * interpolatedTime : depthZ * (1f - interpolatedTime));
        if (rotateType == ROTATE_X) {
            camera.rotateX(degrees);
        } else {
            camera.rotateY(degrees);
        }
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
