/*
 * Holds typed references to the four required child views of the fragment_tools layout and to its
 * ConstraintLayout root. The inflate methods inflate the layout and pass the root to bind. bind
 * looks up the ids in order and throws a NullPointerException naming the first id that is not
 * found; otherwise it builds the binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class FragmentToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundLinearLayout btHotQuestion;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView ivBg;

  @NonNull
  public final AppCompatTextView tvDes;

  private FragmentToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundLinearLayout btHotQuestion, @NonNull Guideline guideline,
      @NonNull AppCompatImageView ivBg, @NonNull AppCompatTextView tvDes) {
    this.rootView = rootView;
    this.btHotQuestion = btHotQuestion;
    this.guideline = guideline;
    this.ivBg = ivBg;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root afterwards only on request, so a true
   * attachToParent needs a non-null parent.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The success path returns from inside this block, so the code after it runs only on a break;
    // for example, a missing iv_bg leaves id at R.id.iv_bg, and tv_des is never checked.
    missingId: {
      id = R.id.bt_hot_question;
      RoundLinearLayout btHotQuestion = ViewFinder.findChildViewById(rootView, id);
      if (btHotQuestion == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewFinder.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewFinder.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tv_des;
      AppCompatTextView tvDes = ViewFinder.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentToolsBinding((ConstraintLayout) rootView, btHotQuestion, guideline, ivBg,
          tvDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
