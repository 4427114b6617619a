/*
 * Maps a top-list bean to the string form of its menses_othersymptom value.
 */
package com.evnotra.crazy.ui.motherbabychange

import com.evnotra.crazy.entity.MensesOtherSymptomTopListBean

internal object OtherSymptomIdTransform : (MensesOtherSymptomTopListBean) -> CharSequence {
    override fun invoke(it: MensesOtherSymptomTopListBean): CharSequence {
        return it.menses_othersymptom.toString()
    }
}
