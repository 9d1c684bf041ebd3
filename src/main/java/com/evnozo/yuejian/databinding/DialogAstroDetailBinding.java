/*
 * Gives typed access to the views of the dialog_astro_detail layout, among them its toolbar, a
 * NestedScrollView and the content and segments layouts. inflate() builds the tree from the layout
 * and hands its root to bind(), which checks seven child IDs in order and, when all are found,
 * builds the binding with the root cast to ConstraintLayout. A missing view stops bind() with a
 * NullPointerException naming that view, so no partly filled binding is returned.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.evnozo.yuejian.R;

public final class DialogAstroDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final AppCompatTextView reset;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final View scrollFade;

  @NonNull
  public final RoundLinearLayout segments;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final Toolbar toolbar;

  private DialogAstroDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout content, @NonNull AppCompatTextView reset,
      @NonNull NestedScrollView scroll, @NonNull View scrollFade,
      @NonNull RoundLinearLayout segments, @NonNull AppCompatTextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.content = content;
    this.reset = reset;
    this.scroll = scroll;
    this.scrollFade = scrollFade;
    this.segments = segments;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAstroDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAstroDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below; a true attachToParent with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_astro_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAstroDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, on a break, it names the first missing view; for
    // example with content and reset present but scroll absent, the error reports scroll and the
    // later four IDs are never looked up.
    missingId: {
      id = R.id.content;
      LinearLayout content = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.reset;
      AppCompatTextView reset = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) ViewFinder.findChildView(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.scroll_fade;
      // scroll_fade is bound as plain View with no cast, so the layout may use any view type for
      // it.
      View scrollFade = ViewFinder.findChildView(rootView, id);
      if (scrollFade == null) {
        break missingId;
      }

      id = R.id.segments;
      RoundLinearLayout segments = (RoundLinearLayout) ViewFinder.findChildView(rootView, id);
      if (segments == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewFinder.findChildView(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewFinder.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new DialogAstroDetailBinding((ConstraintLayout) rootView, content, reset, scroll,
          scrollFade, segments, title, toolbar);
    }
    // getResourceName gives the full name in package:type/entry form, such as one ending in
    // id/scroll_fade, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
