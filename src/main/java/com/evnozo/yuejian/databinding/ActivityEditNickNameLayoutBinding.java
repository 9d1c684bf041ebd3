/*
 * Gives typed access to the views of the nickname-editing screen, built from
 * R.layout.activity_edit_nick_name_layout. inflate produces the layout root, attaches it on
 * request, and defers to bind. bind resolves four child views by id and constructs the binding. If
 * any lookup fails, bind throws a NullPointerException naming the missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.clearEditText.ClearEditText;
import com.evnozo.yuejian.R;

/**
 * Instances exist only through bind, so each field is set and non-null.
 */
public final class ActivityEditNickNameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClearEditText etNickName;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRightText;

  @NonNull
  public final TextView tvSave;

  /**
   * Receives views already checked in bind and assigns them to the final fields.
   */
  private ActivityEditNickNameLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearEditText etNickName, @NonNull Toolbar toolbar, @NonNull TextView tvRightText,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.etNickName = etNickName;
    this.toolbar = toolbar;
    this.tvRightText = tvRightText;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached tree because it passes a null parent and false.
   */
  @NonNull
  public static ActivityEditNickNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNickNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root. bind depends on that.
    View root = inflater.inflate(R.layout.activity_edit_nick_name_layout, parent, false);
    // A true flag requires a non-null parent to add the root to.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The layout root must be a ConstraintLayout, as required by the cast after the lookups.
   */
  @NonNull
  public static ActivityEditNickNameLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The field names are camelCase but the ids are snake_case, so et_nick_name is resolved into
    // etNickName. Renaming either side needs the matching change here.
    missingId: {
      id = R.id.et_nick_name;
      ClearEditText etNickName = ViewFinder.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      TextView tvRightText = ViewFinder.findChildViewById(rootView, id);
      if (tvRightText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewFinder.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Constructed only once all four ids have resolved.
      return new ActivityEditNickNameLayoutBinding((ConstraintLayout) rootView, etNickName, toolbar,
          tvRightText, tvSave);
    }
    // A failure on the last lookup, for example, reports the name ending in id/tv_save, not a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
