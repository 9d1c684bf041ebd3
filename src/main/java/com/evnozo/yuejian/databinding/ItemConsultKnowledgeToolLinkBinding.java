/*
 * Binds the tool-link item layout, giving typed access to two RoundConstraintLayout containers, an
 * action icon and label, and the link text. inflate creates the view tree and passes its root to
 * bind. bind resolves five children by id, reuses the FrameLayout root as rootContainer, and
 * throws with the resource name of the first child it cannot find.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;

public final class ItemConsultKnowledgeToolLinkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundConstraintLayout actionContainer;

  @NonNull
  public final RoundConstraintLayout cardContainer;

  @NonNull
  public final AppCompatImageView ivAction;

  @NonNull
  public final FrameLayout rootContainer;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvLinkText;

  /**
   * Private so that instances come only from bind, which has checked each argument for null before
   * calling it.
   */
  private ItemConsultKnowledgeToolLinkBinding(@NonNull FrameLayout rootView,
      @NonNull RoundConstraintLayout actionContainer,
      @NonNull RoundConstraintLayout cardContainer, @NonNull AppCompatImageView ivAction,
      @NonNull FrameLayout rootContainer, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatTextView tvLinkText) {
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.cardContainer = cardContainer;
    this.ivAction = ivAction;
    this.rootContainer = rootContainer;
    this.tvAction = tvAction;
    this.tvLinkText = tvLinkText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultKnowledgeToolLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultKnowledgeToolLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind needs the item root, not the parent, which is why attachToRoot is false here and
    // addView attaches separately. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_consult_knowledge_tool_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultKnowledgeToolLinkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    missingId: {
      // The cast happens before the null test. A null lookup passes the cast, while a view of
      // another class under this id throws ClassCastException rather than the missing-view error.
      RoundConstraintLayout actionContainer = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.actionContainer);
      if (actionContainer == null) {
        id = R.id.actionContainer;
        break missingId;
      }

      RoundConstraintLayout cardContainer = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, R.id.cardContainer);
      if (cardContainer == null) {
        id = R.id.cardContainer;
        break missingId;
      }

      AppCompatImageView ivAction = (AppCompatImageView) ViewFinder.findChildViewById(rootView, R.id.ivAction);
      if (ivAction == null) {
        id = R.id.ivAction;
        break missingId;
      }

      // Reusing the root cannot fail on null, only on the cast if the root is not a FrameLayout.
      FrameLayout rootContainer = (FrameLayout) rootView;

      AppCompatTextView tvAction = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvAction);
      if (tvAction == null) {
        id = R.id.tvAction;
        break missingId;
      }

      AppCompatTextView tvLinkText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, R.id.tvLinkText);
      if (tvLinkText == null) {
        id = R.id.tvLinkText;
        break missingId;
      }

      return new ItemConsultKnowledgeToolLinkBinding((FrameLayout) rootView, actionContainer,
          cardContainer, ivAction, rootContainer, tvAction, tvLinkText);
    }
    // getResourceName gives the id's package:type/entry name, so a missing ivAction, for example,
    // is reported by its full name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
