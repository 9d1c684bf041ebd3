package com.evnozo.yuejian;

/**
 * Holds only int constants in nested holder classes and is not meant to be instantiated or
 * extended. Every field is public static final with a literal initializer, which makes it a
 * compile-time constant that the Java compiler copies into each class that reads it. Changing a
 * value here has no effect on already compiled callers until they are rebuilt too.
 */
public final class AppResources {

  /**
   * Identifiers for views, ranging from 2131429619 to 2131429749. This range does not overlap the
   * ranges of the other nested classes here, so among these classes a value alone tells which one
   * it came from.
   */
  public static final class id {
    /**
     * The private constructor keeps the holder from being instantiated, so all access goes through
     * the static fields. The other nested classes follow the same rule.
     */
    private id() {}

    /**
     * Within each nested class the values are distinct and strictly increasing in the order
     * listed. That order follows the case-sensitive ASCII order of the names. Because the fields
     * are constants they can serve as switch case labels, and two equal values used as labels in
     * the same switch would not compile.
     */
    public static final int tvVipStatus = 2131429619;
    public static final int tvWands = 2131429620;
    public static final int tvWealthMark = 2131429621;
    public static final int tvWealthTitle = 2131429622;
    public static final int tvWeek = 2131429623;
    public static final int tvWeekLuckTitle = 2131429624;
    public static final int tvWidgetViewTitle = 2131429625;
    public static final int tvWoman = 2131429626;
    public static final int tvYearKey = 2131429627;
    public static final int tvYearValue = 2131429628;
    public static final int tvZoomNext = 2131429629;
    public static final int tvZoomText = 2131429630;
    /**
     * Uppercase letters sort before the underscore in ASCII, so tv_agreement comes after
     * tvZoomText. The jump from 2131429631 to 2131429639 for tv_description shows the values are
     * not consecutive. Never derive one identifier from another by adding an offset.
     */
    public static final int tv_agreement = 2131429631;
    public static final int tv_description = 2131429639;
    public static final int tv_friend = 2131429642;
    public static final int tv_order_title = 2131429647;
    public static final int tv_privacyDialog_agree = 2131429648;
    public static final int tv_privacyDialog_content = 2131429649;
    public static final int tv_privacyDialog_disagree = 2131429650;
    public static final int tv_privacyDialog_title = 2131429651;
    public static final int tv_save = 2131429655;
    public static final int tv_share_title = 2131429658;
    public static final int tv_title = 2131429660;
    public static final int tv_version = 2131429663;
    public static final int tv_wechat = 2131429664;
    public static final int uCropView = 2131429665;
    public static final int unhelpful = 2131429671;
    public static final int unhelpful_icon = 2131429672;
    public static final int unhelpful_label = 2131429673;
    public static final int unlockedGroup = 2131429676;
    public static final int vMoonSoulDivider = 2131429679;
    public static final int vSignDes = 2131429680;
    public static final int vVipMoreDivider = 2131429681;
    public static final int verifyEditText = 2131429682;
    public static final int vertical = 2131429683;
    public static final int viewBt = 2131429688;
    public static final int viewCategoryDivider = 2131429689;
    public static final int viewCupsLine = 2131429690;
    public static final int viewGroupType = 2131429691;
    public static final int viewMajorArcanaLine = 2131429692;
    public static final int viewMask = 2131429693;
    /**
     * viewPage and viewPager differ only by a trailing letter and hold different values,
     * 2131429694 and 2131429695. Swapping one for the other still compiles but refers to a
     * different view.
     */
    public static final int viewPage = 2131429694;
    public static final int viewPager = 2131429695;
    public static final int viewPentaclesLine = 2131429696;
    public static final int viewPositionNameLine = 2131429697;
    public static final int viewStubCardArray = 2131429698;
    public static final int viewSwordsLine = 2131429699;
    /**
     * viewTag and viewTag1 are separate identifiers, 2131429700 and 2131429701. The trailing digit
     * is part of the name, not an index.
     */
    public static final int viewTag = 2131429700;
    public static final int viewTag1 = 2131429701;
    public static final int viewTop = 2131429702;
    public static final int viewWandsLine = 2131429703;
    public static final int viewWechatBottomSpace = 2131429704;
    public static final int vip3Container = 2131429715;
    public static final int vipActivateNowView = 2131429716;
    public static final int vipActivateShimmerView = 2131429717;
    public static final int vip_price_animation_tag = 2131429718;
    public static final int votes = 2131429721;
    public static final int wechatNickname = 2131429723;
    public static final int widgetView = 2131429726;
    public static final int widget_image = 2131429727;
    public static final int widget_quote_date = 2131429728;
    public static final int widget_quote_title = 2131429729;
    public static final int widget_score_label = 2131429730;
    public static final int widget_score_title = 2131429731;
    public static final int widget_score_value = 2131429732;
    public static final int widget_title = 2131429733;
    public static final int zoomView = 2131429749;
  }

