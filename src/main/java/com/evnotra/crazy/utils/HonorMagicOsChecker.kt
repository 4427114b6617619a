/*
 * Tells whether the device maker is HONOR while the system property ro.build.version.emui, read by
 * reflection on android.os.SystemProperties, names neither MagicUI nor MagicOS.
 */
package com.evnotra.crazy.utils

import android.annotation.SuppressLint
import android.os.Build

object HonorMagicOsChecker {

    @JvmStatic
    fun isHonorNonMagicOs() = isHonorDevice() && !isMagicUi()

    /**
     * 反射读取系统属性，失败时返回空字符串
     */
    @SuppressLint("PrivateApi")
    private fun getSystemProperty(key: String?): String {
        return try {
            val clazz = Class.forName("android.os.SystemProperties")
            // The get method is static, so the receiver passed to invoke is not used; any failure
            // is caught below and logged.
            clazz.getDeclaredMethod("get", String::class.java).invoke(clazz, key) as String
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun isHonorDevice() = Build.MANUFACTURER.equals("HONOR", ignoreCase = true)

    private fun isMagicUi(): Boolean {
        val version = getSystemProperty("ro.build.version.emui")
        return version.isNotEmpty() && (version.contains("MagicUI") || version.contains("MagicOS"))
    }
}
