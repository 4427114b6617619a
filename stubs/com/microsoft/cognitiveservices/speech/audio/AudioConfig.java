/*
 * Stand-in for the Azure speech SDK (com.microsoft.cognitiveservices.speech), which speaks through
 * a cloud service that is not reachable here: every synthesis is canceled with an error.
 */
package com.microsoft.cognitiveservices.speech.audio;

public class AudioConfig {
    private AudioConfig() {
    }

    /** Output to the device's speaker. */
    public static AudioConfig fromDefaultSpeakerOutput() {
        return new AudioConfig();
    }
}
