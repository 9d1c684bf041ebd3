package com.evnozo.yuejian;

/**
 * Resource identifiers; the nested {@code string} class holds the ids of the
 * app's text labels.
 */
public final class AppResources {

  /**
   * The ids rise by exactly one per entry in ASCII name order, with no gaps or repeats. '_' sorts
   * before letters, so select_two_profiles comes before selected_profile. A new label placed in
   * that order needs every later value raised by one to keep the run unbroken.
   */
  public static final class string {

    /**
     * Each field is a static final int set from a literal, so Java copies the number into every
     * class that reads it at compile time. A changed value reaches callers only when they are
     * compiled again, and until then they keep looking up the old label. The run starts here: from
     * 2131952416 to 2131952763 is 2131952763 - 2131952416 + 1 = 348 labels, one per field in this
     * class.
     */
    public static final int text_consult_history_remaining_minutes = 2131952416;

    public static final int text_consult_history_reply_pending = 2131952417;

    public static final int text_consult_history_search = 2131952418;

    public static final int text_consult_history_search_empty = 2131952419;

    public static final int text_consult_history_search_hint = 2131952420;

    public static final int text_consult_history_select_limit = 2131952421;

    /**
     * The general count label sorts before its _zero variant, so the _zero variant is one higher,
     * at 2131952423.
     */
    public static final int text_consult_history_selected_count = 2131952422;

    public static final int text_consult_history_selected_count_zero = 2131952423;

    public static final int text_consult_history_title = 2131952424;

    public static final int text_consult_knowledge_answer = 2131952425;

    public static final int text_consult_knowledge_load_failed = 2131952426;

    public static final int text_consult_knowledge_suitable = 2131952427;

    public static final int text_consult_knowledge_tips = 2131952428;

    public static final int text_consult_knowledge_unsuitable = 2131952429;

    public static final int text_consult_new_add_background = 2131952430;

    public static final int text_consult_new_analysis_reminder = 2131952431;

    public static final int text_consult_new_analysis_title = 2131952432;

    public static final int text_consult_new_analyzing = 2131952433;

    public static final int text_consult_new_assistant_thinking = 2131952434;

    /**
     * The six astrology questions run from 2131952435 to 2131952440, question n at 2131952434 + n.
     * The numbers are not padded, so a tenth question would sort between 1 and 2 and shift the ids
     * of 2 through 6.
     */
    public static final int text_consult_new_astrology_default_question_1 = 2131952435;

    public static final int text_consult_new_astrology_default_question_2 = 2131952436;

    public static final int text_consult_new_astrology_default_question_3 = 2131952437;

    public static final int text_consult_new_astrology_default_question_4 = 2131952438;

    public static final int text_consult_new_astrology_default_question_5 = 2131952439;

    public static final int text_consult_new_astrology_default_question_6 = 2131952440;

    public static final int text_consult_new_astrology_intro = 2131952441;

    public static final int text_consult_new_background = 2131952442;

    public static final int text_consult_new_background_collapse = 2131952443;

    public static final int text_consult_new_background_expand = 2131952444;

    public static final int text_consult_new_current_chart = 2131952445;

    public static final int text_consult_new_current_spread = 2131952446;

    public static final int text_consult_new_current_alleria = 2131952447;

    public static final int text_consult_new_draw_first = 2131952448;

    public static final int text_consult_new_drawn_result_title = 2131952449;

    public static final int text_consult_new_elf_intro = 2131952450;

    public static final int text_consult_new_elf_name = 2131952451;

    public static final int text_consult_new_inappropriate_default = 2131952452;

    /**
     * The three Zaltatec questions run from 2131952453 to 2131952455, question n at 2131952452 +
     * n. That is fewer than the six tarot or five alleria questions, so an index shared across
     * spreads does not fit all of them.
     */
    public static final int text_consult_new_zaltatec_default_question_1 = 2131952453;

    public static final int text_consult_new_zaltatec_default_question_2 = 2131952454;

    public static final int text_consult_new_zaltatec_default_question_3 = 2131952455;

    public static final int text_consult_new_zaltatec_intro = 2131952456;

    public static final int text_consult_new_network_error_keep_question = 2131952457;

    public static final int text_consult_new_photo_reading = 2131952458;

    public static final int text_consult_new_photo_result_title = 2131952459;

