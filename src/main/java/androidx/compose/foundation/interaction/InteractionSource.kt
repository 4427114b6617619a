package androidx.compose.foundation.interaction

import androidx.compose.runtime.Stable
import kotlinx.coroutines.flow.Flow

/**
 * An InteractionSource represents a stream of [Interaction]s emitted by a component.
 * You can observe the current interactions for a component by collecting [interactions].
 */
@Stable
interface InteractionSource {
    /**
     * [Flow] that emits when an [Interaction] is emitted by the associated component.
     */
    val interactions: Flow<Interaction>
}
