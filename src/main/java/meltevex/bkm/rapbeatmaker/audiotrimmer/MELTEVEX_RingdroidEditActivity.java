/*
 * Loads the whole wav into memory, keeps the selection as startSeconds and endSeconds, and sends
 * every change (marker drag, typed seconds, layout) through updateDisplay, which clamps the
 * selection and redraws markers, texts and highlight. Playback runs a MediaPlayer on the original
 * file, and stopAtEnd polls it every 50 ms to pause at the end marker. Saving copies the selected
 * bytes straight out of the loaded PCM behind a new 44-byte header.
 */
package meltevex.bkm.rapbeatmaker.audiotrimmer;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FileUtils;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_Helper;
import meltevex.bkm.rapbeatmaker.activities.BaseActivity;
import meltevex.bkm.rapbeatmaker.databinding.MeltevexAudiotrimmerBinding;

/**
 * Trims the song at the "path" extra (PCM wav): shows its waveform with start and end markers,
 * which the user drags or types in seconds, plays the chosen part, and on save writes that part
 * as a new wav in the temp folder and finishes with RESULT_OK and its "path". Back finishes
 * without a result.
 */
public class MELTEVEX_RingdroidEditActivity extends BaseActivity implements MELTEVEX_MarkerView.MarkerListener {
    MeltevexAudiotrimmerBinding binding;
    String path;
    /** The song's format and its PCM data. */
    int channels, sampleRate, bitsPerSample;
    /**
     * Only the data chunk's bytes, interleaved 16-bit little-endian frames; null until load finds
     * that chunk.
     */
    byte[] pcm;
    /**
     * duration is derived from the byte count; updateDisplay keeps 0 <= startSeconds <= endSeconds
     * <= duration.
     */
    double duration, startSeconds, endSeconds;
    MediaPlayer mediaPlayer;
    final Handler handler = new Handler();
    /**
     * Raised while updateDisplay writes the texts so the SecondsWatchers do not take those writes
     * as user input.
     */
    boolean updatingText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = MeltevexAudiotrimmerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.header.myHeaderText.setText(getString(R.string.trim_audio));
        binding.header.ivback.setOnClickListener(v -> onBackPressed());
        binding.header.ivoption.setOnClickListener(v -> save());

