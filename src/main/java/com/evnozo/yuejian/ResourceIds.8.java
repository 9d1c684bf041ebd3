package com.evnozo.yuejian;

/**
 * Generated resource-id holder. It lists the integer ids for string, style, styleable,
 * transition and xml resources.
 */
public final class ResourceIds {

    /**
     * Every field here is a static final int set from a literal, so it is a compile-time constant.
     * javac copies the number into each class that reads it. An edit here reaches only code
     * recompiled against this file; callers compiled earlier keep the old number.
     */
    public static final class string {
        /**
         * String ids ascend with the field names in alphabetical order, starting at 2131952501
         * here. That order describes this listing only, and it gives no rule for computing one id
         * from another.
         */
        public static final int text_home_failure_tip = 2131952501;

        public static final int text_home_loading_click_reload_now = 2131952502;

        public static final int text_home_loading_failure = 2131952503;

        public static final int text_home_loading_now = 2131952504;

        public static final int text_home_merge_caldelio_consultation = 2131952505;

        public static final int text_home_merge_caldelio_consultation_des = 2131952506;

        public static final int text_home_moon = 2131952507;

        public static final int text_home_overall_score = 2131952508;

        public static final int text_home_picture_tarot = 2131952509;

        public static final int text_home_picture_tarot_des = 2131952510;

        public static final int text_home_reconnect_tip = 2131952511;

        public static final int text_home_suggestion = 2131952512;

        public static final int text_home_tarot_consultation = 2131952513;

        public static final int text_home_tarot_consultation_des = 2131952514;

        public static final int text_home_title = 2131952515;

        public static final int text_home_universe_tip = 2131952516;

        public static final int text_home_view_details = 2131952517;

        public static final int text_key_free_times = 2131952518;

        public static final int text_key_free_times_refresh_rule = 2131952519;

        public static final int text_key_name = 2131952520;

        public static final int text_key_obtain_count = 2131952521;

        public static final int text_key_unavailable = 2131952522;

        public static final int text_key_unlock_hint = 2131952523;

        public static final int text_key_usage_consult = 2131952524;

        public static final int text_loading_01 = 2131952525;

        public static final int text_loading_02 = 2131952526;

        public static final int text_loading_03 = 2131952527;

        public static final int text_loading_04 = 2131952528;

        public static final int text_loading_05 = 2131952529;

        public static final int text_loading_06 = 2131952530;

        public static final int text_loading_07 = 2131952531;

        public static final int text_loading_08 = 2131952532;

        public static final int text_loading_09 = 2131952533;

        public static final int text_loading_10 = 2131952534;

        public static final int text_loading_11 = 2131952535;

        public static final int text_loading_12 = 2131952536;

        public static final int text_loading_13 = 2131952537;

        public static final int text_loading_14 = 2131952538;

        public static final int text_loading_15 = 2131952539;

        public static final int text_login_agreement = 2131952540;

        public static final int text_main_caldelio = 2131952541;

        public static final int text_main_home = 2131952542;

        public static final int text_main_profile = 2131952543;

        public static final int text_main_question = 2131952544;

        public static final int text_main_record = 2131952545;

        public static final int text_mark_dislike = 2131952546;

        public static final int text_mark_feedback_respect = 2131952547;

        public static final int text_mark_five_star = 2131952548;

        public static final int text_mark_like_app = 2131952549;

        public static final int text_message_notice_detail = 2131952550;

        public static final int text_message_notice_title = 2131952551;

        public static final int text_message_notice_unsupported_jump = 2131952552;

        public static final int text_my_accompany_day = 2131952553;

        public static final int text_my_daily_free_count = 2131952554;

        public static final int text_my_daily_reset_time = 2131952555;

        public static final int text_my_go_rate = 2131952556;

        public static final int text_my_purchase = 2131952557;

        public static final int text_my_settings = 2131952558;

        public static final int text_my_settings_about_us = 2131952559;

        public static final int text_my_settings_account_delete = 2131952560;

        public static final int text_my_settings_account_deleted_irreversible = 2131952561;

        public static final int text_my_settings_account_irreversible = 2131952562;

        public static final int text_my_settings_account_normal = 2131952563;

        public static final int text_my_settings_account_safe = 2131952564;

