/*
 * Provides a static method with an empty body that returns at once and has no effect.
 */
package com.evnotra.crazy.ui.communitys.search;

public final class SearchEmptyUtil {

    public static void doNothing() {
        return;
    }

}
