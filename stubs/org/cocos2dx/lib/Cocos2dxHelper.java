/*
 * Plain stand-in for the cocos2d-x game engine's Java helper (org.cocos2dx.lib); the native engine
 * is not rebuilt. It keeps the listener the host hands in and tracks pause/resume; c() tells
 * whether the plain 8888 EGL configuration should be used (always true here).
 */
package org.cocos2dx.lib;

public final class Cocos2dxHelper {
    private static Cocos2dxHelperListener sListener;
    private static boolean sPaused;

    private Cocos2dxHelper() {
    }

    public interface Cocos2dxHelperListener {
        void showDialog(String title, String message);

        void showEditTextDialog(String title, String message, int inputMode, int inputFlag, int returnType, int maxLength);

        void runOnGLThread(Runnable runnable);
    }

    public static void init(Cocos2dxHelperListener listener) {
        sListener = listener;
        sPaused = false;
    }

    public static boolean c() {
        return true;
    }

    public static void onPause() {
        sPaused = true;
    }

    public static void onResume() {
        sPaused = false;
    }
}
