/*
 * Binds the dialog_tarot_spread_select layout, exposing a header image, a spread RecyclerView, a
 * title text and a top frame under a RoundConstraintLayout root. inflate creates the tree,
 * attaches it only when asked, and calls bind. bind resolves the four children in order and raises
 * a NullPointerException naming the first id it cannot find.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class DialogTarotSpreadSelectBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final RecyclerView spreadRecyclerView;

  @NonNull
  public final RoundTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewTop;

  private DialogTarotSpreadSelectBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivHeader, @NonNull RecyclerView spreadRecyclerView,
      @NonNull RoundTextView tvTitle, @NonNull RoundFrameLayout viewTop) {
    this.rootView = rootView;
    this.ivHeader = ivHeader;
    this.spreadRecyclerView = spreadRecyclerView;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTarotSpreadSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout root is returned to bind whether or not it is added to parent. A true
   * attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static DialogTarotSpreadSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tarot_spread_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTarotSpreadSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one shared failure path. Any break leaves id set to the lookup that
    // returned null.
    missingId: {
      id = R.id.iv_header;
      AppCompatImageView ivHeader = (AppCompatImageView) ViewFinder.findView(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      // The id entry is spread_recyclerView, mixed case, unlike the snake_case ids around it.
      id = R.id.spread_recyclerView;
      RecyclerView spreadRecyclerView = (RecyclerView) ViewFinder.findView(rootView, id);
      if (spreadRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      RoundTextView tvTitle = (RoundTextView) ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      RoundFrameLayout viewTop = (RoundFrameLayout) ViewFinder.findView(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The root cast comes last, so a missing child is always reported before a root of the wrong
      // class is detected.
      return new DialogTarotSpreadSelectBinding((RoundConstraintLayout) rootView, ivHeader,
          spreadRecyclerView, tvTitle, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