    public static final int text_consult_new_recommend = 2131952460;

    public static final int text_consult_new_select_profile = 2131952461;

    public static final int text_consult_new_select_profile_first = 2131952462;

    public static final int text_consult_new_select_alleria_first = 2131952463;

    public static final int text_consult_new_select_two_profiles = 2131952464;

    public static final int text_consult_new_selected_profile = 2131952465;

    public static final int text_consult_new_selected_alleria = 2131952466;

    public static final int text_consult_new_supplementary_guide = 2131952467;

    public static final int text_consult_new_swap = 2131952468;

    /**
     * The five alleria questions run from 2131952469 to 2131952473, question n at 2131952468 + n.
     * Questions 1 to 9 stay in numeric order because each number is a single digit.
     */
    public static final int text_consult_new_alleria_default_question_1 = 2131952469;

    public static final int text_consult_new_alleria_default_question_2 = 2131952470;

    public static final int text_consult_new_alleria_default_question_3 = 2131952471;

    public static final int text_consult_new_alleria_default_question_4 = 2131952472;

    public static final int text_consult_new_alleria_default_question_5 = 2131952473;

    public static final int text_consult_new_alleria_intro = 2131952474;

    /**
     * The six tarot questions run from 2131952475 to 2131952480, question n at 2131952474 + n.
     * They are followed at once by the tarot intro and then the ready prompt, both in name order.
     */
    public static final int text_consult_new_tarot_default_question_1 = 2131952475;

    public static final int text_consult_new_tarot_default_question_2 = 2131952476;

    public static final int text_consult_new_tarot_default_question_3 = 2131952477;

    public static final int text_consult_new_tarot_default_question_4 = 2131952478;

    public static final int text_consult_new_tarot_default_question_5 = 2131952479;

    public static final int text_consult_new_tarot_default_question_6 = 2131952480;

    public static final int text_consult_new_tarot_intro = 2131952481;

    public static final int text_consult_new_tarot_ready_prompt = 2131952482;

    public static final int text_consult_new_your_question = 2131952483;

    public static final int text_consult_room_current_spread = 2131952484;

    public static final int text_consult_room_input_hint = 2131952485;

    public static final int text_consult_room_photo_free_reading = 2131952486;

    public static final int text_consult_room_target_natal_chart = 2131952487;

    public static final int text_consult_room_your_natal_chart = 2131952488;

    public static final int text_consult_share_download_hint = 2131952489;

    public static final int text_consult_share_product_subtitle = 2131952490;

    public static final int text_consult_tab_all = 2131952491;

    public static final int text_consult_tab_astrology = 2131952492;

    public static final int text_consult_tab_card = 2131952493;

    public static final int text_consult_tab_composite = 2131952494;

    public static final int text_consult_tab_healing = 2131952495;

    public static final int text_consult_tab_zaltatec = 2131952496;

    public static final int text_consult_tab_my_astrology = 2131952497;

    public static final int text_consult_tab_tarot = 2131952498;

    public static final int text_consult_user_question_expand_full = 2131952499;

    public static final int text_dialogue_share_generate_failed = 2131952500;

    public static final int text_diary_add_new = 2131952501;

    public static final int text_diary_compose_count = 2131952502;

    public static final int text_diary_compose_limit = 2131952503;

    public static final int text_diary_compose_privacy = 2131952504;

    public static final int text_diary_compose_prompt = 2131952505;

    public static final int text_diary_detail_bot_message = 2131952506;

    public static final int text_diary_detail_data_abnormal = 2131952507;

    public static final int text_diary_detail_delete_subtitle = 2131952508;

    public static final int text_diary_detail_delete_title = 2131952509;

    public static final int text_diary_detail_input_hint_bot = 2131952510;

    public static final int text_diary_detail_input_question_hint = 2131952511;

    public static final int text_diary_detail_record_time = 2131952512;

    public static final int text_diary_detail_reply_ai = 2131952513;

    public static final int text_diary_detail_reply_user = 2131952514;

    public static final int text_diary_discard_draft_and_exit = 2131952515;

    public static final int text_diary_draft_account_changed = 2131952516;

    public static final int text_diary_draft_clear_failed = 2131952517;

    public static final int text_diary_draft_exit_subtitle = 2131952518;

    public static final int text_diary_draft_exit_title = 2131952519;

    public static final int text_diary_draft_restore_failed = 2131952520;

