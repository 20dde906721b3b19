// Stand-in for the reward SDK's show listener (the host that calls this adapter, not had here):
// a() shown, a(String) failed with a reason, a(boolean) rewarded.
package com.mobvista.msdk.reward.a;

public interface f {
    void a();

    void a(String reason);

    void a(boolean rewarded);
}
