/*
 * Makes a set of CompoundButtons, such as checkboxes, act like a radio group with at most one
 * checked. The constructor keeps the first checked button and registers itself as listener on each
 * one. From then on every check change goes through onCheckedChanged, which unchecks the previous
 * button, updates checkedButton and reports the new id, or View.NO_ID, to selectionListener.
 */
package com.evnotra.crazy.utils

import android.view.View
import android.widget.CompoundButton

/***
 * <p>
 * 这边使用多个checkbox模拟radioGroup
 */
class CompoundButtonGroup(vararg viewArray: CompoundButton) :
    CompoundButton.OnCheckedChangeListener {
    /**
     * Keyed by view id, so when buttons share an id only the last one is kept.
     */
    private val buttonsById = viewArray.associateBy({ it.id }, { it })

    var checkedButton: CompoundButton? = null
        private set
    val checkedId: Int
        get() = checkedButton?.id ?: View.NO_ID

    init {
        // 只保留第一个checked
        for (button in viewArray) {
            if (checkedButton == null) {
                if (button.isChecked) {
                    checkedButton = button
                }
            } else {
                // prevent multiple selection
                button.isChecked = false
            }
            button.setOnCheckedChangeListener(this)
        }
    }

    fun selectById(id: Int) {
        if (id == View.NO_ID) {
            clearSelection()
            return
        }
        if (checkedButton?.id != id) {
            buttonsById[id]?.isChecked = true
        }
    }

    fun clearSelection() {
        checkedButton?.isChecked = false
        checkedButton = null
    }

    var selectionListener: ((radioGroup: CompoundButtonGroup, checkedId: Int) -> Unit)? = null

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (isChecked) {
            if (checkedButton != null) {
                // Detaching the listener stops the old button's uncheck from re-entering this
                // method, which would clear the selection and report View.NO_ID before the new id.
                checkedButton!!.setOnCheckedChangeListener(null)
                checkedButton!!.isChecked = false
                checkedButton!!.setOnCheckedChangeListener(this)
            }
            checkedButton = buttonView
        } else {
            checkedButton = null
        }

        selectionListener?.invoke(this, checkedId)
    }
}
