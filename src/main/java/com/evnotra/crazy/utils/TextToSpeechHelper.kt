package com.evnotra.crazy.utils

import android.util.Log
import com.microsoft.cognitiveservices.speech.CancellationReason
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesisCancellationDetails
import com.microsoft.cognitiveservices.speech.SpeechSynthesisResult
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TextToSpeechHelper private constructor() {
    companion object {
        const val TAG = "TextToSpeechHelper"

        // Replace with your actual subscription key and region
        const val KEY = "YOUR_SUBSCRIPTION_KEY"
        const val REGION = "southeastasia"

        // Voice used for synthesis
        const val VOICE_NAME = "zh-CN-XiaoxiaoNeural"

        @Volatile
        private var instance: TextToSpeechHelper? = null

        fun getInstance(): TextToSpeechHelper = instance ?: synchronized(this) {
            instance ?: TextToSpeechHelper().also { instance = it }
        }
    }

    // Create a speech config with your subscription key and region
    private val speechConfig = SpeechConfig.fromSubscription(KEY, REGION).apply {
        // Enable sentence-level timing boundaries
        setProperty(PropertyId.SpeechServiceResponse_RequestSentenceBoundary, "true")

        // Set the voice to use
        speechSynthesisVoiceName = VOICE_NAME
    }

    // Set audio output to the default speaker
    private val audioConfig = AudioConfig.fromDefaultSpeakerOutput()
    /**
     * One synthesizer is shared by every call, so stopping it also stops speech started by an
     * earlier speakText.
     */
    private var synthesizer = SpeechSynthesizer(speechConfig, audioConfig)

    /** Counts speakText calls, so a speech canceled by a newer speakText can tell it was replaced. */
    @Volatile
    private var speakCount = 0

    /**
     * Converts text to speech and plays it through the speaker.
     * Returns when the speaking first completes.
     */
    suspend fun speakText(text: String, onComplete: (Boolean) -> Unit) {
        val call = ++speakCount
        withContext(Dispatchers.IO) {
            // Stop any currently playing speech
            synthesizer.StopSpeakingAsync()

            // Start the speech synthesis (plays to speaker)
            var result: SpeechSynthesisResult? = null
            try {
                // get() blocks this IO thread until synthesis and speaker playback finish, so the
                // suspend call returns only after speaking ends.
                result = synthesizer.SpeakTextAsync(text).get()

                if (result.reason == ResultReason.SynthesizingAudioCompleted) {
                    Log.d(TAG, "Speech synthesized to speaker for text [$text]")
                    // The callback always runs on the main thread, so it may touch UI.
                    withContext(Dispatchers.Main) {
                        onComplete(true)
                    }
                } else if (result.reason == ResultReason.Canceled) {
                    // Cancellation details are read only for Canceled results.
                    val cancellation = SpeechSynthesisCancellationDetails.fromResult(result)
                    Log.d(TAG, "Speech synthesis canceled: ${cancellation.reason}")

                    if (cancellation.reason == CancellationReason.Error) {
                        Log.e(TAG, "Error details: ${cancellation.errorDetails}")
                    }
                    // A speech replaced by a newer speakText is not reported: the caller's
                    // handler stops speech, which would also end the newer one.
                    if (call == speakCount) {
                        withContext(Dispatchers.Main) {
                            onComplete(false)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(TAG, "Speech synthesis error: ${e.message}")
                // Any exception from synthesis or get() is reported as false, also on the main
                // thread.
                withContext(Dispatchers.Main) {
                    onComplete(false)
                }
            } finally {
                // Runs on every path; result stays null when SpeakTextAsync or get() throws, so
                // only a received result is closed.
                result?.close()
            }
        }
    }

    /** Stops any ongoing speech */
    suspend fun stop() {
        // Runs off the caller's thread, like speakText.
        withContext(Dispatchers.IO) {
            synthesizer.StopSpeakingAsync()
        }
    }
}
