package com.evnotra.crazy.ui.communitys.post.detail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.CrazyApplication;
import com.evnotra.crazy.R;
import com.evnotra.crazy.entity.MedalEntity;
import com.evnotra.crazy.entity.MessageEntity;
import com.evnotra.crazy.entity.PostAuthorList;
import com.evnotra.crazy.entity.PostDetail;
import com.evnotra.crazy.https.TServerImpl;
import com.evnotra.crazy.ui.communitys.BBSImageBrowerActivity;
import com.evnotra.crazy.ui.communitys.CommunityEditPostActivity;
import com.evnotra.crazy.utils.ImageLoader;
import com.evnotra.crazy.utils.SPUtil;
import com.evnotra.crazy.utils.UrlClickableSpan;
import com.evnotra.lib.bznettools.ErrorHandlerObserver;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util.ToastUtils;
import cn.sharesdk.wechat.friends.Wechat;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The post-detail screens' helpers that Java calls as PostDetailUtil: the current user's role on
 * a thread, the manage actions (hide, delete, edit, contribute), follow, like, block, and the
 * image and link pieces of a post body. The Kotlin helpers of PostDetailUtil.kt do the shared
 * work (message parsing, medals, authors, sharing).
 */
public class PostDetailUtil {

    /** Request code of the edit screen; PostDetailFragment reloads from the top on its result (126). */
    public static final int REQUEST_EDIT_POST = 126;

    /**
     * The current user's role on a thread, given its first post: 3 an admin who wrote it, 2 an
     * admin, 1 its author (PostDetailFragment.AUTHOR_TYPE_LZ), 0 anyone else.
     */
    public static int getAuthorType(PostDetail.DataEntity lzEntity) {
        SPUtil sp = SPUtil.getInstance();
        boolean isAuthor = lzEntity != null && lzEntity.getAuthorid() == sp.getUid();
        if (sp.isAdmin()) {
            return isAuthor ? PostDetailFragment.AUTHOR_TYPE_BOSS : PostDetailFragment.AUTHOR_TYPE_ADMIN;
        }
        return isAuthor ? PostDetailFragment.AUTHOR_TYPE_LZ : PostDetailFragment.AUTHOR_TYPE_NORMAL;
    }

    /** The level line under an author's name: the author's field from the loaded details. */
    public static String getAuthorInfo(PostDetail.DataEntity entity, Map<Integer, PostAuthorList.ListEntity> authorMap) {
        String field = authorMap == null ? entity.getField() : entity.getField(authorMap);
        return field == null ? "" : field;
    }

    public static List<MessageEntity> parseMessages(JsonElement message) {
        return PostDetailUtilKt.parseMessageList(message);
    }

    public static List<MessageEntity> parseMessages(String message) {
        return PostDetailUtilKt.parseMessageList(message);
    }

    public static void showMedals(List<? extends MedalEntity> medals, LinearLayout container, Context context) {
        PostDetailUtilKt.showMedals(medals, container, context);
    }

    public static void loadPostAuthors(Context context, String authorIds, Map<Integer, PostAuthorList.ListEntity> authorMap, OnLoad onLoad) {
        PostDetailUtilKt.loadPostAuthors(context, authorIds, authorMap, onLoad);
    }

    public static void copyToClipboard(String text) {
        PostDetailUtilKt.copyLink(text);
    }

    public static void playPulseAnimation(View view) {
        PostDetailUtilKt.animateView(view);
    }

    /** The thread's web address; fid and isEvent don't change it (one address per thread). */
    public static String buildThreadShareUrl(int tid, int fid, boolean isEvent) {
        return PostDetailUtilKt.buildThreadShareUrl(tid);
    }

    public static void shareThread(Context context, int tid, String platform, PostDetail.DataEntity post) {
        PostDetailUtilKt.sharePost(context, tid, platform, post);
    }

    public static void shareThreadDetailed(Context context, int tid, String platform, PostDetail.DataEntity post, boolean isEvent) {
        PostDetailUtilKt.shareToPlatform(context, tid, platform, post, isEvent);
    }

    /** Shares a thread to WeChat friends, the target of the mini-program share. */
    public static void shareMiniProgram(int tid, PostDetail.DataEntity post) {
        PostDetailUtilKt.sharePost(CrazyApplication.getInstance(), tid, Wechat.NAME, post);
    }

    /** Paragraph text of a post piece: its HTML (line breaks, entities) as plain styled text. */
    public static CharSequence buildParagraphText(String text) {
        if (text == null) {
            return "";
        }
        return Html.fromHtml(text.replace("\n", "<br>"));
    }

    /** Appends a link piece to a text view: its text, opening the url when tapped. */
    public static void appendLinkText(TextView textView, String content, String url) {
        String text = content == null || content.isEmpty() ? url : content;
        if (text == null) {
            return;
        }
        SpannableString link = new SpannableString(text);
        if (url != null && !url.isEmpty()) {
            link.setSpan(new UrlClickableSpan(url), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.append(link);
    }

    /**
     * Adds an image piece of a post body to the container and its address to images (all the
     * post's pictures in order); a tap opens the image browser at that picture.
     */
    public static void addImageView(Context context, LayoutInflater inflater, int tid, PostDetail.DataEntity lzEntity,
                                    ViewGroup container, List<String> images, MessageEntity entity, boolean isEvent) {
        String url = entity.getUrl() != null && !entity.getUrl().isEmpty() ? entity.getUrl() : entity.getContent();
        final int index = images.size();
        images.add(url);
        View item = inflater.inflate(R.layout.items_post_imageview, container, false);
        ImageView imageView = item.findViewById(R.id.iv_content);
        View progress = item.findViewById(R.id.progressBar);
        progress.setVisibility(View.GONE);
        imageView.setAdjustViewBounds(true);
        ImageLoader.with(context).load(url).into(imageView);
        imageView.setOnClickListener(v -> BBSImageBrowerActivity.startFull(context, tid, images, index, lzEntity, isEvent));
        container.addView(item);
    }

    /** Hides or shows again one post of a thread (the author's or an admin's action); done runs on the answer. */
    public static void hidePost(Activity activity, int tid, int pid, boolean hide, Runnable done) {
        TServerImpl.postReplyAction(activity, hide ? "hide" : "unhide", tid, pid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlerObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        ToastUtils.showShort(hide ? "已隐藏" : "已取消隐藏");
                        done.run();
                    }
                });
    }

