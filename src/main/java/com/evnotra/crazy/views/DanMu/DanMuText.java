/*
 * Holds a string together with the TextPaint and Point position used to draw it. The getters
 * return the stored objects themselves, so any change made to them is shared.
 */
package com.evnotra.crazy.views.DanMu;

import android.graphics.Point;
import android.text.TextPaint;

public class DanMuText {
  private String text;
  private TextPaint paint;
  private Point position;

  public DanMuText(TextPaint paint, Point point, String string) {
    this.paint = paint;
    this.position = point;
    this.text = string;
  }

  public TextPaint getPaint() {
    return paint;
  }

  public Point getPosition() {
    return position;
  }

  public String getText() {
    return text;
  }
}
