/*
 * Property delegate for a non-null value that has no initial value and fails on read until it is
 * first assigned.
 */
package state.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 非空自定义变量，用法：var name: String by notNull()
 *
 */
class NotNullProperty<T : Any> : ReadWriteProperty<Any?, T> {

	private var value: T? = null

	/**
	 * Reading before any set throws IllegalStateException via error, naming the property.
	 */
	override fun getValue(thisRef: Any?, property: KProperty<*>): T {
		return value
		           ?: error("Property ${property.name} should be initialized before get.")
	}

	override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
		this.value = value
	}

	override fun toString(): String {
		val valueString =
			if (value != null) "value=$value" else "value not initialized yet"
		return "NotNullProperty($valueString)"
	}
}
