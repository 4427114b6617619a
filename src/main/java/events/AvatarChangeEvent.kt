/*
 * Carries a changed avatar URL as an immutable, value-compared event.
 */
package events

data class AvatarChangeEvent(val newAvatarUrl: String)
