/*
 * View binding for the guide screen: inflate builds the layout unattached, then bind looks up each
 * child by id in a fixed order and either builds the binding or throws naming the first id not
 * found. The included small native ad layout is wrapped in its own MainSmallNativeBinding, whose
 * bind can throw for its inner views before this one finishes.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references to the views of the activity_guide_screen layout. Every field is non-null because bind either
 * finds all of them or throws.
 */
public final class ActivityGuideScreenBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottomBar;

  @NonNull
  public final TextView btnDone;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView ivProgressImage;

  @NonNull
  public final ImageView ivProgressImage2;

  @NonNull
  public final ImageView ivProgressImage3;

  /**
   * A binding of the included layout rather than a view; its inner views are reached through it,
   * its root through getRoot.
   */
  @NonNull
  public final MainSmallNativeBinding mainNative;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityGuideScreenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottomBar, @NonNull TextView btnDone, @NonNull TextView btnNext, @NonNull ImageView ivProgressImage, @NonNull ImageView ivProgressImage2, @NonNull ImageView ivProgressImage3, @NonNull MainSmallNativeBinding mainNative, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnDone = btnDone;
    this.btnNext = btnNext;
    this.ivProgressImage = ivProgressImage;
    this.ivProgressImage2 = ivProgressImage2;
    this.ivProgressImage3 = ivProgressImage3;
    this.mainNative = mainNative;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the parent only supplies layout params; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id, so
    // the single throw below covers every case.
    missingId: {
      id = R.id.bottom_bar;
      RelativeLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.btn_done;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.iv_ProgressImage;
      ImageView ivProgressImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressImage == null) {
        break missingId;
      }

      id = R.id.iv_ProgressImage2;
      ImageView ivProgressImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressImage2 == null) {
        break missingId;
      }

      id = R.id.iv_ProgressImage3;
      ImageView ivProgressImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivProgressImage3 == null) {
        break missingId;
      }

      id = R.id.mainNative;
      View mainNative = ViewBindings.findChildViewById(rootView, id);
      if (mainNative == null) {
        break missingId;
      }
      // The include's inner views are bound right away, so a missing inner view fails here with
      // its own id.
      MainSmallNativeBinding binding_mainNative = MainSmallNativeBinding.bind(mainNative);

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityGuideScreenBinding((RelativeLayout) rootView, bottomBar, btnDone, btnNext, ivProgressImage, ivProgressImage2, ivProgressImage3, binding_mainNative, viewpager);
    }
    // The numeric id is resolved to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
