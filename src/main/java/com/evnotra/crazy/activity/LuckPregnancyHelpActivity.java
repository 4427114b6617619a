/*
 * Help screen with four swipeable tabs, each a list of instruction images ending in a footer with
 * a save button. The radio group, underline indicator and ViewPager are kept in step: checking a
 * radio moves the indicator and the pager, and swiping the pager checks the matching radio, which
 * calls onCheckedChanged again with the same index. The save button copies one asset image into
 * the pictures folder on a worker thread, and the outcome comes back through mHandler as a toast
 * on the main thread. The first tab shown comes from the "extra_data" int sent by the calling
 * screen.
 */
package com.evnotra.crazy.activity;

import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.evnotra.crazy.R;
import com.evnotra.crazy.ui.luck.LuckPregImageAdapter;
import com.evnotra.crazy.utils.ImagePicUtils;
import util.DateUtils;
import app.util.ViewUtils;
import com.evnotra.crazy.views.UnderlineIndicatorViewWithFour;

import java.util.ArrayList;

public class LuckPregnancyHelpActivity extends BaseFragmentActivity implements RadioGroup.OnCheckedChangeListener {
	
	/**
	 * Tab indices are also pager positions and the order of the radio buttons.
	 */
	private static final int TAB_MENSES = 0;
	private static final int TAB_TEMPERATURE = 1;
	private static final int TAB_OVULATION = 2;
	private static final int TAB_BSACN = 3;
	
	/**
	 * Each array lists the images shown top to bottom in its tab.
	 */
	private static final int[] IMAGE_ARRAY_TAB_MENSES = { 				/** 大姨妈 **/
			R.drawable.pregrate_help01mens01, R.drawable.pregrate_help01mens02,
			R.drawable.pregrate_help01mens03, R.drawable.pregrate_help01mens04,
			R.drawable.pregrate_help01mens05, R.drawable.pregrate_help01mens06,
			R.drawable.pregrate_help01mens07, R.drawable.pregrate_help01mens08
	};
	
	private static final int[] IMAGE_ARRAY_TAB_TEMPERATURE = { 			/** 基础体温 **/
			R.drawable.pregrate_help02bbt01, R.drawable.pregrate_help02bbt02,
			R.drawable.pregrate_help02bbt03, R.drawable.pregrate_help02bbt04,
			R.drawable.pregrate_help02bbt05, R.drawable.pregrate_help02bbt06,
			R.drawable.pregrate_help02bbt07
	};

	private static final int[] IMAGE_ARRAY_TAB_OVULATION = { 				 /** 排卵试纸 **/
			R.drawable.pregrate_help03dipstick01,
			R.drawable.pregrate_help03dipstick02,
			R.drawable.pregrate_help03dipstick03,
			R.drawable.pregrate_help03dipstick04,
			R.drawable.pregrate_help03dipstick05,
			R.drawable.pregrate_help03dipstick06,
			R.drawable.pregrate_help03dipstick07
	};
	
	private static final int[] IMAGE_ARRAY_TAB_BSCAN = {					/**b超**/
		R.drawable.pregrate_help04bscan01, R.drawable.pregrate_help04bscan02,
		R.drawable.pregrate_help04bscan03, R.drawable.pregrate_help04bscan04,
		R.drawable.pregrate_help04bscan05, R.drawable.pregrate_help04bscan06,
		R.drawable.pregrate_help04bscan07
	};
	
	private RadioGroup rgLuckHelp;
	private UnderlineIndicatorViewWithFour ulivTabIndicator;
	private ViewPager pager = null; 
	private ArrayList<View> viewContainter = new ArrayList<>();
	
