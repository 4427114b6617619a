package com.evnotra.crazy.ui.aichat

import android.content.Context
import com.evnotra.crazy.db.DbNormalUtils as DbUtils

/**
 * Holds the given context for later use, so the database helper is only obtained when first
 * invoked.
 */
class DbUtilsInitializer(private val context: Context) : () -> DbUtils {

    override fun invoke(): DbUtils {
        return DbUtils.getInstance(context)
    }
}
