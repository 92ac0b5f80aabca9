/*
 * Runs AdPostAdapter and MedibaAdapter through init, load, reload and close, and checks each host
 * callback in order. The ad views post their answer to the main looper, so a test calls idle
 * before it expects a received ad. AdPostAdapter keeps hasRecentResult and lastErrorCode as static
 * fields that all instances share, so setUp clears the flag before every test.
 */
package com.admixer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mediba.ad.sdk.android.openx.MasAdListener;

/** Drives both adapters as the mediation host does and records what reaches it. */
@RunWith(RobolectricTestRunner.class)
public class AdAdaptersTest {
	/**
	 * Holds one entry per host callback: "received", or a failure's code and message. A single
	 * list assertion then checks both order and count.
	 */
	private final List<String> reported = new ArrayList<>();
	private final BaseAdAdapter.AdAdapterListener host = new BaseAdAdapter.AdAdapterListener() {
		public void onAdReceived(BaseAdAdapter adapter) {
			reported.add("received");
		}

		public void onAdReceiveAdFailed(BaseAdAdapter adapter, int errorCode, String errorMessage) {
			reported.add(errorCode + " " + errorMessage);
		}
	};
	private Activity activity;
	private RelativeLayout container;

	@Before
	public void setUp() {
		// The flag is static, so a result left by an earlier test would otherwise carry into this
		// one.
		AdPostAdapter.hasRecentResult = false;
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		container = new RelativeLayout(activity);
		activity.setContentView(container);
	}

	/**
	 * When appCode is null the config gets no appcode key, so initAdapter's optString leaves
	 * appCode null, which noAppCodeLoadsNothing relies on.
	 */
	private <T extends BaseAdAdapter> T init(T adapter, String appCode) throws Exception {
		JSONObject config = new JSONObject();
		if(appCode != null) {
			config.put("appcode", appCode);
		}
		adapter.initAdapter(activity, config, new AdInfo());
		adapter.setAdapterListener(host);
		return adapter;
	}

	/**
	 * Moves the main looper's clock forward, which runs callbacks the ad views posted, such as the
	 * answer to start.
	 */
	private static void idle(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void adPostLoadsShowsAndReportsOnceThenCloses() throws Exception {
		AdPostAdapter adapter = init(new AdPostAdapter(), "channel");
		assertTrue(adapter.loadAd(activity, container));
		View view = adapter.getView();
		assertEquals(view, container.getChildAt(0));
		assertEquals(View.VISIBLE, view.getVisibility());
		// The view's answer is posted to the main looper, so nothing reaches the host until the
		// looper runs it.
		idle(100);
		assertEquals(Arrays.asList("received"), reported);

		adapter.closeAdapter();
		assertNull(adapter.getView());
	}

	@Test
	public void noAppCodeLoadsNothing() throws Exception {
		assertFalse(init(new AdPostAdapter(), null).loadAd(activity, container));
		assertFalse(init(new MedibaAdapter(), null).loadAd(activity, container));
		assertEquals(0, container.getChildCount());
	}

	@Test
	public void adPostCodesMapToMessages() throws Exception {
		AdPostAdapter adapter = init(new AdPostAdapter(), "channel");
		adapter.loadAd(activity, container);
		// Calling reload before each code opens a new round, because only a round's first result
		// reaches the host. Codes 0 and 104 both count as received, and 999 falls to the unknown
		// message.
		int[] codes = { 0, 104, 3, 4, 5, 101, 102, 103, 105, 106, 999 };
		for(int code : codes) {
			adapter.reload();
			adapter.onReceive(code);
		}
		assertEquals(Arrays.asList("received", "received", "3 ERROR_NETWORK", "4 ERROR_INVALID_REGION",
				"5 ERROR_INVALID_STATE", "101 ERROR_INTERNAL", "102 ERROR_INVALID_REQUEST", "103 ERROR_NO_ADS",
				"105 ERROR_INVALID_MEDIA", "106 ERROR_INVALID_CHANNEL", "999 ERROR_UNKNOWN"), reported);
		// Every code was reported within its own round, so none is left over for a later reload.
		assertFalse(AdPostAdapter.hasRecentResult);
	}

	@Test
	public void adPostLateResultIsReplayedByNextReloadOfAnotherInstance() throws Exception {
		// The first round has already reported received, so the later 103 is held back, not
		// reported. Another instance's reload clears the flag at once, but the held failure is
		// delivered only after the looper runs.
		AdPostAdapter first = init(new AdPostAdapter(), "channel");
		first.loadAd(activity, container);
		idle(100);
		first.onReceive(103);
		assertEquals(Arrays.asList("received"), reported);
		first.closeAdapter();

		AdPostAdapter second = init(new AdPostAdapter(), "channel");
		second.reload();
		assertFalse(AdPostAdapter.hasRecentResult);
		idle(100);
		assertEquals(Arrays.asList("received", "103 ERROR_NO_ADS"), reported);
	}

	@Test
	public void adPostCheckEventFire() throws Exception {
		AdPostAdapter adapter = init(new AdPostAdapter(), "channel");
		assertFalse(adapter.checkEventFire());
		// Straight after loadAd the host already has the 900 unknown failure, yet checkEventFire
		// still reads false. After the looper runs, reload leaves it true and received follows.
		adapter.loadAd(activity, container);
		assertFalse(adapter.checkEventFire());
		assertEquals(Arrays.asList("900 AdPost Unknown Error"), reported);

		idle(100);
		adapter.reload();
		assertTrue(adapter.checkEventFire());
		assertEquals(Arrays.asList("900 AdPost Unknown Error", "received"), reported);
	}

	@Test
	public void adPostReportsNothingOnceClosed() throws Exception {
		// Sets up a pending 103 plus an onCommandCompleted override that would record any replay.
		// Once closeAdapter has run, neither that replay nor a late onReceive(0) may reach the
		// host.
		AdPostAdapter.hasRecentResult = true;
		AdPostAdapter.lastErrorCode = 103;
		AdPostAdapter adapter = init(new AdPostAdapter() {
			@Override
			public void onCommandCompleted(Command cmd) {
				reported.add("replayed");
			}
		}, "channel");
		adapter.loadAd(activity, container);
		adapter.closeAdapter();
		adapter.onReceive(0);
		idle(100);
		assertEquals(new ArrayList<String>(), reported);
	}

	@Test
	public void medibaShowsItsHiddenViewWhenAnAdArrives() throws Exception {
		MedibaAdapter adapter = init(new MedibaAdapter(), "sid");
		assertTrue(adapter.loadAd(activity, container));
		View view = adapter.getView();
		assertEquals(view, container.getChildAt(0));
		// The Mediba view starts hidden; MedibaAdListener.onReceiveAd makes it visible when the
		// posted answer runs.
		assertEquals(View.GONE, view.getVisibility());
		idle(100);
		assertEquals(View.VISIBLE, view.getVisibility());
		assertEquals(Arrays.asList("received"), reported);

		adapter.closeAdapter();
		assertNull(adapter.getView());
	}

	@Test
	public void medibaFailureReachesTheHost() throws Exception {
		MedibaAdapter adapter = init(new MedibaAdapter(), "sid");
		// Calling the listener directly exercises the failure path, where MedibaAdListener reports
		// code 900 with the Mediba message.
		MasAdListener listener = new MedibaAdListener(adapter);
		listener.onFailedToReceiveAd();
		assertEquals(Arrays.asList("900 Mediba Unknown Error"), reported);
	}
}