	/**
	 * Result codes sent from the save worker to mHandler, each mapped to one toast.
	 */
	private static final int EXPORT_ERR_NO_PERMISSION = 0x01; 	/** 第三方APP对内置存储卡无存储权限 */
	private static final int EXPORT_SUCCESS = 0x02; 			/** 导出成功 **/
	private static final int EXPORT_ERR_UNKNOW = 0x03; 			/** 出错异常 **/
	/**
	 * volatile so that the worker's reset is seen by later taps on the main thread.
	 */
	private volatile boolean isHandleSave = false;
	/**
	 * Created with no looper argument while the activity is built on the main thread, so
	 * handleMessage runs there, where toasts may be shown.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case EXPORT_SUCCESS:{
				Toast.makeText(LuckPregnancyHelpActivity.this, 
						"已成功导出到相册!", Toast.LENGTH_SHORT).show();
				break;
				}
			case EXPORT_ERR_NO_PERMISSION: {
				Toast.makeText(LuckPregnancyHelpActivity.this, 
						"导出失败!请确保程序有足够权限!", Toast.LENGTH_SHORT).show();
				break;
				}
			case EXPORT_ERR_UNKNOW:{
				Toast.makeText(LuckPregnancyHelpActivity.this, 
						"导出异常，请重试", Toast.LENGTH_SHORT).show();
				break;
				}
				}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_luck_pregnancy_help);
		
		// initUI must run first, since pager is null until it does.
		initUI();
		// 上一个界面传来的推荐依据类型，决定初始显示的标签页
		int i = getIntent().getIntExtra("extra_data", 0);
		
		// Example: extra 3 selects TAB_OVULATION, page 2.
		pager.setCurrentItem(getTabIndex(i));
	}
	
	/**
	 * Maps the caller's suggestion level to a page; unknown values, including the default 0, open
	 * the menses tab.
	 */
	private int getTabIndex(int i) {
		int index = 0;
		switch (i) {
		case 2:
			index = TAB_TEMPERATURE;
			break;
		case 3:
			index = TAB_OVULATION;
			break;
		case 4:
			index = TAB_BSACN;
			break;
		default:
			index = TAB_MENSES;
		}
		
		return index;
	}
	
	@Override
	public void initUI() {
		setTopBar();
		setTopBarTitle("影响好孕率");
		setBottomLineInvisible();
		
		pager = ViewUtils.findView(this, R.id.viewpager); 
		rgLuckHelp = ViewUtils.findView(this, R.id.rg_luck_help);
		rgLuckHelp.setOnCheckedChangeListener(this);
		ulivTabIndicator = ViewUtils.findView(this, R.id.uliv_tab);
		// Starts at tab 0 without animation; onCreate may then move the pager to another tab.
		ulivTabIndicator.setCurrentItemWithoutAnim(0);
		
		initViewPager();
	}
	
