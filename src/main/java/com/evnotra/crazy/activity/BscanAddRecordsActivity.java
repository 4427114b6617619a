/*
 * Lets the user add or edit one ultrasound record (Bscan): three left and three right follicle
 * sizes, endometrium thickness, an ovulation switch, a date-time and an optional report photo.
 * onCreate reads the edit flag, binds views through initUI, then fills them from the intent in
 * getIntentValues. The value pickers report back through onValueSet, the date picker through
 * onDateTimeSet, and photo selection through onActivityResult, each writing into on-screen text
 * views. doSave reads those views back into a Bscan, checks it with isInputOK and persists it via
 * DbNormalUtils, while doDel only flags the record as deleted. The text views are the shared state
 * between the pickers and saving.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.db.Bscan;
import com.evnotra.crazy.db.DbNormalUtils;
import com.evnotra.crazy.ui.dialog.CommonDialogFragment;
import com.evnotra.crazy.ui.dialog.DialogDateTimePickerFragment;
import com.evnotra.crazy.fragments.dialog.DialogSelectValueFragment;
import com.evnotra.crazy.utils.AdJumpUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import com.evnotra.crazy.utils.Tools;
import util.DateUtils;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.ImageSelectHelper;
import app.util.ViewUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import hirondelle.date4j.DateTime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * Implements both dialog callbacks so the fragments shown from onClick report their results
 * straight back to this activity.
 */
