/*
 * Wraps the Appodeal ads SDK for one Activity. Constructing it initializes interstitial and banner
 * ads with the app key from string resources. The show methods then display ads on that same
 * Activity.
 */
package com.example.android.ipgeonew

import android.app.Activity
import com.appodeal.ads.Appodeal
import com.appodeal.ads.InterstitialCallbacks

class MediationAdsAppodeal(val context: Activity) {

    init {
        initalizeSDK()
    }

    fun initalizeSDK() {
        val appKey = context.getString(R.string.appodealId)
        // Bit mask of the ad types to initialize
        Appodeal.initialize(context, appKey, Appodeal.INTERSTITIAL or Appodeal.BANNER)
    }

    fun showInterstitial() {
        Appodeal.show(context, Appodeal.INTERSTITIAL)
        // Registered after the first show request, so the listener only handles load events that
        // come after it.
        Appodeal.setInterstitialCallbacks(object : InterstitialCallbacks {
            override fun onInterstitialLoaded(isPrecache: Boolean) {
                // Shows the interstitial as soon as it finishes loading, whether or not it was
                // precached.
                Appodeal.show(context, Appodeal.INTERSTITIAL)
            }

            override fun onInterstitialFailedToLoad() {
            }

            override fun onInterstitialShown() {
            }

            override fun onInterstitialShowFailed() {
            }

            override fun onInterstitialClicked() {
            }

            override fun onInterstitialClosed() {
            }

            override fun onInterstitialExpired() {
            }

        })
    }

    fun showBanner() {
        Appodeal.show(context, Appodeal.BANNER_VIEW)
    }
}
