/*
 * Stand-in for omrecorder's PullableSource: an android.media.AudioRecord built from an
 * AudioRecordConfig, with the buffer size the platform asks for.
 */
package omrecorder;

import android.media.AudioRecord;

public interface PullableSource {
    AudioRecordConfig config();

    AudioRecord preparedToBePulled();

    int pullSizeInBytes();

    class Default implements PullableSource {
        private final AudioRecordConfig config;
        private final int pullSizeInBytes;
        private AudioRecord audioRecord;

        public Default(AudioRecordConfig config) {
            this.config = config;
            this.pullSizeInBytes = Math.max(2048, AudioRecord.getMinBufferSize(config.frequency(),
                    config.channelPositionMask(), config.audioEncoding()));
        }

        @Override
        public AudioRecordConfig config() {
            return config;
        }

        @Override
        public AudioRecord preparedToBePulled() {
            if (audioRecord == null) {
                audioRecord = new AudioRecord(config.audioSource(), config.frequency(),
                        config.channelPositionMask(), config.audioEncoding(), pullSizeInBytes);
            }
            if (audioRecord.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.startRecording();
            }
            return audioRecord;
        }

        @Override
        public int pullSizeInBytes() {
            return pullSizeInBytes;
        }
    }
}
