package markdown

import android.content.Context
import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.MarkwonVisitor
import org.commonmark.node.SoftLineBreak

/**
 * The markdown extras that the AI answers need on top of Markwon's core: an answer breaks its lines
 * with single newlines, so a soft line break is laid out as a new line (core would join the lines).
 * Comes between CorePlugin and the table/link plugins in the callers' plugin lists.
 */
class MarkdownExtensionPlugin private constructor(private val context: Context) : AbstractMarkwonPlugin() {

    override fun configureVisitor(builder: MarkwonVisitor.Builder) {
        builder.on(SoftLineBreak::class.java) { visitor, _ -> visitor.ensureNewLine() }
    }

    companion object {
        @JvmStatic
        fun create(context: Context): MarkdownExtensionPlugin = MarkdownExtensionPlugin(context.applicationContext ?: context)
    }
}
