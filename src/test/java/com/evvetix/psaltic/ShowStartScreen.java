/*
 * Finds the launcher activity through the package manager rather than by class name, builds it
 * with Robolectric, and walks its content view depth first. For each visible view it prints one
 * line with the class, resource name, text, checked state and chart point count. Children are
 * indented two spaces deeper than their parent. A hidden view is skipped together with its whole
 * subtree.
 */
package com.evvetix.psaltic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The host's part, not a test: starts the activity that the manifest names as the launcher and
 * prints what its screen shows. Run it with `mvn -B test -Dtest=ShowStartScreen`.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStartScreen {

    @Test
    public void show() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app's own activities.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // Takes the first match; get(0) throws IndexOutOfBoundsException if the manifest names no
        // launcher activity.
        ResolveInfo launcher = context.getPackageManager().queryIntentActivities(launch, 0).get(0);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // Passes the launch intent on, so the activity sees the same intent a real start would
        // give it.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        System.out.println("Started " + launcher.activityInfo.name + ": " + activity.getTitle());
        // android.R.id.content is the frame that holds the layout given to setContentView.
        print(activity.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Invisible and gone views return before the recursion below, so none of their children
        // are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String line = indent + view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            // Only views with an id get a name, because NO_ID has no resource entry.
            line += " " + view.getResources().getResourceEntryName(view.getId());
        }
        if (view instanceof TextView) {
            // Buttons and radio buttons are TextViews too, so their labels are printed.
            line += " \"" + ((TextView) view).getText() + "\"";
        }
        if (view instanceof Checkable && ((Checkable) view).isChecked()) {
            line += " (checked)";
        }
        if (view instanceof LineChart) {
            // Counts the points of the chart's single data set.
            line += " (" + ((LineChart) view).getData().set.points.size() + " points)";
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
