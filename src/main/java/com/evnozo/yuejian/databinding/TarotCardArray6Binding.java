/*
 * Gives typed access to the child views of layout tarot_card_array_6. Both inflate overloads end
 * in bind, so every instance comes from bind. Bind looks up nine child views by id in a fixed
 * order, casts each one and stops at the first one it cannot find. The layout's root must be a
 * ConstraintLayout. All fields are final and set once, so a binding never changes after it is
 * built.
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
 * Holding an instance means all nine child references were found and cast, because the only
 * constructor is private and only bind calls it.
 */
public final class TarotCardArray6Binding implements ViewBinding {
    /**
     * Root of the layout, exposed only through getRoot.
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
     * Declared as RoundTextView, so the cast in bind throws ClassCastException if the view with
     * this id is a different class.
     */
    @NonNull
    public final RoundTextView tvCardNumber1;

    @NonNull
    public final RoundTextView tvCardNumber2;

    @NonNull
    public final RoundTextView tvCardNumber3;

    /**
     * Private, so bind is the only path in, and bind passes only references it has already checked
     * for null.
     */
    private TarotCardArray6Binding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgCard1,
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
     * Inflates with no parent, so the root gets no layout parameters from a container until
     * someone adds it to one.
     */
    @NonNull
    public static TarotCardArray6Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, because it is dereferenced to add the
     * root.
     */
    @NonNull
    public static TarotCardArray6Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build the root's layout
        // parameters for that parent without adding the root to it. The manual add below keeps the
        // returned view as the layout's own root, which bind needs, and not the parent.
        View root = inflater.inflate(R.layout.tarot_card_array_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TarotCardArray6Binding bind(@NonNull View rootView) {
        // Id of the lookup in progress; if that lookup returns null, this is the id the exception
        // reports.
        int id;
        // Labeled block: success returns from deep inside the nest, and any null result falls
        // through to the break with id still set to the view that was missing.
        missingId: {
            // Lookups run from bgCard1 to tvCardNumber3. For example, if bgCard1 and bgCard2 are
            // found but bgCard3 is not, id is R.id.bgCard3 when the block exits. Only bgCard3 is
            // reported, even if later views are also absent.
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
                                                // This root cast runs only after all nine children
                                                // were found, and it throws ClassCastException if
                                                // the root is not a ConstraintLayout.
                                                return new TarotCardArray6Binding((ConstraintLayout) rootView, bgCard1,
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
        // getResourceName turns the numeric id into its package:type/entry name so the message is
        // readable. It throws Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
