/*
 * Runnable that starts the sheet settling toward a fixed state; StateChangeAction either runs it
 * at once or posts it to the sheet view until after layout.
 */
package app.sidesheet;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SettleRunnable implements Runnable {
                public final SideSheetBehavior sheet;
                public final int state;

                public SettleRunnable(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }

    @Override
    public final void run() {
                    View view = sheet.viewRef.get();
                    // The reference can be cleared by the time a posted run happens, and then
                    // nothing is done.
                    if (view != null) {
                        sheet.startSettling(state, view, false);
                    }
                }
}
