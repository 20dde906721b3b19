// Stand-in for the NativeX SDK's entry point (an ad service that cannot be had here): it keeps what it
// was told and answers from it later on the main looper, as the SDK answers after its network work.
package com.nativex.monetization;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.nativex.monetization.business.reward.Reward;
import com.nativex.monetization.communication.RedeemRewardData;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.listeners.OnAdEventV2;
import com.nativex.monetization.listeners.RewardListener;
import com.nativex.monetization.listeners.SessionListener;
import com.nativex.monetization.mraid.AdInfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class MonetizationManager {
    private static final Set<String> readyPlacements = new HashSet<>();
    private static boolean sessionStarted;
    private static RewardListener rewardListener;

    private MonetizationManager() {
    }

    /**
     * Empty body here, so the flag changes nothing, unlike the NativeX SDK, which switches its own
     * logging on or off.
     */
    public static void enableLogging(boolean enabled) {
    }

    public static void createSession(Context context, String appId, final SessionListener listener) {
        final boolean started = !TextUtils.isEmpty(appId);
        sessionStarted = started;
        final String sessionId = started ? UUID.randomUUID().toString() : null;
        later(() -> listener.createSessionCompleted(started, false, sessionId));
    }

    public static void fetchAd(Activity activity, String placement, OnAdEventV2 listener) {
        if (!sessionStarted) {
            answer(listener, AdEvent.ERROR, placement, "no session started");
            return;
        }
        readyPlacements.add(placement);
        answer(listener, AdEvent.FETCHED, placement, "ad fetched");
    }

    public static boolean isAdReady(String placement) {
        return readyPlacements.contains(placement);
    }

    public static void showAd(Activity activity, String placement, OnAdEventV2 listener) {
        showReadyAd(activity, placement, listener);
    }

    public static void showReadyAd(Activity activity, final String placement, final OnAdEventV2 listener) {
        if (!readyPlacements.remove(placement)) {
            answer(listener, AdEvent.NO_AD, placement, "no ad ready");
            return;
        }
        answer(listener, AdEvent.BEFORE_DISPLAY, placement, "showing");
        answer(listener, AdEvent.DISPLAYED, placement, "shown");
        answer(listener, AdEvent.VIDEO_COMPLETED, placement, "video completed");
        answer(listener, AdEvent.AD_CONVERTED, placement, "ad converted");
        later(() -> {
            if (rewardListener != null) {
                // Every shown placement redeems one fixed reward named "reward" with amount 1
                // here, unlike the NativeX SDK, where rewards come from its service.
                Reward reward = new Reward(placement, "reward", 1);
                rewardListener.onRedeem(new RedeemRewardData(Collections.singletonList(reward)));
            }
        });
        answer(listener, AdEvent.DISMISSED, placement, "dismissed");
    }

    public static void setRewardListener(RewardListener listener) {
        rewardListener = listener;
    }

    private static void answer(final OnAdEventV2 listener, final AdEvent event, String placement, final String message) {
        final AdInfo adInfo = new AdInfo(placement);
        later(() -> listener.onEvent(event, adInfo, message));
    }

    private static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
