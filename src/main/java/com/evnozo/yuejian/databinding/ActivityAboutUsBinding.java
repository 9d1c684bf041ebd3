/*
 * Binds the about-us screen's inflated layout to typed view fields. The inflate methods always
 * inflate without attaching, add the view to the parent only on request, and then pass the root to
 * bind. bind looks up each required child in a fixed order and builds the binding only when all
 * fifteen are found; otherwise it throws, naming the first missing id.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundedImageView;
import com.evnozo.yuejian.R;

public final class ActivityAboutUsBinding implements ViewBinding {
    public final Guideline guideline;
    public final RoundedImageView ivAppIcon;
    public final View line;
    public final RoundConstraintLayout rootAbout;
    /**
     * Private and exposed only through getRoot, which returns it as the layout's ConstraintLayout
     * root.
     */
    private final ConstraintLayout rootView;
    public final Toolbar toolbar;
    public final AppCompatTextView tvAboutUs;
    public final AppCompatTextView tvAgreement;
    public final AppCompatTextView tvAiDisclaimer;
    public final AppCompatTextView tvCheckUpdate;
    public final AppCompatTextView tvICPRecordNumber;
    public final AppCompatTextView tvModelRecordNumber;
    public final AppCompatTextView tvPrivacy;
    public final TextView tvRightText;
    public final AppCompatTextView tvVersionCode;
    public final TextView tvVersionCodeNum;

    /**
     * Private, so instances come only from bind.
     */
    private ActivityAboutUsBinding(ConstraintLayout rootView, Guideline guideline, RoundedImageView ivAppIcon, View line, RoundConstraintLayout rootAbout, Toolbar toolbar, AppCompatTextView tvAboutUs, AppCompatTextView tvAgreement, AppCompatTextView tvAiDisclaimer, AppCompatTextView tvCheckUpdate, AppCompatTextView tvICPRecordNumber, AppCompatTextView tvModelRecordNumber, AppCompatTextView tvPrivacy, TextView tvRightText, AppCompatTextView tvVersionCode, TextView tvVersionCodeNum) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivAppIcon = ivAppIcon;
        this.line = line;
        this.rootAbout = rootAbout;
        this.toolbar = toolbar;
        this.tvAboutUs = tvAboutUs;
        this.tvAgreement = tvAgreement;
        this.tvAiDisclaimer = tvAiDisclaimer;
        this.tvCheckUpdate = tvCheckUpdate;
        this.tvICPRecordNumber = tvICPRecordNumber;
        this.tvModelRecordNumber = tvModelRecordNumber;
        this.tvPrivacy = tvPrivacy;
        this.tvRightText = tvRightText;
        this.tvVersionCode = tvVersionCode;
        this.tvVersionCodeNum = tvVersionCodeNum;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater) {
        // With no parent the view is left unattached.
        return inflate(inflater, null, false);
    }

    public static ActivityAboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view manually afterwards. Passing
        // attachToParent true with a null parent therefore fails at addView.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAboutUsBinding bind(View rootView) {
        // id is updated before each lookup, so on failure it holds the first required view that
        // was not found.
        int id = R.id.guideline;
        // A child of the wrong type fails here with ClassCastException rather than the
        // missing-view exception.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline);
        if (guideline != null) {
            id = R.id.ivAppIcon;
            RoundedImageView ivAppIcon = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.ivAppIcon);
            if (ivAppIcon != null) {
                id = R.id.line;
                View line = ViewBindings.findChildViewById(rootView, R.id.line);
                if (line != null) {
                    id = R.id.root_about;
                    RoundConstraintLayout rootAbout = (RoundConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.root_about);
                    if (rootAbout != null) {
                        id = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, R.id.toolbar);
                        if (toolbar != null) {
                            id = R.id.tvAboutUs;
                            AppCompatTextView tvAboutUs = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAboutUs);
                            if (tvAboutUs != null) {
                                id = R.id.tvAgreement;
                                AppCompatTextView tvAgreement = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAgreement);
                                if (tvAgreement != null) {
                                    id = R.id.tvAiDisclaimer;
                                    AppCompatTextView tvAiDisclaimer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvAiDisclaimer);
                                    if (tvAiDisclaimer != null) {
                                        id = R.id.tvCheckUpdate;
                                        AppCompatTextView tvCheckUpdate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCheckUpdate);
                                        if (tvCheckUpdate != null) {
                                            id = R.id.tvICPRecordNumber;
                                            AppCompatTextView tvICPRecordNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvICPRecordNumber);
                                            if (tvICPRecordNumber != null) {
                                                id = R.id.tvModelRecordNumber;
                                                AppCompatTextView tvModelRecordNumber = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvModelRecordNumber);
                                                if (tvModelRecordNumber != null) {
                                                    id = R.id.tvPrivacy;
                                                    AppCompatTextView tvPrivacy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvPrivacy);
                                                    if (tvPrivacy != null) {
                                                        id = R.id.tv_right_text;
                                                        TextView tvRightText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_right_text);
                                                        if (tvRightText != null) {
                                                            id = R.id.tvVersionCode;
                                                            AppCompatTextView tvVersionCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvVersionCode);
                                                            if (tvVersionCode != null) {
                                                                id = R.id.tvVersionCodeNum;
                                                                TextView tvVersionCodeNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVersionCodeNum);
                                                                if (tvVersionCodeNum != null) {
                                                                    // The root itself must be a ConstraintLayout, or the
                                                                    // cast throws.
                                                                    return new ActivityAboutUsBinding((ConstraintLayout) rootView, guideline, ivAppIcon, line, rootAbout, toolbar, tvAboutUs, tvAgreement, tvAiDisclaimer, tvCheckUpdate, tvICPRecordNumber, tvModelRecordNumber, tvPrivacy, tvRightText, tvVersionCode, tvVersionCodeNum);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name form of the missing id for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view throws NullPointerException instead of returning null, so callers never
        // receive a partially bound object.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
