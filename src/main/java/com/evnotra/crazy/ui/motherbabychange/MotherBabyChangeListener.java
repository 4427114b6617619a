/*
 * Declares a public interface that has no methods to implement.
 */
package com.evnotra.crazy.ui.motherbabychange;

public interface MotherBabyChangeListener {
}
