/*
 * Binds the result card layout to typed fields: a chart thumbnail preview, a type icon, a zoom
 * icon, a title text and the card. bind fills them in a fixed order and stops at the first view it
 * cannot find. On success the private constructor stores every reference, and getRoot hands back
 * the same layout object that resultCard also holds.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.caldelio.chart.ConsultChartThumbnail;

/**
 * Binds item_consult_new_caldelio_result. The root must be a RoundConstraintLayout, and four
 * views are looked up among its children.
 */
public final class ItemConsultNewCaldelioResultBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final ConsultChartThumbnail caldelioPreview;

    @NonNull
    public final AppCompatImageView ivResultType;

    @NonNull
    public final AppCompatImageView ivResultZoom;

    /**
     * bind does not look this view up by id; it stores the root layout here, so resultCard and
     * getRoot() are one object.
     */
    @NonNull
    public final RoundConstraintLayout resultCard;

    @NonNull
    public final AppCompatTextView tvResultTitle;

    private ItemConsultNewCaldelioResultBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull ConsultChartThumbnail caldelioPreview, @NonNull AppCompatImageView ivResultType,
            @NonNull AppCompatImageView ivResultZoom, @NonNull RoundConstraintLayout resultCard,
            @NonNull AppCompatTextView tvResultTitle) {
        this.rootView = rootView;
        this.caldelioPreview = caldelioPreview;
        this.ivResultType = ivResultType;
        this.ivResultZoom = ivResultZoom;
        this.resultCard = resultCard;
        this.tvResultTitle = tvResultTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsultNewCaldelioResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsultNewCaldelioResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so a given parent only shapes the LayoutParams; the
        // addView below does the attaching, and calling it with a null parent and attachToParent
        // true would fail there.
        View root = inflater.inflate(R.layout.item_consult_new_caldelio_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsultNewCaldelioResultBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run top to bottom and the first null breaks out. For example, if iv_result_zoom
        // and tv_result_title are both absent, id still holds R.id.iv_result_zoom at the break, so
        // only that one is named.
        missingId: {
            id = R.id.caldelio_preview;
            ConsultChartThumbnail caldelioPreview = ViewFinder.findChildView(rootView, id);
            if (caldelioPreview == null) {
                break missingId;
            }

            id = R.id.iv_result_type;
            AppCompatImageView ivResultType = ViewFinder.findChildView(rootView, id);
            if (ivResultType == null) {
                break missingId;
            }

            id = R.id.iv_result_zoom;
            AppCompatImageView ivResultZoom = ViewFinder.findChildView(rootView, id);
            if (ivResultZoom == null) {
                break missingId;
            }

            // This cast runs after three successful lookups; a root that is not a
            // RoundConstraintLayout throws ClassCastException here, which the labeled block does
            // not turn into the missing-view error.
            RoundConstraintLayout resultCard = (RoundConstraintLayout) rootView;

            id = R.id.tv_result_title;
            AppCompatTextView tvResultTitle = ViewFinder.findChildView(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            // The root is cast a second time for the first argument, so rootView and resultCard
            // receive the same instance.
            return new ItemConsultNewCaldelioResultBinding((RoundConstraintLayout) rootView, caldelioPreview,
                    ivResultType, ivResultZoom, resultCard, tvResultTitle);
        }
        // Reached only by a break. getResourceName turns the int id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
