package meltevex.bkm.rapbeatmaker.audiotrimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The waveform of the song being trimmed: one line per pixel column at the peak of its samples,
 * the part between the start and end markers highlighted.
 */
public class MELTEVEX_WaveformView extends View {
    private final Paint paint = new Paint();
    private float[] peaks = new float[0];
    private int start;
    private int end;

    public MELTEVEX_WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(1);
    }

    /** Peaks of the whole song from 0 to 1, spread over the view's width. */
    public void setPeaks(float[] peaks) {
        this.peaks = peaks;
        invalidate();
    }

    /** The selection in pixels from the view's left edge. */
    public void setSelection(int start, int end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(30, 30, 36));
        float mid = getHeight() / 2f;
        for (int x = 0; x < getWidth() && peaks.length > 0; x++) {
            float peak = peaks[(int) ((long) x * peaks.length / getWidth())];
            paint.setColor(x >= start && x <= end ? Color.rgb(255, 152, 0) : Color.GRAY);
            canvas.drawLine(x, mid - peak * mid, x, mid + peak * mid, paint);
        }
    }
}
