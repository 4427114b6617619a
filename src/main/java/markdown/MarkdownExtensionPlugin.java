/*
 * Markwon plugin for the markdown that AI answers use beyond CommonMark and tables: ~~text~~ is
 * parsed into a Strikethrough node and drawn with a StrikethroughSpan. The AI search card and its
 * detail screen add it between CorePlugin and TablePlugin.
 */
package markdown;

import android.content.Context;
import android.text.style.StrikethroughSpan;

import androidx.annotation.NonNull;

import org.commonmark.node.CustomNode;
import org.commonmark.node.Delimited;
import org.commonmark.node.Node;
import org.commonmark.node.Text;
import org.commonmark.parser.Parser;
import org.commonmark.parser.delimiter.DelimiterProcessor;
import org.commonmark.parser.delimiter.DelimiterRun;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.MarkwonVisitor;

public class MarkdownExtensionPlugin extends AbstractMarkwonPlugin {

    /**
     * The context is taken for the callers' signature; the spans need no resources.
     */
    @NonNull
    public static MarkdownExtensionPlugin create(@NonNull Context context) {
        return new MarkdownExtensionPlugin();
    }

    @Override
    public void configureParser(@NonNull Parser.Builder builder) {
        builder.customDelimiterProcessor(new StrikethroughDelimiterProcessor());
    }

    @Override
    public void configureSpansFactory(@NonNull MarkwonSpansFactory.Builder builder) {
        builder.setFactory(Strikethrough.class, (configuration, props) -> new StrikethroughSpan());
    }

    @Override
    public void configureVisitor(@NonNull MarkwonVisitor.Builder builder) {
        builder.on(Strikethrough.class, (visitor, strikethrough) -> {
            int start = visitor.length();
            visitor.visitChildren(strikethrough);
            visitor.setSpansForNodeOptional(strikethrough, start);
        });
    }

    /**
     * Text between a pair of "~~".
     */
    public static class Strikethrough extends CustomNode implements Delimited {
        private static final String DELIMITER = "~~";

        @Override
        public String getOpeningDelimiter() {
            return DELIMITER;
        }

        @Override
        public String getClosingDelimiter() {
            return DELIMITER;
        }
    }

    /**
     * Runs of two or more '~' on both sides open and close a Strikethrough; a single '~' stays text.
     */
    static class StrikethroughDelimiterProcessor implements DelimiterProcessor {
        @Override
        public char getOpeningCharacter() {
            return '~';
        }

        @Override
        public char getClosingCharacter() {
            return '~';
        }

        @Override
        public int getMinLength() {
            return 2;
        }

        @Override
        public int getDelimiterUse(DelimiterRun opener, DelimiterRun closer) {
            return opener.length() >= 2 && closer.length() >= 2 ? 2 : 0;
        }

        @Override
        public void process(Text opener, Text closer, int delimiterUse) {
            // The nodes between the delimiters become the children of the new node.
            Node strikethrough = new Strikethrough();
            Node node = opener.getNext();
            while (node != null && node != closer) {
                Node next = node.getNext();
                strikethrough.appendChild(node);
                node = next;
            }
            opener.insertAfter(strikethrough);
        }
    }
}
