// Stand-in for the NativeX SDK's session listener (an ad service that cannot be had here).
package com.nativex.monetization.listeners;

public interface SessionListener {
    void createSessionCompleted(boolean started, boolean offerWallEnabled, String sessionId);
}
