package meltevex.bkm.rapbeatmaker.ads;

/**
 * Ad unit ids and switches of the ad setup, with the preloads handed from screen to screen.
 */
public class AdsVariable {
    public static String native_language_high = "native_language_high";
    public static String native_language_normal = "native_language_normal";
    public static String native_guide_high = "native_guide_high";
    public static String native_guide_normal = "native_guide_normal";
    public static String native_start_high = "native_start_high";
    public static String native_start_normal = "native_start_normal";
    public static String fullscreen_start_high = "fullscreen_start_high";
    public static String fullscreen_start_normal = "fullscreen_start_normal";
    public static String fullscreen_voice_record_normal = "fullscreen_voice_record_normal";
    public static String banner_uninstall_app = "banner_uninstall_app";
    public static String banner_voice_edit = "banner_voice_edit";

    /** "0" shows the fullscreen ad on every Start or Creation click instead of every other one. */
    public static String start_click_AdFlagOnline = "1";

    public static AdsPreloadUtils adsPreloadUtilsLanguage;
    public static AdsPreloadUtils adsPreloadUtilsIntro;
    public static AdsPreloadUtils adsPreloadUtilsstart;
}