    public static final int text_diary_draft_save_failed = 2131952521;

    public static final int text_diary_empty_action = 2131952522;

    public static final int text_diary_empty_body = 2131952523;

    public static final int text_diary_empty_card_memories = 2131952524;

    public static final int text_diary_empty_card_moment = 2131952525;

    public static final int text_diary_empty_card_secret = 2131952526;

    public static final int text_diary_empty_title = 2131952527;

    public static final int text_diary_empty_today = 2131952528;

    public static final int text_diary_guild_cosmic_response = 2131952529;

    public static final int text_diary_guild_emotion_note = 2131952530;

    public static final int text_diary_guild_get_started = 2131952531;

    public static final int text_diary_guild_intro = 2131952532;

    public static final int text_diary_guild_privacy_safe = 2131952533;

    public static final int text_diary_guild_safe_expression = 2131952534;

    public static final int text_diary_guild_start_recording = 2131952535;

    public static final int text_diary_guild_welcome = 2131952536;

    public static final int text_diary_keep_draft_and_exit = 2131952537;

    public static final int text_diary_latest_reply = 2131952538;

    public static final int text_diary_published_draft_clear_failed = 2131952539;

    public static final int text_diary_reply_state_reset = 2131952540;

    public static final int text_diary_today = 2131952541;

    public static final int text_diary_view_reply = 2131952542;

    public static final int text_diary_write_hint = 2131952543;

    public static final int text_diary_yesterday = 2131952544;

    public static final int text_expend_consume_record = 2131952545;

    public static final int text_expend_detail = 2131952546;

    public static final int text_expend_obtain_record = 2131952547;

    public static final int text_fortune_astronomy_blocked = 2131952548;

    public static final int text_fortune_career = 2131952549;

    public static final int text_fortune_connecting_energy = 2131952550;

    public static final int text_fortune_connection_failed = 2131952551;

    public static final int text_fortune_daily_astronomy = 2131952552;

    public static final int text_fortune_daily_astronomy_title = 2131952553;

    public static final int text_fortune_daily_generating = 2131952554;

    public static final int text_fortune_daily_interest_question = 2131952555;

    public static final int text_fortune_daily_title = 2131952556;

    public static final int text_fortune_domain_generating = 2131952557;

    public static final int text_fortune_get_personal_advice = 2131952558;

    public static final int text_fortune_growth = 2131952559;

    public static final int text_fortune_interest_question = 2131952560;

    public static final int text_fortune_love = 2131952561;

    public static final int text_fortune_lucky_advice = 2131952562;

    public static final int text_fortune_lucky_color = 2131952563;

    public static final int text_fortune_lucky_flower = 2131952564;

    public static final int text_fortune_lucky_number = 2131952565;

    public static final int text_fortune_lucky_stone = 2131952566;

    public static final int text_fortune_personal_config = 2131952567;

    public static final int text_fortune_relationship = 2131952568;

    public static final int text_fortune_study = 2131952569;

    public static final int text_fortune_universe_message = 2131952570;

    public static final int text_fortune_wealth = 2131952571;

    public static final int text_fortune_weekly_insight = 2131952572;

    public static final int text_fortune_weekly_interest = 2131952573;

    public static final int text_fortune_weekly_next_insight = 2131952574;

    public static final int text_fortune_weekly_next_interest = 2131952575;

    public static final int text_fortune_weekly_title = 2131952576;

    public static final int text_healing_default_end_remark = 2131952577;

    public static final int text_healing_dialogue_title = 2131952578;

    public static final int text_healing_input_hint = 2131952579;

    public static final int text_healing_input_max = 2131952580;

    public static final int text_healing_thinking = 2131952581;

    public static final int text_home_active_consult_prompt = 2131952582;

    public static final int text_home_active_consult_remaining = 2131952583;

    public static final int text_home_active_consult_renew = 2131952584;

    public static final int text_home_caldelio_consultation = 2131952585;

    public static final int text_home_caldelio_consultation_des = 2131952586;

    public static final int text_home_avoid = 2131952587;

    public static final int text_home_click_reload = 2131952588;

    public static final int text_home_consult = 2131952589;

    public static final int text_home_diary_prompt = 2131952590;

