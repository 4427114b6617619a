/*
 * Kotlin-style extensions over java.util.Optional that return a non-null value, a default or a
 * collection, depending on isPresent.
 */
package util.optional

import java.util.Optional

@SinceKotlin("1.8")
public fun <T> Optional<out T>.getOrDefault(defaultValue: T & Any): T & Any = when {
	isPresent -> get()
	else -> defaultValue
}

/**
 * The default lambda is invoked only when the Optional is empty.
 */
@SinceKotlin("1.8")
public inline fun <T> Optional<out T>.getOrElseCompute(defaultValue: () -> T & Any): T & Any = when {
	isPresent -> get()
	else -> defaultValue()
}

@SinceKotlin("1.8")
public fun <T> Optional<out T>.toList(): List<T & Any> = when {
	isPresent -> listOf(get())
	else -> emptyList()
}

@SinceKotlin("1.8")
public fun <T : Any> Optional<out T>.asSequence(): Sequence<T> = when {
	isPresent -> sequenceOf(get())
	else -> emptySequence()
}

@SinceKotlin("1.8")
public fun <T> Optional<out T>.toSet(): Set<T & Any> = when {
	isPresent -> setOf(get())
	else -> emptySet()
}

/**
 * Adds at most one element and returns the same destination for chaining.
 */
@SinceKotlin("1.8")
public fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C {
	if (isPresent) destination.add(get())
	return destination
}

/**
 * orElse(null) maps an empty Optional to Kotlin null.
 */
@SinceKotlin("1.8")
public fun <T : Any> Optional<T>.getOrNull(): T? = orElse(null)
