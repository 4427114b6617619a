/*
 * A mutable holder for one boolean, with equals, hashCode, copy and toString all based on that
 * value. Because equality and the hash follow the mutable value, calling setValue on an instance
 * stored in a hash set, or used as a map key, makes later lookups miss it.
 */
package com.evnotra.crazy.fragments;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class BooleanHolder {
    private boolean value;

    public BooleanHolder(boolean value) {
        this.value = value;
    }

    public final boolean component1() {
        return value;
    }

    /**
     * Ignores the current value and builds a new holder from the argument.
     */
    public final BooleanHolder copy(boolean value) {
        return new BooleanHolder(value);
    }

    public final boolean getValue() {
        return value;
    }

    public final void setValue(boolean value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BooleanHolder)) {
            return false;
        }
        BooleanHolder other = (BooleanHolder) o;
        return value == other.value;
    }

    @Override
    public int hashCode() {
        // Maps true to 1 and false to 0, so equal holders always hash alike.
        return value ? 1 : 0;
    }

    @Override
    public String toString() {
        return "BooleanHold(value=" + value + ")";
    }
}
