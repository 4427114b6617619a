/*
 * Shows a list of image URLs or local paths in a full-screen pager. The launching intent carries
 * the list under "extra_data", the start index under "extra_data_2" and the delete flag under
 * "extra_boolean", and may also carry a post and a thread id. onCreate reads these extras, then
 * initUI builds a pager whose pages load each image and keeps the "n / total" title in step with
 * the current page. Leaving through the back key, the back button, or a delete returns result code
 * 100 with the current list. When a post was supplied, a long press on a loaded image opens a
 * dialog to save the bitmap or share the post.
 */
package com.evnotra.crazy.ui.communitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.sharesdk.onekeyshare.ShareCrazy;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.PoPost;
import com.evnotra.crazy.entity.PoPostData;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.umeng.analytics.MobclickAgent;

import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.https.ImageLoadCallback;
import app.util.BitmapUtil;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.DebugLog;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageBrowerActivity extends BaseFragmentActivity
{
    /**
     * The same list is returned in the result, minus any image deleted here.
     */
    public List<String> mPicList = null;
    public boolean isDel = false;
    public boolean showOptionDialog = false;//是否显示保存和分享的Dialog

    /**
     * Zero-based index of the page on screen; it is updated on every page change and is the index
     * removed by delete.
     */
    public int mPosition;
    //从图片详情带过来的分享数据
    public PoPost mPoPost;
    /**
     * Used to build the thread link when sharing.
     */
    public int mTid;

    private void finishActivity()
    {
        Intent i = new Intent();
        // The cast holds when the list came from getStringArrayListExtra, which returns an
        // ArrayList.
        i.putStringArrayListExtra("extra_data", (ArrayList<String>)mPicList);
        setResult(100, i);
        finish();
    }

    /**
     * 跳至某一张图片
     */
    public static void launch(Context context, @NonNull String imageUrl)
    {
        // A one-item list, so the current index resolves to 0.
        List<String> imageUrls = Collections.singletonList(imageUrl);
        launch(context, imageUrls, imageUrl);
    }

    public static void launch(Context context, @NonNull List<String> imageUrls, String currentUrl)
    {
        Intent intent = new Intent(context, ImageBrowerActivity.class);
        intent.putStringArrayListExtra("extra_data", new ArrayList<>(imageUrls));
        int currentIndex = imageUrls.indexOf(currentUrl);
        // A current URL missing from the list selects index 0.
        intent.putExtra("extra_data_2", currentIndex == -1 ? 0 : currentIndex);
        intent.putExtra("extra_boolean", false);

        // Starting an activity from a context that is not an Activity requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_imagebrower);
        if (getIntent() != null)
        {
            mPicList = getIntent().getStringArrayListExtra("extra_data");
            mPosition = getIntent().getIntExtra("extra_data_2", 0);
            isDel = getIntent().getBooleanExtra("extra_boolean", false);
            mPoPost = (PoPost) getIntent().getSerializableExtra("extra_data_3");
            mTid = getIntent().getIntExtra("extra_data_4", 0);
            // The save and share dialog is offered only when a post was passed in.
            showOptionDialog = mPoPost != null;
        }

        initUI();
    }

    @Override
    public void initUI()
    {
        setTopBar();

        ViewPager viewPager = (ViewPager) ViewUtils.findView(this,R.id.viewpager);
        CommonPagerAdapter adapter = new CommonPagerAdapter(getLayoutInflater(),
                new ImagePageCreator());
        viewPager.setAdapter(adapter);
        if (mPicList != null && mPicList.size() > 0)
        {
            // The title is one-based; for example, mPosition 2 in a list of 5 shows "3 / 5".
            setTopBarTitle((mPosition+1) + " / " + mPicList.size());
            adapter.updateData(mPicList);
            adapter.notifyDataSetChanged();
        }

        Button btn_title_right = (Button) findViewById(R.id.btn_title_right);
        // The delete action is visible only when the caller allowed deletion.
        btn_title_right.setVisibility(isDel ? View.VISIBLE : View.GONE);
        btn_title_right.setBackgroundResource(R.drawable.btn_delete_bg);
        btn_title_right.setText("");
        // Called after the data is loaded, so the saved index falls within the pages.
        viewPager.setCurrentItem(mPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrollStateChanged(int arg0)
            {}

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2)
            {}

            @Override
            public void onPageSelected(int position)
            {
                mPosition = position;
                setTopBarTitle((mPosition + 1) + " / " + mPicList.size());
            }
        });
    }

    @Override
    public void onBackPressed()
    {
        finishActivity();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.btn_title_right:
                // Removes the image now on screen and finishes at once. For example, deleting
                // index 1 of 3 images returns a list of 2.
                if (mPicList.size() >= 1) {
                    mPicList.remove(mPosition);
                    finishActivity();
                }
                break;
            default:
                break;
        }
    }

    public class ImagePageCreator implements IViewCreator<String>
    {
        private ImagePageCreator()
        {}

        @Override
        public View onCreateView(LayoutInflater inflater, int position, String object)
        {
            return inflater.inflate(R.layout.image_detail_fragment, null);
        }

        @Override
        public void onUpdateView(View view, int position, String imageUrl)
        {
            ImageView imgviewer = (ImageView) ViewUtils.findView(view,R.id.imageView);
            // The long-press handler is attached only when a post exists to share.
            if (showOptionDialog && imgviewer != null) {
                imgviewer.setOnLongClickListener(v -> {
                    ImageView imageView = (ImageView) v;
                    // Only a loaded BitmapDrawable offers save and share.
                    if (!(imageView.getDrawable() instanceof BitmapDrawable))
                        return false;
                    Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                    showOptionDialog(bmp);
                    // Returns false, so the long press is not consumed.
                    return false;
                });
            }

            ProgressBar pb = (ProgressBar) ViewUtils.findView(view,R.id.pb);
            if (!imageUrl.contains("http")) {
                imageUrl = "file://" + imageUrl;
            }
            ImageLoader.getInstance().load(ImageBrowerActivity.this, imageUrl, new ImageLoadCallback(this, imgviewer, pb));
        }

        @Override
        public void onReleaseView(View view, String url)
        {
            DebugLog.logDebugWithTag("test", "recycle");
        }
    }

    public void showOptionDialog(Bitmap bitmap)
    {
        ShareSaveDialog dialog = new ShareSaveDialog(this, R.style.SyncDialogFullScreen);
        dialog.setClickListener(v -> {
            // Any click other than save is treated as share.
            if (v.getId() == R.id.tv_save) {
                AnalyticsEvents.reportEvent("社区V2plus","帖子详情","图片-保存");
                saveImgToAlbum(bitmap);
            } else {
                AnalyticsEvents.reportEvent("社区V2plus","帖子详情","图片-分享");
                share();
            }
        });
        dialog.show();
    }

    private void saveImgToAlbum(Bitmap bitmap)
    {
        // The file name uses the current Unix time in seconds.
        String path = com.evnotra.crazy.utils.ImagePicUtils.saveBitmapToPictures(this, bitmap,
                "Crazy_" + (System.currentTimeMillis() / 1000) + ".png");
        // An empty path from the save helper means the export failed.
        if (TextUtils.isEmpty(path)) {
            showToast("导出失败!请确保程序有足够权限!");
        } else {
            showToast("已成功导出到相册!");
        }
    }

    private void share()
    {
        if (mPoPost == null)
        {
            showToast(R.string.share_no_content);
            return;
        }
        try
        {
            String img = null;
            String content = null;

            // Scans the messages of the post's first data entry, keeping the first image entry and
            // the first text entry and skipping entries with no type.
            for (PoPostData.PostMessage pm : mPoPost.data.get(0).message)
            {
                if (TextUtils.isEmpty(pm.type))
                    continue;

                if (TextUtils.isEmpty(img) && "img".equals(pm.type))
                {
                    img = pm.content;
                }
                if (TextUtils.isEmpty(content) && "text".equals(pm.type))
                {
                    content = pm.content;
                }
            }

            if (TextUtils.isEmpty(content))
                content  = "";

            StringBuilder sb = new StringBuilder();

            sb.append("【");
            // A subject longer than 140 characters is cut to 135 plus an ellipsis, and the body
            // text is left out. For example, a 150-character subject keeps only its first 135
            // characters.
            if (mPoPost.subject.length() > 140)
            {
                sb.append(mPoPost.subject.subSequence(0, 135));
                sb.append("...");
                sb.append("】");
            } else
            {
                sb.append(mPoPost.subject);
                sb.append("】");
                // The subject and content together are kept within about 140 characters. With a
                // 40-character subject and 120 characters of content, 120 > 100, so the first 95
                // characters plus an ellipsis are kept. Math.max keeps the cut from going
                // negative.
                sb.append(content.length() > 140 - mPoPost.subject.length() ? content.substring(0, Math.max(0, 140 - mPoPost.subject.length() - 5)) + "..." : content);
            }

            // Shares the subject as the title and the built text. A default image is used when the
            // post has no image, and the link is the thread page built from BBS_BASE_URL and mTid.
            ShareCrazy.showShareDialog(getContext(), mPoPost.subject, sb.toString(),
                    img == null ? "https://image.example/image/cms/2014/03/12/f5ab2a6298f242bfc4fc4ac0ae098fa7718234.jpg" : img,
                    ApiUrls.BBS_BASE_URL + "thread-" + mTid + "-1-1.html", (p, shareParams) -> {
                        // The label defaults to the first platform's label; it is then matched to
                        // the chosen platform and recorded as an analytics event.
                        String channel_name = getResources().getString(R.string.share_plat_wechat);

                        if (Wechat.NAME.equals(p.getName()))
                            channel_name = getResources().getString(R.string.share_plat_wechat);
                        else if (WechatMoments.NAME.equals(p.getName()))
                            channel_name = getResources().getString(R.string.share_plat_wechatmoments);
                        else if (SinaWeibo.NAME.equals(p.getName()))
                            channel_name = getResources().getString(R.string.share_plat_sinaweibo);
                        else if (QZone.NAME.equals(p.getName()))
                            channel_name = getResources().getString(R.string.share_plat_qzone);

                        MobclickAgent.onEvent(getContext(), channel_name);
                    }, "帖子");
        } catch (Exception e)
        {
            // Any failure while building or showing the share is logged, and nothing is shared.
            Log.e("test", "share is error. ==> " + e.toString());
        }
    }

    /**
     * Both buttons dismiss the dialog first and then forward the click to clickListener, which the
     * caller sets before showing it; showOptionDialog tells the buttons apart by view id.
     */
    private class ShareSaveDialog extends Dialog {
        public ShareSaveDialog(Context context, int theme) {
            super(context, theme);

            setContentView(R.layout.l_imagebrower_dialog);

            bindButtons();
        }

        public View.OnClickListener clickListener;

        public final void bindButtons() {
            findViewById(R.id.tv_share).setOnClickListener(v -> {
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            });
            findViewById(R.id.tv_save).setOnClickListener(v -> {
                dismiss();
                if (clickListener != null) {
                    clickListener.onClick(v);
                }
            });
        }

        public void setClickListener(View.OnClickListener listener) {
            clickListener = listener;
        }
    }


    /** Request code of launchForResult. */
    public static final int REQUEST_PREVIEW = 3024;

    /**
     * Opens the images at currentUrl for a result: the screen answers 100 with the list, less any
     * deleted image, under "extra_data". canDelete offers the delete action.
     */
    public static void launchForResult(@NonNull Activity activity, @NonNull List<String> imageUrls, String currentUrl, boolean canDelete)
    {
        Intent intent = new Intent(activity, ImageBrowerActivity.class);
        intent.putStringArrayListExtra("extra_data", new ArrayList<>(imageUrls));
        int currentIndex = imageUrls.indexOf(currentUrl);
        // A current URL missing from the list gives -1, which is raised to index 0.
        intent.putExtra("extra_data_2", Math.max(currentIndex, 0));
        intent.putExtra("extra_boolean", canDelete);
        activity.startActivityForResult(intent, REQUEST_PREVIEW);
    }
}
