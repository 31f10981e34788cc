/*
 * A draggable selection edge: touch-down records the raw screen x, and each move reports the step
 * since the last event to the listener, which does the actual repositioning.
 */
package meltevex.bkm.rapbeatmaker.audiotrimmer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A start or end marker that the user drags along the waveform; the listener gets the horizontal
 * distance of each move.
 */
public class MELTEVEX_MarkerView extends AppCompatImageView {
    public interface MarkerListener {
        void markerMoved(MELTEVEX_MarkerView marker, float dx);
    }

    private MarkerListener listener;
    private float lastX;

    public MELTEVEX_MarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(MarkerListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen x stays steady while the listener moves this view; view-local x would
                // shift under the finger as the view moves.
                lastX = event.getRawX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    listener.markerMoved(this, event.getRawX() - lastX);
                }
                // Reset after each report so dx is the step since the previous event: moves at
                // 100, 104 and 110 report 4 and then 6.
                lastX = event.getRawX();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
