package core.common.app.ui.dialog;

import android.app.Dialog;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.evnotra.crazy.entity.PoToken;
import com.evnotra.crazy.ui.dialog.ValidateFragmentDialog;
import com.evnotra.crazy.utils.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of the validation request of ValidateFragmentDialog.showValidateDialog(activity, type, listener):
 * closes the loading dialog, then shows the web check; the check's result reaches the listener with the
 * token that the server handed out for this scene in place of the page's own.
 */
public class ValidateSubscriber implements Observer<PoToken> {

    private final Dialog dialog;
    private final ValidateFragmentDialog.OnValidaSuccessListener listener;
    private final FragmentActivity activity;

    public ValidateSubscriber(Dialog dialog, ValidateFragmentDialog.OnValidaSuccessListener listener,
                              FragmentActivity activity) {
        this.dialog = dialog;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
    }

    @Override
    public void onNext(@NonNull PoToken poToken) {
        DialogUtils.dismissSafely(dialog);
        if (activity.isFinishing()) {
            return;
        }
        final String token = poToken.token;
        ValidateFragmentDialog.showValidateDialog(activity, (pageToken, challenge, validate, seccode) ->
                listener.onValidateSuccess(TextUtils.isEmpty(token) ? pageToken : token, challenge, validate, seccode));
    }

    @Override
    public void onError(@NonNull Throwable e) {
        DialogUtils.dismissSafely(dialog);
        DialogUtils.showToast(activity, "验证请求失败，请检查网络后重试");
    }

    @Override
    public void onComplete() {
        DialogUtils.dismissSafely(dialog);
    }
}
