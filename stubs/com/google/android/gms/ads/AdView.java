// Stand-in for the ad SDK's banner view, which is not served here; an ad service is not rebuilt.
// It makes no network call: loadAd only shows the banner area as a plain grey placeholder.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest adRequest) {
		setBackgroundColor(Color.GRAY);
	}
}
