/*
 * Declares one finish callback whose result comes back as a boolean.
 */
package com.evnotra.crazy.ui.base;

public interface IOnActivityFinish {
    boolean finish();
}
