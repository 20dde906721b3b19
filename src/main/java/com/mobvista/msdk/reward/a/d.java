/*
 * Drives NativeX reward video ads behind a check that the SDK classes are present. Setup through
 * a(Activity, String, String) keeps the unit id and a weak activity reference, and opens a session
 * with this object as listener. createSessionCompleted then fetches the ad and calls the load
 * listener from a(c). a(f) keeps the show listener, shows the ready ad and registers a reward
 * listener, and onEvent passes some SDK events to that show listener. The load listener must be
 * set before the session completes, and setup must succeed before a(f), or nothing is shown.
 */
package com.mobvista.msdk.reward.a;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.lang.ref.WeakReference;

/**
 * Reward video adapter backed by the NativeX SDK.
 */
public final class d implements a, OnAdEventV2, SessionListener {
    private WeakReference<Activity> activityRef;
    private String unitId;
    private boolean sessionStarted;
    private c loadListener;
    private f showListener;


    /**
     * Tests that MonetizationManager can be loaded; a failed lookup prints its stack trace and
     * yields false, and setup then makes no SDK call.
     */
    public static boolean a() {
        boolean flag = false;
        try {
            Class.forName("com.nativex.monetization.MonetizationManager");
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Asks the SDK about the stored unit id; with none stored it returns true without asking.
     */
    public boolean b() {
        if (!TextUtils.isEmpty(unitId)) {
            return MonetizationManager.isAdReady(unitId);
        } else {
            return true;
        }
    }

    public void a(Activity activity, String appKey, String unitId) {
        try {
            if (a()) {
                // Setup needs a non-empty appKey, and an empty unitId passes only when an earlier
                // call has already set activityRef.
                if (!(TextUtils.isEmpty(appKey) || (TextUtils.isEmpty(unitId) && this.activityRef == null))) {
                    this.unitId = unitId;
                    // Only a weak reference is kept, so the SDK calls below stop once the activity
                    // has been collected.
                    this.activityRef = new WeakReference<>(activity);
                    if (activityRef != null && activityRef.get() != null) {
                        MonetizationManager.createSession(activityRef.get(), appKey, this);
                    }
                }
            } else {
                // Without the SDK the load listener's b() is called, the same call
                // createSessionCompleted makes when the session fails.
                if (loadListener != null) {
                    loadListener.b();
                }
            }

        } catch (Exception e) {
            // Exceptions during setup are printed and dropped, with no listener call.
            e.printStackTrace();
        }
    }

    @Override
    public void onEvent(AdEvent event, AdInfo adInfo, String message) {
        try {
            // Only NO_AD, BEFORE_DISPLAY and ERROR reach the show listener; the other cases only
            // log, and events with no case are ignored.
            switch (event) {
                // A placement that was already fetched or shown is not fetched or shown again, as
                // the SDK would answer the same again.
                case ALREADY_FETCHED:
                    Log.e("NativeXAdapter", " event ALREADY_FETCHED : " + adInfo.getPlacement());
                    break;
                case ALREADY_SHOWN:
                    Log.e("NativeXAdapter", " event ALREADY_SHOWN : " + adInfo.getPlacement());
                    break;
                case FETCHED:
                    Log.e("NativeXAdapter", " event FETCHED : " + adInfo.getPlacement());
                    break;
                case NO_AD:
                    Log.e("NativeXAdapter", " event NO_AD");
                    // NO_AD and ERROR call the same a(String) on the show listener, told apart by
                    // the texts "NO_AD" and "showFail".
                    if (showListener != null) {
                        showListener.a("NO_AD");
                    }
                    break;
                case BEFORE_DISPLAY:
                    Log.e("NativeXAdapter", " event BEFORE_DISPLAY");
                    if (showListener != null) {
                        showListener.a();
                    }
                    break;
                case DISMISSED:
                    Log.e("NativeXAdapter", " event DISMISSED");
                    break;
                case VIDEO_COMPLETED:
                    Log.e("NativeXAdapter", " event VIDEO_COMPLETED");
                    break;
                case ERROR:
                    if (showListener != null) {
                        showListener.a("showFail");
                    }
                    Log.e("NativeXAdapter", " event ERROR");
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void a(f showListener) {
        this.showListener = showListener;
        // The show listener is stored either way, but nothing is shown and no reward listener is
        // registered unless setup stored a unit id and the activity is still alive.
        if (activityRef != null && activityRef.get() != null && !TextUtils.isEmpty(unitId)) {
            try {
                MonetizationManager.showReadyAd(activityRef.get(), unitId, this);
                // The reward listener is registered after showReadyAd and replaces any SDK-wide
                // listener set elsewhere.
                MonetizationManager.setRewardListener(new RewardListener() {
                    @Override
                    public void onRedeem(RedeemRewardData redeemRewardData) {
                        Log.e("NativeXAdapter", "onRedeem()");
                        // A null payload is ignored; otherwise each reward is logged and a(true)
                        // is called once per redeem, however many rewards are listed.
                        if (redeemRewardData != null) {
                            for (Reward reward : redeemRewardData.getRewards()) {
                                Log.d("SampleApp", "Reward: rewardName:" + reward.getRewardName()
                                        + " rewardId:" + reward.getRewardId()
                                        + " amount:" + reward.getAmount());
                            }
                            if (d.this.showListener != null) {
                                d.this.showListener.a(true);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void a(c loadListener) {
        this.loadListener = loadListener;
    }

    @Override
    public void createSessionCompleted(boolean startSuccess, boolean isOfferWallEnabled, String sessionId) {
        try {
            this.sessionStarted = startSuccess;
            Log.e("NativeXAdapter", "init status:" + sessionStarted);
            if (sessionStarted) {
                // If the activity was collected before the session completed, no fetch is made and
                // the load listener is not called.
                if (activityRef != null && activityRef.get() != null) {
                    // Passing this routes fetch events to onEvent; the load listener's a() is
                    // called right after the request is issued rather than on a FETCHED event.
                    MonetizationManager.fetchAd(activityRef.get(), unitId, this);
                    if (loadListener != null) {
                        Log.e("NativeXAdapter", "NativeX onVideoLoadSuccess");
                        loadListener.a();
                    }
                }
            } else {
                if (loadListener != null) {
                    Log.e("NativeXAdapter", "NativeX onVideoLoadFail");
                    loadListener.b();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
