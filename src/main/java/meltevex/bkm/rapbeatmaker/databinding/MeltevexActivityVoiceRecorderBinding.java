/*
 * Gives one object a field for each view of the voice recorder screen. The layout holds image
 * buttons, a seek bar, an editable text field, several labels, and nested layout containers. Both
 * inflate overloads end in bind, which does 25 id lookups in the order the fields are declared,
 * stops at the first missing one, and throws with that id's resource name. Only when all are found
 * does it cast the root to ConstraintLayout and pass everything to the private constructor, whose
 * parameter order must match the argument list in bind.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references to the 25 views of meltevex_activity_voice_recorder plus its ConstraintLayout
 * root. All are non-null, since bind either finds every one or throws.
 */
public final class MeltevexActivityVoiceRecorderBinding implements ViewBinding {
    /**
     * Private, typed as ConstraintLayout, and returned unchanged by getRoot; it is the same object
     * bind received.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * bottomTools and countDownParent are ConstraintLayouts found by searching below the root, so
     * they are always distinct objects from rootView.
     */
    @NonNull
    public final ConstraintLayout bottomTools;

    @NonNull
    public final ImageView chngMusic;

    @NonNull
    public final RelativeLayout clearAll;

    @NonNull
    public final ConstraintLayout countDownParent;

    @NonNull
    public final TextView countDownText;

    @NonNull
    public final ImageView countingCircle;

    @NonNull
    public final TextView headPhoneStatsText;

    @NonNull
    public final ImageView ivback;

    @NonNull
    public final ImageView ivoption;

    @NonNull
    public final LinearLayout lay;

    /**
     * lyricsEditText and musicSeekBar are the only input widgets here. This class attaches no
     * listeners to them, so callers must do that.
     */
    @NonNull
    public final EditText lyricsEditText;

    @NonNull
    public final SeekBar musicSeekBar;

    @NonNull
    public final TextView myHeaderText;

    @NonNull
    public final ImageView playPause;

    @NonNull
    public final ImageView preview;

    @NonNull
    public final ImageView recordAudio;

    @NonNull
    public final TextView recordingText;

    @NonNull
    public final RelativeLayout rlBtn;

    @NonNull
    public final RelativeLayout saveLyrics;

    @NonNull
    public final LinearLayout topBar;

    @NonNull
    public final LinearLayout topLay;

    @NonNull
    public final TextView trackName;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvSaveLyrics;

    @NonNull
    public final LinearLayout visLay;

