/*
 * Fetches the WeChat kefu entity for one fixed key, blocking until the first emission arrives.
 */
package com.evnotra.crazy.module.ovarian_reserve.presentation.main

import com.evnotra.crazy.entity.WeChatKefuEntity
import com.evnotra.crazy.https.TServerImpl

private fun getWeChatKefuInfo(): WeChatKefuEntity? {
    return try {
        TServerImpl.getWeChatKefu("ovarian_function_test_sheet")
            .blockingFirst()
    } catch (e: Exception) {
        // Any exception, including one from an empty stream, is printed and turned into null.
        e.printStackTrace()
        null
    }
}
