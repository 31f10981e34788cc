/*
 * Stand-in for nl.bravobit.ffmpeg.FFmpeg (an Android wrapper around a bundled ffmpeg binary, not
 * served by a registry). It hands on to the machine's ffmpeg executable: isSupported tells whether
 * one is installed, execute runs it with the same arguments on a background thread and reports
 * to the handler on the main thread.
 */
package nl.bravobit.ffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static FFmpeg instance;

    public static FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    static String binary() {
        for (String dir : System.getenv().getOrDefault("PATH", "/usr/bin").split(File.pathSeparator)) {
            File file = new File(dir, "ffmpeg");
            if (file.canExecute()) {
                return file.getPath();
            }
        }
        return null;
    }

    public boolean isSupported() {
        return binary() != null;
    }

    public void execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        Handler main = new Handler(Looper.getMainLooper());
        handler.onStart();
        new Thread(() -> {
            StringBuilder output = new StringBuilder();
            boolean ok;
            try {
                List<String> command = new ArrayList<>();
                command.add(binary());
                command.addAll(Arrays.asList(cmd));
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                try (BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    String line;
                    while ((line = in.readLine()) != null) {
                        output.append(line).append('\n');
                        String progress = line;
                        main.post(() -> handler.onProgress(progress));
                    }
                }
                ok = process.waitFor() == 0;
            } catch (Exception e) {
                output.append(e);
                ok = false;
            }
            boolean success = ok;
            main.post(() -> {
                if (success) {
                    handler.onSuccess(output.toString());
                } else {
                    handler.onFailure(output.toString());
                }
                handler.onFinish();
            });
        }).start();
    }
}
