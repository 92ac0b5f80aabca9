/*
 * Wraps a MobileAdView banner as an ad adapter and turns its receive callbacks into the base
 * class's received and failed events. loadAd builds a hidden view, adds it to the container,
 * starts it and then calls reload. reload either replays a stored result, reports an ad that is
 * already available, or on its first call shows the view and starts it again. Both replays go
 * through a ResultCommand whose completion arrives in onCommandCompleted. A result that arrives
 * after the event already fired is kept in static fields shared by every instance, and the next
 * reload consumes it.
 */
package com.admixer;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.nbpcorp.mobilead.sdk.MobileAdListener;
import com.nbpcorp.mobilead.sdk.MobileAdView;

public class AdPostAdapter extends BaseAdAdapter implements Command.OnCommandCompletedListener, MobileAdListener {
    static final int STATE_LOADED = 2;
    static final int STATE_LOADING = 1;
    /**
     * Code and message of the last late result, written by onReceive and read by reload only while
     * hasRecentResult is set.
     */
    static int lastErrorCode;
    static String lastErrorMessage;
    MobileAdView adView;
    /**
     * Set when onReceive runs after the event already fired, and cleared by the next reload, which
     * replays the stored code.
     */
    static boolean hasRecentResult = false;
    /**
     * True until the first reload finishes, so only that first pass makes the view visible and
     * calls start.
     */
    boolean initialLoad;
    /**
     * Pending replay command, kept so closeAdapter can cancel it.
     */
    ResultCommand resultCommand;

    public AdPostAdapter() {
        this.initialLoad = true;
    }

    @Override
    public boolean supportMultiInstance() {
        return false;
    }

    @Override
    public String getAdapterName() {
        return "adpost";
    }

    @Override
    public boolean loadAd(Activity activity, RelativeLayout adContainer) {
        boolean success = false;

        // Without a channel code no view is built and false is returned.
        if(this.appCode == null) {
            return success;
        }

        RelativeLayout.LayoutParams adlp =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adlp.addRule(RelativeLayout.CENTER_HORIZONTAL);

        this.adView = new MobileAdView(activity);
        this.adView.setChannelID(this.appCode);
        this.adView.setLayoutParams(adlp);
        this.adView.useAnimation(false);
        this.adView.setListener(this);
        this.adView.setTest(this.adInfo.isTestMode);
        // Kept hidden here; the first reload makes it visible when no result is stored and no ad
        // is available yet.
        this.adView.setVisibility(View.GONE);

        adContainer.addView(adView);

        this.adView.start();

        this.reload();

        success = true;

        return success;
    }

    @Override
    public boolean loadInterstitialAd(Activity activity, RelativeLayout adContainer) {
        return false;
    }

    @Override
    public void closeAdapter() {
        super.closeAdapter();

        // The view is stopped and this listener is detached before the view is destroyed, then any
        // pending replay is cancelled; both fields end null, so a second close skips these blocks.
        if(this.adView != null) {
            this.adView.stop();
            this.adView.setListener(null);
            this.adView.destroy();
            this.adView = null;
        }

        if(this.resultCommand != null) {
            this.resultCommand.cancel();
            this.resultCommand = null;
        }
    }

    @Override
    public void onCommandCompleted(Command cmd) {
        int nResultCode = cmd.getResultCode();
        // Code 0 means received; any other code reports failure, with the command's result data
        // cast to String as the message.
        if(nResultCode == 0) {
            this.fireOnAdReceived();
        } else {
            this.fireOnAdReceiveAdFailed(nResultCode, (String)cmd.getResultData());
        }
    }

    @Override
    public View getView() {
        return this.adView;
    }

    @Override
    public boolean checkEventFire() {
        if(adView == null) {
            return super.checkEventFire();
        }

        boolean isEventFired = adView.isAdAvailable();

        if(isEventFired) {
            this.fireOnAdReceived();
        } else {
            // With a view but no available ad, failure is reported with code 900 and a fixed
            // message.
            this.fireOnAdReceiveAdFailed(900, "AdPost Unknown Error");
        }

        return isEventFired;
    }

    @Override
    public void onReceive(int errorReason) {
        String errorMessage = null;

        // Read before firing, so it shows whether an event had already fired before this callback.
        boolean checkOnEventFired = this.isResultFired;

        // Codes 0 and 104 both count as received, and for them errorMessage stays null.
        if(errorReason == 0 || errorReason == 104) {
            Logger.writeLog(Logger.LogLevel.Debug, "AdPost - ad received : " + errorReason);
            this.fireOnAdReceived();
        } else {
            switch(errorReason) {
                case 3:
                    errorMessage = "ERROR_NETWORK";
                    break;
                case 4:
                    errorMessage = "ERROR_INVALID_REGION";
                    break;
                case 5:
                    errorMessage = "ERROR_INVALID_STATE";
                    break;
                case 101:
                    errorMessage = "ERROR_INTERNAL";
                    break;
                case 102:
                    errorMessage = "ERROR_INVALID_REQUEST";
                    break;
                case 103:
                    errorMessage = "ERROR_NO_ADS";
                    break;
                case 104:
                    errorMessage = "ERROR_WAIT_FOR_APPROVAL";
                    break;
                case 105:
                    errorMessage = "ERROR_INVALID_MEDIA";
                    break;
                case 106:
                    errorMessage = "ERROR_INVALID_CHANNEL";
                    break;
                default:
                    errorMessage = "ERROR_UNKNOWN";
            }
            Logger.writeLog(Logger.LogLevel.Debug, "AdPost - ad receive failed : " + errorReason + "(" + errorMessage + ")");
            this.fireOnAdReceiveAdFailed(errorReason, errorMessage);
        }

        // A result arriving after the event already fired is kept for the next reload
        if(checkOnEventFired) {
            hasRecentResult = true;
            lastErrorCode = errorReason;
            lastErrorMessage = errorMessage;
        }
    }

    @Override
    public void reload() {
        super.reload();

        if(hasRecentResult) {
            hasRecentResult = false;
            Logger.writeLog(Logger.LogLevel.Debug, "AdPost - Recent result applied");
            // The stored code is replayed through onCommandCompleted; for example, a late code 103
            // becomes a failure with the message ERROR_NO_ADS.
            this.resultCommand = new ResultCommand(10);
            this.resultCommand.setOnCommandCompletedListener(this);
            this.resultCommand.resultCode = lastErrorCode;
            this.resultCommand.resultMessage = lastErrorMessage;
            this.resultCommand.execute();
        } else if(adView.isAdAvailable()) {
            Logger.writeLog(Logger.LogLevel.Debug, "AdPost - isAdAvailable");
            this.resultCommand = new ResultCommand(10);
            this.resultCommand.setOnCommandCompletedListener(this);
            this.resultCommand.resultCode = 0;
            this.resultCommand.resultMessage = "";
            this.resultCommand.execute();
        } else {
            // On later reloads with nothing stored and no ad available, nothing runs here beyond
            // the base reload.
            if(initialLoad) {
                adView.setVisibility(View.VISIBLE);
                adView.start();
            }
        }

        initialLoad = false;
    }
}
