/*
 * Runs both integrations one after the other on one activity and prints instead of asserting. The
 * TGSDK part writes promo settings, wires one listener into every slot, checks settings, preloads,
 * shows and then shows again. The d part loads, prints readiness and shows twice. Each drain of
 * the main looper comes between a call and the next print, so the answers MonetizationManager
 * posts are printed in the order they were handled.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ixderia.sgsdk.adsdk.TGSDKADNativex;
import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGADMonitorListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGPreloadListener;
import com.ixderia.sgsdk.tgsdklib.ad.ITGRewardVideoADListener;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig;
import com.ixderia.sgsdk.tgsdklib.ad.TGSDKADConfig.TGAdType;
import com.mobvista.msdk.reward.a.c;
import com.mobvista.msdk.reward.a.d;
import com.mobvista.msdk.reward.a.f;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the two hosts' part on a Robolectric activity and prints what the adapters tell them.
 * Run with: mvn -B test -Dtest=HostExample
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample
{
    @Test
    public void run()
    {
        Activity activity=Robolectric.buildActivity(Activity.class).setup().get();
        // Robolectric echoes android.util.Log to this stream, so TGSDKUtil log lines appear among
        // the listener prints; set before either run so none are lost.
        ShadowLog.stream=System.out;
        runTGSDKHost(activity);
        runRewardHost(activity);
    }

    private static void runTGSDKHost(Activity activity)
    {
        System.out.println("== TGSDKADNativex ==");
        // TGSDKUtil.debug logs only while this flag is on; warnings log either way.
        TGSDK.getInstance().enableLog=true;
        TGSDKAD tgsdkad=TGSDK.getInstance().tgsdkad;
        tgsdkad.sgpromo.put("NativeXAPPID", "example-app");
        tgsdkad.sgpromo.put("NativeXPlacementName", "level-end");

        TGSDKADNativex adapter=new TGSDKADNativex();
        HostListener listener=new HostListener();
        adapter.setADListener(listener);
        adapter.setRewardVideoADListener(listener);
        adapter.setADMonitorListener(listener);
        // Expected true, since NativeXAPPID was written just above, as identityAndSettingsCheck
        // asserts for a set id.
        System.out.println("checkParams: "+adapter.checkParams(tgsdkad));

        TGSDKADConfig adconfig=new TGSDKADConfig(TGAdType.TGAdType3rdAward, "level-end reward");
        // The same listener is also the preload listener, so the fetch outcome prints as a preload
        // or monitor line.
        adapter.preload(activity, tgsdkad, adconfig, listener);
        // Drain the posted session and fetch answers so the preload outcome prints before
        // couldShow.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("couldShow: "+adapter.couldShow(adconfig));
        adapter.show(activity, tgsdkad, adconfig);
        // Drain so the complete, award and close lines of the first show print before the second
        // show starts.
        shadowOf(Looper.getMainLooper()).idle();
        // showReadyAd removed the placement during the first show, so this second show finds
        // nothing ready.
        adapter.show(activity, tgsdkad, adconfig);
    }

    private static void runRewardHost(Activity activity)
    {
        System.out.println("== d ==");
        // Printed first; the reward tests expect true here.
        System.out.println("SDK there: "+d.a());
        d adapter=new d();
        adapter.a(new c()
        {
            public void a() { System.out.println("load listener: loaded"); }
            public void b() { System.out.println("load listener: load failed"); }
        });
        adapter.a(activity, "example-key", "example-unit");
        // Drain so the load listener line prints before readiness is read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("ready: "+adapter.b());
        f showListener=new f()
        {
            public void a() { System.out.println("show listener: shown"); }
            public void a(String reason) { System.out.println("show listener: failed "+reason); }
            public void a(boolean rewarded) { System.out.println("show listener: rewarded "+rewarded); }
        };
        adapter.a(showListener);
        shadowOf(Looper.getMainLooper()).idle();
        // Second show after showReadyAd has removed example-unit from the ready set, drained so
        // whatever it reports is printed.
        adapter.a(showListener);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * One object for all four listener interfaces; each line's prefix names the slot that called
     * it.
     */
    private static class HostListener implements ITGADListener, ITGADMonitorListener, ITGPreloadListener, ITGRewardVideoADListener
    {
        public void onShowSuccess(String name) { System.out.println("ad listener: show success "+name); }
        public void onShowFailed(String name, String reason) { System.out.println("ad listener: show failed "+name+" "+reason); }
        public void onADClick(String name) { System.out.println("ad listener: click "+name); }
        public void onADClose(String name) { System.out.println("ad listener: close "+name); }
        public void onADComplete(String name) { System.out.println("ad listener: complete "+name); }
        public void onADFetchFailed(String name, String reason) { System.out.println("monitor listener: fetch failed "+name+" "+reason); }
        public void onVideoADLoaded(String name) { System.out.println("preload listener: loaded "+name); }
        public void onADAwardSuccess(String name) { System.out.println("reward listener: award "+name); }
    }
}
