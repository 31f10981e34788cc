/*
 * Stand-in for the BASS audio engine (com.un4seen.bass), a native library that no registry
 * serves. It decodes PCM wav files for real, keeps handles, positions, lengths and attributes,
 * and hands decoded data out through BASS_ChannelGetData (BASSenc writes what is pulled into its
 * wav file). It plays nothing and applies no effect DSP: effects are only kept as handles.
 */
package com.un4seen.bass;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;

public class BASS {
    public static final int BASS_OK = 0;
    public static final int BASS_ERROR_FILEOPEN = 2;
    public static final int BASS_ERROR_HANDLE = 5;
    public static final int BASS_ERROR_FILEFORM = 41;
    public static final int BASS_ERROR_ENDED = 45;

    public static final int BASS_SAMPLE_LOOP = 4;
    public static final int BASS_MUSIC_RAMP = 0x200;
    public static final int BASS_STREAM_DECODE = 0x200000;
    public static final int BASS_POS_BYTE = 0;
    public static final int BASS_ATTRIB_VOL = 2;

    public static final int BASS_FX_DX8_CHORUS = 0;
    public static final int BASS_FX_DX8_DISTORTION = 2;
    public static final int BASS_FX_DX8_FLANGER = 4;
    public static final int BASS_FX_DX8_PARAMEQ = 7;
    public static final int BASS_FX_DX8_REVERB = 8;

    public static class BASS_CHANNELINFO {
        public int freq;
    }

    public static class BASS_DX8_CHORUS {
        public float fWetDryMix;
        public float fDepth;
        public float fFeedback;
        public float fFrequency;
        public int lWaveform;
        public float fDelay;
        public int lPhase;
    }

    public static class BASS_DX8_DISTORTION {
        public float fGain;
        public float fEdge;
        public float fPostEQCenterFrequency;
        public float fPostEQBandwidth;
        public float fPreLowpassCutoff;
    }

    public static class BASS_DX8_FLANGER {
        public float fWetDryMix;
        public float fDepth;
        public float fFeedback;
        public float fFrequency;
        public int lWaveform;
        public float fDelay;
        public int lPhase;
    }

    public static class BASS_DX8_PARAMEQ {
        public float fCenter;
        public float fBandwidth;
        public float fGain;
    }

    public static class BASS_DX8_REVERB {
        public float fInGain;
        public float fReverbMix;
        public float fReverbTime;
        public float fHighFreqRTRatio;
    }

    /** A decoded stream: its PCM bytes, format, read position and attributes. */
    static class Channel {
        byte[] data;
        int freq;
        int chans;
        int bits;
        int pos;
        final Map<Integer, Float> attributes = new HashMap<>();
        final Map<Integer, Object> effects = new HashMap<>();
        BASSenc.Encoder encoder;
    }

    static final Map<Integer, Channel> channels = new HashMap<>();
    static int nextHandle = 1;
    static int error = BASS_OK;

    static synchronized int add(Channel channel) {
        int handle = nextHandle++;
        channels.put(handle, channel);
        error = BASS_OK;
        return handle;
    }

    static synchronized Channel get(int handle) {
        Channel channel = channels.get(handle);
        error = channel == null ? BASS_ERROR_HANDLE : BASS_OK;
        return channel;
    }

    /**
     * Ignores device, freq and flags and succeeds on every call, while real BASS opens an output
     * device and returns false, for example with BASS_ERROR_ALREADY on a second call.
     */
    public static boolean BASS_Init(int device, int freq, int flags) {
        error = BASS_OK;
        return true;
    }

    /**
     * One static code shared by every thread and by the BASS_FX and BASSenc stubs, whereas real
     * BASS keeps the last error per thread.
     */
    public static int BASS_ErrorGetCode() {
        return error;
    }

