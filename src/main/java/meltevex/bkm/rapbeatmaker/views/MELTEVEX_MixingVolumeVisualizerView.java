/*
 * The setters store state and call invalidate. onDraw lights up to twelve bars from the bottom.
 * While animate is true, onDraw posts its own redraw every 100 ms, so the pulse advances one step
 * per frame until animate is turned off.
 */
package meltevex.bkm.rapbeatmaker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A level meter of a channel's volume: bars up to the volume part (0 to 1) in the set colour,
 * which pulse while animating.
 */
public class MELTEVEX_MixingVolumeVisualizerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float animationPart = .5f;
    private boolean animate;
    private int frame;

    public MELTEVEX_MixingVolumeVisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setColor(String color) {
        paint.setColor(Color.parseColor(color));
        invalidate();
    }

    public void setAnimationPart(float animationPart) {
        // Clamps the value to the range 0 to 1, so for example 1.4 becomes 1 and -0.2 becomes 0.
        this.animationPart = Math.max(0, Math.min(1, animationPart));
        invalidate();
    }

    public void setAnimate(boolean animate) {
        this.animate = animate;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int bars = 12;
        float barHeight = getHeight() / (float) bars;
        // While animating, the factor cycles through 0.75, 0.833, 0.917 and 1.0; for example,
        // animationPart 0.5 at frame 1 gives level 0.4167, and round(0.4167 × 12) lights 5 bars.
        float level = animationPart * (animate ? 0.75f + 0.25f * (frame++ % 4) / 3f : 1f);
        int lit = Math.round(level * bars);
        for (int i = 0; i < lit; i++) {
            float top = getHeight() - (i + 1) * barHeight;
            canvas.drawRect(0, top + 2, getWidth(), top + barHeight - 2, paint);
        }
        if (animate) {
            postInvalidateDelayed(100);
        }
    }
}
