/*
 * Stand-in for BASSmix (com.un4seen.bass.BASSmix), the native mixer add-on of the BASS engine:
 * a mixer is an empty decoding stream of the given format.
 */
package com.un4seen.bass;

public class BASSmix {
    public static int BASS_Mixer_StreamCreate(int freq, int chans, int flags) {
        BASS.Channel mixer = new BASS.Channel();
        mixer.freq = freq;
        mixer.chans = chans;
        mixer.bits = 16;
        mixer.data = new byte[0];
        return BASS.add(mixer);
    }
}
