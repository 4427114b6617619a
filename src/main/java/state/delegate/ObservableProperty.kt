package state.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Implements the core logic of a property delegate for a read/write property that calls callback functions when changed.
 *
 * @param initialValue the initial value of the property.
 */
public abstract class ObservableProperty<V>(initialValue: V) : ReadWriteProperty<Any?, V> {
	private var value = initialValue

	/**
	 * The callback which is called before a change to the property value is attempted.
	 * The value of the property hasn't been changed yet, when this callback is invoked.
	 * If the callback returns `true` the value of the property is being set to the new value,
	 * and if the callback returns `false` the new value is discarded and the property remains its old value.
	 */
	protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V): Boolean = true

	/**
	 * The callback which is called after the change of the property is made. The value of the property
	 * has already been changed when this callback is invoked.
	 */
	protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V): Unit {}

	public override fun getValue(thisRef: Any?, property: KProperty<*>): V {
		return value
	}

	/**
	 * There is no equality check, so assigning the same value still runs both callbacks.
	 */
	public override fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
		val oldValue = this.value
		// On a veto, the method returns before assignment and afterChange is skipped.
		if (!beforeChange(property, oldValue, value)) {
			return
		}
		this.value = value
		// oldValue was captured before assignment, so the callback receives the replaced value.
		afterChange(property, oldValue, value)
	}

	override fun toString(): String {
		return "ObservableProperty(value=$value)"
	}
}
