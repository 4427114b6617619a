/*
 * Abstract Joda-Time partial that requires subclasses to report their local time as a millisecond
 * count.
 */
package ng;

import org.joda.time.base.AbstractPartial;

/**
 * 含有本地时间
 */
public abstract class LocalMillisBase extends AbstractPartial {
  private static final long serialVersionUID = 276453175381783L;

  public LocalMillisBase() {
  }

  public abstract long getLocalMillis();
}
