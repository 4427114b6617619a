/*
 * Drives the app's left side menu. It shows the user's avatar and the mate's avatar, a text that
 * either invites or calls the mate, and entries that open other screens or tell the host `Main`
 * activity to switch views. Tapping your own avatar starts a chain: camera or gallery, then a
 * square crop, then the cropped bitmap is saved, stored in `SPUtil`, uploaded and shown.
 * `setCoupleHead` and `getMateImg` fill the avatars from a stored file or a download.
 * `getNewMessage` polls on a worker thread and hands the result to a UI-thread handler, which
 * updates the red dot and the stored flag that `onResume` reads back.
 */
package com.evnotra.crazy.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.activity.AppRecommend;
import com.evnotra.crazy.ui.other.activity.BindMateActivity;
import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.activity.InviteFriendsActivity;
import com.evnotra.crazy.activity.Main;
import com.evnotra.crazy.activity.PrivateChatActivity;
import com.evnotra.crazy.ui.other.activity.SettingActivity;
import com.evnotra.crazy.https.HttpClientUtils;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.evnotra.crazy.utils.FileUtils;
import com.evnotra.crazy.utils.ImagePicUtils;
import app.util.JsonUtils;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.cache.AsyncBitmapLoader;
import com.makeramen.roundedimageview.RoundedImageView;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class MenuLeftFragment extends Fragment implements View.OnClickListener {
	public final String TAG = getClass().getSimpleName();

	/*
	 * 左边栏
	 */
	private RoundedImageView iv_head_left, iv_head_right;
	private TextView tv_main, tv_class, tv_check, tv_group, tv_recommended,
			tv_share, tv_setting, tvMenuInvite, tv_call, tv_app;
	private ImageView iv_point;
	private LinearLayout ll_call;

	/**
	 * Holds the mate id, sex, avatar paths and the new-message flag for every method here. It is
	 * created in `onCreateView`, so nothing that reads it may run before the view exists.
	 */
	private SPUtil spfUtil;

	// 文件存储
	private static final String TEMP_PATH = Constant.APP_PATH
			+ "temp_head_img.jpg";

	/**
	 * `onActivityResult` dispatches on these request codes, so each value must stay distinct. Code
	 * 3 is only ever started from `startPhotoZoom`.
	 */
	public static final int REQUESTCODE_TAKE_PHOTO = 1;// 用来标识请求照相功能的activity
	public static final int REQUESTCODE_PICK_PHOTO = 2;// 用来标识请求gallery的activity
	public static final int REQUESTCODE_CROP_PHOTO = 3;// 用来标识请求裁剪的activity
	/**
	 * Returning from the private chat re-runs `getNewMessage` so the red dot reflects messages
	 * read there.
	 */
	public static final int REQUESTCODE_MSG = 8;// 用来标识聊天界面返回
	public static final int REQUEST_SETTING = 9;// 用来标识设置界面返回
	private static final String IMAGE_UNSPECIFIED = "image/*";
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Must come before `initUI`, because `setMenuInviteText` reads it during view setup.
		spfUtil = new SPUtil(getActivity());
		View view = inflater.inflate(R.layout.menu_left, container, false);
		initUI(view, inflater.getContext());
		// Runs after `initUI` because it writes into the views found there.
		setCoupleHead();
		return view;
	}

	private void initUI(View childView, Context mContext) {
		iv_head_left = (RoundedImageView) childView
				.findViewById(R.id.iv_head_left);
		iv_head_right = (RoundedImageView) childView
				.findViewById(R.id.iv_head_right);

		tv_main = (TextView) childView.findViewById(R.id.tv_main);
		tv_class = (TextView) childView.findViewById(R.id.tv_class);
		tv_check = (TextView) childView.findViewById(R.id.tv_check);
		tv_group = (TextView) childView.findViewById(R.id.tv_group);
		tv_recommended = (TextView) childView.findViewById(R.id.tv_recommended);
		tv_share = (TextView) childView.findViewById(R.id.tv_share);
		tv_setting = (TextView) childView.findViewById(R.id.tv_setting);
		tvMenuInvite = (TextView) childView.findViewById(R.id.tvMenuInvite);

		iv_point = (ImageView) childView.findViewById(R.id.iv_point);
		tv_call = (TextView) childView.findViewById(R.id.tv_call);
		ll_call = (LinearLayout) childView.findViewById(R.id.ll_call);
		tv_app = (TextView) childView.findViewById(R.id.tv_app);
		
		setMenuInviteText(spfUtil);
		initClick();
	}
	
	/**
	 * 通过配偶匹配情况显示文案
	 * @param spfUtil
	 */
	public void setMenuInviteText(SPUtil spfUtil){
		String txtBefore;
		// The prefix depends on whether a mate is bound: an empty mate id gives "邀请", any other
		// value gives "呼叫". For example, a woman with no mate gets "邀请老公".
		if(TextUtils.isEmpty(spfUtil.getMateID())){
			txtBefore = "邀请";
		} else {
			txtBefore = "呼叫";
		}
		//邀请老公/老婆
		String s = spfUtil.getSex() == SPUtil.SEX_WOMAN ? "老公" : "老婆";
		tvMenuInvite.setText(txtBefore + s);
	}

	private void initClick() {
		tv_main.setOnClickListener(this);
		tv_class.setOnClickListener(this);
		tv_check.setOnClickListener(this);
		tv_group.setOnClickListener(this);
		tv_recommended.setOnClickListener(this);
		tv_share.setOnClickListener(this);
		tv_setting.setOnClickListener(this);

		iv_head_right.setOnClickListener(this);
		iv_head_left.setOnClickListener(this);
		tv_call.setOnClickListener(this);
		tv_app.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// Clicks are ignored while `Main` reports the left menu hidden. Both this cast and the
		// later ones require the host activity to be `Main`.
		if (((Main) getActivity()).hasLeftFragmentShow() == false) {
			return;
		}

		// One `Intent` is shared by every case, and each case sets its own target class. Ids with
		// no matching case do nothing.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.iv_head_left:
			setHeadImg();
			break;
		case R.id.iv_head_right:
			// Opens the chat when a mate is bound and otherwise opens the binding screen. The
			// `tv_call` entry below does only the first part.
			if (!TextUtils.isEmpty(spfUtil.getMateID())) {
				MobclickAgent.onEvent(getActivity(), "呼叫老公/老婆");
				intent.setClass(getActivity(), PrivateChatActivity.class);
				// Started for a result so that coming back reaches the `REQUESTCODE_MSG` branch.
				startActivityForResult(intent, REQUESTCODE_MSG);
			} else {
				intent.setClass(getActivity(), BindMateActivity.class);
				startActivity(intent);
			}

			break;
		case R.id.tv_main:
			((Main) getActivity()).switchLeftView();
			break;

		case R.id.tv_group:
			intent.setClass(getActivity(), CommunityPostListActivity.class).putExtra("fid", 24); // the app's own forum
			startActivity(intent);
			break;

		case R.id.tv_share:
			intent.setClass(getActivity(), InviteFriendsActivity.class);
			startActivity(intent);
			break;

		case R.id.tv_call:
			if (!TextUtils.isEmpty(spfUtil.getMateID())) {
				MobclickAgent.onEvent(getActivity(), "呼叫老公/老婆");
				intent.setClass(getActivity(), PrivateChatActivity.class);
				startActivityForResult(intent, REQUESTCODE_MSG);
			}
			break;
			
		case R.id.tv_app:
			intent.setClass(getActivity(), AppRecommend.class);
			startActivity(intent);
			break;

		case R.id.tv_setting:
			MobclickAgent.onEvent(getActivity(), "设置");
			intent.setClass(getActivity(), SettingActivity.class);
			// On return, the `REQUEST_SETTING` branch re-runs `setCoupleHead` to reload the
			// avatars.
			startActivityForResult(intent, REQUEST_SETTING);
			break;

		}
	}

	// setting start
	public void setHeadImg() {
		String[] s = new String[] { "摄像头拍摄", "从相册中选取" };
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setTitle("设置头像");
		builder.setItems(s,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int postion) {
						// Item 0 is the camera; any other index, which here can only be 1, opens
						// the gallery.
						switch (postion) {
						// 打开相机
						case 0:
							// The camera writes the full image to `TEMP_PATH` instead of returning
							// it in the result.
							Intent intent = getCamerIntent();
							startActivityForResult(intent,
									REQUESTCODE_TAKE_PHOTO);
							break;
						// 打开相册
						default:
							Intent intents = new Intent(
									Intent.ACTION_GET_CONTENT);
							intents.setType(IMAGE_UNSPECIFIED);
							startActivityForResult(intents,
									REQUESTCODE_PICK_PHOTO);
							break;

						}
					}
				}).show();
	}

	public Intent getCamerIntent() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri photoUri;

		File out = new File(TEMP_PATH);
		// Creates the folder so the camera app has somewhere to write the output file.
		if (!out.getParentFile().exists()) {
			out.getParentFile().mkdirs();
		}
		// The uri built from `TEMP_PATH` becomes the camera's output target via `EXTRA_OUTPUT`.
		photoUri = FileUtils.getFileUri(getActivity(), out.getPath(), FileUtils.AUTHORITY);

		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 设置输出的路径TEMP_PATH
		
		return intent;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "onActivityResult" + requestCode + "，resultCode" + resultCode);
		// The whole dispatch is wrapped in one try, so any exception in a branch is only logged
		// and that result is dropped.
		try {
			if (requestCode == REQUESTCODE_TAKE_PHOTO) {
				if (resultCode == Activity.RESULT_OK) {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inSampleSize = 2;
					// 解码用的临时缓冲区
					options.inTempStorage = new byte[5 * 1024 * 1024];
					System.gc();
					// The camera result carries no image, so the uri is rebuilt from the same
					// `TEMP_PATH` file the camera wrote.
					File picture = new File(TEMP_PATH);
					startPhotoZoom(FileUtils.getFileUri(getActivity(), picture.getPath(), FileUtils.AUTHORITY));
				}

			} else if (requestCode == REQUESTCODE_PICK_PHOTO) {
				if (resultCode == Activity.RESULT_OK) {
					Log.d(TAG, " 相册：" + "onActivityResult:" + requestCode
							+ "uri:" + data.getExtras());
					// The gallery returns its own content uri, which goes straight to the crop
					// step.
					startPhotoZoom(data.getData());
				}
			} else if (requestCode == REQUESTCODE_CROP_PHOTO) {
				// The crop step returns the bitmap under "data", because `startPhotoZoom` sets
				// return-data.
				Bundle extras = data.getExtras();
				if (extras != null) {
					Bitmap photo = extras.getParcelable("data");
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					photo.compress(Bitmap.CompressFormat.PNG, 75, stream);
					// The path returned by `saveHeadImg` is stored first, so later `setCoupleHead`
					// calls read the file instead of downloading.
					String path = FileUtils.saveHeadImg(Constant.HEAD_PATH,
							photo);

					spfUtil.setHeadImgPath(path);
					MobclickAgent.onEvent(getActivity(), "已完成设置头像用户");
					ImagePicUtils.uploadAvatar(getActivity(), path, true);
					iv_head_left.setImageBitmap(photo);

					// The temporary camera file is deleted only after the cropped avatar has been
					// saved.
					FileUtils.delFile(TEMP_PATH);
					System.gc();
				}
			} else if (requestCode == REQUESTCODE_MSG) {
				getNewMessage();
			} else if (requestCode == REQUEST_SETTING) {
				// 从设置返回后刷新头像
				setCoupleHead();
			}
		} catch (Exception e) {
			Log.e(TAG, "onActivityResult Exception:" + e.getMessage());
		}
	}

	/**
	 * Asks the system crop activity for a 1:1 square whose side is 120 dp converted to pixels.
	 */
	public void startPhotoZoom(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// Lets the crop app read the content uri it was given.
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", DensityUtil.dip2px(getActivity(), 120));
		intent.putExtra("outputY", DensityUtil.dip2px(getActivity(), 120));

		/**
		 * return-data设置为true,直接返回bitmap，可能会很占内存,
		 * 因为data是把图片比特封装成了Bitmap
		 */
		intent.putExtra("return-data", true);
		// The result comes back to `onActivityResult` under `REQUESTCODE_CROP_PHOTO`.
		startActivityForResult(intent, REQUESTCODE_CROP_PHOTO);
	}

	// setting end

	/**
	 * 设置配偶情侣的头像及显示文案
	 */
	public void setCoupleHead() {
		String cuid = spfUtil.getCuid();
		String mateid = spfUtil.getMateID();
		// Sets default pictures by sex; when sex is neither value, the text and pictures are left
		// as they were. The right avatar gets a default only when a mate id exists.
		if (spfUtil.getSex() == SPUtil.SEX_WOMAN) {
			tv_call.setText("呼叫老公");
			iv_head_left.setImageResource(R.drawable.head_default_women);
			if (!TextUtils.isEmpty(mateid)) {
				iv_head_right.setImageResource(R.drawable.head_default_man);
			}
		} else if (spfUtil.getSex() == SPUtil.SEX_MAN) {
			tv_call.setText("呼叫老婆");
			iv_head_left.setImageResource(R.drawable.head_default_man);
			if (!TextUtils.isEmpty(mateid)) {
				iv_head_right.setImageResource(R.drawable.head_default_women);
			}
		}

		AsyncBitmapLoader asyncBitmap = new AsyncBitmapLoader();
		if (!TextUtils.isEmpty(cuid)) {
			// 没有本地头像时从服务器下载
			if (TextUtils.isEmpty(spfUtil.getHeadImgPath())) {
				String headMyUrl = "http://image.sample-host.example/app_avatar/"
						+ ImagePicUtils.getCrazyAuthorForcename(cuid);
				asyncBitmap.loadBitmapDriect(headMyUrl,
						new AsyncBitmapLoader.ImgCallback() {
							@Override
							public void imageLoaded(Bitmap bitmap,
									String imageUrl) {
								if (bitmap != null) {
									iv_head_left.setImageBitmap(bitmap);
									String path = FileUtils.saveHeadImg(
											Constant.HEAD_PATH, bitmap);
									spfUtil.setHeadImgPath(path);
									// The callback can arrive after the fragment has been
									// detached, so the activity is checked before use.
									if (getActivity() != null) {
										((Main) getActivity()).reflashTodoList();// 保存后刷新下列表
									}
								}
							}
						});

			} else {
				File imgFile = new File(spfUtil.getHeadImgPath());
				// If the stored path points to a file that is gone, the default picture set above
				// stays.
				if (imgFile.exists()) {
					iv_head_left.setImageURI(Uri.fromFile(imgFile));
				}

			}
		}
		getMateImg();
	}

	public void getMateImg() {

		// The mate's avatar is downloaded on every call, with no local-file check. It is saved
		// under `HEAD_OTHER_PATH`.
		String mateid = spfUtil.getMateID();
		if (!TextUtils.isEmpty(mateid)) {
			tvMenuInvite.setVisibility(View.GONE);
			ll_call.setVisibility(View.VISIBLE);
			String headUrl = "http://image.sample-host.example/app_avatar/"
					+ ImagePicUtils.getCrazyAuthorForcename(mateid);
			AsyncBitmapLoader asyncBitmap = new AsyncBitmapLoader();
			asyncBitmap.loadBitmapDriect(headUrl,
					new AsyncBitmapLoader.ImgCallback() {
						@Override
						public void imageLoaded(Bitmap bitmap, String imageUrl) {
							if (bitmap != null) {
								iv_head_right.setImageBitmap(bitmap);
								String path = FileUtils.saveHeadImg(
										Constant.HEAD_OTHER_PATH, bitmap);
								spfUtil.setHeadOtherImgPath(path);
							}
						}
					});

		} else {
			// With no mate, the invite text and placeholder are shown and the call row is hidden.
			// The mate branch does the reverse.
			setMenuInviteText(spfUtil);
			iv_head_right.setImageResource(R.drawable.menu_head_right);
			tvMenuInvite.setVisibility(View.VISIBLE);
			ll_call.setVisibility(View.GONE);
		}
	}

	public void getNewMessage() {
		// 处理是否有新消息并显示
		final Handler msgHandler = new Handler() {
			public void handleMessage(Message msg) {
				// What 7 means new messages exist; the worker sends 8 otherwise.
				boolean hasNewMsg = msg.what == 7;
				iv_point.setVisibility(hasNewMsg ? View.VISIBLE : View.GONE);

				if (getActivity() != null) {
					((Main) getActivity()).onPushMsgUpdated(hasNewMsg);
				}
				// The flag is stored so `onResume` can restore the dot later.
				spfUtil.setHasNewMsg(hasNewMsg);
				super.handleMessage(msg);
			}
		};

		// The network request runs off the main thread; only its outcome is posted to
		// `msgHandler`.
		Thread hasNewMessageThread = new Thread(new Runnable() {
			@Override
			public void run() {
				String url = "http://api.sample-host.example/api/pm/new.json?";
				String resultJson = HttpClientUtils
						.getInstance(getActivity()).doGet(url);
				if (resultJson != null) {
					JSONObject object = null;
					try {
						object = new JSONObject(resultJson).getJSONObject(
								"data");
					} catch (JSONException e) {
						e.printStackTrace();
					}
					// `error_code` starts at 1, so a response without "data" sends no message and
					// leaves the dot unchanged.
					int error_code = 1;
					if (object != null) {
						error_code = JsonUtils.getJsonInt(object, "error_code");
					}
					if (error_code == 0) {
						int pm_isnew = JsonUtils.getJsonInt(object, "pm_isnew");
						int notice_isnew = JsonUtils.getJsonInt(object,
								"notice_isnew");
						// For example, `pm_isnew` 0 and `notice_isnew` 2 send 7, which shows the
						// dot. Both values at 0 send 8, which hides it.
						if (pm_isnew > 0 || notice_isnew > 0) {
							msgHandler.sendEmptyMessage(7);
						} else {
							msgHandler.sendEmptyMessage(8);
						}
					}
				}
			}

		});
		hasNewMessageThread.start();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Restores the dot from the flag last stored by the message handler.
		iv_point.setVisibility(spfUtil.hasNewMsg()? View.VISIBLE : View.GONE);
	}
}
