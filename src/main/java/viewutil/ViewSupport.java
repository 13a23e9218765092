/*
 * Static helper that passes a window-attachment check straight to the view's own
 * isAttachedToWindow.
 */
package viewutil;

import android.view.View;

/**
 * View helpers shared by the app's view code.
 */
public final class ViewSupport {
    public static final class Compat {
        public static boolean isAttachedToWindow(View view) {
            return view.isAttachedToWindow();
        }
    }
}
