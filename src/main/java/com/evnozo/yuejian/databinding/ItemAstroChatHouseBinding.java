/*
 * Binds the item_astro_chat_house layout, whose ConstraintLayout root holds twenty-one required
 * children, among them a Barrier, a RecyclerView, a DLRoundMenuViewNum and several
 * RoundConstraintLayout and text views. Both inflate methods end in bind, which resolves every
 * child by id in a fixed order. It returns a binding only when all children are present and of the
 * declared classes, and throws otherwise. The binding keeps no state beyond these final references
 * and changes none of the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;
import com.evnozo.yuejian.utils.pan.DLRoundMenuViewNum;

/**
 * The constructor is private, so only bind can create an instance. Each public field therefore
 * holds the view found under its id in the bound tree.
 */
public final class ItemAstroChatHouseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Barrier takes its position from the views it references and is laid out
     * by the parent. It is required here like any other child, so dropping it from the layout
     * makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final AppCompatImageView bgRmv;

    @NonNull
    public final AppCompatImageView bgStarAttribute;

    @NonNull
    public final RoundConstraintLayout cardView;

    @NonNull
    public final RecyclerView elementRecyclerView;

    @NonNull
    public final RoundConstraintLayout goodMatchView;

    @NonNull
    public final AppCompatImageView ipImage;

    @NonNull
    public final AppCompatImageView ivLineSeparation;

    /**
     * Typed as DLRoundMenuViewNum, so the view under R.id.rmv must be that class or a subclass, or
     * the cast in bind throws ClassCastException.
     */
    @NonNull
    public final DLRoundMenuViewNum rmv;

    @NonNull
    public final RoundConstraintLayout shareCardContainer;

    /**
     * A Space draws nothing, yet bind still requires it under R.id.space.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final AppCompatTextView tvCardTitle;

    @NonNull
    public final AppCompatTextView tvDes;

    @NonNull
    public final RoundTextView tvElement;

    @NonNull
    public final AppCompatTextView tvGoodMatch;

    @NonNull
    public final AppCompatTextView tvHealth;

    @NonNull
    public final RoundTextView tvShare;

    @NonNull
    public final AppCompatTextView tvStarAttributeDes;

    @NonNull
    public final RoundTextView tvStarAttributeTitle;

    @NonNull
    public final AppCompatTextView tvSunMoonRise;

    @NonNull
    public final RoundTextView tvTitle;

    /**
     * Assigns every reference without checks. The non-null annotations hold because bind passes
     * only values it has already tested against null.
     */
    private ItemAstroChatHouseBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
            @NonNull AppCompatImageView bgRmv, @NonNull AppCompatImageView bgStarAttribute,
            @NonNull RoundConstraintLayout cardView,
            @NonNull RecyclerView elementRecyclerView,
            @NonNull RoundConstraintLayout goodMatchView, @NonNull AppCompatImageView ipImage,
            @NonNull AppCompatImageView ivLineSeparation, @NonNull DLRoundMenuViewNum rmv,
            @NonNull RoundConstraintLayout shareCardContainer, @NonNull Space space,
            @NonNull AppCompatTextView tvCardTitle, @NonNull AppCompatTextView tvDes,
            @NonNull RoundTextView tvElement, @NonNull AppCompatTextView tvGoodMatch,
            @NonNull AppCompatTextView tvHealth, @NonNull RoundTextView tvShare,
            @NonNull AppCompatTextView tvStarAttributeDes,
            @NonNull RoundTextView tvStarAttributeTitle,
            @NonNull AppCompatTextView tvSunMoonRise, @NonNull RoundTextView tvTitle) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.bgRmv = bgRmv;
        this.bgStarAttribute = bgStarAttribute;
        this.cardView = cardView;
        this.elementRecyclerView = elementRecyclerView;
        this.goodMatchView = goodMatchView;
        this.ipImage = ipImage;
        this.ivLineSeparation = ivLineSeparation;
        this.rmv = rmv;
        this.shareCardContainer = shareCardContainer;
        this.space = space;
        this.tvCardTitle = tvCardTitle;
        this.tvDes = tvDes;
        this.tvElement = tvElement;
        this.tvGoodMatch = tvGoodMatch;
        this.tvHealth = tvHealth;
        this.tvShare = tvShare;
        this.tvStarAttributeDes = tvStarAttributeDes;
        this.tvStarAttributeTitle = tvStarAttributeTitle;
        this.tvSunMoonRise = tvSunMoonRise;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent: the root stays detached and its
     * layout_ attributes are not turned into layout params.
     */
    @NonNull
    public static ItemAstroChatHouseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attach false, and the root is added here afterwards;
     * parent is still passed so the root gets layout params built for it. With attachToParent true
     * and a null parent, addView throws a NullPointerException.
     */
    @NonNull
    public static ItemAstroChatHouseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_astro_chat_house, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on a view tree from any source, not only from inflate, as long as its root is a
     * ConstraintLayout holding every id below.
     */
    @NonNull
    public static ItemAstroChatHouseBinding bind(@NonNull View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        // The throw after this block is reached only through a break, with id holding the resource
        // id of the lookup that came back null.
        missingId: {
            // Order matters only for reporting. With both rmv and tv_share missing, the search
            // stops at rmv and tv_share is never looked up.
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewFinder.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bg_rmv;
            AppCompatImageView bgRmv = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgRmv == null) {
                break missingId;
            }

            id = R.id.bg_star_attribute;
            AppCompatImageView bgStarAttribute = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgStarAttribute == null) {
                break missingId;
            }

            // This entry is cardView in camel case, unlike the snake_case ids around it, so the
            // layout must keep that exact id or bind throws here.
            id = R.id.cardView;
            RoundConstraintLayout cardView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.element_recycler_view;
            RecyclerView elementRecyclerView = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (elementRecyclerView == null) {
                break missingId;
            }

            id = R.id.good_match_view;
            RoundConstraintLayout goodMatchView = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (goodMatchView == null) {
                break missingId;
            }

            id = R.id.ip_image;
            AppCompatImageView ipImage = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ipImage == null) {
                break missingId;
            }

            id = R.id.iv_line_separation;
            AppCompatImageView ivLineSeparation = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivLineSeparation == null) {
                break missingId;
            }

            id = R.id.rmv;
            DLRoundMenuViewNum rmv = (DLRoundMenuViewNum) ViewFinder.findChildViewById(rootView, id);
            if (rmv == null) {
                break missingId;
            }

            id = R.id.share_card_container;
            RoundConstraintLayout shareCardContainer = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (shareCardContainer == null) {
                break missingId;
            }

            id = R.id.space;
            Space space = (Space) ViewFinder.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tv_card_title;
            AppCompatTextView tvCardTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvCardTitle == null) {
                break missingId;
            }

            id = R.id.tv_des;
            AppCompatTextView tvDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvDes == null) {
                break missingId;
            }

            id = R.id.tv_element;
            RoundTextView tvElement = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvElement == null) {
                break missingId;
            }

            id = R.id.tv_good_match;
            AppCompatTextView tvGoodMatch = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvGoodMatch == null) {
                break missingId;
            }

            id = R.id.tv_health;
            AppCompatTextView tvHealth = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvHealth == null) {
                break missingId;
            }

            id = R.id.tv_share;
            RoundTextView tvShare = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_star_attribute_des;
            AppCompatTextView tvStarAttributeDes = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvStarAttributeDes == null) {
                break missingId;
            }

            id = R.id.tv_star_attribute_title;
            RoundTextView tvStarAttributeTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvStarAttributeTitle == null) {
                break missingId;
            }

            id = R.id.tv_sun_moon_rise;
            AppCompatTextView tvSunMoonRise = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSunMoonRise == null) {
                break missingId;
            }

            id = R.id.tv_title;
            RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all twenty-one lookups succeed. The root cast comes last, so missing
            // children are reported ahead of a wrong root type.
            return new ItemAstroChatHouseBinding((ConstraintLayout) rootView, barrier, bgRmv,
                    bgStarAttribute, cardView, elementRecyclerView, goodMatchView, ipImage,
                    ivLineSeparation, rmv, shareCardContainer, space, tvCardTitle, tvDes, tvElement,
                    tvGoodMatch, tvHealth, tvShare, tvStarAttributeDes, tvStarAttributeTitle,
                    tvSunMoonRise, tvTitle);
        }
        // getResourceName returns the package:type/entry form, so a missing share card container
        // produces a message ending in id/share_card_container.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
