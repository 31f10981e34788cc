package meltevex.bkm.rapbeatmaker.activities;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the views of popups in units of a 1080x1920 design.
 */
public class ResizeUtils {

    /** Width and height both scaled by the screen width, so the view keeps its shape. */
    public static void SetUILinear(Context context, View view, int w, int h) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = screenWidth * w / 1080;
        params.height = screenWidth * h / 1080;
        view.setLayoutParams(params);
    }

    /** Width scaled by the screen width and height by the screen height. */
    public static void SetUILinearVivo(Context context, View view, int w, int h) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = context.getResources().getDisplayMetrics().widthPixels * w / 1080;
        params.height = context.getResources().getDisplayMetrics().heightPixels * h / 1920;
        view.setLayoutParams(params);
    }
}
