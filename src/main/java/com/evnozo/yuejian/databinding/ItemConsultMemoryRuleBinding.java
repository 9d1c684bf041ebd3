/*
 * Gives typed access to the five child views of the item_consult_memory_rule layout under a
 * ConstraintLayout root: an icon, two RoundFrameLayouts and a rule title and content text. inflate
 * creates the tree and calls bind, which resolves the five IDs in field order. bind returns the
 * binding only when all five are present and otherwise throws for the first missing one.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.evnozo.yuejian.R;

public final class ItemConsultMemoryRuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  /**
   * Both this field and memoryRuleSeparator are RoundFrameLayouts found by separate IDs, so each
   * can be shown or hidden on its own.
   */
  @NonNull
  public final RoundFrameLayout line;

  @NonNull
  public final RoundFrameLayout memoryRuleSeparator;

  @NonNull
  public final AppCompatTextView tvRuleContent;

  @NonNull
  public final AppCompatTextView tvRuleTitle;

  private ItemConsultMemoryRuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull RoundFrameLayout line,
      @NonNull RoundFrameLayout memoryRuleSeparator, @NonNull AppCompatTextView tvRuleContent,
      @NonNull AppCompatTextView tvRuleTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.line = line;
    this.memoryRuleSeparator = memoryRuleSeparator;
    this.tvRuleContent = tvRuleContent;
    this.tvRuleTitle = tvRuleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultMemoryRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultMemoryRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the rule item's root; a non-null parent still
    // supplies its layout parameters.
    View root = inflater.inflate(R.layout.item_consult_memory_rule, parent, false);
    // Calling with attachToParent true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultMemoryRuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step first stores the ID in id and then looks it up, so after a break id identifies
    // exactly the view that was not found.
    missingId: {
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewFinder.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      RoundFrameLayout line = ViewFinder.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The memory_rule_separator ID is snake_case while the field is memoryRuleSeparator.
      id = R.id.memory_rule_separator;
      RoundFrameLayout memoryRuleSeparator = ViewFinder.findChildViewById(rootView, id);
      if (memoryRuleSeparator == null) {
        break missingId;
      }

      id = R.id.tvRuleContent;
      AppCompatTextView tvRuleContent = ViewFinder.findChildViewById(rootView, id);
      if (tvRuleContent == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      AppCompatTextView tvRuleTitle = ViewFinder.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemConsultMemoryRuleBinding((ConstraintLayout) rootView, ivIcon, line,
          memoryRuleSeparator, tvRuleContent, tvRuleTitle);
    }
    // Reports the ID by resource name, not by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
