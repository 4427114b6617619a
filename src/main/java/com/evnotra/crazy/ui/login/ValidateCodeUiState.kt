package com.evnotra.crazy.ui.login

/**
 * State of the small get-code label and the resend countdown beside the code input: which of the
 * two shows and what each says.
 */
data class ValidateCodeUiState(
    val codeViewVisibleState: Boolean,
    val codeViewTextState: String,
    val countDownVisibleState: Boolean,
    val countDownTextState: String
) : LoginUiState(null)
