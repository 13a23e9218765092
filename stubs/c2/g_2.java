// Stand-in for the chart library's line data: the chart's data of one data set.
package c2;

public class g_2 {
    public final h_2 set;

    public g_2(h_2 set) {
        this.set = set;
    }
}
