/*
 * Gates logcat output behind a switch and can mirror each message into a TextView for on-screen
 * viewing. isOpen is set once, when the class loads, from SysUtil.isDebug, so setApplication must
 * run before first use or it stays false unless assigned. Each method returns 0 while closed,
 * otherwise the result of the matching android.util.Log call. Display needs isOpen,
 * setScreenOpen(true) and a view from setmTextView.
 */
package com.alibaba.wxlib.util;

import android.util.Log;
import android.widget.TextView;

public class TBSLog {
    public static TextView mTextView;
    public static boolean isShowLogOnScreen = false;
    
    public static boolean isOpen = SysUtil.isDebug() ? true : false;
    
    public static int d(String tag, String msg) {
    	if (!isOpen ) {
            return 0;
        }
    	drawText(msg);
        // d logs at info priority, not debug.
        return android.util.Log.i(tag, msg);
    }

    public static int e(String tag, String msg) {
    	if (!isOpen ) {
            return 0;
        }
    	drawText(msg);
        return android.util.Log.e(tag, msg);
    }

    public static int i(String tag, String msg) {
    	if (!isOpen ) {
            return 0;
        }
    	drawText(msg);
        return android.util.Log.i(tag, msg);
    }

    public static int w(String tag, String msg) {
    	if (!isOpen ) {
            return 0;
        }
    	drawText(msg);
      return android.util.Log.w(tag, msg);
    }

    public static int v(String tag, String msg) {
    	if (!isOpen ) {
            return 0;
        }
    	
    	drawText(msg);
      return android.util.Log.v(tag, msg);
    }
    
    public static int  wtf(String tag, String msg) {
    	if (!isOpen ) {
            return 0;
        }
    	drawText(msg);
      return android.util.Log.wtf(tag, msg);
    }

    public static void  setScreenOpen(boolean isOpen) {
        TBSLog.isShowLogOnScreen = isOpen;
    }

    private static void drawText(final String msg){
        final TextView textView = mTextView;
        if (!isOpen || !isShowLogOnScreen || (textView == null)){
            return;
        }

        // post moves the update onto the view's UI thread, so logging from any thread is allowed;
        // each message replaces the previous text.
        textView.post(new Runnable() {
            @Override
            public void run() {
                textView.setText(msg);
            }
        });
    }

    public static void setmTextView(TextView mTextView) {
        TBSLog.mTextView = mTextView;
    }

    public static void clearText() {
        if(mTextView != null) {
            // Unlike drawText, this sets the text without posting, so it belongs on the view's own
            // thread.
            mTextView.setText("");
        }
    }
}
