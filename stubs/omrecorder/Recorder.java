/*
 * Stand-in for omrecorder's Recorder: start, pause, resume and stop of one recording.
 */
package omrecorder;

public interface Recorder {
    void startRecording();

    void pauseRecording();

    void resumeRecording();

    void stopRecording();
}
