/*
 * Checks the saved-songs screen reached through Creation on home. Files written under the
 * RapBeatMaker music folder, each with a set modification time, must list newest first. A tap
 * opens the share/delete player, and a file goes only after Delete is confirmed with Yes. After
 * that the player's timer must be cancelled and the list must hold one song; with no files the
 * no_data view shows.
 */
package meltevex.bkm.rapbeatmaker.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import meltevex.bkm.rapbeatmaker.Phone;
import meltevex.bkm.rapbeatmaker.R;

/** The saved songs newest first, the empty case, and delete after confirm. */
@RunWith(RobolectricTestRunner.class)
public class MyCreationTest {
    Phone phone = new Phone(null);


    /**
     * Creates the folder, writes a 12-byte file whose bytes begin with RIFF and WAVE, then sets
     * its modification time in milliseconds, the value the list is sorted by in the test below.
     */
    static File song(String name, long modified) throws Exception {
        File file = Phone.storage("/sdcard/Music/RapBeatMaker/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new byte[]{'R', 'I', 'F', 'F', 0, 0, 0, 0, 'W', 'A', 'V', 'E'});
        file.setLastModified(modified);
        return file;
    }

    /**
     * Gives the view's top edge in window coordinates, so a smaller value means the view sits
     * higher on screen.
     */
    static int y(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[1];
    }

    @Test
    public void listsNewestFirstAndDeletesAfterConfirm() throws Exception {
        File older = song("Audio_1.mp3", 1_000_000L);
        // At 2,000,000 ms this file is newer than Audio_1 at 1,000,000 ms, so it must be listed
        // above it.
        song("Audio_2.mp3", 2_000_000L);
        phone.home().tap("Creation").waitSeconds(0.5);
        MELTEVEX_MyCreationActivity list = (MELTEVEX_MyCreationActivity) phone.top();
        assertEquals(2, list.audioAdapter.getItemCount());
        assertTrue(y(phone.find("Audio_2.mp3")) < y(phone.find("Audio_1.mp3")));

        phone.tap("Audio_1.mp3").waitSeconds(0.5);
        MELTEVEX_Creaationnn_ShareDeleteActivity player = (MELTEVEX_Creaationnn_ShareDeleteActivity) phone.top();
        assertTrue(phone.find("Audio_1.mp3") != null);
        phone.tap("Share");
        // The last started intent carries the send intent in EXTRA_INTENT, and its stream must
        // name the tapped file.
        android.content.Intent send = phone.sent.get(phone.sent.size() - 1).getParcelableExtra(android.content.Intent.EXTRA_INTENT);
        assertEquals(android.content.Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getParcelableExtra(android.content.Intent.EXTRA_STREAM).toString().endsWith("Audio_1.mp3"));
        phone.tap("Delete");
        // Delete alone only asks for confirmation, so the file is still there until Yes.
        assertTrue(older.exists());
        phone.tap("Yes").waitSeconds(0.5);
        assertFalse(older.exists());
        // the closed player's waveform timer is cancelled: it takes no more tasks
        assertThrows(IllegalStateException.class, () -> player.timerBeatPos.schedule(new java.util.TimerTask() {
            public void run() {
            }
        }, 1000));
        assertEquals(MELTEVEX_MyCreationActivity.class, phone.top().getClass());
        assertEquals(1, ((MELTEVEX_MyCreationActivity) phone.top()).audioAdapter.getItemCount());
    }

    @Test
    public void emptyFolderShowsNoData() {
        phone.home().tap("Creation").waitSeconds(0.5);
        assertEquals(View.VISIBLE, phone.top().findViewById(R.id.no_data).getVisibility());
    }
}
