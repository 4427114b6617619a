/*
 * Declares a final class that has no fields or methods.
 */
package com.evnotra.crazy.ui.motherbabychange;

public final class MotherBabyChangeHelper {
}
