/*
 * Function object that creates the app cache directory if it is missing, then returns that
 * directory's absolute path.
 */
package com.evnotra.crazy.ui.aichat.viewmodel

import com.evnotra.crazy.CrazyApplication
import java.io.File

internal object AppCacheDirPathInitializer : () -> String {
    override fun invoke(): String {
        File(CrazyApplication.getInstance().cacheDir.absolutePath).mkdirs()
        return CrazyApplication.getInstance().cacheDir.absolutePath
    }
}
