/*
 * Binds the initial-group item layout, whose ConstraintLayout root carries a swap button with its
 * icon and label, tab containers for astrology, Zaltatec, Alleria and tarot with matching icon and
 * text views, a tool button row, a custom tab background view, an intro block, a questions
 * RecyclerView and a few plain views. inflate builds the view tree and passes it to bind. bind
 * fetches twenty-four children by id one after another and hands them, together with the root, to
 * the private constructor. If any child is missing, no binding is created, and the exception names
 * the first missing id in lookup order.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundLinearLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.consult.view.ConsultToolTabBackgroundView;

public final class ItemConsultNewInitialGroupBinding implements ViewBinding {
    /**
     * Backs getRoot. bind fills the public rootView field below from the same cast root, so both
     * fields always point at one ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final RoundLinearLayout btSwap;

    @NonNull
    public final RoundFrameLayout divider;

    @NonNull
    public final RoundConstraintLayout introContent;

    @NonNull
    public final AppCompatImageView ivAstrologyIcon;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivZaltatecIcon;

    @NonNull
    public final AppCompatImageView ivSwap;

    @NonNull
    public final AppCompatImageView ivAlleriaIcon;

    @NonNull
    public final AppCompatImageView ivTarotIcon;

    @NonNull
    public final RecyclerView questionsRecyclerView;

    /**
     * This is not a lookup result. bind assigns the root view itself here, so binding.rootView ==
     * binding.getRoot() holds for every instance.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Space space;

    @NonNull
    public final LinearLayout tabAstrology;

    @NonNull
    public final LinearLayout tabZaltatec;

    @NonNull
    public final LinearLayout tabAlleria;

    @NonNull
    public final LinearLayout tabTarot;

    @NonNull
    public final LinearLayout toolButtonRow;

    @NonNull
    public final ConsultToolTabBackgroundView toolTabBackgroundView;

    @NonNull
    public final AppCompatTextView tvAstrology;

    @NonNull
    public final RoundTextView tvIntro;

    @NonNull
    public final AppCompatTextView tvKnowledge;

    @NonNull
    public final AppCompatTextView tvZaltatec;

    @NonNull
    public final AppCompatTextView tvSwap;

    @NonNull
    public final AppCompatTextView tvAlleria;

    @NonNull
    public final AppCompatTextView tvTarot;

    /**
     * The parameters follow field order. Several share a type: nine are AppCompatImageView or
     * AppCompatTextView, five are LinearLayout, and two are ConstraintLayout. Swapping two
     * arguments of the same type still compiles but binds the wrong views, so any change must keep
     * this list and the bind call in step.
     */
    private ItemConsultNewInitialGroupBinding(@NonNull ConstraintLayout rootView_,
            @NonNull RoundLinearLayout btSwap, @NonNull RoundFrameLayout divider,
            @NonNull RoundConstraintLayout introContent, @NonNull AppCompatImageView ivAstrologyIcon,
            @NonNull AppCompatImageView ivBg, @NonNull AppCompatImageView ivZaltatecIcon,
            @NonNull AppCompatImageView ivSwap, @NonNull AppCompatImageView ivAlleriaIcon,
            @NonNull AppCompatImageView ivTarotIcon, @NonNull RecyclerView questionsRecyclerView,
            @NonNull ConstraintLayout rootView, @NonNull Space space, @NonNull LinearLayout tabAstrology,
            @NonNull LinearLayout tabZaltatec, @NonNull LinearLayout tabAlleria, @NonNull LinearLayout tabTarot,
            @NonNull LinearLayout toolButtonRow,
            @NonNull ConsultToolTabBackgroundView toolTabBackgroundView,
            @NonNull AppCompatTextView tvAstrology, @NonNull RoundTextView tvIntro,
            @NonNull AppCompatTextView tvKnowledge, @NonNull AppCompatTextView tvZaltatec,
            @NonNull AppCompatTextView tvSwap, @NonNull AppCompatTextView tvAlleria,
            @NonNull AppCompatTextView tvTarot) {
        this.rootView_ = rootView_;
        this.btSwap = btSwap;
        this.divider = divider;
        this.introContent = introContent;
        this.ivAstrologyIcon = ivAstrologyIcon;
        this.ivBg = ivBg;
        this.ivZaltatecIcon = ivZaltatecIcon;
        this.ivSwap = ivSwap;
        this.ivAlleriaIcon = ivAlleriaIcon;
        this.ivTarotIcon = ivTarotIcon;
        this.questionsRecyclerView = questionsRecyclerView;
        this.rootView = rootView;
        this.space = space;
        this.tabAstrology = tabAstrology;
        this.tabZaltatec = tabZaltatec;
        this.tabAlleria = tabAlleria;
        this.tabTarot = tabTarot;
        this.toolButtonRow = toolButtonRow;
        this.toolTabBackgroundView = toolTabBackgroundView;
        this.tvAstrology = tvAstrology;
        this.tvIntro = tvIntro;
        this.tvKnowledge = tvKnowledge;
        this.tvZaltatec = tvZaltatec;
        this.tvSwap = tvSwap;
        this.tvAlleria = tvAlleria;
        this.tvTarot = tvTarot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemConsultNewInitialGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConsultNewInitialGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, even with a parent. The parent only lets the inflater
        // resolve the root's layout_ attributes into LayoutParams.
        View root = inflater.inflate(R.layout.item_consult_new_initial_group, parent, false);
        // This branch dereferences parent. The single-argument overload always passes null with
        // false, so it never reaches this line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConsultNewInitialGroupBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be named in the exception.
        int id;
        // Each id is written before its search so that, after a break, the code following the
        // block can name exactly the view that was absent; reordering an assignment after its
        // lookup would report the previous id instead.
        missingId: {
            id = R.id.bt_swap;
            RoundLinearLayout btSwap = ViewFinder.findChildView(rootView, id);
            if (btSwap == null) {
                break missingId;
            }

            // The divider is fetched as a RoundFrameLayout container, not as a plain View, so the
            // layout entry must match that class.
            id = R.id.divider;
            RoundFrameLayout divider = ViewFinder.findChildView(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.intro_content;
            RoundConstraintLayout introContent = ViewFinder.findChildView(rootView, id);
            if (introContent == null) {
                break missingId;
            }

            id = R.id.iv_astrology_icon;
            AppCompatImageView ivAstrologyIcon = ViewFinder.findChildView(rootView, id);
            if (ivAstrologyIcon == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            AppCompatImageView ivBg = ViewFinder.findChildView(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_zaltatec_icon;
            AppCompatImageView ivZaltatecIcon = ViewFinder.findChildView(rootView, id);
            if (ivZaltatecIcon == null) {
                break missingId;
            }

            id = R.id.iv_swap;
            AppCompatImageView ivSwap = ViewFinder.findChildView(rootView, id);
            if (ivSwap == null) {
                break missingId;
            }

            id = R.id.iv_alleria_icon;
            AppCompatImageView ivAlleriaIcon = ViewFinder.findChildView(rootView, id);
            if (ivAlleriaIcon == null) {
                break missingId;
            }

            id = R.id.iv_tarot_icon;
            AppCompatImageView ivTarotIcon = ViewFinder.findChildView(rootView, id);
            if (ivTarotIcon == null) {
                break missingId;
            }

            // bind only fetches the RecyclerView. No adapter or layout manager is set in this
            // class, so whoever holds the binding must supply them.
            id = R.id.questions_recycler_view;
            RecyclerView questionsRecyclerView = ViewFinder.findChildView(rootView, id);
            if (questionsRecyclerView == null) {
                break missingId;
            }

            // Comes after ten successful lookups. The local is named rootView_ to avoid clashing
            // with the parameter rootView, which is still the uncast View used for the remaining
            // lookups. A root of another type throws ClassCastException here rather than the
            // missing-view NullPointerException.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            // The Space has no drawing of its own, yet it is required like every other id;
            // removing it from the layout makes bind throw.
            id = R.id.space;
            Space space = ViewFinder.findChildView(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tab_astrology;
            LinearLayout tabAstrology = ViewFinder.findChildView(rootView, id);
            if (tabAstrology == null) {
                break missingId;
            }

            id = R.id.tab_zaltatec;
            LinearLayout tabZaltatec = ViewFinder.findChildView(rootView, id);
            if (tabZaltatec == null) {
                break missingId;
            }

            id = R.id.tab_alleria;
            LinearLayout tabAlleria = ViewFinder.findChildView(rootView, id);
            if (tabAlleria == null) {
                break missingId;
            }

            id = R.id.tab_tarot;
            LinearLayout tabTarot = ViewFinder.findChildView(rootView, id);
            if (tabTarot == null) {
                break missingId;
            }

            id = R.id.tool_button_row;
            LinearLayout toolButtonRow = ViewFinder.findChildView(rootView, id);
            if (toolButtonRow == null) {
                break missingId;
            }

            // Fetched into the custom background view type, so the layout must declare that class
            // for tool_tab_background_view.
            id = R.id.tool_tab_background_view;
            ConsultToolTabBackgroundView toolTabBackgroundView = ViewFinder.findChildView(rootView, id);
            if (toolTabBackgroundView == null) {
                break missingId;
            }

            // From here on, the text views are looked up. A missing one among them is reported
            // only if all of the earlier seventeen lookups succeeded.
            id = R.id.tv_astrology;
            AppCompatTextView tvAstrology = ViewFinder.findChildView(rootView, id);
            if (tvAstrology == null) {
                break missingId;
            }

            id = R.id.tv_intro;
            RoundTextView tvIntro = ViewFinder.findChildView(rootView, id);
            if (tvIntro == null) {
                break missingId;
            }

            id = R.id.tv_knowledge;
            AppCompatTextView tvKnowledge = ViewFinder.findChildView(rootView, id);
            if (tvKnowledge == null) {
                break missingId;
            }

            id = R.id.tv_zaltatec;
            AppCompatTextView tvZaltatec = ViewFinder.findChildView(rootView, id);
            if (tvZaltatec == null) {
                break missingId;
            }

            id = R.id.tv_swap;
            AppCompatTextView tvSwap = ViewFinder.findChildView(rootView, id);
            if (tvSwap == null) {
                break missingId;
            }

            id = R.id.tv_alleria;
            AppCompatTextView tvAlleria = ViewFinder.findChildView(rootView, id);
            if (tvAlleria == null) {
                break missingId;
            }

            id = R.id.tv_tarot;
            AppCompatTextView tvTarot = ViewFinder.findChildView(rootView, id);
            if (tvTarot == null) {
                break missingId;
            }

            // The first argument casts the root again and the twelfth passes the local rootView_,
            // which fills rootView_ and rootView with the same object.
            return new ItemConsultNewInitialGroupBinding((ConstraintLayout) rootView, btSwap, divider, introContent,
                    ivAstrologyIcon, ivBg, ivZaltatecIcon, ivSwap, ivAlleriaIcon, ivTarotIcon,
                    questionsRecyclerView, rootView_, space, tabAstrology, tabZaltatec, tabAlleria, tabTarot,
                    toolButtonRow, toolTabBackgroundView, tvAstrology, tvIntro, tvKnowledge, tvZaltatec, tvSwap,
                    tvAlleria, tvTarot);
        }
        // Example: if every lookup up to tv_intro succeeds but tv_knowledge is absent, id equals
        // R.id.tv_knowledge here and the message ends with a name of the form
        // package:id/tv_knowledge.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no partly filled binding ever escapes; a caller either gets all
        // twenty-six fields set or an exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
