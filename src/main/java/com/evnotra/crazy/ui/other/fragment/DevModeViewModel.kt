package com.evnotra.crazy.ui.other.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppInfoUtil
import com.evnotra.crazy.CrazyApplication
import com.evnotra.crazy.utils.Tools

/**
 * The developer screen's values: the server environment the app runs against and the device info
 * that Umeng's test-device registration asks for (mac and device_id as JSON, empty when it can't be
 * read).
 */
class DevModeViewModel : ViewModel() {

    private val env = MutableLiveData(Tools.getEnvName())

    private val umengInfo = MutableLiveData(
        AppInfoUtil.getDeviceInfoJson(CrazyApplication.getInstance()) ?: ""
    )

    fun env(): LiveData<String> = env

    fun umengInfo(): LiveData<String> = umengInfo
}
