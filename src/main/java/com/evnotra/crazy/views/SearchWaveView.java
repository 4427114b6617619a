/*
 * Draws a filled circle at the view centre, with rings around it that grow outward and fade, over
 * and over. startCircleAnimation adds one ring now and a second after half the duration. Each ring
 * loops the same radius and alpha animation, so the two run half a period apart. Each animation
 * step writes the ring's value and invalidates, and onDraw paints the circle and every ring in the
 * list. The animation starts from the constructor and on attach. Detaching cancels every ring and
 * empties the list, so the next attach starts afresh.
 */
package com.evnotra.crazy.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.evnotra.crazy.R;
import com.evnotra.lib.utilandview.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;


public class SearchWaveView extends View {

	public int startRadius;
	public int endRadius;
	public int circleRadius;
	public float startAlpha;
	public float endAlpha;

	public int duration;

	public List<Circle> circleEntityList = new ArrayList<>();

	public int circleColor;

	public int waveColor;

	public Paint mCirclePaint;
	public Paint mWavePaint;

	private final Handler mHandler = new Handler();
	private final Runnable mAddCircleRunnable = this::addCircle;

	public SearchWaveView(Context context) {
		this(context, null);
	}

	public SearchWaveView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SearchWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchWaveView);

		// Radius attributes are read as raw integers and used as pixels; only the defaults go
		// through dip2px.
		startRadius = typedArray.getInt(R.styleable.SearchWaveView_start_radius, DensityUtil.dip2px(80));
		endRadius = typedArray.getInt(R.styleable.SearchWaveView_end_radius, DensityUtil.dip2px(120));
		circleRadius = typedArray.getInt(R.styleable.SearchWaveView_circle_radius, DensityUtil.dip2px(80));
		startAlpha = typedArray.getFloat(R.styleable.SearchWaveView_start_alpha, 1f);
		endAlpha = typedArray.getFloat(R.styleable.SearchWaveView_end_alpha, .2f);
		duration = typedArray.getInt(R.styleable.SearchWaveView_duration, 2000);
		circleColor = typedArray.getColor(R.styleable.SearchWaveView_circle_color, Color.parseColor("#FF8CA9"));
		waveColor = typedArray.getColor(R.styleable.SearchWaveView_wave_color, Color.parseColor("#FF8CA9"));

		typedArray.recycle();

		init();
	}

	private void init() {
		mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mCirclePaint.setColor(circleColor);

		mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mWavePaint.setColor(waveColor);
		mWavePaint.setStrokeWidth(DensityUtil.dip2px(1));
		mWavePaint.setStyle(Paint.Style.STROKE);

		startCircleAnimation();

	}


	public boolean isPlayingAnimation() {
		return !circleEntityList.isEmpty();
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float radius;
		final int viewHalfWidth = getWidth() / 2;
		final int viewHalfHeight = getHeight() / 2;

		canvas.drawCircle(viewHalfWidth, viewHalfHeight, circleRadius, mCirclePaint);

		for (int i = 0; i < circleEntityList.size(); i++) {
			Circle circle = circleEntityList.get(i);
			radius = circle.getRadius();

			// Ring alpha runs from startAlpha to endAlpha as a fraction and is scaled to Paint's
			// 0-255 range. The default end of 0.2 gives (int)(255 * 0.2) = 51.
			mWavePaint.setAlpha((int) (255f * circle.getAlpha()));
			canvas.drawCircle(viewHalfWidth, viewHalfHeight, radius, mWavePaint);
		}
	}

	private void addCircle() {
		Circle circle = new Circle();
		circleEntityList.add(circle);
		circle.startAnimation();
	}


	public void startCircleAnimation() {
		// A non-empty list means the rings are already running. This keeps the later call from
		// onAttachedToWindow from adding a second pair after the one from init.
		if (isPlayingAnimation()) {
			return;
		}

		addCircle();
		// The delayed ring is posted only here, so at most two rings exist at once. With the
		// default 2000 ms duration, the second ring starts 1000 ms after the first.
		mHandler.postDelayed(mAddCircleRunnable, duration / 2);
	}

	public void stopCircleAnimation() {
		// The pending ring and the animators of every ring are cancelled before the list is
		// cleared.
		mHandler.removeCallbacks(mAddCircleRunnable);
		for (Circle circle : circleEntityList) {
			circle.cancelAnimation();
		}
		circleEntityList.clear();
		invalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		startCircleAnimation();
	}

	@Override
	protected void onDetachedFromWindow() {
		stopCircleAnimation();
		super.onDetachedFromWindow();
	}

	private class Circle {
		public int radius = startRadius;
		public float alpha = startAlpha;
		private AnimatorSet animatorSet;

		public Circle() {
		}

		public void startAnimation() {
			// ObjectAnimator finds setRadiusOffset and setAlphaOffset from these property names by
			// reflection, which is why the setters carry @Keep. Renaming either the string or the
			// setter breaks the link.
			ObjectAnimator radiusOffsetAnimator = ObjectAnimator.ofInt(this, "radiusOffset", startRadius, endRadius);
			radiusOffsetAnimator.setRepeatCount(ValueAnimator.INFINITE);
			ObjectAnimator alphaOffsetAnimator = ObjectAnimator.ofFloat(this, "alphaOffset", startAlpha, endAlpha);
			alphaOffsetAnimator.setRepeatCount(ValueAnimator.INFINITE);

			animatorSet = new AnimatorSet();
			// The duration set on the AnimatorSet applies to both child animators. With infinite
			// repeats the set never ends on its own, so it runs until cancelAnimation.
			animatorSet.setDuration(duration);
			animatorSet.playTogether(radiusOffsetAnimator, alphaOffsetAnimator);
			animatorSet.start();
		}

		public void cancelAnimation() {
			if (animatorSet != null) {
				animatorSet.cancel();
			}
		}

		@Keep
		public void setAlphaOffset(float alpha) {
			this.alpha = alpha;
			invalidate();
		}

		@Keep
		public void setRadiusOffset(int radius) {
			this.radius = radius;
			invalidate();
		}

		public final float getAlpha() {
			return alpha;
		}

		public final int getRadius() {
			return radius;
		}
	}
}
