// Stand-in for the host ad SDK's adapter checks (the program that loads this plug-in, not had here).
package com.ixderia.sgsdk.adsdk;

import com.ixderia.sgsdk.tgsdklib.TGSDK;
import com.ixderia.sgsdk.tgsdklib.TGSDKUtil;

public class TGSDKADSDKFactory
{
    public static boolean checkADSDKParams(String name, String key)
    {
        String value=TGSDK.getInstance().tgsdkad.getFromSGPROMO(key);
        if (value==null || value.length()==0)
        {
            TGSDKUtil.warning(name+" needs the promo setting "+key);
            return false;
        }
        return true;
    }

    public static boolean checkADSDKActivity(String name, String className)
    {
        try
        {
            Class.forName(className);
            return true;
        }
        catch (ClassNotFoundException e)
        {
            TGSDKUtil.warning(name+" needs the activity "+className);
            return false;
        }
    }
}
