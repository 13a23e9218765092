package app.sidesheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.WeakReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StateChangeActionTest {
    /**
     * Each test gets a fresh instance, which starts hidden (5) because JUnit creates the test
     * class anew for every method.
     */
    private final SideSheetBehavior sheet = new SideSheetBehavior();

    private View sheetView(FrameLayout parent) {
        View view = new View(parent.getContext());
        parent.addView(view, 100, 50);
        // Lays the view out by hand so that getWidth is 100 even when no layout pass runs, as in
        // the detached test.
        view.layout(0, 0, 100, 50);
        // Hands the view to the sheet as its weakly held view, which is where the settling code
        // finds it.
        sheet.viewRef = new WeakReference<>(view);
        return view;
    }

    @Test
    public void draggingAndSettlingAreRejected() {
        // 1 and 2 are refused even with a null view, so the check runs before any view is looked
        // at.
        IllegalArgumentException dragging = assertThrows(IllegalArgumentException.class, () -> new StateChangeAction(sheet, 1).applyState(null));
        assertEquals("STATE_DRAGGING should not be set externally.", dragging.getMessage());
        IllegalArgumentException settling = assertThrows(IllegalArgumentException.class, () -> new StateChangeAction(sheet, 2).applyState(null));
        assertEquals("STATE_SETTLING should not be set externally.", settling.getMessage());
    }

    @Test
    public void withNoViewTheStateGoesToTheSheet() {
        // State 3 (expanded) with a null view goes straight to the sheet's state, and applyState
        // reports it handled.
        assertTrue(new StateChangeAction(sheet, 3).applyState(null));
        assertEquals(3, sheet.state);
    }

    @Test
    public void anAttachedViewAwaitingLayoutSettlesAfterThatPass() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout parent = new FrameLayout(activity);
        activity.setContentView(parent);
        // Lets the content view's first layout run now, so that only the requestLayout below
        // leaves the tree awaiting layout.
        shadowOf(Looper.getMainLooper()).idle();
        View view = sheetView(parent);
        parent.requestLayout();

        // Reports handled at once, but the sheet stays hidden (5) while the layout is pending.
        assertTrue(new StateChangeAction(sheet, 3).applyState(view));
        assertEquals(5, sheet.state);
        // Idling runs the layout pass, after which the sheet has settled to expanded with no
        // translation.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, sheet.state);
        assertEquals(0f, view.getTranslationX(), 0f);
    }

    @Test
    public void aDetachedViewSettlesAtOnce() {
        // The parent is never set as content, so the view is never attached to a window and
        // nothing is deferred.
        FrameLayout parent = new FrameLayout(Robolectric.setupActivity(Activity.class));
        View view = sheetView(parent);
        parent.requestLayout();
        // Starts from expanded (3) so that the move to hidden shows up in the translation.
        sheet.setStateInternal(3);

        assertTrue(new StateChangeAction(sheet, 5).applyState(view));
        assertEquals(5, sheet.state);
        // Hidden moves the view right by its whole width: 100 pixels.
        assertEquals(100f, view.getTranslationX(), 0f);
    }
}
