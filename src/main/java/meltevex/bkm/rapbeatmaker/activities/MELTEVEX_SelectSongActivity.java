/*
 * Shows a list of online songs, lets the user preview one through a single reused MediaPlayer, and
 * passes a chosen song's path on to the recorder screen. onCreate calls init, which builds the
 * views, shows a blocking progress dialog, reads the fromChange extra and calls initOnlineData.
 * initOnlineData waits for a Firebase instance-ID token, then starts GetCategory, whose callback
 * fills allcategory and installs the adapter on the UI thread. Adapter callbacks drive playback
 * (onBeatFilePlay), download (onBeatFileSelected) and the trim dialog (onDownloadedSong). Results
 * come back through onActivityResult under request 101 (storage picker) or 110 (trimmer), and
 * fromChange decides whether a path is returned as this screen's result or opens a new recorder.
 */
package meltevex.bkm.rapbeatmaker.activities;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import meltevex.bkm.rapbeatmaker.MELTEVEX_UserSongSelectActivity;
import meltevex.bkm.rapbeatmaker.Adapter.SongsAdapter;
import meltevex.bkm.rapbeatmaker.Adapter.MELTEVEX_UserSongFolderAdapter;
import meltevex.bkm.rapbeatmaker.Interfaces.OnCommonProgress;
import meltevex.bkm.rapbeatmaker.Model.Post;
import meltevex.bkm.rapbeatmaker.R;
import meltevex.bkm.rapbeatmaker.Utils.GetCategory;
import meltevex.bkm.rapbeatmaker.Utils.HelperResizer;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FileUtils;
import meltevex.bkm.rapbeatmaker.audiotrimmer.MELTEVEX_RingdroidEditActivity;
import meltevex.bkm.rapbeatmaker.databinding.MeltevexActivitySelectSongBinding;

/**
 * Lists online songs from GetCategory and previews them through one shared MediaPlayer. A chosen
 * song is downloaded if needed, then handed, trimmed or not, to MELTEVEX_VoiceRecorderActivity.
 */
public class MELTEVEX_SelectSongActivity extends BaseActivity implements SongsAdapter.BeatFileClicksListener {
    public Context mContext;
    public RecyclerView songRecyclerList;
    MeltevexActivitySelectSongBinding binding;
    public SongsAdapter songsAdapter;
    RelativeLayout fromStorage;
    /**
     * Adapter position of the song the player last started, or -1 when none. onBeatFilePlay
     * compares it with the tapped position to decide between pausing and restarting, and onPause
     * resets it to -1.
     */
    int playingPosition = -1;
    /**
     * Created once in init and reused for every preview through reset(). It is released in
     * onDestroy, so no callback may touch it after that.
     */
    MediaPlayer mediaPlayer;
    /**
     * One dialog serves loading, playing and downloading. Its message is set again before each
     * show, so callers must not rely on the previous text.
     */
    public ProgressDialog progressDialog;
    /**
     * Null unless the launching intent carries a "fromChange" extra. Only a value equal to "true"
     * in any letter case, such as "TRUE", switches to returning the path as a result.
     */
    String fromChange;

    TextView my_header_text;
    ImageView back, done, iv_line;
    LinearLayout top_bar;
    private FrameLayout adContainerView;

    /**
     * Holds the last Firebase instance-ID token, set in the success listener of initOnlineData.
     */
    public String token;
    /**
     * True after a load that reported isNext, false after one that did not; it stays false before
     * any load answers.
     */
    public Boolean isloaded = false;
    /**
     * One list object shared with every SongsAdapter built here. Loads clear and refill it in
     * place instead of replacing it, so adapters already holding it see the new rows.
     */
    public List<Post> allcategory = new ArrayList<>();


    String TAG = "File";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView adds content, or Android
        // throws, so this comes before the binding is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        binding = MeltevexActivitySelectSongBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Log.e("KKKKKKKKKK", "onCreate: select");



