// Stand-in for the side sheet's behaviour (the material library is not served): it keeps the
// sheet's view and state, and places the view for the state it settles to.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

public class SideSheetBehavior {
    public static final int STATE_HIDDEN = 5;

    /** The sheet's view, once it has one. */
    public WeakReference<View> viewRef;
    public int state = STATE_HIDDEN;

    /** Takes the state while there is no view to move. */
    public void setStateInternal(int state) {
        this.state = state;
    }

    /** Settles the view to the state: shown for expanded, moved out by its width when hidden. */
    public void startSettling(int state, View view, boolean animate) {
        // Places the view at once and ignores animate; the library slides it there with a
        // ViewDragHelper.
        view.setTranslationX(state == STATE_HIDDEN ? view.getWidth() : 0f);
        this.state = state;
    }
}
