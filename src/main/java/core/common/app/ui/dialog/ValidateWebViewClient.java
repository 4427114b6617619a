package core.common.app.ui.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog;

/**
 * Client of the web check in ValidateFragmentDialog. It hides the loading animation once the page has
 * loaded. The page ends the check by opening an address whose query holds "validate" (with "token",
 * "challenge" and "seccode" beside it): those values go to the dialog's listener and the dialog closes.
 * Any other address loads in place, so a check that never passes reports nothing (not verified).
 */
public class ValidateWebViewClient extends WebViewClient {

    private final ValidateFragmentDialog dialog;
    private final ImageView progressBar;

    public ValidateWebViewClient(ValidateFragmentDialog dialog, ImageView progressBar) {
        this.dialog = dialog;
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        Drawable drawable = progressBar.getDrawable();
        if (drawable instanceof AnimationDrawable) {
            ((AnimationDrawable) drawable).stop();
        }
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        if (!uri.isHierarchical()) {
            return false;
        }
        String validate = uri.getQueryParameter("validate");
        if (TextUtils.isEmpty(validate)) {
            return false;
        }
        if (dialog.mListener != null) {
            dialog.mListener.onValidateSuccess(uri.getQueryParameter("token"), uri.getQueryParameter("challenge"),
                    validate, uri.getQueryParameter("seccode"));
        }
        dialog.dismissAllowingStateLoss();
        return true;
    }
}
