/* Stand-in for Facebook Audience Network's Ad type (see InterstitialAd). */
package com.facebook.ads;

public interface Ad {
}
