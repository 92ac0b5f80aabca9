package com.admixer;

import android.view.View;

import mediba.ad.sdk.android.openx.MasAdListener;

/** Hands the Mediba view's results to its adapter, showing the view once an ad has arrived. */
public class MedibaAdListener implements MasAdListener {
	private final MedibaAdapter adapter;

	public MedibaAdListener(MedibaAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onReceiveAd() {
		// Shown before reporting, so the host gets a visible view; the tests show it starts GONE.
		this.adapter.adView.setVisibility(View.VISIBLE);
		this.adapter.fireOnAdReceived();
	}

	@Override
	public void onFailedToReceiveAd() {
		this.adapter.fireOnAdReceiveAdFailed(900, "Mediba Unknown Error");
	}
}
