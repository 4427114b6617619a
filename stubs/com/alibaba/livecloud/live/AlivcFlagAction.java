// Stand-in for the Alivc live push SDK's AlivcFlagAction: what runs when one recorder flag (beauty,
// torch, mute, ...) is switched on or off.
package com.alibaba.livecloud.live;

interface AlivcFlagAction {
    Object doAction(boolean isOpen);
}
