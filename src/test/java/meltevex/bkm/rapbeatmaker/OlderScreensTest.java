package meltevex.bkm.rapbeatmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import meltevex.bkm.rapbeatmaker.activities.MELTEVEX_StartActivity;

/** Job 16: each older screen opens with the extras its callers pass and shows what they name. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    @Rule
    public BeatsRule beats = new BeatsRule();
    Phone phone = new Phone(null);

    Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(phone.app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity activity = phone.open(intent).top();
        assertEquals(screen, activity.getClass());
        return activity;
    }

    String text(String id) {
        return ((TextView) phone.find(id)).getText().toString();
    }

    @Test
    public void eachOlderScreenShowsWhatItsExtrasName() throws Exception {
        Phone.wav(new File(beats.folder, "online.wav"), 8000, 1, i -> i % 500);
        File beat = Phone.wav(Phone.storage("/sdcard/Music/beat.wav"), 8000, 2, i -> i % 300);
        File voice = Phone.wav(Phone.storage("/sdcard/Music/RapBeatMaker/Audio_1.mp3"), 8000, 1, i -> i % 700);
        phone.home();

        open(MELTEVEX_SplashActivity.class);
        phone.waitSeconds(3.5);
        assertEquals(MELTEVEX_StartActivity.class, phone.top().getClass());

        open(MELTEVEX_SelectSongActivity.class, "fromChange", "true");
        phone.waitWhileDialog();
        assertNotNull(phone.find("online.wav"));

        open(MELTEVEX_VoiceRecorderActivity.class, "path", beat.getPath());
        assertEquals("beat.wav", text("trackName"));

        MELTEVEX_BassVoiceEditActivity edit = (MELTEVEX_BassVoiceEditActivity) open(MELTEVEX_BassVoiceEditActivity.class,
                "recordedAudio", voice.getPath(), "musicFile", beat.getPath());
        // the seek bar spans the shorter channel in bytes: the voice's 1 s of 16-bit mono 8 kHz
        assertEquals(16000, edit.musicSeekBar.getMax());

        open(MELTEVEX_MyCreationActivity.class);
        phone.waitSeconds(0.5);
        assertNotNull(phone.find("Audio_1.mp3"));

        open(MELTEVEX_Creaationnn_ShareDeleteActivity.class, "path", voice.getPath());
        assertEquals("Audio_1.mp3", text("file_name"));
    }
}
