/*
 * Creates a new OtherPluginLinkPlugin for the given Context on every invocation.
 */
package com.evnotra.crazy.ui.aichat

import android.content.Context

class OtherPluginInitializer(private val context: Context) : () -> OtherPluginLinkPlugin {

    override fun invoke(): OtherPluginLinkPlugin {
        return OtherPluginLinkPlugin(context)
    }
}
