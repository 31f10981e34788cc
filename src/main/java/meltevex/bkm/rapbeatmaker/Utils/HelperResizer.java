package meltevex.bkm.rapbeatmaker.Utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes views in units of a 1080x1920 design: a width of 540 is half the screen width.
 */
public class HelperResizer {
    public static int width = 1080;
    public static int height = 1920;

    public static void getHeightAndWidth(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * With sameRatio the height is scaled by the screen width too, so the view keeps its shape;
     * otherwise it is scaled by the screen height.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width * w / 1080;
        params.height = sameRatio ? width * h / 1080 : height * h / 1920;
        view.setLayoutParams(params);
    }
}
