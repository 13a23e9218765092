// Stand-in for the chart library's point: one entry of a data set, at x and y.
package c2;

public class f_2 {
    public final float x;
    public final float y;

    public f_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
