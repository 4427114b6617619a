/*
 * Hosts one fragment per screen and takes that fragment's class from a Class object carried in the
 * EXTRA_FRAGMENT_CLASS extra; static helpers build the intents for it. Generic helpers put a
 * caller's fragment class and extras into the intent. Post-detail helpers fill in post ids and
 * flags and choose PostReplyDetailFragment when a reply id is given, otherwise PostDetailFragment.
 * openUrlWithTitle routes a URL to a post, a forum list, the store or a WebViewFragment. onCreate
 * builds the fragment by reflection or reuses one the fragment manager restored; that fragment,
 * held in currentFragment, receives forwarded activity results and can block finish through
 * ExitCheckable.
 */
package com.evnotra.crazy.ui.other.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evnotra.crazy.R;
import com.evnotra.crazy.https.ApiUrls;
import com.evnotra.crazy.ui.base.BaseFragmentActivity;
import com.evnotra.crazy.ui.base.ExitCheckable;
import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.communitys.post.detail.PostDetailFragment;
import com.evnotra.crazy.ui.communitys.post.detail.PostReplyDetailFragment;
import com.evnotra.crazy.ui.webview.StoreWebUtil;
import com.evnotra.crazy.ui.webview.WebViewFragment;
import com.evnotra.crazy.utils.AnalyticsEvents;
import com.evnotra.crazy.utils.Tools;
import com.evnotra.crazy.utils.UrlParser;

import java.util.ArrayList;
import java.util.List;

public class CommonActivity extends BaseFragmentActivity {

    /**
     * The value is the extra key; the extra holds a Class object, which is Serializable, and it is
     * read back in onCreate and replaceFragment.
     */
    public static final String EXTRA_FRAGMENT_CLASS = "CommonActivity";
    /**
     * Stays null when no fragment could be made, and onCreate then finishes the activity.
     */
    public Fragment currentFragment = null;

    /**
     * The url and title arguments are passed in buildWebViewIntent's own order, title first.
     */
    public static void startWebViewForResult(Activity activity, String url, String title, List<String> imgs, int request) {
        activity.startActivityForResult(buildWebViewIntent(activity, title, url, imgs), request);
    }

