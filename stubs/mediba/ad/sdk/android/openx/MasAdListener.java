// Stand-in for the Mediba ad SDK's listener (an ad service, not rebuilt here).
package mediba.ad.sdk.android.openx;

public interface MasAdListener {
	void onReceiveAd();

	void onFailedToReceiveAd();
}
