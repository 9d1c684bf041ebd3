/*
 * Wraps the view_section_more layout, whose root is a single AppCompatTextView with no child
 * lookups. inflate builds the view and hands it to bind, which casts it and stores it as the root.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

public final class ViewSectionMoreBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  private ViewSectionMoreBinding(@NonNull AppCompatTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSectionMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSectionMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater only uses parent for layout params. Attaching happens below,
    // and a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.view_section_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSectionMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewSectionMoreBinding((AppCompatTextView) rootView);
  }
}
