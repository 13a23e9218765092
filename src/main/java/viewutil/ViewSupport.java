package viewutil;

import android.view.View;

import java.util.WeakHashMap;

/**
 * View helpers shared by the app's view code.
 */
public final class ViewSupport {
    public static WeakHashMap<View, ViewAnimator> viewMap = new WeakHashMap<>();

    public static final class Compat {
        public static boolean isAttachedToWindow(View view) {
            return view.isAttachedToWindow();
        }
    }
}
