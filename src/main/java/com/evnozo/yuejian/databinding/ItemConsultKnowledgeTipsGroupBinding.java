/*
 * Binds the tips-group item layout, a FrameLayout root with a section title and a LinearLayout
 * named tipsContainer. bind reuses the root as rootContainer and checks tipsContainer, then
 * tvSectionTitle. It throws with the resource name of the first one missing.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemConsultKnowledgeTipsGroupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final LinearLayout tipsContainer;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  private ItemConsultKnowledgeTipsGroupBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull LinearLayout tipsContainer,
      @NonNull AppCompatTextView tvSectionTitle) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tipsContainer = tipsContainer;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultKnowledgeTipsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultKnowledgeTipsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root LayoutParams from parent while
    // returning the root itself for bind. addView attaches it afterwards when asked, so parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.item_consult_knowledge_tips_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultKnowledgeTipsGroupBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      FrameLayout rootContainer = (FrameLayout) rootView;

      // tipsContainer is checked before tvSectionTitle, so a layout lacking both reports
      // tipsContainer.
      LinearLayout tipsContainer = (LinearLayout) ViewFinder.findChildViewById(rootView, R.id.tipsContainer);
      if (tipsContainer == null) {
        id = R.id.tipsContainer;
        break missingId;
      }

      AppCompatTextView tvSectionTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvSectionTitle);
      if (tvSectionTitle == null) {
        id = R.id.tvSectionTitle;
        break missingId;
      }

      // rootView and rootContainer are the same FrameLayout. The constructor stores it in both
      // fields, and the private one backs getRoot().
      return new ItemConsultKnowledgeTipsGroupBinding((FrameLayout) rootView, rootContainer,
          tipsContainer, tvSectionTitle);
    }
    // Only a break from the block above gets here, so id is always assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
