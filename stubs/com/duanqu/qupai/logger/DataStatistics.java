// Stand-in for the Qupai recorder SDK: samples a push's data-flow statistics on a timer for the push
// log. No push log here: nothing is sampled, and stop() only marks it stopped.
package com.duanqu.qupai.logger;

public class DataStatistics {
    public void stop() {
    }
}
