/*
 * Stand-in for the GL visualizer's renderer (a renderer, not rebuilt): it listens to the texture
 * view, sets the scene up once the view has a size, and hands the captured frames to the scene.
 * It draws nothing.
 */
package meltevex.bkm.rapbeatmaker.render;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.view.TextureView;

import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FFTFrame;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_WaveFormFrame;

public class MELTEVEX_VisualizerRenderer implements TextureView.SurfaceTextureListener {
    private final Context context;
    private MELTEVEX_SceneController sceneController;
    private boolean setUp;

    public MELTEVEX_VisualizerRenderer(Context context, int captureSize) {
        this.context = context;
    }

    public void setSceneController(MELTEVEX_SceneController sceneController) {
        this.sceneController = sceneController;
    }

    public void updateFFTFrame(MELTEVEX_FFTFrame frame) {
        if (sceneController != null && sceneController.getScene() != null) {
            sceneController.getScene().updateFFTFrame(frame);
        }
    }

    public void updateWaveFormFrame(MELTEVEX_WaveFormFrame frame) {
        if (sceneController != null && sceneController.getScene() != null) {
            sceneController.getScene().updateWaveFormFrame(frame);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        onSurfaceTextureSizeChanged(surface, width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (!setUp && sceneController != null && width > 0 && height > 0) {
            setUp = true;
            sceneController.onSetup(context, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