        public static final int text_my_settings_account_security = 2131952565;

        public static final int text_my_settings_app_version = 2131952566;

        public static final int text_my_settings_app_version_code = 2131952567;

        public static final int text_my_settings_assets_description = 2131952568;

        public static final int text_my_settings_astrology_find_yourself = 2131952569;

        public static final int text_my_settings_astrology_unique_insight = 2131952570;

        public static final int text_my_settings_bgm_on_by_default = 2131952571;

        public static final int text_my_settings_check_delete_agreement = 2131952572;

        public static final int text_my_settings_check_update = 2131952573;

        public static final int text_my_settings_confirm_delete = 2131952574;

        public static final int text_my_settings_delete_confirm_title = 2131952575;

        public static final int text_my_settings_delete_consequence = 2131952576;

        public static final int text_my_settings_delete_failed = 2131952577;

        public static final int text_my_settings_delete_limit_time = 2131952578;

        public static final int text_my_settings_delete_success = 2131952579;

        public static final int text_my_settings_faq = 2131952580;

        public static final int text_my_settings_faq_hint = 2131952581;

        public static final int text_my_settings_feedback = 2131952582;

        public static final int text_my_settings_feedback_contact_hint = 2131952583;

        public static final int text_my_settings_feedback_input_hint = 2131952584;

        public static final int text_my_settings_feedback_input_required = 2131952585;

        public static final int text_my_settings_feedback_success = 2131952586;

        public static final int text_my_settings_feedback_title = 2131952587;

        public static final int text_my_settings_go_check = 2131952588;

        public static final int text_my_settings_logout = 2131952589;

        public static final int text_my_settings_my_feedback = 2131952590;

        public static final int text_my_settings_no_assets = 2131952591;

        public static final int text_my_settings_no_email_app = 2131952592;

        public static final int text_my_settings_phone_number = 2131952593;

        public static final int text_my_settings_privacy_policy = 2131952594;

        public static final int text_my_settings_share_app = 2131952595;

        public static final int text_my_settings_show_card_number = 2131952596;

        public static final int text_my_settings_support_email = 2131952597;

        public static final int text_my_settings_terms_of_service = 2131952598;

        public static final int text_my_svip_status_active = 2131952599;

        public static final int text_my_view_details = 2131952600;

        public static final int text_my_vip_restore = 2131952601;

        public static final int text_my_vip_status_active = 2131952602;

        public static final int text_my_vip_status_expired = 2131952603;

        public static final int text_my_vip_status_inactive = 2131952604;

        public static final int text_my_vip_view_benefits = 2131952605;

        /**
         * The ids are not contiguous. The previous field holds 2131952605 and this one holds
         * 2131952607, so no field in this class has 2131952606. Never derive a neighbouring id by
         * adding or subtracting one.
         */
        public static final int text_svip_start_time = 2131952607;

        public static final int text_svip_status_inactive = 2131952608;

        /**
         * Each spread has a title id followed by its position ids. The number of positions varies:
         * four here, three for crush_mind, decision and others. Code that walks positions has to
         * use the ids that exist rather than a fixed count.
         */
        public static final int text_tarot_spread_breakup_choice = 2131952609;

        public static final int text_tarot_spread_breakup_choice_pos_1 = 2131952610;

        public static final int text_tarot_spread_breakup_choice_pos_2 = 2131952611;

        public static final int text_tarot_spread_breakup_choice_pos_3 = 2131952612;

        public static final int text_tarot_spread_breakup_choice_pos_4 = 2131952613;

        public static final int text_tarot_spread_career = 2131952614;

        public static final int text_tarot_spread_career_pos_1 = 2131952615;

        public static final int text_tarot_spread_career_pos_2 = 2131952616;

        public static final int text_tarot_spread_career_pos_3 = 2131952617;

        public static final int text_tarot_spread_career_pos_4 = 2131952618;

        public static final int text_tarot_spread_conflict_resolve = 2131952619;

        public static final int text_tarot_spread_conflict_resolve_pos_1 = 2131952620;

        public static final int text_tarot_spread_conflict_resolve_pos_2 = 2131952621;

        public static final int text_tarot_spread_conflict_resolve_pos_3 = 2131952622;

        public static final int text_tarot_spread_conflict_resolve_pos_4 = 2131952623;

