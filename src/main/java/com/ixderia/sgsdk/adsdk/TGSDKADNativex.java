/*
 * Connects the NativeX monetization SDK to the TGSDK ad layer for third-party video and award ads.
 * The first preload stores the TGSDKAD, picks the placement name, enables SDK logging and calls
 * onResume, which opens a session and then fetches an ad for that placement with this object as
 * event listener. couldShow tests the placement's readiness, and show passes this object to
 * showAd, so fetch and display events both arrive in onEvent. onEvent turns those events into
 * calls on the preload, ad, reward and monitor listeners kept from the setters and preload.
 */
package com.ixderia.sgsdk.adsdk;

import android.app.Activity;
import android.content.Intent;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;
import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;

public class TGSDKADNativex extends TGSDKADNativexVersion implements OnAdEventV2, RewardListener
{
    /**
     * Stored on the first preload and read by onResume for the NativeXAPPID value, so onResume
     * depends on preload having run first.
     */
    private TGSDKAD _tgsdkad=null;
    private ITGADListener listener=null;
    private ITGPreloadListener preloadListener=null;
    private ITGRewardVideoADListener rewardAdListener=null;
    private ITGADMonitorListener monitorListener=null;
    /**
     * Placement used for fetch, readiness and show; the default stays unless the first preload
     * finds a non-empty NativeXPlacementName value.
     */
    private String _placementName="adscene";
    /**
     * Keeps the setup in preload to one run; later preloads only refresh the preload listener and
     * the reward listener.
     */
    private boolean hasInited=false;

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent)
    {

    }

    @Override
    public boolean checkParams(TGSDKAD tgsdkad)
    {
        // ret1 ends true only if the NativeXAPPID parameter check and the VideoActivity
        // declaration check both pass; && skips the second check once the first fails.
        boolean ret1=true;
        ret1 = ret1 && TGSDKADSDKFactory.checkADSDKParams(name() , "NativeXAPPID");
        ret1 = ret1 && TGSDKADSDKFactory.checkADSDKActivity(name() , "com.nativex.videoplayer.VideoActivity");

        return ret1;
    }

    @Override
    public void init(TGSDKAD tgsdkad)
    {
    }

    @Override
    public String platformId()
    {
        return "9";
    }

    @Override
    public String name()
    {
        return "nativex";
    }

    @Override
    public void preload(final Activity activity, final TGSDKAD tgsdkad, final TGSDKADConfig adconfig, ITGPreloadListener listener)
    {
        // A null argument keeps the earlier preload listener, so FETCHED events go to the last
        // non-null one.
        if (listener!=null)
        {
            this.preloadListener=listener;
        }

        if (!hasInited)
        {
            hasInited=true;
            _tgsdkad=tgsdkad;
            String tmpStr=tgsdkad.getFromSGPROMO("NativeXPlacementName");
            if (tmpStr!=null && tmpStr.length()>0)
            {
                _placementName=tmpStr;
            }

            MonetizationManager.enableLogging(TGSDK.getInstance().enableLog);
            // _tgsdkad is assigned above because onResume reads the app id from it.
            onResume(activity);
        }

        // Runs on every preload, registering this object as the SDK reward listener again after
        // any other registration, such as the one in d.a(f); onRedeem here is empty.
        MonetizationManager.setRewardListener(this);
    }

    @Override
    public boolean couldShow(TGSDKADConfig adconfig)
    {
        boolean ret1=false;
        // Only the two third-party video types ask the SDK; any other type logs a warning naming
        // adconfig.scene and returns false, so show reports "not ready".
        switch (adconfig.type)
        {
            case TGAdType3rdVideo:
            case TGAdType3rdAward:
                ret1= MonetizationManager.isAdReady(_placementName);
                break;
            default:
                TGSDKUtil.warning(name()+" not support ["+adconfig.scene+"] AD type");
                break;
        }

        return ret1;
    }

    @Override
    public void reloadAd(Activity activity,TGSDKAD tgsdkad)
    {

    }

    @Override
    public void setADListener(ITGADListener adListener)
    {
        listener=adListener;
    }

    @Override
    public void setRewardVideoADListener(ITGRewardVideoADListener rVideoADListener)
    {
        this.rewardAdListener=rVideoADListener;
    }

    @Override
    public void setADMonitorListener(ITGADMonitorListener adMonitorListener)
    {
        // Null is ignored here, whereas setADListener and setRewardVideoADListener store null and
        // so silence their events.
        if (adMonitorListener!=null)
        {
            this.monitorListener=adMonitorListener;
        }
    }

    @Override
    public void show(Activity activity, TGSDKAD tgsdkad, TGSDKADConfig adconfig)
    {
        if (couldShow(adconfig))
        {

            MonetizationManager.showAd(activity, _placementName, this);
        }
        else
        {
            // With no ad listener set, a show that is not ready gives no callback at all.
            if (this.listener!=null)
            {
                this.listener.onShowFailed(this.name(), "not ready");
            }
        }
    }

    @Override
    public void back(Activity activity)
    {

    }

    @Override
    public void onStart(Activity activity)
    {

    }

    @Override
    public void onStop(Activity activity)
    {

    }

    @Override
    public void onPause(Activity activity)
    {

    }

    // Starts a NativeX session and fetches an ad once the session is created.
    @Override
    public void onResume(final Activity activity)
    {
        // The session gets the application context; the activity is captured for the fetchAd call
        // in the callback.
        MonetizationManager.createSession(activity.getApplicationContext(),_tgsdkad.getFromSGPROMO("NativeXAPPID"), new SessionListener() {
            @Override
            public void createSessionCompleted(boolean b, boolean b1, String s)
            {
                String str;
                if (b1)
                {
                    str="true";
                }
                else
                {
                    str="false";
                }
                TGSDKUtil.debug("NativeX createSessionCompleted(" + String.valueOf(b) + ", " + str + ", " + s+ ",)");
                // The fetch is made whatever the session flags say, as they are only logged; each
                // onResume call opens another session and, once it completes, another fetch.
                MonetizationManager.fetchAd(activity, _placementName, TGSDKADNativex.this);
            }
        });
    }

    @Override
    public void onDestroy(Activity activity)
    {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int i, String[] strings, int[] ints)
    {

    }

    @Override
    public void onRedeem(RedeemRewardData redeemRewardData)
    {

    }

    @Override
    public void onEvent(AdEvent adEvent, AdInfo adInfo, String s)
    {
        // Every event is logged, and eight of them also call a listener, each only when that
        // listener is non-null.
        switch (adEvent){
            case ALREADY_FETCHED:
                TGSDKUtil.debug("NativeX onEvent(ALREADY_FETCHED, " + s+ ")");
                break;
            case ALREADY_SHOWN:
                TGSDKUtil.debug("NativeX onEvent(ALREADY_SHOWN, " + s + ")");
                if (listener!=null)
                {
                    listener.onShowSuccess(this.name());
                }
                break;
            case BEFORE_DISPLAY:
                TGSDKUtil.debug("NativeX onEvent(BEFORE_DISPLAY, " + s+ ")");
                break;
            case DISMISSED:
                TGSDKUtil.debug("NativeX onEvent(DISMISSED, " + s + ")");
                if (listener!=null)
                {
                    listener.onADClose(name());
                }
                break;
            case DISPLAYED:
                TGSDKUtil.debug("NativeX onEvent(DISPLAYED, " + s + ")");
                break;
            case DOWNLOADING:
                TGSDKUtil.debug("NativeX onEvent(DOWNLOADING, " + s + ")");
                break;
            case ERROR:
                TGSDKUtil.debug("NativeX onEvent(ERROR, " + s + ")");
                // ERROR and NO_AD both reach the monitor listener as fetch failures, carrying the
                // same text as the debug line.
                if (monitorListener!=null)
                {
                    monitorListener.onADFetchFailed(name() , "NativeX onEvent(ERROR, " + s + ")");
                }
                break;
            case EXPIRED:
                TGSDKUtil.debug("NativeX onEvent(EXPIRED, " + s + ")");
                break;
            case FETCHED:
                TGSDKUtil.debug("NativeX onEvent(FETCHED, " + s + ")");
                // Fetches started by later onResume calls also report here to the stored preload
                // listener.
                if (preloadListener!=null)
                {
                    preloadListener.onVideoADLoaded(name());
                }
                break;
            case NO_AD:
                TGSDKUtil.debug("NativeX onEvent(NO_AD, " + s + ")");
                if (monitorListener!=null)
                {
                    monitorListener.onADFetchFailed(name() , "NativeX onEvent(NO_AD, " + s + ")");
                }
                break;
            case USER_NAVIGATES_OUT_OF_APP:
                TGSDKUtil.debug("NativeX onEvent(USER_NAVIGATES_OUT_OF_APP, " + s + ")");
                if(listener!=null){
                    listener.onADClick(name());
                }
                break;
            case IMPRESSION_CONFIRMED:
                TGSDKUtil.debug("NativeX onEvent(IMPRESSION_CONFIRMED, " + s+ ")");
                break;
            case AD_CONVERTED:
                TGSDKUtil.debug("NativeX onEvent(AD_CONVERTED, " + s + ")");
                // The award is signalled on AD_CONVERTED; redeem data through onRedeem is not
                // used.
                if(rewardAdListener!=null){
                    rewardAdListener.onADAwardSuccess(name());
                }
                break;
            case VIDEO_COMPLETED:
                TGSDKUtil.debug("NativeX onEvent(VIDEO_COMPLETED, " + s + ")");
                if(listener!=null){
                    listener.onADComplete(name());
                }
                break;
            default:
                // Events without a case are logged as UNKNOW and otherwise ignored.
                TGSDKUtil.debug("NativeX onEvent(UNKNOW, " + s + ")");
                break;
        }
    }
}