        mContext = this;
        // An empty builder yields a VM policy with no detections, which replaces whatever VM
        // checks were active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // permitAll lets network and disk work run on the main thread. MediaPlayer.prepare on a
        // remote URL runs there through a Handler post, and without this Android throws
        // NetworkOnMainThreadException.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                .permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // init must run before resize, because resize sizes back, done and fromStorage, which stay
        // null until init finds them.
        init();
        resize();
    }


    private void resize() {

        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.getHeightAndWidth(getApplicationContext());
        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.setSize(back, 80, 80, true);
        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.setSize(done, 80, 80, true);
        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.setSize(fromStorage, 690, 162, true);

    }

    private void init() {

        top_bar = (LinearLayout) findViewById(R.id.top_bar);

        my_header_text = (TextView) findViewById(R.id.my_header_text);
        my_header_text.setText(getString(R.string.select_song));


        back = (ImageView) findViewById(R.id.ivback);
        done = (ImageView) findViewById(R.id.ivoption);
        iv_line = (ImageView) findViewById(R.id.iv_line);

        // INVISIBLE rather than GONE keeps the button's space in the top bar, so the header keeps
        // its position.
        done.setVisibility(View.INVISIBLE);


        songRecyclerList = (RecyclerView) findViewById(R.id.beatRecyclerList);
        // A RecyclerView without a layout manager lays out no rows, so this is set before any
        // adapter arrives.
        songRecyclerList.setLayoutManager(new LinearLayoutManager(mContext));

        fromStorage = (RelativeLayout) findViewById(R.id.fromStorage);

        // The player exists before the adapter is installed in initOnlineData, so every adapter
        // callback finds it non-null.
        mediaPlayer = new MediaPlayer();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Songs...");
        // The user cannot dismiss this dialog. Only the GetCategory callbacks or the Firebase
        // failure listener close it.
        progressDialog.setCancelable(false);
        progressDialog.show();

        if (getIntent().getStringExtra("fromChange") != null) {
            fromChange = getIntent().getStringExtra("fromChange");
        }

        // Firebase is initialized before initOnlineData asks FirebaseInstanceId for a token.
        FirebaseApp.initializeApp(this);
        initOnlineData();
    }


    /**
     * Optional second listener for load results. It is set through getUpdateCateList and may be
     * null, so each use is guarded.
     */
    public OnCommonProgress onCommonProgress;

    /**
     * Replaces any earlier listener; only the most recent one is told about later loads.
     */
    public void getUpdateCateList(OnCommonProgress progress) {
        onCommonProgress = progress;
    }


    /**
     * Runs in two asynchronous stages: the token request returns at once, and GetCategory runs
     * only after the token arrives. The list is emptied first, so callers see no rows until a load
     * succeeds.
     */
    public void initOnlineData() {

        allcategory.clear();
        FirebaseApp.initializeApp(mContext);
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                token = instanceIdResult.getToken();

                // The GetCategory callbacks are wrapped in runOnUiThread, so dialog and adapter
                // changes run on the UI thread whichever thread GetCategory calls back on.
                GetCategory getCategory = new GetCategory(mContext, instanceIdResult.getToken(), new OnCommonProgress() {
                    @Override
                    public void OnCommonProgress(boolean isParse, String error) {
                        // The loader failed: the list stays empty and the loading dialog goes.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void OnCommonProgress(boolean isNext, List<Post> data) {
                        Log.e("AAA", "Response : " + isNext);
                        if (isNext) {
                            // clear followed by addAll swaps the contents but keeps the same list
                            // object that the adapters hold.
                            allcategory.clear();
                            allcategory.addAll(data);
                            isloaded = true;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    // A fresh adapter is built over the shared list on each
                                    // successful load, and the loading dialog is closed only after
                                    // it is attached.
                                    songsAdapter = new SongsAdapter(mContext, allcategory, MELTEVEX_SelectSongActivity.this);
                                    songRecyclerList.setAdapter(songsAdapter);
                                    progressDialog.dismiss();

                                }
                            });

                            // The listener receives allcategory itself, not a copy. It is called
                            // from the callback's thread, so it can run before the posted adapter
                            // setup has run.
                            if (onCommonProgress != null) {
                                onCommonProgress.OnComplete(true, allcategory);
                            }

                        } else {
                            // On this path the raw data from GetCategory, not allcategory, goes to
                            // the listener, and this branch leaves the loading dialog as it is.
                            isloaded = false;
                            if (onCommonProgress != null) {
                                onCommonProgress.OnComplete(false, data);
                            }
                        }
                    }

                    @Override
                    public void OnComplete(boolean isNext, List<Post> data) {

                    }
                });
                getCategory.start();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                progressDialog.dismiss();
                Toast.makeText(mContext, getString(R.string.no_internet_connection_please_try_again), Toast.LENGTH_LONG).show();
            }
        });

    }


    @Override
    public void onPause() {
        // A preview that is playing is paused when the screen loses focus. Because a song can only
        // play after an adapter callback, songsAdapter is non-null whenever isPlaying is true.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                // Resetting playingPosition and redrawing the rows makes the adapter show no song
                // as playing after a return.
                playingPosition = -1;
                songsAdapter.notifyDataSetChanged();
            }
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is released after super.onDestroy; init always created it, so no null check
        // is needed.
        mediaPlayer.release();
    }

    /**
     * Queues a DownloadManager download of path into the public Downloads directory, then looks
     * for a copy under Downloads/mymusic. The name is the text after the last slash; for example,
     * "beats/drill.mp3" gives "drill.mp3".
     */
    private void copyFile(String path) {
        MELTEVEX_FileUtils utils = new MELTEVEX_FileUtils(mContext);
        String songName = path.substring(path.lastIndexOf("/") + 1);

        try {


            Uri uri = Uri.parse(path);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setDescription("Downloading");
            request.setMimeType("audio/MP3");
            request.setTitle(songName);
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/mymusic" + songName);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            // enqueue returns as soon as the request is queued, and the system download service
            // carries out the transfer.
            manager.enqueue(request);

            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/mymusic");
            File folder1 = new File(folder.getPath());
            Log.d(TAG, "copyFile: " + folder1.getParent());
            if (!folder1.exists()) {
                folder1.mkdir();
                Log.d(TAG, "copyFile: ");
                if (folder1.mkdir()) {
                    Log.d(TAG, "copyFile: Created " + folder1.getPath());
                }
            }

            File destFile = new File(folder1, songName);
            if (destFile.exists()) {
                DataOutputStream outputStream = new DataOutputStream(new FileOutputStream(destFile));
                outputStream.flush();
                outputStream.close();
                progressDialog.dismiss();
                songsAdapter.notifyDataSetChanged();
            } else {
                progressDialog.dismiss();
                Toast.makeText(mContext, getString(R.string.read_error), Toast.LENGTH_SHORT).show();
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Streams givenUrl into destFile in 8192-byte chunks and returns nothing. Every IOException
     * ends in the empty outer catch, so callers learn the outcome only from destFile.exists().
     */
    private static void downloadFile(String givenUrl, File destFile) {
        try {
            // create an url object pointing to the location of the resource
            URL url = new URL(givenUrl);
            // read the resource in chunks
            DataInputStream in = new DataInputStream(url.openStream());
            try {
                // open the output stream
                DataOutputStream out = new DataOutputStream(new FileOutputStream(destFile));
                try {
                    byte[] buffer = new byte[8192];
                    int count;
                    // read returns -1 at end of stream and may fill less than the buffer, which is
                    // why only count bytes are written each pass.
                    while ((count = in.read(buffer)) != -1) {
                        out.write(buffer, 0, count);  // Write the bytes to the File
                    }
                    out.flush();
                } catch (IOException e) {
                    out.close();
                    // A partly written file is deleted, so a failed copy leaves no file that a
                    // later exists() check would mistake for a finished download.
                    destFile.delete();
                    throw e;
                }
                out.close();
            } finally {
                // The input stream is closed on every path, including the rethrow above.
                in.close();
            }

        } catch (IOException e) {
        }
    }

    /**
     * The (View) signature matches the form Android uses for XML onClick handlers. The static
     * selectedPosition of MELTEVEX_UserSongFolderAdapter is reset to 0 before the picker opens,
     * and request code 101 routes its answer to onActivityResult.
     */
    public void openInternalStorage(View view) {
        MELTEVEX_UserSongFolderAdapter.selectedPosition = 0;
        startActivityForResult(new Intent(mContext, MELTEVEX_UserSongSelectActivity.class), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 101 comes from the storage picker and its path goes to the trim dialog. A
        // cancelled 101 result is ignored silently, while a cancelled 110 result shows a toast.
        // The picked path is passed on even if the "path" extra is absent and therefore null.
        if (requestCode == 101) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    String songPath = intent.getStringExtra("path");
                    showTrimDialog(songPath);
                } else {
                    Toast.makeText(mContext, getString(R.string.something_went_wrong_please_try_again), Toast.LENGTH_LONG).show();

                }
            }
        } else if (requestCode == 110) {
            if (resultCode == RESULT_OK) {
                if (intent != null) {
                    String path = intent.getStringExtra("path");

                    if (path != null) {

                        // In fromChange mode the trimmed path returns to the caller as RESULT_OK
                        // and this screen closes. Otherwise a new recorder starts, and this screen
                        // stays on the back stack.
                        if (fromChange != null && fromChange.equalsIgnoreCase("true")) {
                            Intent newRecording = new Intent(mContext, MELTEVEX_VoiceRecorderActivity.class);
                            newRecording.putExtra("path", path);
                            setResult(RESULT_OK, newRecording);
                            finish();
                        } else {
                            Intent videoRecord = new Intent(mContext, MELTEVEX_VoiceRecorderActivity.class);
                            videoRecord.putExtra("path", path);
                            startActivity(videoRecord);
                        }
                    } else {
                        Toast.makeText(mContext, getString(R.string.failed_to_trim_please_try_again), Toast.LENGTH_LONG).show();

                    }
                } else {
                    Toast.makeText(mContext, getString(R.string.failed_to_trim_please_try_again), Toast.LENGTH_LONG).show();

                }
            } else {
                Toast.makeText(mContext, getString(R.string.trim_cancelled), Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Asks whether to trim songPath in a dialog that the back key and outside touches cannot
     * close. Each button dismisses it: yes opens the trimmer under request 110, and no forwards
     * the path untrimmed.
     */
    public void showTrimDialog(final String songPath) {
        final Dialog dialog = new Dialog(mContext);
        // As with the activity, the title feature is dropped before the content view is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background removes the default dialog frame, so only the layout's
        // own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.meltevex_trim_dialog);
        dialog.setCancelable(false);
        ImageView trimYes = (ImageView) dialog.findViewById(R.id.trimYes);
        ImageView trimNo = (ImageView) dialog.findViewById(R.id.trimNo);


        ImageView popup_text = (ImageView) dialog.findViewById(R.id.popupText);
        LinearLayout popupBg = (LinearLayout) dialog.findViewById(R.id.popupBg);
        TextView tv_cancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView tv_yes = (TextView) dialog.findViewById(R.id.tv_yes);

        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.getHeightAndWidth(getApplicationContext());
        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.setSize(popupBg, 916, 840, true);
        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.setSize(popup_text, 410, 304, true);
        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.setSize(trimNo, 348, 136, true);
        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.setSize(trimYes, 348, 136, true);


        // The text labels get the same 348 by 136 size as the image buttons so each label matches
        // its button.
        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.setSize(tv_cancel, 348, 136, true);
        meltevex.bkm.rapbeatmaker.Utils.HelperResizer.setSize(tv_yes, 348, 136, true);


        trimYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MELTEVEX_RingdroidEditActivity.class);
                intent.putExtra("path", songPath);

                // The trimmed path comes back in onActivityResult under request 110, where
                // fromChange is applied.
                startActivityForResult(intent, 110);

                dialog.dismiss();
            }
        });

        trimNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // In fromChange mode the untrimmed path goes back to the recorder that opened this
                // screen, as the trimmed path does, and this screen finishes.
                if (fromChange != null && fromChange.equalsIgnoreCase("true")) {
                    Intent intent = new Intent(mContext, MELTEVEX_VoiceRecorderActivity.class);
                    intent.putExtra("path", songPath);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Intent intent = new Intent(mContext, MELTEVEX_VoiceRecorderActivity.class);
                    intent.putExtra("path", songPath);
                    startActivity(intent);
                }
            }
        });
        dialog.show();

    }

    /**
     * Tapping the row that is playing pauses it. Any other tap, including one on a paused row,
     * resets the player and starts from the beginning. For example, tapping row 3 plays it,
     * tapping 3 again pauses it, and a third tap restarts it. A network connection is required
     * even when a local copy exists.
     */
    @Override
    public void onBeatFilePlay(String path, int position) {
        try {
            if (isNetworkAvailable()) {
                if (position == playingPosition && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    String songName = path.substring(path.lastIndexOf("/") + 1);
                    // A downloaded copy is looked for under Downloads/mymusic with the same file
                    // name that onBeatFileSelected writes.
                    String filePathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/mymusic/" + songName;
                    File file = new File(filePathName);
                    if (file.exists()) {
                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(filePathName);
                            // prepare is synchronous here. If it fails, the error is logged and
                            // the start call below still runs, and any exception from start is
                            // absorbed by the outer catch.
                            mediaPlayer.prepare();
                        } catch (Exception e) {
                            Log.e("AAA", "onBeatFilePlay: ", e);
                        }
                        mediaPlayer.start();
                        playingPosition = position;
                    } else {
                        // A remote URL is played only after this dialog is shown.
                        progressDialog.setMessage("Playing Song...");
                        progressDialog.show();

                        // The Handler is created on the UI thread and runs the Runnable there, so
                        // the blocking prepare on the URL happens about one second after the
                        // dialog was shown. The thread policy set in onCreate permits this network
                        // call.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(path);
                                    mediaPlayer.prepare();
                                    mediaPlayer.start();
                                    progressDialog.dismiss();
                                    // playingPosition changes only after start succeeds, so a
                                    // failed stream leaves the previous value.
                                    playingPosition = position;
                                } catch (Exception e) {
                                    Log.e("AAA", "onBeatFilePlay: ", e);
                                    progressDialog.dismiss();
                                }
                            }
                        }, 1000);
                    }
                }
            } else {
                Toast.makeText(mContext, getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e){

        }
    }

    /**
     * Returns true only when an active network exists and reports connected. A null active
     * network, as in airplane mode, gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }


    @Override
    protected void onResume() {

        super.onResume();
        // onResume also runs right after onCreate, so opening this screen offline shows a toast
        // and closes it at once.
        if (isNetworkAvailable()) {
            // An adapter exists only after a successful load. It is rebuilt over the same list so
            // rows redraw after returning, for example after a download.
            if (songsAdapter != null) {
                songsAdapter = new SongsAdapter(mContext, allcategory, this);
                songRecyclerList.setAdapter(songsAdapter);
                songsAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(mContext, getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Looks for an existing copy in Music/Sunny by file name and, if found, offers the trim dialog
     * for it. Otherwise the song downloads into Downloads/mymusic, and this method does not open
     * the dialog after the download.
     */
    @Override
    public void onBeatFileSelected(String path, int position) {
        if (isNetworkAvailable()) {
            // With no slash, lastIndexOf gives -1 and substring(0) keeps the whole string as the
            // song name.
            int index = path.lastIndexOf("/");
            String songName = path.substring(index + 1);

            String filePathName = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC) + "/Sunny/" + songName;
            Log.d(TAG, "onBeatFileSelected: " + filePathName);
            File file = new File(filePathName);
            if (file.exists()) {
                showTrimDialog(filePathName);
                Toast.makeText(mContext, getString(R.string.exists), Toast.LENGTH_SHORT).show();
            } else {
                // The progress dialog is shown here and is dismissed on the UI thread once the
                // download attempt ends.
                progressDialog.setMessage(getString(R.string.downloading_song));
                progressDialog.show();
                // The download runs on its own thread, so the screen stays responsive while the
                // dialog shows; the result is shown on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        int index = path.lastIndexOf("/");
                        String songName = path.substring(index + 1);

                        File folder1 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/mymusic");
                        File folder = new File(folder1.getPath());
                        if (!folder.exists()) {
                            // mkdir creates only the last folder. If it fails, opening the output
                            // stream in downloadFile throws, the error is absorbed, the file stays
                            // absent, and the read error toast follows.
                            folder.mkdir();
                        }


                        String filePathName = folder1 + "/" + songName;
                        File newAudioFile = new File(filePathName);
                        // The download blocks this worker thread until it finishes or fails.
                        downloadFile(path, newAudioFile);


                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Success is judged only by the file existing, which works because
                                // downloadFile deletes a partly written file.
                                if (newAudioFile.exists()) {
                                    progressDialog.dismiss();
                                    // The rows are redrawn so the adapter can reflect the newly
                                    // stored file.
                                    songsAdapter.notifyDataSetChanged();

                                } else {
                                    progressDialog.dismiss();
                                    Toast.makeText(mContext, getString(R.string.read_error), Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
                    }
                }).start();
            }
        } else {
            Toast.makeText(mContext, getString(R.string.please_check_your_internet_connection), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onDownloadedSong(String songPath) {
        showTrimDialog(songPath);
    }


    /**
     * Copies a URL to a file in 1024-byte chunks on AsyncTask's background thread and reports
     * percent progress through publishProgress. Every failure is absorbed, and doInBackground
     * always returns null.
     */
    private class DownloadFile extends AsyncTask<String, Integer, String> {
        @Override
        protected String doInBackground(String... string) {
            int count;
            try {
                URL url = new URL("url of your .mp3 file");
                URLConnection connection = url.openConnection();
                connection.connect();

                // this will be useful so that you can show a typical 0-100% progress bar
                int lenghtOfFile = connection.getContentLength();

                // download the file
                InputStream input = new BufferedInputStream(url.openStream());
                OutputStream output = new FileOutputStream("/sdcard/somewhere/nameofthefile.mp3");

                byte data[] = new byte[1024];
                long total = 0;

                while ((count = input.read(data)) != -1) {
                    // total is a long, so total * 100 cannot overflow int on large files. For
                    // example, 300000 of 600000 bytes gives 50.
                    total += count;
                    // publishing the progress....
                    publishProgress((int) (total * 100 / lenghtOfFile));
                    output.write(data, 0, count);
                }

                output.flush();
                output.close();
                input.close();
            } catch (Exception e) {
            }
            return null;
        }
    }

    /**
     * Another XML-style click handler: the on-screen back icon behaves exactly like the system
     * back key.
     */
    public void back(View view) {
        onBackPressed();
    }
}