    /**
     * Stores each argument as given. The constructor is private, so the only way to get an
     * instance is through bind, which has already checked every reference.
     */
    private MeltevexActivityVoiceRecorderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomTools, @NonNull ImageView chngMusic,
            @NonNull RelativeLayout clearAll, @NonNull ConstraintLayout countDownParent,
            @NonNull TextView countDownText, @NonNull ImageView countingCircle,
            @NonNull TextView headPhoneStatsText, @NonNull ImageView ivback, @NonNull ImageView ivoption,
            @NonNull LinearLayout lay, @NonNull EditText lyricsEditText, @NonNull SeekBar musicSeekBar,
            @NonNull TextView myHeaderText, @NonNull ImageView playPause, @NonNull ImageView preview,
            @NonNull ImageView recordAudio, @NonNull TextView recordingText,
            @NonNull RelativeLayout rlBtn, @NonNull RelativeLayout saveLyrics,
            @NonNull LinearLayout topBar, @NonNull LinearLayout topLay, @NonNull TextView trackName,
            @NonNull TextView tvClear, @NonNull TextView tvSaveLyrics, @NonNull LinearLayout visLay) {
        this.rootView = rootView;
        this.bottomTools = bottomTools;
        this.chngMusic = chngMusic;
        this.clearAll = clearAll;
        this.countDownParent = countDownParent;
        this.countDownText = countDownText;
        this.countingCircle = countingCircle;
        this.headPhoneStatsText = headPhoneStatsText;
        this.ivback = ivback;
        this.ivoption = ivoption;
        this.lay = lay;
        this.lyricsEditText = lyricsEditText;
        this.musicSeekBar = musicSeekBar;
        this.myHeaderText = myHeaderText;
        this.playPause = playPause;
        this.preview = preview;
        this.recordAudio = recordAudio;
        this.recordingText = recordingText;
        this.rlBtn = rlBtn;
        this.saveLyrics = saveLyrics;
        this.topBar = topBar;
        this.topLay = topLay;
        this.trackName = trackName;
        this.tvClear = tvClear;
        this.tvSaveLyrics = tvSaveLyrics;
        this.visLay = visLay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Typed as ConstraintLayout so callers need no cast, for example when passing the root to
        // setContentView.
        return rootView;
    }

    @NonNull
    public static MeltevexActivityVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): no parent for layout parameters and nothing
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeltevexActivityVoiceRecorderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true, because with true the
        // inflater would return the parent and bind would search the wrong tree. The parent is
        // used only to derive layout parameters.
        View root = inflater.inflate(R.layout.meltevex_activity_voice_recorder, parent, false);
        if (attachToParent) {
            // parent must be non-null on this branch; the one-argument overload avoids the branch
            // by passing false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeltevexActivityVoiceRecorderBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block replaces nested ifs: each break jumps to the throw below with id still
        // set to the lookup that failed. With 25 lookups, a layout missing only vis_lay runs all
        // 24 earlier lookups before failing on the last.
        missingId: {
            id = R.id.bottomTools;
            // The lookup's generic return is cast on assignment, so a bottomTools id on a view
            // that is not a ConstraintLayout throws ClassCastException instead of the missing-view
            // NullPointerException.
            ConstraintLayout bottomTools = ViewBindings.findChildViewById(rootView, id);
            if (bottomTools == null) {
                break missingId;
            }

            id = R.id.chng_music;
            ImageView chngMusic = ViewBindings.findChildViewById(rootView, id);
            if (chngMusic == null) {
                break missingId;
            }

            id = R.id.clearAll;
            RelativeLayout clearAll = ViewBindings.findChildViewById(rootView, id);
            if (clearAll == null) {
                break missingId;
            }

            id = R.id.countDownParent;
            ConstraintLayout countDownParent = ViewBindings.findChildViewById(rootView, id);
            if (countDownParent == null) {
                break missingId;
            }

            id = R.id.countDownText;
            TextView countDownText = ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) {
                break missingId;
            }

            id = R.id.counting_circle;
            ImageView countingCircle = ViewBindings.findChildViewById(rootView, id);
            if (countingCircle == null) {
                break missingId;
            }

            id = R.id.headPhoneStatsText;
            TextView headPhoneStatsText = ViewBindings.findChildViewById(rootView, id);
            if (headPhoneStatsText == null) {
                break missingId;
            }

            id = R.id.ivback;
            ImageView ivback = ViewBindings.findChildViewById(rootView, id);
            if (ivback == null) {
                break missingId;
            }

            id = R.id.ivoption;
            ImageView ivoption = ViewBindings.findChildViewById(rootView, id);
            if (ivoption == null) {
                break missingId;
            }

            id = R.id.lay;
            LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
            if (lay == null) {
                break missingId;
            }

            id = R.id.lyricsEditText;
            // If the id exists but is on a plain TextView rather than an EditText, this assignment
            // fails with ClassCastException.
            EditText lyricsEditText = ViewBindings.findChildViewById(rootView, id);
            if (lyricsEditText == null) {
                break missingId;
            }

            id = R.id.musicSeekBar;
            SeekBar musicSeekBar = ViewBindings.findChildViewById(rootView, id);
            if (musicSeekBar == null) {
                break missingId;
            }

            // Lookups run in declaration order, so when several ids are absent the earliest one in
            // this sequence is reported. For example, missing both my_header_text and trackName
            // reports my_header_text.
            id = R.id.my_header_text;
            TextView myHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (myHeaderText == null) {
                break missingId;
            }

            id = R.id.playPause;
            ImageView playPause = ViewBindings.findChildViewById(rootView, id);
            if (playPause == null) {
                break missingId;
            }

            id = R.id.preview;
            ImageView preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }

            id = R.id.recordAudio;
            ImageView recordAudio = ViewBindings.findChildViewById(rootView, id);
            if (recordAudio == null) {
                break missingId;
            }

            id = R.id.recordingText;
            TextView recordingText = ViewBindings.findChildViewById(rootView, id);
            if (recordingText == null) {
                break missingId;
            }

            id = R.id.rl_btn;
            RelativeLayout rlBtn = ViewBindings.findChildViewById(rootView, id);
            if (rlBtn == null) {
                break missingId;
            }

            id = R.id.saveLyrics;
            RelativeLayout saveLyrics = ViewBindings.findChildViewById(rootView, id);
            if (saveLyrics == null) {
                break missingId;
            }

            id = R.id.top_bar;
            LinearLayout topBar = ViewBindings.findChildViewById(rootView, id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.top_lay;
            LinearLayout topLay = ViewBindings.findChildViewById(rootView, id);
            if (topLay == null) {
                break missingId;
            }

            id = R.id.trackName;
            TextView trackName = ViewBindings.findChildViewById(rootView, id);
            if (trackName == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_saveLyrics;
            TextView tvSaveLyrics = ViewBindings.findChildViewById(rootView, id);
            if (tvSaveLyrics == null) {
                break missingId;
            }

            // Last lookup; getting past it means all 25 views exist under rootView.
            id = R.id.vis_lay;
            LinearLayout visLay = ViewBindings.findChildViewById(rootView, id);
            if (visLay == null) {
                break missingId;
            }

            // The root cast happens only after all lookups, so a wrong root type shows up here as
            // ClassCastException. The argument order must follow the constructor's parameters:
            // several adjacent ones share a type, so a swap would still compile.
            return new MeltevexActivityVoiceRecorderBinding((ConstraintLayout) rootView, bottomTools,
                    chngMusic, clearAll, countDownParent, countDownText, countingCircle,
                    headPhoneStatsText, ivback, ivoption, lay, lyricsEditText, musicSeekBar, myHeaderText,
                    playPause, preview, recordAudio, recordingText, rlBtn, saveLyrics, topBar, topLay,
                    trackName, tvClear, tvSaveLyrics, visLay);
        }
        // id still holds the value of the failed lookup, which getResourceName converts to its
        // full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
