/*
 * Uploads a list of image paths and returns the resulting URLs in the order of the input.
 * uploadImages compresses each local file into the cache directory, then uploads the files one
 * after another on an IO thread. It gathers every reply, passes the replies with the inputs to
 * mergeUploadedUrls, and delivers the list on the main thread. Entries that already start with
 * http skip the upload, and buildImageBbcode wraps such URLs as post markup.
 */
package com.evnotra.crazy.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.entity.ImageUploadParams;
import com.evnotra.crazy.entity.UploadFile;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;

import com.evnotra.crazy.https.TServerImpl;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 图片上传帮助类
 */
public class CommonImageUploadHelper {

	/**
	 * 图片上传帖子内使用
	 * 上传之后的url，拼接到BBS上
	 *
	 * @param imgsUrl url列表
	 * @return like this; [img]http://xxx.png[/img]
	 */
	@NonNull
	public static String buildImageBbcode(@NonNull List<String> imgsUrl) {
		StringBuilder sb = new StringBuilder();
		// Entries not starting with http are dropped, so an empty or all-local list gives an empty
		// string.
		for (String item : imgsUrl) {
			if (item.startsWith("http")) {
				sb.append("\n[img]").append(item).append("[/img]");
			}
		}
		return sb.toString();
	}

	/**
	 * 合并已上传图片url
	 */
	public static ArrayList<String> mergeUploadedUrls(@NonNull List<String> urlsFromApi, @NonNull List<UploadFile> uploadFiles) {

		// Matched entries are removed from uploadFiles, so the caller's list is changed. An input
		// with no match adds nothing at its position.
		ArrayList<String> afterUpload = new ArrayList<>();
		/* 按输入图片的顺序排列 */
		for (String url : urlsFromApi) {
			Iterator<UploadFile> iterator = uploadFiles.iterator();
			while (iterator.hasNext()) {
				UploadFile uploadFile = iterator.next();
				// The first upload whose name ends the url is taken.
				if (url.endsWith(uploadFile.getUploadFileName())) {
					afterUpload.add(uploadFile.getUrl());
					iterator.remove();
					break;
				}
			}
		}
		// Uploads that no input matched are appended at the end, in the order they came back.
		if (!uploadFiles.isEmpty()) {
			/* 按照返回顺序进行返回值添加 */
			for (UploadFile item : uploadFiles) {
				afterUpload.add(item.getUrl());
			}
		}
		return afterUpload;
	}

	/**
	 * 上传图片接口
	 */
	@NonNull
	public static Observable<List<String>> uploadImages(@NonNull List<String> inputImgs, @NonNull ImageUploadParams uploadParams) {
		// concatMap runs one upload at a time and keeps the input order. A failure of any upload
		// fails the whole list.
		return Observable.fromIterable(inputImgs)
				.subscribeOn(Schedulers.io())
				.concatMap(path -> {
					// http开头不做处理
					if (path.startsWith("http")) {
						// No upload happens here; the URL is carried as it is into the merge step.
						return Observable.just(new UploadFile(path));
					}

					// 在缓存目录生成待上传图片
					File thumb = ImagePicUtils.compressImage(path,
							CrazyApplication.getInstance().getCacheDir().getAbsolutePath());
					// 拿不到就上传原图
					if (thumb != null) {
						path = thumb.getAbsolutePath();
					}
					return TServerImpl.uploadImage(CrazyApplication.getInstance(), new File(path), uploadParams);
				})
				.toList()
				.<List<String>>map(uploadFiles -> mergeUploadedUrls(inputImgs, uploadFiles))
				.toObservable()
				.observeOn(AndroidSchedulers.mainThread());
	}

	/**
	 * 上传图片接口
	 * @param listener 上传结果回调
	 */
	public static void uploadImagesWithListener(@NonNull List<String> inputImgs
			, @NonNull ImageUploadParams uploadParams
			, @Nullable OnUploadListener listener) {
		uploadImages(inputImgs, uploadParams).subscribe(new ErrorHandlerObserver<List<String>>() {
			@Override public void onError(@NonNull Throwable e) {
				e.printStackTrace();
				// The listener is told before the default error handling runs.
				if (null != listener) {
					listener.onUploadFailure();
				}
				super.onError(e);
			}

			@Override public void onNext(@NonNull List<String> uploadedUrls) {
				if (null != listener) {
					listener.onUploadSuccess(uploadedUrls);
				}
				super.onNext(uploadedUrls);
			}
		});
	}

	/**
	 * 回调
	 */
	public interface OnUploadListener {
		void onUploadSuccess(@NonNull List<String> uploadedUrls);

		void onUploadFailure();
	}
}
