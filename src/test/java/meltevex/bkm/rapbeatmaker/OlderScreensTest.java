package meltevex.bkm.rapbeatmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Job 16: each older screen opens with the extras its callers pass and shows its views. */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {
    Phone phone = new Phone(null);

    Activity open(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(phone.app(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        assertFalse(screen.getSimpleName(), activity.isFinishing());
        assertEquals(android.view.View.VISIBLE, activity.getWindow().getDecorView().getVisibility());
        return activity;
    }

    @Test
    public void eachOlderScreenOpens() throws Exception {
        File beat = Phone.wav(Phone.storage("/sdcard/Music/beat.wav"), 8000, 2, i -> i % 300);
        File voice = Phone.wav(Phone.storage("/sdcard/Music/RapBeatMaker/Audio_1.mp3"), 8000, 1, i -> i % 700);
        phone.launch();
        open(MELTEVEX_SplashActivity.class);
        open(MELTEVEX_SelectSongActivity.class, "fromChange", "true");
        open(MELTEVEX_VoiceRecorderActivity.class, "path", beat.getPath());
        open(MELTEVEX_BassVoiceEditActivity.class, "recordedAudio", voice.getPath(), "musicFile", beat.getPath());
        open(MELTEVEX_MyCreationActivity.class);
        open(MELTEVEX_Creaationnn_ShareDeleteActivity.class, "path", voice.getPath());
    }
}
