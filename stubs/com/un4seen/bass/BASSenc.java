/*
 * Stand-in for BASSenc (com.un4seen.bass.BASSenc), the native encoder add-on of the BASS engine.
 * BASS_ENCODE_PCM is written for real: a wav file whose data is what BASS_ChannelGetData pulls
 * through the channel; the header sizes are set when the channel is freed.
 */
package com.un4seen.bass;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class BASSenc {
    public static final int BASS_ENCODE_PCM = 64;
    public static final int BASS_ENCODE_AUTOFREE = 0x40000;

    public interface ENCODEPROC {
        void ENCODEPROC(int handle, int channel, ByteBuffer buffer, int length, Object user);
    }

    static class Encoder {
        final RandomAccessFile out;
        final BASS.Channel channel;
        int written;

        Encoder(RandomAccessFile out, BASS.Channel channel) {
            this.out = out;
            this.channel = channel;
        }

        void write(byte[] data, int offset, int length) {
            try {
                out.write(data, offset, length);
                written += length;
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            try {
                out.seek(0);
                out.write(header(channel, written));
                out.close();
            } catch (IOException ignored) {
            }
            channel.encoder = null;
        }
    }

    static byte[] header(BASS.Channel c, int dataSize) {
        ByteBuffer b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x46464952).putInt(36 + dataSize).putInt(0x45564157);
        b.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) c.chans);
        b.putInt(c.freq).putInt(c.freq * c.chans * c.bits / 8);
        b.putShort((short) (c.chans * c.bits / 8)).putShort((short) c.bits);
        b.putInt(0x61746164).putInt(dataSize);
        return b.array();
    }

    /**
     * proc and user are ignored and the channel's own handle is returned, while real BASSenc calls
     * the ENCODEPROC and returns a separate encoder handle.
     */
    public static int BASS_Encode_Start(int handle, String file, int flags, ENCODEPROC proc, Object user) {
        BASS.Channel channel = BASS.get(handle);
        if (channel == null || (flags & BASS_ENCODE_PCM) == 0) {
            return 0;
        }
        try {
            RandomAccessFile out = new RandomAccessFile(file, "rw");
            out.setLength(0);
            out.write(header(channel, 0));
            channel.encoder = new Encoder(out, channel);
            return handle;
        } catch (IOException e) {
            BASS.error = BASS.BASS_ERROR_FILEOPEN;
            return 0;
        }
    }
}
