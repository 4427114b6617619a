/*
 * A Markwon plugin that sends every tapped link to CommonActivity.openUrl, using the Context the
 * plugin was built with. It also sets one fixed link color in the theme.
 */
package com.evnotra.crazy.ui.aichat

import android.content.Context
import android.graphics.Color
import android.view.View
import com.evnotra.crazy.ui.other.activity.CommonActivity
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.core.MarkwonTheme

class OtherPluginLinkPlugin(private val context: Context) : AbstractMarkwonPlugin() {

    override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
        // Replaces Markwon's link resolver, so tapped links reach only openLink.
        builder.linkResolver { textView: View, link ->
            openLink(context, textView, link)
        }
    }

    override fun configureTheme(builder: MarkwonTheme.Builder) {
        builder.linkColor(Color.parseColor("#5584FF"))
    }

    companion object {

        /**
         * The view argument is unused; only the context and the link are passed to openUrl.
         */
        fun openLink(context: Context, view: View, link: String) {
            CommonActivity.openUrl(context, link)
        }
    }
}
