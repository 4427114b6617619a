/*
 * Carries a user's uid and an integer flag for code input.
 */
package com.evnotra.crazy.entity

data class ShareVipNewUserBean(
    val uid: Long,
    val code_input_show: Int,
) : JsonTag {

    /**
     * Only 1 gives true; 0 or any other value gives false.
     */
    fun showCodeInput(): Boolean = code_input_show == 1
}
