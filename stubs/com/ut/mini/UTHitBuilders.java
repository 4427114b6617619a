// Stand-in for the Alibaba UT analytics SDK's UTHitBuilders: builds an event as a map of fields.
package com.ut.mini;

import java.util.HashMap;
import java.util.Map;

public class UTHitBuilders {
    public static class UTCustomHitBuilder {
        private final Map<String, String> fields = new HashMap<>();

        public UTCustomHitBuilder(String eventLabel) {
            fields.put("eventLabel", eventLabel);
        }

        public Map<String, String> build() {
            return new HashMap<>(fields);
        }
    }
}
