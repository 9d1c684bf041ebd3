/*
 * Binds the Zaltatec invite card: a draw button, a result-type icon, and text views for the
 * question, title and add-card status, all inside a rounded ConstraintLayout root. inflate creates
 * the tree, then bind fills the fields in a fixed order and stops at the first absent id.
 * resultCard is not looked up; it is the root itself, so it and getRoot() return the same view.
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
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * Binds item_consult_new_zaltatec_invite. The root must be a RoundConstraintLayout, and five
 * children are looked up inside it.
 */
public final class ItemConsultNewZaltatecInviteBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RoundTextView btDraw;

    @NonNull
    public final AppCompatImageView ivResultType;

    /**
     * Filled by casting the root in bind, not by an id lookup; a layout change that moves
     * result_card off the root will not be reflected here.
     */
    @NonNull
    public final RoundConstraintLayout resultCard;

    @NonNull
    public final AppCompatTextView tvAddCardSuccess;

    @NonNull
    public final AppCompatTextView tvQuestion;

    @NonNull
    public final AppCompatTextView tvResultTitle;

    private ItemConsultNewZaltatecInviteBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RoundTextView btDraw, @NonNull AppCompatImageView ivResultType,
            @NonNull RoundConstraintLayout resultCard, @NonNull AppCompatTextView tvAddCardSuccess,
            @NonNull AppCompatTextView tvQuestion, @NonNull AppCompatTextView tvResultTitle) {
        this.rootView = rootView;
        this.btDraw = btDraw;
        this.ivResultType = ivResultType;
        this.resultCard = resultCard;
        this.tvAddCardSuccess = tvAddCardSuccess;
        this.tvQuestion = tvQuestion;
        this.tvResultTitle = tvResultTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsultNewZaltatecInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsultNewZaltatecInviteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the inflater from adding the view; the explicit addView below
        // runs only when attachToParent is true, and with a null parent that call would fail.
        View root = inflater.inflate(R.layout.item_consult_new_zaltatec_invite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsultNewZaltatecInviteBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Lookups run in the order below, with id updated before each. If both tv_question and
        // tv_result_title are missing, id stays R.id.tv_question, and only that view is reported.
        missingId: {
            id = R.id.bt_draw;
            RoundTextView btDraw = ViewFinder.findChildView(rootView, id);
            if (btDraw == null) {
                break missingId;
            }

            id = R.id.iv_result_type;
            AppCompatImageView ivResultType = ViewFinder.findChildView(rootView, id);
            if (ivResultType == null) {
                break missingId;
            }

            // Placed between lookups: after bt_draw and iv_result_type are found, a root of
            // another type throws ClassCastException here before the remaining three lookups run.
            RoundConstraintLayout resultCard = (RoundConstraintLayout) rootView;

            id = R.id.tv_add_card_success;
            AppCompatTextView tvAddCardSuccess = ViewFinder.findChildView(rootView, id);
            if (tvAddCardSuccess == null) {
                break missingId;
            }

            id = R.id.tv_question;
            AppCompatTextView tvQuestion = ViewFinder.findChildView(rootView, id);
            if (tvQuestion == null) {
                break missingId;
            }

            id = R.id.tv_result_title;
            AppCompatTextView tvResultTitle = ViewFinder.findChildView(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            // rootView and resultCard both receive the root instance, cast twice.
            return new ItemConsultNewZaltatecInviteBinding((RoundConstraintLayout) rootView, btDraw, ivResultType,
                    resultCard, tvAddCardSuccess, tvQuestion, tvResultTitle);
        }
        // Runs only after a break, so id always holds the first view that could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
