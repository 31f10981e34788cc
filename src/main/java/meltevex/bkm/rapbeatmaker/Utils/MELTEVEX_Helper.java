package meltevex.bkm.rapbeatmaker.Utils;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

/**
 * Sizing in units of a 1080x1920 design, and the file helpers of the song screens.
 */
public class MELTEVEX_Helper {
    public static int width = 1080;
    public static int height = 1920;

    private static final String[] AUDIO_EXTENSIONS = {".mp3", ".wav", ".m4a", ".aac", ".ogg", ".flac", ".amr"};

    public static void getheightandwidth(Context context) {
        width = context.getResources().getDisplayMetrics().widthPixels;
        height = context.getResources().getDisplayMetrics().heightPixels;
    }

    /** A length of the 1080-wide design in pixels of this screen. */
    public static int setWidth(int w) {
        return width * w / 1080;
    }

    /**
     * With sameRatio the height is scaled by the screen width, so the view keeps its shape;
     * otherwise by the screen height.
     */
    public static void setSize(View view, int w, int h, boolean sameRatio) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = setWidth(w);
        params.height = sameRatio ? setWidth(h) : height * h / 1920;
        view.setLayoutParams(params);
    }

    /** Margins in design units: left and right by the width, top and bottom by the height. */
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(setWidth(left), height * top / 1920, setWidth(right), height * bottom / 1920);
        view.setLayoutParams(params);
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFolder(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolder(child);
            }
        }
        file.delete();
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    static boolean isAudio(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        for (String extension : AUDIO_EXTENSIONS) {
            if (name.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    /** The folders on the phone's storage that hold audio files, by name. */
    public static ArrayList<MELTEVEX_Bucket> getAudioFolder(Context context) {
        ArrayList<MELTEVEX_Bucket> buckets = new ArrayList<>();
        collectAudioFolders(Environment.getExternalStorageDirectory(), buckets);
        buckets.sort((a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return buckets;
    }

    private static void collectAudioFolders(File folder, ArrayList<MELTEVEX_Bucket> buckets) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        boolean hasAudio = false;
        for (File file : files) {
            if (file.isDirectory()) {
                collectAudioFolders(file, buckets);
            } else if (isAudio(file)) {
                hasAudio = true;
            }
        }
        if (hasAudio) {
            buckets.add(new MELTEVEX_Bucket(folder.getName(), folder.getAbsolutePath()));
        }
    }

    /** The audio files directly in the folder at path, by name. */
    public static ArrayList<String> getAudioByBucket(Context context, String path) {
        ArrayList<String> paths = new ArrayList<>();
        File[] files = new File(path).listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile() && isAudio(file)) {
                    paths.add(file.getAbsolutePath());
                }
            }
        }
        return paths;
    }

    /** The names under a folder of the app's assets; empty when it cannot be read. */
    public static ArrayList<String> listAssetFolders(String folder, Context context) {
        try {
            return new ArrayList<>(Arrays.asList(context.getAssets().list(folder)));
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }
}
