/*
 * Binds the normalized-question item: a rounded ConstraintLayout root with a question icon, title,
 * question text and supplementary text, plus views for a background block (section, content row,
 * divider and expand text). bind looks up eight ids in a fixed order and stops at the first one it
 * cannot find. It then casts the root and passes everything to the private constructor. Every
 * field is final and public except the root, which callers reach through getRoot.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.DividerView;

public final class ItemConsultNewNormalizedQuestionBinding implements ViewBinding {
    /**
     * getRoot overrides the ViewBinding method with this narrower return type, so callers get the
     * RoundConstraintLayout without casting.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout backgroundContentRow;

    @NonNull
    public final DividerView backgroundDivider;

    @NonNull
    public final LinearLayout backgroundSection;

    @NonNull
    public final AppCompatImageView ivNormalizedQuestion;

    @NonNull
    public final AppCompatTextView tvBackgroundExpand;

    @NonNull
    public final AppCompatTextView tvNormalizedQuestion;

    @NonNull
    public final AppCompatTextView tvNormalizedQuestionTitle;

    @NonNull
    public final AppCompatTextView tvNormalizedSupplementary;

    /**
     * Parameter order matches field order and the bind call. Four of the parameters are
     * AppCompatTextView, so swapping two of them still compiles but puts text in the wrong view.
     */
    private ItemConsultNewNormalizedQuestionBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull ConstraintLayout backgroundContentRow, @NonNull DividerView backgroundDivider,
            @NonNull LinearLayout backgroundSection, @NonNull AppCompatImageView ivNormalizedQuestion,
            @NonNull AppCompatTextView tvBackgroundExpand,
            @NonNull AppCompatTextView tvNormalizedQuestion,
            @NonNull AppCompatTextView tvNormalizedQuestionTitle,
            @NonNull AppCompatTextView tvNormalizedSupplementary) {
        this.rootView = rootView;
        this.backgroundContentRow = backgroundContentRow;
        this.backgroundDivider = backgroundDivider;
        this.backgroundSection = backgroundSection;
        this.ivNormalizedQuestion = ivNormalizedQuestion;
        this.tvBackgroundExpand = tvBackgroundExpand;
        this.tvNormalizedQuestion = tvNormalizedQuestion;
        this.tvNormalizedQuestionTitle = tvNormalizedQuestionTitle;
        this.tvNormalizedSupplementary = tvNormalizedSupplementary;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConsultNewNormalizedQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsultNewNormalizedQuestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets false for attachToRoot so that attaching happens in one place. A
        // parent passed with attachToParent false only supplies layout parameters, and the
        // returned view is left unattached.
        View root = inflater.inflate(R.layout.item_consult_new_normalized_question, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsultNewNormalizedQuestionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // A break exits with id set to the failed lookup. For example, if background_section is
        // missing, the two earlier lookups have succeeded and id holds R.id.background_section at
        // the throw.
        missingId: {
            id = R.id.background_content_row;
            ConstraintLayout backgroundContentRow = ViewFinder.findChildView(rootView, id);
            if (backgroundContentRow == null) {
                break missingId;
            }

            id = R.id.background_divider;
            DividerView backgroundDivider = ViewFinder.findChildView(rootView, id);
            if (backgroundDivider == null) {
                break missingId;
            }

            id = R.id.background_section;
            LinearLayout backgroundSection = ViewFinder.findChildView(rootView, id);
            if (backgroundSection == null) {
                break missingId;
            }

            id = R.id.iv_normalized_question;
            AppCompatImageView ivNormalizedQuestion = ViewFinder.findChildView(rootView, id);
            if (ivNormalizedQuestion == null) {
                break missingId;
            }

            // The expand text is required like the others; bind does not read or set its contents.
            id = R.id.tv_background_expand;
            AppCompatTextView tvBackgroundExpand = ViewFinder.findChildView(rootView, id);
            if (tvBackgroundExpand == null) {
                break missingId;
            }

            id = R.id.tv_normalized_question;
            AppCompatTextView tvNormalizedQuestion = ViewFinder.findChildView(rootView, id);
            if (tvNormalizedQuestion == null) {
                break missingId;
            }

            id = R.id.tv_normalized_question_title;
            AppCompatTextView tvNormalizedQuestionTitle = ViewFinder.findChildView(rootView, id);
            if (tvNormalizedQuestionTitle == null) {
                break missingId;
            }

            id = R.id.tv_normalized_supplementary;
            AppCompatTextView tvNormalizedSupplementary = ViewFinder.findChildView(rootView, id);
            if (tvNormalizedSupplementary == null) {
                break missingId;
            }

            // The root cast is the last step. If all eight children exist but the root is not a
            // RoundConstraintLayout, ClassCastException is thrown here.
            return new ItemConsultNewNormalizedQuestionBinding((RoundConstraintLayout) rootView, backgroundContentRow,
                    backgroundDivider, backgroundSection, ivNormalizedQuestion, tvBackgroundExpand,
                    tvNormalizedQuestion, tvNormalizedQuestionTitle, tvNormalizedSupplementary);
        }
        // getResourceName expands the numeric id into its package:type/entry form so the message
        // identifies the view by name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
