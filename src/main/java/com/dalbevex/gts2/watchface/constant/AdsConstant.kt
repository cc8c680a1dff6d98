/*
 * Ad unit ids for interstitial and native ads, held as mutable vars.
 */
package com.dalbevex.gts2.watchface.constant

object AdsConstant {
    var ADS_INTERSTITIAL_ID: String ="ca-app-pub-3940256099942544/1033173712"
    var ADS_NATIVE: String ="ca-app-pub-3940256099942544/2247696110"
}
