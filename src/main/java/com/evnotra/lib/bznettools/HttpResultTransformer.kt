/*
 * Turns a stream of BaseFiled responses for a Retrofit call into a stream of their data. Transport
 * errors are first turned into a BaseFiled carrying a numeric code and a user message. The map
 * step then throws CustomerExection for any non-zero code or missing data, so callers see one
 * exception type for both network and server failures. Each outcome is logged with the call's
 * request and body, and results are delivered on the Android main thread.
 */
package com.evnotra.lib.bznettools

import com.evnotra.crazy.entity.BaseFiled
import com.evnotra.crazy.utils.CustomerExection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import org.apache.http.conn.ConnectTimeoutException
import retrofit2.Call
import retrofit2.HttpException

class HttpResultTransformer<T> @JvmOverloads constructor(
    val call: Call<*>,
    val errorMessages: Map<Int, String>? = null,
) : ObservableTransformer<BaseFiled<T>, T> {
    override fun apply(upstream: Observable<BaseFiled<T>>): ObservableSource<T> {
        return upstream.onErrorReturn {
            val errorCode = getErrorCode(it)
            var errMessage = getErrorMessage(errorCode)
            // An unrecognised exception (code -1) gets its class name instead, e.g. an
            // IllegalStateException yields "未知错误: IllegalStateException".
            if (errorCode == -1) {
                errMessage = "未知错误: ${it.javaClass.simpleName}"
            }
            HelperUtils.logE(buildLogMessage(it.toString()))
            BaseFiled<T>(errorCode, errMessage)
        }.map {
            if (it.error_code != 0) {
                HelperUtils.logE(buildLogMessage(it.jsonX))
                throw CustomerExection(it)
            }
            val result = it.data
            if (result == null) {
                HelperUtils.logE(buildLogMessage(it.jsonX))
                // The code is rewritten to -2000 on the received object so the thrown exception
                // carries it.
                it.error_code = -2000
                it.error_message = "服务器出错, data数据为空"
                throw CustomerExection(it)
            } else {
                HelperUtils.logI(buildLogMessage(it.jsonX))
                result
            }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    private fun getErrorMessage(errorCode: Int): String {
        // Caller-supplied messages take precedence over the built-in table for the same code.
        return (if (errorMessages != null && errorMessages.containsKey(errorCode)) {
            errorMessages[errorCode]
        } else {
            when (errorCode) {
                // 连接超时
                1701 -> "请求服务器超时，请确认网络连接正常或反馈给管理员!"
                // 无法解析主机名
                1702, 1704 -> "网络异常，请确认网络连接正常!"
                1705 -> "服务器异常，请反馈给管理员!"
                // HTTP错误 400-599，服务器错误
                in 1400 until 1600 -> "服务器异常，请反馈给管理员!"
                1703 -> "服务器暂时负荷过重，请稍后重试!"
                -9998 -> "对不起,无法连接到服务器,请检查网络"
                else -> "对不起,发生未知错误!"
            }
        }) ?: "未知错误"
    }

    private fun buildLogMessage(message: String?): String {
        // trimIndent strips the shared leading whitespace so the log reads as request and body
        // params, then the message.
        return """
                ${call.request()},body=${HelperUtils.getParams(call.request().body)}
                message:
                $message
                """.trimIndent()
    }

    private fun getErrorCode(e1: Throwable): Int {
        val errorCode: Int
        //连接超时
        errorCode = if (e1 is ConnectTimeoutException || e1 is SocketTimeoutException) {
            1701
        } else if (e1 is UnknownHostException) { //无法解析主机地址
            1702
        } else if (e1 is HttpException) { // HTTP错误
            // The HTTP status is offset by 1000, e.g. a 404 becomes 1404, which falls in the 1400
            // until 1600 range of getErrorMessage.
            1000 + e1.code()
        } else { // 未知错误
            -1
        }
        return errorCode
    }
}
