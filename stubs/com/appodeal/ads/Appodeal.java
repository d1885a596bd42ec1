// Stand-in for the Appodeal ads SDK, which no registry serves: it serves no ad and only records what
// the app asked for, so that a test can read it.
package com.appodeal.ads;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class Appodeal {

    public static final int INTERSTITIAL = 3;
    public static final int BANNER = 4;
    public static final int BANNER_VIEW = 64;

    public static String appKey;
    public static int initializedTypes;
    public static final List<Integer> shownTypes = new ArrayList<>();
    public static InterstitialCallbacks interstitialCallbacks;

    public static void initialize(Activity activity, String key, int adTypes) {
        appKey = key;
        initializedTypes = adTypes;
    }

    /** Records the request; no ad is ever loaded, so none is shown. */
    public static boolean show(Activity activity, int adTypes) {
        shownTypes.add(adTypes);
        return false;
    }

    public static void setInterstitialCallbacks(InterstitialCallbacks callbacks) {
        interstitialCallbacks = callbacks;
    }
}
