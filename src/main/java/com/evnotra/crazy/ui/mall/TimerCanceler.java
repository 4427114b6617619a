/*
 * Contract asking an implementor to cancel all timers it holds.
 */
package com.evnotra.crazy.ui.mall;

public interface TimerCanceler {
  void cancelAllTimer();
}
