/*
 * Exposes the views of dialog_privacy under a RoundConstraintLayout root: a MaxHeightScrollView,
 * content and title text, and agree and disagree RoundTextViews. inflate turns the layout into
 * views and passes the root to bind. bind finds the five children by id and builds the binding, or
 * throws NullPointerException naming the first id it could not find. The public fields are final,
 * so a binding always refers to the views it was built with.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.MaxHeightScrollView;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final RoundTextView tvPrivacyDialogAgree;

  @NonNull
  public final AppCompatTextView tvPrivacyDialogContent;

  @NonNull
  public final RoundTextView tvPrivacyDialogDisagree;

  /**
   * This field is typed as a plain TextView, so any TextView subclass in the layout satisfies the
   * cast in bind.
   */
  @NonNull
  public final TextView tvPrivacyDialogTitle;

  private DialogPrivacyBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull MaxHeightScrollView scrollView, @NonNull RoundTextView tvPrivacyDialogAgree,
      @NonNull AppCompatTextView tvPrivacyDialogContent, @NonNull RoundTextView tvPrivacyDialogDisagree,
      @NonNull TextView tvPrivacyDialogTitle) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tvPrivacyDialogAgree = tvPrivacyDialogAgree;
    this.tvPrivacyDialogContent = tvPrivacyDialogContent;
    this.tvPrivacyDialogDisagree = tvPrivacyDialogDisagree;
    this.tvPrivacyDialogTitle = tvPrivacyDialogTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches and passes no parent, so the root's layout_ attributes
    // are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value the layout root, which bind casts
    // and stores.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.scrollView;
      // scrollView is looked up first, so when several views are missing the error names it if it
      // is among them.
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvPrivacyDialogAgree;
      RoundTextView tvPrivacyDialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDialogAgree == null) {
        break missingId;
      }

      id = R.id.tvPrivacyDialogContent;
      AppCompatTextView tvPrivacyDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDialogContent == null) {
        break missingId;
      }

      id = R.id.tvPrivacyDialogDisagree;
      RoundTextView tvPrivacyDialogDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDialogDisagree == null) {
        break missingId;
      }

      id = R.id.tvPrivacyDialogTitle;
      TextView tvPrivacyDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RoundConstraintLayout; any other root throws
      // ClassCastException.
      return new DialogPrivacyBinding((RoundConstraintLayout) rootView, scrollView,
          tvPrivacyDialogAgree, tvPrivacyDialogContent, tvPrivacyDialogDisagree,
          tvPrivacyDialogTitle);
    }
    // For example, if only tvPrivacyDialogTitle is missing, the four earlier lookups pass and the
    // message ends in id/tvPrivacyDialogTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
