/*
 * Binds the ios_bottom_dialog layout: a RelativeLayout root with title text, a title line view,
 * cancel text and two linear layouts, bottomDialogLl and optionsLl. inflate creates the tree and
 * passes it to bind, which collects the five views by id. A missing view aborts with a
 * NullPointerException carrying its resource name, so a returned binding has every field set.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.R;

public final class IosBottomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomDialogCancelTv;

  @NonNull
  public final LinearLayout bottomDialogLl;

  /**
   * Typed only as View, so this field accepts whatever view class the layout uses under this id.
   */
  @NonNull
  public final View bottomDialogTitleLine;

  @NonNull
  public final TextView bottomDialogTitleTv;

  @NonNull
  public final LinearLayout optionsLl;

  private IosBottomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bottomDialogCancelTv, @NonNull LinearLayout bottomDialogLl,
      @NonNull View bottomDialogTitleLine, @NonNull TextView bottomDialogTitleTv,
      @NonNull LinearLayout optionsLl) {
    this.rootView = rootView;
    this.bottomDialogCancelTv = bottomDialogCancelTv;
    this.bottomDialogLl = bottomDialogLl;
    this.bottomDialogTitleLine = bottomDialogTitleLine;
    this.bottomDialogTitleTv = bottomDialogTitleTv;
    this.optionsLl = optionsLl;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IosBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IosBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by inflate itself. Attaching
    // happens only below, and only when asked.
    View root = inflater.inflate(R.layout.ios_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IosBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Break-out block: the five lookups run in field order, and the first null jumps straight to
    // the error lines below, skipping the rest.
    missingId: {
      id = R.id.bottom_dialog_cancel_tv;
      TextView bottomDialogCancelTv = ViewFinder.findChildViewById(rootView, id);
      if (bottomDialogCancelTv == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_ll;
      LinearLayout bottomDialogLl = ViewFinder.findChildViewById(rootView, id);
      if (bottomDialogLl == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_title_line;
      View bottomDialogTitleLine = ViewFinder.findChildViewById(rootView, id);
      if (bottomDialogTitleLine == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_title_tv;
      TextView bottomDialogTitleTv = ViewFinder.findChildViewById(rootView, id);
      if (bottomDialogTitleTv == null) {
        break missingId;
      }

      id = R.id.options_ll;
      LinearLayout optionsLl = ViewFinder.findChildViewById(rootView, id);
      if (optionsLl == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different root type in the layout throws
      // ClassCastException here.
      return new IosBottomDialogBinding((RelativeLayout) rootView, bottomDialogCancelTv,
          bottomDialogLl, bottomDialogTitleLine, bottomDialogTitleTv, optionsLl);
    }
    // Example: if bottom_dialog_title_line is missing, id still holds
    // R.id.bottom_dialog_title_line, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
