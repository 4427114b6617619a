/*
 * Declares an empty interface with no methods for views to implement.
 */
package com.evnotra.crazy.ui.base;

public interface BaseView {
}
