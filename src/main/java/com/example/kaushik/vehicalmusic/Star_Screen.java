package com.example.kaushik.vehicalmusic;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Launcher. Asks for the interstitial ad that the other screens show, then opens the category list.
 * ads stays true while the request is pending and turns false once the ad network answers with an
 * error.
 */
public class Star_Screen extends AppCompatActivity {
    public static InterstitialAd interstitialAd;
    public static boolean ads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_star_screen);
        ads=true;
        interstitialAd=new InterstitialAd(this,"YOUR_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("Ads", "Ad failed: " + adError.getErrorMessage());
                ads=false;
            }
            @Override
            public void onAdLoaded(Ad ad) {
            }
            @Override
            public void onAdClicked(Ad ad) {
            }
            @Override
            public void onLoggingImpression(Ad ad) {
            }
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // A shown ad is used up: ask for the next one while ads stays true.
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
        startActivity(new Intent(Star_Screen.this, Listview_Activity.class));
        finish();
    }
}
