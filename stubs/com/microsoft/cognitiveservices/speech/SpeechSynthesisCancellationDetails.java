/*
 * Stand-in for the Azure speech SDK (com.microsoft.cognitiveservices.speech), which speaks through
 * a cloud service that is not reachable here: every synthesis is canceled with an error.
 */
package com.microsoft.cognitiveservices.speech;

public class SpeechSynthesisCancellationDetails {
    private final String errorDetails;

    private SpeechSynthesisCancellationDetails(String errorDetails) {
        this.errorDetails = errorDetails;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails(result.errorDetails);
    }

    public CancellationReason getReason() {
        return CancellationReason.Error;
    }

    public String getErrorDetails() {
        return errorDetails;
    }
}
