/*
 * Shows a weight-measurement help screen with a preparing tab and a pregnant tab, each a scroll
 * view, above a video footer whose video follows the tab. The pregnancy state read once in
 * initData picks the starting tab and decides whether the pre-pregnancy weight and fetus rows
 * appear. Height is fetched from the server, with the locally cached record as the fallback. A
 * height edit is submitted to the server, and the server's reply then replaces the cached record.
 * Pre-pregnancy weight and fetus count are written straight to the local Pregnancy record through
 * DbNormalUtils, with no server request.
 */
package com.evnotra.crazy.ui.weight;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.InitPersonal;
import com.evnotra.crazy.db.Pregnancy;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.dialog.BabyNumbersChooseDialog;
import com.evnotra.crazy.ui.dialog.HeightInputDialog;
import com.evnotra.crazy.ui.dialog.WeightInputDialogFragment;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.evnotra.crazy.views.PlayVideoHelpFooter;

import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.https.BlessAppEntityObserver;
import com.evnotra.crazy.https.BlessApi;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.utils.DialogUtils;
import com.evnotra.crazy.utils.PregnancyHelper;
import com.evnotra.crazy.utils.PeriodStateManager;
import com.evnotra.crazy.utils.WeightInputHandler;
import com.evnotra.lib.utilandview.utils.NumberUtil;
import app.util.ViewUtils;

import java.math.BigDecimal;

/**
 * 体重辅助测量
 */
public class WeightHelpActivity extends BaseFragmentActivity {
	/**
	 * Set once in initData and not refreshed while the screen stays open.
	 */
	private boolean isInPregnancy = false; //true为已怀孕状态
    private LinearLayout ll_weigth_before, ll_fetus;
    private TextView tv_height, tv_preg_height, tv_weigth_before, tv_fetus;
    /**
     * Pre-pregnancy weight as read from Pregnancy or saved by updateWeightBefore, with 0 meaning
     * unset. It is passed back into the weight dialog as that dialog's starting value.
     */
    private double weightBefore;

	/**
	 * Loaded in initHeaderUI only in the pregnant state. Otherwise the update methods load it on
	 * first use.
	 */
	private Pregnancy mPregnancy;

	private ScrollView svLeft, svRight;
	private DbNormalUtils dbUtils;

	private PlayVideoHelpFooter playVideoFooter;
	/**
	 * Indexed by the fetus value, so only 0, 1 and 2 have a label.
	 */
	private final String[] fetuses = {"单胞胎", "双胞胎", "多胞胎"};//怀孕后的属性
	/**
	 * A value outside 0–2 leaves the fetus label with its layout text in initHeaderUI.
	 */
	private int fetus; //怀孕后的胎儿类型

	public static void launch(Context context) {
		Intent intent = new Intent(context, WeightHelpActivity.class);
		// Starting an activity from a context that is not an Activity requires
		// FLAG_ACTIVITY_NEW_TASK.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_weight_help);

		// Must come before initUI, which reads isInPregnancy to choose rows and the starting tab.
		initData();

		initUI();
	}

	private void initData() {
		this.dbUtils = DbNormalUtils.getInstance(this);
		this.isInPregnancy = PeriodStateManager.getInstance().getState().isPregnant();
	}

	@Override
	public void initUI() {
		setTopBar();

		findViewById(R.id.btn_back).setOnClickListener(this);

		RadioButton rb_left = (RadioButton) ViewUtils.findViewOnClick(this, R.id.rb_left, this);
		RadioButton rb_right = (RadioButton) ViewUtils.findViewOnClick(this, R.id.rb_right, this);

		//ScrollView
		svLeft = findViewById(R.id.sv_left);
		svRight = findViewById(R.id.sv_right);

		tv_height = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_height, this);

		ll_weigth_before = (LinearLayout) ViewUtils.findView(this, R.id.ll_weigth_before);
		ll_fetus = (LinearLayout) ViewUtils.findView(this, R.id.ll_fetus);

