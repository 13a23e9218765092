/*
 * Applies a requested side sheet state as a ViewCommand and returns true whenever it does not
 * throw. States 1 and 2, named DRAGGING and SETTLING in the exception message, are rejected. With
 * a live sheet view, a SettleRunnable starts settling toward the state: it is posted to the view
 * when the parent has a layout pending and the view is attached, and it runs at once otherwise.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

import viewutil.ViewSupport;

import command.ViewCommand;

public final class StateChangeAction implements ViewCommand {
                public final SideSheetBehavior sheet;
                public final int state;

                @Override
                public final boolean applyState(View view) {
                    if (state == 1 || state == 2) {
                        throw new IllegalArgumentException(
                                "STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
                    }
                    Reference reference = sheet.viewRef;
                    if (reference != null && reference.get() != null) {
                        View sheetView = sheet.viewRef.get();
                        SettleRunnable settle = new SettleRunnable(sheet, state);
                        ViewParent parent = sheetView.getParent();
                        // Settle after a pending layout pass instead of right away
                        boolean postLater = false;
                        if (parent != null && parent.isLayoutRequested()) {
                            if (ViewSupport.Compat.isAttachedToWindow(sheetView)) {
                                postLater = true;
                            }
                        }
                        if (postLater) {
                            sheetView.post(settle);
                        } else {
                            settle.run();
                        }
                    } else {
                        // Without a live view there is nothing to animate, so only the stored
                        // state is set.
                        sheet.setStateInternal(state);
                    }
                    return true;
                }


                public StateChangeAction(SideSheetBehavior sheet, int state) {
        this.sheet = sheet;
        this.state = state;
    }
}
