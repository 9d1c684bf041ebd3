/*
 * Binds R.layout.fragment_archive_list: a ConstraintLayout root with five required children, among
 * them a nested ConstraintLayout under add_start_chart, a Barrier, an OK text view and an add icon
 * with its label. bind searches the root for each id in declaration order and returns a binding
 * only when all five are present. A missing id is reported by resource name through a
 * NullPointerException, and a view of another class under one of these ids fails its cast.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class FragmentArchiveListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addStartChart;

  /**
   * A ConstraintLayout helper, bound like the visible children; if its id is absent, bind fails
   * just as for a missing view.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatTextView btOk;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final AppCompatTextView tvAddText;

  private FragmentArchiveListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addStartChart, @NonNull Barrier barrier,
      @NonNull AppCompatTextView btOk, @NonNull AppCompatImageView ivAdd,
      @NonNull AppCompatTextView tvAddText) {
    this.rootView = rootView;
    this.addStartChart = addStartChart;
    this.barrier = barrier;
    this.btOk = btOk;
    this.ivAdd = ivAdd;
    this.tvAddText = tvAddText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArchiveListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArchiveListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout params while
    // leaving attachment to the addView call, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_archive_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArchiveListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is written before each lookup so that, on break, it names the view that was missing, e.g.
    // R.id.barrier if add_start_chart was found and barrier was not.
    missingId: {
      id = R.id.add_start_chart;
      ConstraintLayout addStartChart = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
      if (addStartChart == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bt_ok;
      AppCompatTextView btOk = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.iv_add;
      AppCompatImageView ivAdd = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_text;
      AppCompatTextView tvAddText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (tvAddText == null) {
        break missingId;
      }

      return new FragmentArchiveListBinding((ConstraintLayout) rootView, addStartChart, barrier,
          btOk, ivAdd, tvAddText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
