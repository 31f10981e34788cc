/*
 * Stand-in for omrecorder's OmRecorder: OmRecorder.wav records on a background thread into a
 * wav file whose header sizes are written when the recording stops.
 */
package omrecorder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class OmRecorder {
    private OmRecorder() {
    }

    public static Recorder wav(PullTransport transport, File file) {
        return new Wav(transport, file);
    }

    /** The 44-byte header of a PCM wav file holding dataSize bytes. */
    static byte[] wavHeader(AudioRecordConfig config, long dataSize) {
        int channels = config.channels();
        int bytes = config.bytesPerSample();
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt((int) (36 + dataSize)).put("WAVE".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) channels);
        b.putInt(config.frequency()).putInt(config.frequency() * channels * bytes);
        b.putShort((short) (channels * bytes)).putShort((short) (bytes * 8));
        b.put("data".getBytes()).putInt((int) dataSize);
        return b.array();
    }

    static final class Wav implements Recorder {
        private final PullTransport transport;
        private final File file;
        private Thread thread;

        Wav(PullTransport transport, File file) {
            this.transport = transport;
            this.file = file;
        }

        @Override
        public void startRecording() {
            thread = new Thread(() -> {
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                    transport.start(out);
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                }
            }, "omrecorder");
            thread.start();
        }

        @Override
        public void pauseRecording() {
            transport.pause();
        }

        @Override
        public void resumeRecording() {
            transport.resume();
        }

        @Override
        public void stopRecording() {
            transport.stop();
            if (thread != null) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            try (RandomAccessFile wav = new RandomAccessFile(file, "rw")) {
                long dataSize = wav.length();
                byte[] pcm = new byte[(int) dataSize];
                wav.readFully(pcm);
                wav.seek(0);
                wav.write(wavHeader(transport.pullableSource().config(), dataSize));
                wav.write(pcm);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