        public static final int text_tarot_spread_crisis_solution = 2131952624;

        public static final int text_tarot_spread_crisis_solution_pos_1 = 2131952625;

        public static final int text_tarot_spread_crisis_solution_pos_2 = 2131952626;

        public static final int text_tarot_spread_crisis_solution_pos_3 = 2131952627;

        public static final int text_tarot_spread_crisis_solution_pos_4 = 2131952628;

        public static final int text_tarot_spread_crush_mind = 2131952629;

        public static final int text_tarot_spread_crush_mind_pos_1 = 2131952630;

        public static final int text_tarot_spread_crush_mind_pos_2 = 2131952631;

        public static final int text_tarot_spread_crush_mind_pos_3 = 2131952632;

        public static final int text_tarot_spread_decision = 2131952633;

        public static final int text_tarot_spread_decision_pos_1 = 2131952634;

        public static final int text_tarot_spread_decision_pos_2 = 2131952635;

        public static final int text_tarot_spread_decision_pos_3 = 2131952636;

        public static final int text_tarot_spread_exam = 2131952637;

        public static final int text_tarot_spread_exam_pos_1 = 2131952638;

        public static final int text_tarot_spread_exam_pos_2 = 2131952639;

        public static final int text_tarot_spread_exam_pos_3 = 2131952640;

        public static final int text_tarot_spread_heart_to_heart = 2131952641;

        public static final int text_tarot_spread_heart_to_heart_pos_1 = 2131952642;

        public static final int text_tarot_spread_heart_to_heart_pos_2 = 2131952643;

        public static final int text_tarot_spread_heart_to_heart_pos_3 = 2131952644;

        public static final int text_tarot_spread_lost_found = 2131952645;

        public static final int text_tarot_spread_lost_found_pos_1 = 2131952646;

        public static final int text_tarot_spread_lost_found_pos_2 = 2131952647;

        public static final int text_tarot_spread_lost_found_pos_3 = 2131952648;

        /**
         * This spread has a title id but no position ids.
         */
        public static final int text_tarot_spread_none = 2131952649;

        public static final int text_tarot_spread_relationship_eval = 2131952650;

        public static final int text_tarot_spread_relationship_eval_pos_1 = 2131952651;

        public static final int text_tarot_spread_relationship_eval_pos_2 = 2131952652;

        public static final int text_tarot_spread_relationship_eval_pos_3 = 2131952653;

        public static final int text_tarot_spread_relationship_now = 2131952654;

        public static final int text_tarot_spread_relationship_now_pos_1 = 2131952655;

        public static final int text_tarot_spread_relationship_now_pos_2 = 2131952656;

        public static final int text_tarot_spread_relationship_now_pos_3 = 2131952657;

        public static final int text_tarot_spread_reunion = 2131952658;

        public static final int text_tarot_spread_reunion_pos_1 = 2131952659;

        public static final int text_tarot_spread_reunion_pos_2 = 2131952660;

        public static final int text_tarot_spread_reunion_pos_3 = 2131952661;

        public static final int text_tarot_spread_reunion_pos_4 = 2131952662;

        public static final int text_tarot_spread_short_term = 2131952663;

        public static final int text_tarot_spread_short_term_pos_1 = 2131952664;

        public static final int text_tarot_spread_short_term_pos_2 = 2131952665;

        public static final int text_tarot_spread_short_term_pos_3 = 2131952666;

        public static final int text_tarot_spread_timeline = 2131952667;

        public static final int text_tarot_spread_timeline_pos_1 = 2131952668;

        public static final int text_tarot_spread_timeline_pos_2 = 2131952669;

        public static final int text_tarot_spread_timeline_pos_3 = 2131952670;

        public static final int text_tarot_spread_triangle = 2131952671;

        public static final int text_tarot_spread_triangle_pos_1 = 2131952672;

        public static final int text_tarot_spread_triangle_pos_2 = 2131952673;

        public static final int text_tarot_spread_triangle_pos_3 = 2131952674;

        public static final int text_tarot_spread_true_feelings = 2131952675;

        public static final int text_tarot_spread_true_feelings_pos_1 = 2131952676;

        public static final int text_tarot_spread_true_feelings_pos_2 = 2131952677;

        public static final int text_tarot_spread_true_feelings_pos_3 = 2131952678;

