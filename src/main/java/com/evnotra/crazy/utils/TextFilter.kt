package com.evnotra.crazy.utils

/**
 * Text handed to speech: the shown text without what can't be read aloud (emoji and other pictographs,
 * which sit outside the basic plane or are symbol characters), with runs of blank space made one.
 */
object TextFilter {

    @JvmStatic
    fun filter(text: CharSequence?): String {
        if (text.isNullOrEmpty()) return ""
        val out = StringBuilder(text.length)
        var i = 0
        while (i < text.length) {
            val cp = Character.codePointAt(text, i)
            val type = Character.getType(cp)
            val skip = Character.isSupplementaryCodePoint(cp) ||
                type == Character.OTHER_SYMBOL.toInt() ||
                type == Character.SURROGATE.toInt() ||
                cp == 0xFE0F || cp == 0x200D
            if (!skip) out.appendCodePoint(cp)
            i += Character.charCount(cp)
        }
        return out.toString().replace(Regex("[ \\t]+"), " ").trim()
    }
}
