/*
 * Shows a two-button dialog that gets a photo from the camera or the gallery, can crop it, and
 * reports a local file path to one listener. A button click starts either takePhoto, which first
 * asks for the camera permission, or pickPhotoAlbum. Each path launches an activity for a result,
 * and onActivityResult receives it. When needCropPhoto is set, onActivityResult starts a crop and
 * stays silent until the crop result comes back through the same method. Otherwise it dismisses
 * the dialog and passes the path to the listener; the path is null on cancel or failure.
 */
package com.evnotra.crazy.ui.dialog;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnotra.crazy.R;
import com.evnotra.crazy.utils.Constant;
import com.evnotra.lib.utilandview.utils.DensityUtil;
import com.soundcloud.android.crop.Crop;
import com.tbruyelle.rxpermissions2.RxPermissions;

import com.evnotra.crazy.utils.Tools;
import app.util.BitmapUtil;
import com.evnotra.crazy.utils.DebugLog;
import com.evnotra.crazy.utils.BitmapSaveUtil;
import com.evnotra.crazy.utils.ImagePicUtils;
import app.util.ToastUtils;

import java.io.File;

/**
 * 选择照片界面对话框
 * 
 */

public class ImageSelectDialogFragment extends CommonDialogFragment implements 
		CommonDialogFragment.onDialogButtonClickListener, View.OnClickListener {
	
	/**图片存放地址*/
	public String mImageFromCamera = null;

	/** 相册 */
	public static final int PHOTO_ALBUM_DATA = 3022;
	
	/** 拍照 */
	public static final int CAMERA_WITH_DATA = 3023;
	
	/** 图片类型 */
	public static final String IMAGE_UNSPECIFIED = "image/*";
	
	/** 相机拍摄照片或者从相册获取的图片是否会进行裁剪<br>defalut = ture */
	public boolean needCropPhoto = true;
	
	/**
	 * Created in onCreateView, so takePhoto only works once the view exists.
	 */
	public RxPermissions rxPermissions;
	
	/**
	 * Set in onActivityCreated; cropPhoto, takePhoto and the save branches of onActivityResult all
	 * read it.
	 */
	public FragmentActivity mActivity;
	
	/**
	 * When this is null, onActivityResult neither dismisses the dialog nor reports anything.
	 */
	public OnImageSelectListener mSelectListener;
	
	/** 图片选择接口 */
	public interface OnImageSelectListener {
		/**
		 * 图片选择完成后的回调方法
		 * @param path 选择并处理之后的图片存放地址，如果为空则未正常获取到
		 */
		void onImageSelectComplete(String path);
	};
	
	/**
	 * Fills the shared dialog text: left button for the camera, right for the album. The taps that
	 * matter are wired in onCreateView, not through onButtonClick.
	 */
	public ImageSelectDialogFragment() {
		setCartoonPic(0);
		setMessage("请选择照片");
		setLeftButtonText("摄像头拍照");
		setRightButtonText("从相册中选取");
		setOnDialogButtonClickListener(this);
	}
		
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mActivity = getActivity();
	}

	@Override
	public void onButtonClick(CommonDialogFragment dialog, boolean isOkButtonClick) {
		
	}
	
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = super.onCreateView(inflater, container, savedInstanceState);
		TextView tvLeft = (TextView) root.findViewById(R.id.tv_left);
		TextView tvRight = (TextView) root.findViewById(R.id.tv_right);
		tvLeft.setOnClickListener(this);
		tvRight.setOnClickListener(this);
		// Bound to this fragment, so permission results come back while it is attached.
		rxPermissions = new RxPermissions(this);
		return root;
	}
	
	
	/** 判断此dialogFragment是否处理其处理的requestCode */
	public static boolean isRelativeCode(int requestCode) {
		// Besides the two launch codes, 6709 is handled in onActivityResult as the crop result, so
		// a cancelled crop also shows the cancel toast.
		return requestCode == CAMERA_WITH_DATA 
				|| requestCode == PHOTO_ALBUM_DATA
				|| requestCode == 6709;
	}
	
	/** 
	 * 启动图片裁剪，返回是否已启动
	 */
	public boolean cropPhoto(Uri uri) {
		// Returning false makes onActivityResult report right away, with a null path, instead of
		// waiting for a crop.
		if (uri == null) return false;
		// Each crop writes to a new cache file named by the current millis. Its location comes
		// back later as EXTRA_OUTPUT in the 6709 branch.
		File file = new File(mActivity.getCacheDir(), System.currentTimeMillis() + ".jpg");
		Uri outputUri = Uri.fromFile(file);
		com.soundcloud.android.crop.Crop crop = Crop.of(uri, outputUri);
		crop.asSquare();
		crop.withMaxSize(DensityUtil.dip2px(120), DensityUtil.dip2px(120));
		startActivityForResult(crop.getIntent(mActivity), Crop.REQUEST_CROP);
		return true;
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// After the toast, resultCode is not OK and isCropped stays false, so a set listener is
		// still called, with a null path.
		if (isRelativeCode(requestCode) && resultCode == Activity.RESULT_CANCELED) {
			ToastUtils.showShort(R.string.image_cancle);
		}
		
		// 是否已启动裁剪，已启动则等裁剪结果返回后再回调
		boolean isCropped = false;
		// 需要返回的完成操作的图片path
		String resultPath = null;
		
		if (Activity.RESULT_OK == resultCode) {
			// 相册选取图片
			if (requestCode == PHOTO_ALBUM_DATA && data != null) {
				Uri originalUri;
				// If the picker returned no URI, cropPhoto returns false and the listener gets
				// null.
				if (needCropPhoto) {
					originalUri = data.getData(); // 获得图片的uri
					isCropped = cropPhoto(originalUri);
				} else {
					if (data.getData() != null) {
						originalUri = data.getData(); // 获得图片的uri
						// 保存图像并且获取path
						resultPath = BitmapSaveUtil.save(mActivity, originalUri);
					} else {
						// With no URI, the bitmap from the "data" extra is saved under the app
						// directory with a timestamp name, then recycled, since only the saved
						// file is passed on.
						Bitmap bm 	= (Bitmap) data.getExtras().get("data");
						resultPath	= ImagePicUtils.saveBitmapToDir(Tools.getAppDir(mActivity, Constant.APPNAME).getAbsolutePath()
								+File.separator, System.currentTimeMillis()+".jpg", bm);
						if (bm!=null && !bm.isRecycled()) 
							bm.recycle();
					}
				}
			} else if (requestCode == PHOTO_ALBUM_DATA && data == null) {
				ToastUtils.showShort(R.string.image_nodata);
			}
			
			// 照相机获取图片
			if (requestCode == CAMERA_WITH_DATA) {
				try {
					if (needCropPhoto) {
						// mImageFromCamera is the path takePhoto built before launching the
						// camera; if it is null, the File constructor throws, the catch logs it,
						// and the result stays null.
						Uri uri = Uri.fromFile(new File(mImageFromCamera));
						isCropped = cropPhoto(uri);
					} else {
						resultPath = mImageFromCamera;
					}
				} catch (Exception e) {
					System.err.println("take photo is error. ==> " + e.toString());
				}
			}
			
			// 保存裁剪结果
			if (requestCode == 6709) {
				// The crop activity's output URI is read back here; its file path becomes the
				// result.
				Uri uri = data.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
				if (uri != null) {
					resultPath = uri.getPath();
				} else {
					ToastUtils.showShort(R.string.image_nodata);
				}
			}
		}
		
		// Dismissal comes before the callback; while a crop is running, both wait until the crop
		// result re-enters this method.
		if (mSelectListener != null && !isCropped) {
			dismiss();
			mSelectListener.onImageSelectComplete(resultPath);
		}
	}
	
	/**
	 * 设置是否需要对照片进行裁剪
	 * 
	 * @param needCrop
	 */
	public void setNeedCrop(boolean needCrop) {
		this.needCropPhoto = needCrop;
	}
	
	/** 拍照选取照片 */
	@SuppressLint("CheckResult")
	public void takePhoto() {
		// 设置图片保存地址
		rxPermissions.requestEach(Manifest.permission.CAMERA)
				.subscribe(aBoolean -> {
					if (aBoolean.granted) {
						// The timestamped file in the app directory is where the camera app
						// writes; onActivityResult reads this field back for CAMERA_WITH_DATA.
						mImageFromCamera= Tools.getAppDir(mActivity, Constant.APPNAME).getAbsolutePath() +
								File.separator + System.currentTimeMillis() + ".jpg";
						File file		= new File(mImageFromCamera);
						try {
							Intent intent	= new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
							Uri uri;
							// From Android N a content URI from FileProvider is used, below it a
							// file URI. The authority string must match the provider the app
							// declares.
							if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
								uri = FileProvider.getUriForFile(mActivity,
										"com.evnotra.crazy.fileprovider", file);
							} else {
								uri = Uri.fromFile(file);
							}
							intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
							startActivityForResult(intent, CAMERA_WITH_DATA);
						} catch (ActivityNotFoundException e) {
							DebugLog.logDebug("no capture app");
						}
					} else if (aBoolean.shouldShowRequestPermissionRationale) {
						// 拒绝了权限，但是没有点击不再询问
						ToastUtils.showShort("需要允许相机权限才能正常使用！");
					} else {
						// 拒绝了权限，并且勾选不再提醒
						ToastUtils.showShort("需要允许相机权限才能正常使用，您已设置不再提醒，需前往设置手动打开权限！");
					}
				});
	}
	
	/** 调用系统相册选择图片 */
	public void pickPhotoAlbum() {
		try {
			Intent intent= new Intent(Intent.ACTION_PICK);
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
			startActivityForResult(intent, PHOTO_ALBUM_DATA);
		} catch (ActivityNotFoundException e) {
			DebugLog.logDebug("no album app");
		}
	}
	
	@Override
	public void onClick(View v) {
		// The left text view starts the camera, the right one the gallery picker.
		switch (v.getId()) {
		case R.id.tv_left:
			takePhoto();
			break;
		case R.id.tv_right:
			pickPhotoAlbum();
			break;
			
		default:
			break;
		}
	}

	public void setOnImageSelectListener(OnImageSelectListener mSelectListener) {
		this.mSelectListener = mSelectListener;
	}
	
}
