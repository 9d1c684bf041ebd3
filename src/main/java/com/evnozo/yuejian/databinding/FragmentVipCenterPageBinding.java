/*
 * Holds typed references to the views of the fragment_vip_center_page layout, whose root is a
 * NestedScrollView. Callers either inflate the layout through one of the two inflate methods or
 * hand an existing view tree to bind. Both paths end in bind, which looks up twenty children in a
 * fixed order and builds the instance only when every one is found. The binding sets no listeners,
 * text or visibility on any view; it only gives callers direct field access in place of repeated
 * id lookups.
 */
package com.evnozo.yuejian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import views.ViewFinder;

import com.synonor.common.widget.view.widget.RoundConstraintLayout;
import com.synonor.common.widget.view.widget.RoundTextView;
import com.evnozo.yuejian.R;

/**
 * The constructor is private, so bind is the only way to get an instance. Every field is final and
 * non-null, so a binding is either complete or never created.
 */
public final class FragmentVipCenterPageBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed from View to
     * NestedScrollView so callers need no cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView bgError;

    @NonNull
    public final RoundConstraintLayout btOpen;

    @NonNull
    public final RoundConstraintLayout groupPayALi;

    @NonNull
    public final RoundConstraintLayout groupPayWechat;

    /**
     * A ConstraintLayout Group: changing its visibility applies to every view it references, so
     * callers can show or hide that set through this one field.
     */
    @NonNull
    public final Group groupView;

    @NonNull
    public final AppCompatImageView ivALiIcon;

    @NonNull
    public final AppCompatImageView ivWechatIcon;

    @NonNull
    public final ConstraintLayout loadingErrorContainer;

    @NonNull
    public final RecyclerView productList;

    /**
     * rbALiSelect and rbPayWeChatSelect are two separate CheckBox views, not members of a
     * RadioGroup, and nothing in this binding ties their checked states together.
     */
    @NonNull
    public final CheckBox rbALiSelect;

    @NonNull
    public final CheckBox rbPayWeChatSelect;

    @NonNull
    public final RoundTextView tvAgreement;

    @NonNull
    public final AppCompatTextView tvErrorText;

    @NonNull
    public final AppCompatTextView tvOpenTitle;

    @NonNull
    public final AppCompatTextView tvOpenValue;

    @NonNull
    public final AppCompatTextView tvRecommendation;

    @NonNull
    public final AppCompatTextView tvRetry;

    @NonNull
    public final AppCompatTextView tvSubtitle;

    @NonNull
    public final AppCompatTextView tvTip;

    @NonNull
    public final RoundTextView tvTitle;

    /**
     * Stores each reference exactly as bind found it and checks nothing. The non-null annotations
     * hold only because bind is the sole caller and tests every value first.
     */
    private FragmentVipCenterPageBinding(@NonNull NestedScrollView rootView,
            @NonNull AppCompatImageView bgError, @NonNull RoundConstraintLayout btOpen,
            @NonNull RoundConstraintLayout groupPayALi,
            @NonNull RoundConstraintLayout groupPayWechat, @NonNull Group groupView,
            @NonNull AppCompatImageView ivALiIcon, @NonNull AppCompatImageView ivWechatIcon,
            @NonNull ConstraintLayout loadingErrorContainer, @NonNull RecyclerView productList,
            @NonNull CheckBox rbALiSelect, @NonNull CheckBox rbPayWeChatSelect,
            @NonNull RoundTextView tvAgreement, @NonNull AppCompatTextView tvErrorText,
            @NonNull AppCompatTextView tvOpenTitle, @NonNull AppCompatTextView tvOpenValue,
            @NonNull AppCompatTextView tvRecommendation, @NonNull AppCompatTextView tvRetry,
            @NonNull AppCompatTextView tvSubtitle, @NonNull AppCompatTextView tvTip,
            @NonNull RoundTextView tvTitle) {
        this.rootView = rootView;
        this.bgError = bgError;
        this.btOpen = btOpen;
        this.groupPayALi = groupPayALi;
        this.groupPayWechat = groupPayWechat;
        this.groupView = groupView;
        this.ivALiIcon = ivALiIcon;
        this.ivWechatIcon = ivWechatIcon;
        this.loadingErrorContainer = loadingErrorContainer;
        this.productList = productList;
        this.rbALiSelect = rbALiSelect;
        this.rbPayWeChatSelect = rbPayWeChatSelect;
        this.tvAgreement = tvAgreement;
        this.tvErrorText = tvErrorText;
        this.tvOpenTitle = tvOpenTitle;
        this.tvOpenValue = tvOpenValue;
        this.tvRecommendation = tvRecommendation;
        this.tvRetry = tvRetry;
        this.tvSubtitle = tvSubtitle;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout_ attributes into layout params.
     * The result stays detached, and a caller adding it to a container has to supply params
     * itself.
     */
    @NonNull
    public static FragmentVipCenterPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added here afterwards. Parent is
     * still passed so the root's layout_ attributes yield params suited to that parent. With
     * attachToParent true, parent must be non-null, or addView throws a NullPointerException.
     */
    @NonNull
    public static FragmentVipCenterPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vip_center_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view passed in must be a NestedScrollView, or the cast at the end throws
     * ClassCastException. Each child cast likewise throws if an id resolves to a view of another
     * class.
     */
    @NonNull
    public static FragmentVipCenterPageBinding bind(@NonNull View rootView) {
        // Looks up each required child; the last id tried names the missing view.
        int id;
        // Breaking out of this labeled block skips the return, so the code after it runs only when
        // a lookup came back null, with id still holding that lookup's resource id.
        missingId: {
            // Lookups run in this order and stop at the first miss. If bg_error and tv_tip were
            // both absent, the error would name only bg_error.
            id = R.id.bg_error;
            AppCompatImageView bgError = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (bgError == null) {
                break missingId;
            }

            id = R.id.bt_open;
            RoundConstraintLayout btOpen = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (btOpen == null) {
                break missingId;
            }

            id = R.id.group_pay_ALi;
            RoundConstraintLayout groupPayALi = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (groupPayALi == null) {
                break missingId;
            }

            id = R.id.group_pay_wechat;
            RoundConstraintLayout groupPayWechat = (RoundConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (groupPayWechat == null) {
                break missingId;
            }

            id = R.id.group_view;
            Group groupView = (Group) ViewFinder.findChildViewById(rootView, id);
            if (groupView == null) {
                break missingId;
            }

            id = R.id.iv_ALi_icon;
            AppCompatImageView ivALiIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivALiIcon == null) {
                break missingId;
            }

            id = R.id.iv_wechat_icon;
            AppCompatImageView ivWechatIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (ivWechatIcon == null) {
                break missingId;
            }

            id = R.id.loading_error_container;
            ConstraintLayout loadingErrorContainer = (ConstraintLayout) ViewFinder.findChildViewById(rootView, id);
            if (loadingErrorContainer == null) {
                break missingId;
            }

            id = R.id.product_list;
            RecyclerView productList = (RecyclerView) ViewFinder.findChildViewById(rootView, id);
            if (productList == null) {
                break missingId;
            }

            id = R.id.rb_ALiSelect;
            CheckBox rbALiSelect = (CheckBox) ViewFinder.findChildViewById(rootView, id);
            if (rbALiSelect == null) {
                break missingId;
            }

            id = R.id.rb_pay_weChat_select;
            CheckBox rbPayWeChatSelect = (CheckBox) ViewFinder.findChildViewById(rootView, id);
            if (rbPayWeChatSelect == null) {
                break missingId;
            }

            id = R.id.tv_agreement;
            RoundTextView tvAgreement = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvAgreement == null) {
                break missingId;
            }

            id = R.id.tv_error_text;
            AppCompatTextView tvErrorText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvErrorText == null) {
                break missingId;
            }

            id = R.id.tv_open_title;
            AppCompatTextView tvOpenTitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvOpenTitle == null) {
                break missingId;
            }

            id = R.id.tv_open_value;
            AppCompatTextView tvOpenValue = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvOpenValue == null) {
                break missingId;
            }

            id = R.id.tv_recommendation;
            AppCompatTextView tvRecommendation = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvRecommendation == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            AppCompatTextView tvRetry = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvRetry == null) {
                break missingId;
            }

            id = R.id.tv_subtitle;
            AppCompatTextView tvSubtitle = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvSubtitle == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_title;
            RoundTextView tvTitle = (RoundTextView) ViewFinder.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only after all twenty lookups succeed. The root cast comes last, so a
            // missing child is reported ahead of a wrong root type.
            return new FragmentVipCenterPageBinding((NestedScrollView) rootView, bgError, btOpen,
                    groupPayALi, groupPayWechat, groupView, ivALiIcon, ivWechatIcon,
                    loadingErrorContainer, productList, rbALiSelect, rbPayWeChatSelect, tvAgreement,
                    tvErrorText, tvOpenTitle, tvOpenValue, tvRecommendation, tvRetry, tvSubtitle,
                    tvTip, tvTitle);
        }
        // getResourceName returns the id in package:type/entry form, so the message ends in id/
        // plus the entry of the failed lookup, for example id/tv_retry if that was the first view
        // not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
