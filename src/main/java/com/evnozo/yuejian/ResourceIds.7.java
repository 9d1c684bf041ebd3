package com.evnozo.yuejian;

// Integer identifiers of the app's string resources.
public final class ResourceIds {

    /**
     * The nested class is lower-case "string", so callers refer to these as
     * ResourceIds.string.name. Renaming it or a field breaks every reference to it. Each field is
     * a static final int set to a constant, so the compiler copies the number into each calling
     * class. After any value changes, recompile all callers, or they keep the old number.
     */
    public static final class string {
        /**
         * These names are kept exactly as they stand and must match the resource names character
         * for character. Each value identifies one entry of the compiled string table, so it must
         * equal the number in that table. A hand-edited number resolves to a different string, or
         * to none.
         */
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131951675;
        /**
         * Identifiers step by one from here through the last agc_ entry, 2131951675 to 2131951703.
         * That makes 29 entries, and the ids match the field count. Don't compute one id from
         * another, though, since gaps appear further down.
         */
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131951676;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131951677;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131951678;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131951679;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131951680;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131951681;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131951682;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131951683;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131951684;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131951685;
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131951686;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131951687;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131951688;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131951689;
        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131951690;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131951691;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131951692;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131951693;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131951694;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131951695;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131951696;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131951697;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131951698;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131951699;
        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131951700;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131951701;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131951702;
        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131951703;
        /**
         * The id jumps from 2131951703 to 2131951706 here. Two numbers in between have no field in
         * this class, so adjacency of ids is not a rule to rely on.
         */
        public static final int app_name = 2131951706;
        /**
         * This is one past another unused number, 2131951707. The entry is declared among
         * user-facing text but looks up like any other string id.
         */
        public static final int authorities = 2131951708;
        /**
         * This is a large jump from 2131951708 to 2131952211. All values still share the upper
         * half 0x7F13. For example, 2131951675 is 0x7F13003B and 2131952500 is 0x7F130374, so only
         * the low 16 bits differ between entries.
         */
        public static final int text_caldelio_slogan_01 = 2131952211;
        public static final int text_caldelio_slogan_02 = 2131952212;
        public static final int text_caldelio_slogan_03 = 2131952213;
        public static final int text_caldelio_slogan_04 = 2131952214;
        public static final int text_caldelio_slogan_05 = 2131952215;
        public static final int text_caldelio_slogan_06 = 2131952216;
        public static final int text_caldelio_slogan_07 = 2131952217;
        public static final int text_caldelio_slogan_08 = 2131952218;
        public static final int text_caldelio_slogan_09 = 2131952219;
        public static final int text_caldelio_slogan_10 = 2131952220;
        public static final int text_caldelio_slogan_11 = 2131952221;
        public static final int text_caldelio_slogan_12 = 2131952222;
        public static final int text_caldelio_slogan_13 = 2131952223;
        public static final int text_caldelio_slogan_14 = 2131952224;
        /**
         * From this line to the end, ids rise by exactly one per field with no gaps. Throughout
         * the class, ids also rise in the same order as the names.
         */
        public static final int text_astrology_add_ta_chart = 2131952225;
        public static final int text_astrology_aspect_analysis = 2131952226;
        public static final int text_astrology_birth_info_notice = 2131952227;
        public static final int text_astrology_birthdate_immutable_notice = 2131952228;
        public static final int text_astrology_card_count = 2131952229;
        public static final int text_astrology_card_unavailable = 2131952230;
        public static final int text_astrology_card_usage_hint = 2131952231;
        public static final int text_astrology_composite_chart = 2131952232;
        public static final int text_astrology_composite_highlight = 2131952233;
        public static final int text_astrology_composite_insight = 2131952234;
        public static final int text_astrology_composite_not_ready = 2131952235;
        public static final int text_astrology_composite_with = 2131952236;
        public static final int text_astrology_edit_birth_info_confirm = 2131952237;
        public static final int text_astrology_edit_their_birth_info = 2131952238;
        public static final int text_astrology_explore_composite = 2131952239;
        public static final int text_astrology_fill_birth_info = 2131952240;
        public static final int text_astrology_fill_their_birth_info = 2131952241;
        public static final int text_astrology_free_unlock = 2131952242;
        public static final int text_astrology_get_card = 2131952243;
        public static final int text_astrology_get_card_count = 2131952244;
        public static final int text_astrology_go_ask = 2131952245;
        public static final int text_astrology_house_position = 2131952246;
        public static final int text_astrology_input_nickname = 2131952247;
        public static final int text_astrology_me = 2131952248;
        public static final int text_astrology_no_energy_signal = 2131952249;
        public static final int text_astrology_reinterpret_their_chart = 2131952250;
        public static final int text_astrology_reload = 2131952251;
        public static final int text_astrology_report_highlight = 2131952252;
        public static final int text_astrology_select_chart = 2131952253;
        public static final int text_astrology_self = 2131952254;
        public static final int text_astrology_ta_chart = 2131952255;
        public static final int text_astrology_their_data_private = 2131952256;
        public static final int text_astrology_their_profile_intro = 2131952257;
        public static final int text_astrology_their_role_intro = 2131952258;
        public static final int text_astrology_tips_overall_analysis = 2131952259;
        public static final int text_astrology_understand_relationship = 2131952260;
        public static final int text_astrology_unlock_analysis = 2131952261;
        public static final int text_astrology_unlock_chart_action = 2131952262;
        public static final int text_astrology_unlock_chart_question = 2131952263;
        public static final int text_astrology_unlock_composite_action = 2131952264;
        public static final int text_astrology_unlock_composite_question = 2131952265;
        public static final int text_astrology_unlock_personal_insight = 2131952266;
        public static final int text_astrology_unlock_required = 2131952267;
        public static final int text_astrology_unlock_required_composite = 2131952268;
        public static final int text_astrology_unlock_required_portrait = 2131952269;
        public static final int text_astrology_unlock_ta_chart_question = 2131952270;
        public static final int text_astrology_unlock_ta_chart_required = 2131952271;
        public static final int text_astrology_your_chart = 2131952272;
        /**
         * The numbered closure entries 01 to 09 have consecutive ids, 2131952273 to 2131952281. A
         * lookup that loops over them by adding an offset only holds while this run stays
         * unbroken.
         */
        public static final int text_chat_closure_01 = 2131952273;
        public static final int text_chat_closure_02 = 2131952274;
        public static final int text_chat_closure_03 = 2131952275;
        public static final int text_chat_closure_04 = 2131952276;
        public static final int text_chat_closure_05 = 2131952277;
        public static final int text_chat_closure_06 = 2131952278;
        public static final int text_chat_closure_07 = 2131952279;
        public static final int text_chat_closure_08 = 2131952280;
        public static final int text_chat_closure_09 = 2131952281;
        public static final int text_chat_confirm_end_consult = 2131952282;
        public static final int text_chat_connection_lost = 2131952283;
        public static final int text_chat_consume_key_failed = 2131952284;
        public static final int text_chat_continue = 2131952285;
        public static final int text_chat_decoding_question = 2131952286;
        public static final int text_chat_end_consult = 2131952287;
        public static final int text_chat_end_warning = 2131952288;
        public static final int text_chat_focus_and_click = 2131952289;
        public static final int text_chat_focus_on_question = 2131952290;
        public static final int text_chat_focus_then_draw = 2131952291;
        public static final int text_chat_input_hint = 2131952292;
        public static final int text_chat_prepare_focus = 2131952293;
        public static final int text_chat_ready = 2131952294;
        public static final int text_chat_start_new = 2131952295;
        public static final int text_chat_time_up = 2131952296;
        public static final int text_chat_use_key_or_free_to_continue = 2131952297;
        public static final int text_common_ai_disclaimer = 2131952298;
        public static final int text_common_ai_generated = 2131952299;
        public static final int text_common_alipay = 2131952300;
        /**
         * This is a distinct entry from text_common_alipay, one id higher. The suffix is part of
         * the name and is not an index into the entry before it.
         */
        public static final int text_common_alipay_1 = 2131952301;
        public static final int text_common_all = 2131952302;
        /**
         * This is a separate id from app_name above (2131952303 versus 2131951706). The two names
         * refer to distinct entries even though they read alike.
         */
        public static final int text_common_app_name = 2131952303;
        public static final int text_common_app_prefix = 2131952304;
        public static final int text_common_birth_date_immutable = 2131952305;
        public static final int text_common_birth_place = 2131952306;
        public static final int text_common_birth_time = 2131952307;
        public static final int text_common_cancel = 2131952308;
        public static final int text_common_capture_all = 2131952309;
        public static final int text_common_change_one = 2131952310;
        public static final int text_common_config_analysis = 2131952311;
        public static final int text_common_confirm = 2131952312;
        public static final int text_common_confirm_delete = 2131952313;
        public static final int text_common_continue = 2131952314;
        public static final int text_common_cosmic_light_guide = 2131952315;
        public static final int text_common_currency_symbol = 2131952316;
        public static final int text_common_data_usage_notice = 2131952317;
        public static final int text_common_day = 2131952318;
        public static final int text_common_delete = 2131952319;
        public static final int text_common_delete_warning = 2131952320;
        public static final int text_common_explore = 2131952321;
        public static final int text_common_greeting = 2131952322;
        public static final int text_common_icp = 2131952323;
        public static final int text_common_input_full_question = 2131952324;
        public static final int text_common_interpretation_screenshot = 2131952325;
        public static final int text_common_know = 2131952326;
        public static final int text_common_load_failed = 2131952327;
        public static final int text_common_load_failure_tip_des = 2131952328;
        public static final int text_common_loading = 2131952329;
        public static final int text_common_min_question_length = 2131952330;
        public static final int text_common_minimum_two_characters = 2131952331;
        public static final int text_common_model_name_record_number = 2131952332;
        public static final int text_common_moments = 2131952333;
        public static final int text_common_month = 2131952334;
        public static final int text_common_moon_spirit = 2131952335;
        public static final int text_common_network_error = 2131952336;
        public static final int text_common_network_lost = 2131952337;
        public static final int text_common_no_lock_button_tip = 2131952338;
        public static final int text_common_no_lock_tip_des = 2131952339;
        public static final int text_common_no_login_button_tip = 2131952340;
        public static final int text_common_no_login_tip_des = 2131952341;
        public static final int text_common_ok = 2131952342;
        public static final int text_common_pay_cancelled = 2131952343;
        public static final int text_common_pay_failed = 2131952344;
        public static final int text_common_pay_now = 2131952345;
        public static final int text_common_price_format = 2131952346;
        public static final int text_common_privacy_notice = 2131952347;
        public static final int text_common_publish = 2131952348;
        public static final int text_common_reconnect_button_tip = 2131952349;
        public static final int text_common_record = 2131952350;
        public static final int text_common_refresh_change = 2131952351;
        public static final int text_common_reply = 2131952352;
        public static final int text_common_report = 2131952353;
        public static final int text_common_retake = 2131952354;
        public static final int text_common_reversed = 2131952355;
        public static final int text_common_save = 2131952356;
        public static final int text_common_save_image = 2131952357;
        public static final int text_common_save_success = 2131952358;
        public static final int text_common_select_photo = 2131952359;
        public static final int text_common_sex_female = 2131952360;
        public static final int text_common_sex_male = 2131952361;
        public static final int text_common_share_to = 2131952362;
        public static final int text_common_skip_for_now = 2131952363;
        public static final int text_common_slogan_meet_your_guide = 2131952364;
        public static final int text_common_start = 2131952365;
        public static final int text_common_submit = 2131952366;
        public static final int text_common_swipe_up_to_view_full = 2131952367;
        public static final int text_common_tap_blank_to_exit = 2131952368;
        public static final int text_common_today = 2131952369;
        public static final int text_common_too_short = 2131952370;
        public static final int text_common_unknown_birth_time = 2131952371;
        public static final int text_common_upright = 2131952372;
        public static final int text_common_validating = 2131952373;
        public static final int text_common_vip_exclusive = 2131952374;
        public static final int text_common_wechat = 2131952375;
        public static final int text_common_wechat_not_installed = 2131952376;
        public static final int text_common_wechat_pay = 2131952377;
        public static final int text_common_yuejian_guide_you = 2131952378;
        public static final int text_consult_ask_chart_by_value = 2131952379;
        public static final int text_consult_ask_self_chart = 2131952380;
        public static final int text_consult_composite_with_you = 2131952381;
        public static final int text_consult_detail_composite_description = 2131952382;
        public static final int text_consult_detail_hint_composite = 2131952383;
        public static final int text_consult_detail_hint_short_term = 2131952384;
        public static final int text_consult_detail_natal_description = 2131952385;
        public static final int text_consult_detail_no_record_to_share = 2131952386;
        public static final int text_consult_detail_question = 2131952387;
        public static final int text_consult_detail_rendering = 2131952388;
        public static final int text_consult_detail_share_history = 2131952389;
        public static final int text_consult_guild_consult_history = 2131952390;
        public static final int text_consult_guild_daily_diary = 2131952391;
        public static final int text_consult_guild_history_preserved = 2131952392;
        public static final int text_consult_guild_improved_categories = 2131952393;
        public static final int text_consult_guild_keep_original = 2131952394;
        public static final int text_consult_guild_life_notes = 2131952395;
        public static final int text_consult_guild_migrated_to_exclusive = 2131952396;
        public static final int text_consult_guild_position = 2131952397;
        public static final int text_consult_guild_template = 2131952398;
        public static final int text_consult_guild_top_right = 2131952399;
        public static final int text_consult_history_title = 2131952400;
        public static final int text_consult_room_adjust_distance = 2131952401;
        public static final int text_consult_room_ask_full = 2131952402;
        public static final int text_consult_room_astrology_full = 2131952403;
        /**
         * The three numbered card entries run 2131952404 to 2131952406 in name order. Code that
         * picks one by card position must map position 1 to the first of them, not to position 0.
         */
        public static final int text_consult_room_card_1 = 2131952404;
        public static final int text_consult_room_card_2 = 2131952405;
        public static final int text_consult_room_card_3 = 2131952406;
        public static final int text_consult_room_card_clear_tip = 2131952407;
        public static final int text_consult_room_card_energy_incomplete = 2131952408;
        public static final int text_consult_room_card_light_tip = 2131952409;
        public static final int text_consult_room_card_read_confirm = 2131952410;
        public static final int text_consult_room_cards_full = 2131952411;
        public static final int text_consult_room_chart_not_ready = 2131952412;
        public static final int text_consult_room_cognitive_adjustment = 2131952413;
        public static final int text_consult_room_consume_1 = 2131952414;
        public static final int text_consult_room_current_spread = 2131952415;
        public static final int text_consult_room_daily_first_free = 2131952416;
        public static final int text_consult_room_generate_now = 2131952417;
        public static final int text_consult_room_hot_question_not_ready = 2131952418;
        public static final int text_consult_room_hot_questions = 2131952419;
        public static final int text_consult_room_input_hint = 2131952420;
        public static final int text_consult_room_limit_tarot_cards = 2131952421;
        public static final int text_consult_room_listen_companion = 2131952422;
        public static final int text_consult_room_photo_tips = 2131952423;
        public static final int text_consult_room_place_3_cards = 2131952424;
        public static final int text_consult_room_psychological_healing = 2131952425;
        public static final int text_consult_room_retry_tips = 2131952426;
        public static final int text_consult_room_reupload = 2131952427;
        public static final int text_consult_room_safe_to_talk = 2131952428;
        public static final int text_consult_room_select_alleria_target = 2131952429;
        public static final int text_consult_room_start_conversation = 2131952430;
        public static final int text_consult_room_start_draw = 2131952431;
        public static final int text_consult_room_start_parsing = 2131952432;
        public static final int text_consult_room_svip_free = 2131952433;
        public static final int text_consult_room_alleria_full = 2131952434;
        public static final int text_consult_room_talk_healing = 2131952435;
        public static final int text_consult_room_target_natal_chart = 2131952436;
        public static final int text_consult_room_tarot_full = 2131952437;
        public static final int text_consult_room_tarot_recognition_failed = 2131952438;
        public static final int text_consult_room_title = 2131952439;
        public static final int text_consult_room_view_hot_questions = 2131952440;
        public static final int text_consult_room_vip_free = 2131952441;
        public static final int text_consult_room_you_and_target = 2131952442;
        public static final int text_consult_room_your_natal_chart = 2131952443;
        public static final int text_consult_tab_all = 2131952444;
        public static final int text_consult_tab_astrology = 2131952445;
        public static final int text_consult_tab_composite = 2131952446;
        public static final int text_consult_tab_healing = 2131952447;
        public static final int text_consult_tab_tarot = 2131952448;
        public static final int text_diary_add_new = 2131952449;
        public static final int text_diary_detail_bot_message = 2131952450;
        public static final int text_diary_detail_input_hint_bot = 2131952451;
        public static final int text_diary_detail_input_question_hint = 2131952452;
        public static final int text_diary_detail_record_time = 2131952453;
        public static final int text_diary_empty_today = 2131952454;
        public static final int text_diary_guild_cosmic_response = 2131952455;
        public static final int text_diary_guild_emotion_note = 2131952456;
        public static final int text_diary_guild_get_started = 2131952457;
        public static final int text_diary_guild_intro = 2131952458;
        public static final int text_diary_guild_privacy_safe = 2131952459;
        public static final int text_diary_guild_safe_expression = 2131952460;
        public static final int text_diary_guild_start_recording = 2131952461;
        public static final int text_diary_guild_welcome = 2131952462;
        public static final int text_diary_write_hint = 2131952463;
        public static final int text_expend_consume_record = 2131952464;
        public static final int text_expend_detail = 2131952465;
        public static final int text_expend_obtain_record = 2131952466;
        public static final int text_fortune_astronomy_blocked = 2131952467;
        public static final int text_fortune_career = 2131952468;
        public static final int text_fortune_connecting_energy = 2131952469;
        public static final int text_fortune_connection_failed = 2131952470;
        public static final int text_fortune_daily_astronomy = 2131952471;
        public static final int text_fortune_daily_astronomy_title = 2131952472;
        public static final int text_fortune_daily_generating = 2131952473;
        public static final int text_fortune_daily_interest_question = 2131952474;
        public static final int text_fortune_daily_title = 2131952475;
        public static final int text_fortune_domain_generating = 2131952476;
        public static final int text_fortune_get_personal_advice = 2131952477;
        public static final int text_fortune_growth = 2131952478;
        public static final int text_fortune_interest_question = 2131952479;
        public static final int text_fortune_love = 2131952480;
        public static final int text_fortune_lucky_advice = 2131952481;
        public static final int text_fortune_lucky_color = 2131952482;
        public static final int text_fortune_lucky_flower = 2131952483;
        public static final int text_fortune_lucky_number = 2131952484;
        public static final int text_fortune_lucky_stone = 2131952485;
        public static final int text_fortune_personal_config = 2131952486;
        public static final int text_fortune_relationship = 2131952487;
        public static final int text_fortune_study = 2131952488;
        public static final int text_fortune_universe_message = 2131952489;
        public static final int text_fortune_wealth = 2131952490;
        public static final int text_fortune_weekly_insight = 2131952491;
        public static final int text_fortune_weekly_interest = 2131952492;
        public static final int text_fortune_weekly_next_insight = 2131952493;
        public static final int text_fortune_weekly_next_interest = 2131952494;
        public static final int text_fortune_weekly_title = 2131952495;
        public static final int text_home_caldelio_consultation = 2131952496;
        public static final int text_home_caldelio_consultation_des = 2131952497;
        public static final int text_home_avoid = 2131952498;
        public static final int text_home_click_reload = 2131952499;
        /**
         * This is the highest value shown, 2131952500. Any entry added after it must not reuse a
         * number already assigned above, or two names would resolve to the same string.
         */
        public static final int text_home_date_today = 2131952500;
    }
}