		tv_preg_height = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_preg_height, this);
		tv_weigth_before = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_weigth_before, this);
		tv_fetus = (TextView) ViewUtils.findViewOnClick(this, R.id.tv_fetus, this);

		playVideoFooter = (PlayVideoHelpFooter) ViewUtils.findView(this, R.id.pvf_1);
		initHeaderUI();

		// The click runs onClick, which shows the matching scroll view and sets the footer video.
		// It comes last so that svLeft, svRight and playVideoFooter are already found.
		if (isInPregnancy) {
			rb_right.performClick();
		} else {
			rb_left.performClick();
		}
	}

	/**
	 * 显示
	 * 是怀孕还是准备怀孕状态
	 */
	@SuppressLint("SetTextI18n")
	private void initHeaderUI() {
		loadHeight();
		// Both rows only apply after conception, so the preparing state hides them.
		ll_weigth_before.setVisibility(isInPregnancy? View.VISIBLE : View.GONE);
		ll_fetus.setVisibility(isInPregnancy ? View.VISIBLE : View.GONE);

		if (isInPregnancy) {
			mPregnancy = PregnancyHelper.getPregnancy();
			weightBefore = mPregnancy.getWeigth_before();
			fetus = mPregnancy.getFetus();
			// 0 means unset, so the label keeps its layout text.
			if (weightBefore > 0) {
				tv_weigth_before.setText(Tools.formatWeight(weightBefore) + Tools.getWeightUnitText());
			}
			if (fetus >= 0 && fetus < 3) {
				tv_fetus.setText(fetuses[fetus]);
			}
		}
	}

	private void loadHeight() {
		// The result arrives asynchronously, so the height labels fill in after the screen is
		// already shown.
		BlessApi.getInitPersonal(getContext())
				.subscribe(new BlessAppEntityObserver<InitPersonal>() {
					@Override
					public void onNext(@NonNull InitPersonal initPersonal) {
						setHeightUI(initPersonal);

						// The fresh record replaces the cached one, keeping the local fallback
						// current for the next error.
						DbNormalUtils db = DbNormalUtils.getInstance(application);
						db.clearInitPersonal();
						db.saveInitPersonal(initPersonal);
						super.onNext(initPersonal);
					}

					@Override
					public void onError(int code, String msg) {
						// For this code the cached record is shown instead. That record may be
						// null, which setHeightUI ignores. Every other code goes to the default
						// error handling.
						if (code == -9998) {
							InitPersonal personal = DbNormalUtils.getInstance(application).getInitPersonal();
							setHeightUI(personal);
						} else {
							super.onError(code, msg);
						}
					}
				});
	}

	@SuppressLint("SetTextI18n")
	private void setHeightUI(InitPersonal initPersonal) {
		// A null record or a height of 0 or less leaves both labels as they are. When set, both
		// tabs show the same height.
		if (initPersonal != null && initPersonal.getHeight() > 0) {
			tv_height.setText(Tools.formatDecimal(1, initPersonal.getHeight()) + "cm");
			tv_preg_height.setText(Tools.formatDecimal(1, initPersonal.getHeight()) + "cm");
		}
	}

	@Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rb_left:
                showPreparePregnant();
                break;
			case R.id.rb_right:
				showPregnantPeriod();
				break;
            case R.id.tv_height:
            // Both tabs' height labels open the same dialog.
            case R.id.tv_preg_height:
				showHeightInputDialog();
                break;
            case R.id.tv_weigth_before:
				showWeightInputDialog(weightBefore);
                break;
			case R.id.tv_fetus:
				showFetusInputDialog();
				break;
        }
    }

	/**
	 * 更改胎儿数
	 */
	private void showFetusInputDialog() {
		BabyNumbersChooseDialog.show(getSupportFragmentManager(), fetus, this::updateFetus);
	}

	/**
	 * 更改身高
	 */
	private void showHeightInputDialog() {
		// The cached record supplies both the dialog's starting height and the update request's
		// parameters, so height cannot be edited without it.
		final InitPersonal initPersonal = dbUtils.getInitPersonal();
		if (initPersonal == null) {
			showToast("请先完成初始资料!");
			return;
		}
		HeightInputDialog dialog = new HeightInputDialog();
		dialog.setHeight((float) initPersonal.getHeight());
		// The listener changes this cached object in place before it is submitted.
		dialog.setOnHeightSetedListener(height -> setHeightAndSubmit(initPersonal, height));
		Tools.showDialogFragment(this, dialog, "Height");
	}

	/**
	 * 设置身高并向后台提交更新
	 */
	private void setHeightAndSubmit(InitPersonal initPersonal, float height) {
		// Only the in-memory object changes here. The database is rewritten from the server's
		// reply in submitHeightRequest, so a failed request leaves the stored height unchanged.
		initPersonal.setHeight(height);
		submitHeightRequest(initPersonal);
	}

	/**
	 * 提交修改后的身高
	 */
	private void submitHeightRequest(InitPersonal initPersonal) {
		DefineProgressDialog dialog = DialogUtils.createProgressDialog(this, null);
		TServerImpl.updateInitPersonal(this, initPersonal.toParamList())
				.subscribe(new BlessAppEntityObserver<InitPersonal>(dialog) {
					@Override
					public void onNext(@NonNull InitPersonal data) {
						// The server's reply, not the edited object, becomes the cached record and
						// fills the labels.
						dbUtils.clearInitPersonal();
						dbUtils.insertInitPersonal(data);
						setHeightUI(data);
						super.onNext(data);
					}
				});
	}

	/**
	 * 显示输入体重弹窗
	 *
	 * @param weight 当前体重
	 */
	@SuppressLint("SetTextI18n")
	private void showWeightInputDialog(double weight) {
		WeightInputDialogFragment fragment = WeightInputDialogFragment.newInstance();
		fragment.setTextWatcher(new WeightInputHandler());
		fragment.hiddenBatchRecordBtn();
		// A weight of 0 (unset) opens the field empty instead of showing 0.
		fragment.setInitContent((weight == 0) ? "" : Tools.formatWeight(weight));
		fragment.setOnValueSetListener(this::updateWeightBefore);
		fragment.show(getSupportFragmentManager(), "weight");
	}

    /**
	 * 显示
     * 准备怀孕期间
     */
    private void showPreparePregnant() {
        svLeft.setVisibility(View.VISIBLE);
        svRight.setVisibility(View.GONE);
		// Each tab sets its own video on the shared footer, so switching tabs switches the video.
		playVideoFooter.setVideoUrl("https://media.example/app/video/video.html?type=preWeight&special_options=HardAcceleration");
    }

    /**
	 * 显示
     * 怀孕期间
     */
    private void showPregnantPeriod() {
        svLeft.setVisibility(View.GONE);
        svRight.setVisibility(View.VISIBLE);
		playVideoFooter.setVideoUrl("https://media.example/app/video/video.html?type=weight&special_options=HardAcceleration");
    }

	/**
	 * 更新怀孕前体重
	 */
	private void updateWeightBefore(DialogFragment dialog, String s) {
        double weight;
        if (!TextUtils.isEmpty(s)) {
            // Unparseable text gives 0, which is saved as unset, as an empty input is.
            weight = NumberUtil.parseDouble(s, 0);
            if (!spfUtil.isKgUnit()) {
                weight = Tools.convertToKg(weight);
            }
            // Rounded half up to two decimals, e.g. 52.345 becomes 52.35; the result stays a
            // double.
            weight = BigDecimal.valueOf(weight).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } else {
            weight = 0;
        }
		// Loaded here when the screen opened in the preparing state and initHeaderUI skipped the
		// load.
		if (mPregnancy == null) {
			mPregnancy = PregnancyHelper.getPregnancy();
		}
        if (weight == 0) {
            tv_weigth_before.setText("");
        } else {
            tv_weigth_before.setText(Tools.formatWeight(weight) + Tools.getWeightUnitText());
        }
        // Kept in sync so that reopening the dialog shows the saved value. The change goes only to
        // the local database.
        weightBefore = weight;
		mPregnancy.setWeigth_before(weight);
		dbUtils.updatePregnancy(mPregnancy);
    }

	/**
	 * isInPregnancy为true的时候调用此方法
	 *
	 * @param which 胎儿类型，0单胞胎，1双胞胎，2多胞胎
	 */
	private void updateFetus(int which) {
		// The same lazy load as in updateWeightBefore.
		if (mPregnancy == null) {
			mPregnancy = PregnancyHelper.getPregnancy();
		}
		// which comes from BabyNumbersChooseDialog and indexes fetuses directly. The field keeps
		// it as the dialog's next starting choice.
		tv_fetus.setText(fetuses[which]);
		fetus = which;
		mPregnancy.setFetus(which);
		dbUtils.updatePregnancy(mPregnancy);
	}
}
