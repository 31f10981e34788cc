/*
 * Binds the views of R.layout.row_language to typed fields: an ImageView, a RadioButton, a
 * RelativeLayout and a TextView under a LinearLayout root. inflate builds the tree and hands it to
 * bind. bind finds iv_country, rb_check, rl_bg and tv_country_name in that order, then returns a
 * binding or throws a NullPointerException naming the first id not found.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

public final class RowLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final RadioButton rbCheck;

  @NonNull
  public final RelativeLayout rlBg;

  @NonNull
  public final TextView tvCountryName;

  /**
   * Private; reached only from bind, after all four views are found.
   */
  private RowLanguageBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountry,
      @NonNull RadioButton rbCheck, @NonNull RelativeLayout rlBg,
      @NonNull TextView tvCountryName) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.rbCheck = rbCheck;
    this.rlBg = rlBg;
    this.tvCountryName = tvCountryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, unlike the RelativeLayout roots of the other bindings in this
    // package.
    return rootView;
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params since attachToRoot is false; attaching happens in addView
    // below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowLanguageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each search, so a break leaves it at the first view not found. If
    // rl_bg is absent, iv_country and rb_check succeed, id stays at R.id.rl_bg, and
    // tv_country_name is skipped.
    missingId: {
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.rb_check;
      // The view under rb_check must be a RadioButton or subclass; any other class throws
      // ClassCastException here rather than taking the missing-id path.
      RadioButton rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      RelativeLayout rlBg = ViewBindings.findChildViewById(rootView, id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another type throws ClassCastException at this cast.
      return new RowLanguageBinding((LinearLayout) rootView, ivCountry, rbCheck, rlBg,
          tvCountryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
