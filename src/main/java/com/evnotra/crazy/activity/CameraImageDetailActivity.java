/*
 * Shows one picture, read from the file path passed in the picPath extra, as a zoomable page in a
 * ViewPager, with a delete button that toggles a confirm bar. onCreate must read the extra first,
 * build the views and dialog next, and start loading last, because the loader thread uses both
 * picPath and pd. The thread decodes the file and builds the page; the handler then adds it to
 * mListView and sends message 0, which rebuilds the adapter. Confirming the delete sets result
 * code 100 and finishes.
 */
package com.evnotra.crazy.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.views.DefineProgressDialog;
import com.polites.android.GestureImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;

/**
 * 查看大图
 */
public class CameraImageDetailActivity extends FragmentActivity implements View.OnClickListener {
	private static String TAG = "ImageDetailActivity";
	private ViewPager mPager;
	private ArrayList<View> mListView = new ArrayList<View>();
	private ImagePagerAdapter pagerAdapter;
	private Button btn_del;
	private LinearLayout ll_is_del;
	private TextView tv_yes, tv_no, tv_page;
	private boolean is_show = false;
	/**
	 * Stays 0 in this class, so the page label always reads 1/1.
	 */
	private int positions = 0;
	private DefineProgressDialog pd;
	private String picPath;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_detail_pager);
		getIntentValues();
		initUI();
		GetImgData();// 为mListVIew添加数据
	}

	private void initUI() {
		pd = new DefineProgressDialog(this);
		mPager = (ViewPager) findViewById(R.id.pager);
		// pagerAdapter is still null here; the message sent next builds the first adapter over the
		// still-empty list.
		mPager.setAdapter(pagerAdapter);
		sendHandleMessage(0);

		btn_del = (Button) findViewById(R.id.btn_del);
		ll_is_del = (LinearLayout) findViewById(R.id.ll_is_del);
		tv_yes = (TextView) findViewById(R.id.tv_yes);
		tv_no = (TextView) findViewById(R.id.tv_no);
		tv_page = (TextView) findViewById(R.id.tv_page);

		btn_del.setOnClickListener(this);
		tv_yes.setOnClickListener(this);
		tv_no.setOnClickListener(this);
		tv_page.setText(new StringBuilder(String.valueOf(positions + 1)).append("/1").toString());
	}

	/**
	 * 为mListVIew添加数据
	 */
	private void GetImgData() {
		pd.show();
		new Thread(new Runnable() {
			@Override
			public void run() {
				// If the file is missing or cannot be decoded, decodeFile returns null and the
				// placeholder drawable is shown instead.
				File imgFile = new File(picPath);
				Bitmap bp = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
				final FrameLayout layout = (FrameLayout) getLayoutInflater().inflate(R.layout.image_detail_fragment, null);
				final GestureImageView iv = (GestureImageView) layout.findViewById(R.id.imageView);
				if (bp != null) {
					iv.setImageBitmap(bp);
				} else {
					iv.setImageResource(R.drawable.bg_pic_post_detail);
				}
				// Adds the page and triggers a rebuild on the handler's thread, the main thread
				// that constructed the activity.
				handler.post(new Runnable() {
					@Override
					public void run() {
						mListView.add(layout);
						sendHandleMessage(0);
					}
				});
			}
		}).start();
	}

	public Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// The dialog stays up for the first message from initUI, while the list is empty. It
			// closes on the message sent after the decoded page is added.
			if (pd != null && pd.isShowing() && !mListView.isEmpty()) {
				pd.dismiss();
			}
			switch (msg.what) {
			case 0:
				// A new adapter is made on each message 0, and setAdapter makes the pager rebuild
				// its pages from the current list.
				pagerAdapter = new ImagePagerAdapter(mListView);
				mPager.setAdapter(pagerAdapter);
				pagerAdapter.notifyDataSetChanged();
				break;
			}
		}
	};

	/**
	 * 向handler发送消息
	 * 
	 * @param what
	 */
	public void sendHandleMessage(int what) {
		Message msg = handler.obtainMessage(what);
		handler.sendMessage(msg);
	}

	/**
	 * 获取传递过来的值
	 */
	private void getIntentValues() {
		picPath = getIntent().getStringExtra("picPath");
		Log.v(TAG, " picPath :" + picPath);
	}

	class ImagePagerAdapter extends PagerAdapter {
		ArrayList<View> viewlist = new ArrayList<View>();

		public ImagePagerAdapter(ArrayList<View> ListVIew) {
			this.viewlist = ListVIew;
		}

		public ArrayList<View> getViewlist() {
			return viewlist;
		}

		public void setViewlist(ArrayList<View> viewlist) {
			this.viewlist = viewlist;
		}

		@Override
		public int getCount() {
			// Fixed at one page, matching the single image this activity loads.
			return 1;
		}

		@Override
		public int getItemPosition(Object object) {
			return super.getItemPosition(object);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(viewlist.get(position));
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The try blocks cover the first pass, when viewlist is still empty: position % 0
			// throws ArithmeticException, it is swallowed, and null is returned.
			try {
				((ViewPager) container).addView(viewlist.get(position % viewlist.size()), 0);
			} catch (Exception e) {
			}
			View view = null;
			try {
				view = viewlist.get(position % viewlist.size());
			} catch (Exception e) {
			}
			return view;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_del:
			// Each tap on the delete button shows or hides the confirm bar, and is_show tracks
			// which state it is in.
			if (is_show == false) {
				ll_is_del.setVisibility(View.VISIBLE);
				is_show = true;
			} else {
				ll_is_del.setVisibility(View.GONE);
				is_show = false;
			}
			break;
		case R.id.tv_yes:
			// Result code 100, with no data, is the only result this activity sets.
			setResult(100);
			finish();
			break;
		case R.id.tv_no:
			ll_is_del.setVisibility(View.GONE);
			is_show = false;
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
