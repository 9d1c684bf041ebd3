/*
 * Gives typed access to the child views of layout tarot_card_array_7, which has the same nine
 * child ids as the six-card variant. Callers either inflate the layout or pass an already inflated
 * root to bind. Bind looks up and casts each child in a fixed order and throws
 * NullPointerException naming the first id it cannot find. The root must be a ConstraintLayout,
 * and all references are final once built.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

import views.ViewFinder;

/**
 * Instances exist only after a successful bind, so every public field holds a non-null view of the
 * declared type.
 */
public final class TarotCardArray7Binding implements ViewBinding {
    /**
     * Layout root, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bgCard1;

    @NonNull
    public final AppCompatImageView bgCard2;

    @NonNull
    public final AppCompatImageView bgCard3;

    @NonNull
    public final AppCompatTextView tvCardDeputy1;

    @NonNull
    public final AppCompatTextView tvCardDeputy2;

    @NonNull
    public final AppCompatTextView tvCardDeputy3;

    /**
     * A RoundTextView from the shared widget library; a view of another class under this id makes
     * the cast in bind fail.
     */
    @NonNull
    public final RoundTextView tvCardNumber1;

    @NonNull
    public final RoundTextView tvCardNumber2;

    @NonNull
    public final RoundTextView tvCardNumber3;

    /**
     * Reachable only from bind, which has already checked each argument for null.
     */
    private TarotCardArray7Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgCard1,
            @NonNull AppCompatImageView bgCard2, @NonNull AppCompatImageView bgCard3,
            @NonNull AppCompatTextView tvCardDeputy1, @NonNull AppCompatTextView tvCardDeputy2,
            @NonNull AppCompatTextView tvCardDeputy3, @NonNull RoundTextView tvCardNumber1,
            @NonNull RoundTextView tvCardNumber2, @NonNull RoundTextView tvCardNumber3) {
        this.rootView = rootView;
        this.bgCard1 = bgCard1;
        this.bgCard2 = bgCard2;
        this.bgCard3 = bgCard3;
        this.tvCardDeputy1 = tvCardDeputy1;
        this.tvCardDeputy2 = tvCardDeputy2;
        this.tvCardDeputy3 = tvCardDeputy3;
        this.tvCardNumber1 = tvCardNumber1;
        this.tvCardNumber2 = tvCardNumber2;
        this.tvCardNumber3 = tvCardNumber3;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the root's layout parameters are not tied to any container.
     */
    @NonNull
    public static TarotCardArray7Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; otherwise the addView call
     * dereferences it.
     */
    @NonNull
    public static TarotCardArray7Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is passed as false even when attaching. The inflater then returns the
        // layout's root rather than the parent, and the root still gets layout parameters suited
        // to the parent. The addView below does the attaching.
        View root = inflater.inflate(R.layout.tarot_card_array_7, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TarotCardArray7Binding bind(@NonNull View rootView) {
        // Tracks which id is being looked up, so a failure can name it.
        int id;
        // A null at any level skips the remaining lookups and reaches the break, where id still
        // names the view that failed.
        missingId: {
            // Order matters only for error reporting. If tvCardDeputy1 is the first null result,
            // the message names tvCardDeputy1 and no later id is tried.
            id = R.id.bgCard1;
            AppCompatImageView bgCard1 = (AppCompatImageView) ViewFinder.findView(rootView, R.id.bgCard1);
            if (bgCard1 != null) {
                id = R.id.bgCard2;
                AppCompatImageView bgCard2 = (AppCompatImageView) ViewFinder.findView(rootView, R.id.bgCard2);
                if (bgCard2 != null) {
                    id = R.id.bgCard3;
                    AppCompatImageView bgCard3 = (AppCompatImageView) ViewFinder.findView(rootView, R.id.bgCard3);
                    if (bgCard3 != null) {
                        id = R.id.tvCardDeputy1;
                        AppCompatTextView tvCardDeputy1 = (AppCompatTextView) ViewFinder.findView(rootView, R.id.tvCardDeputy1);
                        if (tvCardDeputy1 != null) {
                            id = R.id.tvCardDeputy2;
                            AppCompatTextView tvCardDeputy2 = (AppCompatTextView) ViewFinder.findView(rootView, R.id.tvCardDeputy2);
                            if (tvCardDeputy2 != null) {
                                id = R.id.tvCardDeputy3;
                                AppCompatTextView tvCardDeputy3 = (AppCompatTextView) ViewFinder.findView(rootView, R.id.tvCardDeputy3);
                                if (tvCardDeputy3 != null) {
                                    id = R.id.tvCardNumber1;
                                    RoundTextView tvCardNumber1 = (RoundTextView) ViewFinder.findView(rootView, R.id.tvCardNumber1);
                                    if (tvCardNumber1 != null) {
                                        id = R.id.tvCardNumber2;
                                        RoundTextView tvCardNumber2 = (RoundTextView) ViewFinder.findView(rootView, R.id.tvCardNumber2);
                                        if (tvCardNumber2 != null) {
                                            id = R.id.tvCardNumber3;
                                            RoundTextView tvCardNumber3 = (RoundTextView) ViewFinder.findView(rootView, R.id.tvCardNumber3);
                                            if (tvCardNumber3 != null) {
                                                // The ConstraintLayout cast is checked only here,
                                                // after every child lookup has succeeded.
                                                return new TarotCardArray7Binding((ConstraintLayout) rootView, bgCard1,
                                                        bgCard2, bgCard3, tvCardDeputy1, tvCardDeputy2, tvCardDeputy3,
                                                        tvCardNumber1, tvCardNumber2, tvCardNumber3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Resolves the id to its package:type/entry name for the message. If the id is unknown to
        // these resources, Resources.NotFoundException is thrown instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
