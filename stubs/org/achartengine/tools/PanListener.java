/* Stand-in for AChartEngine (org.achartengine.tools): told after the chart has been panned. */
package org.achartengine.tools;

public interface PanListener {
    void panApplied();
}
