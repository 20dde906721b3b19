/*
 * Base class for the NativeX adapter whose version() always returns "1.6.4".
 */
package com.ixderia.sgsdk.adsdk;

import com.ixderia.sgsdk.tgsdklib.ad.ITGSDKAD;

public abstract class TGSDKADNativexVersion implements ITGSDKAD{
    public TGSDKADNativexVersion()
    {
    }

    public String version()
    {
        return "1.6.4";
    }
}
