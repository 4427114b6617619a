/*
 * Static helpers for the IM kit. They check the host app, installed packages and running tasks,
 * render @mentions in message text, and look up contact profiles and group display names.
 * Rendering a mention starts in generateAtSpans or generateAtSpansForRecMsg. Both find every
 * "@name " token with the same pattern, style a throwaway TextView, and pass each match to
 * generateSpan. generateSpan turns the token into an ImageSpan drawn from that TextView when the
 * member map allows it. The TextView's text size is kept in the static commonTextSize after the
 * first successful lookup and is shared by both entry points.
 */
package com.alibaba.mobileim.kit.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.alibaba.mobileim.appmonitor.tiptool.DensityUtil;
import com.alibaba.mobileim.channel.IMChannel;
import com.alibaba.mobileim.channel.util.AccountUtils;
import com.alibaba.mobileim.channel.util.WxLog;
import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.contact.IYWContactService;
import com.alibaba.mobileim.conversation.YWMessage;
import com.alibaba.mobileim.gingko.presenter.contact.UserInfoDisplayManager;
import com.alibaba.mobileim.utility.IMUtil;
import com.alibaba.mobileim.utility.UserContext;
import com.alibaba.sdk.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IMUtility {
    /**
     * The package name that isNotInstalledQianNiu checks. It is public and not final, so callers
     * can reassign it.
     */
    public static String QIANNIU_PACKAGE = "com.taobao.qianniu";

    public static boolean isThirdAppActivity(Activity activity) {
        if (activity == null) {
            return false;
        }
        Intent intent = activity.getIntent();
        String action = intent.getAction();
        boolean ret = false;
        // True only when the Intent action equals "action_thirdApp". A null Activity gives false.
        if (!TextUtils.isEmpty(action) && action.equals("action_thirdApp")) {
            ret = true;
        }
        return ret;
    }

    public static boolean isTrip(Context context) {
        if (context == null) {
            return false;
        }
        String packageName = context.getPackageName();
        boolean ret = false;
        // Matches on the prefix of the app's own package name, so any package that starts with the
        // fixed prefix counts.
        if (!TextUtils.isEmpty(packageName) && packageName.startsWith("com.taobao.trip")) {
            ret = true;
        }
        return ret;
    }

    public static boolean isIntentAvailable(Context context, String action) {
        final PackageManager mPackageManager = context.getPackageManager();//获取packagemanager
        final Intent mIntent = new Intent(action);//设置intent Action属性
        // MATCH_DEFAULT_ONLY limits the result to activities that accept the default category,
        // which are the ones an implicit startActivity with this action would resolve.
        List<ResolveInfo> mResolveInfo = mPackageManager.queryIntentActivities(mIntent, PackageManager.MATCH_DEFAULT_ONLY);//通过查询，获得所有ResolveInfo对象.
        if (mResolveInfo.size() > 0) {
            return true;
        }
        return false;
    }

    public static boolean lastTaskIsTaobaoOrTmall(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> list = null;
        try {
            // Asks for the two most recent tasks. Any exception from getRunningTasks leaves list
            // null, and the method then returns false.
            list = activityManager.getRunningTasks(2);
        } catch (Exception e) {
        }
        if (list != null && list.size() == 2) {
            // Index 1 is the task just behind the current one, and its base activity's package is
            // compared with two fixed package names. Fewer than two tasks gives false.
            ActivityManager.RunningTaskInfo taskInfo = list.get(1);
            if (taskInfo != null && taskInfo.baseActivity != null) {
                WxLog.d("Utility", taskInfo.baseActivity.getPackageName());
                String desPackageName = taskInfo.baseActivity.getPackageName();
                if (TextUtils.equals(desPackageName, "com.taobao.taobao")
                        || TextUtils.equals(desPackageName, "com.tmall.wireless")) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    public static boolean isNotInstalledQianNiu(Context context) {
        return !isAppAvilible(context, QIANNIU_PACKAGE);
    }

    public static boolean isAppAvilible(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        PackageInfo pinfo = null;
        try {
            // NameNotFoundException means the package is not installed: pinfo stays null and false
            // is returned.
            pinfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return pinfo != null;
    }

    /**
     * Pixel size cached across calls. 0 means not yet resolved, so both mention methods keep
     * trying to resolve it until they get a non-zero value.
     */
    private static float commonTextSize = 0;

    /**
     * 判断IM应用是否处于前台
     *
     * @param context
     * @return true为处于前台
     */
    public static boolean atApplication(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        try {
            // Only the top task is examined. The result is true when its top activity belongs to
            // this app's package; exceptions are swallowed and yield false.
            List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager
                    .getRunningTasks(1);
            if (tasksInfo != null && tasksInfo.size() > 0) {
                //应用程序位于堆栈的顶层
                ComponentName topActivity = tasksInfo.get(0).topActivity;
                if (topActivity != null) {
                    String packageName = topActivity.getPackageName();
                    if (!TextUtils.isEmpty(packageName) && packageName.equals(context.getPackageName())) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * 给接收消息中的@设置样式
     *
     * @param ssb
     * @param context
     * @param members
     * @return
     */
    public static SpannableStringBuilder generateAtSpansForRecMsg(SpannableStringBuilder ssb, Context context, List<HashMap<String, String>> members) {
        SpannableStringBuilder builder = ssb;
        final String text = builder.toString();
        // Token rule: '@', then one or more characters that are none of @, space, newline, '.',
        // '+', '?', apostrophe, ':' or ';', then a trailing space. Example: "hi @Tom ok" yields
        // "@Tom ", while "@Tom" at the very end with no space is not matched.
        Pattern pattern = Pattern.compile("@[^@ \\n.+?':;]{1,} ");
        Matcher matcher = pattern.matcher(text);
        // For each match, the member list is turned into a displayName-to-uid map, and
        // generateSpan checks the bare name against its keys. With a null or empty list, every
        // match is drawn.
        while (matcher.find()) {
            // A new TextView per match serves only as the style source for the drawn mention.
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (commonTextSize == 0)
                commonTextSize = context.getResources().getDimensionPixelSize(R.dimen.aliwx_common_text_size);
            // If the dimension resource resolves to 0, 16sp converted to pixels is used instead.
            if(commonTextSize == 0)
                commonTextSize = DensityUtil.sp2px(context,16);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
            // The text colour is set to blue only when IMChannel's app id passes isAliGroupAppId;
            // otherwise the TextView keeps its default colour.
            if(AccountUtils.isAliGroupAppId(IMChannel.getAppId())) {
                textView.setTextColor(context.getResources().getColor(R.color.aliwx_color_blue));//设置@的字体颜色为蓝色
            }
            //需要展示@的实际名字，使用disposeAtMembers
            generateSpan(true,builder,context,disposeAtMembers(members, true),0,text,matcher,textView);
        }
        return builder;
    }

    /**
     * 内部方法
     *
     * @param members
     * @param isKeyDisplayName
     * @return
     */
    private static HashMap<String, String> disposeAtMembers(List<HashMap<String, String>> members, boolean isKeyDisplayName) {
        // Null or empty input returns null, which generateSpan treats as "draw every mention".
        if (members == null || members.size() == 0) {
            return null;
        }
        // isKeyDisplayName picks the direction: true maps displayName to uid, false maps uid to
        // displayName. With duplicate keys the last member wins; for example, two members both
        // named "Tom" leave the second one's uid.
        HashMap<String, String> newMembers = new HashMap<>(members.size());
        if(isKeyDisplayName){
            for (HashMap<String,String> member : members) {
                newMembers.put(member.get("displayName"),member.get("uid"));
            }
        }else{
            for (HashMap<String,String> member : members) {
                newMembers.put(member.get("uid"),member.get("displayName"));
            }
        }
        return newMembers;
    }

    public static SpannableStringBuilder generateAtSpans(SpannableStringBuilder ssb, Context context, int color,HashMap<String,String> members,int maxWidth) {
        SpannableStringBuilder builder = ssb;
        final String text = builder.toString();
        Pattern pattern = Pattern.compile("@[^@ \\n.+?':;]{1,} ");
        Matcher matcher = pattern.matcher(text);
        // A width of zero or less falls back to 300dp converted to pixels.
        if(maxWidth<=0){
            //防止某些界面没有getWidth，使用默认值
            maxWidth = DensityUtil.dip2px(context,300);
        }
        while (matcher.find()) {
            TextView textView = new TextView(context);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (commonTextSize == 0)
                commonTextSize = context.getResources().getDimensionPixelSize(R.dimen.aliwx_common_text_size);
            // Unlike generateAtSpansForRecMsg, the fallback here is a fixed pixel value rather
            // than a converted sp size.
            if(commonTextSize == 0)
                commonTextSize = 60;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, commonTextSize);
            if(AccountUtils.isAliGroupAppId(IMChannel.getAppId())) {
                textView.setTextColor(context.getResources().getColor(R.color.aliwx_black));//设置@的字体颜色为黑色
            }
            // For app ids rejected by isAliGroupAppId, the bare name is matched against the map's
            // values; otherwise it is matched against the map's keys.
            if(!AccountUtils.isAliGroupAppId(IMChannel.getAppId())) {
                generateSpan(false,builder,context,members,maxWidth,text,matcher,textView);
            } else {
                generateSpan(true,builder,context,members,maxWidth,text,matcher,textView);
            }
        }
        return builder;
    }

    private static void generateSpan(boolean isKey,SpannableStringBuilder builder,Context context,HashMap<String,String> members,int maxWidth,String text,Matcher matcher,TextView textView){
        // temp keeps the '@' and the trailing space for drawing and as the span's source text.
        // memName strips every '@' and space, so "@Tom " becomes "Tom".
        String temp = text.substring(matcher.start(), matcher.end());
        String memName = temp.replace("@", "").replace(" ", "");
        // With a null map, every matched token is drawn. With a map, only names present in it (as
        // a key when isKey is true, otherwise as a value) are drawn, and the rest stay plain text.
        if (members != null) {
            if(isKey){
                if (members.containsKey(memName)) {
                    Drawable mDrawable = IMUtil.generateDrawableByText("", "", temp, textView, maxWidth);
                    if (mDrawable != null) {
                        // The intrinsic size is passed through dip2px, so the bounds scale with
                        // screen density. ALIGN_BOTTOM lines the image up with the bottom of the
                        // text, and SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge
                        // out of the span.
                        mDrawable.setBounds(0, 0, DensityUtil.dip2px(context, mDrawable.getIntrinsicWidth()), DensityUtil.dip2px(context, mDrawable.getIntrinsicHeight()));
                        ImageSpan span = new ImageSpan(mDrawable, temp, DynamicDrawableSpan.ALIGN_BOTTOM);
                        // The span covers exactly the matched range, trailing space included. The
                        // builder that was passed in is modified in place and returned.
                        builder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }else{
                if(members.containsValue(memName)){
                    Drawable mDrawable = IMUtil.generateDrawableByText("", "", temp, textView, maxWidth);
                    if (mDrawable != null) {
                        mDrawable.setBounds(0, 0, DensityUtil.dip2px(context, mDrawable.getIntrinsicWidth()), DensityUtil.dip2px(context, mDrawable.getIntrinsicHeight()));
                        ImageSpan span = new ImageSpan(mDrawable, temp, DynamicDrawableSpan.ALIGN_BOTTOM);
                        builder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        } else {
            Drawable mDrawable = IMUtil.generateDrawableByText("", "", temp, textView, maxWidth);
            if (mDrawable != null) {
                mDrawable.setBounds(0, 0, DensityUtil.dip2px(context, mDrawable.getIntrinsicWidth()), DensityUtil.dip2px(context, mDrawable.getIntrinsicHeight()));
                ImageSpan span = new ImageSpan(mDrawable, temp, DynamicDrawableSpan.ALIGN_BOTTOM);
                builder.setSpan(span, matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    @Deprecated
    public static IYWContact getContactProfileInfo(UserContext userContext, String userId, String appKey) {
        // The kit is looked up by long user id alone. A null contact service yields null.
        IYWContactService IYWContactService = getIMKit(userContext).getContactService();
        if(IYWContactService != null) {
            return IYWContactService.getContactProfileInfo(userId, appKey);
        }
        return null;
    }

    private static YWIMKit getIMKit(UserContext userContext) {
        YWIMKit imKit = (YWIMKit) YWAPI.getIMKitInstance(userContext.getLongUserId());
        return imKit;
    }


    /**
     * 获取群消息的显示名称。
     * @param message
     * @return
     */
    public static String getTribeShowName(YWMessage message, String defaultName) {
        // A null message gives null, not defaultName.
        if (message == null) {
            return null;
        }
        String authorUserId = message.getAuthorUserId();
        String authorAppKey = message.getAuthorAppkey();
        return getTribeShowName(authorUserId,authorAppKey,defaultName);
    }

    public static String getTribeShowName(String uid,String appkey,String defaultName){
        return UserInfoDisplayManager.getInstance().getTribeShowNameWhenTribeNickAvaliable(uid,appkey,defaultName,false);
    }

}
