/*
 * Builds a Markwon renderer with the core Markdown plugin, the extension plugin, table support and
 * the adapter's otherPlugin.
 */
package com.evnotra.crazy.ui.aichat

import android.content.Context
import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.ext.tables.TablePlugin
import markdown.MarkdownExtensionPlugin

class MarkwonInitializer(private val context: Context, private val adapter: AiChatAdapter) : () -> Markwon {

    override fun invoke(): Markwon {
        // The plugins are registered in this order, with the adapter's link plugin last, and each
        // call builds a new Markwon.
        return Markwon.builder(context)
            .usePlugins(
                listOf(
                    CorePlugin.create(),
                    MarkdownExtensionPlugin.create(context),
                    TablePlugin.create(context),
                    adapter.otherPlugin
                )
            ).build()
    }
}
