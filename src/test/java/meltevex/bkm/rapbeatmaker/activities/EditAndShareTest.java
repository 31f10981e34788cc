/*
 * Drives the bass and voice edit screen the way the recorder's Done opens it, using wav files that
 * each test writes first with Phone.wav for the beat and the recording. The first test sets
 * effects and a voice preset, saves, then checks the new song's file, its playback, the share
 * intent and the delete dialog on the share screen. The other two tests check failures: a
 * recording removed before Save gives the failed-to-save toast and keeps the edit screen, and a
 * recording that is not audio leaves the edit screen with a load-failure toast.
 */
package meltevex.bkm.rapbeatmaker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import meltevex.bkm.rapbeatmaker.MELTEVEX_ShareDeleteActivity;
import meltevex.bkm.rapbeatmaker.Phone;
import meltevex.bkm.rapbeatmaker.R;

/** Effects and a voice preset, save, then the new song's share screen. */
@RunWith(RobolectricTestRunner.class)
public class EditAndShareTest {
    Phone phone = new Phone(null);
    /**
     * Both paths go through Phone.storage, so later checks compare against Phone.storage results,
     * as the song's parent-folder assertion does, rather than against raw /sdcard strings.
     */
    File beat = Phone.storage("/sdcard/Music/beat.wav");
    File voice = Phone.storage("/sdcard/Music/RapBeatMaker/.temp/musics/1.wav");

    /** The edit screen as the recorder's Done opens it. */
    android.app.Activity edit(File recorded) {
        // The extras carry plain file paths, and the half-second wait lets loading finish. The
        // returned top activity is not always the edit screen: when loading fails, as in the last
        // test, something else is on top.
        Intent intent = new Intent(phone.app(), MELTEVEX_BassVoiceEditActivity.class);
        intent.putExtra("recordedAudio", recorded.getPath());
        intent.putExtra("musicFile", beat.getPath());
        phone.open(intent).waitSeconds(0.5);
        return phone.top();
    }

    @Test
    public void presetSaveShareAndDelete() throws Exception {
        Phone.wav(beat, 8000, 3, i -> i % 500);
        // The voice samples differ from the beat's: sample i is (i * 11) % 20000 - 10000, so i = 1
        // gives -9989 and i = 1000 gives 1000.
        Phone.wav(voice, 8000, 2, i -> (i * 11) % 20000 - 10000);
        MELTEVEX_BassVoiceEditActivity screen = (MELTEVEX_BassVoiceEditActivity) edit(voice);

        phone.tap("beatSeekBar").tap("voiceOneSeekbar");
        phone.tap("Reverb").tap("Reverb on or off");
        phone.tap("Voice changer").tap("Voice changer on or off").tap("Star");
        // The Star preset, applied with the voice changer on, sets the tempo pitch to exactly 4.
        assertEquals(4f, screen.audioProfile.getTempoPitch(), 0f);

        // Save finishes asynchronously, so the test polls until the share screen is on top before
        // reading its "path" extra.
        phone.tap("Save").waitFor(() -> phone.top() instanceof MELTEVEX_ShareDeleteActivity);
        MELTEVEX_ShareDeleteActivity share = (MELTEVEX_ShareDeleteActivity) phone.top();
        File song = new File(share.getIntent().getStringExtra("path"));
        assertTrue(song.getName().matches("Audio_.*\\.mp3"));
        assertEquals(Phone.storage("/sdcard/Music/RapBeatMaker"), song.getParentFile());
        byte[] saved = Files.readAllBytes(song.toPath());
        byte[] recorded = Files.readAllBytes(voice.toPath());
        // The saved song has the recording's length and identical bytes after offset 44, the size
        // of a canonical WAV header. Despite the .mp3 name and the effects chosen, the audio data
        // is the recording's, and only header bytes may differ.
        assertEquals(recorded.length, saved.length);
        assertArrayEquals(Arrays.copyOfRange(recorded, 44, recorded.length), Arrays.copyOfRange(saved, 44, saved.length));

        phone.waitSeconds(0.5);
        ImageView playPause = (ImageView) phone.find("playpause");
        // Half a second after opening, the play control shows the pause drawable, which means
        // playback started by itself.
        assertEquals(R.drawable.p_pause_button, shadowOf(playPause.getDrawable()).getCreatedFromResId());
        phone.tap("Share");
        // Share sends a chooser, the last intent recorded, which wraps an ACTION_SEND whose stream
        // URI ends with the saved file's name.
        Intent chooser = phone.sent.get(phone.sent.size() - 1);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().endsWith(song.getName()));

        phone.tap("Delete");
        // Delete only asks for confirmation; the file is removed after Yes and the wait.
        assertTrue(song.exists());
        phone.tap("Yes").waitSeconds(3);
        assertFalse(song.exists());
        phone.tap("Not now");
        assertEquals(MELTEVEX_StartActivity.class, phone.top().getClass());
    }

    @Test
    public void aSaveThatCannotReadTheRecordingSaysSoAndStays() throws Exception {
        Phone.wav(beat, 8000, 3, i -> i % 500);
        Phone.wav(voice, 8000, 2, i -> i % 700);
        android.app.Activity screen = edit(voice);
        assertTrue(voice.delete());
        phone.tap("Save").waitSeconds(2);
        assertEquals(screen, phone.top());
        assertEquals(phone.app().getString(R.string.failed_to_save), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unreadableRecordingLeavesTheEditScreen() throws Exception {
        Phone.wav(beat, 8000, 1, i -> 0);
        voice.getParentFile().mkdirs();
        // Text bytes where a wav is expected make loading fail.
        Files.write(voice.toPath(), "not audio".getBytes());
        assertFalse(edit(voice) instanceof MELTEVEX_BassVoiceEditActivity);
        assertEquals(phone.app().getString(R.string.failed_to_load_file_second), ShadowToast.getTextOfLatestToast());
    }
}
