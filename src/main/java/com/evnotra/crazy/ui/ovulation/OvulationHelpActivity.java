/*
 * Shows how to use test strips on three tabs: help text, a demo photo, and shooting tips. All
 * three ViewStubs are inflated up front, and the radio buttons switch which one is visible. The
 * intent's indicator picks the first tab by clicking its button, so selection always goes through
 * onClick. Each tab switch sends an analytics event. The demo and tips tabs load their images only
 * on first display, guarded by flags.
 */
package com.evnotra.crazy.ui.ovulation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.collection.ArrayMap;
import android.text.Html;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.views.PlayVideoHelpFooter;
import app.util.BitmapUtil;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Description:排卵试纸的使用方法
 */
public class OvulationHelpActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	/**
	 * Each stub is inflated once in initUI. After that, setVisibility on a stub applies to its
	 * inflated layout.
	 */
	private ViewStub vs_1, vs_2, vs_3;
	private Map<String, String> map;
    /**
     * These flags stay true until the tab's images are loaded. showSkill and showDemo return early
     * after that, so switching tabs again never reloads the images.
     */
    private boolean hasSkillImageNotLoaded = true;
    private boolean hasDemoImageNotLoaded = true;

	/**
	 * 从排卵试纸进入
	 * 
	 * @param context
	 */
	public static void launch(Context context) {
		// 默认显示技巧
		launch(context, 2);
	}

	/**
	 * 从拍照界面帮助的跳转 type 0-帮助 1-示例 2-技巧
	 * 
	 * @param context
	 * @param indicator
	 */
	public static void launch(Context context, int indicator) {
		Intent intent = new Intent(context, OvulationHelpActivity.class);
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// Values are 0 for help, 1 for demo and 2 for tips. Any other value leaves every tab
		// hidden, because no button gets clicked.
		intent.putExtra("indicator", indicator);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ovulation_help);
		initUI();
	}

	@Override
	protected boolean isGestureBackEnable() {
		return false;
	}

	@Override
	public void initUI() {
		PlayVideoHelpFooter videoHelpFooter = ViewUtils.findView(this,R.id.phf_1);
		videoHelpFooter.setVideoUrl("https://media.app.example/video/video.html?type=dipstick&special_options=HardAcceleration");

		// Passing this as the listener makes performClick below reach onClick.
		RadioButton rb_1 = ViewUtils.findViewOnClick(this,R.id.ov_directions_btn_1, this);
		RadioButton rb_2 = ViewUtils.findViewOnClick(this,R.id.ov_directions_btn_2,this);
		RadioButton rb_3 = ViewUtils.findViewOnClick(this,R.id.ov_directions_btn_3,this);
		ViewUtils.findViewOnClick(this,R.id.ov_directions_btn_back, this);

		setTopBar();

		vs_1 = (ViewStub) findViewById(R.id.ov_directions_vb_1);
		vs_2 = (ViewStub) findViewById(R.id.ov_directions_vb_2);
		vs_3 = (ViewStub) findViewById(R.id.ov_directions_vb_3);

		// All three are inflated before any tab is shown, so the show methods can find the
		// inflated layout ids whichever tab opens first.
		vs_1.inflate();
		vs_2.inflate();
		vs_3.inflate();

		// performClick runs onClick and then the show method, so the first tab also logs its
		// analytics event.
		int index = getIntent().getIntExtra("indicator", 2);
		switch (index) {
		case 0:
			rb_1.performClick();
			break;
		case 1:
			rb_2.performClick();
			break;
		case 2:
			rb_3.performClick();
			break;

		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ov_directions_btn_1:
			showHelp();
			break;
		case R.id.ov_directions_btn_2:
			showDemo();
			break;
		case R.id.ov_directions_btn_3:
			showSkill();
			break;
		case R.id.ov_directions_btn_back:
			finish();
			break;

		default:
			break;
		}
	}
	
	//显示技巧
	private void showSkill() {
		// The event is sent every time the tab is shown, not only on the first load.
		map = new ArrayMap<>(1);
		map.put("相机INFO", "帮助：技巧");
		MobclickAgent.onEvent(getContext(), "排卵试纸V2", map);
		
		vs_1.setVisibility(View.GONE);
		vs_2.setVisibility(View.GONE);
		vs_3.setVisibility(View.VISIBLE);
        // The visibility changes above still apply on later calls; only the loading work is
        // skipped.
        if(!hasSkillImageNotLoaded) return;
		View view = findViewById(R.id.vb_directions_inflate3);
		view.findViewById(R.id.ll_top).setVisibility(View.GONE);
		view.findViewById(R.id.btnGo).setVisibility(View.GONE);
		ImageView img1 = (ImageView) view.findViewById(R.id.skillImg1);
		ImageView img3 = (ImageView) view.findViewById(R.id.skillImg3);
		ImageLoader.getInstance().loadResourceImage(this,R.drawable.ovuhelp_img_envm,img1);
		ImageLoader.getInstance().loadResourceImage(this,R.drawable.ovulation_imgandr_need2read03,img3);
		ImageView iv_help_pic = (ImageView) view.findViewById(R.id.iv_help_pic);
		AnimationDrawable mAnimationDrawable = new AnimationDrawable();
        // Both frames are loaded scaled with a 300dp bound and Integer.MAX_VALUE as the other
        // bound, keeping the animation bitmaps small.
        Bitmap bitmap1 = getSmallerGuideImage(R.drawable.ovuhelp_img_posture01);
        Bitmap bitmap2 = getSmallerGuideImage(R.drawable.ovuhelp_img_posture02);
		mAnimationDrawable.addFrame(new BitmapDrawable(getResources(), bitmap1), 1000);
		mAnimationDrawable.addFrame(new BitmapDrawable(getResources(), bitmap2), 1000);
		// The two frames alternate every 1000 ms and loop until the view goes away.
		mAnimationDrawable.setOneShot(false);
		iv_help_pic.setImageDrawable(mAnimationDrawable);
		mAnimationDrawable.start();
		
		final TextView tv_one = (TextView) view.findViewById(R.id.tv_desc_one);
		// The description strings contain HTML markup, which Html.fromHtml renders as styled text.
		tv_one.setText(Html.fromHtml(getResources().getString(R.string.ovulation_scan_desc_one)));
		
		final TextView tv_two = (TextView) view.findViewById(R.id.tv_desc_two);
		tv_two.setText(Html.fromHtml(getResources().getString(R.string.ovulation_scan_desc_two)));
		
		final TextView tv_three = (TextView) view.findViewById(R.id.tv_desc_three);
		tv_three.setText(Html.fromHtml(getResources().getString(R.string.ovulation_scan_desc_three)));

		final TextView tv_four = (TextView) view.findViewById(R.id.tv_desc_four);
		tv_four.setText(Html.fromHtml(getResources().getString(R.string.take_pic_help4)));

        hasSkillImageNotLoaded = false;
	}

    private Bitmap getSmallerGuideImage(int resId) {
		return BitmapUtil.decodeResourceScaled(this,
                resId, DensityUtil.dip2px(300), Integer.MAX_VALUE);
    }

    //显示示例照片
	private void showDemo() {
		map = new ArrayMap<>(1);
		map.put("相机INFO", "帮助：示例");
		MobclickAgent.onEvent(getContext(), "排卵试纸V2", map);
		
		vs_1.setVisibility(View.GONE);
		vs_2.setVisibility(View.VISIBLE);
		vs_3.setVisibility(View.GONE);
        if(!hasDemoImageNotLoaded) return;

		View view = findViewById(R.id.vb_directions_inflate2);
		ImageView imageView = (ImageView) view.findViewById(R.id.ov_directions_item_img_2);
		ImageLoader.getInstance().loadResourceImage(this,R.drawable.ovulation_direction,imageView);
        hasDemoImageNotLoaded = false;
	}
	
	//显示帮助文字
	private void showHelp() {
		map = new ArrayMap<>(1);
		map.put("相机INFO", "帮助：帮助");
		MobclickAgent.onEvent(getContext(), "排卵试纸V2", map);
		
		// The help tab has no images to load, so no guard flag is needed.
		vs_1.setVisibility(View.VISIBLE);
		vs_2.setVisibility(View.GONE);
		vs_3.setVisibility(View.GONE);
	}
}
