/*
 * Gives typed access to the item_consult_new_assistant_message layout, a ConstraintLayout root
 * holding a ConsultMessageBubbleLayout container, an AI-generated label and a PrinterTextView for
 * the message. inflate builds the tree and passes its root to bind. bind resolves the three IDs in
 * order and either returns the binding or throws naming the first missing one. The app's own view
 * classes appear as field types, so the layout must use exactly these classes for the lookups to
 * fit.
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

import com.evnozo.yuejian.R;
import com.evnozo.yuejian.consult.view.ConsultMessageBubbleLayout;
import com.evnozo.yuejian.utils.PrinterTextView;

public final class ItemConsultNewAssistantMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConsultMessageBubbleLayout assistantMessageContainer;

  @NonNull
  public final AppCompatTextView tvAiGenerated;

  @NonNull
  public final PrinterTextView tvAssistantMessage;

  private ItemConsultNewAssistantMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsultMessageBubbleLayout assistantMessageContainer,
      @NonNull AppCompatTextView tvAiGenerated, @NonNull PrinterTextView tvAssistantMessage) {
    this.rootView = rootView;
    this.assistantMessageContainer = assistantMessageContainer;
    this.tvAiGenerated = tvAiGenerated;
    this.tvAssistantMessage = tvAssistantMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConsultNewAssistantMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConsultNewAssistantMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToRoot false makes the inflater
    // return this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.item_consult_new_assistant_message, parent, false);
    // A null parent is acceptable only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConsultNewAssistantMessageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.assistantMessageContainer;
      // The container is the app's own ConsultMessageBubbleLayout, not a framework layout.
      ConsultMessageBubbleLayout assistantMessageContainer = ViewFinder.findChildViewById(rootView, id);
      if (assistantMessageContainer == null) {
        break missingId;
      }

      id = R.id.tvAiGenerated;
      AppCompatTextView tvAiGenerated = ViewFinder.findChildViewById(rootView, id);
      if (tvAiGenerated == null) {
        break missingId;
      }

      id = R.id.tvAssistantMessage;
      PrinterTextView tvAssistantMessage = ViewFinder.findChildViewById(rootView, id);
      if (tvAssistantMessage == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemConsultNewAssistantMessageBinding((ConstraintLayout) rootView,
          assistantMessageContainer, tvAiGenerated, tvAssistantMessage);
    }
    // The resource name turns the ID into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
