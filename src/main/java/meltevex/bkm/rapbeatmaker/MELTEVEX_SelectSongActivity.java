/*
 * Shows a list of online songs, lets the user preview them with one shared MediaPlayer, and
 * downloads a chosen song into a mymusic folder on external storage before offering to trim it.
 * The list is loaded by GetCategory, which is started only after a Firebase instance token
 * arrives; its callback fills allcategory and builds the adapter. A song can also come from the
 * device through a picker (request 101), and trimming goes through an editor (request 110). Both
 * routes end by handing a file path to the voice recorder: as this activity's result when the
 * "fromChange" extra is "true", or by starting the recorder directly. One ProgressDialog is reused
 * for loading, playing and downloading.
 */
package meltevex.bkm.rapbeatmaker;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ayoubfletcher.consentsdk.ConsentSDK;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import meltevex.bkm.rapbeatmaker.Adapter.SongsAdapter;
import meltevex.bkm.rapbeatmaker.Adapter.MELTEVEX_UserSongFolderAdapter;
import meltevex.bkm.rapbeatmaker.Interfaces.OnCommonProgress;
import meltevex.bkm.rapbeatmaker.Model.Post;
import meltevex.bkm.rapbeatmaker.Utils.GetCategory;
import meltevex.bkm.rapbeatmaker.Utils.MELTEVEX_FileUtils;
import meltevex.bkm.rapbeatmaker.audiotrimmer.MELTEVEX_RingdroidEditActivity;

public class MELTEVEX_SelectSongActivity extends AppCompatActivity implements SongsAdapter.BeatFileClicksListener {
    LinearLayout top_bar;
    TextView my_header_text;
    ImageView back, done, iv_line;
    View fromStorage;
    public RecyclerView songRecyclerList;
    MediaPlayer mediaPlayer;
    public Context mContext;
    /**
     * Row index of the song last started, or -1 when none is; onBeatFilePlay compares a tapped row
     * with it to decide between pausing and starting.
     */
    int playingPosition = -1;
    public ProgressDialog progressDialog;
    /**
     * Stays null when the extra is absent, which takes the start-the-recorder route in both
     * onActivityResult and showTrimDialog.
     */
    String fromChange;
    AdView adView;
    public SongsAdapter songsAdapter;
    private FrameLayout adContainerView;

