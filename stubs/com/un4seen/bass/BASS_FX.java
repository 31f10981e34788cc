/*
 * Stand-in for BASS_FX (com.un4seen.bass.BASS_FX), the native add-on of the BASS engine: the
 * tempo stream and the effect parameter classes. The tempo stream hands on the source's decoded
 * data unchanged; no effect DSP is applied (see BASS).
 */
package com.un4seen.bass;

public class BASS_FX {
    public static final int BASS_FX_FREESOURCE = 0x10000;
    public static final int BASS_ATTRIB_TEMPO = 0x10000;
    public static final int BASS_ATTRIB_TEMPO_PITCH = 0x10001;

    public static final int BASS_FX_BFX_FREEVERB = 0x10007;
    public static final int BASS_FX_BFX_CHORUS = 0x1000d;
    public static final int BASS_FX_BFX_ECHO2 = 0x10010;
    public static final int BASS_FX_BFX_AUTOWAH = 0x10012;
    public static final int BASS_FX_BFX_BQF = 0x10013;

    public static final int BASS_BFX_CHANALL = -1;
    public static final int BASS_BFX_BQF_LOWSHELF = 5;
    public static final int BASS_BFX_BQF_HIGHSHELF = 6;

    public static class BASS_BFX_BQF {
        public int lFilter;
        public float fCenter;
        public float fGain;
        public float fBandwidth;
        public float fQ;
        public float fS;
        public int lChannel;
    }

    public static class BASS_BFX_FREEVERB {
        public float fDryMix;
        public float fWetMix;
        public float fRoomSize;
        public float fDamp;
        public float fWidth;
        public int lMode;
        public int lChannel;
    }

    public static class BASS_BFX_CHORUS {
        public float fDryMix;
        public float fWetMix;
        public float fFeedback;
        public float fMinSweep;
        public float fMaxSweep;
        public float fRate;
        public int lChannel;
    }

    public static class BASS_BFX_ECHO2 {
        public float fDryMix;
        public float fWetMix;
        public float fFeedback;
        public float fDelay;
        public int lChannel;
    }

    public static class BASS_BFX_AUTOWAH {
        public float fDryMix;
        public float fWetMix;
        public float fFeedback;
        public float fRate;
        public float fRange;
        public float fFreq;
        public int lChannel;
    }

    /** The tempo stream shares the source's data and position; tempo and pitch are attributes. */
    public static int BASS_FX_TempoCreate(int chan, int flags) {
        // The source handle is dropped and its Channel reused, so the old handle turns invalid; in
        // real BASS_FX the source keeps its own handle.
        BASS.Channel source = BASS.get(chan);
        if (source == null) {
            return 0;
        }
        synchronized (BASS.class) {
            BASS.channels.remove(chan);
        }
        source.attributes.put(BASS_ATTRIB_TEMPO, 0f);
        source.attributes.put(BASS_ATTRIB_TEMPO_PITCH, 0f);
        return BASS.add(source);
    }

    public static float BASS_FX_TempoGetRateRatio(int chan) {
        return BASS.get(chan) == null ? 0 : 1f;
    }

    /**
     * Returns true for any handle, where real BASS_FX fails for an invalid one.
     */
    public static boolean BASS_FX_BPM_Free(int handle) {
        return true;
    }
}
