// Stand-in for the host ad SDK's ad request (the program that loads this plug-in, not had here).
package com.ixderia.sgsdk.tgsdklib.ad;

public class TGSDKADConfig
{
    public enum TGAdType
    {
        TGAdType3rdVideo,
        TGAdType3rdAward,
        TGAdTypeInterstitial
    }

    public TGAdType type;
    public String scene;

    public TGSDKADConfig(TGAdType type, String scene)
    {
        this.type=type;
        this.scene=scene;
    }
}
