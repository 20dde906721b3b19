// Stand-in for the reward SDK's load listener (the host that calls this adapter, not had here):
// a() loaded, b() failed.
package com.mobvista.msdk.reward.a;

public interface c {
    void a();

    void b();
}
