/*
 * Drives the song list that Start opens against the beats served by BeatsRule. Its wav files must
 * be listed and previewed with play/pause. The first tap on a beat downloads it to
 * Download/mymusic; a second tap offers the trim dialog, whose No passes the file's path on to the
 * recorder. Other cases cover a stopped server, a preview whose source throws, no network, and
 * picking a file from the storage folders.
 */
package meltevex.bkm.rapbeatmaker.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import meltevex.bkm.rapbeatmaker.MELTEVEX_UserSongSelectActivity;
import meltevex.bkm.rapbeatmaker.BeatsRule;
import meltevex.bkm.rapbeatmaker.Phone;
import meltevex.bkm.rapbeatmaker.R;

/** Online beats from the beats server, songs from storage, the trim dialog. */
@RunWith(RobolectricTestRunner.class)
public class SelectSongTest {
    @Rule
    public BeatsRule beats = new BeatsRule();
    Phone phone = new Phone(null);

    /**
     * Waits out the dialog that Start brings up, then returns the list screen now on top.
     */
    MELTEVEX_SelectSongActivity songList() {
        phone.home().tap("Start").waitWhileDialog();
        return (MELTEVEX_SelectSongActivity) phone.top();
    }

    @Test
    public void onlineBeatsPlayDownloadAndTrimDialogNo() throws Exception {
        for (int n = 1; n <= 3; n++) {
            // Each beat gets its own step of 100, 200 or 300, so the three files differ and the
            // byte comparison after the download proves the right one arrived.
            final int step = n * 100;
            Phone.wav(new File(beats.folder, "beat" + n + ".wav"), 8000, 1, i -> (i * step) % 20000);
        }
        MELTEVEX_SelectSongActivity list = songList();
        assertEquals(3, list.songsAdapter.getItemCount());
        assertTrue(phone.find("beat3.wav") != null);

        // The first row's play button selects position 0. The 1.5 s wait lets the preview start
        // before isPlaying is checked. A second tap resets the selection to -1 and stops playback.
        phone.tap("playPause");
        assertEquals(0, list.songsAdapter.selectedPosition);
        phone.waitSeconds(1.5);
        assertTrue(list.mediaPlayer.isPlaying());
        phone.tap("playPause");
        assertEquals(-1, list.songsAdapter.selectedPosition);
        assertFalse(list.mediaPlayer.isPlaying());

        phone.tap("beat2.wav");
        // This is where the download lands; below, real sleeps of 20 ms poll for it at most 100
        // times, about 2 s in all.
        File downloaded = Phone.storage("/sdcard/Download/mymusic/beat2.wav");
        // the download runs off the main thread: it lands while the main looper stands still
        for (int wait = 0; wait < 100 && !downloaded.exists(); wait++) {
            Thread.sleep(20);
        }
        assertTrue(downloaded.exists());
        phone.waitWhileDialog();
        assertArrayEquals(Files.readAllBytes(new File(beats.folder, "beat2.wav").toPath()), Files.readAllBytes(downloaded.toPath()));

        // With the file already downloaded, tapping the beat again now brings up the trim dialog.
        phone.tap("beat2.wav");
        assertTrue(phone.find("trimYes") != null);
        phone.tap("No");
        assertEquals(MELTEVEX_VoiceRecorderActivity.class, phone.top().getClass());
        assertEquals(downloaded.getPath(), phone.top().getIntent().getStringExtra("path"));
    }

    @Test
    public void serverDownLeavesNoBeats() {
        beats.stop();
        MELTEVEX_SelectSongActivity list = songList();
        // With the server stopped nothing loads, and the progress dialog must still end up
        // dismissed.
        assertFalse(list.isloaded);
        assertFalse(list.progressDialog.isShowing());
    }

    @Test
    public void aPreviewThatCannotStreamClosesItsDialog() throws Exception {
        Phone.wav(new File(beats.folder, "beat1.wav"), 8000, 1, i -> 0);
        MELTEVEX_SelectSongActivity list = songList();
        // Makes the media player throw an IOException when given the first beat's file name as its
        // source, so the preview fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(list.allcategory.get(0).getFileName()), new IOException("network down"));
        phone.tap("playPause").waitSeconds(1.5);
        assertFalse(list.progressDialog.isShowing());
        assertFalse(list.mediaPlayer.isPlaying());
    }

    @Test
    public void offlineTheListSaysSoAndLeaves() {
        phone.home();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) phone.app().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network sets up the offline case, so Start must stay on
        // MELTEVEX_StartActivity and show the connection toast.
        shadowOf(network).setActiveNetworkInfo(null);
        phone.tap("Start");
        assertEquals(MELTEVEX_StartActivity.class, phone.top().getClass());
        assertEquals(phone.app().getString(R.string.please_check_your_internet_connection), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fromStorageListsFoldersAndReturnsTheChosenFile() throws Exception {
        Phone.wav(Phone.storage("/sdcard/Beats/a.wav"), 8000, 1, i -> 0);
        Phone.wav(Phone.storage("/sdcard/Songs/b.wav"), 8000, 1, i -> 0);
        Phone.wav(Phone.storage("/sdcard/Songs/c.wav"), 8000, 1, i -> 0);
        songList();
        phone.tap("From storage").waitSeconds(0.5);
        assertEquals(MELTEVEX_UserSongSelectActivity.class, phone.top().getClass());
        // On opening, the Beats folder and its a.wav are both listed; tapping Songs swaps in that
        // folder's files.
        assertTrue(phone.find("Beats") != null);
        assertTrue(phone.find("a.wav") != null);
        phone.tap("Songs").waitSeconds(0.5);
        assertTrue(phone.find("a.wav") == null);
        assertTrue(phone.find("c.wav") != null);

        phone.tap("selectMusic");
        assertEquals(MELTEVEX_SelectSongActivity.class, phone.top().getClass());
        phone.tap("No");
        // The path handed on after No must be b.wav's, the song chosen from Songs.
        assertEquals(Phone.storage("/sdcard/Songs/b.wav").getPath(), phone.top().getIntent().getStringExtra("path"));
    }

    @Test
    public void backFromStorageReturnsNothing() throws Exception {
        MELTEVEX_SelectSongActivity list = songList();
        phone.tap("From storage").back();
        // Back from the storage screen must return to the same list instance and open no trim
        // dialog.
        assertEquals(list, phone.top());
        assertTrue(phone.find("trimYes") == null);
    }
}
