// Stand-in for the ads SDK's banner AdView: it is not the SDK. An empty view that a layout can
// hold; there is no ad to show here.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The request is ignored and no callback ever fires, whereas the SDK's AdView fetches a banner
     * and reports the result to its AdListener.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
