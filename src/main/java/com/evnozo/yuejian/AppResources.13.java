package com.evnozo.yuejian;

/**
 * Final holder for nested constant tables. Nothing can subclass it, and callers read its members
 * only statically.
 */
public final class AppResources {

    /**
     * Table of int ids for text entries. Each field is a static final int with a constant
     * initializer, so it is a compile-time constant. javac copies the number into every class that
     * reads it. If a value here changes, classes compiled against the old value keep the old
     * number until they are recompiled.
     */
    public static final class string {

        /**
         * The private constructor means this table can never be instantiated. Every member is a
         * static constant.
         */
        private string() {
        }

        /**
         * Fields are listed in alphabetical order by name, and within a run each value is one more
         * than the one before. For example, text_my_settings_faq is 2131952764 and
         * text_my_settings_faq_hint is 2131952765. Every value in the table is distinct. Code that
         * compares these ids with == or uses them as switch case labels depends on that, because a
         * switch with two equal case constants does not compile. All values are positive and below
         * Integer.MAX_VALUE; the highest here is 2131953100.
         */
        public static final int text_my_settings_faq = 2131952764;
        public static final int text_my_settings_faq_hint = 2131952765;
        public static final int text_my_settings_feedback = 2131952766;
        public static final int text_my_settings_feedback_contact_hint = 2131952767;
        public static final int text_my_settings_feedback_input_hint = 2131952768;
        public static final int text_my_settings_feedback_input_required = 2131952769;
        public static final int text_my_settings_feedback_success = 2131952770;
        public static final int text_my_settings_feedback_title = 2131952771;
        public static final int text_my_settings_go_check = 2131952772;
        public static final int text_my_settings_logout = 2131952773;
        public static final int text_my_settings_my_feedback = 2131952774;
        public static final int text_my_settings_no_assets = 2131952775;
        public static final int text_my_settings_no_email_app = 2131952776;
        public static final int text_my_settings_personal_info_collection_list = 2131952777;
        public static final int text_my_settings_phone_number = 2131952778;
        public static final int text_my_settings_privacy_policy = 2131952779;
        public static final int text_my_settings_share_app = 2131952780;
        public static final int text_my_settings_show_card_number = 2131952781;
        public static final int text_my_settings_support_email = 2131952782;
        public static final int text_my_settings_terms_of_service = 2131952783;
        public static final int text_my_settings_third_party_sharing_list = 2131952784;
        public static final int text_my_svip_status_active = 2131952785;
        public static final int text_my_view_details = 2131952786;
        public static final int text_my_vip_restore = 2131952787;
        public static final int text_my_vip_status_active = 2131952788;
        public static final int text_my_vip_status_expired = 2131952789;
        public static final int text_my_vip_status_inactive = 2131952790;
        public static final int text_my_vip_view_benefits = 2131952791;
        /**
         * The sequence skips a number here. text_my_vip_view_benefits ends at 2131952791 and this
         * entry starts at 2131952793, so 2131952792 is not in this table. Because of holes like
         * this, an id cannot be worked out from a neighbour by adding an offset; use the named
         * field.
         */
        public static final int text_payment_confirm_failed = 2131952793;
        public static final int text_payment_confirm_hint = 2131952794;
        public static final int text_payment_confirming = 2131952795;
        public static final int text_payment_content_pending = 2131952796;
        public static final int text_payment_content_retry = 2131952797;
        public static final int text_payment_creating = 2131952798;
        public static final int text_payment_failed = 2131952799;
        public static final int text_payment_failed_hint = 2131952800;
        public static final int text_payment_feedback = 2131952801;
        public static final int text_payment_redirect_alipay = 2131952802;
        public static final int text_payment_redirect_wechat = 2131952803;
        public static final int text_payment_result_confirming = 2131952804;
        public static final int text_payment_retry = 2131952805;
        public static final int text_payment_success = 2131952806;
        public static final int text_personal_card_guide = 2131952807;
        public static final int text_personal_consult_refresh_rule = 2131952808;
        public static final int text_redemption_already_claimed = 2131952809;
        public static final int text_redemption_claimed = 2131952810;
        public static final int text_redemption_claimed_generic = 2131952811;
        public static final int text_redemption_close = 2131952812;
        public static final int text_redemption_confirm = 2131952813;
        public static final int text_redemption_description = 2131952814;
        public static final int text_redemption_failed = 2131952815;
        public static final int text_redemption_hint = 2131952816;
        public static final int text_redemption_submitting = 2131952817;
        public static final int text_redemption_title = 2131952818;
        public static final int text_relationship_alleria_building = 2131952819;
        public static final int text_relationship_alleria_entry_subtitle = 2131952820;
        public static final int text_relationship_alleria_entry_title = 2131952821;
        public static final int text_relationship_alleria_record_title = 2131952822;
        public static final int text_relationship_alleria_result_title = 2131952823;
        public static final int text_relationship_alleria_select_ta = 2131952824;
        public static final int text_relationship_alleria_share_friend = 2131952825;
        public static final int text_relationship_alleria_switch_title = 2131952826;
        public static final int text_report_unlock_loading = 2131952827;
        public static final int text_report_unlock_pending = 2131952828;
        public static final int text_report_unlock_retry = 2131952829;
        public static final int text_scene_list_subtitle = 2131952830;
        public static final int text_scene_list_title = 2131952831;
        public static final int text_svip_dialog_title = 2131952832;
        public static final int text_svip_inactive_tip = 2131952833;
        public static final int text_svip_next_renew_time = 2131952834;
        public static final int text_svip_start_time = 2131952835;
        public static final int text_svip_status_inactive = 2131952836;
        public static final int text_tarot_camera_capture_desc = 2131952837;
        public static final int text_tarot_camera_capture_failed = 2131952838;
        public static final int text_tarot_camera_capture_title = 2131952839;
        public static final int text_tarot_camera_direction_top = 2131952840;
        public static final int text_tarot_camera_gallery_only_desc = 2131952841;
        public static final int text_tarot_camera_gallery_unsupported = 2131952842;
        public static final int text_tarot_camera_lens_unsupported = 2131952843;
        public static final int text_tarot_camera_permission_denied = 2131952844;
        public static final int text_tarot_camera_permission_denied_gallery = 2131952845;
        public static final int text_tarot_camera_photo_generate_failed = 2131952846;
        public static final int text_tarot_camera_photo_generating = 2131952847;
        public static final int text_tarot_camera_prepare_later = 2131952848;
        public static final int text_tarot_camera_tip_align = 2131952849;
        public static final int text_tarot_camera_tip_count = 2131952850;
        public static final int text_tarot_camera_tip_flat = 2131952851;
        public static final int text_tarot_camera_unavailable_gallery = 2131952852;
        public static final int text_tarot_camera_unavailable_gallery_short = 2131952853;
        public static final int text_tarot_card_data_loading = 2131952854;
        public static final int text_tarot_card_energy_format = 2131952855;
        public static final int text_tarot_card_face_load_failed = 2131952856;
        public static final int text_tarot_crop_discard_confirm = 2131952857;
        public static final int text_tarot_crop_discard_edit_desc = 2131952858;
        public static final int text_tarot_crop_failed = 2131952859;
        public static final int text_tarot_crop_image_title = 2131952860;
        public static final int text_tarot_crop_tip = 2131952861;
        public static final int text_tarot_crop_title = 2131952862;
        public static final int text_tarot_draw_change = 2131952863;
        public static final int text_tarot_draw_confirm = 2131952864;
        public static final int text_tarot_draw_hint_hide_number = 2131952865;
        public static final int text_tarot_draw_hint_show_number = 2131952866;
        public static final int text_tarot_draw_next_step = 2131952867;
        public static final int text_tarot_draw_position_first = 2131952868;
        public static final int text_tarot_draw_position_format = 2131952869;
        public static final int text_tarot_draw_slide_guide = 2131952870;
        public static final int text_tarot_draw_spread_complete = 2131952871;
        public static final int text_tarot_draw_spread_title = 2131952872;
        public static final int text_tarot_draw_title = 2131952873;
        public static final int text_tarot_draw_zoom_guide = 2131952874;
        public static final int text_tarot_photo_error_network_desc = 2131952875;
        public static final int text_tarot_photo_error_network_retry = 2131952876;
        public static final int text_tarot_photo_error_network_title = 2131952877;
        public static final int text_tarot_photo_error_quality_desc = 2131952878;
        public static final int text_tarot_photo_error_quality_retake = 2131952879;
        /**
         * The four quality tips take consecutive values, 2131952880 through 2131952883. The title
         * that follows them, at 2131952884, is not part of the numbered run.
         */
        public static final int text_tarot_photo_error_quality_tip_1 = 2131952880;
        public static final int text_tarot_photo_error_quality_tip_2 = 2131952881;
        public static final int text_tarot_photo_error_quality_tip_3 = 2131952882;
        public static final int text_tarot_photo_error_quality_tip_4 = 2131952883;
        public static final int text_tarot_photo_error_quality_title = 2131952884;
        public static final int text_tarot_photo_next_step = 2131952885;
        public static final int text_tarot_photo_preview_original = 2131952886;
        public static final int text_tarot_photo_result_desc = 2131952887;
        public static final int text_tarot_photo_result_title_format = 2131952888;
        public static final int text_tarot_photo_retake = 2131952889;
        public static final int text_tarot_photo_snackbar_network = 2131952890;
        public static final int text_tarot_photo_snackbar_quality = 2131952891;
        public static final int text_tarot_photo_take_card_photo = 2131952892;
        public static final int text_tarot_picker_card_existed = 2131952893;
        public static final int text_tarot_picker_cups = 2131952894;
        public static final int text_tarot_picker_cups_desc = 2131952895;
        public static final int text_tarot_picker_major_arcana = 2131952896;
        public static final int text_tarot_picker_major_arcana_desc = 2131952897;
        public static final int text_tarot_picker_pentacles = 2131952898;
        public static final int text_tarot_picker_pentacles_desc = 2131952899;
        public static final int text_tarot_picker_swords = 2131952900;
        public static final int text_tarot_picker_swords_desc = 2131952901;
        public static final int text_tarot_picker_title = 2131952902;
        public static final int text_tarot_picker_wands = 2131952903;
        public static final int text_tarot_picker_wands_desc = 2131952904;
        public static final int text_tarot_position_complete_or_empty = 2131952905;
        public static final int text_tarot_position_confirm = 2131952906;
        public static final int text_tarot_position_dialog_desc = 2131952907;
        public static final int text_tarot_position_dialog_title = 2131952908;
        public static final int text_tarot_position_hint = 2131952909;
        public static final int text_tarot_position_reserved_char_error = 2131952910;
        public static final int text_tarot_recognition_custom_position = 2131952911;
        public static final int text_tarot_recognition_spread_format = 2131952912;
        public static final int text_tarot_shuffle_complete = 2131952913;
        public static final int text_tarot_shuffle_continue = 2131952914;
        public static final int text_tarot_shuffle_hint = 2131952915;
        public static final int text_tarot_shuffle_in_progress = 2131952916;
        public static final int text_tarot_shuffle_next = 2131952917;
        public static final int text_tarot_shuffle_ready_hint = 2131952918;
        /**
         * Each spread name below has its own block of entries, but the blocks differ in size.
         * breakup_choice has a desc and four positions, pos_1 at 2131952921 through pos_4 at
         * 2131952924. crush_mind has a desc and only three positions, 2131952946 through
         * 2131952948. Code that walks pos_1 upward must stop at the last field that exists for
         * that spread.
         */
        public static final int text_tarot_spread_breakup_choice = 2131952919;
        public static final int text_tarot_spread_breakup_choice_desc = 2131952920;
        public static final int text_tarot_spread_breakup_choice_pos_1 = 2131952921;
        public static final int text_tarot_spread_breakup_choice_pos_2 = 2131952922;
        public static final int text_tarot_spread_breakup_choice_pos_3 = 2131952923;
        public static final int text_tarot_spread_breakup_choice_pos_4 = 2131952924;
        public static final int text_tarot_spread_career = 2131952925;
        public static final int text_tarot_spread_career_desc = 2131952926;
        public static final int text_tarot_spread_career_pos_1 = 2131952927;
        public static final int text_tarot_spread_career_pos_2 = 2131952928;
        public static final int text_tarot_spread_career_pos_3 = 2131952929;
        public static final int text_tarot_spread_career_pos_4 = 2131952930;
        /**
         * text_tarot_spread_celtic_cross has no _desc or _pos_ entries in this table. The same is
         * true of relationship_pyramid, three_choices and two_choices. A lookup that builds those
         * names from the spread key finds nothing for these four.
         */
        public static final int text_tarot_spread_celtic_cross = 2131952931;
        public static final int text_tarot_spread_conflict_resolve = 2131952932;
        public static final int text_tarot_spread_conflict_resolve_desc = 2131952933;
        public static final int text_tarot_spread_conflict_resolve_pos_1 = 2131952934;
        public static final int text_tarot_spread_conflict_resolve_pos_2 = 2131952935;
        public static final int text_tarot_spread_conflict_resolve_pos_3 = 2131952936;
        public static final int text_tarot_spread_conflict_resolve_pos_4 = 2131952937;
        public static final int text_tarot_spread_crisis_solution = 2131952938;
        public static final int text_tarot_spread_crisis_solution_desc = 2131952939;
        public static final int text_tarot_spread_crisis_solution_pos_1 = 2131952940;
        public static final int text_tarot_spread_crisis_solution_pos_2 = 2131952941;
        public static final int text_tarot_spread_crisis_solution_pos_3 = 2131952942;
        public static final int text_tarot_spread_crisis_solution_pos_4 = 2131952943;
        public static final int text_tarot_spread_crush_mind = 2131952944;
        public static final int text_tarot_spread_crush_mind_desc = 2131952945;
        public static final int text_tarot_spread_crush_mind_pos_1 = 2131952946;
        public static final int text_tarot_spread_crush_mind_pos_2 = 2131952947;
        public static final int text_tarot_spread_crush_mind_pos_3 = 2131952948;
        public static final int text_tarot_spread_decision = 2131952949;
        public static final int text_tarot_spread_decision_desc = 2131952950;
        public static final int text_tarot_spread_decision_pos_1 = 2131952951;
        public static final int text_tarot_spread_decision_pos_2 = 2131952952;
        public static final int text_tarot_spread_decision_pos_3 = 2131952953;
        public static final int text_tarot_spread_exam = 2131952954;
        public static final int text_tarot_spread_exam_desc = 2131952955;
        public static final int text_tarot_spread_exam_pos_1 = 2131952956;
        public static final int text_tarot_spread_exam_pos_2 = 2131952957;
        public static final int text_tarot_spread_exam_pos_3 = 2131952958;
        public static final int text_tarot_spread_heart_to_heart = 2131952959;
        public static final int text_tarot_spread_heart_to_heart_desc = 2131952960;
        public static final int text_tarot_spread_heart_to_heart_pos_1 = 2131952961;
        public static final int text_tarot_spread_heart_to_heart_pos_2 = 2131952962;
        public static final int text_tarot_spread_heart_to_heart_pos_3 = 2131952963;
        public static final int text_tarot_spread_lost_found = 2131952964;
        public static final int text_tarot_spread_lost_found_desc = 2131952965;
        public static final int text_tarot_spread_lost_found_pos_1 = 2131952966;
        public static final int text_tarot_spread_lost_found_pos_2 = 2131952967;
        public static final int text_tarot_spread_lost_found_pos_3 = 2131952968;
        /**
         * text_tarot_spread_none has a _desc entry but no _pos_ entries.
         */
        public static final int text_tarot_spread_none = 2131952969;
        public static final int text_tarot_spread_none_desc = 2131952970;
        public static final int text_tarot_spread_relationship_eval = 2131952971;
        public static final int text_tarot_spread_relationship_eval_desc = 2131952972;
        public static final int text_tarot_spread_relationship_eval_pos_1 = 2131952973;
        public static final int text_tarot_spread_relationship_eval_pos_2 = 2131952974;
        public static final int text_tarot_spread_relationship_eval_pos_3 = 2131952975;
        public static final int text_tarot_spread_relationship_now = 2131952976;
        public static final int text_tarot_spread_relationship_now_desc = 2131952977;
        public static final int text_tarot_spread_relationship_now_pos_1 = 2131952978;
        public static final int text_tarot_spread_relationship_now_pos_2 = 2131952979;
        public static final int text_tarot_spread_relationship_now_pos_3 = 2131952980;
        /**
         * relationship_pyramid sits between relationship_now_pos_3 at 2131952980 and reunion at
         * 2131952982. It takes 2131952981 and no positions follow it.
         */
        public static final int text_tarot_spread_relationship_pyramid = 2131952981;
        public static final int text_tarot_spread_reunion = 2131952982;
        public static final int text_tarot_spread_reunion_desc = 2131952983;
        public static final int text_tarot_spread_reunion_pos_1 = 2131952984;
        public static final int text_tarot_spread_reunion_pos_2 = 2131952985;
        public static final int text_tarot_spread_reunion_pos_3 = 2131952986;
        public static final int text_tarot_spread_reunion_pos_4 = 2131952987;
        public static final int text_tarot_spread_select_title = 2131952988;
        public static final int text_tarot_spread_short_term = 2131952989;
        public static final int text_tarot_spread_short_term_desc = 2131952990;
        public static final int text_tarot_spread_short_term_pos_1 = 2131952991;
        public static final int text_tarot_spread_short_term_pos_2 = 2131952992;
        public static final int text_tarot_spread_short_term_pos_3 = 2131952993;
        /**
         * Like two_choices further down, three_choices is a single entry with no _desc or _pos_
         * fields here.
         */
        public static final int text_tarot_spread_three_choices = 2131952994;
        public static final int text_tarot_spread_timeline = 2131952995;
        public static final int text_tarot_spread_timeline_desc = 2131952996;
        public static final int text_tarot_spread_timeline_pos_1 = 2131952997;
        public static final int text_tarot_spread_timeline_pos_2 = 2131952998;
        public static final int text_tarot_spread_timeline_pos_3 = 2131952999;
        /**
         * Values cross from 2131952999 to 2131953000 within the triangle block. Only the digit
         * count of the decimal form changes; the run stays one apart.
         */
        public static final int text_tarot_spread_triangle = 2131953000;
        public static final int text_tarot_spread_triangle_desc = 2131953001;
        public static final int text_tarot_spread_triangle_pos_1 = 2131953002;
        public static final int text_tarot_spread_triangle_pos_2 = 2131953003;
        public static final int text_tarot_spread_triangle_pos_3 = 2131953004;
        public static final int text_tarot_spread_true_feelings = 2131953005;
        public static final int text_tarot_spread_true_feelings_desc = 2131953006;
        public static final int text_tarot_spread_true_feelings_pos_1 = 2131953007;
        public static final int text_tarot_spread_true_feelings_pos_2 = 2131953008;
        public static final int text_tarot_spread_true_feelings_pos_3 = 2131953009;
        public static final int text_tarot_spread_two_choices = 2131953010;
        public static final int text_userinfo_album_empty = 2131953011;
        public static final int text_userinfo_avatar = 2131953012;
        public static final int text_userinfo_delete_warning_detail = 2131953013;
        public static final int text_userinfo_edit_nickname = 2131953014;
        public static final int text_userinfo_fortune_config = 2131953015;
        public static final int text_userinfo_gender = 2131953016;
        public static final int text_userinfo_important_notice = 2131953017;
        public static final int text_userinfo_input_nickname = 2131953018;
        public static final int text_userinfo_nickname = 2131953019;
        public static final int text_userinfo_profile = 2131953020;
        public static final int text_userinfo_set_nickname_hint = 2131953021;
        public static final int text_vip_activate_now = 2131953022;
        public static final int text_vip_agreement = 2131953023;
        public static final int text_vip_astrology_card_count = 2131953024;
        public static final int text_vip_benefit_daily_astrology = 2131953025;
        public static final int text_vip_benefit_daily_message = 2131953026;
        public static final int text_vip_benefit_photo = 2131953027;
        public static final int text_vip_benefit_self_insight = 2131953028;
        public static final int text_vip_benefit_dorvovex = 2131953029;
        public static final int text_vip_benefit_alleria = 2131953030;
        public static final int text_vip_blessing = 2131953031;
        public static final int text_vip_brand_slogan = 2131953032;
        public static final int text_vip_choose_plan = 2131953033;
        public static final int text_vip_dialog_subtitle = 2131953034;
        public static final int text_vip_dialog_title = 2131953035;
        public static final int text_vip_entry_benefit = 2131953036;
        public static final int text_vip_expire_and_renew = 2131953037;
        public static final int text_vip_expire_date = 2131953038;
        public static final int text_vip_expired = 2131953039;
        public static final int text_vip_extra_astrology_cards = 2131953040;
        public static final int text_vip_first_open_bonus = 2131953041;
        public static final int text_vip_membership_record = 2131953042;
        public static final int text_vip_monthly_free_remain = 2131953043;
        public static final int text_vip_next_renew_time = 2131953044;
        public static final int text_vip_open_now = 2131953045;
        public static final int text_vip_pay_method = 2131953046;
        public static final int text_vip_pay_notice = 2131953047;
        public static final int text_vip_pay_year = 2131953048;
        public static final int text_vip_payment_agreement = 2131953049;
        public static final int text_vip_payment_method = 2131953050;
        public static final int text_vip_personal_svip_guide = 2131953051;
        public static final int text_vip_price_month = 2131953052;
        public static final int text_vip_price_year = 2131953053;
        public static final int text_vip_product_empty = 2131953054;
        public static final int text_vip_purchase_failed = 2131953055;
        public static final int text_vip_purchase_success = 2131953056;
        public static final int text_vip_rating_and_reviews = 2131953057;
        public static final int text_vip_rating_count = 2131953058;
        public static final int text_vip_restore_guide = 2131953059;
        public static final int text_vip_review_source = 2131953060;
        public static final int text_vip_start_time = 2131953061;
        public static final int text_vip_status_inactive = 2131953062;
        public static final int text_vip_unlimited_usage = 2131953063;
        public static final int text_webview_personal_info_collection_list_title = 2131953064;
        public static final int text_webview_privacy_policy_title = 2131953065;
        public static final int text_webview_service_agreement_title = 2131953066;
        public static final int text_webview_sign_out_agreement_title = 2131953067;
        public static final int text_webview_third_party_sharing_list_title = 2131953068;
        public static final int text_webview_vip_agreement_title = 2131953069;
        public static final int text_widget_list_title = 2131953070;
        /**
         * This is the last entry before a gap of fourteen values. touchpoint_update_to_view is
         * 2131953071 and widget_btn_fortune is 2131953086, so 2131953072 through 2131953085 do not
         * appear in this table.
         */
        public static final int touchpoint_update_to_view = 2131953071;
        /**
         * The widget_ names start a run that, unlike the other groups, does not begin with the
         * text_ prefix. Because of the gap above, the run starts at 2131953086. It continues one
         * apart up to widget_score_overall_label at 2131953100.
         */
        public static final int widget_btn_fortune = 2131953086;
        public static final int widget_btn_tarot = 2131953087;
        public static final int widget_diary_name = 2131953088;
        public static final int widget_diary_small_name = 2131953089;
        public static final int widget_loading = 2131953090;
        public static final int widget_name = 2131953091;
        public static final int widget_quote_info_not_added = 2131953092;
        public static final int widget_quote_no_login = 2131953093;
        public static final int widget_score_info_not_added = 2131953094;
        public static final int widget_score_label = 2131953095;
        public static final int widget_score_name = 2131953096;
        /**
         * Both widget_score_no_login and widget_score_no_login_title exist as separate ids,
         * 2131953097 and 2131953098. widget_quote_no_login at 2131953093 has no _title partner
         * here.
         */
        public static final int widget_score_no_login = 2131953097;
        public static final int widget_score_no_login_title = 2131953098;
        public static final int widget_score_overall_default = 2131953099;
        public static final int widget_score_overall_label = 2131953100;
    }
}
