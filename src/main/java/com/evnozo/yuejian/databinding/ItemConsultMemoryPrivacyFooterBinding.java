/*
 * Gives typed access to the two text views of the item_consult_memory_privacy_footer layout,
 * privacy and rules, under a LinearLayoutCompat root. inflate creates the views and passes the
 * root to bind, which either returns a binding with both views set or throws, naming the missing
 * ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemConsultMemoryPrivacyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvMemoryPrivacy;

  @NonNull
  public final AppCompatTextView tvMemoryRules;

  private ItemConsultMemoryPrivacyFooterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvMemoryPrivacy, @NonNull AppCompatTextView tvMemoryRules) {
    this.rootView = rootView;
    this.tvMemoryPrivacy = tvMemoryPrivacy;
    this.tvMemoryRules = tvMemoryRules;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultMemoryPrivacyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultMemoryPrivacyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the footer's own root; the optional attach
    // happens next so bind never sees the parent instead.
    View root = inflater.inflate(R.layout.item_consult_memory_privacy_footer, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultMemoryPrivacyFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tvMemoryPrivacy is checked before tvMemoryRules, so if both are absent the message names
    // tvMemoryPrivacy.
    missingId: {
      id = R.id.tvMemoryPrivacy;
      AppCompatTextView tvMemoryPrivacy = ViewFinder.findChildViewById(rootView, id);
      if (tvMemoryPrivacy == null) {
        break missingId;
      }

      id = R.id.tvMemoryRules;
      AppCompatTextView tvMemoryRules = ViewFinder.findChildViewById(rootView, id);
      if (tvMemoryRules == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat fails this cast with ClassCastException.
      return new ItemConsultMemoryPrivacyFooterBinding((LinearLayoutCompat) rootView,
          tvMemoryPrivacy, tvMemoryRules);
    }
    // Builds the exception text from the resource name of whichever ID was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
