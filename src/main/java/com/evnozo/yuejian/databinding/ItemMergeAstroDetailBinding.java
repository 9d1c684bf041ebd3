/*
 * Binds R.layout.item_merge_astro_detail. bind checks three views beneath a ConstraintLayout root
 * in the order line, tv_des, tv_Title and returns them as final fields. The inflate overloads
 * create the view tree and hand its root to bind. A null lookup aborts with a NullPointerException
 * naming that id.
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

import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ItemMergeAstroDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout line;

  @NonNull
  public final AppCompatTextView tvDes;

  @NonNull
  public final RoundTextView tvTitle;

  private ItemMergeAstroDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout line, @NonNull AppCompatTextView tvDes,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMergeAstroDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMergeAstroDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives; when attachToParent is true it is added to parent
    // here, which must then be non-null.
    View root = inflater.inflate(R.layout.item_merge_astro_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMergeAstroDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the id being checked, so after a break it names the absent view. A missing
    // line stops the checks before tv_des or tv_Title is looked up.
    missingId: {
      id = R.id.line;
      RoundFrameLayout line = ViewFinder.findRequiredView(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewFinder.findRequiredView(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      RoundTextView tvTitle = ViewFinder.findRequiredView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout; any other root type fails with
      // ClassCastException, even after all three views were found.
      return new ItemMergeAstroDetailBinding((ConstraintLayout) rootView, line, tvDes, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
