package meltevex.bkm.rapbeatmaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The phone's part, for the start command (PhoneShell) and the tests: it starts the launcher,
 * starts every activity the app starts, keeps the back stack, hands results back, grants the
 * permissions the app asks for as a user who taps Allow, and lets the user tap, type, go back and
 * wait.
 */
public class Phone {
    /** Marks the activities that called finishAffinity, which closes the task below them too. */
    @Implements(Activity.class)
    public static class AffinityShadowActivity extends ShadowActivity {
        static final List<Activity> affinityFinished = new ArrayList<>();

        @Implementation
        @Override
        protected void finishAffinity() {
            affinityFinished.add(realActivity);
            super.finishAffinity();
        }
    }

    /** The phone's audio effects report the capture sizes and rate of a common device. */
    @Implements(android.media.audiofx.Visualizer.class)
    public static class VisualizerShadow extends org.robolectric.shadows.ShadowVisualizer {
        @Implementation
        protected static int[] getCaptureSizeRange() {
            return new int[]{128, 1024};
        }

        @Implementation
        protected static int getMaxCaptureRate() {
            return 20000;
        }
    }

    static class Entry {
        final ActivityController<? extends Activity> controller;
        final Activity caller;
        final int requestCode;
        boolean started;

        Entry(ActivityController<? extends Activity> controller, Activity caller, int requestCode) {
            this.controller = controller;
            this.caller = caller;
            this.requestCode = requestCode;
        }
    }

    public final List<Entry> stack = new ArrayList<>();
    final PrintStream out;
    final java.util.Map<Activity, ShadowActivity.PermissionsRequest> handledRequests = new java.util.IdentityHashMap<>();
    String lastToast;
    /** Intents the app sent outside itself (share, store pages), oldest first. */
    public final List<Intent> sent = new ArrayList<>();

    public Phone(PrintStream out) {
        this.out = out;
        // one storage root for /sdcard and its public folders, as on a phone
        File sdcard = new File(RuntimeEnvironment.getApplication().getCacheDir().getParentFile(), "sdcard");
        sdcard.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(sdcard.toPath());
        // each test has its own storage root: drop the file provider's roots of an earlier test
        try {
            Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(durationMs(source), 0));
    }

