/*
 * Contract for acting on a view and reporting whether that action was handled.
 */
package command;

import android.view.View;

/**
 * A command applied to a view; it reports whether it was handled.
 */
public interface ViewCommand {
    boolean applyState(View view);
}
