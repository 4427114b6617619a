package com.evnotra.crazy.ui.login

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.util.AppInfoUtil
import com.evnotra.crazy.entity.AuthInfo
import com.evnotra.crazy.entity.User
import com.evnotra.crazy.https.HttpApi
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.utils.SPUtil
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Visitor ("skip") login on the account server: reuses the visitor account kept on this machine,
 * or asks for a new one for this device, then loads the user. getVisitorState reports
 * CancelState while it runs, then SuccessState or FailedState.
 */
class LoginVisitorViewModel(application: Application) : AndroidViewModel(application) {

    sealed class VisitorState
    object CancelState : VisitorState()
    object FailedState : VisitorState()
    class SuccessState(val user: User) : VisitorState()

    private val visitorState = MutableLiveData<VisitorState>()
    private val disposables = CompositeDisposable()

    fun getVisitorState(): LiveData<VisitorState> = visitorState

    fun visitorLogin() {
        visitorState.value = CancelState
        val app: Application = getApplication()
        val sp = SPUtil.getInstance()
        val auth: Observable<AuthInfo> =
            if (!TextUtils.isEmpty(sp.visitorName) && !TextUtils.isEmpty(sp.visitorPwd)) {
                HttpApi.login(app, sp.visitorName, sp.visitorPwd)
            } else {
                HttpApi.getVisitorAuth(app, AppInfoUtil.getAndroidId(app)).doOnNext { info ->
                    sp.visitorName = info.username
                    sp.visitorPwd = info.key
                    sp.setVisitorUid(info.uid)
                    sp.setVisitorLogin(true)
                }
            }
        disposables.add(auth
            .flatMap { info ->
                if (TextUtils.isEmpty(info.access_token)) {
                    Observable.error<User>(IllegalStateException("no visitor token"))
                } else {
                    sp.accessToken = info.access_token
                    TServerImpl.getUser(app)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ user ->
                sp.saveUserInfo(user)
                sp.loginChannel = 6
                sp.isVisitorInMachine = true
                visitorState.value = SuccessState(user)
            }, {
                visitorState.value = FailedState
            }))
    }

    override fun onCleared() {
        disposables.clear()
    }
}
