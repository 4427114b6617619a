@file:JvmName("ExtentionsKt")

package com.evnotra.crazy.utils.extention

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cn.leancloud.LCInstallation
import com.evnotra.crazy.R
import com.evnotra.crazy.https.TServerImpl
import com.evnotra.crazy.ui.bind.BindPhoneByOneKeyAuthFragment
import com.evnotra.crazy.ui.dialog.CommonDialogFragment
import com.evnotra.crazy.ui.dialog.ConfirmDialogFragment
import com.evnotra.crazy.ui.initdata.InitPeriodActivity
import com.evnotra.crazy.utils.PeriodStateManager
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import com.evnotra.lib.bznettools.ErrorHandlerObserver
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.OffsetEdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.seedit.util.Crypt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 在有效时间内防止频繁的点击响应，间隔为200毫秒
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.clickWithDebounce(block: (T) -> Unit) {
    // The handler runs before the view is disabled, so a second tap arriving while the block runs
    // synchronously is still blocked, because the listener is not re-entered on the same thread.
    setOnClickListener { view ->
        block(view as T)
        view.isEnabled = false
        // The view re-enables itself after 200 ms even if the block finished earlier or failed; a
        // view disabled elsewhere during that time is re-enabled anyway.
        view.postDelayed({ view.isEnabled = true }, 200L)
    }
}

fun String.cryptEncode() = Crypt.encode(this)

/**
 * 数值除以100后保留一位小数
 */
fun formatHundredthsOneDecimal(value: Int): String = String.format("%.1f", value / 100.0f)

/**
 * 数值除以100后取整数部分
 */
fun formatHundredthsWhole(value: Int): String = String.format("%d", (value / 100.0f).toInt())

/**
 * 超过一万时以“万”为单位显示，保留一位小数
 */
fun formatWithWanUnit(count: Int): String {
    return if (count > 10000) {
        // This scales to units of ten thousand, so 12345 gives "1.2万". Exactly 10000 stays "10000"
        // because the test is strictly greater.
        String.format("%.1f万", count / 1000.0 / 10)
    } else {
        count.toString()
    }
}

/**
 * 按当前用户身份（游客、育儿、怀孕、备孕）上报设备类型
 */
fun syncInstallationUserType() {
    val userType = if (SPUtil.getInstance().isVisitor()) {
        "GUEST"
    } else {
        // Parenting is checked before pregnancy, so a state that reports both is uploaded as
        // "YUER".
        val isParenting = PeriodStateManager.getInstance().getState().isRecoveryState()
        val isPregnant = PeriodStateManager.getInstance().getState().isPregnantState()
        if (isParenting) "YUER" else if (isPregnant) "HUAIYUN" else "BEIYUN"
    }
    TServerImpl.uploadInstallationStatus(LCInstallation.getCurrentInstallation().installationId, userType)
        .subscribe(ErrorHandlerObserver())
}

fun <T> MutableState<T>.asState(): State<T> = this

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * 不断重复执行 block 并发射其结果
 */
fun <T> repeatFlow(block: suspend () -> T): Flow<T> = flow {
    // The flow never completes on its own; it ends only when the collecting coroutine is
    // cancelled.
    while (true) {
        emit(block())
    }
}

fun View.setRoundedTriangleBackground(cornerSize: Float, tintColor: Int, triangleSize: Float, triangleOffset: Float) {
    val drawable = MaterialShapeDrawable(ShapeAppearanceModel.builder().apply {
        setAllCorners(RoundedCornerTreatment())
        setAllCornerSizes(cornerSize)
        setBottomEdge(OffsetEdgeTreatment(TriangleEdgeTreatment(triangleSize, false), triangleOffset))
    }.build()).apply {
        setTint(tintColor)
    }
    (parent as ViewGroup).clipChildren = false
    background = drawable
}

fun Context.showBindAccountDialog() {
    if (this !is FragmentActivity) {
        return
    }
    val fragment = CommonDialogFragment()
    fragment.setMessage("为避免忘记帐号造成数据丢失，游客体验版需要绑定帐号才能记录信息。")
        .setLeftButtonText("稍后再说")
        .setLeftTextColor(Color.parseColor("#333333"))
        .setRightButtonText("去绑定")
        .setOnButtonClickListener { dialog, isNegativeClick ->
            onBindAccountDialogResult(this, dialog, isNegativeClick)
        }
    fragment.show(this.supportFragmentManager, "ShowBindAccountDialog")
}

fun onBindAccountDialogResult(context: Context, dialog: CommonDialogFragment, isNegativeClick: Boolean) {
    if (isNegativeClick) {
        dialog.dismiss()
    } else {
        // The context is cast without a check; it is only reached from showBindAccountDialog,
        // which returns early for anything that is not a FragmentActivity.
        BindPhoneByOneKeyAuthFragment.show((context as FragmentActivity).supportFragmentManager, false, UnbindAccountCallback())
    }
}

fun Context.showNoInitDataDialog() {
    if (this !is FragmentActivity) {
        return
    }
    // An empty positive text is passed on as given.
    ConfirmDialogFragment.newInstance().apply {
        setDialogLayout(R.layout.dialog_confirm_new_style)
        setMessage("需要填写初始资料才能计算、推算排卵日、推荐同房时间哦")
            .setTitleText("填写初始资料").setButtonText("")
        setOnComfirmClickListener { f ->
            openInitPeriodPage(f)
        }
    }.let {
        Tools.showDialog(this.supportFragmentManager, it, "noInitDataDialog")
    }
}

fun openInitPeriodPage(f: Fragment) {
    InitPeriodActivity.launch(f.requireContext())
}

/**
 * One cycle is 2000 ms visible, 300 ms hidden, 1000 ms visible and 500 ms hidden, which is 3.8 s.
 * It repeats until the scope is cancelled.
 */
fun View.startLoopVisibleAnim(scope: CoroutineScope) {
    scope.launch {
        repeatFlow {
            delay(2000)
            visibility = View.INVISIBLE
            delay(300)
            visibility = View.VISIBLE
            delay(1000)
            visibility = View.INVISIBLE
            delay(500)
            visibility = View.VISIBLE
        }.collect()
    }
}

/** Restricted mode (SPUtil.isRestrictedMode) keeps the record pages closed; this tells the user so. */
fun showRestrictedModeTip(context: Context) {
    android.widget.Toast.makeText(context, "当前为受限模式，暂时无法使用该功能", android.widget.Toast.LENGTH_SHORT).show()
}
