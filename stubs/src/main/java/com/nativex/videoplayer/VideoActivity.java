// Stand-in for the NativeX SDK's video activity (an ad service that cannot be had here).
package com.nativex.videoplayer;

import android.app.Activity;

public class VideoActivity extends Activity {
}
