/*
 * Stand-in for the Azure speech SDK (com.microsoft.cognitiveservices.speech), which speaks through
 * a cloud service that is not reachable here: every synthesis is canceled with an error.
 */
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    Error,
    EndOfStream
}