    /**
     * The two-digit numbers 01 to 13 keep name order equal to numeric order, so prompt n's
     * description is 2131952589 + 2n and its title is 2131952590 + 2n. For example, prompt 01
     * gives 2131952591 and 2131952592. Without the zero padding, 10 to 13 would sort before 2 and
     * break that spacing. Within each pair, the description comes before the title because 'd'
     * sorts before 't'.
     */
    public static final int text_home_diary_prompt_01_description = 2131952591;

    public static final int text_home_diary_prompt_01_title = 2131952592;

    public static final int text_home_diary_prompt_02_description = 2131952593;

    public static final int text_home_diary_prompt_02_title = 2131952594;

    public static final int text_home_diary_prompt_03_description = 2131952595;

    public static final int text_home_diary_prompt_03_title = 2131952596;

    public static final int text_home_diary_prompt_04_description = 2131952597;

    public static final int text_home_diary_prompt_04_title = 2131952598;

    public static final int text_home_diary_prompt_05_description = 2131952599;

    public static final int text_home_diary_prompt_05_title = 2131952600;

    public static final int text_home_diary_prompt_06_description = 2131952601;

    public static final int text_home_diary_prompt_06_title = 2131952602;

    public static final int text_home_diary_prompt_07_description = 2131952603;

    public static final int text_home_diary_prompt_07_title = 2131952604;

    public static final int text_home_diary_prompt_08_description = 2131952605;

    public static final int text_home_diary_prompt_08_title = 2131952606;

    public static final int text_home_diary_prompt_09_description = 2131952607;

    public static final int text_home_diary_prompt_09_title = 2131952608;

    public static final int text_home_diary_prompt_10_description = 2131952609;

    public static final int text_home_diary_prompt_10_title = 2131952610;

    public static final int text_home_diary_prompt_11_description = 2131952611;

    public static final int text_home_diary_prompt_11_title = 2131952612;

    public static final int text_home_diary_prompt_12_description = 2131952613;

    public static final int text_home_diary_prompt_12_title = 2131952614;

    public static final int text_home_diary_prompt_13_description = 2131952615;

    public static final int text_home_diary_prompt_13_title = 2131952616;

    public static final int text_home_discovery_caldelio = 2131952617;

    public static final int text_home_discovery_desc = 2131952618;

    public static final int text_home_discovery_moonphase = 2131952619;

    public static final int text_home_discovery_relationship = 2131952620;

    public static final int text_home_discovery_dorvovex = 2131952621;

    public static final int text_home_discovery_alleria = 2131952622;

    public static final int text_home_discovery_title = 2131952623;

    public static final int text_home_discovery_zodiac = 2131952624;

    public static final int text_home_failure_tip = 2131952625;

    public static final int text_home_loading_click_reload_now = 2131952626;

    public static final int text_home_loading_failure = 2131952627;

    public static final int text_home_loading_now = 2131952628;

    /**
     * Merge entries sort between loading and moon, so they sit apart from the plain caldelio
     * entries at 2131952585 and 2131952586. Only the spelling of the name decides where an entry
     * lands.
     */
    public static final int text_home_merge_caldelio_consultation = 2131952629;

    public static final int text_home_merge_caldelio_consultation_des = 2131952630;

    /**
     * Moon (2131952631) sorts after merge because "mo" follows "me". It also sorts before more
     * (2131952632) because 'n' comes before 'r'.
     */
    public static final int text_home_moon = 2131952631;

    public static final int text_home_more = 2131952632;

    public static final int text_home_no_login_ai_consult_desc = 2131952633;

    public static final int text_home_overall_score = 2131952634;

    public static final int text_home_picture_tarot = 2131952635;

    public static final int text_home_picture_tarot_des = 2131952636;

    public static final int text_home_reconnect_tip = 2131952637;

    public static final int text_home_relationship_alleria = 2131952638;

    public static final int text_home_report_relationship_desc = 2131952639;

    public static final int text_home_report_relationship_title = 2131952640;

    public static final int text_home_report_self_desc = 2131952641;

    public static final int text_home_report_self_title = 2131952642;

    public static final int text_home_reports_title = 2131952643;

    public static final int text_home_scenes_title = 2131952644;

    public static final int text_home_suggestion = 2131952645;

    public static final int text_home_tarot_consultation = 2131952646;

    public static final int text_home_tarot_consultation_des = 2131952647;

