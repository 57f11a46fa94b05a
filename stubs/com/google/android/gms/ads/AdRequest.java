// Stand-in for the ad service's request: it carries nothing, as no ad is ever served.
package com.google.android.gms.ads;

public class AdRequest {

    /** The code that a listener gets when no ad was filled. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
