/*
 * Runs a full-screen splash that fades in a logo while an interstitial ad loads. Either load
 * callback, success or failure, slides in the Start button and fades out the logo. So the user can
 * go on only after the ad request has finished. Tapping Start shows the ad if it loaded and opens
 * MainActivity when the ad closes; otherwise it opens MainActivity straight away.
 */
package com.tallerio.gbwhatsapptips;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Splash extends AppCompatActivity {

    private ImageView imgLogo;
    /**
     * Kept as fields so the ad listener's callbacks can reuse the same animation objects after
     * onCreate returns.
     */
    private Animation myAnimation, logoFadeOut, btnStartAnimate;
    private AnimationSet animationSet;
    private Button buttonStart;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        hideBar();

        Typeface type_caveat = Typeface.createFromAsset(getAssets(),"fonts/caveat.ttf");

        buttonStart = (Button) findViewById(R.id.start_button);
        buttonStart.setTypeface(type_caveat);

        buttonStart.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The button only becomes visible after a load callback, so this branch runs when
                // loading failed; the main page then opens without an ad.
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else{
                    goMainPage();
                }
            }
        });
        // Starts hidden; both interstitial load callbacks slide it in and make it visible, whether
        // the load succeeds or fails.
        buttonStart.setVisibility(View.INVISIBLE);

        //Button animation
        btnStartAnimate = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_in);
        final Animation btnFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
        btnFadeIn.setDuration(500);

        animationSet = new AnimationSet(false);
        animationSet.addAnimation(btnStartAnimate);
        animationSet.addAnimation(btnFadeIn);


        //Set logo visibility and animate
        imgLogo = (ImageView) findViewById(R.id.splashimg);
        // Made invisible, then animated and made visible, so the logo fades in from nothing.
        imgLogo.setVisibility(View.INVISIBLE);
        myAnimation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
        myAnimation.setDuration(500);
        imgLogo.startAnimation(myAnimation);
        imgLogo.setVisibility(View.VISIBLE);

        logoFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_out);
        logoFadeOut.setDuration(500);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad_unit_id));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                goMainPage();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                buttonStart.startAnimation(btnStartAnimate);
                buttonStart.setVisibility(View.VISIBLE);
                imgLogo.startAnimation(logoFadeOut);
                // The logo is set invisible after its fade-out starts, so it stays hidden once the
                // animation ends.
                imgLogo.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                buttonStart.startAnimation(btnStartAnimate);
                buttonStart.setVisibility(View.VISIBLE);
                imgLogo.startAnimation(logoFadeOut);
                imgLogo.setVisibility(View.INVISIBLE);
            }
        });


        AdRequest adRequest2 = new AdRequest.Builder().addKeyword("Business").addTestDevice("YOUR_DEVICE_HASH").build();
        mInterstitialAd.loadAd(adRequest2);
    }


    private void goMainPage() {
        // Finishing the splash before starting the main page takes it off the back stack, so Back
        // on the grid leaves the app rather than returning here.
        finish();
        Intent goMainIn = new Intent(getApplicationContext(), MainActivity.class);
        startActivity(goMainIn);
    }

    private void hideBar(){
        View decorView = getWindow().getDecorView();
        // SYSTEM_UI_FLAG_FULLSCREEN hides only the status bar; the action bar is hidden separately
        // below, with a null check because the theme may not provide one.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        decorView.setSystemUiVisibility(uiOptions);

        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null){
            actionBar.hide();
        }
    }
}
