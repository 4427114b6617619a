/*
 * Uploads a file by its absolute path and returns the upload utility's string result.
 */
package com.evnotra.crazy.module.ovarian_reserve.presentation.main

import com.evnotra.crazy.utils.ImageUploadUtils
import java.io.File

private fun askExpertUrl(file: File): String = ImageUploadUtils.uploadImage(file.absolutePath)
