/*
 * Wraps the views of the activity_audit_mode layout in typed fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind fetches nine child views by id and constructs
 * an instance only when every one is found. A missing id stops bind with a NullPointerException
 * naming that id, so callers never receive a partly filled object. The root is kept private and is
 * reached through getRoot.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundEditText;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * Instances do not change after construction: all ten references are final and are set once by the
 * private constructor, which only bind calls.
 */
public final class ActivityAuditModeBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts it to ConstraintLayout, and callers reach it only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvAllChannel;

  @NonNull
  public final RoundEditText tvChannel;

  @NonNull
  public final RoundEditText tvInputUserId;

  @NonNull
  public final RoundTextView tvOk;

  @NonNull
  public final RoundEditText tvPassword;

  @NonNull
  public final AppCompatTextView tvResult;

  @NonNull
  public final RoundTextView tvSubmit;

  @NonNull
  public final RoundEditText tvUserName;

  @NonNull
  public final RoundEditText tvVersionCode;

  /**
   * Private, so callers cannot skip the non-null checks in bind. The arguments are stored as
   * given, with no further checks.
   */
  private ActivityAuditModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvAllChannel, @NonNull RoundEditText tvChannel,
      @NonNull RoundEditText tvInputUserId, @NonNull RoundTextView tvOk,
      @NonNull RoundEditText tvPassword, @NonNull AppCompatTextView tvResult,
      @NonNull RoundTextView tvSubmit, @NonNull RoundEditText tvUserName,
      @NonNull RoundEditText tvVersionCode) {
    this.rootView = rootView;
    this.tvAllChannel = tvAllChannel;
    this.tvChannel = tvChannel;
    this.tvInputUserId = tvInputUserId;
    this.tvOk = tvOk;
    this.tvPassword = tvPassword;
    this.tvResult = tvResult;
    this.tvSubmit = tvSubmit;
    this.tvUserName = tvUserName;
    this.tvVersionCode = tvVersionCode;
  }

  /**
   * Covariant override that returns ConstraintLayout instead of View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditModeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout params are generated for the root from a parent, and the root
    // is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so that inflate returns the layout's own root
    // rather than parent, and bind needs that root. When parent is non-null it still supplies
    // layout params, and the attach happens separately below.
    View root = inflater.inflate(R.layout.activity_audit_mode, parent, false);
    // When this is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditModeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it runs, so a break leaves id naming the first absent view, and
    // the later views are never looked up. Example: if tv_ok is missing, the first three lookups
    // succeed, id is set to R.id.tv_ok, the break skips the remaining five, and the message names
    // tv_ok.
    missingId: {
      id = R.id.tv_all_channel;
      AppCompatTextView tvAllChannel = ViewFinder.find(rootView, id);
      if (tvAllChannel == null) {
        break missingId;
      }

      id = R.id.tv_channel;
      RoundEditText tvChannel = ViewFinder.find(rootView, id);
      if (tvChannel == null) {
        break missingId;
      }

      id = R.id.tv_input_user_id;
      RoundEditText tvInputUserId = ViewFinder.find(rootView, id);
      if (tvInputUserId == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      RoundTextView tvOk = ViewFinder.find(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_password;
      RoundEditText tvPassword = ViewFinder.find(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewFinder.find(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      RoundTextView tvSubmit = ViewFinder.find(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      RoundEditText tvUserName = ViewFinder.find(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_version_code;
      RoundEditText tvVersionCode = ViewFinder.find(rootView, id);
      if (tvVersionCode == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups returned non-null. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityAuditModeBinding((ConstraintLayout) rootView, tvAllChannel, tvChannel,
          tvInputUserId, tvOk, tvPassword, tvResult, tvSubmit, tvUserName, tvVersionCode);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
