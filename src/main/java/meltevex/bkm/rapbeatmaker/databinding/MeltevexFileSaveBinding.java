/*
 * Holds typed references to the views of R.layout.meltevex_file_save. inflate builds that layout
 * and hands the root to bind, which finds four child views by id and only then calls the private
 * constructor. Every public field of a returned binding is therefore non-null.
 */
package meltevex.bkm.rapbeatmaker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import meltevex.bkm.rapbeatmaker.R;

public final class MeltevexFileSaveBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts it to LinearLayout only after all four lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText filename;

  /**
   * Looked up by the id ringtone_type, unlike the other fields, whose names match their ids
   * exactly.
   */
  @NonNull
  public final Spinner ringtoneType;

  @NonNull
  public final Button save;

  private MeltevexFileSaveBinding(@NonNull LinearLayout rootView, @NonNull Button cancel,
      @NonNull EditText filename, @NonNull Spinner ringtoneType, @NonNull Button save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.filename = filename;
    this.ringtoneType = ringtoneType;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeltevexFileSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout parameters. The root is attached by addView
   * when attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static MeltevexFileSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meltevex_file_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeltevexFileSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.filename;
      EditText filename = ViewBindings.findChildViewById(rootView, id);
      if (filename == null) {
        break missingId;
      }

      id = R.id.ringtone_type;
      Spinner ringtoneType = ViewBindings.findChildViewById(rootView, id);
      if (ringtoneType == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new MeltevexFileSaveBinding((LinearLayout) rootView, cancel, filename, ringtoneType,
          save);
    }
    // For example, a layout without filename stops at R.id.filename, and the message names that
    // resource. getResourceName itself throws Resources.NotFoundException if the id is unknown to
    // rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
