// Stand-in for the chart library's line data: the chart's data of one data set.
package com.github.mikephil.charting.data;

public class LineData {
    public final LineDataSet set;

    /**
     * Holds one set here; the library's line data holds a list of sets.
     */
    public LineData(LineDataSet set) {
        this.set = set;
    }
}
