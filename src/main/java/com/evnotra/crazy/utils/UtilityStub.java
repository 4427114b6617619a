/*
 * Declares an empty final class with no fields or methods.
 */
package com.evnotra.crazy.utils;

public final class UtilityStub {
}
