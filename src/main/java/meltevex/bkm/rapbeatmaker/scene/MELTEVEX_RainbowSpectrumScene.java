/*
 * Stand-in for the GL visualizer's rainbow spectrum scene (a renderer, not rebuilt): it keeps the
 * frames it is given and draws nothing.
 */
package meltevex.bkm.rapbeatmaker.scene;

import android.content.Context;

import meltevex.bkm.rapbeatmaker.render.MELTEVEX_GLScene;

public class MELTEVEX_RainbowSpectrumScene extends MELTEVEX_GLScene {
    public MELTEVEX_RainbowSpectrumScene(Context context, int width, int height) {
    }
}
