/*
 * Wraps the inflated start-screen layout in one object that holds a typed reference to each of its
 * views, so callers reach them without their own findViewById calls. Both inflate overloads build
 * the view tree and hand its root to bind. bind looks up each child by id in a fixed order and
 * binds the included mainNative layout through MainSmallNativeBinding.bind. Only then does it call
 * the private constructor. A missing id makes bind throw before any binding exists, so a caller
 * never gets a partly filled object.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references to the views of the meltevex_activity_start layout. Every field is non-null
 * because bind either finds all of them or throws.
 */
public final class MeltevexActivityStartBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it already typed as
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView creation;

    @NonNull
    public final ImageView ivLanguage;

    @NonNull
    public final ImageView ivPrivacy;

    @NonNull
    public final LinearLayout llBg;

    @NonNull
    public final RelativeLayout llTopBar;

    @NonNull
    public final ImageView logo;

    /**
     * Holds the nested binding for the included layout, not a View; the views inside that layout
     * are reached through its own fields.
     */
    @NonNull
    public final MainSmallNativeBinding mainNative;

    @NonNull
    public final ImageView start;

    @NonNull
    public final TextView tvCreation;

    @NonNull
    public final TextView tvStart;

    private MeltevexActivityStartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView creation,
            @NonNull ImageView ivLanguage, @NonNull ImageView ivPrivacy, @NonNull LinearLayout llBg,
            @NonNull RelativeLayout llTopBar, @NonNull ImageView logo, @NonNull MainSmallNativeBinding mainNative,
            @NonNull ImageView start, @NonNull TextView tvCreation, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.creation = creation;
        this.ivLanguage = ivLanguage;
        this.ivPrivacy = ivPrivacy;
        this.llBg = llBg;
        this.llTopBar = llTopBar;
        this.logo = logo;
        this.mainNative = mainNative;
        this.start = start;
        this.tvCreation = tvCreation;
        this.tvStart = tvStart;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeltevexActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching, which leaves the caller to
        // place getRoot() into a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeltevexActivityStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can build layout parameters
        // from it. Attaching is done by hand below, so bind always receives the layout's own root
        // and not the parent.
        View root = inflater.inflate(R.layout.meltevex_activity_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeltevexActivityStartBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the first view found
        // missing and skips all later lookups. For example, if creation and iv_language exist but
        // iv_privacy does not, the block exits with id equal to R.id.iv_privacy.
        missingId: {
            id = R.id.creation;
            // findChildViewById searches only below rootView and returns a generically typed
            // result. If the id exists but is on another widget class, the assignment throws
            // ClassCastException instead of reaching the missing-id message.
            ImageView creation = ViewBindings.findChildViewById(rootView, id);
            if (creation == null) {
                break missingId;
            }

            id = R.id.iv_language;
            ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
            if (ivLanguage == null) {
                break missingId;
            }

            id = R.id.iv_privacy;
            ImageView ivPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (ivPrivacy == null) {
                break missingId;
            }

            id = R.id.ll_bg;
            LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
            if (llBg == null) {
                break missingId;
            }

            id = R.id.ll_top_bar;
            RelativeLayout llTopBar = ViewBindings.findChildViewById(rootView, id);
            if (llTopBar == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.mainNative;
            View mainNative = ViewBindings.findChildViewById(rootView, id);
            if (mainNative == null) {
                break missingId;
            }
            // The found view is handed to MainSmallNativeBinding.bind to build the nested binding,
            // and this runs before the remaining lookups.
            MainSmallNativeBinding binding_mainNative = MainSmallNativeBinding.bind(mainNative);

            id = R.id.start;
            ImageView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.tv_creation;
            TextView tvCreation = ViewBindings.findChildViewById(rootView, id);
            if (tvCreation == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            // The root is cast only after every lookup succeeds, so a layout whose top element is
            // not a RelativeLayout fails here with ClassCastException.
            return new MeltevexActivityStartBinding((RelativeLayout) rootView, creation, ivLanguage,
                    ivPrivacy, llBg, llTopBar, logo, binding_mainNative, start, tvCreation, tvStart);
        }
        // getResourceName turns the integer id into its package:type/name form, so the message can
        // end in, say, id/iv_privacy instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
