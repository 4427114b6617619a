package core.common.app.ui.auth;

import androidx.annotation.NonNull;

import com.mobile.auth.gatewayauth.TokenResultListener;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Turns the one-tap login SDK's token callbacks into an Observable: getTokenObservable is taken
 * before the token is requested, and gives the TokenRet JSON of the next success, or an error
 * carrying the JSON of a failure.
 */
public class TokenResultObservable implements TokenResultListener {

    private PublishSubject<String> subject;

    @NonNull
    public synchronized Observable<String> getTokenObservable() {
        subject = PublishSubject.create();
        return subject.take(1);
    }

    @Override
    public synchronized void onTokenSuccess(String tokenRetJson) {
        if (subject != null) {
            subject.onNext(tokenRetJson);
        }
    }

    @Override
    public synchronized void onTokenFailed(String tokenRetJson) {
        if (subject != null) {
            subject.onError(new Exception(tokenRetJson));
            subject = null;
        }
    }
}