        public static final int text_userinfo_album_empty = 2131952679;

        public static final int text_userinfo_avatar = 2131952680;

        public static final int text_userinfo_delete_warning_detail = 2131952681;

        public static final int text_userinfo_edit_nickname = 2131952682;

        public static final int text_userinfo_fortune_config = 2131952683;

        public static final int text_userinfo_gender = 2131952684;

        public static final int text_userinfo_important_notice = 2131952685;

        public static final int text_userinfo_input_nickname = 2131952686;

        public static final int text_userinfo_nickname = 2131952687;

        public static final int text_userinfo_profile = 2131952688;

        public static final int text_userinfo_set_nickname_hint = 2131952689;

        public static final int text_vip_activate_now = 2131952690;

        public static final int text_vip_agreement = 2131952691;

        public static final int text_vip_astrology_card = 2131952692;

        public static final int text_vip_astrology_card_count = 2131952693;

        public static final int text_vip_blessing = 2131952694;

        public static final int text_vip_brand_slogan = 2131952695;

        public static final int text_vip_daily_consult = 2131952696;

        public static final int text_vip_daily_custom_fortune = 2131952697;

        public static final int text_vip_daily_partner_portrait = 2131952698;

        public static final int text_vip_expire_and_renew = 2131952699;

        public static final int text_vip_expire_date = 2131952700;

        public static final int text_vip_expired = 2131952701;

        public static final int text_vip_extra_astrology_cards = 2131952702;

        public static final int text_vip_first_open_bonus = 2131952703;

        public static final int text_vip_future_fortune = 2131952704;

        public static final int text_vip_inactive = 2131952705;

        public static final int text_vip_limited_offer = 2131952706;

        public static final int text_vip_monthly_free_remain = 2131952707;

        public static final int text_vip_next_renew_time = 2131952708;

        public static final int text_vip_open_now = 2131952709;

        public static final int text_vip_pay_notice = 2131952710;

        public static final int text_vip_pay_year = 2131952711;

        public static final int text_vip_payment_method = 2131952712;

        public static final int text_vip_per_month = 2131952713;

        public static final int text_vip_price_month = 2131952714;

        public static final int text_vip_price_year = 2131952715;

        public static final int text_vip_product_empty = 2131952716;

        public static final int text_vip_purchase_failed = 2131952717;

        public static final int text_vip_purchase_success = 2131952718;

        public static final int text_vip_required_photo_tarot = 2131952719;

        public static final int text_vip_restore_guide = 2131952720;

        public static final int text_vip_start_time = 2131952721;

        public static final int text_vip_status_inactive = 2131952722;

        public static final int text_vip_unlimited_usage = 2131952723;

        public static final int text_vip_unlock_full_chart = 2131952724;

        public static final int text_vip_unlock_full_reading = 2131952725;

        public static final int text_vip_unlock_photo_tarot = 2131952726;

        /**
         * The private constructor means these nested classes serve only as namespaces for
         * constants and are never instantiated.
         */
        private string() {}
    }

    /**
     * Style ids form their own range, from 2132017161 up to 2132017931. In this file that range
     * does not overlap the string ids.
     */
    public static final class style {
        public static final int AppTheme = 2132017161;

        public static final int AppTheme_ShareElementsToAct = 2132017162;

        public static final int Base_Theme_AppTheme = 2132017240;

        public static final int SplashTheme = 2132017495;

        public static final int TabStyle = 2132017497;

        public static final int TopAnimStyle = 2132017725;

        public static final int dialog_scale_anim = 2132017931;

        private style() {}
    }

    /**
     * Each view here has one int[] of attribute ids plus int constants named View_attribute. Such
     * a constant is an index into the array of the same name, not a resource id. For example,
     * DLRoundMenuView_RMRoundMenuNumber = 12 selects DLRoundMenuView[12], which is 2130968616. The
     * array goes to obtainStyledAttributes and the index to the TypedArray getters. Indices run 0
     * to length-1 with no gaps and follow the alphabetical order of the attribute names.
     * Inserting, removing or reordering an array element shifts every later index, and the
     * constants must be changed to match.
     */
    public static final class styleable {
        public static final int DLRoundMenuView_RMCoreMenuDrawable = 0;

