package meltevex.bkm.rapbeatmaker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;

import meltevex.bkm.rapbeatmaker.BeatsRule;
import meltevex.bkm.rapbeatmaker.Phone;

/** Job 10: record the microphone over the beat, pause and resume, lyrics, then the edit screen. */
@RunWith(RobolectricTestRunner.class)
public class VoiceRecorderTest {
    @Rule
    public BeatsRule beats = new BeatsRule();
    Phone phone = new Phone(null);

    /** Home, Start, then the recorder on the pushed beat. */
    MELTEVEX_VoiceRecorderActivity recorder() throws Exception {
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
        phone.mic(mic);
        MELTEVEX_VoiceRecorderActivity screen = recorder();
        assertTrue(phone.find("beat.wav") != null);

        phone.tap("Record").tap("OK").waitSeconds(4.2).waitSeconds(3);
        phone.tap("Record").waitSeconds(1.6).tap("Record").waitSeconds(2).tap("Done").waitSeconds(0.5);

        assertEquals(MELTEVEX_BassVoiceEditActivity.class, phone.top().getClass());
        File recorded = new File(phone.top().getIntent().getStringExtra("recordedAudio"));
        assertEquals(Phone.storage("/sdcard/Music/beat.wav").getPath(), phone.top().getIntent().getStringExtra("musicFile"));
        assertEquals(screen.audioFile, recorded);

        byte[] wav = Files.readAllBytes(recorded.toPath());
        ByteBuffer header = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x46464952, header.getInt(0));
        assertEquals(wav.length - 8, header.getInt(4));
        assertEquals(44100, header.getInt(24));
        assertEquals(wav.length - 44, header.getInt(40));
        double seconds = (wav.length - 44) / 88200.0;
        assertTrue("recorded " + seconds + " s", seconds > 4.6 && seconds < 5.4);
        byte[] voice = Files.readAllBytes(mic.toPath());
        assertArrayEquals(Arrays.copyOfRange(voice, 44, 44 + 88200), Arrays.copyOfRange(wav, 44, 44 + 88200));
    }

    @Test
    public void headsetPopupCancelStaysAndAWiredHeadsetSkipsIt() throws Exception {
        MELTEVEX_VoiceRecorderActivity screen = recorder();
        phone.tap("Record").tap("Cancel");
        assertEquals(View.GONE, screen.countDownParent.getVisibility());
        assertEquals(0, screen.recordingState);

        ((AudioManager) screen.getSystemService(Context.AUDIO_SERVICE)).setWiredHeadsetOn(true);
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
        recorder();
        phone.tap("Change music").waitWhileDialog();
        assertEquals("true", phone.top().getIntent().getStringExtra("fromChange"));
        phone.tap("From storage").waitSeconds(0.5).tap("Songs").waitSeconds(0.5).tap("selectMusic").tap("No").waitSeconds(0.5);
        assertEquals(MELTEVEX_VoiceRecorderActivity.class, phone.top().getClass());
        assertTrue(phone.find("other.wav") != null);
    }

    @Test
    public void lyricsAreKeptAndCleared() throws Exception {
        recorder();
        phone.type("lyricsEditText", "mic check one two").tap("Save lyrics").waitSeconds(1.6).back();
        assertEquals("mic check one two", again().lyricsEditText.getText().toString());
        phone.tap("Clear").waitSeconds(1.6).back();
        assertEquals("", again().lyricsEditText.getText().toString());
    }
}
