// Stand-in for the host ad SDK's adapter interface (the program that loads this plug-in, not had here).
package com.ixderia.sgsdk.tgsdklib.ad;

import android.app.Activity;
import android.content.Intent;

public interface ITGSDKAD
{
    String name();

    String platformId();

    boolean checkParams(TGSDKAD tgsdkad);

    void init(TGSDKAD tgsdkad);

    void preload(Activity activity, TGSDKAD tgsdkad, TGSDKADConfig adconfig, ITGPreloadListener listener);

    boolean couldShow(TGSDKADConfig adconfig);

    void show(Activity activity, TGSDKAD tgsdkad, TGSDKADConfig adconfig);

    void reloadAd(Activity activity, TGSDKAD tgsdkad);

    void setADListener(ITGADListener adListener);

    void setRewardVideoADListener(ITGRewardVideoADListener rVideoADListener);

    void setADMonitorListener(ITGADMonitorListener adMonitorListener);

    void back(Activity activity);

    void onStart(Activity activity);

    void onStop(Activity activity);

    void onPause(Activity activity);

    void onResume(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
