/*
 * Wraps the inflated record-detail layout with typed references to its frame layout, head icon
 * image and root ConstraintLayout. Callers either use inflate, which inflates the layout,
 * optionally attaches it and then delegates to bind, or call bind on a view that is already
 * inflated. bind resolves each child and throws if one cannot be found.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ActivityRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatImageView ivHeadIcon;

  /**
   * Holds the same ConstraintLayout object as root, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private ActivityRecordDetailBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout frameLayout, @NonNull AppCompatImageView ivHeadIcon,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.frameLayout = frameLayout;
    this.ivHeadIcon = ivHeadIcon;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the inflated layout itself, not
    // the parent, is what gets bound; attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordDetailBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labeled block lets a failed lookup skip the constructor, leaving id holding the ID that
    // failed.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewFinder.findView(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_head_icon;
      AppCompatImageView ivHeadIcon = ViewFinder.findView(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      // The casts require the layout's root element to be a ConstraintLayout; any other type
      // throws ClassCastException.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      return new ActivityRecordDetailBinding((ConstraintLayout) rootView, frameLayout, ivHeadIcon,
          rootView1);
    }
    // getResourceName turns the failed numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