    /**
     * Title (2131952648) sorts between tarot_consultation_des and universe_tip, so it is not
     * grouped with the other *_title fields on the home screen.
     */
    public static final int text_home_title = 2131952648;

    public static final int text_home_universe_tip = 2131952649;

    public static final int text_home_view_details = 2131952650;

    /**
     * The key labels share the text_key_ prefix, so all eight run together from 2131952651 to
     * 2131952658. Any new key label placed by name falls inside this block.
     */
    public static final int text_key_free_times = 2131952651;

    public static final int text_key_free_times_refresh_rule = 2131952652;

    public static final int text_key_name = 2131952653;

    public static final int text_key_obtain_count = 2131952654;

    public static final int text_key_unavailable = 2131952655;

    public static final int text_key_unlock_hint = 2131952656;

    public static final int text_key_usage_consult = 2131952657;

    public static final int text_key_usage_consult_detail = 2131952658;

    public static final int text_zaltatec_back_to_spread = 2131952659;

    public static final int text_zaltatec_card_back = 2131952660;

    public static final int text_zaltatec_card_face_load_failed = 2131952661;

    /**
     * The bare card_slot name sorts before its numbered forms, so slot n for n from 1 to 5 is
     * 2131952662 + n. Slot 1 is 2131952663 and slot 5 is 2131952667.
     */
    public static final int text_zaltatec_card_slot = 2131952662;

    public static final int text_zaltatec_card_slot_1 = 2131952663;

    public static final int text_zaltatec_card_slot_2 = 2131952664;

    public static final int text_zaltatec_card_slot_3 = 2131952665;

    public static final int text_zaltatec_card_slot_4 = 2131952666;

    public static final int text_zaltatec_card_slot_5 = 2131952667;

    public static final int text_zaltatec_change_card = 2131952668;

    public static final int text_zaltatec_choose_card = 2131952669;

    public static final int text_zaltatec_deck_empty = 2131952670;

    public static final int text_zaltatec_deck_insufficient = 2131952671;

    public static final int text_zaltatec_discard_draw = 2131952672;

    public static final int text_zaltatec_draw_next = 2131952673;

    public static final int text_zaltatec_draw_number = 2131952674;

    public static final int text_zaltatec_draw_position_format = 2131952675;

    public static final int text_zaltatec_draw_title = 2131952676;

    /**
     * The spelled-out card names first to fifth are not in draw order. Sorting by name puts fifth
     * (2131952677) before first (2131952678), then fourth (2131952681), second (2131952685) and
     * third (2131952704).
     */
    public static final int text_zaltatec_fifth_card = 2131952677;

    public static final int text_zaltatec_first_card = 2131952678;

    public static final int text_zaltatec_five_card_spread = 2131952679;

    /**
     * focus_title comes after five_card_spread because "fo" sorts after "fi". Position in the list
     * follows spelling, not the order cards are drawn.
     */
    public static final int text_zaltatec_focus_title = 2131952680;

    public static final int text_zaltatec_fourth_card = 2131952681;

    public static final int text_zaltatec_overview = 2131952682;

    public static final int text_zaltatec_result_title = 2131952683;

    public static final int text_zaltatec_retry_hint = 2131952684;

    public static final int text_zaltatec_second_card = 2131952685;

    public static final int text_zaltatec_share_interpretation_incomplete = 2131952686;

    public static final int text_zaltatec_share_subtitle = 2131952687;

    public static final int text_zaltatec_share_table = 2131952688;

    public static final int text_zaltatec_start_reading = 2131952689;

    public static final int text_zaltatec_sticky_table = 2131952690;

    public static final int text_zaltatec_streaming = 2131952691;

    public static final int text_zaltatec_supplement_added_prefix = 2131952692;

    public static final int text_zaltatec_supplement_draw = 2131952693;

    public static final int text_zaltatec_supplement_expired = 2131952694;

    public static final int text_zaltatec_supplement_invite_title = 2131952695;

    public static final int text_zaltatec_supplement_submit_failed = 2131952696;

    public static final int text_zaltatec_supplement_title = 2131952697;

    public static final int text_zaltatec_table_invalid = 2131952698;

    public static final int text_zaltatec_table_read_hint = 2131952699;

    public static final int text_zaltatec_table_scroll_hint = 2131952700;

