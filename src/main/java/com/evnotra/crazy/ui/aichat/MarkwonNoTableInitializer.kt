/*
 * Builds a Markwon renderer like the table version but without TablePlugin, so Markdown tables do
 * not get table rendering.
 */
package com.evnotra.crazy.ui.aichat

import android.content.Context
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import markdown.MarkdownExtensionPlugin

class MarkwonNoTableInitializer(private val context: Context, private val adapter: AiChatAdapter) : () -> Markwon {

    override fun invoke(): Markwon {
        // The adapter's otherPlugin is read when this is invoked, not when the initializer is
        // constructed.
        return Markwon.builder(context)
            .usePlugins(
                listOf(
                    CorePlugin.create(),
                    MarkdownExtensionPlugin.create(context),
                    adapter.otherPlugin
                )
            ).build()
    }
}