    public String token;
    public OnCommonProgress onCommonProgress;
    public Boolean isloaded = false;
    /**
     * The same list object is handed to every SongsAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    public List<Post> allcategory = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.meltevex_activity_select_song);
        mContext = this;
        // An empty VmPolicy builder has no detections, so this replaces any VM policy with one
        // that reports nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // permitAll lets the main thread do disk and network work, such as the prepare() calls in
        // onBeatFilePlay, without StrictMode penalties.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // init must run before resize, because resize sets layout params on views that init looks
        // up.
        init();
        resize();
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adContainerView = findViewById(R.id.ad_view_container);

        // The AdView is built in code and added to the container; loadBanner then gives it a size
        // before loading, which AdView needs before loadAd.
        adView = new AdView(this);

        adView.setAdUnitId(getString(R.string.admob_banner_selectsong_id));
        adContainerView.addView(adView);
        loadBanner();
    }

    /**
     * Scales views from a 1080x1920 reference by multiplying before dividing, so integer division
     * loses little. For example, on a 720x1280 screen the top bar gets 152*1280/1920 = 101 px of
     * height and the back button 80*720/1080 = 53 px square.
     */
    private void resize() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        LinearLayout.LayoutParams top_bar_par = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 152 * height / 1920);
        top_bar.setLayoutParams(top_bar_par);


        LinearLayout.LayoutParams ivbackequalpar = new LinearLayout.LayoutParams(80 * width / 1080, 80 * width / 1080);
        back.setLayoutParams(ivbackequalpar);


        LinearLayout.LayoutParams frompar = new LinearLayout.LayoutParams(690 * width / 1080, 162 * height / 1920);
        fromStorage.setLayoutParams(frompar);


        LinearLayout.LayoutParams linepar = new LinearLayout.LayoutParams(1052 * width / 1080, 4 * height / 1920);
        iv_line.setLayoutParams(linepar);
    }

    /**
     * Finds the views, hides the done icon, and shows the non-cancelable loading dialog. The
     * dialog stays up until the song loader answers or the token request fails. Then it starts the
     * online load.
     */
    private void init() {

        top_bar = (LinearLayout) findViewById(R.id.top_bar);
        my_header_text = (TextView) findViewById(R.id.my_header_text);
        my_header_text.setText("SELECT SONG");
        back = (ImageView) findViewById(R.id.ivback);
        done = (ImageView) findViewById(R.id.ivoption);
        iv_line = (ImageView) findViewById(R.id.iv_line);
        done.setVisibility(View.INVISIBLE);
        songRecyclerList = (RecyclerView) findViewById(R.id.beatRecyclerList);
        songRecyclerList.setLayoutManager(new LinearLayoutManager(mContext));
        fromStorage = findViewById(R.id.fromStorage);
        mediaPlayer = new MediaPlayer();
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setMessage("Loading Songs...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        if (getIntent().getStringExtra("fromChange") != null) {
            fromChange = getIntent().getStringExtra("fromChange");
        }
        FirebaseApp.initializeApp(this);
        initOnlineData();
    }

    //Registers a listener notified when the song list has loaded
    public void getUpdateCateList(OnCommonProgress onCommonProgress) {
        // Only the loader's list callback in initOnlineData calls this listener, and it checks for
        // null first, so registering one is optional.
        this.onCommonProgress = onCommonProgress;
    }


    //Getting Data Online
    public void initOnlineData() {

        // The list is emptied before the asynchronous request, so the list is empty while a reload
        // is in progress.
        allcategory.clear();
        FirebaseApp.initializeApp(mContext);


        // The song loader needs the instance token, so GetCategory is created only inside the
        // success callback. A failure only dismisses the dialog and shows a toast; no retry is
        // made here.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                    @Override
                    public void onSuccess(InstanceIdResult instanceIdResult) {

                        // Stored publicly so other code can reuse the token; the loader itself
                        // gets it straight from the result.
                        token = instanceIdResult.getToken();
                        OnCommonProgress oncat = new OnCommonProgress() {
                            @Override
                            public void OnCommonProgress(boolean response, String msg) {
                                // The loader failed: the list stays empty and the loading dialog goes.
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        progressDialog.dismiss();
                                    }
                                });
                            }

                            @Override
                            public void OnCommonProgress(boolean response, List<Post> msg) {

                                Log.e("AAA", "Response : " + response);
                                // On success the contents are copied into allcategory and a new
                                // adapter is set on the UI thread. The outside listener is called
                                // straight after the post, so it can run before the adapter is
                                // attached.
                                if (response) {
                                    allcategory.clear();
                                    allcategory.addAll(msg);
                                    isloaded = true;
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            songsAdapter = new SongsAdapter(mContext,
                                                    allcategory, MELTEVEX_SelectSongActivity.this);
                                            songRecyclerList.setAdapter(songsAdapter);
                                            progressDialog.dismiss();
                                        }
                                    });

                                    if (onCommonProgress != null) {
                                        onCommonProgress.OnComplete(true, allcategory);
                                    }
                                } else {
                                    // On a false response the dialog is left as is and only
                                    // isloaded and the outside listener are updated.
                                    isloaded = false;
                                    if (onCommonProgress != null) {
                                        onCommonProgress.OnComplete(false, msg);
                                    }

                                }

                            }

                            // Left empty: the loader reports through the two OnCommonProgress
                            // overloads above.
                            @Override
                            public void OnComplete(boolean response, List<Post> msg) {

                            }
                        };
                        GetCategory getCategory = new GetCategory(mContext, instanceIdResult.getToken(), oncat);
                        getCategory.start();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        progressDialog.dismiss();
                        Toast.makeText(mContext, "No Internet Connection. Please try again..", Toast.LENGTH_LONG).show();
                    }
                });


    }

    @Override
    public void onPause() {
        // The pause also resets playingPosition and redraws the rows, so no row still shows as
        // playing when the user returns.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playingPosition = -1;
            songsAdapter.notifyDataSetChanged();
        }
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the player created in init; after this it must not be used.
        mediaPlayer.release();
    }


    //Downloads the song into the mymusic folder on external storage, off the UI thread
    private void copyFile(String beatName) {
        new MELTEVEX_FileUtils(mContext);

        // The local file name is everything after the last '/'. For example, ".../beats/song1.mp3"
        // gives "song1.mp3", and a string with no '/' is used whole.
        String s = beatName.substring(beatName.lastIndexOf("/") + 1);
        try {
            // A malformed URL throws MalformedURLException, which is an IOException and is caught
            // below.
            URL ulrn = new URL(beatName);
            // The server may send no length (-1), so the body is read to its end.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataInputStream cin = new DataInputStream(ulrn.openStream())) {
                byte[] chunk = new byte[8192];
                for (int n; (n = cin.read(chunk)) != -1; ) bytes.write(chunk, 0, n);
            }
            byte[] buffer = bytes.toByteArray();
            String dirPath1 = Environment.getExternalStorageDirectory() + "/mymusic";
            File dir1 = new File(dirPath1);
            // mkdir creates only the last directory level, under the external storage root.
            if (!dir1.exists()) {
                dir1.mkdir();
            }
            // A file with the same name is overwritten, and the same name is what onBeatFilePlay
            // and onBeatFileSelected look for.
            File file = new File(dir1, s);
            try (DataOutputStream fos = new DataOutputStream(new FileOutputStream(file))) {
                fos.write(buffer);
                fos.flush();
            }
            progressDialog.dismiss();
            runOnUiThread(new Runnable() {
                public void run() {
                    // Redrawing the rows lets the adapter reflect the newly downloaded file;
                    // notifyDataSetChanged must run on the UI thread, since this method runs on a
                    // worker thread.
                    songsAdapter.notifyDataSetChanged();
                }
            });
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            progressDialog.dismiss();
        } catch (IOException e) {
            e.printStackTrace();
            progressDialog.dismiss();
        }
    }


    public void openInternalStorage(View view) {
        // Resets the picker adapter's static selection to 0 before opening it. The result comes
        // back to onActivityResult under request code 101.
        MELTEVEX_UserSongFolderAdapter.selectedPosition = 0;
        startActivityForResult(new Intent(mContext, MELTEVEX_UserSongSelectActivity.class), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the storage picker, and its path goes to the trim dialog. Request 110 is
        // the trim editor, and its path goes to the recorder. A picker result that is not
        // RESULT_OK is ignored without a message.
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        showTrimDialog(path);
                    } else {
                        Toast.makeText(mContext, "Something went wrong.Please try again", Toast.LENGTH_LONG).show();
                    }
                }
                break;
            case 110:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String path = data.getStringExtra("path");
                        if (path != null) {
                            // With fromChange "true", the trimmed path is returned to the caller
                            // and this screen closes. Otherwise the recorder is opened and this
                            // screen stays on the back stack.
                            if (fromChange != null && fromChange.equalsIgnoreCase("true")) {
                                Intent intent = new Intent(mContext, MELTEVEX_VoiceRecorderActivity.class);
                                intent.putExtra("path",path);
                                setResult(Activity.RESULT_OK,intent);
                                finish();
                            } else {
                                Intent intent = new Intent(mContext, MELTEVEX_VoiceRecorderActivity.class);
                                intent.putExtra("path", path);
                                startActivity(intent);
                            }

                        } else {
                            Toast.makeText(mContext, "Failed to trim please try again", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(mContext, "Failed to trim please try again", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(mContext, "Trim cancelled", Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    /**
     * Asks whether to trim. Yes opens the editor with request 110, so the trimmed file returns
     * through onActivityResult. No passes the untrimmed path to the recorder by the same
     * fromChange rule.
     */
    public void showTrimDialog(String path) {
        Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.meltevex_trim_dialog);
        dialog.setCancelable(false);
        ImageView yes = (ImageView) dialog.findViewById(R.id.trimYes);
        ImageView no = (ImageView) dialog.findViewById(R.id.trimNo);
        ImageView popImage = dialog.findViewById(R.id.popupText);
        LinearLayout popupbg = dialog.findViewById(R.id.popupBg);

        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            LinearLayout.LayoutParams dialogbgpar = new LinearLayout.LayoutParams(916 * width / 1080, 840 * height / 1920);
            popupbg.setLayoutParams(dialogbgpar);

        } else {
            LinearLayout.LayoutParams dialogbgpar = new LinearLayout.LayoutParams(916 * width / 1080, 840 * height / 1920);
            popupbg.setLayoutParams(dialogbgpar);
        }
        // Sizes use the same 1080x1920 reference as resize. For example, on a 1080x1920 screen the
        // picture is 410x304 px with a 95 px top margin.
        LinearLayout.LayoutParams buttonPar = new LinearLayout.LayoutParams(410 * width / 1080, 304 * height / 1920);
        buttonPar.topMargin = 95 * height / 1920;
        buttonPar.gravity = Gravity.CENTER_HORIZONTAL;
        popImage.setLayoutParams(buttonPar);

        LinearLayout.LayoutParams yesnoPar = new LinearLayout.LayoutParams(348 * width / 1080, 136 * height / 1920);
        yesnoPar.gravity = Gravity.CENTER_HORIZONTAL;


        yes.setLayoutParams(yesnoPar);
        no.setLayoutParams(yesnoPar);



        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MELTEVEX_RingdroidEditActivity.class);
                intent.putExtra("path", path);
                startActivityForResult(intent, 110);
                // Closing the dialog after starting the editor keeps it from showing behind the
                // editor when the user returns.
                dialog.dismiss();
            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (fromChange != null && fromChange.equalsIgnoreCase("true")) {
                    Intent intent = new Intent(mContext, MELTEVEX_VoiceRecorderActivity.class);
                    intent.putExtra("path", path);
                    setResult(Activity.RESULT_OK, intent);
                    finish();

                } else {
                    Intent intent = new Intent(mContext, MELTEVEX_VoiceRecorderActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                }

            }
        });
        dialog.show();

    }

    /**
     * Back button handler; it behaves like the system back key.
     */
    public void back(View view) {
        onBackPressed();
    }


    @Override
    public void onBeatFilePlay(final String beatName, final int position) {
        try {
            // Network is required even when the song is already stored locally.
            if (isNetworkAvailable()) {
                // Tapping the playing row pauses it but keeps playingPosition. Example: tap row 2
                // and it plays (playingPosition 2); tap row 2 again and it pauses; a third tap
                // finds it not playing and takes the else branch, which resets and restarts from
                // the beginning.
                if (position == playingPosition && mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    String s = beatName.substring(beatName.lastIndexOf("/") + 1);

                    // A file downloaded earlier is played from local storage; otherwise the URL is
                    // streamed.
                    String dirPath = Environment.getExternalStorageDirectory() + "/mymusic/" + s;
                    File file = new File(dirPath);

                    if (file.exists()) {
                        try {
                            mediaPlayer.reset();
                            mediaPlayer.setDataSource(dirPath);
                            mediaPlayer.prepare();
                            mediaPlayer.start();
                            playingPosition = position;
                        } catch (Exception e) {
                            Log.e("AAA", "onBeatFilePlay: ", e);
                        }

                    } else {
                        progressDialog.setMessage("Playing Song...");
                        progressDialog.show();
                        // The 1000 ms delay lets the "Playing Song..." dialog draw before
                        // prepare(), which blocks until the stream is ready. The Runnable runs on
                        // the looper of the thread that created the Handler.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    mediaPlayer.reset();
                                    mediaPlayer.setDataSource(beatName);
                                    mediaPlayer.prepare();
                                    mediaPlayer.start();
                                    progressDialog.dismiss();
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
                Toast.makeText(mContext, "Please Check Your Internet Connection!!!", Toast.LENGTH_SHORT).show();

            }
        } catch (Exception e) {
        }

    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(MELTEVEX_SelectSongActivity.this.CONNECTIVITY_SERVICE
        );
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns false when there is no active network (null info), as well as when one exists
        // but is not connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNetworkAvailable()) {
            // The adapter is rebuilt only after the first successful load has created one, and it
            // reuses allcategory. Without network, this screen is left even on the first resume
            // after onCreate.
            if (songsAdapter != null) {
                songsAdapter = new SongsAdapter(mContext,
                        allcategory, MELTEVEX_SelectSongActivity.this);
                songRecyclerList.setAdapter(songsAdapter);
                songsAdapter.notifyDataSetChanged();
            }
        } else {
            Toast.makeText(mContext, "Please Check Your Internet Connection!!!", Toast.LENGTH_SHORT).show();
            onBackPressed();
        }

    }

    @Override
    public void onBeatFileSelected(final String beatName, int position) {
        if (isNetworkAvailable()) {
            String s = beatName.substring(beatName.lastIndexOf("/") + 1);
            String dirPath = Environment.getExternalStorageDirectory() + "/mymusic/" + s;
            File file = new File(dirPath);

            // An already downloaded song skips the download and opens the trim dialog on its local
            // path. Otherwise copyFile runs on a new thread, because it does blocking network and
            // file I/O.
            if (file.exists()) {
                showTrimDialog(dirPath);
                Toast.makeText(mContext, "Exists", Toast.LENGTH_SHORT).show();
            } else {
                progressDialog.setMessage("Downloading Song...");
                progressDialog.show();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        copyFile(beatName);
                    }
                }).start();

            }

        } else {
            Toast.makeText(mContext, "Please Check Your Internet Connection!!!", Toast.LENGTH_SHORT).show();
        }


    }


    @Override
    public void onDownloadedSong(String path) {
        // Called through the adapter's listener interface with a local path; it goes straight to
        // the trim choice.
        showTrimDialog(path);
    }

    //Loads the adaptive banner ad
    private void loadBanner() {

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        adView.setAdSize(adSize);

        // Start loading the ad in the background.
        adView.loadAd(ConsentSDK.getAdRequest(this));
    }

    /**
     * Converts the screen width to dp for the adaptive banner. For example, 1080 px at density 3.0
     * gives 360 dp; the int cast drops any fraction.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, (int) (widthPixels / density));
    }
}
