/*
 * Opens each older activity through Phone, a Robolectric harness that keeps a back stack, while
 * BeatsRule serves a temporary folder. open builds an intent from name and value pairs, starts it
 * and checks that the requested class ended up on top. text reads the TextView that Phone finds by
 * id name. Each test writes small wav files before calling phone.home(), because the screens read
 * audio lengths as they open.
 */
package meltevex.bkm.rapbeatmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import meltevex.bkm.rapbeatmaker.activities.MELTEVEX_StartActivity;

/** Each older screen opens with the extras its callers pass and shows what they name. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    /**
     * Gives each test a fresh served folder and stops the server afterwards; files written to
     * beats.folder are what the app fetches.
     */
    @Rule
    public BeatsRule beats = new BeatsRule();
    /**
     * Passing null for the print stream makes Phone's say output silent.
     */
    Phone phone = new Phone(null);

    Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(phone.app(), screen);
        // Extras are read as name and value pairs, so an odd count throws
        // ArrayIndexOutOfBoundsException on the last name.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity activity = phone.open(intent).top();
        // Fails if the screen finished in onCreate and the previous screen is back on top.
        assertEquals(screen, activity.getClass());
        return activity;
    }

    String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void eachOlderScreenShowsWhatItsExtrasName() throws Exception {
        // Arguments are rate 8000, 1 second, and sample i % 500, giving 8000 samples of 16-bit
        // mono.
        Phone.wav(new File(beats.folder, "online.wav"), 8000, 1, i -> i % 500);
        File beat = Phone.wav(Phone.storage("/sdcard/Music/beat.wav"), 8000, 2, i -> i % 300);
        File voice = Phone.wav(Phone.storage("/sdcard/Music/RapBeatMaker/Audio_1.mp3"), 8000, 1, i -> i % 700);
        phone.home();

        open(MELTEVEX_SplashActivity.class);
        // After 3.5 s the splash screen has moved on to the start screen.
        phone.waitSeconds(3.5);
        assertEquals(MELTEVEX_StartActivity.class, phone.top().getClass());

        open(MELTEVEX_SelectSongActivity.class, "fromChange", "true");
        phone.waitWhileDialog();
        assertNotNull(phone.find("online.wav"));

        open(MELTEVEX_VoiceRecorderActivity.class, "path", beat.getPath());
        assertEquals("beat.wav", text("trackName"));

        // recordedAudio is the 1 s voice file and musicFile the 2 s beat.
        MELTEVEX_BassVoiceEditActivity edit = (MELTEVEX_BassVoiceEditActivity) open(MELTEVEX_BassVoiceEditActivity.class,
                "recordedAudio", voice.getPath(), "musicFile", beat.getPath());
        // the seek bar spans the shorter channel in bytes: the voice's 1 s of 16-bit mono 8 kHz
        assertEquals(16000, edit.musicSeekBar.getMax());

        open(MELTEVEX_MyCreationActivity.class);
        phone.waitSeconds(0.5);
        // The file holds wav bytes under an .mp3 name; Phone reads lengths from the wav header
        // whatever the extension.
        assertNotNull(phone.find("Audio_1.mp3"));

        open(MELTEVEX_Creaationnn_ShareDeleteActivity.class, "path", voice.getPath());
        assertEquals("Audio_1.mp3", text("file_name"));
    }

    @Test
    public void theOlderRecorderLocksRecordInTheCountdownAndFinishesTheTakeOnBack() throws Exception {
        // A 20 s beat is long enough for the countdown, the take and the pause steps.
        File beat = Phone.wav(Phone.storage("/sdcard/Music/beat.wav"), 8000, 20, i -> i % 300);
        phone.home();
        MELTEVEX_VoiceRecorderActivity recorder = (MELTEVEX_VoiceRecorderActivity) open(MELTEVEX_VoiceRecorderActivity.class, "path", beat.getPath());
        // The second Record tap falls within the countdown, and the test checks that the state is
        // still 1 afterwards.
        phone.tap("Record").tap("OK").waitSeconds(1).tap("Record");
        assertEquals(1, recorder.recordingState);
        // Waiting 3.2 s lets the countdown end, after which a recorder must exist.
        phone.waitSeconds(3.2);
        assertTrue(recorder.recorder != null);
        // play/pause is free while the take is paused and locked while it runs
        phone.tap("Record");
        assertTrue(recorder.playPauseMusic.isEnabled());
        phone.tap("Record");
        assertFalse(recorder.playPauseMusic.isEnabled());
        phone.waitSeconds(1).back();
        byte[] wav = Files.readAllBytes(recorder.audioFile.toPath());
        // The RIFF size field at byte 4 must equal the file length minus 8, which shows the header
        // was rewritten when back finished the take; for 44 + n bytes it holds 36 + n.
        assertEquals(wav.length - 8, ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN).getInt(4));
        // END means the media player was released when the screen closed.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(recorder.mediaPlayer).getState());
    }

    @Test
    public void theOlderSongListHandsAChangedSongBackToTheOlderRecorder() throws Exception {
        // Samples are all zero because only the file names matter in this test.
        File beat = Phone.wav(Phone.storage("/sdcard/Music/beat.wav"), 8000, 2, i -> 0);
        Phone.wav(Phone.storage("/sdcard/Songs/other.wav"), 8000, 1, i -> 0);
        phone.home();
        Activity recorder = open(MELTEVEX_VoiceRecorderActivity.class, "path", beat.getPath());
        phone.tap("Change music").waitWhileDialog();
        // Walks the storage picker into the Songs folder, picks other.wav and answers No to the
        // dialog that follows.
        phone.tap("From storage").waitSeconds(0.5).tap("Songs").waitSeconds(0.5).tap("selectMusic").tap("No").waitSeconds(0.5);
        // The same recorder instance must be on top again, now showing the new track's name.
        assertEquals(recorder, phone.top());
        assertEquals("other.wav", text("trackName"));
    }
}