  /**
   * The fields here identify integer resources and are not the integer values themselves.
   */
  public static final class integer {
    private integer() {}

    /**
     * This field holds 2131492870, not a length. Code that needs the length must look it up
     * through this identifier rather than use the constant as a count. The value 2131492871 has no
     * name in this class.
     */
    public static final int captcha_length = 2131492870;
    public static final int default_round_menu_deviation_degree = 2131492872;
    public static final int default_round_menu_number = 2131492873;
  }

  /**
   * Identifiers for interpolator resources, 2131558411 and 2131558412. Like the integer
   * identifiers, they name a resource and are not timing values themselves.
   */
  public static final class interpolator {
    private interpolator() {}

    public static final int payment_draw = 2131558411;
    public static final int payment_ease_out = 2131558412;
  }

  /**
   * Identifiers for layout resources, ranging from 2131623964 to 2131624465. The names mix
   * prefixes such as activity_, dialog_, fragment_, item_ and widget_, and each one is used
   * exactly as written.
   */
  public static final class layout {
    private layout() {}

    public static final int activity_about_us = 2131623964;
    public static final int activity_account_detail = 2131623965;
    public static final int activity_account_info = 2131623966;
    public static final int activity_account_settings = 2131623967;
    public static final int activity_account_signout = 2131623968;
    public static final int activity_astro_profile = 2131623969;
    public static final int activity_caldelio_info_detail = 2131623970;
    public static final int activity_caldelio_info_edit = 2131623971;
    public static final int activity_audit_mode = 2131623972;
    public static final int activity_card_draw = 2131623973;
    public static final int activity_consult_knowledge = 2131623974;
    public static final int activity_consult_memory = 2131623975;
    public static final int activity_consult_memory_rules = 2131623976;
    public static final int activity_consult_new = 2131623977;
    public static final int activity_edit_nick_name_layout = 2131623978;
    /**
     * activity_edit_nick_name_layout at 2131623978 is followed directly by 2131623980, so
     * 2131623979 has no name in this class.
     */
    public static final int activity_faq = 2131623980;
    public static final int activity_feedback = 2131623981;
    public static final int activity_feedback_consult_record_picker = 2131623982;
    public static final int activity_feedback_records = 2131623983;
    public static final int activity_fortune_detail = 2131623984;
    public static final int activity_friend_caldelio_info_edit = 2131623985;
    public static final int activity_healing_dialogue = 2131623986;
    public static final int activity_history_dialogue_record = 2131623987;
    public static final int activity_history_dialogue_search = 2131623988;
    public static final int activity_zaltatec_draw = 2131623989;
    public static final int activity_zaltatec_shuffle = 2131623990;
    public static final int activity_zaltatec_table = 2131623991;
    public static final int activity_main = 2131623992;
    public static final int activity_main_configure = 2131623993;
    public static final int activity_merge_caldelio = 2131623994;
    public static final int activity_new_user_feature = 2131623995;
    public static final int activity_new_user_guide = 2131623996;
    public static final int activity_planet_detail = 2131623997;
    public static final int activity_portrait = 2131623998;
    public static final int activity_preview_astro = 2131623999;
    public static final int activity_profile = 2131624000;
    public static final int activity_relationship_alleria_entry = 2131624001;
    public static final int activity_relationship_alleria_record = 2131624002;
    public static final int activity_relationship_alleria_result = 2131624003;
    public static final int activity_relationship_alleria_share = 2131624004;
    public static final int activity_replace_portrait = 2131624005;
    public static final int activity_report_sell = 2131624006;
    public static final int activity_scene_list = 2131624007;
    public static final int activity_select_sex = 2131624008;
    public static final int activity_set_phone_num = 2131624009;
    public static final int activity_setting = 2131624010;
    public static final int activity_share_caldelio = 2131624011;
    public static final int activity_share_portrait = 2131624012;
    public static final int activity_shuffle = 2131624013;
    public static final int activity_splash = 2131624014;
    public static final int activity_tarot_camera = 2131624015;
    public static final int activity_tarot_photo_crop = 2131624016;
    public static final int activity_tarot_photo_recognition = 2131624017;
    public static final int activity_validate_code = 2131624018;
    public static final int activity_vip = 2131624019;
    public static final int activity_vip_record = 2131624020;
    public static final int activity_wallet = 2131624021;
    public static final int activity_welcome = 2131624023;
    public static final int archive_list_top = 2131624024;
    public static final int comment_head_layout = 2131624026;
    /**
     * comment_head_layout is 2131624026 and this is 2131624046, so the nineteen values between
     * them have no name here.
     */
    public static final int dialog_account_signout = 2131624046;
    public static final int dialog_astro_detail = 2131624047;
    public static final int dialog_astro_transform_coin = 2131624048;
    public static final int dialog_caldelio = 2131624049;
    public static final int dialog_caldelio_user_info = 2131624050;
    public static final int dialog_buy_tarot_key = 2131624051;
    public static final int dialog_consult_anonymous_tip = 2131624052;
    public static final int dialog_consult_first_entry_guide = 2131624053;
    public static final int dialog_consult_memory_clear = 2131624054;
    public static final int dialog_consult_memory_settings = 2131624055;
    public static final int dialog_consultation_feedback = 2131624056;
    public static final int dialog_customer_service = 2131624057;
    public static final int dialog_diary_confirmation_sheet = 2131624058;
    public static final int dialog_edit_curren_residence = 2131624059;
    public static final int dialog_edit_record = 2131624060;
    public static final int dialog_feedback_notice = 2131624061;
    public static final int dialog_free_time = 2131624063;
    public static final int dialog_guide_receive = 2131624065;
    public static final int dialog_home_update_tag = 2131624066;
    public static final int dialog_login = 2131624067;
    public static final int dialog_login_agreement = 2131624068;
    public static final int dialog_mark_app = 2131624070;
    public static final int dialog_merge_astro_detail = 2131624071;
    public static final int dialog_merge_caldelio_des = 2131624072;
    public static final int dialog_pay_channel = 2131624073;
    public static final int dialog_payment_state = 2131624074;
    public static final int dialog_preview_image = 2131624075;
    public static final int dialog_privacy = 2131624076;
    public static final int dialog_quick_login = 2131624077;
    public static final int dialog_redemption_code = 2131624078;
    public static final int dialog_relationship_type = 2131624079;
    public static final int dialog_scene_detail = 2131624080;
    public static final int dialog_select_pay_channel = 2131624081;
    public static final int dialog_star_coin_recharge = 2131624082;
    public static final int dialog_take_photo_des = 2131624083;
    public static final int dialog_tarot_card_array = 2131624084;
    public static final int dialog_tarot_card_picker = 2131624085;
    public static final int dialog_tarot_position_edit = 2131624086;
    public static final int dialog_tarot_spread_select = 2131624087;
    public static final int dialog_touchpoint = 2131624088;
    public static final int dialog_update = 2131624089;
    public static final int dialog_vip_center = 2131624090;
    public static final int dialog_vip_equity = 2131624091;
    public static final int dialog_widget_add_guide = 2131624092;
    public static final int dialog_year_report_tip = 2131624093;
    /**
     * The f041_ layouts run consecutively from 2131624104 to 2131624116. The prefix is used as it
     * stands.
     */
    public static final int f041_badge_new = 2131624104;
    public static final int f041_badge_processing = 2131624105;
    public static final int f041_badge_read = 2131624106;
    public static final int f041_badge_vip = 2131624107;
    public static final int f041_card = 2131624108;
    public static final int f041_circle = 2131624109;
    public static final int f041_explore = 2131624110;
    public static final int f041_group_header = 2131624111;
    public static final int f041_guide = 2131624112;
    public static final int f041_identity_pill = 2131624113;
    public static final int f041_light_button = 2131624114;
    public static final int f041_panel = 2131624115;
    public static final int f041_tool = 2131624116;
    public static final int feedback_consult_picker_header = 2131624117;
    public static final int feedback_original_image = 2131624118;
    public static final int feedback_record_thumbnail = 2131624119;
    public static final int fragment_archive_list = 2131624120;
    public static final int fragment_caldelio_info_detail = 2131624121;
    public static final int fragment_comment_list = 2131624122;
    public static final int fragment_consult_memory_overview = 2131624123;
    public static final int fragment_day_luck = 2131624124;
    public static final int fragment_diary_list = 2131624125;
    public static final int fragment_f041_insight = 2131624126;
    public static final int fragment_history_dialogue_record = 2131624127;
    public static final int fragment_home = 2131624128;
    public static final int fragment_home_day_luck = 2131624129;
    public static final int fragment_home_list = 2131624130;
    public static final int fragment_insight = 2131624131;
    public static final int fragment_personal = 2131624132;
    public static final int fragment_portrait_list = 2131624133;
    public static final int fragment_sms_login = 2131624134;
    public static final int fragment_star_coin = 2131624135;
    public static final int fragment_tarot_key = 2131624136;
    public static final int fragment_vip = 2131624137;
    public static final int fragment_vip_center_page = 2131624138;
    public static final int fragment_week_luck = 2131624140;
    public static final int item_account_detail = 2131624147;
    public static final int item_astro_chat_house = 2131624148;
    public static final int item_astro_chat_sign = 2131624149;
    public static final int item_astro_chat_tatsuo = 2131624150;
    public static final int item_astro_detail_layout = 2131624151;
    public static final int item_banner = 2131624152;
    public static final int item_birth_chart_head = 2131624153;
    public static final int item_birth_chart_planet = 2131624154;
    public static final int item_birth_planet_sub = 2131624155;
    public static final int item_birth_sun_moon_rising_sub = 2131624156;
    public static final int item_channel_pay = 2131624157;
    public static final int item_classify_report = 2131624158;
    public static final int item_comment_layout = 2131624159;
    public static final int item_configure = 2131624160;
    public static final int item_consult_knowledge_answer_card = 2131624161;
    public static final int item_consult_knowledge_header = 2131624162;
    public static final int item_consult_knowledge_section_title = 2131624163;
    public static final int item_consult_knowledge_suitable_card = 2131624164;
    public static final int item_consult_knowledge_tip_card = 2131624165;
    public static final int item_consult_knowledge_tips_group = 2131624166;
    public static final int item_consult_knowledge_tool_link = 2131624167;
    public static final int item_consult_knowledge_unsuitable_card = 2131624168;
    public static final int item_consult_memory_disabled_empty = 2131624169;
    public static final int item_consult_memory_disabled_status = 2131624170;
    public static final int item_consult_memory_envelope = 2131624171;
    public static final int item_consult_memory_privacy_footer = 2131624172;
    public static final int item_consult_memory_rule = 2131624173;
    public static final int item_consult_new_analysis_error = 2131624174;
    public static final int item_consult_new_analysis_result = 2131624175;
    public static final int item_consult_new_assistant_message = 2131624176;
    public static final int item_consult_new_assistant_retry = 2131624177;
    public static final int item_consult_new_assistant_sticker = 2131624178;
    public static final int item_consult_new_caldelio_result = 2131624179;
    public static final int item_consult_new_initial_group = 2131624180;
    public static final int item_consult_new_zaltatec_invite = 2131624181;
    public static final int item_consult_new_loading = 2131624182;
    public static final int item_consult_new_normalized_question = 2131624183;
    public static final int item_consult_new_recommend_question = 2131624184;
    public static final int item_consult_new_tarot_result = 2131624185;
    public static final int item_consult_new_user_question = 2131624186;
    public static final int item_day_luck_detail = 2131624187;
    public static final int item_diary_empty_card = 2131624188;
    public static final int item_diary_head_layout = 2131624189;
    public static final int item_diary_image = 2131624190;
    public static final int item_diary_record_layout = 2131624191;
    public static final int item_domain_layout = 2131624192;
    public static final int item_f041_home_report = 2131624193;
    public static final int item_feedback_image = 2131624194;
    public static final int item_feedback_record = 2131624195;
    public static final int item_fortune_sum_up = 2131624196;
    public static final int item_healing_assistant_message = 2131624197;
    public static final int item_healing_user_question = 2131624198;
    public static final int item_home_active_consult_entry = 2131624199;
    public static final int item_home_activity_ticker = 2131624200;
    public static final int item_home_diary_entry = 2131624201;
    public static final int item_home_discovery = 2131624202;
    public static final int item_home_discovery_entry = 2131624203;
    public static final int item_home_fortune = 2131624204;
    public static final int item_home_no_login = 2131624205;
    public static final int item_home_publish_entrance = 2131624206;
    public static final int item_home_scene = 2131624207;
    public static final int item_home_scene_grid = 2131624208;
    public static final int item_home_dorvovex = 2131624209;
    public static final int item_home_time = 2131624210;
    public static final int item_house_layout = 2131624211;
    public static final int item_insight_head = 2131624212;
    public static final int item_insight_moon_entry = 2131624213;
    public static final int item_insight_report = 2131624214;
    public static final int item_insight_dorvovex = 2131624215;
    public static final int item_merge_astro_detail = 2131624216;
    public static final int item_merge_astro_element_layout = 2131624217;
    public static final int item_merge_astro_feeling_layout = 2131624218;
    public static final int item_merge_astro_influence_layout = 2131624219;
    public static final int item_merge_astro_lunar_mansion = 2131624220;
    public static final int item_merge_astro_middle = 2131624221;
    public static final int item_merge_astro_relationship = 2131624222;
    public static final int item_merge_astro_sign_layout = 2131624223;
    public static final int item_merge_astro_tag_layout = 2131624224;
    public static final int item_merge_astro_top = 2131624225;
    public static final int item_message_detail_layout = 2131624226;
    public static final int item_message_image = 2131624227;
    public static final int item_message_layout = 2131624228;
    public static final int item_message_text = 2131624229;
    public static final int item_new_user_guide_progress = 2131624230;
    public static final int item_new_user_guide_task = 2131624231;
    public static final int item_phenomena_layout = 2131624232;
    public static final int item_planet_bottom = 2131624233;
    public static final int item_planet_bottom_sub_phase = 2131624234;
    public static final int item_planet_head = 2131624235;
    public static final int item_planet_layout = 2131624236;
    public static final int item_portrait_des = 2131624237;
    public static final int item_portrait_des_tip = 2131624238;
    public static final int item_portrait_photo = 2131624239;
    public static final int item_preview_image = 2131624240;
    public static final int item_problem = 2131624241;
    public static final int item_product_star_coin = 2131624242;
    public static final int item_product_tarot_key = 2131624243;
    public static final int item_profile_head = 2131624244;
    public static final int item_record_caldelio_dialogue = 2131624246;
    public static final int item_record_continuity_divider = 2131624247;
    public static final int item_record_heal_dialogue = 2131624248;
    public static final int item_record_tarot_dialogue = 2131624249;
    public static final int item_relationship_alleria_record = 2131624250;
    public static final int item_relationship_alleria_result_explore = 2131624251;
    public static final int item_relationship_alleria_result_header = 2131624252;
    public static final int item_relationship_alleria_result_score = 2131624253;
    public static final int item_relationship_alleria_result_suggestion_card = 2131624254;
    public static final int item_relationship_alleria_result_text_card = 2131624255;
    public static final int item_relationship_alleria_score_detail = 2131624256;
    public static final int item_report_introduction_row = 2131624257;
    public static final int item_report_layout = 2131624258;
    public static final int item_report_sell = 2131624259;
    public static final int item_report_sell_head = 2131624260;
    public static final int item_scene_detail = 2131624261;
    public static final int item_scene_group = 2131624262;
    public static final int item_select_photo = 2131624263;
    public static final int item_select_photo_add = 2131624264;
    public static final int item_sign_layout = 2131624266;
    public static final int item_sign_logo = 2131624267;
    public static final int item_dorvovex = 2131624268;
    public static final int item_star_bottom = 2131624269;
    public static final int item_star_bottom_des = 2131624270;
    public static final int item_star_top = 2131624271;
    public static final int item_start_chart_list_select = 2131624272;
    public static final int item_sub_merge_astro_lunar_mansion = 2131624273;
    public static final int item_tag_layout = 2131624274;
    public static final int item_tarot_card_face = 2131624275;
    public static final int item_tarot_card_picker_card = 2131624276;
    public static final int item_tarot_position_edit_card = 2131624277;
    public static final int item_tarot_recognition_card = 2131624278;
    public static final int item_tarot_recognition_footer = 2131624279;
    public static final int item_tarot_spread_option = 2131624280;
    public static final int item_user_center_banner = 2131624282;
    public static final int item_vip_product = 2131624283;
    public static final int item_vip_record = 2131624284;
    public static final int item_vip_review = 2131624285;
    public static final int item_widget_entry = 2131624286;
    public static final int item_widget_list_header = 2131624287;
    public static final int layout_card_back_watermark = 2131624294;
    public static final int layout_danmu_1 = 2131624295;
    public static final int layout_danmu_rv = 2131624296;
    /**
     * zaltatec_card_array_3 and zaltatec_card_array_5 hold adjacent values, 2131624299 and
     * 2131624300. The digit in the name is therefore not an offset from any base value.
     */
    public static final int zaltatec_card_array_3 = 2131624299;
    public static final int zaltatec_card_array_5 = 2131624300;
    public static final int notification_layout = 2131624346;
    public static final int share_merge_astro_detail_layout = 2131624407;
    public static final int share_relationship_alleria_result_layout = 2131624408;
    public static final int share_zodiac_personality_card = 2131624409;
    public static final int skeleton_view_insight_profile_head = 2131624411;
    public static final int skeleton_view_luck_layout = 2131624412;
    public static final int slideswitch = 2131624413;
    /**
     * The eight tarot_card_array_ layouts are consecutive, from 2131624418 for 0 to 2131624425 for
     * 7. For that reason tarot_card_array_0 + n currently equals the layout for n from 0 to 7.
     * Nothing here enforces this: an n outside 0 to 7, or any renumbering, gives a value that is
     * not one of these eight.
     */
    public static final int tarot_card_array_0 = 2131624418;
    public static final int tarot_card_array_1 = 2131624419;
    public static final int tarot_card_array_2 = 2131624420;
    public static final int tarot_card_array_3 = 2131624421;
    public static final int tarot_card_array_4 = 2131624422;
    public static final int tarot_card_array_5 = 2131624423;
    public static final int tarot_card_array_6 = 2131624424;
    public static final int tarot_card_array_7 = 2131624425;
    /**
     * time_layout_no_data at 2131624440 follows tarot_card_array_7 at 2131624425. Nothing in the
     * names predicts the gap of fourteen values between them.
     */
    public static final int time_layout_no_data = 2131624440;
    public static final int toast_consult_memory_clear_failed = 2131624441;
    public static final int view_astro_chart_tag = 2131624451;
    public static final int view_astro_settings_switch = 2131624452;
    public static final int view_astro_sheet_surface = 2131624453;
    public static final int view_consult_dialogue_share_card = 2131624454;
    public static final int view_zaltatec_share_background = 2131624455;
    public static final int view_section_more = 2131624456;
    /**
     * The widget_ layouts are distinct constants even where names share a size suffix. For
     * example, widget_diary_2x2 is 2131624457 and widget_fortune_2x2 is 2131624459.
     */
    public static final int widget_diary_2x2 = 2131624457;
    public static final int widget_diary_4x2 = 2131624458;
    public static final int widget_fortune_2x2 = 2131624459;
    public static final int widget_fortune_4x2 = 2131624460;
    public static final int widget_fortune_4x4 = 2131624461;
    public static final int widget_fortune_custom_2x2 = 2131624462;
    public static final int widget_fortune_custom_content_4x4 = 2131624463;
    public static final int widget_fortune_custom_no_login_4x4 = 2131624464;
    public static final int widget_preview_fortune_4x4 = 2131624465;
  }
}