public class BscanAddRecordsActivity extends BaseFragmentActivity implements
		DialogDateTimePickerFragment.onDateTimeSetListener, DialogSelectValueFragment.onValuesSetListener {
	private static final String TAG = "BscanAddRecordsActivity";
	private static final String LEFTLUOPAO = "leftLuoPAO"; //左边卵泡大小返回的tag
	private static final String RIGHTLUOPAO = "RIGHTLuoPAO"; //右边卵泡大小返回的tag
	private static final String NEIMOU = "NeiMou"; //内膜大小返回的tag

	private Button btn_back;
	private TextView tv_title;
	private DisplayMetrics dm;

	/**
	 * 是否是编辑模式
	 */
	private boolean isEditMode = false;

	/** 选择图片控件 */
	private TextView tv_select_photo;

	private TextView tvTime;
	private RelativeLayout rl_select_date;
	private RelativeLayout rl_left;
	private RelativeLayout rl_right;
	private TextView tv_left_one, tv_left_two, tv_left_three;
	private TextView tv_right_one, tv_right_two, tv_right_three;
	private TextView tv_left_star_one, tv_left_star_two, tv_right_star_one,
			tv_right_star_two;
	private RelativeLayout rl_inner;
	private TextView tv_inside;
	private Switch cbOvulation;
	private TextView btn_del;
	private Button btn_save;
	private ImageView bscan_inside_pic;

	/**
	 * The record being edited, taken from the intent's BscanRecord extra in edit mode and null
	 * when adding. When it is set, doSave writes into this same object, so saving an edit updates
	 * it rather than creating a new one.
	 */
	private Bscan record;

	private DbNormalUtils dbUtils = null;

	/**
	 * Path of a photo picked in this session, set only by onActivityResult. When non-empty, doSave
	 * stores it as the record's local location and clears the remote picurl.
	 */
	private String imgPath = null;

	private ImageSelectHelper imageSelectHelper = null;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_bscan_recode);
		// Read before initUI because initClick checks isEditMode to decide whether the date row
		// gets a click listener.
		isEditMode = getIntent().getBooleanExtra("is_edit", false);
		dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		dbUtils = DbNormalUtils.getInstance(this);
		imageSelectHelper = new ImageSelectHelper(this);
		initUI();
		// Runs after initUI, so the ovulation switch listener is already registered when
		// fillContent sets the switch. A stored status of 1 therefore also sets the follicle
		// fields to 0 and disables those rows.
		getIntentValues();
	}

	/**
	 * 获取传过来的Bscan的值
	 */
	private void getIntentValues() {
		if (isEditMode) {
			tv_title.setText("编辑记录");
			btn_del.setVisibility(View.VISIBLE);
			record = (Bscan) getIntent().getSerializableExtra("BscanRecord");
			fillContent(record);
		} else {
			// For a new record the time shown is the passed-in DateTime if there is one, otherwise
			// the current time; either way it replaces the value initUI already wrote.
			DateTime dateTime = (DateTime) getIntent().getSerializableExtra(
					"extra_data"); // 接收传过来的日期时间
			String time = (dateTime == null ? DateUtils.formatTime(
					DateUtils.currentSeconds() * 1000L, "yyyy年MM月dd日 HH:mm")
					: DateUtils.formatTime("yyyy年MM月dd日 HH:mm",
							DateUtils.toSeconds(dateTime)));
			tvTime.setText(time);
			tv_title.setText("添加记录");
			btn_del.setVisibility(View.GONE);
		}
		// In both modes the back button is restyled as a plain text cancel button.
		btn_back.setBackgroundDrawable(null);// 取消默认背景
		btn_back.setGravity(Gravity.CENTER);
		btn_back.setTextSize(18);
		btn_back.setTextColor(getResources()
				.getColor(R.color.common_top_text));
		btn_back.setPadding(DensityUtil.dip2px(this, 10), 0, 0, 0);
		btn_back.setText("取消");
	}

	/**
	 * 点击"选择取照片" 出来对话框,选择图片
	 */
	private void setTakePhoto() {
		CommonDialogFragment commonDialog = new CommonDialogFragment();
		commonDialog.setMessage("上传B超检查报告").setCartoonPic(0)
				.setLeftButtonText("摄像头拍照").setRightButtonText("从相册中选取")
				.setOnDialogButtonClickListener(
						new CommonDialogFragment.onDialogButtonClickListener() {
							@Override
							public void onButtonClick(CommonDialogFragment dialog,
									boolean isLeftButtonClick) {
								// Whether openCamera or openGallery runs depends only on
								// isLeftButtonClick. The chosen image comes back through
								// onActivityResult.
								if (isLeftButtonClick) {
									imageSelectHelper.takePhoto();
								} else {
									// 打开系统相册
									imageSelectHelper.pickFromAlbum();
								}
							}
						});
		Tools.showDialogFragment(this, commonDialog,
				"setTakePhotoDialog");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//确保是成功态
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
				// Only these two request codes are passed to imageSelectHelper.handleResult. Other
				// codes, and any result that is not OK, just go on to the superclass.
				case 3022:
				case 3023:
					String path = imageSelectHelper.getImagePath(requestCode,
							resultCode, data);
					// An empty path means no usable image came back: imgPath keeps its previous
					// value, and the early return skips the superclass call.
					if (TextUtils.isEmpty(path)) {
						showToast(R.string.edit_image_err);
						return;
					}
					imgPath = path;
					// Shows the picked file at once; nothing is written to the database until
					// doSave.
					imageLoader.displayImage("file://" + path, bscan_inside_pic);
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 首次加载或编辑记录时设置界面上上面各文本框和开关的值
	 * @param bscan Bscan记录
	 */
	private void fillContent(final Bscan bscan) {
		if (bscan != null) {
			Log.d(TAG, "fillContent:" + bscan.toString());
			// Numbers become text by concatenation, and both doSave and the pickers parse these
			// same strings back, so the view text is the record's working copy.
			tv_left_one.setText("" + bscan.getLeft1());
			tv_left_two.setText("" + bscan.getLeft2());
			tv_left_three.setText("" + bscan.getLeft3());
			tv_right_one.setText("" + bscan.getRight1());
			tv_right_two.setText("" + bscan.getRight2());
			tv_right_three.setText("" + bscan.getRight3());
			tv_inside.setText("" + bscan.getEndothelium());
			cbOvulation.setChecked(bscan.getStatus() == 1);
			tvTime.setText(DateUtils.formatTime(bscan.getDate() * 1000L, "yyyy年MM月dd日 HH:mm"));

			//如果是网络图片
			if(!TextUtils.isEmpty(bscan.getPicurl())){
				// A non-empty remote picurl takes priority over the local location path.
				imageLoader.displayImage(bscan.getPicurl(), bscan_inside_pic, new ImageLoadingListener() {
					
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						// While the remote image loads, or if it fails, the local file at location
						// is shown, falling back to the take-photo drawable when there is none.
						ImagePicUtils.showImageFromFile(bscan_inside_pic, bscan.getLocation(), R.drawable.bscan_btn_takephoto);
					}
					
					@Override
					public void onLoadingFailed(String imageUri, View view,
							FailReason failReason) {
						ImagePicUtils.showImageFromFile(bscan_inside_pic, bscan.getLocation(), R.drawable.bscan_btn_takephoto);
					}
					
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						((ImageView)view).setImageBitmap(loadedImage);
						//成功后，将本地图片路径置空
						Bscan bscan2 = dbUtils.findByPicurl(imageUri);
						// After the remote image loads, the stored record with that URL is looked
						// up; if it still has a local path, that path is emptied and the record
						// saved, so later loads take the remote branch only.
						if(bscan2!=null&&!TextUtils.isEmpty(bscan2.getLocation())){
							bscan2.setLocation("");
							dbUtils.saveBscan(bscan2);
						}
					}
					
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
						
					}
				});
				
			}else{//如果是本地图片
				if(!TextUtils.isEmpty(bscan.getLocation())){
					imageLoader.displayImage("file://"+bscan.getLocation(), bscan_inside_pic);
				}else{
					bscan_inside_pic.setImageResource(R.drawable.bscan_btn_takephoto);
				}
			}
		}
	}

	@Override
	public void initUI() {
		// 找到界面上控件
		btn_back = (Button) findViewById(R.id.btn_back);// 返回
		tv_title = (TextView) findViewById(R.id.tv_title);// 标题栏
		setTopBar();
		rl_select_date = (RelativeLayout) findViewById(R.id.rl_select_date);// 选择时间
		tv_select_photo = (TextView) findViewById(R.id.tv_select_photo);// 选择照片控件
		tvTime = (TextView) findViewById(R.id.tv_time);// 时间
		// A default only, since getIntentValues overwrites it in both modes.
		tvTime.setText(DateUtils.formatTime(DateUtils.currentSeconds() * 1000L, "yyyy年MM月dd日 HH:mm"));

		rl_left = (RelativeLayout) findViewById(R.id.rl_left);// 左边布控件
		rl_right = (RelativeLayout) findViewById(R.id.rl_right);// 右边布局控件
		rl_inner = (RelativeLayout) findViewById(R.id.rl_inner);// 内膜大小布局控件

		// 根据tv_left_one,tv_left_two,tv_left_three三个Id找到相应的TextView
		tv_left_one = (TextView) ViewUtils.findView(this, R.id.tv_left_one);
		tv_left_three = (TextView) ViewUtils.findView(this, R.id.tv_left_three);
		tv_left_two = (TextView) ViewUtils.findView(this, R.id.tv_left_two);

		// 根据tv_right_one,tv_right_two,tv_right_three三个Id找到相应的TextView
		tv_right_one = (TextView) ViewUtils.findView(this, R.id.tv_right_one);
		tv_right_three = (TextView) ViewUtils.findView(this,
				R.id.tv_right_three);
		tv_right_two = (TextView) ViewUtils.findView(this, R.id.tv_right_two);

		// 两个"*"(卵泡大小的)
		tv_left_star_one = (TextView) ViewUtils.findView(this,
				R.id.tv_left_star_one);
		tv_left_star_two = (TextView) ViewUtils.findView(this,
				R.id.tv_left_star_two);
		tv_right_star_one = (TextView) ViewUtils.findView(this,
				R.id.tv_right_star_one);
		tv_right_star_two = (TextView) ViewUtils.findView(this,
				R.id.tv_right_star_two);

		tv_inside = (TextView) ViewUtils.findView(this, R.id.tv_inside);// 内膜大小
		cbOvulation = (Switch) findViewById(R.id.cb_ovulation);
		btn_save = (Button) findViewById(R.id.btn_title_right); // 顶部快速保存按钮
		btn_del = (TextView) findViewById(R.id.btn_del);// 删除d记录按钮
		bscan_inside_pic = (ImageView)findViewById(R.id.bscan_inside_pic);//B超图片
		initClick();
	}

	private void initClick() {
		btn_back.setOnClickListener(this);
		btn_save.setVisibility(View.VISIBLE);
		btn_save.setText("保存");
		// In edit mode the date row gets no listener, so the record's date can't be changed there.
		if (!isEditMode)
			rl_select_date.setOnClickListener(this);// 新增记录时才可以选择日期
		rl_left.setOnClickListener(this);
		rl_right.setOnClickListener(this);
		rl_inner.setOnClickListener(this);
		btn_save.setOnClickListener(this);
		btn_del.setOnClickListener(this);
		cbOvulation
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Turning the switch on puts 0 in all six follicle fields and disables the
						// rows. Turning it off re-enables them but leaves the zeros in place.
						if (isChecked) {
							tv_left_one.setText("0");
							tv_left_two.setText("0");
							tv_left_three.setText("0");
							tv_right_one.setText("0");
							tv_right_two.setText("0");
							tv_right_three.setText("0");
						}
						rl_left.setEnabled(!isChecked);
						rl_right.setEnabled(!isChecked);
						setTextViewEnabled(!isChecked);
					}
				});
		tv_select_photo.setOnClickListener(this);// "选取照片"设置监听
		bscan_inside_pic.setOnClickListener(this);//照片设置监听
	}

	/**
	 * 设置有排卵日时的文本框状态
	 * @param enabled
	 */
	private void setTextViewEnabled(boolean enabled) {
		// Enables or disables the six follicle values and the four separator stars together,
		// matching the state of the left and right rows.
		tv_left_one.setEnabled(enabled);
		tv_left_two.setEnabled(enabled);
		tv_left_three.setEnabled(enabled);
		tv_right_one.setEnabled(enabled);
		tv_right_two.setEnabled(enabled);
		tv_right_three.setEnabled(enabled);
		tv_right_star_one.setEnabled(enabled);
		tv_right_star_two.setEnabled(enabled);
		tv_left_star_one.setEnabled(enabled);
		tv_left_star_two.setEnabled(enabled);
	}

	@Override
	public void onClick(View view) {
		// A fresh value dialog and bundle are built on every click, and only the follicle and
		// thickness cases use them.
		final DialogSelectValueFragment dialogSelectValueFragment = new DialogSelectValueFragment();
		Bundle bundle = new Bundle();
		switch (view.getId()) {
		case R.id.btn_back:// 返回键
			finish();
			break;
		case R.id.btn_title_right:// 快速保存
			doSave();
			break;
		case R.id.rl_select_date:// 选择日期
			DialogDateTimePickerFragment timePickerFragment = new DialogDateTimePickerFragment();
			timePickerFragment.setInitTime(DateUtils.parseTime(tvTime
					.getText().toString(), "yyyy年MM月dd日 HH:mm"));// 设置初始时间为当前选定的时间
			Tools.showDialogFragment(this, timePickerFragment,
					"date_dialog");
			break;
		case R.id.rl_left:// 选择左边卵泡大小
			bundle.putString("title", "卵泡大小"); // 设置标题的文本
			dialogSelectValueFragment.setArguments(bundle);
			int[] lefts = new int[] { -1, -1, -1 };
			try { // 将3个文本框上面的值传入,要转换成int类型
				lefts[0] = Tools.parseIntOrDefault(tv_left_one.getText().toString(), 0);
				lefts[1] = Tools.parseIntOrDefault(tv_left_two.getText().toString(), 0);
				lefts[2] = Tools.parseIntOrDefault(tv_left_three.getText().toString(), 0);
			} catch (Exception e) {
				lefts = new int[] { -1, -1, -1 };
			}
			Log.d(TAG, "lefts[0]==-1   :" + lefts[0]);
			// The -1 sentinel survives only if parsing threw, and then the picker starts at 10,
			// 10, 10. If all three fields parse as zero, as after the ovulation switch, it starts
			// at 10, 0, 0 instead.
			if (lefts[0] == -1) {
				lefts[0] = 10;
				lefts[1] = 10;
				lefts[2] = 10;
			} else {
				if (lefts[0] == 0 && lefts[1] == 0 && lefts[2] == 0) {
					lefts[0] = 10;
					lefts[1] = 0;
					lefts[2] = 0;
				}
			}
			// The second and third values are passed swapped, and onValueSet swaps them back. With
			// fields 12, 8 and 5 the dialog gets (12, 5, 8) and returns value1=12, value2=5,
			// value3=8, so the fields end up 12, 8, 5 again.
			dialogSelectValueFragment.setInitValue(lefts[0], lefts[2],lefts[1]);// 弹出对话框前,从指定值开始
			// Each of the three picker columns is capped at 50.
			dialogSelectValueFragment.setMaxVaule(50, 50, 50); // 设置范围
			Tools.showDialogFragment(this,
					dialogSelectValueFragment, LEFTLUOPAO);// 显示对话框
			break;
		case R.id.rl_right:// 选择右边卵泡大小
			bundle.putString("title", "卵泡大小"); // 设置标题的文本
			dialogSelectValueFragment.setArguments(bundle);
			int[] rights = new int[] { -1, -1, -1 };
			try { // 将3个文本框上面的值传入,要转换成int类型
				rights[0] = Tools.parseIntOrDefault(tv_right_one.getText().toString(), 0);
				rights[1] = Tools.parseIntOrDefault(tv_right_two.getText().toString(), 0);
				rights[2] = Tools.parseIntOrDefault(tv_right_three.getText().toString(), 0);
			} catch (Exception e) {
				rights = new int[] { -1, -1, -1 };
			}
			// Same defaults and swapped order as the left side, but the dialog tag RIGHTLUOPAO
			// makes onValueSet write to the right-hand fields.
			if (rights[0] == -1) {
				rights[0] = 10;
				rights[1] = 10;
				rights[2] = 10;
			} else {
				if(rights[0] ==0 && rights[1] ==0 && rights[2] ==0){
					rights[0] = 10;
					rights[1] = 0;
					rights[2] = 0;
				}
			}
			dialogSelectValueFragment.setInitValue(rights[0], rights[2],rights[1]);// 弹出对话框前,从指定值开始
			dialogSelectValueFragment.setMaxVaule(50, 50, 50); // 设置范围
			Tools.showDialogFragment(this,
					dialogSelectValueFragment, RIGHTLUOPAO);// 显示对话框
			break;
		case R.id.rl_inner:// 选择内膜大小
			bundle.putString("title", "内膜厚度"); // 设置标题的文本
			dialogSelectValueFragment.setArguments(bundle);
			dialogSelectValueFragment.setShowDouble(); // 设置能显示小数点
			// The thickness text is split on the dot into whole and decimal parts. For example,
			// 7.5 gives n=7 and m=5, and 8 gives n=8 and m=0.
			String[] values = ((String) tv_inside.getText()).split("\\."); // 以点为分隔符,处理界面上已有的值
			int n = 0;
			int m = 0;
			if (values.length > 0) {
				if (values.length > 1) {
					n = Integer.parseInt(values[0]);
					m = Integer.parseInt(values[1]);
				} else {
					n = Integer.parseInt(values[0]);
				}
			}
			dialogSelectValueFragment.setInitValue(n, m, 0);// 弹出对话框前,从指定值开始
			// The whole part is capped at 30 and the decimal digit at 9, giving one decimal place.
			// onValueSet rebuilds the text as value1.value2.
			dialogSelectValueFragment.setMaxVaule(30, 9, 30); // 设置范围
			Tools.showDialogFragment(this,
					dialogSelectValueFragment, NEIMOU);// 显示对话框
			break;
		case R.id.tv_select_photo:// 选取照片
			setTakePhoto();
			break;
		case R.id.bscan_inside_pic: // 点击照片
			// In edit mode an existing photo opens the preview, preferring the remote picurl over
			// the local location. With neither, or when adding, the photo source dialog opens
			// instead.
			if (isEditMode) {
				if(TextUtils.isEmpty(record.getPicurl())&&TextUtils.isEmpty(record.getLocation())){
					//本地和网络都是空的
					setTakePhoto();
				}else{
					//启动图片预览页(本地、网络)
					List<String> list = new ArrayList<String>();
					list.add(TextUtils.isEmpty(record.getPicurl())?record.getLocation():record.getPicurl());
					com.evnotra.crazy.ui.communitys.ImageBrowerActivity.launch(this, list, (TextUtils.isEmpty(record.getPicurl())?record.getLocation():record.getPicurl()));
				}
			} else {
				//选择照片
				setTakePhoto();
			}
			break;
		case R.id.btn_del: // 点击"删除记录"
			doDel();
			break;
		}
	}

	/**
	 * 执行删除
	 */
	private void doDel(){
		if (record != null) {
			// Soft delete: the row stays in the database with isdelete set to 1. When adding,
			// record is null, so the button does nothing.
			record.setIsdelete(1);
			dbUtils.updateBscan(record); //逻辑上删除
			finish();
		}
	}
	
	/**
	 * Returns an error message, or an empty string when the record may be saved; doSave treats any
	 * non-empty result as a failure.
	 */
	public String isInputOK(Bscan record) {
		if (record.getDate() == 0) {
			return "日期不能为空!";
		}
		// Rejects a record dated after today.
		if(DateUtils.today().lt(DateUtils.fromSeconds(record.getDate()))){
			return "你穿越了!";
		}
		// With the switch off, the check fails only when all four of left1, left2, right1 and
		// right2 fall outside 1 to 50. For example, left1=0, left2=0, right1=12, right2=0 passes
		// because right1 is in range. left3 and right3 are not checked.
		if (!cbOvulation.isChecked()) {
			// 非排卵日的时候, 才做检查
			boolean l1Bad = !Tools.isInRange(record.getLeft1(), 1.0, 50.0);
			boolean l2Bad = !Tools.isInRange(record.getLeft2(), 1.0, 50.0);
			boolean r1Bad = !Tools.isInRange(record.getRight1(), 1.0, 50.0);
			boolean r2Bad = !Tools.isInRange(record.getRight2(), 1.0, 50.0);
			if (l1Bad && l2Bad && r1Bad && r2Bad) {
				return "卵泡大小必须在1~50mm范围内!";
			}
		}
		return "";
	}

	private void doSave() {
		// 保存方法
		Bscan record = null;
		// Reuses the edited record when there is one; otherwise a new Bscan is filled.
		if (this.record == null) {
			record = new Bscan();
		} else {
			record = this.record;
		}
		// Text that parseIntOrDefault can't read becomes 0. If anything in the block throws, all
		// three values on that side are reset to 0.
		int[] lefts = new int[] { 0, 0, 0 };
		try {
			lefts[0] = Tools.parseIntOrDefault(tv_left_one.getText().toString(), 0); 
			lefts[1] = Tools.parseIntOrDefault(tv_left_two.getText().toString(), 0); 
			lefts[2] = Tools.parseIntOrDefault(tv_left_three.getText().toString(), 0); 
		} catch (Exception e) {
			lefts = new int[] { 0, 0, 0 };
		}
		record.setLeft1(lefts[0]);
		record.setLeft2(lefts[1]);
		record.setLeft3(lefts[2]);
		Log.d(TAG, "\t\tleft1l-->" + lefts[0] + "\t\tleft2l-->" + lefts[1]
				+ "\t\tleft3l-->" + lefts[2]);

		int[] rights = new int[] { 0, 0, 0 };
		try {
			rights[0] = Tools.parseIntOrDefault(tv_right_one.getText().toString(), 0); 
			rights[1] = Tools.parseIntOrDefault(tv_right_two.getText().toString(), 0); 
			rights[2] = Tools.parseIntOrDefault(tv_right_three.getText().toString(), 0); 
		} catch (Exception e) {
			rights = new int[] { 0, 0, 0 };
		}
		record.setRight1(rights[0]);
		record.setRight2(rights[1]);
		record.setRight3(rights[2]);

		Log.d(TAG, "\t\tright1-->" + rights[0] + "\t\trights2-->"
				+ rights[1] + "\t\trights3-->" + rights[2]);
		record.setEndothelium(getValueFromTextView(tv_inside, 0));
		record.setStatus(cbOvulation.isChecked() ? 1 : 0);
		// Only a photo picked in this session changes the image fields; otherwise the stored
		// location and picurl are kept.
		if (!TextUtils.isEmpty(imgPath)) {
			record.setLocation(imgPath);
			record.setPicurl("");
		}
		// The date is read back from the displayed text, so the stored value has minute precision.
		DateTime dt = DateUtils.parseTime(tvTime.getText().toString(), "yyyy年MM月dd日 HH:mm"); // 从界面上得到选择的日期
		record.setDate(DateUtils.toSeconds(dt)); // 设置日期

		String tip = isInputOK(record); // 判断填写的值是否合理
		// An error from isInputOK is shown and nothing is saved. Otherwise the start of the chosen
		// day, in seconds in the default time zone, is looked up: when adding, an existing record
		// that day blocks the save, while in edit mode the save always goes ahead.
		if (!TextUtils.isEmpty(tip)) {
			showToast(tip);
			return;
		} else {
			// 判断该日是否已有B超数据
			if(dbUtils.findByDate((int) (dt.getStartOfDay().getMilliseconds(TimeZone.getDefault()) / 1000L)) != null && !isEditMode){
				showToast("该日已有B超记录,不能再添加新纪录!");
			}else{
				dbUtils.updateBscan(record); 	
				// Records an analytics event before the activity closes.
				onTouchUmeng("B超记录", "添加记录成功");
				finish(); // 保存以后结束掉该activity
			}
		}
	}

	// 提取TextView中上面的值,value 为文本为空时的默认值
	private static double getValueFromTextView(TextView tV, double value) {
		// Returns the given default for blank text; otherwise it returns the trimmed text parsed
		// as a double, so " 7.5 " gives 7.5.
		String input = tV.getText().toString().trim();
		if (!TextUtils.isEmpty(input)) {
			value = Double.valueOf(input);
		}
		return value;
	}

	@Override
	public void onValueSet(DialogSelectValueFragment dialog, int value1,
			int value2, int value3) {
		// 对话框值设置回调方法
		final String tag = dialog.getTag();
		// The tag given when the dialog was shown in onClick decides which fields receive the
		// three values.
		if (LEFTLUOPAO.equals(tag)) {
			tv_left_one.setText("" + value1);
			tv_left_two.setText("" + value3);
			tv_left_three.setText("" + value2);
		} else if (RIGHTLUOPAO.equals(tag)) {
			tv_right_one.setText("" + value1);
			tv_right_two.setText("" + value3);
			tv_right_three.setText("" + value2);
		} else if (NEIMOU.equals(tag)) {
			tv_inside.setText(value1 + "." + value2);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng session tracking, paired with the call in onPause.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDateTimeSet(int year, int monthOfYear, int dayOfMonth,
			int hour, int minute) {

		DateTime datetime = DateUtils.buildDateTime(year, monthOfYear,
				dayOfMonth, hour, minute);
		// A future date is refused and the displayed time stays as it was.
		if(DateUtils.today().lt(datetime)){
			showToast("不能记录未来日期!");
		}else{
			// A day that already has a record is refused here too, using the same start-of-day
			// lookup as doSave, so the clash shows before saving.
			if(dbUtils.findByDate((int) (datetime.getStartOfDay().getMilliseconds(TimeZone.getDefault()) / 1000L)) != null){
				showToast("该日已有B超记录,不能再添加新纪录!");
			}else{
				tvTime.setText(DateUtils.formatTime("yyyy年MM月dd日 HH:mm",DateUtils.toSeconds(datetime)));
			}
		}
	}

	/**
	 * 友盟统计点击方法
	 * 
	 * @param itemId
	 * @param name
	 */
	public void onTouchUmeng(String itemId, String name) {
		// Sends one event named B超 whose map holds itemId as its key and name as its value.
		final HashMap<String, String> map = new HashMap<String, String>();
		map.put(itemId, name);
		MobclickAgent.onEvent(this.getContext(), "B超", map);
	}
}
