/*
 * Wraps one inflated audio folder row so callers get its image, its name text, an inner container
 * and a plain View as fields instead of searching for them. bind finds four of the five views by
 * id beneath the root. It takes bgLay from the root itself, because a lookup that starts below the
 * root cannot return it. Any absent id stops binding with a NullPointerException that names it.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references for one meltevex_audiofolder layout. bgLay and rootView are the same
 * LinearLayout object.
 */
public final class MeltevexAudiofolderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView audioImage;

    @NonNull
    public final TextView audioName;

    @NonNull
    public final LinearLayout bgLay;

    @NonNull
    public final LinearLayout lay;

    /**
     * Typed only as View, so no cast check applies and any widget carrying the view id is
     * accepted.
     */
    @NonNull
    public final View view;

    private MeltevexAudiofolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView audioImage,
            @NonNull TextView audioName, @NonNull LinearLayout bgLay, @NonNull LinearLayout lay,
            @NonNull View view) {
        this.rootView = rootView;
        this.audioImage = audioImage;
        this.audioName = audioName;
        this.bgLay = bgLay;
        this.lay = lay;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeltevexAudiofolderBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root element's layout parameters are not resolved and the row
        // is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeltevexAudiofolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters while attachToRoot stays false, so the returned view
        // is the row root that bind expects. Attaching, if asked for, happens next.
        View root = inflater.inflate(R.layout.meltevex_audiofolder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeltevexAudiofolderBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup so the throw below can report whichever view was missing
        // first, in the order audio_image, audio_name, lay, view.
        missingId: {
            id = R.id.audio_image;
            ImageView audioImage = ViewBindings.findChildViewById(rootView, id);
            if (audioImage == null) {
                break missingId;
            }

            id = R.id.audio_name;
            TextView audioName = ViewBindings.findChildViewById(rootView, id);
            if (audioName == null) {
                break missingId;
            }

            // The root layout itself is the bg_lay view.
            LinearLayout bgLay = (LinearLayout) rootView;

            id = R.id.lay;
            LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
            if (lay == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // This cast and the earlier bgLay cast apply to the same object, so both succeed or
            // both fail. Because bgLay is cast first, a root that is not a LinearLayout throws
            // ClassCastException there, after the two audio lookups.
            return new MeltevexAudiofolderBinding((LinearLayout) rootView, audioImage, audioName, bgLay,
                    lay, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