    /**
     * The _secondary hint is one above the plain scroll hint because the shorter name sorts first.
     * It would still sort next to the plain hint if the text changed.
     */
    public static final int text_zaltatec_table_scroll_hint_secondary = 2131952701;

    public static final int text_zaltatec_table_title = 2131952702;

    /**
     * The _accessibility label follows the plain table title at 2131952702 + 1. Renaming either
     * one would move it away from the other in the run.
     */
    public static final int text_zaltatec_table_title_accessibility = 2131952703;

    public static final int text_zaltatec_third_card = 2131952704;

    public static final int text_zaltatec_three_card_spread = 2131952705;

    public static final int text_zaltatec_view_table = 2131952706;

    /**
     * Loading texts 01 to 15 are zero-padded like the diary prompts, so text n is 2131952706 + n.
     * Text 01 is 2131952707 and text 15 is 2131952721, fifteen ids with no gap.
     */
    public static final int text_loading_01 = 2131952707;

    public static final int text_loading_02 = 2131952708;

    public static final int text_loading_03 = 2131952709;

    public static final int text_loading_04 = 2131952710;

    public static final int text_loading_05 = 2131952711;

    public static final int text_loading_06 = 2131952712;

    public static final int text_loading_07 = 2131952713;

    public static final int text_loading_08 = 2131952714;

    public static final int text_loading_09 = 2131952715;

    public static final int text_loading_10 = 2131952716;

    public static final int text_loading_11 = 2131952717;

    public static final int text_loading_12 = 2131952718;

    public static final int text_loading_13 = 2131952719;

    public static final int text_loading_14 = 2131952720;

    public static final int text_loading_15 = 2131952721;

    /**
     * The single login label sits between loading and main because "loa" sorts before "log", which
     * sorts before "ma".
     */
    public static final int text_login_agreement = 2131952722;

    public static final int text_main_home = 2131952723;

    public static final int text_main_insight = 2131952724;

    public static final int text_main_profile = 2131952725;

    public static final int text_main_question = 2131952726;

    public static final int text_main_record = 2131952727;

    public static final int text_mark_dislike = 2131952728;

    public static final int text_mark_feedback_respect = 2131952729;

    public static final int text_mark_five_star = 2131952730;

    public static final int text_mark_like_app = 2131952731;

    public static final int text_mark_market_jump_desc = 2131952732;

    public static final int text_mark_market_jump_title = 2131952733;

    public static final int text_message_notice_detail = 2131952734;

    public static final int text_message_notice_title = 2131952735;

    public static final int text_message_notice_unsupported_jump = 2131952736;

    public static final int text_my_accompany_day = 2131952737;

    public static final int text_my_daily_free_count = 2131952738;

    public static final int text_my_daily_reset_time = 2131952739;

    public static final int text_my_go_rate = 2131952740;

    public static final int text_my_purchase = 2131952741;

    public static final int text_my_settings = 2131952742;

    public static final int text_my_settings_about_us = 2131952743;

    public static final int text_my_settings_account_delete = 2131952744;

    public static final int text_my_settings_account_deleted_irreversible = 2131952745;

    public static final int text_my_settings_account_irreversible = 2131952746;

    public static final int text_my_settings_account_normal = 2131952747;

    public static final int text_my_settings_account_safe = 2131952748;

    public static final int text_my_settings_account_security = 2131952749;

    public static final int text_my_settings_app_version = 2131952750;

    public static final int text_my_settings_app_version_code = 2131952751;

    public static final int text_my_settings_assets_description = 2131952752;

    public static final int text_my_settings_astrology_find_yourself = 2131952753;

    public static final int text_my_settings_astrology_unique_insight = 2131952754;

    public static final int text_my_settings_bgm_on_by_default = 2131952755;

    public static final int text_my_settings_check_delete_agreement = 2131952756;

    public static final int text_my_settings_check_update = 2131952757;

    public static final int text_my_settings_confirm_delete = 2131952758;

    public static final int text_my_settings_delete_confirm_title = 2131952759;

    public static final int text_my_settings_delete_consequence = 2131952760;

    public static final int text_my_settings_delete_failed = 2131952761;

    public static final int text_my_settings_delete_limit_time = 2131952762;

    /**
     * The run ends here at 2131952763, and no field after it shares a value with an earlier one.
     * An entry that sorts later would take 2131952764.
     */
    public static final int text_my_settings_delete_success = 2131952763;
  }
}
