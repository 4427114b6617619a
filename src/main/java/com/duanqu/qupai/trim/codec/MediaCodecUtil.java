/*
 * Static helpers that build MediaCodec formats for the H.264 and AAC encoders and the two-byte AAC
 * codec configuration.
 */
package com.duanqu.qupai.trim.codec;

import android.media.MediaFormat;

import java.util.HashMap;

public final class MediaCodecUtil {

	/**
	 * Maps a sample rate in Hz to the MPEG-4 sampling frequency index written into the AAC
	 * configuration.
	 */
	private static final HashMap<Integer, Integer> mSamplingFrequencies =
			new HashMap<Integer, Integer>() {{
				put(96000, 0);
				put(88200, 1);
				put(64000, 2);
				put(48000, 3);
				put(44100, 4);
				put(32000, 5);
				put(24000, 6);
				put(22050, 7);
				put(16000, 8);
				put(12000, 9);
				put(11025, 10);
				put(8000, 11);
				put(7350, 12);
			}};

	/**
	 * iIntervalSeconds is the key-frame interval in seconds; colorFormat selects the encoder's
	 * input, such as the surface input that MediaCodecTransCoder passes.
	 */
	public static MediaFormat initVideoFormat(String mimeType, int width, int height,
											  int bitrate, int frameRate, int iIntervalSeconds, int colorFormat) {
		final MediaFormat format = MediaFormat.createVideoFormat(mimeType, width, height);
		format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
		format.setInteger(MediaFormat.KEY_WIDTH, width);
		format.setInteger(MediaFormat.KEY_HEIGHT, height);
		format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
		format.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
		format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iIntervalSeconds);
		return format;
	}

	public static MediaFormat initAudioFormat(String mimeType, int profile,
											  int sampleRate, int channelCount, int bitrate) {
		final MediaFormat format = MediaFormat.createAudioFormat(mimeType, sampleRate, channelCount);
		format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
		format.setInteger(MediaFormat.KEY_AAC_PROFILE, profile);
		return format;
	}

	/**
	 * The MPEG-4 sampling frequency index of a sample rate in Hz, or -1 for a rate not in the table.
	 */
	public static int getSamplingFrequencyIndex(int sampleRate) {
		Integer index = mSamplingFrequencies.get(sampleRate);
		return index == null ? -1 : index;
	}

	/**
	 * Packs 5 bits of object type, 4 bits of frequency index and 4 bits of channel count. Example:
	 * type 2 at 44100 Hz (index 4) with 2 channels gives (2<<3)+(4>>1) = 18 and ((4&1)<<7)+(2<<3)
	 * = 16.
	 */
	public static byte[] generateAACExtraData(int channelCount, int sampleRate, int objectType) {
		int samplingFrequencyIndex = getSamplingFrequencyIndex(sampleRate);
		if (samplingFrequencyIndex < 0 || samplingFrequencyIndex > 12)
			throw new IllegalArgumentException("bit rate no supported");
		return new byte[] {
				(byte) ((objectType << 3) + (samplingFrequencyIndex >> 1)),
				(byte) (((samplingFrequencyIndex & 1) << 7) +  (channelCount << 3))
		};
	}
}
