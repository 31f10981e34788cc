/*
 * Gives typed access to the user song selection screen: a header include, two text labels, and two
 * RecyclerViews, one for folders and one for files. inflate creates the view tree and passes its
 * root to bind. bind resolves the header's nested binding through MeltevexHeaderBinding.bind, then
 * finds the other four views by id, and builds the object only when all of them are present.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references for meltevex_activity_user_song_select. All fields are non-null because bind
 * throws if any view is missing.
 */
public final class MeltevexActivityUserSongSelectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * A nested binding for the included header layout rather than a view; its child views are
     * reached through its own fields.
     */
    @NonNull
    public final MeltevexHeaderBinding header;

    @NonNull
    public final TextView textFiles;

    @NonNull
    public final TextView textFolders;

    @NonNull
    public final RecyclerView userSongsFiles;

    @NonNull
    public final RecyclerView userSongsFolders;

    private MeltevexActivityUserSongSelectBinding(@NonNull RelativeLayout rootView,
            @NonNull MeltevexHeaderBinding header, @NonNull TextView textFiles,
            @NonNull TextView textFolders, @NonNull RecyclerView userSongsFiles,
            @NonNull RecyclerView userSongsFolders) {
        this.rootView = rootView;
        this.header = header;
        this.textFiles = textFiles;
        this.textFolders = textFolders;
        this.userSongsFiles = userSongsFiles;
        this.userSongsFolders = userSongsFolders;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeltevexActivityUserSongSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeltevexActivityUserSongSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater uses the parent but never attaches, so the returned View is the layout
        // root. When attachToParent is set, the root is added afterwards and then bound.
        View root = inflater.inflate(R.layout.meltevex_activity_user_song_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeltevexActivityUserSongSelectBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it names the first absent view.
        // The header is checked first, so a layout missing both header and textFiles reports
        // header.
        missingId: {
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            // The header's inner views are bound here, before textFiles and the two lists are
            // searched.
            MeltevexHeaderBinding binding_header = MeltevexHeaderBinding.bind(header);

            id = R.id.textFiles;
            TextView textFiles = ViewBindings.findChildViewById(rootView, id);
            if (textFiles == null) {
                break missingId;
            }

            id = R.id.textFolders;
            TextView textFolders = ViewBindings.findChildViewById(rootView, id);
            if (textFolders == null) {
                break missingId;
            }

            id = R.id.userSongsFiles;
            // Assigning the generic lookup result to RecyclerView casts it, so an id placed on a
            // different widget type raises ClassCastException here.
            RecyclerView userSongsFiles = ViewBindings.findChildViewById(rootView, id);
            if (userSongsFiles == null) {
                break missingId;
            }

            id = R.id.userSongsFolders;
            RecyclerView userSongsFolders = ViewBindings.findChildViewById(rootView, id);
            if (userSongsFolders == null) {
                break missingId;
            }

            return new MeltevexActivityUserSongSelectBinding((RelativeLayout) rootView, binding_header,
                    textFiles, textFolders, userSongsFiles, userSongsFolders);
        }
        // Reached only through a break. It converts the recorded id into its resource name so the
        // NullPointerException message states which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
