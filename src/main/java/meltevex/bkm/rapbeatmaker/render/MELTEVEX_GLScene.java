/*
 * Stand-in for the GL visualizer's scene base class (a renderer, not rebuilt): a scene takes the
 * captured frames and draws nothing.
 */
package meltevex.bkm.rapbeatmaker.render;

import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FFTFrame;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_WaveFormFrame;

public class MELTEVEX_GLScene {
    protected MELTEVEX_FFTFrame fftFrame;
    protected MELTEVEX_WaveFormFrame waveFormFrame;

    public void updateFFTFrame(MELTEVEX_FFTFrame frame) {
        fftFrame = frame;
    }

    public void updateWaveFormFrame(MELTEVEX_WaveFormFrame frame) {
        waveFormFrame = frame;
    }
}
