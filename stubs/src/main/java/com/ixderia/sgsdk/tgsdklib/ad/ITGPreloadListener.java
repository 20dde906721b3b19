// Stand-in for the host ad SDK's preload listener (the program that loads this plug-in, not had here).
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGPreloadListener
{
    void onVideoADLoaded(String name);
}
