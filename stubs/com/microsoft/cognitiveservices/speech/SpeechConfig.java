/*
 * Stand-in for the Azure speech SDK (com.microsoft.cognitiveservices.speech), which speaks through
 * a cloud service that is not reachable here: every synthesis is canceled with an error.
 */
package com.microsoft.cognitiveservices.speech;

import java.util.EnumMap;
import java.util.Map;

public class SpeechConfig {
    private final String region;
    private final Map<PropertyId, String> properties = new EnumMap<>(PropertyId.class);
    private String speechSynthesisVoiceName;

    private SpeechConfig(String region) {
        this.region = region;
    }

    /** The key is for the cloud service only, which is not reached here. */
    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig(region);
    }

    public void setProperty(PropertyId id, String value) {
        properties.put(id, value);
    }

    public String getSpeechSynthesisVoiceName() {
        return speechSynthesisVoiceName;
    }

    public void setSpeechSynthesisVoiceName(String voiceName) {
        speechSynthesisVoiceName = voiceName;
    }

    String getRegion() {
        return region;
    }
}
