/*
 * Runs the recorder on a 20-second beat picked from storage with No in the trim dialog. Record
 * asks about a headset with OK, counts down, then records the microphone while the beat plays.
 * Done opens MELTEVEX_BassVoiceEditActivity with the recording and beat paths. The cases check the
 * written wav header and length across a pause, a countdown that waits while the screen is left,
 * Back finishing the file and releasing the player, the headset popup, changing music, and saved
 * lyrics.
 */
package meltevex.bkm.rapbeatmaker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import meltevex.bkm.rapbeatmaker.BeatsRule;
import meltevex.bkm.rapbeatmaker.Phone;

/** Record the microphone over the beat, pause and resume, lyrics, then the edit screen. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {
    @Rule
    public BeatsRule beats = new BeatsRule();
    Phone phone = new Phone(null);

    /** Home, Start, then the recorder on the pushed beat. */
    MELTEVEX_VoiceRecorderActivity recorder() throws Exception {
        // Pushes a 20-second 8000 Hz beat, then opens the recorder on it from the song list.
        Phone.wav(Phone.storage("/sdcard/Music/beat.wav"), 8000, 20, i -> i % 200);
        phone.home().tap("Start").waitWhileDialog();
        return again();
    }

    /** From the song list: From storage, the pushed beat, No in the trim dialog. */
    MELTEVEX_VoiceRecorderActivity again() {
        phone.tap("From storage").waitSeconds(0.5).tap("selectMusic").tap("No").waitSeconds(1.6);
        return (MELTEVEX_VoiceRecorderActivity) phone.top();
    }

    @Test
    public void recordsTheMicWithPauseAndOpensTheEditScreen() throws Exception {
        File mic = Phone.wav(new File(beats.folder, "voice.wav"), 44100, 10, i -> (i * 7) % 30000);
        // The microphone is fed from voice.wav, a 10-second 44100 Hz file, so the recording can be
        // matched against it byte for byte.
        phone.mic(mic);
        MELTEVEX_VoiceRecorderActivity screen = recorder();
        assertTrue(phone.find("beat.wav") != null);

        // The 4.2 s wait covers the countdown, then 3 s are recorded before the next Record pauses
        // the take.
        phone.tap("Record").tap("OK").waitSeconds(4.2).waitSeconds(3);
        // play/pause is free while the take is paused and locked while it runs
        phone.tap("Record");
        assertTrue(screen.playPauseMusic.isEnabled());
        // After 1.6 s paused, Record resumes the take and locks play/pause again; 2 s more are
        // recorded before Done.
        phone.waitSeconds(1.6).tap("Record");
        assertFalse(screen.playPauseMusic.isEnabled());
        phone.waitSeconds(2).tap("Done").waitSeconds(0.5);
        assertEquals(0, screen.recordingState);

        assertEquals(MELTEVEX_BassVoiceEditActivity.class, phone.top().getClass());
        File recorded = new File(phone.top().getIntent().getStringExtra("recordedAudio"));
        assertEquals(Phone.storage("/sdcard/Music/beat.wav").getPath(), phone.top().getIntent().getStringExtra("musicFile"));
        assertEquals(screen.audioFile, recorded);

        byte[] wav = Files.readAllBytes(recorded.toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x46464952, header.getInt(0));
        // The size at offset 4 must be the length minus 8, the rate at offset 24 must be 44100,
        // and the data size at offset 40 must be the length minus 44. These checks show the header
        // holds the final length.
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals(44100, header.getInt(24));
        assertEquals(wav.length - 44, header.getInt(40));
        // At 44100 Hz and 2 bytes a sample, one second is 88200 bytes. Recording 3 s plus 2 s
        // gives about 5 s, with the 1.6 s pause left out, hence the 4.6 to 5.4 window.
        double seconds = (wav.length - 44) / 88200.0;
        assertTrue("recorded " + seconds + " s", seconds > 4.6 && seconds < 5.4);
        byte[] voice = Files.readAllBytes(mic.toPath());
        // The first second of the take must equal the first second of the mic file's samples.
        assertArrayEquals(Arrays.copyOfRange(voice, 44, 44 + 88200), Arrays.copyOfRange(wav, 44, 44 + 88200));
    }

    @Test
    public void theCountdownLocksRecordAndWaitsWhileTheScreenIsLeft() throws Exception {
        MELTEVEX_VoiceRecorderActivity screen = recorder();
        // The second Record comes 2 s into the countdown and must be ignored, leaving
        // recordingState at 1.
        phone.tap("Record").tap("OK").waitSeconds(2).tap("Record");
        assertEquals(1, screen.recordingState);
        // The song list stays on top for 4 s, and in that time no recorder must have started.
        phone.tap("Change music").waitWhileDialog().waitSeconds(4);
        assertNull(screen.recorder);
        // Once back on the recorder the countdown resumes, and after 4.2 s recording is under way
        // with the state still 1.
        phone.back().waitSeconds(4.2);
        assertEquals(screen, phone.top());
        assertTrue(screen.recorder != null && screen.recordAudio.isSelected());
        assertEquals(1, screen.recordingState);
    }

    @Test
    public void backDuringATakeFinishesItsFileAndReleasesThePlayer() throws Exception {
        MELTEVEX_VoiceRecorderActivity screen = recorder();
        // Leaving with Back 2 s into a take must still write a full RIFF header, stop the seek bar
        // updates and release the media player.
        phone.tap("Record").tap("OK").waitSeconds(4.2).waitSeconds(2).back();
        byte[] wav = Files.readAllBytes(screen.audioFile.toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x46464952, header.getInt(0));
        assertEquals(wav.length - 8, header.getInt(4));
        assertFalse(screen.seekBarHandler.hasCallbacks(screen.seekBarRunnable));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(screen.mediaPlayer).getState());
    }

    @Test
    public void headsetPopupCancelStaysAndAWiredHeadsetSkipsIt() throws Exception {
        MELTEVEX_VoiceRecorderActivity screen = recorder();
        // Cancel on the headset popup starts no countdown and leaves the state at 0.
        phone.tap("Record").tap("Cancel");
        assertEquals(View.GONE, screen.countDownParent.getVisibility());
        assertEquals(0, screen.recordingState);

        ((AudioManager) screen.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
        // With a wired headset reported, Record skips the popup and goes straight to the
        // countdown, after which recording and the beat both run.
        phone.waitSeconds(1.6).tap("Record");
        assertTrue(phone.find("OK") == null);
        assertEquals(View.VISIBLE, screen.countDownParent.getVisibility());
        phone.waitSeconds(4.2);
        assertTrue(screen.recordAudio.isSelected());
        assertTrue(screen.mediaPlayer.isPlaying());
    }

    @Test
    public void changeMusicRecordsOverTheNewSong() throws Exception {
        Phone.wav(Phone.storage("/sdcard/Songs/other.wav"), 8000, 1, i -> 0);
        MELTEVEX_VoiceRecorderActivity screen = recorder();
        phone.tap("Change music").waitWhileDialog();
        // Change music opens the song list with fromChange set to the string true.
        assertEquals("true", phone.top().getIntent().getStringExtra("fromChange"));
        phone.tap("From storage").waitSeconds(0.5).tap("Songs").waitSeconds(0.5).tap("selectMusic").tap("No").waitSeconds(0.5);
        // the song goes back to the same recorder
        assertEquals(screen, phone.top());
        assertTrue(phone.find("other.wav") != null);
    }

    @Test
    public void lyricsAreKeptAndCleared() throws Exception {
        recorder();
        // Lyrics are saved and the screen is left with Back; the recorder opened again from the
        // song list must show the same text. After Clear they must come back empty.
        phone.type("lyricsEditText", "mic check one two").tap("Save lyrics").waitSeconds(1.6).back();
        assertEquals("mic check one two", again().lyricsEditText.getText().toString());
        phone.tap("Clear").waitSeconds(1.6).back();
        assertEquals("", again().lyricsEditText.getText().toString());
    }
}