	private void initViewPager() {
	
		// All four pages are built at once and kept for the life of the activity; the adapter only
		// attaches and detaches these same instances.
		viewContainter.add(getTabView(0));
		viewContainter.add(getTabView(1));
		viewContainter.add(getTabView(2));
		viewContainter.add(getTabView(3));
		
		pager.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				return viewContainter.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Identity works because instantiateItem returns the page view itself as the key.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				container.addView(viewContainter.get(position));
				
				return viewContainter.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				// Only detaches the page; it stays in viewContainter for reuse.
				container.removeView(viewContainter.get(position));
			}
			
		});
		
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				// Checking a radio fires onCheckedChanged, which moves the indicator and sets the
				// pager to the page it is already on.
				switch (position) {
				case TAB_MENSES: {
					rgLuckHelp.check(R.id.rb_tab1);
				} break;
				case TAB_TEMPERATURE: {
					rgLuckHelp.check(R.id.rb_tab2);
				} break;
				case TAB_OVULATION: {
					rgLuckHelp.check(R.id.rb_tab3);
				} break;
				case TAB_BSACN: {
					rgLuckHelp.check(R.id.rb_tab4);
				} break;
				}
			}
		});
	}
	
	private View getTabView(int position) {
		LayoutInflater inflater = LayoutInflater.from(this);
		
		// Inflated without a parent; the pager's adapter adds it to the container later.
		ListView lv = (ListView) inflater.inflate(R.layout.a_luck_preg_tab, null);
		
		// Positions outside 0 to 3 keep the menses images.
		int[] imgArray = IMAGE_ARRAY_TAB_MENSES;
		
		switch (position) {   //根据position（0~3）确定imgarray的值
			case 0:
				imgArray = IMAGE_ARRAY_TAB_MENSES;
				break;
			case 1:
				imgArray = IMAGE_ARRAY_TAB_TEMPERATURE;
				break;
			case 2:
				imgArray = IMAGE_ARRAY_TAB_OVULATION;
				break;
			case 3:
				imgArray = IMAGE_ARRAY_TAB_BSCAN;
				break;
		}
		
		LuckPregImageAdapter adapter = new LuckPregImageAdapter(this, imgArray);
		// The footer is added before setAdapter, as older ListView versions reject footers added
		// after an adapter is set.
		lv.addFooterView(getFootview(position, lv));
		lv.setAdapter(adapter);
		
		return lv;
	}
	
	private View getFootview(final int position, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(this);
		// The list is passed as parent with attachToRoot false, so the footer gets ListView layout
		// params without being added twice.
		View view = inflater.inflate(R.layout.a_luck_preg_help_footer, parent, false);
		final Button btnSave = ViewUtils.findView(view, R.id.btn_save);
		btnSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The captured position decides which asset is exported.
				saveBitmap(position);
			}
		});
		
		return view;
	}
		
	// 保存图片
    private void saveBitmap(final int position) {
    	
		// isHandleSave is set on the main thread before the worker starts and cleared by the
		// worker. A second tap while an export is running only shows the toast again.
		if (isHandleSave) {
			showToast("正在导出，请稍候...");
		} else {
			showToast("正在导出，请稍候...");
			isHandleSave = true;
			new Thread(new Runnable() {
				public void run() {
					try {
						String assets = "";
						String imgName = "";
						
						// Positions outside 0 to 3 leave both strings empty, so nothing is saved
						// and no toast is shown, though the flag is still reset.
						switch (position) {
						case 0:{
							assets = "pregrate_help01mens00.jpg";
							imgName = "yjzq";
							break;
							}
						case 1:{
							assets = "pregrate_help02bbt00.jpg";
							imgName = "jctw"; 
							break;
							}
						case 2:{
							assets = "pregrate_help03dipstick00.jpg";
							imgName = "plsz";
							break;
							}
						case 3:{
							assets = "pregrate_help04bscan00.jpg";
							imgName = "bccp";
							break;
							}
						}
						
						
						if (!TextUtils.isEmpty(assets)
								&& !TextUtils.isEmpty(imgName)) {

							// The helper returns the saved file's path. An empty path is taken as
							// a missing-permission failure, and any exception gives the
							// unknown-error toast.
							final String error = saveImgToAlbum(assets,
									getImgName(imgName));

							if (TextUtils.isEmpty(error)) {
								mHandler.sendEmptyMessage(EXPORT_ERR_NO_PERMISSION);
							} else {
								mHandler.sendEmptyMessage(EXPORT_SUCCESS);
							}

						}
					} catch (Exception e) {
						mHandler.sendEmptyMessage(EXPORT_ERR_UNKNOW); 
					}

					// Reached after success or after a caught exception, which lets the next tap
					// start a new export.
					isHandleSave = false;
				}
			}).start();
		}
    }
    
	public String getImgName(String str) {
		// Example: "Crazy-jctw" + today's date string + ".png". Exporting the same tab twice on
		// one day gives the same name.
		return "Crazy-" + str + DateUtils.toDateStr(DateUtils.today())  + ".png";
	}

	//return images filePath
	private String saveImgToAlbum(String assetsImgName, String filename) {
		return ImagePicUtils.copyAssetToPictures(this, assetsImgName, filename);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// The index is the checked button's position among the group's children, so the radio
		// buttons must be the group's children in tab order, starting at 0.
		int index = group.indexOfChild(group.findViewById(checkedId));
		
		ulivTabIndicator.setCurrentItem(index);
		
		pager.setCurrentItem(index);
	}
	
}
