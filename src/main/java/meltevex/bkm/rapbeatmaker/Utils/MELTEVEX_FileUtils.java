package meltevex.bkm.rapbeatmaker.Utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * The folders the app writes to: saved songs in Music/RapBeatMaker, recordings and trimmed songs
 * in its temp folders. Constructing it creates the folders.
 */
public class MELTEVEX_FileUtils {
    public static String musicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC)
            + "/RapBeatMaker/";
    public static String tempMusics = musicPath + ".temp/musics/";
    public static String tempfiles = musicPath + ".temp/files/";

    public MELTEVEX_FileUtils(Context context) {
        musicPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/RapBeatMaker/";
        tempMusics = musicPath + ".temp/musics/";
        tempfiles = musicPath + ".temp/files/";
        new File(tempMusics).mkdirs();
        new File(tempfiles).mkdirs();
    }

    /** The folder of saved songs, ending in a slash. */
    public static String getDefaultPath() {
        return musicPath;
    }

    /** The folder of recordings and trimmed songs, ending in a slash. */
    public static String getTempMusics() {
        return tempMusics;
    }
}
