package meltevex.bkm.rapbeatmaker.ads;

import android.app.Activity;

/**
 * Shows a big native ad in a frame, the same way as AdsNativeSmallUtils.
 */
public class AdsNativeBigUtils extends AdsNativeSmallUtils {

    public AdsNativeBigUtils(Activity activity) {
        super(activity);
    }

    public interface AdsInterface extends AdsNativeSmallUtils.AdsInterface {
    }
}
