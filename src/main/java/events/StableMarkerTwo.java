/*
 * Empty final class carrying only the inferred Compose stability annotation.
 */
package events;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class StableMarkerTwo {

}
