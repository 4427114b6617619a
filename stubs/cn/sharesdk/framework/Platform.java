// Stand-in for MobTech ShareSDK's Platform: no social platform is reached, so sign-in, user
// lookup and share end in the listener's onError (posted on the main looper, as the SDK calls
// back), and a platform is never signed in. Only WeChat's client can be there (its app installed):
// a sign-in or share is then handed to it, and its answer at the app's entry activity ends it (answer).
package cn.sharesdk.framework;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_MUSIC = 5;
    public static final int SHARE_VIDEO = 6;
    public static final int SHARE_APPS = 7;
    public static final int SHARE_WXMINIPROGRAM = 11;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    /** The sign-in or share handed to a client, waiting for its answer, and which of the two it is. */
    private static Platform handedTo;
    private static int handedAction;

    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isAuthValid() {
        return false;
    }

    public boolean isClientValid() {
        return false;
    }

    public void SSOSetting(boolean disableSSO) {
    }

    public void authorize() {
        handOn(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        fail(ACTION_USER_INFOR);
    }

    public void share(ShareParams params) {
        handOn(ACTION_SHARE);
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    /** Whether an app of this package is installed. */
    protected static boolean installed(String packageName) {
        try {
            return MobSDK.getContext() != null
                    && MobSDK.getContext().getPackageManager().getPackageInfo(packageName, 0) != null;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Hands the action to the platform's client, which answers later; without one it fails. */
    private void handOn(int action) {
        if (isClientValid()) {
            handedTo = this;
            handedAction = action;
        } else {
            fail(action);
        }
    }

    /**
     * The client's answer (0 done, -2 cancelled, any other an error) to the sign-in or share handed to it, told to
     * that one's listener; an answer to no waiting action of its kind is dropped.
     */
    public static void answer(int action, int errCode, String errStr) {
        Platform platform = handedTo;
        if (platform == null || handedAction != action) {
            return;
        }
        handedTo = null;
        if (platform.listener == null) {
            return;
        }
        if (errCode == 0) {
            platform.listener.onComplete(platform, action, new HashMap<String, Object>());
        } else if (errCode == -2) {
            platform.listener.onCancel(platform, action);
        } else {
            platform.listener.onError(platform, action, new IllegalStateException("客户端返回错误，错误码" + errCode
                    + (errStr == null ? "" : " " + errStr)));
        }
    }

    private void fail(final int action) {
        final PlatformActionListener target = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (target != null) {
                    target.onError(Platform.this, action,
                            new IllegalStateException("该平台暂不可用"));
                }
            }
        });
    }

    public static class ShareParams {
        private final HashMap<String, Object> values = new HashMap<>();

        public void setText(String text) {
            values.put("text", text);
        }

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            values.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            values.put("imagePath", imagePath);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setSite(String site) {
            values.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            values.put("siteUrl", siteUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }

        public void setWxUserName(String userName) {
            values.put("wxUserName", userName);
        }

        public void setWxPath(String path) {
            values.put("wxPath", path);
        }

        public void setWxMiniProgramType(int type) {
            values.put("wxMiniProgramType", type);
        }

        public void setAddress(String address) {
            values.put("address", address);
        }
    }
}
