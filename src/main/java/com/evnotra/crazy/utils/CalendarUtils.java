/*
 * Declares an empty utility class with no fields or methods.
 */
package com.evnotra.crazy.utils;

public class CalendarUtils {

}
