package com.evnotra.crazy.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's round avatar image view, named in layouts and bindings; the circular crop and border come from the
 * served de.hdodenhof circleimageview library.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

  public CircleImageView(Context context) {
    super(context);
  }

  public CircleImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
