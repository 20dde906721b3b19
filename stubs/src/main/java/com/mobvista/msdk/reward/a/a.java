// Stand-in for the reward SDK's adapter interface (the host that calls this adapter, not had here).
package com.mobvista.msdk.reward.a;

public interface a {
    void a(c loadListener);
}
