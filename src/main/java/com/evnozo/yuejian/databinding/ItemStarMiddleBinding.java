/*
 * Gives typed access to the child views of the item_star_middle layout, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate the layout and hand its root to bind, which
 * looks up each required id in a fixed order and either builds the binding or throws
 * NullPointerException for the first id it cannot find. The private constructor only copies the
 * found views into final fields, so a binding never holds a null view. Several parameter and local
 * names differ from the field names, so bind's argument order alone ties each view to its field.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.MarqueeView;
import com.evnozo.yuejian.utils.pan.DLRoundMenuView;
import com.evnozo.yuejian.utils.pan.DLRoundMenuViewNum;

import views.ViewFinder;

public final class ItemStarMiddleBinding implements ViewBinding {
    /**
     * The layout's root, kept private and handed out only through getRoot; it is the same view
     * object that was passed to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier is a helper whose position follows the views it references; it is
     * bound here like any other view, so it must be present in the layout or bind throws.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageView bgAllPortrait;

    /**
     * Typed as RoundFrameLayout, while bgBottomView1 just below is an image view; the two are
     * found under separate ids and are not interchangeable.
     */
    @NonNull
    public final RoundFrameLayout bgBottomView;

    @NonNull
    public final AppCompatImageView bgBottomView1;

    @NonNull
    public final AppCompatImageView bgDetailReport;

    @NonNull
    public final AppCompatImageView bgDetailReportInfo;

    @NonNull
    public final AppCompatImageView bgDetailReportNoDataBottom;

    @NonNull
    public final AppCompatImageView bgDetailReportNoDataTop;

    /**
     * Typed as a ConstraintLayout container rather than an image view, so bind's cast fails with
     * ClassCastException if the view under R.id.bgProblem is of another class.
     */
    @NonNull
    public final ConstraintLayout bgProblem;

    @NonNull
    public final AppCompatImageView bgRmv1;

    @NonNull
    public final AppCompatImageView bgRmv2;

    @NonNull
    public final AppCompatImageView bgRmv3;

    @NonNull
    public final AppCompatImageView bgStarAttribute1;

    @NonNull
    public final AppCompatImageView bgStarAttribute2;

    /**
     * Separate from viewBottom, which is a RoundConstraintLayout under its own id; the two are
     * found and stored independently, and neither is looked up through the other.
     */
    @NonNull
    public final RoundFrameLayout bgViewBottom;

    @NonNull
    public final RoundTextView btAskQuestion;

    @NonNull
    public final RoundTextView btMergeCaldelioTitle;

    @NonNull
    public final AppCompatTextView detailReportNoDataNum;

    @NonNull
    public final RoundConstraintLayout goodMatchView;

    /**
     * A ConstraintLayout Group applies a visibility change to each view it references, so hiding
     * the group hides those views too; this class does not set which views a group references.
     */
    @NonNull
    public final Group groupAllPortrait;

    @NonNull
    public final Group groupDetailReportInfo;

    @NonNull
    public final Group groupDetailReportNoData;

    @NonNull
    public final Group groupMergeCaldelio;

    @NonNull
    public final AppCompatImageView ipDetailReportInfo;

    @NonNull
    public final AppCompatImageView ivBgStarMergeCaldelio;

    @NonNull
    public final AppCompatImageView ivIpProblem;

    @NonNull
    public final AppCompatImageView ivLimitedTime;

    @NonNull
    public final AppCompatImageView ivMergeCaldelioIp;

    @NonNull
    public final AppCompatImageView ivOpenDetailReport;

    /**
     * Typed as the project's MarqueeView, so the view under R.id.marqueeView must be that class or
     * a subclass for bind's cast to pass.
     */
    @NonNull
    public final MarqueeView marqueeView;

    /**
     * progressEnthusiasm, progressPractical and progressSensibility are RoundFrameLayout
     * containers; nothing in this class sets their size or any progress value, so that is left to
     * code holding the binding.
     */
    @NonNull
    public final RoundFrameLayout progressEnthusiasm;

    @NonNull
    public final RoundFrameLayout progressPractical;

    @NonNull
    public final RoundFrameLayout progressSensibility;

    @NonNull
    public final RoundConstraintLayout rclEnthusiasm;

    @NonNull
    public final RoundConstraintLayout rclPractical;

    @NonNull
    public final RoundConstraintLayout rclSensibility;

    /**
     * rmv1 and rmv2 share the DLRoundMenuView type, while rmv3 is a DLRoundMenuViewNum, so code
     * that treats the three alike has to handle rmv3 by its own type.
     */
    @NonNull
    public final DLRoundMenuView rmv1;

    @NonNull
    public final DLRoundMenuView rmv2;

    @NonNull
    public final DLRoundMenuViewNum rmv3;

    /**
     * Space views take up room in the layout and draw nothing; this class only holds references to
     * them.
     */
    @NonNull
    public final Space spacer;

    @NonNull
    public final Space spacer1;

    @NonNull
    public final Space spacer2;

    @NonNull
    public final Space spacer3;

    /**
     * This class sets neither an adapter nor a layout manager on the list; whatever it shows is
     * configured by code outside this binding.
     */
    @NonNull
    public final RecyclerView summaryRecyclerView;

    @NonNull
    public final RoundTextView tvAllPortrait;

    @NonNull
    public final RoundTextView tvAvoidTitle;

    /**
     * tvAvoidValue1 to tvAvoidValue3 are separate fields rather than a list, so adding a fourth
     * value view means a new id, field, constructor parameter, lookup and argument, each placed in
     * the same position.
     */
    @NonNull
    public final RoundTextView tvAvoidValue1;

    @NonNull
    public final RoundTextView tvAvoidValue2;

    @NonNull
    public final RoundTextView tvAvoidValue3;

    @NonNull
    public final RoundTextView tvDes;

    @NonNull
    public final RoundTextView tvDetailReport;

    @NonNull
    public final AppCompatTextView tvDetailReportInfoTitle;

    /**
     * Despite the tv prefix its type is AppCompatImageView, and bind casts the view under
     * R.id.tvDetailReportTag to that type, so code treating it as a text view will not compile.
     */
    @NonNull
    public final AppCompatImageView tvDetailReportTag;

    @NonNull
    public final AppCompatTextView tvEnthusiasmTitle1;

    /**
     * The four tvGoodMatchLine fields are RoundFrameLayout containers, not text views, whereas the
     * four tvGoodMatchValue fields below are AppCompatTextView.
     */
    @NonNull
    public final RoundFrameLayout tvGoodMatchLine1;

    @NonNull
    public final RoundFrameLayout tvGoodMatchLine2;

    @NonNull
    public final RoundFrameLayout tvGoodMatchLine3;

    @NonNull
    public final RoundFrameLayout tvGoodMatchLine4;

    @NonNull
    public final AppCompatTextView tvGoodMatchTitle;

    @NonNull
    public final AppCompatTextView tvGoodMatchValue1;

    @NonNull
    public final AppCompatTextView tvGoodMatchValue2;

    @NonNull
    public final AppCompatTextView tvGoodMatchValue3;

    @NonNull
    public final AppCompatTextView tvGoodMatchValue4;

    @NonNull
    public final AppCompatTextView tvMergeCaldelioTitle;

    @NonNull
    public final AppCompatTextView tvPracticalTitle1;

    @NonNull
    public final AppCompatTextView tvSensibilityTitle1;

    @NonNull
    public final AppCompatTextView tvStarAttributeDes1;

    @NonNull
    public final AppCompatTextView tvStarAttributeTitle1;

    @NonNull
    public final AppCompatTextView tvStarAttributeTitle2;

    /**
     * tvSuggestionTitle and its three value views are RoundTextView, the same type as the tvAvoid
     * views above, but each is found under its own id and stored in its own field.
     */
    @NonNull
    public final RoundTextView tvSuggestionTitle;

    @NonNull
    public final RoundTextView tvSuggestionValue1;

    @NonNull
    public final RoundTextView tvSuggestionValue2;

    @NonNull
    public final RoundTextView tvSuggestionValue3;

    @NonNull
    public final RoundTextView tvTitle1;

    @NonNull
    public final RoundTextView tvTitle2;

    @NonNull
    public final RoundTextView tvTitle3;

    @NonNull
    public final RoundConstraintLayout viewBottom;

    /**
     * The last field and the last view bind looks up, so it is reported missing only when every
     * other required view was found.
     */
    @NonNull
    public final ConstraintLayout viewTop;

    /**
     * Private, so instances come only from bind, which has already checked each argument against
     * null; the body does nothing but store references, so each argument must sit in the parameter
     * slot of the field it belongs to.
     */
    private ItemStarMiddleBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull Barrier rrb2,
                                  @NonNull AppCompatImageView ivBg,
                                  @NonNull RoundFrameLayout bgBottom0,
                                  @NonNull AppCompatImageView bgBottomView,
                                  @NonNull AppCompatImageView bgDetailReport,
                                  @NonNull AppCompatImageView bgDetailReportInfo,
                                  @NonNull AppCompatImageView bgDetailReportNoDataBottom,
                                  @NonNull AppCompatImageView bgDetailReportNoDataTop,
                                  @NonNull ConstraintLayout bgProblem,
                                  @NonNull AppCompatImageView bgRmv1,
                                  @NonNull AppCompatImageView bgRmv2,
                                  @NonNull AppCompatImageView bgRmv3,
                                  @NonNull AppCompatImageView bgStarAttribute1,
                                  @NonNull AppCompatImageView bgStarAttribute2,
                                  @NonNull RoundFrameLayout bgViewBottom,
                                  @NonNull RoundTextView btAsk,
                                  @NonNull RoundTextView btMergeCaldelioTitle,
                                  @NonNull AppCompatTextView detailReportNoDataNum,
                                  @NonNull RoundConstraintLayout fly,
                                  @NonNull Group groupAllPortrait,
                                  @NonNull Group groupTip,
                                  @NonNull Group groupTip1,
                                  @NonNull Group groupTip2,
                                  @NonNull AppCompatImageView ipDetailReportInfo,
                                  @NonNull AppCompatImageView ivBgStarMergeCaldelio,
                                  @NonNull AppCompatImageView ivIpProblem,
                                  @NonNull AppCompatImageView ivLimitedTime,
                                  @NonNull AppCompatImageView ivMergeCaldelioIp,
                                  @NonNull AppCompatImageView ivOpenDetailReport,
                                  @NonNull MarqueeView marqueeView,
                                  @NonNull RoundFrameLayout progressEnthusiasm,
                                  @NonNull RoundFrameLayout progressPractical,
                                  @NonNull RoundFrameLayout progressSensibility,
                                  @NonNull RoundConstraintLayout rclEnthusiasm,
                                  @NonNull RoundConstraintLayout rclPractical,
                                  @NonNull RoundConstraintLayout rclSensibility,
                                  @NonNull DLRoundMenuView rmv1,
                                  @NonNull DLRoundMenuView rmv2,
                                  @NonNull DLRoundMenuViewNum rmv3,
                                  @NonNull Space spacer,
                                  @NonNull Space spacer1,
                                  @NonNull Space spacer2,
                                  @NonNull Space spacer3,
                                  @NonNull RecyclerView summaryRecyclerView,
                                  @NonNull RoundTextView tvAllPortrait,
                                  @NonNull RoundTextView tvAvoidTitle,
                                  @NonNull RoundTextView tvAvoidValue1,
                                  @NonNull RoundTextView tvAvoidValue2,
                                  @NonNull RoundTextView tvAvoidValue3,
                                  @NonNull RoundTextView tvDes,
                                  @NonNull RoundTextView tvDetailReport,
                                  @NonNull AppCompatTextView tvDetailReportInfoTitle,
                                  @NonNull AppCompatImageView tvDetailReportTag,
                                  @NonNull AppCompatTextView tvEnthusiasmTitle,
                                  @NonNull RoundFrameLayout tvGoodMatchLine1,
                                  @NonNull RoundFrameLayout tvGoodMatchLine2,
                                  @NonNull RoundFrameLayout tvGoodMatchLine3,
                                  @NonNull RoundFrameLayout tvGoodMatchLine4,
                                  @NonNull AppCompatTextView tvGoodMatchTitle,
                                  @NonNull AppCompatTextView tvGoodMatchValue1,
                                  @NonNull AppCompatTextView tvGoodMatchValue2,
                                  @NonNull AppCompatTextView tvGoodMatchValue3,
                                  @NonNull AppCompatTextView tvGoodMatchValue4,
                                  @NonNull AppCompatTextView tvMergeCaldelioTitle,
                                  @NonNull AppCompatTextView tvPracticalTitle,
                                  @NonNull AppCompatTextView tvSensibilityTitle,
                                  @NonNull AppCompatTextView tvStarAttributeDes1,
                                  @NonNull AppCompatTextView tvStarAttributeTitle,
                                  @NonNull AppCompatTextView tvStarAttributeTitle3,
                                  @NonNull RoundTextView tvSuggestionTitle,
                                  @NonNull RoundTextView tvSuggestionValue1,
                                  @NonNull RoundTextView tvSuggestionValue2,
                                  @NonNull RoundTextView tvSuggestionValue3,
                                  @NonNull RoundTextView tvTitle,
                                  @NonNull RoundTextView tvTitle4,
                                  @NonNull RoundTextView tvTitle5,
                                  @NonNull RoundConstraintLayout viewBottom,
                                  @NonNull ConstraintLayout viewTop) {
        // Stored as given; getRoot returns this very object, not a copy or a fresh lookup.
        this.rootView = rootView;
        // rrb2 is the Barrier that bind found under R.id.barrier.
        this.barrier = rrb2;
        // ivBg is the image view found under R.id.bgAllPortrait.
        this.bgAllPortrait = ivBg;
        // Cross naming here: the parameter bgBottom0 fills the field bgBottomView, and the
        // parameter named bgBottomView fills bgBottomView1 on the next line.
        this.bgBottomView = bgBottom0;
        this.bgBottomView1 = bgBottomView;
        this.bgDetailReport = bgDetailReport;
        this.bgDetailReportInfo = bgDetailReportInfo;
        this.bgDetailReportNoDataBottom = bgDetailReportNoDataBottom;
        this.bgDetailReportNoDataTop = bgDetailReportNoDataTop;
        this.bgProblem = bgProblem;
        this.bgRmv1 = bgRmv1;
        this.bgRmv2 = bgRmv2;
        this.bgRmv3 = bgRmv3;
        this.bgStarAttribute1 = bgStarAttribute1;
        this.bgStarAttribute2 = bgStarAttribute2;
        this.bgViewBottom = bgViewBottom;
        // btAsk is the RoundTextView found under R.id.btAskQuestion, so the id matches the field
        // name rather than the parameter name.
        this.btAskQuestion = btAsk;
        this.btMergeCaldelioTitle = btMergeCaldelioTitle;
        this.detailReportNoDataNum = detailReportNoDataNum;
        // fly is the RoundConstraintLayout that bind found under R.id.goodMatchView.
        this.goodMatchView = fly;
        this.groupAllPortrait = groupAllPortrait;
        // The three group parameters groupTip, groupTip1 and groupTip2 map in order to
        // groupDetailReportInfo, groupDetailReportNoData and groupMergeCaldelio; keep that order
        // in step with the call in bind.
        this.groupDetailReportInfo = groupTip;
        this.groupDetailReportNoData = groupTip1;
        this.groupMergeCaldelio = groupTip2;
        this.ipDetailReportInfo = ipDetailReportInfo;
        this.ivBgStarMergeCaldelio = ivBgStarMergeCaldelio;
        this.ivIpProblem = ivIpProblem;
        this.ivLimitedTime = ivLimitedTime;
        this.ivMergeCaldelioIp = ivMergeCaldelioIp;
        this.ivOpenDetailReport = ivOpenDetailReport;
        this.marqueeView = marqueeView;
        this.progressEnthusiasm = progressEnthusiasm;
        this.progressPractical = progressPractical;
        this.progressSensibility = progressSensibility;
        this.rclEnthusiasm = rclEnthusiasm;
        this.rclPractical = rclPractical;
        this.rclSensibility = rclSensibility;
        this.rmv1 = rmv1;
        this.rmv2 = rmv2;
        this.rmv3 = rmv3;
        this.spacer = spacer;
        this.spacer1 = spacer1;
        this.spacer2 = spacer2;
        this.spacer3 = spacer3;
        this.summaryRecyclerView = summaryRecyclerView;
        this.tvAllPortrait = tvAllPortrait;
        this.tvAvoidTitle = tvAvoidTitle;
        this.tvAvoidValue1 = tvAvoidValue1;
        this.tvAvoidValue2 = tvAvoidValue2;
        this.tvAvoidValue3 = tvAvoidValue3;
        this.tvDes = tvDes;
        this.tvDetailReport = tvDetailReport;
        this.tvDetailReportInfoTitle = tvDetailReportInfoTitle;
        this.tvDetailReportTag = tvDetailReportTag;
        // The parameter tvEnthusiasmTitle lacks the trailing 1 that both its id and this field
        // carry; tvPracticalTitle and tvSensibilityTitle further down follow the same pattern.
        this.tvEnthusiasmTitle1 = tvEnthusiasmTitle;
        this.tvGoodMatchLine1 = tvGoodMatchLine1;
        this.tvGoodMatchLine2 = tvGoodMatchLine2;
        this.tvGoodMatchLine3 = tvGoodMatchLine3;
        this.tvGoodMatchLine4 = tvGoodMatchLine4;
        this.tvGoodMatchTitle = tvGoodMatchTitle;
        this.tvGoodMatchValue1 = tvGoodMatchValue1;
        this.tvGoodMatchValue2 = tvGoodMatchValue2;
        this.tvGoodMatchValue3 = tvGoodMatchValue3;
        this.tvGoodMatchValue4 = tvGoodMatchValue4;
        this.tvMergeCaldelioTitle = tvMergeCaldelioTitle;
        this.tvPracticalTitle1 = tvPracticalTitle;
        this.tvSensibilityTitle1 = tvSensibilityTitle;
        this.tvStarAttributeDes1 = tvStarAttributeDes1;
        this.tvStarAttributeTitle1 = tvStarAttributeTitle;
        // tvStarAttributeTitle3 is the view found under R.id.tvStarAttributeTitle2, so despite its
        // name it fills the second title field.
        this.tvStarAttributeTitle2 = tvStarAttributeTitle3;
        this.tvSuggestionTitle = tvSuggestionTitle;
        this.tvSuggestionValue1 = tvSuggestionValue1;
        this.tvSuggestionValue2 = tvSuggestionValue2;
        this.tvSuggestionValue3 = tvSuggestionValue3;
        // tvTitle, tvTitle4 and tvTitle5 fill tvTitle1, tvTitle2 and tvTitle3 in that order; the
        // digits in the parameter names do not match the field digits.
        this.tvTitle1 = tvTitle;
        this.tvTitle2 = tvTitle4;
        this.tvTitle3 = tvTitle5;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    /**
     * Declared to return ConstraintLayout rather than the View that ViewBinding's getRoot
     * declares, which Java's covariant return types allow, so callers need no cast to use
     * ConstraintLayout methods.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the stored field without any lookup, so repeated calls give the same object.
        return rootView;
    }

    /**
     * Inflates with no parent, so the root is left unattached and its layout_ attributes have no
     * parent to turn them into LayoutParams; the caller is responsible for adding the root
     * somewhere.
     */
    @NonNull
    public static ItemStarMiddleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing false together with the null parent keeps the attach step from ever calling
        // addView on null.
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since the attach step calls addView on
     * it directly and would throw NullPointerException otherwise.
     */
    @NonNull
    public static ItemStarMiddleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,@NonNull boolean attachToParent) {
        // Passing false even when the caller wants attaching keeps the return value the layout's
        // own root: with true, LayoutInflater returns the parent instead, and bind would then
        // search and cast the parent. Giving the parent here still lets it build LayoutParams from
        // the root's layout_ attributes.
        View root = inflater.inflate(R.layout.item_star_middle, parent, false);
        if (attachToParent) {
            // addView keeps the LayoutParams made during inflation, so the root joins the parent
            // with the sizes its own layout_ attributes declare.
            parent.addView(root);
        }
        // Binding runs after attaching, so on the attach path a missing id throws only once the
        // root is already inside parent.
        return bind(root);
    }

    /**
     * Works on any inflated view tree, not only one from inflate; rootView must be a
     * ConstraintLayout holding every id looked up below, or the call throws NullPointerException
     * for a missing id or ClassCastException for a view of the wrong class.
     */
    @NonNull
    public static ItemStarMiddleBinding bind(@NonNull View rootView) {
        // Looks up every required child view in turn; the first one missing ends the lookup.
        int id;
        // Labeled block: each failed check breaks out of it, skipping the return, and control
        // falls through to the message code with id still holding the id that failed. Example: if
        // spacer2 and tvDes are both absent, the lookup stops at spacer2, which comes first, so
        // only spacer2 is named; tvDes is reported on a later run once spacer2 is restored.
        missingId: {
            // id is assigned before each lookup so that a break needs no extra bookkeeping; moving
            // an assignment after its lookup would make the message name the previous view instead
            // of the missing one.
            id = R.id.barrier;
            // The cast applies to the lookup result before the null check, so a view found under
            // this id but of another class throws ClassCastException here rather than the
            // missing-view error, while a null result passes the cast and is caught just below.
            Barrier rrb2 = (Barrier) ViewFinder.findChildViewById(rootView, id);
            // A null here sends control past the return with id still set to R.id.barrier, so the
            // message names the barrier.
            if (rrb2 == null) {
                break missingId;
            }

            id = R.id.bgAllPortrait;
            AppCompatImageView ivBg = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            // The local bgBottom0 holds the RoundFrameLayout under R.id.bgBottomView, and the next
            // lookup reuses the name bgBottomView for a local holding the image under
            // R.id.bgBottomView1; the constructor call passes these locals by position.
            id = R.id.bgBottomView;
            RoundFrameLayout bgBottom0 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (bgBottom0 == null) {
                break missingId;
            }

            id = R.id.bgBottomView1;
            AppCompatImageView bgBottomView = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgBottomView == null) {
                break missingId;
            }

            id = R.id.bgDetailReport;
            AppCompatImageView bgDetailReport = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgDetailReport == null) {
                break missingId;
            }

            id = R.id.bgDetailReportInfo;
            AppCompatImageView bgDetailReportInfo = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgDetailReportInfo == null) {
                break missingId;
            }

            id = R.id.bgDetailReportNoDataBottom;
            AppCompatImageView bgDetailReportNoDataBottom = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgDetailReportNoDataBottom == null) {
                break missingId;
            }

            id = R.id.bgDetailReportNoDataTop;
            AppCompatImageView bgDetailReportNoDataTop = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgDetailReportNoDataTop == null) {
                break missingId;
            }

            id = R.id.bgProblem;
            ConstraintLayout bgProblem = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (bgProblem == null) {
                break missingId;
            }

            id = R.id.bgRmv1;
            AppCompatImageView bgRmv1 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgRmv1 == null) {
                break missingId;
            }

            id = R.id.bgRmv2;
            AppCompatImageView bgRmv2 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgRmv2 == null) {
                break missingId;
            }

            id = R.id.bgRmv3;
            AppCompatImageView bgRmv3 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgRmv3 == null) {
                break missingId;
            }

            id = R.id.bgStarAttribute1;
            AppCompatImageView bgStarAttribute1 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgStarAttribute1 == null) {
                break missingId;
            }

            id = R.id.bgStarAttribute2;
            AppCompatImageView bgStarAttribute2 = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgStarAttribute2 == null) {
                break missingId;
            }

            id = R.id.bgViewBottom;
            RoundFrameLayout bgViewBottom = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (bgViewBottom == null) {
                break missingId;
            }

            id = R.id.btAskQuestion;
            RoundTextView btAsk = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (btAsk == null) {
                break missingId;
            }

            id = R.id.btMergeCaldelioTitle;
            RoundTextView btMergeCaldelioTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (btMergeCaldelioTitle == null) {
                break missingId;
            }

            id = R.id.detailReportNoDataNum;
            AppCompatTextView detailReportNoDataNum = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (detailReportNoDataNum == null) {
                break missingId;
            }

            id = R.id.goodMatchView;
            RoundConstraintLayout fly = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (fly == null) {
                break missingId;
            }

            // A Group must be present in the tree like any visible view; a Group missing from the
            // layout ends bind just as a missing text or image view does.
            id = R.id.groupAllPortrait;
            Group groupAllPortrait = (Group) ViewFinder.findChildViewById(rootView, id);
            if (groupAllPortrait == null) {
                break missingId;
            }

            id = R.id.groupDetailReportInfo;
            // The three groups are looked up by ids groupDetailReportInfo, groupDetailReportNoData
            // and groupMergeCaldelio but held in locals groupTip, groupTip1 and groupTip2.
            Group groupTip = (Group) ViewFinder.findChildViewById(rootView, id);
            if (groupTip == null) {
                break missingId;
            }

            id = R.id.groupDetailReportNoData;
            Group groupTip1 = (Group) ViewFinder.findChildViewById(rootView, id);
            if (groupTip1 == null) {
                break missingId;
            }

            id = R.id.groupMergeCaldelio;
            Group groupTip2 = (Group) ViewFinder.findChildViewById(rootView, id);
            if (groupTip2 == null) {
                break missingId;
            }

            id = R.id.ipDetailReportInfo;
            AppCompatImageView ipDetailReportInfo = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ipDetailReportInfo == null) {
                break missingId;
            }

            id = R.id.ivBgStarMergeCaldelio;
            AppCompatImageView ivBgStarMergeCaldelio = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivBgStarMergeCaldelio == null) {
                break missingId;
            }

            id = R.id.ivIpProblem;
            AppCompatImageView ivIpProblem = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivIpProblem == null) {
                break missingId;
            }

            id = R.id.ivLimitedTime;
            AppCompatImageView ivLimitedTime = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivLimitedTime == null) {
                break missingId;
            }

            id = R.id.ivMergeCaldelioIp;
            AppCompatImageView ivMergeCaldelioIp = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivMergeCaldelioIp == null) {
                break missingId;
            }

            id = R.id.ivOpenDetailReport;
            AppCompatImageView ivOpenDetailReport = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivOpenDetailReport == null) {
                break missingId;
            }

            id = R.id.marqueeView;
            MarqueeView marqueeView = (MarqueeView) ViewFinder.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.progressEnthusiasm;
            RoundFrameLayout progressEnthusiasm = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (progressEnthusiasm == null) {
                break missingId;
            }

            id = R.id.progressPractical;
            RoundFrameLayout progressPractical = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (progressPractical == null) {
                break missingId;
            }

            id = R.id.progressSensibility;
            RoundFrameLayout progressSensibility = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (progressSensibility == null) {
                break missingId;
            }

            // Lookup order decides only which missing id is reported first; each lookup starts
            // again from rootView, so no lookup depends on the result of an earlier one.
            id = R.id.rclEnthusiasm;
            RoundConstraintLayout rclEnthusiasm = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (rclEnthusiasm == null) {
                break missingId;
            }

            id = R.id.rclPractical;
            RoundConstraintLayout rclPractical = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (rclPractical == null) {
                break missingId;
            }

            id = R.id.rclSensibility;
            RoundConstraintLayout rclSensibility = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (rclSensibility == null) {
                break missingId;
            }

            // rmv1 and rmv2 are cast to DLRoundMenuView and rmv3 below to DLRoundMenuViewNum;
            // swapping those view classes in the layout would pass the null checks but fail these
            // casts.
            id = R.id.rmv1;
            DLRoundMenuView rmv1 = (DLRoundMenuView) ViewFinder.findChildViewById(rootView, id);
            if (rmv1 == null) {
                break missingId;
            }

            id = R.id.rmv2;
            DLRoundMenuView rmv2 = (DLRoundMenuView) ViewFinder.findChildViewById(rootView, id);
            if (rmv2 == null) {
                break missingId;
            }

            id = R.id.rmv3;
            DLRoundMenuViewNum rmv3 = (DLRoundMenuViewNum) ViewFinder.findChildViewById(rootView, id);
            if (rmv3 == null) {
                break missingId;
            }

            // Even the Space views are required; a layout without one of them fails here although
            // a Space draws nothing.
            id = R.id.spacer;
            Space spacer = (Space) ViewFinder.findChildViewById(rootView, id);
            if (spacer == null) {
                break missingId;
            }

            id = R.id.spacer1;
            Space spacer1 = (Space) ViewFinder.findChildViewById(rootView, id);
            if (spacer1 == null) {
                break missingId;
            }

            id = R.id.spacer2;
            Space spacer2 = (Space) ViewFinder.findChildViewById(rootView, id);
            if (spacer2 == null) {
                break missingId;
            }

            id = R.id.spacer3;
            Space spacer3 = (Space) ViewFinder.findChildViewById(rootView, id);
            if (spacer3 == null) {
                break missingId;
            }

            id = R.id.summaryRecyclerView;
            RecyclerView summaryRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (summaryRecyclerView == null) {
                break missingId;
            }

            id = R.id.tvAllPortrait;
            RoundTextView tvAllPortrait = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAllPortrait == null) {
                break missingId;
            }

            id = R.id.tvAvoidTitle;
            RoundTextView tvAvoidTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAvoidTitle == null) {
                break missingId;
            }

            id = R.id.tvAvoidValue1;
            RoundTextView tvAvoidValue1 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAvoidValue1 == null) {
                break missingId;
            }

            id = R.id.tvAvoidValue2;
            RoundTextView tvAvoidValue2 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAvoidValue2 == null) {
                break missingId;
            }

            id = R.id.tvAvoidValue3;
            RoundTextView tvAvoidValue3 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAvoidValue3 == null) {
                break missingId;
            }

            id = R.id.tvDes;
            RoundTextView tvDes = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tvDetailReport;
            RoundTextView tvDetailReport = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvDetailReport == null) {
                break missingId;
            }

            id = R.id.tvDetailReportInfoTitle;
            AppCompatTextView tvDetailReportInfoTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvDetailReportInfoTitle == null) {
                break missingId;
            }

            id = R.id.tvDetailReportTag;
            AppCompatImageView tvDetailReportTag = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (tvDetailReportTag == null) {
                break missingId;
            }

            id = R.id.tvEnthusiasmTitle1;
            AppCompatTextView tvEnthusiasmTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvEnthusiasmTitle == null) {
                break missingId;
            }

            id = R.id.tvGoodMatchLine1;
            RoundFrameLayout tvGoodMatchLine1 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (tvGoodMatchLine1 == null) {
                break missingId;
            }

            id = R.id.tvGoodMatchLine2;
            RoundFrameLayout tvGoodMatchLine2 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (tvGoodMatchLine2 == null) {
                break missingId;
            }

            id = R.id.tvGoodMatchLine3;
            RoundFrameLayout tvGoodMatchLine3 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (tvGoodMatchLine3 == null) {
                break missingId;
            }

            id = R.id.tvGoodMatchLine4;
            RoundFrameLayout tvGoodMatchLine4 = (RoundFrameLayout) ViewFinder.findChildViewById(rootView, id);
            if (tvGoodMatchLine4 == null) {
                break missingId;
            }

            id = R.id.tvGoodMatchTitle;
            AppCompatTextView tvGoodMatchTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvGoodMatchTitle == null) {
                break missingId;
            }

            id = R.id.tvGoodMatchValue1;
            AppCompatTextView tvGoodMatchValue1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvGoodMatchValue1 == null) {
                break missingId;
            }

            id = R.id.tvGoodMatchValue2;
            AppCompatTextView tvGoodMatchValue2 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvGoodMatchValue2 == null) {
                break missingId;
            }

            id = R.id.tvGoodMatchValue3;
            AppCompatTextView tvGoodMatchValue3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvGoodMatchValue3 == null) {
                break missingId;
            }

            id = R.id.tvGoodMatchValue4;
            AppCompatTextView tvGoodMatchValue4 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvGoodMatchValue4 == null) {
                break missingId;
            }

            id = R.id.tvMergeCaldelioTitle;
            AppCompatTextView tvMergeCaldelioTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvMergeCaldelioTitle == null) {
                break missingId;
            }

            id = R.id.tvPracticalTitle1;
            AppCompatTextView tvPracticalTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvPracticalTitle == null) {
                break missingId;
            }

            id = R.id.tvSensibilityTitle1;
            AppCompatTextView tvSensibilityTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSensibilityTitle == null) {
                break missingId;
            }

            id = R.id.tvStarAttributeDes1;
            AppCompatTextView tvStarAttributeDes1 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvStarAttributeDes1 == null) {
                break missingId;
            }

            id = R.id.tvStarAttributeTitle1;
            AppCompatTextView tvStarAttributeTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvStarAttributeTitle == null) {
                break missingId;
            }

            // The local tvStarAttributeTitle3 holds the view under R.id.tvStarAttributeTitle2, not
            // a third title view; it is passed in the slot for the tvStarAttributeTitle2 field.
            id = R.id.tvStarAttributeTitle2;
            AppCompatTextView tvStarAttributeTitle3 = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvStarAttributeTitle3 == null) {
                break missingId;
            }

            id = R.id.tvSuggestionTitle;
            RoundTextView tvSuggestionTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSuggestionTitle == null) {
                break missingId;
            }

            id = R.id.tvSuggestionValue1;
            RoundTextView tvSuggestionValue1 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSuggestionValue1 == null) {
                break missingId;
            }

            id = R.id.tvSuggestionValue2;
            RoundTextView tvSuggestionValue2 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSuggestionValue2 == null) {
                break missingId;
            }

            id = R.id.tvSuggestionValue3;
            RoundTextView tvSuggestionValue3 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSuggestionValue3 == null) {
                break missingId;
            }

            // The locals tvTitle, tvTitle4 and tvTitle5 hold the views under R.id.tvTitle1,
            // R.id.tvTitle2 and R.id.tvTitle3 in that order; when editing, go by the id, not the
            // local's digit.
            id = R.id.tvTitle1;
            RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle2;
            RoundTextView tvTitle4 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle4 == null) {
                break missingId;
            }

            id = R.id.tvTitle3;
            RoundTextView tvTitle5 = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle5 == null) {
                break missingId;
            }

            id = R.id.viewBottom;
            RoundConstraintLayout viewBottom = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (viewBottom == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means every required view was found.
            id = R.id.viewTop;
            ConstraintLayout viewTop = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (viewTop == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order exactly; because many parameters
            // share a type, such as the AppCompatImageView ones, swapping two still compiles but
            // binds each view to the wrong field. The cast of rootView runs only here, after all
            // lookups passed, so a root of another class with all children present fails with
            // ClassCastException instead of the missing-view error.
            return new ItemStarMiddleBinding((ConstraintLayout) rootView, rrb2, ivBg, bgBottom0,
                    bgBottomView, bgDetailReport, bgDetailReportInfo, bgDetailReportNoDataBottom,
                    bgDetailReportNoDataTop, bgProblem, bgRmv1, bgRmv2, bgRmv3, bgStarAttribute1,
                    bgStarAttribute2, bgViewBottom, btAsk, btMergeCaldelioTitle, detailReportNoDataNum,
                    fly, groupAllPortrait, groupTip, groupTip1, groupTip2, ipDetailReportInfo,
                    ivBgStarMergeCaldelio, ivIpProblem, ivLimitedTime, ivMergeCaldelioIp,
                    ivOpenDetailReport, marqueeView, progressEnthusiasm, progressPractical,
                    progressSensibility, rclEnthusiasm, rclPractical, rclSensibility, rmv1, rmv2,
                    rmv3, spacer, spacer1, spacer2, spacer3, summaryRecyclerView, tvAllPortrait,
                    tvAvoidTitle, tvAvoidValue1, tvAvoidValue2, tvAvoidValue3, tvDes, tvDetailReport,
                    tvDetailReportInfoTitle, tvDetailReportTag, tvEnthusiasmTitle, tvGoodMatchLine1,
                    tvGoodMatchLine2, tvGoodMatchLine3, tvGoodMatchLine4, tvGoodMatchTitle,
                    tvGoodMatchValue1, tvGoodMatchValue2, tvGoodMatchValue3, tvGoodMatchValue4,
                    tvMergeCaldelioTitle, tvPracticalTitle, tvSensibilityTitle, tvStarAttributeDes1,
                    tvStarAttributeTitle, tvStarAttributeTitle3, tvSuggestionTitle, tvSuggestionValue1,
                    tvSuggestionValue2, tvSuggestionValue3, tvTitle, tvTitle4, tvTitle5, viewBottom, viewTop);
        }
        // getResourceName gives the full package:type/entry form, so a missing barrier would read
        // as "Missing required view with ID: com.evnozo.yuejian:id/barrier".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a partly filled binding;
        // the exception carries the resource name of the single view that stopped the lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
