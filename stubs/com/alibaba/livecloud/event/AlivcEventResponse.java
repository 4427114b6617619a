// Stand-in for the Alivc live push SDK's AlivcEventResponse: what a subscriber runs when an event of
// its type is dispatched.
package com.alibaba.livecloud.event;

public interface AlivcEventResponse {
    void onEvent(AlivcEvent event);
}