        public static final int DLRoundMenuView_RMCoreMenuNormalBackgroundColor = 1;

        public static final int DLRoundMenuView_RMCoreMenuRoundRadius = 2;

        public static final int DLRoundMenuView_RMCoreMenuSelectedBackgroundColor = 3;

        public static final int DLRoundMenuView_RMCoreMenuStrokeColor = 4;

        public static final int DLRoundMenuView_RMCoreMenuStrokeSize = 5;

        public static final int DLRoundMenuView_RMHasCoreMenu = 6;

        public static final int DLRoundMenuView_RMIsDrawLineToCenter = 7;

        public static final int DLRoundMenuView_RMRoundMenuDeviationDegree = 8;

        public static final int DLRoundMenuView_RMRoundMenuDistance = 9;

        public static final int DLRoundMenuView_RMRoundMenuDrawableArray = 10;

        public static final int DLRoundMenuView_RMRoundMenuNormalBackgroundColor = 11;

        public static final int DLRoundMenuView_RMRoundMenuNumber = 12;

        public static final int DLRoundMenuView_RMRoundMenuSelectedBackgroundColor = 13;

        public static final int DLRoundMenuView_RMRoundMenuStrokeColor = 14;

        public static final int DLRoundMenuView_RMRoundMenuStrokeSize = 15;

        /**
         * The 16 entries match indices 0 to 15 above, and here they rise by one from 2130968604 to
         * 2130968619. Each index constant relies on position, not on value, so an element must
         * stay at the slot its constant names.
         */
        public static final int[] DLRoundMenuView = {
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968612,
            2130968613,
            2130968614,
            2130968615,
            2130968616,
            2130968617,
            2130968618,
            2130968619
        };

        public static final int DividerView_dashGap = 0;

        public static final int DividerView_dashLength = 1;

        public static final int DividerView_dashThickness = 2;

        public static final int DividerView_divider_line_color = 3;

        public static final int DividerView_divider_orientation = 4;

        /**
         * These values are not consecutive. Index 2 is 2130968948 and index 3 is 2130968970, so an
         * attribute id cannot be computed as a base plus its index.
         */
        public static final int[] DividerView = {
            2130968946,
            2130968947,
            2130968948,
            2130968970,
            2130968971
        };

        public static final int DotPollingView_dotP_dot_color = 0;

        public static final int DotPollingView_dotP_dot_count = 1;

        public static final int DotPollingView_dotP_dot_max_radius = 2;

        public static final int DotPollingView_dotP_dot_radius = 3;

        public static final int DotPollingView_dotP_dot_selected_color = 4;

        public static final int DotPollingView_dotP_dot_size_change_rate = 5;

        public static final int DotPollingView_dotP_dot_spacing = 6;

        /**
         * The seven entries match indices 0 to 6 and rise by one from 2130968972 to 2130968978.
         */
        public static final int[] DotPollingView = {
            2130968972,
            2130968973,
            2130968974,
            2130968975,
            2130968976,
            2130968977,
            2130968978
        };

        public static final int EdgeTransparentView_edge_position = 0;

        public static final int EdgeTransparentView_edge_width = 1;

        /**
         * This array has two entries: edge_position at index 0 and edge_width at index 1. Any
         * other index is outside the array.
         */
        public static final int[] EdgeTransparentView = {
            2130968996,
            2130968997
        };

        public static final int MarqueeView_gravity = 0;

        public static final int MarqueeView_inAnimResId = 1;

        public static final int MarqueeView_marqueeAnimDuration = 2;

        public static final int MarqueeView_maxSize = 3;

        public static final int MarqueeView_outAnimResId = 4;

        public static final int MarqueeView_singleLine = 5;

        public static final int MarqueeView_textColor = 6;

        public static final int MarqueeView_textSize = 7;

        /**
         * The attribute ids are widely spaced, from 2130969084 to 2130969794, while the indices
         * stay 0 to 7. MarqueeView_textSize = 7 reads MarqueeView[7], which is 2130969794.
         */
        public static final int[] MarqueeView = {
            2130969084,
            2130969124,
            2130969313,
            2130969359,
            2130969435,
            2130969607,
            2130969781,
            2130969794
        };

        public static final int MaxHeightScrollView_mhsv_max_height = 0;

