/*
 * Stand-in for QRCodeReaderView (com.dlazaro66.qrcodereaderview), a camera preview that decodes QR
 * codes. The app only places it in a layout and calls none of its members (no camera is driven),
 * so it is a plain FrameLayout here.
 */
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeReaderView extends FrameLayout {
    public QRCodeReaderView(Context context) {
        super(context);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