    /** The length of a wav file or URL in milliseconds, from its header; 0 when unreadable. */
    static int durationMs(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            String location = (String) field.get(source);
            byte[] header = new byte[4096];
            try (java.io.InputStream in = location.contains("://") ? new java.net.URL(location).openStream()
                    : new java.io.FileInputStream(location)) {
                int n = in.readNBytes(header, 0, header.length);
                return wavDurationMs(java.nio.ByteBuffer.wrap(header, 0, n), location.contains("://") ? -1 : new File(location).length());
            }
        } catch (Exception e) {
            return 0;
        }
    }

    /** Where the RIFF chunk with this id starts (its 8-byte head) in a wav file's bytes; -1 if none. */
    static int chunk(java.nio.ByteBuffer b, int id) {
        b.order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (int p = 12; p + 8 <= b.limit(); p += 8 + b.getInt(p + 4) + (b.getInt(p + 4) & 1)) {
            if (b.getInt(p) == id) {
                return p;
            }
        }
        return -1;
    }

    static int wavDurationMs(java.nio.ByteBuffer b, long fileLength) {
        int fmt = chunk(b, 0x20746d66);
        int data = chunk(b, 0x61746164);
        int byteRate = fmt < 0 ? 0 : b.getInt(fmt + 16);
        if (data < 0 || byteRate == 0) {
            return 0;
        }
        long size = fileLength < 0 ? b.getInt(data + 4) : Math.min(b.getInt(data + 4), fileLength - data - 8);
        return (int) (size * 1000 / byteRate);
    }

    /** Lets the media retriever tell the length of each audio file on the phone's storage. */
    void registerMedia(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                registerMedia(file);
            } else if (file.getName().matches(".*\\.(wav|mp3)$")) {
                ShadowMediaMetadataRetriever.addMetadata(file.getAbsolutePath(),
                        android.media.MediaMetadataRetriever.METADATA_KEY_DURATION,
                        String.valueOf(durationMs(DataSource.toDataSource(file.getAbsolutePath()))));
            }
        }
    }

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the manifest's launcher activity. */
    public Phone launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        start(launch, null, -1);
        settle();
        return this;
    }

    /** Starts the app as after its first run (language chosen, guide done): on the home screen. */
    public Phone home() {
        meltevex.bkm.rapbeatmaker.Utils.SP_Manager.initializingSharedPreference(app());
        meltevex.bkm.rapbeatmaker.Utils.SP_Manager.setLanguageSelected(true);
        meltevex.bkm.rapbeatmaker.Utils.SP_Manager.setGuideCompleted(true);
        return launch();
    }

    /** Lets time pass while a dialog (such as a loading one) shows. */
    public Phone waitWhileDialog() {
        return waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Starts a screen with the intent its caller builds, as the app's own startActivity does. */
    public Phone open(Intent intent) {
        start(intent, null, -1);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    void start(Intent intent, Activity caller, int requestCode) {
        try {
            ComponentName component = intent.getComponent();
            if (component == null) {
                say("intent " + intent);
                return;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
            if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).controller.pause();
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            Entry entry = new Entry(controller, caller, requestCode);
            stack.add(entry);
            // the screens read audio lengths as they open
            registerMedia(Environment.getExternalStorageDirectory());
            controller.create();
            // a screen that finishes in onCreate gets onDestroy only, as on a phone
            entry.started = !controller.get().isFinishing();
            if (entry.started) {
                controller.start().postCreate(null).resume().visible();
            }
        } catch (ClassNotFoundException e) {
            say("no activity " + intent.getComponent());
        }
    }

    /** Runs the loopers and follows what the app did: started activities, finishes, requests. */
    public void settle() {
        for (int round = 0; round < 50; round++) {
            ShadowLooper.idleMainLooper();
            if (!step()) {
                break;
            }
        }
        // one frame passes, so layout and drawing run as on a phone
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null && !toast.equals(lastToast)) {
            say("toast: " + toast);
        }
        lastToast = toast;
    }

    private boolean step() {
        // started activities are one queue for the whole app: the top screen is the one that started
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).controller.get();
            ShadowActivity shadow = shadowOf(activity);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            if (request != null && handledRequests.put(activity, request) != request) {
                shadowOf(app()).grantPermissions(request.requestedPermissions);
                int[] results = new int[request.requestedPermissions.length];
                java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
                return true;
            }
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            if (started != null) {
                if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.intent.getAction())) {
                    return true;
                }
                if (started.intent.getComponent() != null
                        && started.intent.getComponent().getPackageName().equals(app().getPackageName())) {
                    start(started.intent, activity, started.requestCode);
                } else {
                    sent.add(started.intent);
                    say("intent " + started.intent.getAction() + " " + started.intent.getData()
                            + " " + started.intent.getExtras());
                }
                return true;
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (activity.isFinishing()) {
                boolean closeTask = AffinityShadowActivity.affinityFinished.remove(activity);
                stack.remove(i);
                if (entry.started) {
                    entry.controller.pause().stop();
                }
                entry.controller.destroy();
                if (entry.caller != null && entry.requestCode >= 0 && !entry.caller.isFinishing()) {
                    ShadowActivity shadow = shadowOf(activity);
                    shadowOf(entry.caller).receiveResult(entry.controller.getIntent(), shadow.getResultCode(),
                            shadow.getResultIntent());
                }
                if (closeTask) {
                    while (!stack.isEmpty()) {
                        stack.remove(stack.size() - 1).controller.pause().stop().destroy();
                    }
                    say("the app closed");
                } else if (i == stack.size() && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).controller.resume();
                }
                return true;
            }
        }
        return false;
    }

    /** The window on top: the latest showing dialog of the top activity, else the activity. */
    public View window() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return dialog.getWindow().getDecorView();
        }
        return top() == null ? null : top().getWindow().getDecorView();
    }

    /** Finds a shown view by its id name, its text or its description. */
    public View find(String target) {
        List<View> found = new ArrayList<>();
        collect(window(), target, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private void collect(View view, String target, List<View> found) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (target.equals(idName(view)) || (view instanceof TextView && target.contentEquals(((TextView) view).getText()))
                || (view.getContentDescription() != null && target.contentEquals(view.getContentDescription()))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), target, found);
            }
        }
    }

    static String idName(View view) {
        if (view.getId() == View.NO_ID || (view.getId() >>> 24) == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Taps the view like a finger: a touch at its centre goes to whatever is on top there. */
    public Phone tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("no view " + target + " on " + describeTop());
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View root = view.getRootView();
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        boolean handled = view.getWidth() > 0 && root.dispatchTouchEvent(down) & root.dispatchTouchEvent(up);
        if (!handled) {
            view.performClick();
        }
        settle();
        return this;
    }

    public Phone type(String target, String text) {
        View view = find(target);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no field " + target);
        }
        ((EditText) view).setText(text);
        settle();
        return this;
    }

    public Phone back() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle();
        return this;
    }

    /** Lets time pass: the loopers run and background work goes on for that long. */
    public Phone waitSeconds(double seconds) {
        long end = (long) (seconds * 1000);
        for (long t = 0; t < end; t += 100) {
            // settle() lets one 20 ms frame pass too
            ShadowLooper.idleMainLooper(Math.max(0, Math.min(100, end - t) - 20), TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            settle();
        }
        return this;
    }

    /** Lets time pass until done holds (background work such as a download may take a while). */
    public Phone waitFor(java.util.function.BooleanSupplier done) {
        for (int step = 0; step < 100 && !done.getAsBoolean(); step++) {
            waitSeconds(0.2);
        }
        return this;
    }

    /** The phone's storage root, where /sdcard paths land. */
    public static File storage(String path) {
        String relative = path.replaceFirst("^/(sdcard|storage/emulated/0)/?", "");
        return new File(Environment.getExternalStorageDirectory(), relative);
    }

    public Phone push(File local, String remote) throws IOException {
        File target = storage(remote);
        if (remote.endsWith("/")) {
            target = new File(target, local.getName());
        }
        target.getParentFile().mkdirs();
        Files.copy(local.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        say("pushed " + target.getName());
        return this;
    }

    /**
     * Feeds the microphone from a 16-bit mono 44.1 kHz wav file (the format the app records in):
     * it gives the file's samples as time passes on the phone, then silence.
     */
    public Phone mic(File wav) throws IOException {
        byte[] bytes = Files.readAllBytes(wav.toPath());
        int start = chunk(java.nio.ByteBuffer.wrap(bytes), 0x61746164) + 8;
        // each AudioRecord hears the file from the moment it first reads
        java.util.Map<android.media.AudioRecord, org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource> sources =
                java.util.Collections.synchronizedMap(new java.util.WeakHashMap<>());
        org.robolectric.shadows.ShadowAudioRecord.setSourceProvider(record -> sources.computeIfAbsent(record,
                r -> new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
                    long opened = -1;
                    long given;

                    @Override
                    public synchronized int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                        long now = SystemClock.uptimeMillis();
                        if (opened < 0) {
                            opened = now;
                        }
                        long due = (now - opened) * 88200 / 1000 & ~1L;
                        int count = (int) Math.min(size & ~1, due - given);
                        for (int i = 0; i < count; i++) {
                            long at = start + given + i;
                            buffer[offset + i] = at < bytes.length ? bytes[(int) at] : 0;
                        }
                        given += count;
                        return count;
                    }
                }));
        say("microphone: " + wav.getName());
        return this;
    }

    /** Writes a 16-bit mono wav file whose sample i is sample.applyAsInt(i). */
    public static File wav(File file, int rate, double seconds, java.util.function.IntUnaryOperator sample) throws IOException {
        int count = (int) (seconds * rate);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + count * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.putInt(0x46464952).putInt(36 + count * 2).putInt(0x45564157).putInt(0x20746d66).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .putInt(0x61746164).putInt(count * 2);
        for (int i = 0; i < count; i++) {
            b.putShort((short) sample.applyAsInt(i));
        }
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), b.array());
        return file;
    }

    public void ls(String remote) {
        File[] files = storage(remote).listFiles();
        if (files == null) {
            say("no folder " + remote);
            return;
        }
        java.util.Arrays.sort(files);
        for (File file : files) {
            say((file.isDirectory() ? "d " : "- ") + file.getName() + (file.isFile() ? " " + file.length() : ""));
        }
    }

    public void pull(String remote, File local) throws IOException {
        Files.copy(storage(remote).toPath(), local.toPath(), StandardCopyOption.REPLACE_EXISTING);
        say("pulled " + local);
    }

    public String describeTop() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            return "dialog on " + top().getClass().getSimpleName();
        }
        return top() == null ? "nothing (the app is closed)" : top().getClass().getSimpleName();
    }

    /** The top screen and its shown views with ids and texts. */
    public void screen() {
        say("screen: " + describeTop());
        print(window(), 1);
    }

    private void print(View view, int depth) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (id != null || (text != null && !text.isEmpty())) {
            say("  ".repeat(depth) + view.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : "")
                    + (view.isSelected() ? " [selected]" : "") + (!view.isEnabled() ? " [disabled]" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    public void shot(File png) throws IOException {
        View root = window();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        say("shot " + png);
    }

    void say(String line) {
        if (out != null) {
            out.println(line);
        }
    }
}
