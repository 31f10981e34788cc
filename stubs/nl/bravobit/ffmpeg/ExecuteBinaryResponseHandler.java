/*
 * Stand-in for nl.bravobit.ffmpeg.ExecuteBinaryResponseHandler: the callbacks of FFmpeg.execute,
 * each empty unless overridden.
 */
package nl.bravobit.ffmpeg;

public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onFailure(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFinish() {
    }
}
