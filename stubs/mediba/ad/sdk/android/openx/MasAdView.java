// Stand-in for the Mediba ad SDK's view (an ad service, not rebuilt here): there is no network, so
// each start answers on the main looper as a received ad.
package mediba.ad.sdk.android.openx;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class MasAdView extends View {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private MasAdListener listener;
	private final Runnable answer = new Runnable() {
		public void run() {
			if(listener != null) {
				listener.onReceiveAd();
			}
		}
	};

	public MasAdView(Context context) {
		super(context);
	}

	public void setSid(String sid) {
	}

	public void setAdListener(MasAdListener listener) {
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
		this.listener = null;
	}
}
