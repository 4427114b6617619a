/*
 * Full-screen pager for a list of image URLs, with a page counter, saving of the current image to
 * the public pictures folder, and sharing of the surrounding post. The static starters pack the
 * post id, event flag, URLs, start index and post detail (as JSON) into the intent. onCreate
 * unpacks them with readIntentExtras before initUI builds the pager, so those two calls must stay
 * in that order. Saving asks for storage permission, downloads through Glide on an io thread and
 * reports the result with a toast on the main thread. Sharing passes tid, postDetail and isEvent
 * to shareToPlatform; without postDetail the share buttons are hidden.
 */
package com.evnotra.crazy.ui.communitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.R;
import com.evnotra.crazy.databinding.ABbsImageBrowerBinding;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.ui.base.BaseViewBindingActivity;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailUtilKt;
import com.evnotra.crazy.ui.dialog.BBSActionDialogFactory;
import com.evnotra.crazy.ui.dialog.BBSBottomActionDialogFragment;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.PermissionFlowHelper;
import com.evnotra.crazy.utils.Tools;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.polites.android.GestureImageView;

import app.util.FileUtils;
import app.util.StatusBarUtil;
import app.util.ToastUtils;

import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BBSImageBrowerActivity extends BaseViewBindingActivity<ABbsImageBrowerBinding> {

  public static final String EXTRA_IMAGES = "images";
  public static final String EXTRA_TID = "tid";
  public static final String EXTRA_POST_DETAIL = "postdetail";
  public static final String EXTRA_INIT_INDEX = "init_index";
  public static final String EXTRA_IS_EVENT = "isEvent";

  public int tid;
  /**
   * Null when no detail was passed; initUI then hides the share buttons, and onImageLongClick only
   * returns true.
   */
  @Nullable
  public PostDetail.DataEntity postDetail;
  /**
   * Filled once in readIntentExtras. The pager adapter keeps its own copy, so later changes here
   * do not reach the pages.
   */
  public final ArrayList<String> imageUrls = new ArrayList<>();
  /**
   * Start page from the intent, reset to 0 when it is greater than the list size.
   */
  public int currentIndex; // 当前索引
  public boolean isEvent;

  private void closeOnBack(View v) {
    finish();
  }

  /**
   * 打开图片浏览器
   *
   * @param context      上下文
   * @param tid          所在帖子的tid，用于分享
   * @param images       图片网址列表
   * @param initIndex    初始page的索引
   * @param postDetail   帖子详情数据，为空时不显示分享按钮
   */
  public static void start(Context context, int tid, List<String> images, int initIndex, @Nullable PostDetail.DataEntity postDetail) {
    startFull(context, tid, images, initIndex, postDetail, false);
  }

  /**
   * 打开图片浏览器
   *
   * @param context      上下文
   * @param tid          所在帖子的tid，用于分享
   * @param images       图片网址列表
   * @param initIndex    初始page的索引
   * @param postDetail   帖子详情数据，为空时不显示分享按钮
   * @param isEvent      是否为活动，用于分享
   */
  public static void startFull(Context context, int tid, List<String> images, int initIndex, @Nullable PostDetail.DataEntity postDetail, boolean isEvent) {
    Intent intent = new Intent(context, BBSImageBrowerActivity.class);
    intent.putExtra(EXTRA_TID, tid);
    intent.putExtra(EXTRA_IS_EVENT, isEvent);
    // Copied into an ArrayList because putStringArrayListExtra accepts only that type.
    intent.putStringArrayListExtra(EXTRA_IMAGES, new ArrayList<>(images));
    intent.putExtra(EXTRA_INIT_INDEX, initIndex);
    // Without a detail an empty string is stored, and Gson reads that back as null in
    // readIntentExtras.
    intent.putExtra(EXTRA_POST_DETAIL, postDetail == null ? "" : new Gson().toJson(postDetail));
    if (!(context instanceof Activity)) {
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  /**
   * 启动仅包含此单个图片的图片查看器
   * （不含分享按钮）
   *
   * @param context  启动上下文
   * @param imageUrl 图片URL
   */
  public static void startSingle(Context context, @NonNull String imageUrl) {
    // Passes tid 0 and a null detail, so the viewer opens on its only page without share buttons.
    start(context, 0, Collections.singletonList(imageUrl), 0, null);
  }

  /**
   * 以指定的图片为主显示全部图片
   * （不含分享按钮）
   *
   * @param context         启动上下文
   * @param displayUrlList  待显示的图片URL列表
   * @param mainShowImgUrl  主显示的图片URL
   */
  public static void startAt(Context context, @NonNull List<String> displayUrlList, @NonNull String mainShowImgUrl) {
    // Opens on the first position whose URL equals mainShowImgUrl.
    start(context, 0, displayUrlList, displayUrlList.indexOf(mainShowImgUrl), null);
  }

  @Override
  @SuppressLint("SetTextI18n")
  public void initUI() {
    ImageBrowerAdapter adapter = new ImageBrowerAdapter(imageUrls);
    adapter.setOnImageClickListener(this::closeOnBack);
    adapter.setOnImageLongClickListener(this::onImageLongClick);

    // 初始化图片
    binding.vpContent.setAdapter(adapter);

    binding.tvCounter.setText("1/" + imageUrls.size());
    // Registered before setCurrentItem below, so jumping to a start page other than 0 fires
    // onPageSelected and corrects the initial 1/N text.
    binding.vpContent.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
      @Override
      public void onPageSelected(int position) {
        super.onPageSelected(position);
        // position + 1 is added as ints before the string join; e.g. position 2 of 5 images shows
        // 3/5.
        binding.tvCounter.setText(position + 1 + "/" + imageUrls.size());
      }
    });

    // 初始索引
    binding.vpContent.setCurrentItem(currentIndex);

    // 隐藏分享(针对 startSingle&startAt)
    if (postDetail == null) {
      binding.ibMore.setVisibility(View.GONE);
      binding.ibWechat.setVisibility(View.GONE);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    StatusBarUtil.setStatusBarColors(this, Color.BLACK, Color.BLACK, false);

    // Must run before initUI, which reads imageUrls, currentIndex and postDetail.
    readIntentExtras();
    initUI();

    binding.ibBack.setOnClickListener(this::onBackButtonClick);
    binding.ibWechat.setOnClickListener(this::onWechatShareClick);
    binding.ibDownload.setOnClickListener(this::onDownloadClick);
    binding.ibMore.setOnClickListener(this::onMoreClick);
  }

  public final void onBackButtonClick(View view) {
    finish();
  }

  @SuppressLint("CheckResult")
  public void onDownloadClick(View v) {
    Tools.preventDoubleClick(v);

    AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "图片-保存");

    // The save is passed as the callback of the storage permission request instead of being called
    // directly.
    PermissionFlowHelper.requestPermission((FragmentActivity) v.getContext(),
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        PermissionFlowHelper.PermissionOptions.defaultOptions(),
        () -> saveImageInBackground(v)
    );
  }

  // 在后台保存当前图片，完成后在主线程提示结果
  public final Unit saveImageInBackground(View v) {
    // The download and copy block, so they run on an io thread. Success, or any exception thrown,
    // is reported on the main thread by the two static handlers.
    Completable.fromAction(() -> saveCurrentImage(v))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(BBSImageBrowerActivity::onSaveSuccess, BBSImageBrowerActivity::onSaveError);
    return null;
  }

  public void onMoreClick(View view) {
    AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "图片-分享");
    BBSActionDialogFactory.createShareWithQrDialog(getSupportFragmentManager(),
        false,
        (fragment, ignoreView, item) -> onShareItemSelected(fragment, ignoreView, item));
  }

  public void onWechatShareClick(View view) {
    AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "图片快捷分享到微信好友");
    PostDetailUtilKt.shareToPlatform(this, tid, Wechat.NAME, postDetail, isEvent);
  }

  public void readIntentExtras() {
    tid = getIntent().getIntExtra(EXTRA_TID, 0);
    isEvent = getIntent().getBooleanExtra(EXTRA_IS_EVENT, false);

    ArrayList<String> tmpImageUrlList = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
    if (tmpImageUrlList != null) {
      imageUrls.addAll(tmpImageUrlList);
    }

    String json = getIntent().getStringExtra(EXTRA_POST_DETAIL);
    // An empty or missing string parses to null, which is how the starters without a detail switch
    // sharing off.
    postDetail = new Gson().fromJson(json, PostDetail.DataEntity.class);

    currentIndex = getIntent().getIntExtra(EXTRA_INIT_INDEX, 0);
    // Example: with 3 URLs, an index of 5 becomes 0.
    if (currentIndex > imageUrls.size()) {
      currentIndex = 0;
    }
  }

  /**
   * Returns true so the long press counts as handled even when no dialog opens.
   */
  public final boolean onImageLongClick(View v) {
    if (postDetail != null) {
      onMoreClick(v);
    }
    return true;
  }

  public final void onShareItemSelected(DialogFragment dialog, View itemView, BBSBottomActionDialogFragment.ActionItem item) {
    // Picks the platform by the item's display text. Text that matches no case shares nothing, but
    // the dialog is still dismissed.
    switch (item.txt) {
      case "微信好友":
        PostDetailUtilKt.shareToPlatform(this, tid, Wechat.NAME, postDetail, isEvent);
        break;
      case "朋友圈":
        PostDetailUtilKt.shareToPlatform(this, tid, WechatMoments.NAME, postDetail, isEvent);
        break;
      case "新浪微博":
        PostDetailUtilKt.shareToPlatform(this, tid, SinaWeibo.NAME, postDetail, isEvent);
        break;
      case "QQ好友":
        PostDetailUtilKt.shareToPlatform(this, tid, QQ.NAME, postDetail, isEvent);
        break;
      case "QQ空间":
        PostDetailUtilKt.shareToPlatform(this, tid, QZone.NAME, postDetail, isEvent);
        break;
    }
    dialog.dismiss();
  }

  @Override
  public void onClick(View v) {
    // do nothing
  }

  // 保存图片到相册
  public final void saveCurrentImage(View v) throws Exception {
    // Saves the page that is current when this runs on the io thread, not the page shown when save
    // was tapped.
    int currentItem = binding.vpContent.getCurrentItem();
    String imgUrl = Tools.getItemAt(imageUrls, currentItem);
    // Null or empty URLs are skipped, and the Completable still completes, so the success toast
    // appears.
    if (!TextUtils.isEmpty(imgUrl)) {
      // submit().get() blocks until Glide has the file on disk and throws on failure, which ends
      // the Completable in onSaveError.
      File file = Glide.with(v.getContext()).downloadOnly().load(imgUrl).submit().get();
      File albumFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
      // A millisecond timestamp gives each saved copy a new name.
      String filename = "Crazy_BBS_" + System.currentTimeMillis() + ".jpg";
      FileUtils.copyFile(file.getAbsolutePath(), albumFile.getAbsolutePath() + File.separator + filename);
      // Passes the same target path the copy just wrote.
      FileUtils.scanFilePath(getContext(), albumFile.getAbsolutePath() + File.separator + filename);
    }
  }

  public static void onSaveSuccess() throws Exception {
    ToastUtils.postShortToast("成功保存到相册!");
  }

  public static void onSaveError(Throwable throwable) throws Exception {
    ToastUtils.postShortToast("保存失败!请退出图片浏览稍后在试!");
  }

  public static class ImageBrowerAdapter extends PagerAdapter {

    public View.OnClickListener clickListener;
    public View.OnLongClickListener longClickListener;
    /**
     * Own copy of the URLs; getCount and instantiateItem read only this list.
     */
    public final ArrayList<String> imageUrls = new ArrayList<>();

    public ImageBrowerAdapter(List<String> imageUrls) {
      if (imageUrls != null) {
        this.imageUrls.addAll(imageUrls);
      }
    }

    public void setOnImageClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
    }

    public void setOnImageLongClickListener(View.OnLongClickListener longClickListener) {
      this.longClickListener = longClickListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
    }

    @Override
    public int getCount() {
      return imageUrls.size();
    }

    @SuppressLint("Range")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      // Builds one page per call: a zoomable image view carrying the shared click and long-click
      // listeners, plus a progress bar.
      String imageUrl = imageUrls.get(position);

      //初始化View
      LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
      View convertView = layoutInflater.inflate(R.layout.l_bbs_img_brower, container, false);
      GestureImageView giImg = convertView.findViewById(R.id.gi_img);
      giImg.setOnLongClickListener(longClickListener);
      giImg.setOnClickListener(clickListener);
      // 加载资源
      ProgressBar pb1 = convertView.findViewById(R.id.pb_1);
      // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, so the image is decoded at its original
      // size instead of the view's size.
      Glide.with(giImg).load(imageUrl).apply(RequestOptions.overrideOf(Integer.MIN_VALUE)).listener(new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
          // 返回false: 继续执行错误占位图
          return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
          // Only success hides the progress bar; after a failed load it stays visible.
          pb1.setVisibility(View.GONE);
          // 返回false: 交由目标显示图片
          return false;
        }
      }).into(giImg);
      // The page must be added to the container here. The view itself is returned as the key that
      // isViewFromObject compares by identity and destroyItem removes.
      container.addView(convertView, new ViewPager.LayoutParams());
      return convertView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      return object == view;
    }
  }
}
