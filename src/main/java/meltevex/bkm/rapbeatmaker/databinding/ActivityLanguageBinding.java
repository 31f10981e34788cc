/*
 * View binding for the language screen: bind finds the done and back buttons, the included ad
 * layout, the list and the top bar by id, and throws naming the first one missing. inflate creates
 * the layout unattached and adds it to the parent only on request.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references to the views of the activity_language layout. Every field is non-null because bind either
 * finds all of them or throws.
 */
public final class ActivityLanguageBinding implements ViewBinding {
  /**
   * The root must be a RelativeLayout, since bind casts the given view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivback;

  /**
   * Wraps the included ad layout; its inner views are checked when this binding is created.
   */
  @NonNull
  public final MainSmallNativeBinding mainNative;

  @NonNull
  public final RecyclerView rvRecycler;

  @NonNull
  public final RelativeLayout topBar;

  private ActivityLanguageBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDone, @NonNull ImageView ivback, @NonNull MainSmallNativeBinding mainNative, @NonNull RecyclerView rvRecycler, @NonNull RelativeLayout topBar) {
    this.rootView = rootView;
    this.ivDone = ivDone;
    this.ivback = ivback;
    this.mainNative = mainNative;
    this.rvRecycler = rvRecycler;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; a true attachToParent with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.activity_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so when several views are missing the message names the
    // first one.
    missingId: {
      id = R.id.iv_done;
      ImageView ivDone = ViewBindings.findChildViewById(rootView, id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ivback;
      ImageView ivback = ViewBindings.findChildViewById(rootView, id);
      if (ivback == null) {
        break missingId;
      }

      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // A missing view inside the include throws from MainSmallNativeBinding.bind, naming that
      // inner id.
      MainSmallNativeBinding binding_mainNative = MainSmallNativeBinding.bind(mainNative);

      id = R.id.rv_recycler;
      RecyclerView rvRecycler = ViewBindings.findChildViewById(rootView, id);
      if (rvRecycler == null) {
        break missingId;
      }

      id = R.id.top_bar;
      RelativeLayout topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityLanguageBinding((RelativeLayout) rootView, ivDone, ivback, binding_mainNative, rvRecycler, topBar);
    }
    // id holds the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