    /** Asks, then opens the edit screen with the post's pieces; the screen reloads on its result. */
    public static void showEditPostDialog(Context context, PostDetail.DataEntity entity, int tid, boolean isReply) {
        new AlertDialog.Builder(context)
                .setMessage("确定要编辑该内容吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("编辑", (dialog, which) -> CommunityEditPostActivity.startForResult((Activity) context, tid,
                        entity.getPid(), parseMessages(entity.getMessage()), entity.getSubject(),
                        !isReply && entity.getFirst() == 1, REQUEST_EDIT_POST))
                .show();
    }

    /** Asks, then deletes a thread or one post (type "thread" or "post"); onDeleted runs after. */
    public static void showDeletePostDialog(Context context, String type, int tid, int pid, OnLoad onDeleted) {
        showDeletePostDialog(context, type, tid, pid, new PostDeleteListener() {
            @Override
            public void onSuccess(String msg) {
                ToastUtils.showShort(msg);
                onDeleted.onSuccess();
            }

            @Override
            public void onFailed(int errCode, String msg) {
                ToastUtils.showShort("操作失败(" + errCode + ", " + msg + ")");
            }
        });
    }

    public static void showDeletePostDialog(Context context, String type, int tid, int pid, PostDeleteListener listener) {
        new AlertDialog.Builder(context)
                .setMessage("确定要删除吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", type);
                    params.put("tid", String.valueOf(tid));
                    params.put("pid", String.valueOf(pid));
                    TServerImpl.getApiService(context).deleteAdminPost(params)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ErrorHandlerObserver<JsonElement>() {
                                @Override
                                public void onNext(JsonElement jsonElement) {
                                    listener.onSuccess("删除成功");
                                }

                                @Override
                                public void onError(int code, String message) {
                                    listener.onFailed(code, message);
                                }
                            });
                })
                .show();
    }

    /** Asks, then submits the thread to the essence list; status 1 means already submitted. */
    public static void showContributeDialog(Activity activity, int deliverChoiceStatus, int tid) {
        if (deliverChoiceStatus == 1) {
            ToastUtils.showShort("已投稿，请等待审核");
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("确定将该帖投稿到精华吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("投稿", (dialog, which) -> TServerImpl.putDeliverChoice(activity, tid)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ErrorHandlerObserver<JsonElement>() {
                            @Override
                            public void onNext(JsonElement jsonElement) {
                                super.onNext(jsonElement);
                                ToastUtils.showShort("投稿成功，请等待审核");
                            }
                        }))
                .show();
    }

    /** Tells the user that the reply went out and that replies to it will be notified. */
    public static void showDialogAfterReply(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("回复成功，有人回复你时会收到通知")
                .setPositiveButton("知道了", null)
                .show();
    }

    public static void followUser(Context context, String uid, OnLoad onFollowed) {
        TServerImpl.postFollowUser(context, uid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlerObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        ToastUtils.showShort("关注成功");
                        if (onFollowed != null) {
                            onFollowed.onSuccess();
                        }
                    }
                });
    }

    /** Blocks the post's author, or lifts the block, and marks the post to match. */
    public static void toggleBlacklist(FragmentActivity activity, PostDetail.DataEntity entity) {
        final boolean isBlack = entity.isBlack();
        (isBlack ? TServerImpl.deleteBlockUser(activity, entity.getAuthorid())
                : TServerImpl.putBlockUser(activity, entity.getAuthorid()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlerObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        entity.setBlack(isBlack ? 0 : 1);
                        ToastUtils.showShort(isBlack ? "已解除拉黑" : "已拉黑");
                    }
                });
    }

    /**
     * Likes one post (the reply action "useful"); on success the post is marked liked with one
     * more like and onLiked runs. A post already liked is left as it is.
     */
    public static void likePost(FragmentActivity activity, int tid, int special, PostDetail.DataEntity entity, OnLoad onLiked) {
        if (entity.isMy_useful()) {
            ToastUtils.showShort("已经赞过了");
            return;
        }
        TServerImpl.postReplyAction(activity, "useful", tid, entity.getPid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandlerObserver<JsonElement>() {
                    @Override
                    public void onNext(JsonElement jsonElement) {
                        super.onNext(jsonElement);
                        entity.setMy_useful(1);
                        entity.setUseful(entity.getUseful() + 1);
                        if (onLiked != null) {
                            onLiked.onSuccess();
                        }
                    }
                });
    }

    /** Whether a post's text is shorter than the least that may be sent. */
    public static boolean isContentTooShort(String content) {
        return PostDetailUtilKt.isContentLengthInvalid(content == null ? 0 : content.trim().length());
    }

    public static boolean isTitleInvalid(String title) {
        return PostDetailUtilKt.isTitleInvalid(title);
    }
}
