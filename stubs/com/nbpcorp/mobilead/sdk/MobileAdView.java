// Stand-in for the AdPost ad SDK's view (an ad service, not rebuilt here): there is no network, so
// each start answers on the main looper as a received ad.
package com.nbpcorp.mobilead.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MobileAdView extends View {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MobileAdListener listener;
	private boolean adAvailable;
	private final Runnable answer = new Runnable() {
		public void run() {
			adAvailable = true;
			if(listener != null) {
				listener.onReceive(0);
			}
		}
	};

	public MobileAdView(Context context) {
		super(context);
	}

	public void setChannelID(String channelId) {
	}

	public void useAnimation(boolean useAnimation) {
	}

	public void setTest(boolean test) {
	}

	public void setListener(MobileAdListener listener) {
		this.listener = listener;
	}

	public void start() {
		this.handler.removeCallbacks(this.answer);
		this.handler.post(this.answer);
	}

	public void stop() {
		this.handler.removeCallbacks(this.answer);
	}

	public void destroy() {
		stop();
		this.adAvailable = false;
	}

	public boolean isAdAvailable() {
		return this.adAvailable;
	}
}
