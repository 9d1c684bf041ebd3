/*
 * Binds the activity_feedback layout, whose root is a FrameLayout, to 31 typed view fields.
 * inflate creates the tree and passes its root to bind. bind looks up each view by ID in a fixed
 * order and stops at the first one that is missing. When every lookup succeeds, bind passes all
 * the views to the private constructor, so each instance holds a complete, non-null set of views.
 * A missing view instead ends in a NullPointerException that names its resource.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundEditText;
import com.synonor.common.widget.view.widget.RoundFrameLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

public final class ActivityFeedbackBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind casts the inflated root to FrameLayout, so the layout's
     * top element must be a FrameLayout or bind fails with a ClassCastException.
     */
    private final FrameLayout rootView;

    /**
     * Every public view field is final and set once by the constructor. Because bind refuses any
     * null lookup, none of them is null in an instance. Each declared type must match the element
     * in the layout, or bind's cast throws.
     */
    public final AppCompatImageView bottomMask;

    public final LinearLayout categorySection;

    public final RoundFrameLayout consultation;

    public final AppCompatImageView consultationSelection;

    public final RoundEditText contact;

    public final LinearLayout contactSection;

    /**
     * The same R.id.content is a FrameLayout in the FAQ layout but an AppCompatEditText here. IDs
     * are shared across layouts, and each binding casts to the type found in its own layout.
     */
    public final AppCompatEditText content;

    public final LinearLayout contentSection;

    public final RoundFrameLayout conversation;

    public final AppCompatTextView conversationLabel;

    public final LinearLayout conversationSection;

    public final AppCompatTextView count;

    public final ConstraintLayout faq;

    public final AppCompatTextView faqHint;

    public final RoundTextView faqOpen;

    public final AppCompatTextView feedbackContentTitle;

    public final AppCompatTextView feedbackTypeTitle;

    public final LinearLayout form;

    public final NestedScrollView formScroll;

    public final RoundFrameLayout general;

    public final AppCompatImageView generalSelection;

    public final LinearLayout images;

    public final RoundFrameLayout navigationFade;

    /**
     * navigationMask is held as a plain View, so bind assigns it without a cast and accepts any
     * view type under that ID.
     */
    public final View navigationMask;

    public final AppCompatTextView pageTitle;

    public final RoundFrameLayout purchase;

    public final AppCompatImageView purchaseSelection;

    /**
     * records is an image view here, while the records ID in the feedback records layout is a text
     * view; the two bindings keep separate types for the same ID.
     */
    public final AppCompatImageView records;

    public final AppCompatTextView relatedConversationTitle;

    public final RoundTextView submit;

    public final Toolbar toolbar;

    /**
     * The constructor is private and called only from bind, after all 31 lookups have succeeded.
     * Its parameter order, the field order and the argument list in bind line up one to one, so
     * adding or removing a view means editing all three together. Two adjacent views of the same
     * type in the wrong order would compile but store views in the wrong fields.
     */
    private ActivityFeedbackBinding(FrameLayout rootView, AppCompatImageView bottomMask,
            LinearLayout categorySection, RoundFrameLayout consultation,
            AppCompatImageView consultationSelection, RoundEditText contact,
            LinearLayout contactSection, AppCompatEditText content, LinearLayout contentSection,
            RoundFrameLayout conversation, AppCompatTextView conversationLabel,
            LinearLayout conversationSection, AppCompatTextView count, ConstraintLayout faq,
            AppCompatTextView faqHint, RoundTextView faqOpen,
            AppCompatTextView feedbackContentTitle, AppCompatTextView feedbackTypeTitle,
            LinearLayout form, NestedScrollView formScroll, RoundFrameLayout general,
            AppCompatImageView generalSelection, LinearLayout images,
            RoundFrameLayout navigationFade, View navigationMask, AppCompatTextView pageTitle,
            RoundFrameLayout purchase, AppCompatImageView purchaseSelection,
            AppCompatImageView records, AppCompatTextView relatedConversationTitle,
            RoundTextView submit, Toolbar toolbar) {
        this.rootView = rootView;
        this.bottomMask = bottomMask;
        this.categorySection = categorySection;
        this.consultation = consultation;
        this.consultationSelection = consultationSelection;
        this.contact = contact;
        this.contactSection = contactSection;
        this.content = content;
        this.contentSection = contentSection;
        this.conversation = conversation;
        this.conversationLabel = conversationLabel;
        this.conversationSection = conversationSection;
        this.count = count;
        this.faq = faq;
        this.faqHint = faqHint;
        this.faqOpen = faqOpen;
        this.feedbackContentTitle = feedbackContentTitle;
        this.feedbackTypeTitle = feedbackTypeTitle;
        this.form = form;
        this.formScroll = formScroll;
        this.general = general;
        this.generalSelection = generalSelection;
        this.images = images;
        this.navigationFade = navigationFade;
        this.navigationMask = navigationMask;
        this.pageTitle = pageTitle;
        this.purchase = purchase;
        this.purchaseSelection = purchaseSelection;
        this.records = records;
        this.relatedConversationTitle = relatedConversationTitle;
        this.submit = submit;
        this.toolbar = toolbar;
    }

    /**
     * The return type is narrowed to FrameLayout, so callers get the root with its concrete type
     * and need no cast.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to build layout params from, so the root's
     * layout_ attributes are ignored. Use the three-argument form when the root will be placed in
     * a known container.
     */
    public static ActivityFeedbackBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFeedbackBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent. That root is what bind expects.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            // The view is added to parent before bind runs. If a required view is missing, the
            // exception is thrown after the root is already attached to parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Also usable on a view tree inflated elsewhere, as long as it comes from this layout. Checks
     * run in field order from bottomMask to toolbar, and the first null result decides which ID
     * the exception reports.
     */
    public static ActivityFeedbackBinding bind(View rootView) {
        // On a missing view, id holds the ID named in the exception.
        int id;
        // break missingId jumps straight past this block to the throw below. The only normal way
        // out of the block is the return at its end, so reaching the code after it always means
        // some view was not found.
        missingId: {
            // id is updated before each lookup, so when a break fires it still holds the ID of the
            // view just looked up, not an earlier one.
            id = R.id.bottomMask;
            AppCompatImageView bottomMask = (AppCompatImageView) ViewFinder.findChild(rootView, R.id.bottomMask);
            if (bottomMask == null) {
                break missingId;
            }

            id = R.id.categorySection;
            LinearLayout categorySection = (LinearLayout) ViewFinder.findChild(rootView, R.id.categorySection);
            if (categorySection == null) {
                break missingId;
            }

            id = R.id.consultation;
            RoundFrameLayout consultation = (RoundFrameLayout) ViewFinder.findChild(rootView, R.id.consultation);
            if (consultation == null) {
                break missingId;
            }

            // The resource is named consultation_selection while the field is
            // consultationSelection. The exception uses the resource name, so a missing view here
            // is reported as id/consultation_selection, not by the field name.
            id = R.id.consultation_selection;
            AppCompatImageView consultationSelection = (AppCompatImageView) ViewFinder.findChild(rootView, R.id.consultation_selection);
            if (consultationSelection == null) {
                break missingId;
            }

            id = R.id.contact;
            RoundEditText contact = (RoundEditText) ViewFinder.findChild(rootView, R.id.contact);
            if (contact == null) {
                break missingId;
            }

            id = R.id.contactSection;
            LinearLayout contactSection = (LinearLayout) ViewFinder.findChild(rootView, R.id.contactSection);
            if (contactSection == null) {
                break missingId;
            }

            id = R.id.content;
            AppCompatEditText content = (AppCompatEditText) ViewFinder.findChild(rootView, R.id.content);
            if (content == null) {
                break missingId;
            }

            id = R.id.contentSection;
            LinearLayout contentSection = (LinearLayout) ViewFinder.findChild(rootView, R.id.contentSection);
            if (contentSection == null) {
                break missingId;
            }

            id = R.id.conversation;
            RoundFrameLayout conversation = (RoundFrameLayout) ViewFinder.findChild(rootView, R.id.conversation);
            if (conversation == null) {
                break missingId;
            }

            id = R.id.conversationLabel;
            AppCompatTextView conversationLabel = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.conversationLabel);
            if (conversationLabel == null) {
                break missingId;
            }

            id = R.id.conversationSection;
            LinearLayout conversationSection = (LinearLayout) ViewFinder.findChild(rootView, R.id.conversationSection);
            if (conversationSection == null) {
                break missingId;
            }

            id = R.id.count;
            AppCompatTextView count = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.count);
            if (count == null) {
                break missingId;
            }

            // faq is a ConstraintLayout inside the FrameLayout root. The cast applies only to this
            // child and is independent of the root's type.
            id = R.id.faq;
            ConstraintLayout faq = (ConstraintLayout) ViewFinder.findChild(rootView, R.id.faq);
            if (faq == null) {
                break missingId;
            }

            id = R.id.faqHint;
            AppCompatTextView faqHint = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.faqHint);
            if (faqHint == null) {
                break missingId;
            }

            id = R.id.faqOpen;
            RoundTextView faqOpen = (RoundTextView) ViewFinder.findChild(rootView, R.id.faqOpen);
            if (faqOpen == null) {
                break missingId;
            }

            id = R.id.feedbackContentTitle;
            AppCompatTextView feedbackContentTitle = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.feedbackContentTitle);
            if (feedbackContentTitle == null) {
                break missingId;
            }

            id = R.id.feedbackTypeTitle;
            AppCompatTextView feedbackTypeTitle = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.feedbackTypeTitle);
            if (feedbackTypeTitle == null) {
                break missingId;
            }

            id = R.id.form;
            LinearLayout form = (LinearLayout) ViewFinder.findChild(rootView, R.id.form);
            if (form == null) {
                break missingId;
            }

            id = R.id.formScroll;
            NestedScrollView formScroll = (NestedScrollView) ViewFinder.findChild(rootView, R.id.formScroll);
            if (formScroll == null) {
                break missingId;
            }

            id = R.id.general;
            RoundFrameLayout general = (RoundFrameLayout) ViewFinder.findChild(rootView, R.id.general);
            if (general == null) {
                break missingId;
            }

            // As with consultation_selection, the resource names general_selection and
            // purchase_selection below use underscores, and those are the names an error message
            // shows.
            id = R.id.general_selection;
            AppCompatImageView generalSelection = (AppCompatImageView) ViewFinder.findChild(rootView, R.id.general_selection);
            if (generalSelection == null) {
                break missingId;
            }

            id = R.id.images;
            LinearLayout images = (LinearLayout) ViewFinder.findChild(rootView, R.id.images);
            if (images == null) {
                break missingId;
            }

            id = R.id.navigationFade;
            RoundFrameLayout navigationFade = (RoundFrameLayout) ViewFinder.findChild(rootView, R.id.navigationFade);
            if (navigationFade == null) {
                break missingId;
            }

            id = R.id.navigationMask;
            // No cast on this line, so only a null result can make this step fail.
            View navigationMask = ViewFinder.findChild(rootView, R.id.navigationMask);
            if (navigationMask == null) {
                break missingId;
            }

            id = R.id.pageTitle;
            AppCompatTextView pageTitle = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.pageTitle);
            if (pageTitle == null) {
                break missingId;
            }

            id = R.id.purchase;
            RoundFrameLayout purchase = (RoundFrameLayout) ViewFinder.findChild(rootView, R.id.purchase);
            if (purchase == null) {
                break missingId;
            }

            id = R.id.purchase_selection;
            AppCompatImageView purchaseSelection = (AppCompatImageView) ViewFinder.findChild(rootView, R.id.purchase_selection);
            if (purchaseSelection == null) {
                break missingId;
            }

            id = R.id.records;
            AppCompatImageView records = (AppCompatImageView) ViewFinder.findChild(rootView, R.id.records);
            if (records == null) {
                break missingId;
            }

            id = R.id.relatedConversationTitle;
            AppCompatTextView relatedConversationTitle = (AppCompatTextView) ViewFinder.findChild(rootView, R.id.relatedConversationTitle);
            if (relatedConversationTitle == null) {
                break missingId;
            }

            id = R.id.submit;
            RoundTextView submit = (RoundTextView) ViewFinder.findChild(rootView, R.id.submit);
            if (submit == null) {
                break missingId;
            }

            // This is the last check. If, say, both contact and toolbar were missing, the message
            // would name contact, because contact is checked earlier and its break skips every
            // later lookup.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChild(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            // The root cast happens only here, after all child lookups have passed. A root of the
            // wrong type therefore fails with a ClassCastException, not the missing-view message.
            return new ActivityFeedbackBinding((FrameLayout) rootView, bottomMask, categorySection,
                    consultation, consultationSelection, contact, contactSection, content, contentSection,
                    conversation, conversationLabel, conversationSection, count, faq, faqHint, faqOpen,
                    feedbackContentTitle, feedbackTypeTitle, form, formScroll, general,
                    generalSelection, images, navigationFade, navigationMask, pageTitle, purchase,
                    purchaseSelection, records, relatedConversationTitle, submit, toolbar);
        }
        // Reached only through a break, with id naming the first missing view in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        // bind never returns null. A caller either gets a fully populated binding or this
        // exception, whose message joins the fixed prefix with the full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
