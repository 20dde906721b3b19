// Stand-in for the host ad SDK (the program that loads this plug-in, not had here): one instance,
// holding the log switch and the host's promo settings.
package com.ixderia.sgsdk.tgsdklib;

import com.ixderia.sgsdk.tgsdklib.ad.TGSDKAD;

public class TGSDK
{
    private static final TGSDK instance=new TGSDK();

    public boolean enableLog=false;
    public final TGSDKAD tgsdkad=new TGSDKAD();

    public static TGSDK getInstance()
    {
        return instance;
    }
}
