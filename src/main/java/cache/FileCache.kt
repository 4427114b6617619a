package cache

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.security.MessageDigest

/**
 * A small file cache under the app's cache folder: strings and bitmaps kept under a key (the
 * splash ads keep their list as a string and their images under the image URL). One instance per
 * folder, got through get(context).
 */
class FileCache private constructor(private val dir: File) {

    companion object {
        private const val DIR_NAME = "TextColorState"
        private var instance: FileCache? = null

        @JvmStatic
        @Synchronized
        fun get(context: Context): FileCache {
            return instance ?: FileCache(File(context.cacheDir, DIR_NAME)).also { instance = it }
        }
    }

    /** The file of a key: its name is the key's MD5, so URLs and any characters make a valid name. */
    private fun file(key: String): File {
        val digest = MessageDigest.getInstance("MD5").digest(key.toByteArray())
        return File(dir, digest.joinToString("") { "%02x".format(it) })
    }

    fun putString(key: String, value: String) {
        dir.mkdirs()
        file(key).writeText(value)
    }

    /** The string kept under the key, or null when there is none. */
    fun getString(key: String): String? {
        val f = file(key)
        return if (f.isFile) f.readText() else null
    }

    fun putBitmap(key: String, bitmap: Bitmap) {
        dir.mkdirs()
        file(key).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** The bitmap kept under the key, or null when there is none or it can't be decoded. */
    fun getBitmap(key: String?): Bitmap? {
        if (key == null) return null
        val f = file(key)
        return if (f.isFile) BitmapFactory.decodeFile(f.absolutePath) else null
    }

    /** Drops what is kept under the key; true when something was there. */
    fun remove(key: String?): Boolean {
        return key != null && file(key).delete()
    }
}
