package com.admixer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import org.json.JSONObject;

/**
 * What the mediation host loads: an adapter reports the first result of each round (started by
 * reload) to the host's listener, and nothing once it is closed.
 */
public abstract class BaseAdAdapter {
	public interface AdAdapterListener {
		void onAdReceived(BaseAdAdapter adapter);
		void onAdReceiveAdFailed(BaseAdAdapter adapter, int errorCode, String errorMessage);
	}

	protected String appCode;
	protected AdInfo adInfo;
	/** True once this round's result has reached the host. */
	protected boolean isResultFired;
	private AdAdapterListener adapterListener;

	public void setAdapterListener(AdAdapterListener listener) {
		this.adapterListener = listener;
	}

	/**
	 * A config without "appcode" leaves appCode null; the tests show loadAd then returns false.
	 */
	public void initAdapter(Context context, JSONObject config, AdInfo adInfo) {
		this.adInfo = adInfo;
		this.appCode = config.optString("appcode", null);
	}

	public abstract String getAdapterName();

	public abstract boolean loadAd(Activity activity, RelativeLayout adContainer);

	public abstract boolean loadInterstitialAd(Activity activity, RelativeLayout adContainer);

	public abstract View getView();

	public boolean supportMultiInstance() {
		return true;
	}

	/**
	 * Starts a new round: clears the flag so the next fire call reaches the host again.
	 */
	public void reload() {
		this.isResultFired = false;
	}

	/**
	 * Only the first result of a round is reported; later success or failure calls are dropped
	 * until reload.
	 */
	protected void fireOnAdReceived() {
		if(!this.isResultFired) {
			this.isResultFired = true;
			// Null before setAdapterListener or after closeAdapter; the round still counts as
			// reported.
			if(this.adapterListener != null) {
				this.adapterListener.onAdReceived(this);
			}
		}
	}

	protected void fireOnAdReceiveAdFailed(int errorCode, String errorMessage) {
		if(!this.isResultFired) {
			this.isResultFired = true;
			if(this.adapterListener != null) {
				this.adapterListener.onAdReceiveAdFailed(this, errorCode, errorMessage);
			}
		}
	}

	public boolean checkEventFire() {
		return this.isResultFired;
	}

	/**
	 * Only the listener is dropped here, so later fire calls reach no one.
	 */
	public void closeAdapter() {
		this.adapterListener = null;
	}
}
