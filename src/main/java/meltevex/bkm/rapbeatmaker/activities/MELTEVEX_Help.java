package meltevex.bkm.rapbeatmaker.activities;

import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views in units of a 1080x1920 design; width and height are the screen's, set by each
 * screen before use.
 */
public class MELTEVEX_Help {
    public static int width = 1080;
    public static int height = 1920;

    /**
     * With sameRatio the height is scaled by the screen width, so the view keeps its shape;
     * otherwise by the screen height.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        params.height = sameRatio ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }

    /** Margins in design units; with sameRatio all four are scaled by the screen width. */
    public static void setMargin(View view, int left, int top, int right, int bottom, boolean sameRatio) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        int topPx = sameRatio ? width * top / 1080 : height * top / 1920;
        int bottomPx = sameRatio ? width * bottom / 1080 : height * bottom / 1920;
        params.setMargins(width * left / 1080, topPx, width * right / 1080, bottomPx);
        view.setLayoutParams(params);
    }
}