    /**
     * Fills the given intent in place, keeping its extras, or a new intent when it is null; the
     * fragment class goes in as a Serializable extra. FLAG_ACTIVITY_NEW_TASK is added only for
     * contexts that are not activities.
     */
    public static <T> Intent buildIntent(Context context,
                                         @NonNull Class<T> fragmentClass,
                                         @Nullable Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, CommonActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public static Intent buildWebViewIntent(Context context,
                                            @NonNull String title,
                                            @NonNull String url,
                                            @Nullable List<String> imgs) {
        Intent intent = new Intent();
        intent.setClass(context, CommonActivity.class);
        intent.putExtra(CommonActivity.EXTRA_FRAGMENT_CLASS, WebViewFragment.class);
        intent.putExtra("url", url);
        intent.putExtra("customTitle", title);
        // The list is copied because putStringArrayListExtra takes an ArrayList; a null list is
        // stored as a null extra.
        intent.putStringArrayListExtra("imgs", imgs == null ? null : new ArrayList<>(imgs));
        if (!(context instanceof Activity)) {
            // setFlags replaces all flags, which here is the same as adding one because the intent
            // is new.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * 启动不需要intent的activity,一般对应无参的fragment
     */
    public static <T> void start(Context context,
                                 @NonNull Class<T> fragmentClass) {
        // With a null intent, buildIntent makes a fresh one, so the fragment gets no extras
        // besides its class.
        startWithIntent(context, fragmentClass, null);
    }

    /**
     * 启动带有title的activity
     */
    public static <T> void startWithTitle(Context context,
                                          @NonNull Class<T> fragmentClass, @NonNull String title) {
        Intent intent = new Intent();
        // Stored under "title"; the web view helpers use "customTitle" instead.
        intent.putExtra("title", title);
        startWithIntent(context, fragmentClass, intent);
    }

    /**
     * 启动带有 Intent 的 Activity
     */
    public static <T> void startWithIntent(Context context,
                                           @NonNull Class<T> fragmentClass,
                                           @Nullable Intent intent) {
        context.startActivity(buildIntent(context, fragmentClass, intent));
    }

    public static <T> void startForResult(@NonNull Activity context,
                                          @NonNull Class<T> fragmentClass,
                                          @NonNull Intent intent,
                                          int requestCode) {
        // Unlike buildIntent, this adds no new-task flag, since startActivityForResult needs an
        // Activity; the caller's intent is changed in place.
        intent.setClass(context, CommonActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * fragment启动新的fragment
     */
    public static <T> void startFromFragment(@NonNull Fragment fragment,
                                             @NonNull Class<T> fragmentClass,
                                             int requestCode,
                                             @NonNull Intent intent) {
        // A fragment that is not attached has no activity to start from, so the call does nothing.
        // Starting through the fragment sends the result to that fragment's onActivityResult.
        if (fragment.getActivity() == null) {
            return;
        }
        intent.setClass(fragment.getActivity(), CommonActivity.class);
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass);
        fragment.startActivityForResult(intent, requestCode);
    }

    //启动帖子详情
    public static void openPostDetail(Context context, int tid) {
        // Each openPostDetail variant passes defaults to openPostDetailFull, which calls
        // openPostDetailInternal with notJumpVlog false.
        openPostDetailFull(context, tid, 0, false, false, false, false, false, 0, 0);
    }

    public static void openPostDetailWithGoods(Context context, int tid, int showBottomGoods) {
        openPostDetailFull(context, tid, 0, false, false, false, false, false, 0, showBottomGoods);
    }

    public static void openPostDetailChecking(Context context, int tid, int pid, boolean isChecking) {
        openPostDetailFull(context, tid, pid, isChecking, false, false, false, false, 0, 0);
    }

    //启动帖子详情
    public static void openPostDetailFromSource(Context ctx, int tid, int pid, boolean isFromSendPost, boolean isFromThesis) {
        openPostDetailFull(ctx, tid, pid, false, false, false, isFromSendPost, isFromThesis, 0, 0);
    }

    //启动帖子详情
    public static void openPostDetailFull(Context context,
                                          int tid,
                                          int pid,
                                          boolean isChecking,
                                          boolean isPostDetail,
                                          boolean skipEvent,
                                          boolean isFromSendPost,
                                          boolean isFromThesis, int questionId,
                                          int showBottomGoods) {
        openPostDetailInternal(context, tid, pid, isChecking, isPostDetail, skipEvent, isFromSendPost, isFromThesis, questionId, showBottomGoods, false);
    }

    public static void openPostDetailInternal(Context context,
                                              int tid,
                                              int pid,
                                              boolean isChecking,
                                              boolean isPostDetail,
                                              boolean skipEvent,
                                              boolean isFromSendPost,
                                              boolean isFromThesis, int questionId,
                                              int showBottomGoods, boolean notJumpVlog) {
        Intent intent = new Intent();
        intent.setClass(context, CommonActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("isChecking", isChecking);
        intent.putExtra("skipEvent", skipEvent);
        intent.putExtra("isFromSendPost", isFromSendPost);
        intent.putExtra("isFromThesis", isFromThesis);
        intent.putExtra("questionId", questionId);
        intent.putExtra("BOTTOM_GOODS", showBottomGoods);
        intent.putExtra("IS_POST_DETAIL", isPostDetail);
        intent.putExtra("KEY_NOT_JUMP_VLOG", notJumpVlog);

        // Chosen from pid. For tid 5 and pid 0 the intent gets PostDetailFragment and no pid
        // extra; for pid 9 it logs the "打开" reply event, adds pid and uses
        // PostReplyDetailFragment.
        Class<?> targetFragment;
        if (pid != 0) {
            AnalyticsEvents.onEventPostReply("打开");
            intent.putExtra("pid", pid);
            targetFragment = PostReplyDetailFragment.class;
        } else {
            targetFragment = PostDetailFragment.class;
        }
        // startWithIntent sets the class and the fragment extra again, and adds
        // FLAG_ACTIVITY_NEW_TASK for contexts that are not activities.
        startWithIntent(context, targetFragment, intent);
    }

    //启动帖子详情,跳过Event判断
    public static void openPostDetailSkipEvent(Context context, int tid, boolean skipEvent) {
        openPostDetailFull(context, tid, 0, false, false, skipEvent, false, false, 0, 0);
    }

    public static void openPostDetailNotJumpVlog(Context context, boolean notJumpVlog, int tid) {
        openPostDetailInternal(context, tid, 0, false, false, false, false, false, 0, 0, notJumpVlog);
    }

    /**
     * Always opens PostDetailFragment, even for a nonzero pid. It puts that pid in the intent
     * along with fid and openReply true, and logs the reply event on every call.
     */
    public static void openPostReply(Context context,
                                     int tid,
                                     int pid,
                                     boolean isChecking,
                                     int fid,
                                     boolean isPostDetail,
                                     boolean skipEvent,
                                     boolean isFromSendPost,
                                     boolean isFromThesis) {
        Intent intent = new Intent();
        intent.setClass(context, CommonActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("isChecking", isChecking);
        intent.putExtra("fid", fid);
        intent.putExtra("skipEvent", skipEvent);
        intent.putExtra("isFromSendPost", isFromSendPost);
        intent.putExtra("isFromThesis", isFromThesis);
        //进帖子详情后直接打开回帖框
        intent.putExtra("openReply", true);
        //是否是帖子详情页
        intent.putExtra("IS_POST_DETAIL", isPostDetail);

        AnalyticsEvents.onEventPostReply("打开");
        intent.putExtra("pid", pid);
        startWithIntent(context, PostDetailFragment.class, intent);
    }

    public static void startPostDetailForResult(Activity activity,
                                                int tid,
                                                int pid,
                                                int requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, CommonActivity.class);
        intent.putExtra("tid", tid);
        // Uses a different analytics call from the other post helpers and sets the fragment extra
        // directly instead of going through buildIntent, so no flags are added.
        if (pid != 0) {
            AnalyticsEvents.reportEvent("社区V4", "社区帖子详情页", "回复详情");
            intent.putExtra("pid", pid);
            intent.putExtra(CommonActivity.EXTRA_FRAGMENT_CLASS, PostReplyDetailFragment.class);
        } else {
            intent.putExtra(CommonActivity.EXTRA_FRAGMENT_CLASS, PostDetailFragment.class);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 打开url
     */
    public static void openUrl(Context context, @Nullable String url) {
        openUrlWithTitle(context, url, "", null);
    }

    /**
     * 打开url
     */
    public static void openUrlWithTitle(Context context, @Nullable String url, @NonNull String title, @Nullable List<String> imgs) {
        // A null or empty URL opens nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // The checks run in this order, so a URL where UrlParser finds a positive tid opens the
        // post even if it also yields a forum id. Only URLs with neither id and no store prefix
        // fall through to the web view.
        final int tid = UrlParser.getTid(url);
        final int fid = UrlParser.getFid(url);
        if (tid > 0) {
            openPostDetail(context, tid);
        } else if (fid > 0) {
            CommunityPostListActivity.startByFid(context, fid);
        } else if (url.startsWith(StoreWebUtil.STORE_URL_PREFIX)) {
            // StoreWebUtil turns a store URL into a store path, which is opened in
            // StoreMainActivity.
            StoreMainActivity.launch(context, StoreWebUtil.toStorePath(url));
        } else {
            context.startActivity(buildWebViewIntent(context, title, url, imgs));
        }
        // Runs after the routing above, not instead of it: a matching URL is opened by one of the
        // branches and also starts the mini program through Tools.
        if (url.contains(ApiUrls.BBS_BASE_URL + "beiyun/")) {
            Tools.openMiniProgram(context, "YOUR_MINI_PROGRAM_ID", "", 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common);
        // Gets back the Class written by the helpers; it is null when the activity was started
        // without one.
        Class clazz = (Class) getIntent().getSerializableExtra(EXTRA_FRAGMENT_CLASS);
        // After recreation the fragment manager has already put the old fragment back in the
        // container, so reusing it here avoids adding a second copy on top.
        Fragment restored = savedInstanceState != null
                ? getSupportFragmentManager().findFragmentById(R.id.container) : null;
        if (restored != null) {
            currentFragment = restored;
        } else if (clazz != null) {
            try {
                // Needs a public no-argument constructor. Any failure is only printed, which
                // leaves currentFragment null so the activity finishes below.
                currentFragment = (Fragment) Class.forName(clazz.getName()).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (currentFragment != null) {
            if (restored == null) {
                // commitAllowingStateLoss goes through even after the state has been saved, where
                // commit would throw.
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.container, currentFragment).commitAllowingStateLoss();
            }
        } else {
            // Reaches finish with a null currentFragment, so the ExitCheckable check is skipped
            // and the activity closes.
            finish();
        }
    }

    /**
     * Builds a fresh instance of the intent's fragment class and swaps it into the container; when
     * the class can't be instantiated, the old fragment stays in place.
     */
    public void replaceFragment() {
        Class clazz = (Class) getIntent().getSerializableExtra(EXTRA_FRAGMENT_CLASS);
        if (clazz != null) {
            try {
                currentFragment = (Fragment) Class.forName(clazz.getName()).newInstance();
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container, currentFragment).commitAllowingStateLoss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initUI() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void finish() {
        // An ExitCheckable fragment decides: if its finish returns false, the activity stays open.
        if (currentFragment instanceof ExitCheckable) {
            if (((ExitCheckable) currentFragment).finish()) {
                super.finish();
            }
        } else {
            super.finish();
        }
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment sees the result before the base class handles it.
        currentFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The launch overloads from here on forward to the open and start helpers above.
     */
    public static void launchWebView(Context context, @Nullable String url) {
        openUrl(context, url);
    }

    public static void launchWebView(Context context, @Nullable String url, @NonNull String title, @Nullable List<String> imgs) {
        openUrlWithTitle(context, url, title, imgs);
    }

    public static void launchWebViewForActivityResult(Activity activity, String url, String title, List<String> imgs, int request) {
        startWebViewForResult(activity, url, title, imgs, request);
    }

    public static void launch(Context context, @Nullable String url) {
        openUrl(context, url);
    }

    public static void launchPostDetail(Context context, int tid, int pid, boolean isFromSendPost, boolean isFromThesis) {
        openPostDetailFromSource(context, tid, pid, isFromSendPost, isFromThesis);
    }

    public static <T> void launch(Context context, @NonNull Class<T> fragmentClass, @NonNull String title) {
        startWithTitle(context, fragmentClass, title);
    }

    public static <T> void launch(Context context, @NonNull Class<T> fragmentClass, @Nullable Intent intent) {
        startWithIntent(context, fragmentClass, intent);
    }

    public static void launchPostDetail(Context context, int tid) {
        openPostDetail(context, tid);
    }

    /**
     * 启动帖子详情, with the forum id of the post put in the intent too.
     */
    public static void launchPostDetail(Context context, int tid, int pid, boolean isChecking, int fid) {
        // Passes false or 0 for every other flag.
        launchPostDetail(context, tid, pid, isChecking, fid, false, false, false, false, 0, 0);
    }

    /**
     * Differs from openPostDetailInternal by adding fid and not setting KEY_NOT_JUMP_VLOG; pid
     * picks the fragment the same way.
     */
    public static void launchPostDetail(Context context, int tid, int pid, boolean isChecking, int fid,
                                        boolean isPostDetail, boolean skipEvent, boolean isFromSendPost,
                                        boolean isFromThesis, int questionId, int showBottomGoods) {
        Intent intent = new Intent();
        intent.putExtra("tid", tid);
        intent.putExtra("fid", fid);
        intent.putExtra("isChecking", isChecking);
        intent.putExtra("skipEvent", skipEvent);
        intent.putExtra("isFromSendPost", isFromSendPost);
        intent.putExtra("isFromThesis", isFromThesis);
        intent.putExtra("questionId", questionId);
        intent.putExtra("BOTTOM_GOODS", showBottomGoods);
        intent.putExtra("IS_POST_DETAIL", isPostDetail);
        Class<?> targetFragment = PostDetailFragment.class;
        if (pid != 0) {
            AnalyticsEvents.onEventPostReply("打开");
            intent.putExtra("pid", pid);
            targetFragment = PostReplyDetailFragment.class;
        }
        startWithIntent(context, targetFragment, intent);
    }
}
