// Stand-in for the host ad SDK's reward listener (the program that loads this plug-in, not had here).
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGRewardVideoADListener
{
    void onADAwardSuccess(String name);
}
