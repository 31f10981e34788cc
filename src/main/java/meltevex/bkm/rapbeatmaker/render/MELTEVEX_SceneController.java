/*
 * Stand-in for the GL visualizer's scene controller (a renderer, not rebuilt): onSetup picks the
 * scene once the surface size is known, changeScene makes it the current one.
 */
package meltevex.bkm.rapbeatmaker.render;

import android.content.Context;

public abstract class MELTEVEX_SceneController {
    private MELTEVEX_GLScene scene;

    public abstract void onSetup(Context context, int width, int height);

    public void changeScene(MELTEVEX_GLScene scene) {
        this.scene = scene;
    }

    public MELTEVEX_GLScene getScene() {
        return scene;
    }
}
