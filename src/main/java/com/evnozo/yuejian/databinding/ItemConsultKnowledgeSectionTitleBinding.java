/*
 * Binds the section title item layout, a FrameLayout root holding one required text view,
 * tvSectionTitle. bind reuses the root as rootContainer and looks up only the title. A layout
 * without the title throws a NullPointerException carrying its resource name.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemConsultKnowledgeSectionTitleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  private ItemConsultKnowledgeSectionTitleBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout rootContainer, @NonNull AppCompatTextView tvSectionTitle) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultKnowledgeSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the root gets no LayoutParams from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultKnowledgeSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_consult_knowledge_section_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultKnowledgeSectionTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // rootContainer is the root itself rather than a child, so it needs no null check. A root
      // that is not a FrameLayout throws ClassCastException here.
      FrameLayout rootContainer = (FrameLayout) rootView;

      AppCompatTextView tvSectionTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvSectionTitle);
      if (tvSectionTitle == null) {
        id = R.id.tvSectionTitle;
        break missingId;
      }

      return new ItemConsultKnowledgeSectionTitleBinding((FrameLayout) rootView, rootContainer,
          tvSectionTitle);
    }
    // Reached only through a break, so id holds the id of the failed lookup. getResourceName turns
    // it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
