/*
 * Holds the state for a verification-code dialog: a context, the dialog with its input, image and
 * button views, two check flags defaulting to false, and the entered code. The constructor fills
 * only the context, an image loader and image display options. The three nested interfaces declare
 * callbacks: check results with dialog text, image URL and an open flag; a token result typed
 * BaseFiled<PoToken>; and automatic or invalid code input.
 */
package com.evnotra.crazy.utils;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evnotra.crazy.entity.BaseFiled;
import com.evnotra.crazy.entity.PoToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.evnotra.crazy.utils.ImageLoader;

/**
 * @describe：验证码处理相关
 */
public class AuthCodeHelper {


    /**
     * Each view field starts null and is set nowhere in the constructor.
     */
    private Context context = null;
    private Dialog dialog = null;
    private LinearLayout layout = null;
    private EditText editCode = null;
    private ImageView ivCode = null;
    private ImageView ivRefresh = null;
    private Button btnConfirm = null;
    private Button btnCancel = null;

    private boolean autoCheck = false;
    private boolean invalidCheck = false;

    private String authCode = null;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;

    public AuthCodeHelper(Context context) {
        this.context = context;
        // The loader comes from ImageLoader.getInstance(), and the display options are built with
        // no builder settings at all.
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().build();
    }

    public interface CheckCodeListener {
        public void checkResult(String dialogText, String imageURL, boolean isOpen);

        public void beforeCheck();

        public void inputCode();
    }

    /*
    * 添加验证码成功回调的方法
    */
    private interface CodeTokenListener {
        public void tokenListener(BaseFiled<PoToken> token1);
    }

    /*
    * 无效验证码监听方法
    */
    private interface AuthCodeInputListener {
        public void autoCheckAuthCode();

        public void invalidAuthCode();
    }

}
