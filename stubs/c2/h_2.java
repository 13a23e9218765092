// Stand-in for the chart library's line data set: the points of one line with how it is drawn.
package c2;

import java.util.List;

public class h_2 {
    /** The line's width in pixels. */
    public float x = 1f;
    /** The line's colours; the first is used. */
    public List<Integer> a;
    /** The point circles' colours; the first is used. */
    public List<Integer> z;
    public final List<f_2> points;

    public h_2(List<f_2> points) {
        this.points = points;
    }
}
