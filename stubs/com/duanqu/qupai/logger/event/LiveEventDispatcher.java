// Stand-in for the Qupai recorder SDK: receives the events LiveEventBus hands on.
package com.duanqu.qupai.logger.event;

import android.os.Bundle;

public interface LiveEventDispatcher {
    void dispatchEvent(int eventType, Bundle data);
}
