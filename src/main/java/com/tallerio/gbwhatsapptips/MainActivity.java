/*
 * Shows a grid of menu titles and, when a cell is tapped, swaps it for a matching content layout
 * with a fade-in, placing an interstitial ad in between when one is ready. setPage records which
 * page was chosen, and checkAds either shows the ad or goes straight to showPageContent; if the ad
 * is shown, its close callback shows the page and requests the next ad. showNavigation undoes
 * showPageContent and is reached from the Up arrow or from Back. The page fields are set in
 * setPage and read later, possibly after an ad has closed.
 */
package com.tallerio.gbwhatsapptips;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    /**
     * Written by setPage and read by showPageContent, which may run later from onAdClosed, so they
     * must be set before checkAds is called.
     */
    private int INFLATE_ID, selectedPage;

    private String[] navArray;
    /**
     * Static, so the count survives new instances of this activity; checkAds adds one per tap and
     * takes it back when no ad is shown, and the value is only logged.
     */
    private static int currPageID = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Initial Ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.inter_ad_unit_id));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Requests the next interstitial before showing the page, so an ad can be ready
                // for the next tap.
                reqAdNew();
                showPageContent(); //Display selected page
            }
        });

        navAction();
            // First interstitial request, so an ad may already be loaded by the first tap.
            reqAdNew();

        //Load banner ad
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().addKeyword("Business").build();
        mAdView.loadAd(adRequest);
    }

    private void navAction(){
        //Load navigation content
        navArray = getResources().getStringArray(R.array.menu_title);
        GridView gridview = (GridView) findViewById(R.id.gridView);
        gridview.setAdapter(new gridAdaptor(this, navArray));
    }

    private void reqAdNew() {
        //Initial Ads Request
        AdRequest adRequest2 = new AdRequest.Builder().addKeyword("Business").addTestDevice("YOUR_DEVICE_HASH").build();
        mInterstitialAd.loadAd(adRequest2);
    }

    /**
     * When an ad is loaded, showing the page is left to onAdClosed; otherwise the page is shown at
     * once.
     */
    private void checkAds() {
        currPageID++;
        Log.d("MKU", "checkAds: "+currPageID);
        if(mInterstitialAd.isLoaded()){
            mInterstitialAd.show();
        }else{
            currPageID--;
            showPageContent(); //Display selected page
        }
    }

    public void setPage(View v){
        // The cell's tag holds a zero-based int, so adding one gives the page number; for example
        // tag 2 gives selectedPage 3 and the layout name "inflate_3".
        selectedPage = (int) v.getTag() + 1; //Current Page
        INFLATE_ID = getResources().getIdentifier("inflate_"+selectedPage, "layout", getPackageName()); //findout xml id
        Log.d("MKU", "img: CLICK inflate_"+ selectedPage + " "+INFLATE_ID);
        checkAds();
    }

    private void showPageContent() {
        GridView menu = (GridView) findViewById(R.id.gridView);
        menu.setVisibility(View.INVISIBLE);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ViewGroup scrollview = (ViewGroup) findViewById(R.id.scrollcontent);

        // The layout is inflated without a parent and then appended, so each call adds another
        // child until showNavigation clears the container.
        View navigate = getLayoutInflater().inflate(INFLATE_ID, null);
        scrollview.addView(navigate);
        // Hidden before the fade-in starts and shown again afterwards, so the animation runs from
        // an invisible state.
        scrollview.setVisibility(View.INVISIBLE);
        TextView titletext = (TextView) findViewById(R.id.title);
        // Subtracting one turns the page number back into an array index: page 3 reads
        // navArray[2].
        titletext.setText(navArray[selectedPage-1]);
        Typeface type_caveat = Typeface.createFromAsset(getAssets(),"fonts/caveat.ttf");
        titletext.setTypeface(type_caveat);

        final Animation myAnimation = AnimationUtils.loadAnimation(getApplicationContext(), android.R.anim.fade_in);
        myAnimation.setDuration(500);
        scrollview.startAnimation(myAnimation);
        scrollview.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        switch (item.getItemId()) {
            // The Up arrow is only enabled while a page is shown, and it returns to the grid.
            case android.R.id.home:
                showNavigation();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        boolean handled = false;

        // Back on a page shows the grid and never reaches super.onKeyDown, so this path returns
        // false; Back on the grid goes on to super and leaves.
        if (keyCode == KeyEvent.KEYCODE_BACK && findViewById(R.id.gridView).getVisibility() != View.VISIBLE) {
            showNavigation();
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void showNavigation(){
        ViewGroup scrollview = (ViewGroup) findViewById(R.id.scrollcontent);
        // Clears the page that showPageContent appended; without this, the next page would be
        // stacked below the old one.
        scrollview.removeAllViews();

        GridView menu = (GridView) findViewById(R.id.gridView);
        menu.setVisibility(View.VISIBLE);
        // Hides the Up arrow again while the grid is showing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
    }
}
