/*
 * Runs each adapter once, the way a mediation host would. It initialises the adapter with an
 * appcode and a test-mode AdInfo and attaches a listener that prints every result. Then it loads
 * into a RelativeLayout, runs the main looper and closes. Output goes to standard out and nothing
 * is asserted.
 */
package com.admixer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the mediation host's part under Robolectric: loads each adapter into an Activity's
 * RelativeLayout, prints what it reports, then closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdHostExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		RelativeLayout container = new RelativeLayout(activity);
		activity.setContentView(container);

		BaseAdAdapter.AdAdapterListener host = new BaseAdAdapter.AdAdapterListener() {
			public void onAdReceived(BaseAdAdapter adapter) {
				System.out.println(adapter.getAdapterName() + ": ad received");
			}

			public void onAdReceiveAdFailed(BaseAdAdapter adapter, int errorCode, String errorMessage) {
				System.out.println(adapter.getAdapterName() + ": ad failed " + errorCode + " " + errorMessage);
			}
		};

		AdInfo adInfo = new AdInfo();
		// Both adapters share this one AdInfo, and initAdapter keeps the reference.
		adInfo.isTestMode = true;
		for(BaseAdAdapter adapter : new BaseAdAdapter[] { new AdPostAdapter(), new MedibaAdapter() }) {
			adapter.initAdapter(activity, new JSONObject().put("appcode", "example-app"), adInfo);
			adapter.setAdapterListener(host);
			System.out.println(adapter.getAdapterName() + ": loadAd " + adapter.loadAd(activity, container));
			// Runs the answers the ad views posted during load, so results print before
			// closeAdapter drops the listener.
			shadowOf(Looper.getMainLooper()).idle();
			adapter.closeAdapter();
			System.out.println(adapter.getAdapterName() + ": closed");
		}
	}
}
