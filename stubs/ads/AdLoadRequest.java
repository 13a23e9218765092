// Stand-in for the ad service's load request, built from its Builder; it carries nothing.
package ads;

public final class AdLoadRequest {

    public AdLoadRequest(Builder builder) {
    }

    public static final class Builder {
    }
}
