/*
 * Holds typed references to the views of the common_activity_share_img layout: a bottom
 * ConstraintLayout, an image view, seven linear layouts, a horizontal scroll view and two text
 * views. Both inflate overloads inflate the layout and hand its root to bind. bind resolves each
 * required view by id in a fixed order and either builds the object or throws, naming the first id
 * it could not find. Callers read the public fields after construction, and getRoot returns the
 * top ConstraintLayout.
 */
package com.synonor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.R;

public final class CommonActivityShareImgBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llDouyin;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llSave;

  @NonNull
  public final LinearLayout llSina;

  @NonNull
  public final LinearLayout llWxchat;

  @NonNull
  public final LinearLayout llWxmoments;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView tvShareCancel;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private CommonActivityShareImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView ivImg, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llDouyin, @NonNull LinearLayout llQq, @NonNull LinearLayout llSave,
      @NonNull LinearLayout llSina, @NonNull LinearLayout llWxchat, @NonNull LinearLayout llWxmoments,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView tvShareCancel,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.ivImg = ivImg;
    this.llContent = llContent;
    this.llDouyin = llDouyin;
    this.llQq = llQq;
    this.llSave = llSave;
    this.llSina = llSina;
    this.llWxchat = llWxchat;
    this.llWxmoments = llWxmoments;
    this.scrollView = scrollView;
    this.tvShareCancel = tvShareCancel;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityShareImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityShareImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout params are built from it, with attaching turned off.
    // Attaching is done separately below, so the view handed to bind is always the inflated root
    // and not the parent.
    View root = inflater.inflate(R.layout.common_activity_share_img, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityShareImgBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so when a lookup fails and the block is left, id still
    // holds the id of the first missing view.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error lines
    // below. Reaching the return means all twelve views were found.
    missingId: {
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewFinder.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.ivImg;
      ImageView ivImg = ViewFinder.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewFinder.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_douyin;
      LinearLayout llDouyin = ViewFinder.findChildViewById(rootView, id);
      if (llDouyin == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = ViewFinder.findChildViewById(rootView, id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_save;
      LinearLayout llSave = ViewFinder.findChildViewById(rootView, id);
      if (llSave == null) {
        break missingId;
      }

      id = R.id.ll_sina;
      LinearLayout llSina = ViewFinder.findChildViewById(rootView, id);
      if (llSina == null) {
        break missingId;
      }

      id = R.id.ll_wxchat;
      LinearLayout llWxchat = ViewFinder.findChildViewById(rootView, id);
      if (llWxchat == null) {
        break missingId;
      }

      id = R.id.ll_wxmoments;
      LinearLayout llWxmoments = ViewFinder.findChildViewById(rootView, id);
      if (llWxmoments == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewFinder.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_share_cancel;
      TextView tvShareCancel = ViewFinder.findChildViewById(rootView, id);
      if (tvShareCancel == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CommonActivityShareImgBinding((ConstraintLayout) rootView, clBottom, ivImg,
          llContent, llDouyin, llQq, llSave, llSina, llWxchat, llWxmoments, scrollView,
          tvShareCancel, tvShareTitle);
    }
    // Example: if ivImg is absent, the break leaves id = R.id.ivImg. getResourceName turns it into
    // its full resource name, and the exception message ends with that name. No lookups after
    // ivImg are attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
