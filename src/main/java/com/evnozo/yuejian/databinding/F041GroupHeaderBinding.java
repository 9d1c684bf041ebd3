/*
 * Binds R.layout.f041_group_header: a LinearLayout root holding a title text view and a nested
 * section-more block wrapped in its own ViewSectionMoreBinding. inflate builds the layout and
 * passes it to bind, which looks up each required child in a fixed order and fails on the first
 * one absent. The nested binding is built during that lookup, so its own checks run before the
 * title is checked.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class F041GroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included more view, created by ViewSectionMoreBinding.bind on the child found
   * under f041_group_more.
   */
  @NonNull
  public final ViewSectionMoreBinding f041GroupMore;

  @NonNull
  public final AppCompatTextView f041GroupTitle;

  private F041GroupHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ViewSectionMoreBinding f041GroupMore,
      @NonNull AppCompatTextView f041GroupTitle) {
    this.rootView = rootView;
    this.f041GroupMore = f041GroupMore;
    this.f041GroupTitle = f041GroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static F041GroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static F041GroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.f041_group_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static F041GroupHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.f041_group_more;
      View f041GroupMore = ViewFinder.findChildViewById(rootView, id);
      if (f041GroupMore == null) {
        break missingId;
      }
      // Any exception from the nested bind passes straight out, before f041_group_title is looked
      // at.
      ViewSectionMoreBinding binding_f041GroupMore = ViewSectionMoreBinding.bind(f041GroupMore);

      id = R.id.f041_group_title;
      AppCompatTextView f041GroupTitle =
          (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (f041GroupTitle == null) {
        break missingId;
      }

      return new F041GroupHeaderBinding((LinearLayout) rootView, binding_f041GroupMore,
          f041GroupTitle);
    }
    // id still holds the last id assigned, so the message names the child that was not found, e.g.
    // f041_group_title when only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
