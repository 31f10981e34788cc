/*
 * Binds R.layout.splash, a RelativeLayout root with two ImageViews, image and txtlogo. inflate
 * produces the tree and calls bind. bind finds both ids in order and returns a binding, or throws
 * a NullPointerException naming the first one absent.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView txtlogo;

  /**
   * Private; reached only from bind, after both images are found.
   */
  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull ImageView txtlogo) {
    this.rootView = rootView;
    this.image = image;
    this.txtlogo = txtlogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only lends layout params since attachToRoot is false; addView below attaches and
    // needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If only txtlogo is missing, image is found, id stays at R.id.txtlogo, and control jumps past
    // the constructor to the exception below.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.txtlogo;
      ImageView txtlogo = ViewBindings.findChildViewById(rootView, id);
      if (txtlogo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here even when both images
      // were found.
      return new SplashBinding((RelativeLayout) rootView, image, txtlogo);
    }
    // getResourceName yields the id's package:type/entry name, so in the trace above the message
    // ends in id/txtlogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
