package androidx.compose.ui.text.input

import androidx.compose.ui.text.ExperimentalTextApi

/**
 * Enables tests to simulate text input and command execution without going through the soft
 * keyboard or hardware keyboard.
 */
@ExperimentalTextApi
interface TextInputForTests {
    /**
     * Simulates typing a string of text into the input.
     *
     * @param text Text that is to be typed in.
     */
    fun inputTextForTest(text: String)

    /**
     * Simulates the user submitting the text in the input field.
     */
    @ExperimentalTextApi
    fun submitTextForTest()
}
