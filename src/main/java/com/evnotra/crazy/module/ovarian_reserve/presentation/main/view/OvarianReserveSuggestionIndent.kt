/*
 * Prefixes a suggestion string with six spaces to indent it.
 */
package com.evnotra.crazy.module.ovarian_reserve.presentation.main.view

object OvarianReserveSuggestionIndent : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence = "      $it"
}
