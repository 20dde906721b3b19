// Stand-in for the host ad SDK's monitor listener (the program that loads this plug-in, not had here).
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGADMonitorListener
{
    void onADFetchFailed(String name, String reason);
}
