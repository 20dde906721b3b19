// Stand-in for the host ad SDK's ad listener (the program that loads this plug-in, not had here).
package com.ixderia.sgsdk.tgsdklib.ad;

public interface ITGADListener
{
    void onShowSuccess(String name);

    void onShowFailed(String name, String reason);

    void onADClick(String name);

    void onADClose(String name);

    void onADComplete(String name);
}
