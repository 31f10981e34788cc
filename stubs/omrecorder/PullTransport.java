/*
 * Stand-in for omrecorder's PullTransport: pulls PCM chunks from the source's AudioRecord and
 * writes them to a stream until stopped; while paused the microphone keeps running and what it
 * gives is dropped.
 */
package omrecorder;

import android.media.AudioRecord;

import java.io.IOException;
import java.io.OutputStream;

public interface PullTransport {
    void start(OutputStream outputStream) throws IOException;

    void pause();

    void resume();

    void stop();

    PullableSource pullableSource();

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(byte[] chunk, int length);
    }

    class Default implements PullTransport {
        private final PullableSource source;
        private final OnAudioChunkPulledListener listener;
        private volatile boolean pulling;
        private volatile boolean paused;

        public Default(PullableSource source, OnAudioChunkPulledListener listener) {
            this.source = source;
            this.listener = listener;
        }

        @Override
        public void start(OutputStream outputStream) throws IOException {
            AudioRecord record = source.preparedToBePulled();
            byte[] buffer = new byte[source.pullSizeInBytes()];
            pulling = true;
            while (pulling) {
                int read = record.read(buffer, 0, buffer.length);
                if (read > 0 && !paused && pulling) {
                    outputStream.write(buffer, 0, read);
                    if (listener != null) {
                        listener.onAudioChunkPulled(buffer, read);
                    }
                } else if (read <= 0) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
            }
            record.stop();
            record.release();
        }

        @Override
        public void pause() {
            paused = true;
        }

        @Override
        public void resume() {
            paused = false;
        }

        @Override
        public void stop() {
            pulling = false;
        }

        @Override
        public PullableSource pullableSource() {
            return source;
        }
    }
}
