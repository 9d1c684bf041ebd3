/*
 * Binds the fragment_history_dialogue_record layout, whose one required child is the fab image
 * view, to a typed field. inflate builds the tree and hands its root to bind. bind looks up the
 * fab ID and either returns the binding or throws a NullPointerException naming that ID.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class FragmentHistoryDialogueRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatImageView, so the view with ID fab must be that type or a subclass;
   * otherwise the cast in bind throws.
   */
  @NonNull
  public final AppCompatImageView fab;

  private FragmentHistoryDialogueRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHistoryDialogueRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHistoryDialogueRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is added afterwards and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_history_dialogue_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHistoryDialogueRecordBinding bind(@NonNull View rootView) {
    // Reports the ID of the view if it is missing.
    int id;
    missingId: {
      id = R.id.fab;
      AppCompatImageView fab = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      // Reached only when fab was found; the root is then cast to ConstraintLayout.
      return new FragmentHistoryDialogueRecordBinding((ConstraintLayout) rootView, fab);
    }
    // Here id always equals R.id.fab, since it is the only lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
