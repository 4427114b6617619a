/*
 * Retries an HTTP call through the OkHttp chain while the response is unsuccessful, up to
 * maxRetries extra attempts, e.g. maxRetries = 2 allows three calls.
 */
package com.evnotra.lib.bznettools

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 重试机制
 */
class RetryInterceptor(val maxRetries: Int) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var retryNum = 0 //重试次数
        val req0 = chain.request()

        val request = req0.newBuilder().header("Connection", "close").build()
        println("retryNum=$retryNum")
        var response = chain.proceed(request)

        while (!response.isSuccessful && retryNum < maxRetries) {
            retryNum++
            println("retryNum=$retryNum")
            // Closing the failed response releases its connection before the next attempt.
            response.close()
            response = chain.proceed(request)
        }
        return response
    }
}
