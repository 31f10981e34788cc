/*
 * View binding for the small native ad block included by the guide and language screens: bind
 * finds the ad container, the nested native view and the shimmer placeholder by id, in that order,
 * and throws naming the first one missing. The nested view is bound through NativeViewBinding, so
 * the check reaches its inner views as well.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import meltevex.bkm.rapbeatmaker.R;

/**
 * Typed references to the views of the main_small_native layout. Every field is non-null because bind either
 * finds all of them or throws.
 */
public final class MainSmallNativeBinding implements ViewBinding {
  /**
   * bind casts the given root to FrameLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout constraintAds;

  /**
   * A binding of the nested native layout, not a view; its views are reached through it.
   */
  @NonNull
  public final NativeViewBinding nativeView1;

  @NonNull
  public final ShimmerFrameLayout shimmerEffect;

  private MainSmallNativeBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout constraintAds, @NonNull NativeViewBinding nativeView1, @NonNull ShimmerFrameLayout shimmerEffect) {
    this.rootView = rootView;
    this.constraintAds = constraintAds;
    this.nativeView1 = nativeView1;
    this.shimmerEffect = shimmerEffect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSmallNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSmallNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_small_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSmallNativeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id set to the missing view's id and jumps to the throw below.
    missingId: {
      id = R.id.constraintAds;
      ConstraintLayout constraintAds = ViewBindings.findChildViewById(rootView, id);
      if (constraintAds == null) {
        break missingId;
      }

      id = R.id.nativeView1;
      View nativeView1 = ViewBindings.findChildViewById(rootView, id);
      if (nativeView1 == null) {
        break missingId;
      }
      // Binds the nested layout at once, so a missing inner view fails here and the shimmer lookup
      // is never reached.
      NativeViewBinding binding_nativeView1 = NativeViewBinding.bind(nativeView1);

      id = R.id.shimmerEffect;
      ShimmerFrameLayout shimmerEffect = ViewBindings.findChildViewById(rootView, id);
      if (shimmerEffect == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view.
      return new MainSmallNativeBinding((FrameLayout) rootView, constraintAds, binding_nativeView1, shimmerEffect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
