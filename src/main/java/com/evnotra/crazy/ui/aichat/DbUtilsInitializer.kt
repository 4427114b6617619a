/*
 * Returns DbNormalUtils.getInstance for the Context given at construction, each time it is
 * invoked.
 */
package com.evnotra.crazy.ui.aichat

import android.content.Context
import com.evnotra.crazy.db.DbNormalUtils

class DbUtilsInitializer(private val context: Context) : () -> DbNormalUtils {

    override fun invoke(): DbNormalUtils {
        return DbNormalUtils.getInstance(context)
    }
}