        /**
         * This is a single-element array, so the only valid index is 0,
         * MaxHeightScrollView_mhsv_max_height.
         */
        public static final int[] MaxHeightScrollView = {
            2130969365
        };

        public static final int MoneySelectRuleView_msrv_balanceGap = 0;

        public static final int MoneySelectRuleView_msrv_balanceText = 1;

        public static final int MoneySelectRuleView_msrv_balanceTextSize = 2;

        public static final int MoneySelectRuleView_msrv_balanceValue = 3;

        public static final int MoneySelectRuleView_msrv_currentValue = 4;

        public static final int MoneySelectRuleView_msrv_gradationHeight = 5;

        public static final int MoneySelectRuleView_msrv_gradationLongLen = 6;

        public static final int MoneySelectRuleView_msrv_gradationLongWidth = 7;

        public static final int MoneySelectRuleView_msrv_gradationShortLen = 8;

        public static final int MoneySelectRuleView_msrv_gradationShortWidth = 9;

        public static final int MoneySelectRuleView_msrv_gradationTextSize = 10;

        public static final int MoneySelectRuleView_msrv_gradationValueGap = 11;

        public static final int MoneySelectRuleView_msrv_maxValue = 12;

        public static final int MoneySelectRuleView_msrv_unitGap = 13;

        public static final int MoneySelectRuleView_msrv_valuePerCount = 14;

        public static final int MoneySelectRuleView_msrv_valueUnit = 15;

        /**
         * Here the names switch from the msrv_ prefix to zjun_, and the attribute ids jump from
         * 2130969410 to 2130969967. The index sequence still continues without a gap from 15 to
         * 16. Both prefixes read from the one MoneySelectRuleView array.
         */
        public static final int MoneySelectRuleView_zjun_bgColor = 16;

        public static final int MoneySelectRuleView_zjun_gradationColor = 17;

        public static final int MoneySelectRuleView_zjun_indicatorLineColor = 18;

        public static final int MoneySelectRuleView_zjun_indicatorLineWidth = 19;

        public static final int MoneySelectRuleView_zjun_textColor = 20;

        public static final int MoneySelectRuleView_zjun_textSize = 21;

        /**
         * The 22 entries match indices 0 to 21. The values ascend in the same order as the
         * indices, like every array in this class.
         */
        public static final int[] MoneySelectRuleView = {
            2130969395,
            2130969396,
            2130969397,
            2130969398,
            2130969399,
            2130969400,
            2130969401,
            2130969402,
            2130969403,
            2130969404,
            2130969405,
            2130969406,
            2130969407,
            2130969408,
            2130969409,
            2130969410,
            2130969967,
            2130969968,
            2130969969,
            2130969970,
            2130969971,
            2130969972
        };

        public static final int MultiSlideSwitch_default_chk_number = 0;

        public static final int MultiSlideSwitch_left_text = 1;

        public static final int MultiSlideSwitch_mid_text = 2;

        public static final int MultiSlideSwitch_number = 3;

        public static final int MultiSlideSwitch_right_text = 4;

        public static final int MultiSlideSwitch_seekBarBackground = 5;

        public static final int MultiSlideSwitch_selectColor = 6;

        public static final int MultiSlideSwitch_selectSize = 7;

        public static final int MultiSlideSwitch_sliderColor = 8;

        public static final int MultiSlideSwitch_sliderPadding = 9;

        public static final int MultiSlideSwitch_switch_background = 10;

        public static final int MultiSlideSwitch_unSelectColor = 11;

        public static final int MultiSlideSwitch_unSelectSize = 12;

        /**
         * The 13 entries match indices 0 to 12. MultiSlideSwitch_number = 3 reads
         * MultiSlideSwitch[3], which is 2130969426.
         */
        public static final int[] MultiSlideSwitch = {
            2130968957,
            2130969267,
            2130969366,
            2130969426,
            2130969515,
            2130969564,
            2130969566,
            2130969567,
            2130969610,
            2130969611,
            2130969721,
            2130969923,
            2130969924
        };

        private styleable() {}
    }

    public static final class transition {
        public static final int enter_share_transitions = 2132148224;

        private transition() {}
    }

    public static final class xml {
        public static final int file_paths = 2132213761;

        private xml() {}
    }
}
