// Stand-in for the AdPost ad SDK's listener (an ad service, not rebuilt here).
package com.nbpcorp.mobilead.sdk;

public interface MobileAdListener {
	/** 0 when an ad was received, otherwise the reason it was not. */
	void onReceive(int errorReason);
}
