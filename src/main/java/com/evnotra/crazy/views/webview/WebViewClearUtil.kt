/*
 * Wipes WebView leftovers for the app: it deletes the two WebView databases, removes every
 * cache-directory entry whose name contains "webview", then clears all cookies.
 */
package com.evnotra.crazy.views.webview

import android.content.Context
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import java.io.File

object WebViewClearUtil {

    /**
     * 清空web view的缓存文件夹
     */
    @JvmStatic
    fun clearWebViewData(context: Context) {
        val appContext = context.applicationContext
        // 删除原生webview缓存
        try {
            appContext.deleteDatabase("webview.db")
            appContext.deleteDatabase("webviewCache.db")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 删除缓存目录下名称含webview的文件
        File(appContext.cacheDir.absolutePath).listFiles(::isWebViewCacheFile)?.forEach {
            it.deleteRecursively()
        }
        clearCookies(appContext)
    }

    private fun isWebViewCacheFile(
        dir: File,
        name: String,
    ): Boolean {
        // Matching is case-sensitive, so an entry named "WebView_x" is kept.
        return name.contains("webview")
    }

    /**
     * 清除cookie
     */
    fun clearCookies(context: Context) {
        CookieSyncManager.createInstance(context)
        CookieManager.getInstance().removeAllCookie()
    }
}