    /** Opens a RIFF/WAVE file with PCM data; any other file fails with BASS_ERROR_FILEFORM. */
    public static synchronized int BASS_StreamCreateFile(String file, long offset, long length, int flags) {
        // offset, length and flags are ignored: the whole file is read and BASS_SAMPLE_LOOP has no
        // effect, while real BASS honours them and also decodes formats such as MP3 and OGG.
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            byte[] all = new byte[(int) in.length()];
            in.readFully(all);
            ByteBuffer b = ByteBuffer.wrap(all).order(java.nio.ByteOrder.LITTLE_ENDIAN);
            if (all.length < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) {
                error = BASS_ERROR_FILEFORM;
                return 0;
            }
            Channel channel = new Channel();
            int p = 12;
            while (p + 8 <= all.length) {
                int id = b.getInt(p);
                int size = b.getInt(p + 4);
                if (id == 0x20746d66) { // "fmt "
                    if (b.getShort(p + 8) != 1) {
                        error = BASS_ERROR_FILEFORM;
                        return 0;
                    }
                    channel.chans = b.getShort(p + 10);
                    channel.freq = b.getInt(p + 12);
                    channel.bits = b.getShort(p + 22);
                } else if (id == 0x61746164) { // "data"
                    int n = Math.max(0, Math.min(size, all.length - p - 8));
                    channel.data = new byte[n];
                    System.arraycopy(all, p + 8, channel.data, 0, n);
                }
                p += 8 + size + (size & 1);
            }
            if (channel.data == null || channel.chans == 0) {
                error = BASS_ERROR_FILEFORM;
                return 0;
            }
            channel.attributes.put(BASS_ATTRIB_VOL, 1f);
            return add(channel);
        } catch (IOException e) {
            error = BASS_ERROR_FILEOPEN;
            return 0;
        }
    }

    /** MOD music is not handled: loading one fails as BASS does for an unknown format. */
    public static int BASS_MusicLoad(String file, long offset, int length, int flags, int freq) {
        error = BASS_ERROR_FILEFORM;
        return 0;
    }

    public static synchronized boolean BASS_StreamFree(int handle) {
        Channel channel = channels.remove(handle);
        if (channel == null) {
            error = BASS_ERROR_HANDLE;
            return false;
        }
        if (channel.encoder != null) {
            channel.encoder.close();
        }
        error = BASS_OK;
        return true;
    }

    public static boolean BASS_ChannelGetInfo(int handle, BASS_CHANNELINFO info) {
        Channel channel = get(handle);
        if (channel == null) {
            return false;
        }
        info.freq = channel.freq;
        return true;
    }

    /**
     * Any known handle succeeds and restart only rewinds, whereas real BASS refuses a
     * BASS_STREAM_DECODE channel with BASS_ERROR_DECODE.
     */
    public static boolean BASS_ChannelPlay(int handle, boolean restart) {
        Channel channel = get(handle);
        if (channel != null && restart) {
            channel.pos = 0;
        }
        return channel != null;
    }

    /**
     * Succeeds for any known handle, where real BASS fails with BASS_ERROR_NOPLAY on a channel
     * that is not playing.
     */
    public static boolean BASS_ChannelPause(int handle) {
        return get(handle) != null;
    }

    /**
     * mode is ignored here and in the position calls below, so values are always bytes of decoded
     * PCM; real BASS also takes modes such as BASS_POS_MUSIC_ORDER.
     */
    public static long BASS_ChannelGetLength(int handle, int mode) {
        Channel channel = get(handle);
        return channel == null ? -1 : channel.data.length;
    }

    public static long BASS_ChannelGetPosition(int handle, int mode) {
        Channel channel = get(handle);
        return channel == null ? -1 : channel.pos;
    }

    public static boolean BASS_ChannelSetPosition(int handle, long pos, int mode) {
        Channel channel = get(handle);
        if (channel == null) {
            return false;
        }
        int frame = Math.max(1, channel.chans * channel.bits / 8);
        // A position past the end is clamped to the length, where real BASS fails with
        // BASS_ERROR_POSITION; others round down to a whole frame, e.g. 1003 with 4-byte frames
        // gives 1000.
        channel.pos = (int) Math.max(0, Math.min(channel.data.length, pos - pos % frame));
        return true;
    }

    public static double BASS_ChannelBytes2Seconds(int handle, long pos) {
        Channel channel = get(handle);
        if (channel == null) {
            return -1;
        }
        return pos / (double) (channel.freq * channel.chans * (channel.bits / 8));
    }

    public static long BASS_ChannelSeconds2Bytes(int handle, double pos) {
        Channel channel = get(handle);
        if (channel == null) {
            return -1;
        }
        int frame = channel.chans * (channel.bits / 8);
        return (long) (pos * channel.freq) * frame;
    }

    public static boolean BASS_ChannelSetAttribute(int handle, int attrib, float value) {
        Channel channel = get(handle);
        if (channel != null) {
            channel.attributes.put(attrib, value);
        }
        return channel != null;
    }

    /** Copies up to length decoded bytes from the current position; -1 once the end is reached. */
    public static int BASS_ChannelGetData(int handle, ByteBuffer buffer, int length) {
        Channel channel = get(handle);
        if (channel == null) {
            return -1;
        }
        // length is taken as a plain byte count, though real BASS reads flag bits such as
        // BASS_DATA_FFT from it.
        int n = Math.min(length, channel.data.length - channel.pos);
        if (n <= 0) {
            error = BASS_ERROR_ENDED;
            return -1;
        }
        if (buffer != null) {
            buffer.clear();
            buffer.put(channel.data, channel.pos, Math.min(n, buffer.remaining()));
        }
        if (channel.encoder != null) {
            channel.encoder.write(channel.data, channel.pos, n);
        }
        channel.pos += n;
        return n;
    }

    static int nextFx = 1;

    public static int BASS_ChannelSetFX(int handle, int type, int priority) {
        Channel channel = get(handle);
        if (channel == null) {
            return 0;
        }
        // type and priority are ignored and any type is accepted; real BASS fails with
        // BASS_ERROR_ILLTYPE for an unknown effect type.
        int fx = 0x40000000 | nextFx++;
        channel.effects.put(fx, null);
        return fx;
    }

    public static boolean BASS_ChannelRemoveFX(int handle, int fx) {
        Channel channel = get(handle);
        if (channel == null || !channel.effects.containsKey(fx)) {
            return false;
        }
        channel.effects.remove(fx);
        return true;
    }

    public static boolean BASS_FXSetParameters(int fx, Object params) {
        synchronized (BASS.class) {
            for (Channel channel : channels.values()) {
                if (channel.effects.containsKey(fx)) {
                    channel.effects.put(fx, params);
                    error = BASS_OK;
                    return true;
                }
            }
        }
        error = BASS_ERROR_HANDLE;
        return false;
    }
}
