/*
 * Stand-in for the Azure speech SDK (com.microsoft.cognitiveservices.speech), which speaks through
 * a cloud service that is not reachable here: every synthesis is canceled with an error.
 */
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public class SpeechSynthesizer {
    private final SpeechConfig config;

    public SpeechSynthesizer(SpeechConfig config, AudioConfig audioConfig) {
        this.config = config;
    }

    /** No speech service here: the synthesis ends canceled, with the reason in its details. */
    public Future<SpeechSynthesisResult> SpeakTextAsync(String text) {
        return CompletableFuture.completedFuture(new SpeechSynthesisResult(ResultReason.Canceled,
                "speech service (" + config.getRegion() + ") is not reachable"));
    }

    /** Nothing is ever speaking, so there is nothing to stop. */
    public Future<Void> StopSpeakingAsync() {
        return CompletableFuture.completedFuture(null);
    }
}