        path = getIntent().getStringExtra("path");
        try {
            // Runtime failures are caught too, since a malformed file can give out-of-range
            // offsets; the screen then ends before any view is wired.
            load(new File(path));
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, getString(R.string.read_error), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        endSeconds = duration;
        // Always 1000 peaks whatever the song's length; the waveform stretches them over its
        // width.
        binding.waveform.setPeaks(peaks(1000));
        binding.startmarker.setListener(this);
        binding.endmarker.setListener(this);
        // updateDisplay needs the waveform's width to place the markers, which is zero before
        // layout, so it reruns after each layout change, posted to run after the layout pass.
        binding.waveform.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> handler.post(this::updateDisplay));
        binding.starttext.addTextChangedListener(new SecondsWatcher(true));
        binding.endtext.addTextChangedListener(new SecondsWatcher(false));
        binding.play.setOnClickListener(v -> togglePlay());
        binding.rew.setOnClickListener(v -> seekPlayback(-5000));
        binding.ffwd.setOnClickListener(v -> seekPlayback(5000));
        updateDisplay();
    }

    /** Reads a RIFF/WAVE file with PCM data; anything else throws. */
    void load(File file) throws IOException {
        byte[] all = new byte[(int) file.length()];
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            in.readFully(all);
        }
        ByteBuffer b = ByteBuffer.wrap(all).order(ByteOrder.LITTLE_ENDIAN);
        // The two 4-byte ids at offsets 0 and 8 must both match, otherwise the file is rejected.
        if (all.length < 12 || b.getInt(0) != 0x46464952 || b.getInt(8) != 0x45564157) {
            throw new IOException("not a wav file");
        }
        // Walks the chunks, each an id and a size of 4 bytes each followed by its body; stops when
        // fewer than 8 bytes remain for a header.
        for (int p = 12; p + 8 <= all.length; ) {
            int size = b.getInt(p + 4);
            // Only a format chunk with format code 1 (integer PCM) sets the format; channels, rate
            // and bit depth sit at body offsets 2, 4 and 14.
            if (b.getInt(p) == 0x20746d66 && b.getShort(p + 8) == 1) {
                channels = b.getShort(p + 10);
                sampleRate = b.getInt(p + 12);
                bitsPerSample = b.getShort(p + 22);
            } else if (b.getInt(p) == 0x61746164) {
                // A data chunk whose stated size runs past the end of the file is cut to the bytes
                // that exist.
                pcm = new byte[Math.min(size, all.length - p - 8)];
                System.arraycopy(all, p + 8, pcm, 0, pcm.length);
            }
            // Bodies are padded to even length, so a chunk of size 11 advances 8 + 11 + 1 = 20
            // bytes.
            p += 8 + size + (size & 1);
        }
        if (pcm == null || sampleRate == 0 || bitsPerSample != 16) {
            throw new IOException("no 16-bit PCM data");
        }
        // Stereo 16-bit at 44100 Hz has 4-byte frames, so 1764000 bytes give 1764000 / 4 / 44100 =
        // 10 seconds.
        duration = pcm.length / (double) frameSize() / sampleRate;
    }

    int frameSize() {
        return channels * bitsPerSample / 8;
    }

    float[] peaks(int count) {
        float[] peaks = new float[count];
        int frames = pcm.length / frameSize();
        for (int c = 0; c < count; c++) {
            int peak = 0;
            // Bucket c spans frames frames*c/count up to frames*(c+1)/count, in long to avoid int
            // overflow; 2500 frames over 1000 buckets gives 2 or 3 frames each.
            for (int f = (int) ((long) frames * c / count); f < (long) frames * (c + 1) / count; f++) {
                int i = f * frameSize();
                // Reads only the first channel of each frame as a signed little-endian short; abs
                // of -32768 is 32768 in int, so the peak tops out at 1.
                peak = Math.max(peak, Math.abs((short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8))));
            }
            peaks[c] = peak / 32768f;
        }
        return peaks;
    }

    /** Clamps the selection to the song, then moves the markers, texts and highlight to it. */
    void updateDisplay() {
        // Start is clamped first so end can be clamped to at least start: typing an end below the
        // start moves the end up to it.
        startSeconds = Math.max(0, Math.min(startSeconds, duration));
        endSeconds = Math.max(startSeconds, Math.min(endSeconds, duration));
        int width = binding.waveform.getWidth();
        // With width 1000 and a 10 s song, 2.5 s maps to x 250.
        int startX = (int) (width * startSeconds / duration);
        int endX = (int) (width * endSeconds / duration);
        binding.waveform.setSelection(startX, endX);
        placeMarker(binding.startmarker, startX);
        // The end marker's right edge sits at endX, while the start marker's left edge sits at
        // startX.
        placeMarker(binding.endmarker, endX - binding.endmarker.getWidth());
        updatingText = true;
        // The field being typed in is not rewritten, so partial input and the caret survive.
        if (!binding.starttext.hasFocus()) {
            binding.starttext.setText(format(startSeconds));
        }
        if (!binding.endtext.hasFocus()) {
            binding.endtext.setText(format(endSeconds));
        }
        updatingText = false;
        binding.info.setText(getString(R.string.trim_selection, format(endSeconds - startSeconds)));
    }

    static String format(double seconds) {
        return String.format(Locale.US, "%.2f", seconds);
    }

    private void placeMarker(MELTEVEX_MarkerView marker, int x) {
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) marker.getLayoutParams();
        // A negative x, as when the end marker is wider than endX, is pinned to the left edge.
        params.x = Math.max(0, x);
        marker.setLayoutParams(params);
    }

    @Override
    public void markerMoved(MELTEVEX_MarkerView marker, float dx) {
        // On a 1000-pixel waveform of a 10 s song, dx 50 moves the marker 0.5 s; the max avoids
        // dividing by zero before layout.
        double seconds = dx * duration / Math.max(1, binding.waveform.getWidth());
        if (marker == binding.startmarker) {
            startSeconds += seconds;
        } else {
            endSeconds += seconds;
        }
        updateDisplay();
    }

    /** Typed seconds move the marker; text that is no number is left alone. */
    class SecondsWatcher implements TextWatcher {
        final boolean start;

        SecondsWatcher(boolean start) {
            this.start = start;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (updatingText) {
                return;
            }
            try {
                // Text that is not a number yet, such as "" or "-", throws and leaves the
                // selection as it is.
                double seconds = Double.parseDouble(s.toString());
                if (start) {
                    startSeconds = seconds;
                } else {
                    endSeconds = seconds;
                }
                updateDisplay();
            } catch (NumberFormatException ignored) {
            }
        }
    }

    final Runnable stopAtEnd = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // Positions are in milliseconds; with the 50 ms poll, playback can pass the end
                // marker by about that much.
                if (mediaPlayer.getCurrentPosition() >= endSeconds * 1000) {
                    stopPlayback();
                } else {
                    handler.postDelayed(this, 50);
                }
            }
        }
    };

    void togglePlay() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stopPlayback();
            return;
        }
        try {
            // Created and prepared once on the first play, then reused; each play restarts at the
            // start marker.
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(path);
                mediaPlayer.prepare();
                mediaPlayer.setOnCompletionListener(mp -> stopPlayback());
            }
            mediaPlayer.seekTo((int) (startSeconds * 1000));
            mediaPlayer.start();
            binding.play.setImageResource(R.drawable.pause_button_n);
            handler.post(stopAtEnd);
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.read_error), Toast.LENGTH_SHORT).show();
        }
    }

    void stopPlayback() {
        // A pause keeps the player prepared; the poll stops by itself once isPlaying is false.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
        binding.play.setImageResource(R.drawable.play_button_n);
    }

    void seekPlayback(int deltaMs) {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            int to = mediaPlayer.getCurrentPosition() + deltaMs;
            // The jump stays inside the selection: 5 s forward from 9 s with the end at 10 s lands
            // at 10 s.
            mediaPlayer.seekTo((int) Math.max(startSeconds * 1000, Math.min(endSeconds * 1000, to)));
        }
    }

    /** Writes the frames between the markers as a wav and hands its path back. */
    void save() {
        stopPlayback();
        int frame = frameSize();
        // Rounded to whole frames so the cut never splits a frame: 2.5 s at 44100 Hz stereo 16-bit
        // is 110250 frames, byte 441000.
        int from = (int) Math.round(startSeconds * sampleRate) * frame;
        int to = Math.min(pcm.length, (int) Math.round(endSeconds * sampleRate) * frame);
        new MELTEVEX_FileUtils(this);
        File out = new File(MELTEVEX_FileUtils.getTempMusics() + "Trim_" + MELTEVEX_Helper.getCurrentDate() + ".wav");
        // The RIFF size is 36 plus the data size, the byte rate is sampleRate times the frame
        // size, and the block align is the frame size.
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.putInt(0x46464952).putInt(36 + to - from).putInt(0x45564157);
        header.putInt(0x20746d66).putInt(16).putShort((short) 1).putShort((short) channels);
        header.putInt(sampleRate).putInt(sampleRate * frame).putShort((short) frame).putShort((short) bitsPerSample);
        header.putInt(0x61746164).putInt(to - from);
        try (RandomAccessFile file = new RandomAccessFile(out, "rw")) {
            // Truncates any existing file of that name before writing.
            file.setLength(0);
            file.write(header.array());
            file.write(pcm, from, to - from);
        } catch (IOException e) {
            Toast.makeText(this, getString(R.string.failed_to_save), Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("path", out.getAbsolutePath()));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the stopAtEnd poll and pending display updates before releasing the player they
        // touch.
        handler.removeCallbacksAndMessages(null);
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        super.onDestroy();
    }
}
