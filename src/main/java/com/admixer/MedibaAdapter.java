/*
 * Wraps a MasAdView banner as an ad adapter. loadAd creates the view hidden and centered, gives it
 * the channel code, attaches a MedibaAdListener bound to this adapter and starts it. closeAdapter
 * stops and destroys the view, and interstitials are not supported.
 */
package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import mediba.ad.sdk.android.openx.MasAdView;

import org.json.JSONObject;

public class MedibaAdapter extends BaseAdAdapter {
	MasAdView adView;

	@Override
	public void initAdapter(Context context, JSONObject config, AdInfo adInfo) {
		super.initAdapter(context, config, adInfo);
	}

	@Override
	public void closeAdapter() {
		super.closeAdapter();
		// The null check means a second close, or a close before loadAd, skips the view teardown.
		if(adView != null) {
			adView.stop();
			adView.destroy();
			adView = null;
		}
	}

	public boolean isSupportClickEvent() {
		return true;
	}

	@Override
	public String getAdapterName() {
		return "mediba";
	}

	@Override
	public boolean loadAd(Activity activity, RelativeLayout adContainer) {
		boolean result = false;

		if(this.appCode != null) {
			adView = new MasAdView(activity);

			// Throwable is caught so that if setSid fails, including when the linked library lacks
			// it, setAuid is tried by reflection. If that also fails, the stack trace is printed
			// and loading continues without a code, still returning true.
			try {
				adView.setSid(this.appCode);
			} catch(Throwable t) {
				try {
					// Fall back to setAuid via reflection when setSid fails
					adView.getClass().getMethod("setAuid", String.class).invoke(adView, this.appCode);
				} catch(Throwable e) {
					e.printStackTrace();
				}
			}

			RelativeLayout.LayoutParams paramsAd = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			paramsAd.addRule(RelativeLayout.CENTER_IN_PARENT);
			adView.setLayoutParams(paramsAd);
			adView.setVisibility(View.GONE);

			adContainer.addView(adView);
			adView.setAdListener(new MedibaAdListener(this));
			adView.start();

			result = true;
		} else {
			result = false;
		}

		return result;
	}

	@Override
	public boolean loadInterstitialAd(Activity activity, RelativeLayout adContainer) {
		return false;
	}

	@Override
	public View getView() {
		return adView;
	}
}
