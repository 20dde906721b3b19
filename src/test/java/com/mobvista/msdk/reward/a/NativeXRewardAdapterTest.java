/*
 * Drives the one-letter classes of this package against MonetizationManager on a Robolectric
 * activity. Every c and f callback is recorded as a string in told, so each test compares exact
 * order. Each test builds a fresh instance with a Loader, calls a step, drains the main looper,
 * where MonetizationManager posts all its answers, and then asserts on told, on b() or on
 * MonetizationManager.isAdReady.
 */
package com.mobvista.msdk.reward.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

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
public class NativeXRewardAdapterTest {
    private final List<String> told = new ArrayList<>();
    private Activity activity;
    private d adapter;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter = new d();
        adapter.a(new Loader());
    }

    private static void runLooper() {
        // Runs everything MonetizationManager posted to the main looper; none of its answers
        // arrives before this.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sdkCheckFindsMonetizationManager() {
        assertTrue(d.a());
    }

    @Test
    public void loadStartsASessionAndFetchesTheUnit() {
        adapter.a(activity, "key-load", "unit-load");
        runLooper();

        assertEquals(List.of("loaded"), told);
        assertTrue(MonetizationManager.isAdReady("unit-load"));
    }

    @Test
    public void emptyAppKeyDoesNothing() {
        adapter.a(activity, "", "unit-empty-key");
        adapter.a(new Shower());
        runLooper();

        // With an empty key, no load or show callback is expected, even after draining.
        assertEquals(List.of(), told);
    }

    @Test
    public void failedSessionTellsTheLoadListener() {
        // Called the way a SessionListener is called: started false, offer wall off, no session
        // id.
        adapter.createSessionCompleted(false, false, null);

        assertEquals(List.of("load failed"), told);
    }

    @Test
    public void readyCheckAsksTheSdkOnceAUnitIsKept() {
        // Expected true before any load, false right after a load starts, and true again once the
        // drained fetch has put the unit in the ready set.
        assertTrue(adapter.b());
        adapter.a(activity, "key-ready", "unit-ready");
        assertFalse(adapter.b());
        runLooper();
        assertTrue(adapter.b());
    }

    @Test
    public void showPassesTheShowAndTheReward() {
        adapter.a(activity, "key-show", "unit-show");
        runLooper();
        told.clear();

        adapter.a(new Shower());
        runLooper();

        // Of the events and reward that showReadyAd posts, only a shown and a rewarded-true call
        // are expected; afterwards b() is false, since showReadyAd has removed the unit.
        assertEquals(List.of("shown", "rewarded true"), told);
        assertFalse(adapter.b());
    }

    @Test
    public void showWithNothingFetchedFailsWithNoAd() {
        adapter.a(new Shower());
        runLooper();
        // With nothing loaded, a show is expected to report nothing at all.
        assertEquals(List.of(), told);

        adapter.a(activity, "key-no-ad", "unit-no-ad");
        adapter.a(new Shower());
        runLooper();

        // NO_AD is what showReadyAd posts for a placement not in its ready set; here the show is
        // called before the looper has run.
        assertEquals(List.of("loaded", "failed NO_AD"), told);
    }

    @Test
    public void errorEventFailsTheShow() {
        adapter.a(new Shower());
        // ERROR is delivered straight after a show listener is set and is expected to arrive as a
        // failure with reason "showFail".
        adapter.onEvent(AdEvent.ERROR, new AdInfo("unit-error"), "error");

        assertEquals(List.of("failed showFail"), told);
    }

    @Test
    public void alreadyFetchedOrShownAsksTheSdkForNothingMore() {
        adapter.a(activity, "key-again", "unit-again");
        runLooper();

        adapter.onEvent(AdEvent.ALREADY_FETCHED, new AdInfo("unit-again"), "already fetched");
        adapter.onEvent(AdEvent.ALREADY_SHOWN, new AdInfo("unit-again"), "already shown");

        // An idle looper means no MonetizationManager call posted an answer, and the unit staying
        // ready means showReadyAd, which removes it, was never reached.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
        assertTrue(MonetizationManager.isAdReady("unit-again"));
    }

    private class Loader implements c {
        public void a() { told.add("loaded"); }
        public void b() { told.add("load failed"); }
    }

    /**
     * The three overloads record shown, failed with its reason, and rewarded, so the order of show
     * outcomes can be compared.
     */
    private class Shower implements f {
        public void a() { told.add("shown"); }
        public void a(String reason) { told.add("failed " + reason); }
        public void a(boolean rewarded) { told.add("rewarded " + rewarded); }
    }
}
