package input

import android.text.Editable

/** A length rule for typed text: the fewest and the most characters allowed for the text typed so far. */
abstract class InputRule {
    abstract fun minLength(s: Editable): Int

    abstract fun maxLength(s: Editable): Int
}
