/*
 * Factory functions that return property delegates: a non-null delegate, plus two delegates built
 * on ObservableProperty that pass each assignment to a caller lambda.
 */
package state.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object ObservableDelegates {

	fun <T : Any> notNull(): ReadWriteProperty<Any?, T> = NotNullProperty()

	fun <T> observable(
		initialValue: T,
		onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit,
	): ReadWriteProperty<Any?, T> = ChangeObservable(initialValue, onChange)

	fun <T> vetoable(
		initialValue: T,
		onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean,
	): ReadWriteProperty<Any?, T> = VetoableProperty(initialValue, onChange)

	/**
	 * The lambda runs before the assignment, and its Boolean result decides whether the new value
	 * is stored.
	 */
	private class VetoableProperty<T>(
		initialValue: T,
		val onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Boolean,
	) : ObservableProperty<T>(initialValue) {

		override fun beforeChange(property: KProperty<*>, oldValue: T, newValue: T): Boolean {
			return onChange(property, oldValue, newValue)
		}
	}

	/**
	 * The lambda runs after the new value is stored and receives both the old and new values.
	 */
	private class ChangeObservable<T>(
		initialValue: T,
		val onChange: (property: KProperty<*>, oldValue: T, newValue: T) -> Unit,
	) : ObservableProperty<T>(initialValue) {

		override fun afterChange(property: KProperty<*>, oldValue: T, newValue: T) {
			onChange(property, oldValue, newValue)
		}
	}


}
