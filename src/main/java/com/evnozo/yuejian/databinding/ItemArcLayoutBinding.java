/*
 * Binds the item_arc_layout layout, whose LinearLayout root carries a single image view, to a
 * typed field. The inflate methods inflate the layout and hand the root to bind. bind looks up the
 * image by id and fails with that id's resource name when it is absent.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.evnozo.yuejian.R;

import views.ViewFinder;

public final class ItemArcLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView arcItemImg;

    private ItemArcLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView arcItemImg) {
        this.rootView = rootView;
        this.arcItemImg = arcItemImg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemArcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemArcLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for its layout params. The view is added by hand below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_arc_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemArcLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before the lookup so the resource name can be built after the break.
        missingId: {
            id = R.id.arc_item_img;
            AppCompatImageView arcItemImg = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (arcItemImg == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view of any other type fails here
            // with a ClassCastException.
            return new ItemArcLayoutBinding((LinearLayout) rootView, arcItemImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
