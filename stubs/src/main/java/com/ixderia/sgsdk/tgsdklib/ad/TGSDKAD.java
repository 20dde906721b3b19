// Stand-in for the host ad SDK's promo settings (the program that loads this plug-in, not had here).
package com.ixderia.sgsdk.tgsdklib.ad;

import java.util.HashMap;
import java.util.Map;

public class TGSDKAD
{
    public final Map<String, String> sgpromo=new HashMap<>();

    public String getFromSGPROMO(String key)
    {
        return sgpromo.get(key);
    }
}
