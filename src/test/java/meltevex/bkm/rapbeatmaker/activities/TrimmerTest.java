/*
 * Checks the trim path, where a song picked from storage with Yes in the trim dialog opens
 * MELTEVEX_RingdroidEditActivity. Its start and end fields mark a cut, and Save writes that cut to
 * a new wav and hands it to the recorder as its path. cutOf compares the raw sample bytes of
 * source and cut. A marker past the song's end is held at the end, and an unreadable file or Back
 * cancels with the trim_cancelled toast.
 */
package meltevex.bkm.rapbeatmaker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import meltevex.bkm.rapbeatmaker.BeatsRule;
import meltevex.bkm.rapbeatmaker.Phone;
import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.audiotrimmer.MELTEVEX_RingdroidEditActivity;

/** Yes in the trim dialog opens the trimmer; its cut goes on to the recorder. */
@RunWith(RobolectricTestRunner.class)
public class TrimmerTest {
    @Rule
    public BeatsRule beats = new BeatsRule();
    Phone phone = new Phone(null);
    File song = Phone.storage("/sdcard/Music/tone.wav");

    /** Home, Start, From storage, the pushed song, Yes in the trim dialog. */
    void trimmer() throws Exception {
        phone.home().tap("Start").waitWhileDialog().tap("From storage").waitSeconds(0.5).tap("selectMusic").tap("Yes");
    }

    /**
     * Returns the bytes between two times, skipping a 44-byte header and counting 16000 bytes a
     * second, as in an 8000 Hz 16-bit mono file. For example, 2 to 5 s gives bytes 32044 up to
     * 80044, which is 48000 bytes.
     */
    byte[] cutOf(File file, double fromSeconds, double toSeconds) throws Exception {
        byte[] wav = Files.readAllBytes(file.toPath());
        return Arrays.copyOfRange(wav, 44 + (int) (fromSeconds * 16000), 44 + (int) (toSeconds * 16000));
    }

    @Test
    public void savesTheMarkedPartAndRecordsOverIt() throws Exception {
        Phone.wav(song, 8000, 10, i -> (i * 13) % 30000 - 15000);
        trimmer();
        assertEquals(MELTEVEX_RingdroidEditActivity.class, phone.top().getClass());
        // The 10-second song must show its length as 10.00 in the selection text.
        assertTrue(phone.find(phone.app().getString(R.string.trim_selection, "10.00")) != null);
        phone.type("starttext", "2").type("endtext", "5").tap("Save");

        assertEquals(MELTEVEX_VoiceRecorderActivity.class, phone.top().getClass());
        File cut = new File(phone.top().getIntent().getStringExtra("path"));
        // A 3-second cut is 44 header bytes plus 3 × 16000 = 48044 bytes.
        assertEquals(44 + 3 * 16000, cut.length());
        assertArrayEquals(cutOf(song, 2, 5), cutOf(cut, 0, 3));
    }

    @Test
    public void markersStayInsideTheSong() throws Exception {
        Phone.wav(song, 8000, 10, i -> i % 1000);
        trimmer();
        // End is typed as 20 before start, so it must be held at the song's 10 s end, and the cut
        // runs from 8 to 10, which is 2 seconds.
        phone.type("endtext", "20").type("starttext", "8").tap("Save");
        File cut = new File(phone.top().getIntent().getStringExtra("path"));
        assertArrayEquals(cutOf(song, 8, 10), cutOf(cut, 0, 2));
    }

    @Test
    public void unreadableSongAndBackCancelTheTrim() throws Exception {
        Phone.wav(song, 8000, 1, i -> 0);
        File notes = Phone.storage("/sdcard/Music/notes.wav");
        Files.write(notes.toPath(), "not audio".getBytes());
        // With notes.wav holding plain text, the trim must be cancelled back to the song list with
        // the trim_cancelled toast.
        trimmer();
        assertEquals(MELTEVEX_SelectSongActivity.class, phone.top().getClass());
        assertEquals(phone.app().getString(R.string.trim_cancelled), ShadowToast.getTextOfLatestToast());

        // Clears the earlier toast, so the next check sees only the one raised by Back.
        ShadowToast.reset();
        notes.delete();
        phone.tap("From storage").waitSeconds(0.5).tap("selectMusic");
        phone.tap("Yes").back();
        assertEquals(MELTEVEX_SelectSongActivity.class, phone.top().getClass());
        assertEquals(phone.app().getString(R.string.trim_cancelled), ShadowToast.getTextOfLatestToast());
    }
}
