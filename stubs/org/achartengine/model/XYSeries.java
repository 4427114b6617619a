/* Stand-in for AChartEngine (org.achartengine.model): one line of (x, y) points (its title is not drawn), kept in x order. */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
    private final List<double[]> mPoints = new ArrayList<>();

    public XYSeries(String title) {
    }

    public void add(double x, double y) {
        int i = mPoints.size();
        while (i > 0 && mPoints.get(i - 1)[0] > x) i--;
        mPoints.add(i, new double[]{x, y});
    }

    public int getItemCount() {
        return mPoints.size();
    }

    public double getX(int index) {
        return mPoints.get(index)[0];
    }

    public double getY(int index) {
        return mPoints.get(index)[1];
    }
}
