package androidx.compose.runtime.saveable

/**
 * Scope that tells whether values can be saved.
 */
fun interface SaverScope {
    /**
     * True if the given [value] can be saved.
     */
    fun canBeSaved(value: Any): Boolean
}
