/*
 * Stand-in for com.ayoubfletcher.consentsdk.ConsentSDK, the consent helper of the ad service
 * (see com.google.android.gms.ads.MobileAds): it only builds the ad request.
 */
package com.ayoubfletcher.consentsdk;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public class ConsentSDK {
    public static AdRequest getAdRequest(Context context) {
        return new AdRequest.Builder().build();
    }
}
