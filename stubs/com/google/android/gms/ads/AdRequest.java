// Stand-in for the ad service's load request, built from its Builder; it carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

    public AdRequest(Builder builder) {
    }

    /**
     * This builder has no build(), unlike the library's.
     */
    public static final class Builder {
    }
}
