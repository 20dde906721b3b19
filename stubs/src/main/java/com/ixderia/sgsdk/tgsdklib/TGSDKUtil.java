// Stand-in for the host ad SDK's log helper (the program that loads this plug-in, not had here).
package com.ixderia.sgsdk.tgsdklib;

import android.util.Log;

public class TGSDKUtil
{
    private static final String TAG="TGSDK";

    public static void debug(String msg)
    {
        if (TGSDK.getInstance().enableLog)
        {
            Log.d(TAG, msg);
        }
    }

    public static void warning(String msg)
    {
        Log.w(TAG, msg);
    }
}
