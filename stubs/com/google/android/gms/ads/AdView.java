// Stand-in for the ad service's banner view: the ad service is not rebuilt here, so this view
// shows no ad and takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * This view shows nothing and loadAd does nothing, unlike the library's banner.
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Asks for an ad; the stand-in has none to load. */
    public void loadAd(AdRequest request) {
    }
}
