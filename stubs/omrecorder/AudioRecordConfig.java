/*
 * Stand-in for omrecorder (a recording library not served by a registry): the settings of the
 * android.media.AudioRecord that a PullableSource reads from.
 */
package omrecorder;

import android.media.AudioFormat;

public interface AudioRecordConfig {
    int audioSource();

    int audioEncoding();

    int channelPositionMask();

    int frequency();

    /** Bytes in one sample of one channel. */
    default int bytesPerSample() {
        return audioEncoding() == AudioFormat.ENCODING_PCM_8BIT ? 1 : 2;
    }

    /** Number of channels. */
    default int channels() {
        return channelPositionMask() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
    }

    class Default implements AudioRecordConfig {
        private final int audioSource;
        private final int audioEncoding;
        private final int channelPositionMask;
        private final int frequency;

        public Default(int audioSource, int audioEncoding, int channelPositionMask, int frequency) {
            this.audioSource = audioSource;
            this.audioEncoding = audioEncoding;
            this.channelPositionMask = channelPositionMask;
            this.frequency = frequency;
        }

        @Override
        public int audioSource() {
            return audioSource;
        }

        @Override
        public int audioEncoding() {
            return audioEncoding;
        }

        @Override
        public int channelPositionMask() {
            return channelPositionMask;
        }

        @Override
        public int frequency() {
            return frequency;
        }
    }
}
