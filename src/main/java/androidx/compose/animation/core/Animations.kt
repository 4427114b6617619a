package androidx.compose.animation.core

/**
 * Animations provides index-based access to a set of [FloatAnimationSpec]s.
 */
internal interface Animations {
    /**
     * Returns the FloatAnimationSpec that applies at the given index.
     */
    operator fun get(index: Int): FloatAnimationSpec
}
