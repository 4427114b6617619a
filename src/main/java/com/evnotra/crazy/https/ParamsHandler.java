/*
 * Integer codes for refresh, load-more, failure, error and no-connection states.
 */
package com.evnotra.crazy.https;

public class ParamsHandler {

	public final static int REFRESH = 0;
	public final static int LOAD_MORE = 1;
	public final static int FAILURE = 2;
	public static final int ERROR = 4;
	public static final int NO_CONNECT = 5;
}
