/*
 * Lets the user pick one of three environments, stores the choice and restarts the app so it takes
 * effect. Each option maps to a fixed code 1, 2 or 3 and passes its own label to
 * switchEnvironment, which logs out, clears the machine config, saves the code and shows a toast.
 * The restart runs 500 ms later: an alarm fires a PendingIntent for WelcomeActivity, then every
 * activity on the stack is finished and the process is killed.
 */
package com.evnotra.crazy.ui.other.fragment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.databinding.FragmentSelectEnvironmentBinding
import com.evnotra.crazy.ui.base.BaseViewBindingFragment
import com.evnotra.crazy.ui.other.activity.CommonActivity
import com.evnotra.crazy.ui.other.activity.WelcomeActivity
import com.evnotra.crazy.utils.ActivityStack
import com.evnotra.crazy.utils.SPUtil
import com.evnotra.crazy.utils.Tools
import app.util.ToastUtils

class SelectEnvironmentFragment : BaseViewBindingFragment<FragmentSelectEnvironmentBinding>() {
    companion object {
        fun start(context: Context) {
            CommonActivity.start(context, SelectEnvironmentFragment::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleBackLayout.tvTitle.text = "切换环境"
        binding.titleBackLayout.btnBack.setOnClickListener(::onBackClick)
        binding.tvOffice.setOnClickListener(::onOfficeClick)
        binding.tvOnline.setOnClickListener(::onOnlineClick)
        binding.tvProduct.setOnClickListener(::onProductClick)
    }

    fun onBackClick(view: View) {
        requireActivity().finish()
    }

    fun onOfficeClick(v: View) {
        // The cast assumes the clicked view is a TextView; its label is reused in the toast text.
        val text = (v as TextView).text
        switchEnvironment(
            1,
            text
        )
    }

    fun onOnlineClick(v: View) {
        val text = (v as TextView).text
        switchEnvironment(
            2,
            text
        )
    }

    fun onProductClick(v: View) {
        val text = (v as TextView).text
        switchEnvironment(
            3,
            text
        )
    }

    /**
     * prepareRestart only schedules the restart, so the environment is saved and the toast posted
     * before restartApp runs 500 ms later.
     */
    fun switchEnvironment(environment: Int, desc: CharSequence) {
        prepareRestart()

        SPUtil.getInstance().setEnvironment(environment)
        ToastUtils.postShowShort("切换到" + desc + ",系统即将重启")
    }

    fun prepareRestart() {
        Tools.logout(requireContext()) // 退出登录

        SPUtil.clearMachineConfig() // 清除机配

        // 延迟500毫秒后，实现重启逻辑
        requireView().postDelayed(Runnable { restartApp() }, 500)
    }

    /** 重启程序  */
    fun restartApp() {
        val intent =
            Intent(CrazyApplication.getInstance(), WelcomeActivity::class.java)
        val restartIntent = PendingIntent.getActivity(
            CrazyApplication.getInstance(),
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE or 1
        )

        val mgr =
            CrazyApplication.getInstance().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // An RTC alarm set for time 0 is already in the past, so it fires at once and starts
        // WelcomeActivity in a fresh process after this one dies.
        mgr[AlarmManager.RTC, 0] = restartIntent

        exitProcess()
    }

    /**
     * 结束进程
     */
    fun exitProcess() {
        // Activities are finished first so none remain on the stack before the process is killed.
        ActivityStack.getInstance().finishAll()
        android.os.Process.killProcess(android.os.Process.myPid())
        System.exit(1)
    }
}
