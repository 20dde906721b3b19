/*
 * Checks the NativeX adapter for the TGSDK host against MonetizationManager, which posts every
 * answer to the main looper through a Handler. Each test gets a fresh adapter on a Robolectric
 * activity, with one Host in its ad, reward and monitor slots. A test writes the promo settings,
 * preloads, drains the looper and then asserts on the ordered strings in told or on
 * MonetizationManager.isAdReady. Tests that call couldShow or show preload and drain first, so the
 * fetch answer has already come back.
 */
package com.ixderia.sgsdk.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig.TGAdType;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.AdEvent;
import com.nativex.monetization.mraid.AdInfo;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TGSDKADNativexTest
{
    /**
     * Settings map of the TGSDK singleton, which every test shares; preload rewrites both NativeX
     * keys before each fetch so no test relies on values an earlier one left.
     */
    private final TGSDKAD tgsdkad=TGSDK.getInstance().tgsdkad;
    /**
     * couldShow is expected true for this video type and for the award type below, and false for
     * an interstitial.
     */
    private final TGSDKADConfig video=new TGSDKADConfig(TGAdType.TGAdType3rdVideo, "video scene");
    private final TGSDKADConfig award=new TGSDKADConfig(TGAdType.TGAdType3rdAward, "award scene");
    /**
     * Each Host callback appends "event name" here in call order, so one list assertion checks
     * both which callbacks ran and their sequence.
     */
    private final List<String> told=new ArrayList<>();
    private Activity activity;
    private TGSDKADNativex adapter;

    @Before
    public void setUp()
    {
        activity=Robolectric.buildActivity(Activity.class).setup().get();
        adapter=new TGSDKADNativex();
        // One Host fills all three listener slots, and preload later gets its own Host; both write
        // into told, so preload and show callbacks land in the same list.
        Host host=new Host();
        adapter.setADListener(host);
        adapter.setRewardVideoADListener(host);
        adapter.setADMonitorListener(host);
    }

    private void preload(String appId, String placement)
    {
        tgsdkad.sgpromo.put("NativeXAPPID", appId);
        tgsdkad.sgpromo.put("NativeXPlacementName", placement);
        adapter.preload(activity, tgsdkad, award, new Host());
        // MonetizationManager posts the session and fetch answers to the main looper, so none of
        // them reaches the adapter until the looper is drained here.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void identityAndSettingsCheck()
    {
        // The name "nativex" is the suffix of every expected told entry, for example "loaded
        // nativex".
        assertEquals("nativex", adapter.name());
        assertEquals("9", adapter.platformId());
        assertEquals("1.6.4", adapter.version());

        tgsdkad.sgpromo.put("NativeXAPPID", "app-check");
        assertTrue(adapter.checkParams(tgsdkad));
        tgsdkad.sgpromo.remove("NativeXAPPID");
        // Once NativeXAPPID is gone from the shared map the check must fail; later tests put it
        // back through preload.
        assertFalse(adapter.checkParams(tgsdkad));
    }

    @Test
    public void preloadFetchesTheConfiguredPlacement()
    {
        preload("app-preload", "preload-scene");

        assertEquals(List.of("loaded nativex"), told);
        // MonetizationManager.fetchAd adds a placement to its ready set only while a session is
        // started, so this shows the configured placement reached fetchAd after a started session.
        assertTrue(MonetizationManager.isAdReady("preload-scene"));
    }

    @Test
    public void preloadFallsBackToTheDefaultPlacement()
    {
        preload("app-default", "");

        // An empty placement setting is expected to fetch under the default name "adscene".
        assertTrue(MonetizationManager.isAdReady("adscene"));
    }

    @Test
    public void failedFetchReachesTheMonitorListener()
    {
        preload("", "failing-scene");

        // The app id "" makes createSession report started false, and fetchAd then answers ERROR
        // with "no session started", which the expected reason carries.
        assertEquals(List.of("fetch failed nativex NativeX onEvent(ERROR, no session started)"), told);
        assertFalse(adapter.couldShow(video));
    }

    @Test
    public void laterPreloadsSetUpNothingAgain()
    {
        preload("app-once", "first-scene");
        // A second preload with a new placement is expected to bring no second load callback and
        // no fetch of "second-scene".
        preload("app-once", "second-scene");

        assertEquals(List.of("loaded nativex"), told);
        assertFalse(MonetizationManager.isAdReady("second-scene"));
    }

    @Test
    public void couldShowAsksTheSdkForVideoTypesOnly()
    {
        preload("app-could", "could-scene");

        assertTrue(adapter.couldShow(video));
        assertTrue(adapter.couldShow(award));
        assertFalse(adapter.couldShow(new TGSDKADConfig(TGAdType.TGAdTypeInterstitial, "banner scene")));
    }

    @Test
    public void showPassesTheSdkEventsOn()
    {
        preload("app-show", "show-scene");
        // Drop the preload's "loaded nativex" so the list holds only show callbacks.
        told.clear();

        adapter.show(activity, tgsdkad, video);
        shadowOf(Looper.getMainLooper()).idle();

        // showReadyAd posts BEFORE_DISPLAY, DISPLAYED, VIDEO_COMPLETED, AD_CONVERTED, the reward
        // redemption and DISMISSED in that order; only complete, award and close are expected, and
        // couldShow turns false because showReadyAd removed the placement.
        assertEquals(List.of("complete nativex", "award nativex", "close nativex"), told);
        assertFalse(adapter.couldShow(video));
    }

    @Test
    public void showWithNothingReadyFailsWithoutCallingTheSdk()
    {
        preload("", "empty-scene");
        told.clear();

        adapter.show(activity, tgsdkad, video);
        shadowOf(Looper.getMainLooper()).idle();

        // The expected reason is the adapter's own "not ready", not the NO_AD "no ad ready" answer
        // that showReadyAd would post.
        assertEquals(List.of("show failed nativex not ready"), told);
    }

    @Test
    public void clickAndAlreadyShownReachTheAdListener()
    {
        // onEvent is called directly with no preload: USER_NAVIGATES_OUT_OF_APP is expected to
        // report a click, then ALREADY_SHOWN a show success.
        adapter.onEvent(AdEvent.USER_NAVIGATES_OUT_OF_APP, new AdInfo("click-scene"), "left");
        adapter.onEvent(AdEvent.ALREADY_SHOWN, new AdInfo("click-scene"), "shown");

        assertEquals(List.of("click nativex", "show success nativex"), told);
    }

    private class Host implements ITGADListener, ITGADMonitorListener, ITGPreloadListener, ITGRewardVideoADListener
    {
        public void onShowSuccess(String name) { told.add("show success "+name); }
        public void onShowFailed(String name, String reason) { told.add("show failed "+name+" "+reason); }
        public void onADClick(String name) { told.add("click "+name); }
        public void onADClose(String name) { told.add("close "+name); }
        public void onADComplete(String name) { told.add("complete "+name); }
        public void onADFetchFailed(String name, String reason) { told.add("fetch failed "+name+" "+reason); }
        public void onVideoADLoaded(String name) { told.add("loaded "+name); }
        public void onADAwardSuccess(String name) { told.add("award "+name); }
    }
}
