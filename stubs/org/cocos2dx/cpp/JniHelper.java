/*
 * Plain stand-in for the app's cocos2d-x scene bridge (org.cocos2dx.cpp): the native scene is not
 * rebuilt. It remembers the last week sent to the scene; a cell keeps its natural scale (1).
 */
package org.cocos2dx.cpp;

public final class JniHelper {
    private static String sWeek;

    private JniHelper() {
    }

    public static float GetCellScale(String week) {
        return 1f;
    }

    public static void ClickBaby(String week) {
        sWeek = week;
    }

    public static void SendInfo(String week) {
        sWeek = week;
    }
}
