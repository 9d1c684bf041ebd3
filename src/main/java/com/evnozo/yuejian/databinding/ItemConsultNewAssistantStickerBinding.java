/*
 * Holds a typed reference to the single image view in item_consult_new_assistant_sticker, next to
 * its FrameLayout root. Both inflate overloads end in bind, which either returns the holder or
 * throws a NullPointerException naming the absent view.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.evnozo.yuejian.R;

public final class ItemConsultNewAssistantStickerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView ivAssistantSticker;

    private ItemConsultNewAssistantStickerBinding(@NonNull FrameLayout rootView,
            @NonNull AppCompatImageView ivAssistantSticker) {
        this.rootView = rootView;
        this.ivAssistantSticker = ivAssistantSticker;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsultNewAssistantStickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsultNewAssistantStickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so a non-null parent only supplies layout
        // parameters. Attaching happens just below, which means attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_consult_new_assistant_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsultNewAssistantStickerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // The id is stored before each search, so a break out of this labeled block leaves id
        // pointing at the view that was not found.
        missingId: {
            id = R.id.iv_assistant_sticker;
            AppCompatImageView ivAssistantSticker = ViewFinder.findChildView(rootView, id);
            if (ivAssistantSticker == null) {
                break missingId;
            }

            // The cast happens only after the lookup succeeds; a root of another type gives
            // ClassCastException, not the missing-view message.
            return new ItemConsultNewAssistantStickerBinding((FrameLayout) rootView, ivAssistantSticker);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
