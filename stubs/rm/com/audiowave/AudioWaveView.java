/*
 * Stand-in for rm.com.audiowave.AudioWaveView (a waveform view library not served by a registry):
 * draws one bar per chunk of the raw sample bytes it is given, the part before the progress (0 to
 * 100) in a second colour. The committed rm.com.audiowave.R keeps its numbers; this view reads no
 * XML attributes.
 */
package rm.com.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AudioWaveView extends View {
    private byte[] rawData = new byte[0];
    private float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AudioWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The samples to draw: 16-bit little-endian PCM, as read from a wav file. */
    public void setRawData(byte[] rawData) {
        this.rawData = rawData == null ? new byte[0] : rawData;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** Peak of each of the given number of chunks, from 0 to 1. */
    float[] peaks(int chunks) {
        float[] peaks = new float[chunks];
        int samples = rawData.length / 2;
        if (samples == 0 || chunks == 0) {
            return peaks;
        }
        for (int c = 0; c < chunks; c++) {
            int from = (int) ((long) samples * c / chunks);
            int to = Math.max(from + 1, (int) ((long) samples * (c + 1) / chunks));
            int peak = 0;
            for (int i = from; i < to && i < samples; i++) {
                int sample = (short) ((rawData[2 * i] & 0xff) | (rawData[2 * i + 1] << 8));
                peak = Math.max(peak, Math.abs(sample));
            }
            peaks[c] = peak / 32768f;
        }
        return peaks;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int chunkWidth = 6;
        int chunks = Math.max(1, getWidth() / chunkWidth);
        float[] peaks = peaks(chunks);
        float mid = getHeight() / 2f;
        paint.setStrokeWidth(chunkWidth - 2);
        for (int c = 0; c < chunks; c++) {
            paint.setColor(c * 100f / chunks < progress ? Color.rgb(255, 152, 0) : Color.LTGRAY);
            float half = Math.max(1, peaks[c] * mid);
            float x = c * chunkWidth + chunkWidth / 2f;
            canvas.drawLine(x, mid - half, x, mid + half, paint);
        }
    }
}
