// Stand-in for the chart library's line data set: the points of one line with how it is drawn.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    /** The line's width in pixels. */
    public float mLineWidth = 1f;
    /** The line's colours; the first is used. */
    public List<Integer> mColors;
    /** The point circles' colours; the first is used. */
    public List<Integer> mCircleColors;
    public final List<Entry> points;

    /**
     * No label argument here, unlike the library's constructor.
     */
    public LineDataSet(List<Entry> points) {
        this.points = points;
    }
}
