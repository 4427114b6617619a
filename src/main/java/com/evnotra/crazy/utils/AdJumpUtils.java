package com.evnotra.crazy.utils;

import android.content.Context;

import com.evnotra.crazy.ui.communitys.CommunityPostListActivity;
import com.evnotra.crazy.ui.other.activity.CommonActivity;

/**
 * Opens what an ad, a push, a recommendation or a list item points at: a link (which
 * {@link CommonActivity#openUrl} routes to a thread, a forum, the store or the web view), a
 * web page with a title, a thread by its id, or a forum by its id.
 */
public final class AdJumpUtils {

    private AdJumpUtils() {
    }

    // ---- links ----

    public static void openUrl(Context context, String url) {
        CommonActivity.openUrl(context, url);
    }

    public static void open(Context context, String url) {
        openUrl(context, url);
    }

    public static void openLink(Context context, String link) {
        openUrl(context, link);
    }

    public static void jump(Context context, String url) {
        openUrl(context, url);
    }

    public static void routeToLink(Context context, String link) {
        openUrl(context, link);
    }

    public static void openStoreUrl(Context context, String url) {
        openUrl(context, url);
    }

    /** A link opened with a title for the web view. */
    public static void openWeb(Context context, String title, String url) {
        CommonActivity.openUrlWithTitle(context, url, title == null ? "" : title, null);
    }

    public static void jumpByUrl(Context context, String title, String url) {
        openWeb(context, title, url);
    }

    public static void openWebPage(Context context, String title, String url) {
        openWeb(context, title, url);
    }

    public static void openWebPage(Context context, String title, String url, boolean share) {
        openWeb(context, title, url);
    }

    public static void handleRoute(Context context, String link, String title) {
        openWeb(context, title, link);
    }

    // ---- threads and forums ----

    /** Opens a thread; an id of 0 or less opens nothing. */
    public static void openThread(Context context, int tid) {
        if (tid > 0) {
            CommonActivity.openPostDetail(context, tid);
        }
    }

    public static void open(Context context, int tid) {
        openThread(context, tid);
    }

    public static void jump(Context context, int tid) {
        openThread(context, tid);
    }

    public static void jumpById(Context context, int tid) {
        openThread(context, tid);
    }

    public static void openPost(Context context, int tid) {
        openThread(context, tid);
    }

    public static void openTopic(Context context, int tid) {
        openThread(context, tid);
    }

    public static void routeToTopic(Context context, int tid) {
        openThread(context, tid);
    }

    public static void launchThread(Context context, int tid) {
        openThread(context, tid);
    }

    public static void openPostDetail(Context context, int tid) {
        openThread(context, tid);
    }

    /** Opens a thread just sent by the user ({@code fromSendPost}). */
    public static void openPostDetail(Context context, int tid, boolean fromSendPost) {
        openPostDetail(context, tid, fromSendPost, false);
    }

    public static void openPostDetail(Context context, int tid, boolean fromSendPost, boolean fromThesis) {
        if (tid > 0) {
            CommonActivity.openPostDetailFromSource(context, tid, 0, fromSendPost, fromThesis);
        }
    }

    public static void jumpToPost(Context context, int tid, boolean fromSendPost) {
        openPostDetail(context, tid, fromSendPost, false);
    }

    public static void onPostSucceed(Context context, int tid, boolean fromSendPost) {
        openPostDetail(context, tid, fromSendPost, false);
    }

    /** Opens the thread at a reply. */
    public static void openPostDetailWithTab(Context context, int tid, int pid) {
        if (tid > 0) {
            CommonActivity.openPostDetailChecking(context, tid, pid, false);
        }
    }

    public static void openForum(Context context, int fid) {
        if (fid > 0) {
            CommunityPostListActivity.startByFid(context, fid);
        }
    }
}
