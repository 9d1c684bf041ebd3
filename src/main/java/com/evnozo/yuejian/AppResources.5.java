package com.evnozo.yuejian;

/**
 * Holder for drawable resource ids. Every field is a public static final int set from a literal,
 * so it is a compile-time constant. Java copies such values into each class that reads them, so a
 * class compiled against an old value keeps using that old value until it is recompiled. The same
 * property lets these fields be used as switch case labels.
 */
public final class AppResources {

    // Drawable resource ID constants, mapping drawable names to their numeric IDs.
    public static final class drawable {
        /**
         * All ids share the top half 0x7f08 and differ only in the low 16 bits. Each fits in a
         * positive int: 0x7f08022f is 2131231279, below 2^31. Down the list the values rise
         * strictly, in the ASCII order of the names. Because '_' sorts before letters, every ic_
         * name comes before every icon_ name.
         */
        public static final int ic_create_diary = 0x7f08022f;
        public static final int ic_diary_compose_image_remove = 0x7f080232;
        public static final int ic_diary_detail_delete = 0x7f080233;
        public static final int ic_diary_empty_01 = 0x7f080234;
        public static final int ic_diary_empty_02 = 0x7f080235;
        public static final int ic_diary_empty_03 = 0x7f080236;
        public static final int ic_diary_floating_add = 0x7f080237;
        public static final int ic_diary_reply_arrow = 0x7f080238;
        public static final int ic_diary_reply_arrow_viewed = 0x7f080239;
        public static final int ic_diary_reply_elf = 0x7f08023a;
        public static final int ic_draw_cards = 0x7f08023b;
        public static final int ic_draw_cards1 = 0x7f08023c;
        public static final int ic_draw_cards3 = 0x7f08023d;
        public static final int ic_duihuan = 0x7f08023e;
        public static final int ic_first_consult = 0x7f08023f;
        public static final int ic_guide_title_light_star = 0x7f080240;
        public static final int ic_home_activity_gift = 0x7f080241;
        public static final int ic_home_discovery_caldelio = 0x7f080242;
        public static final int ic_home_discovery_moonphase = 0x7f080243;
        public static final int ic_home_discovery_relationship = 0x7f080244;
        public static final int ic_home_discovery_dorvovex = 0x7f080245;
        public static final int ic_home_discovery_alleria = 0x7f080246;
        public static final int ic_home_discovery_zodiac = 0x7f080247;
        /**
         * The ids are not consecutive, so never derive one from another by adding an offset.
         * ic_home_discovery_zodiac is 0x7f080247 and ic_zaltatec is 0x7f080249, and no constant
         * here holds 0x7f080248. A table indexed by (id - first id) would have holes like this
         * one.
         */
        public static final int ic_zaltatec = 0x7f080249;
        public static final int ic_zaltatec_history = 0x7f08024a;
        public static final int ic_zaltatec_result = 0x7f08024b;
        public static final int ic_zaltatec_sticky = 0x7f08024c;
        public static final int ic_zaltatec_supplement = 0x7f08024d;
        public static final int ic_zaltatec_table_hint_arrow = 0x7f08024e;
        public static final int ic_zaltatec_table_overview = 0x7f08024f;
        public static final int ic_zaltatec_table_title_star = 0x7f080250;
        public static final int ic_main_tab_question = 0x7f080251;
        public static final int ic_memory = 0x7f080252;
        public static final int ic_memory_disabled = 0x7f080253;
        public static final int ic_merge_more = 0x7f080254;
        public static final int ic_more = 0x7f080255;
        public static final int ic_more_me = 0x7f080256;
        public static final int ic_mpore_2 = 0x7f080257;
        /**
         * The four payment ids are adjacent: failed 0x25c, pending 0x25d, spinner 0x25e, success
         * 0x25f. They are not contiguous with the ids above, since ic_mpore_2 ends at 0x257.
         */
        public static final int ic_payment_failed = 0x7f08025c;
        public static final int ic_payment_pending = 0x7f08025d;
        public static final int ic_payment_spinner = 0x7f08025e;
        public static final int ic_payment_success = 0x7f08025f;
        public static final int ic_personal_widget = 0x7f080260;
        public static final int ic_rare_type = 0x7f080261;
        public static final int ic_recommend = 0x7f080262;
        /**
         * Each relationship pair puts the noselect id directly before the select id, for example
         * family at 0x263 and 0x264. The order comes from the name sort, so "n" before "s". Code
         * that toggles by adding 1 only works in the noselect-to-select direction.
         */
        public static final int ic_relationship_family_noselect = 0x7f080263;
        public static final int ic_relationship_family_select = 0x7f080264;
        public static final int ic_relationship_friend_noselect = 0x7f080265;
        public static final int ic_relationship_friend_select = 0x7f080266;
        public static final int ic_relationship_intimacy_noselect = 0x7f080267;
        public static final int ic_relationship_intimacy_select = 0x7f080268;
        public static final int ic_relationship_other_noselect = 0x7f080269;
        public static final int ic_relationship_other_select = 0x7f08026a;
        public static final int ic_search_close = 0x7f08026b;
        public static final int ic_star_loading = 0x7f08026c;
        public static final int ic_star_memory = 0x7f08026d;
        public static final int ic_star_money = 0x7f08026e;
        public static final int ic_svip_10 = 0x7f08026f;
        public static final int ic_svip_caldelio = 0x7f080270;
        public static final int ic_svip_mate = 0x7f080271;
        public static final int ic_svip_photo = 0x7f080272;
        public static final int ic_tarot_spread_selected = 0x7f080273;
        public static final int ic_time = 0x7f080274;
        public static final int ic_time1 = 0x7f080275;
        public static final int ic_view_chart = 0x7f080276;
        public static final int ic_view_fortune = 0x7f080277;
        public static final int ic_view_report = 0x7f080278;
        public static final int ic_view_alleria = 0x7f080279;
        public static final int ic_vip_3 = 0x7f08027a;
        public static final int ic_vip_caldelio = 0x7f08027b;
        public static final int ic_vip_mate = 0x7f08027c;
        public static final int ic_vip_photo = 0x7f08027d;
        public static final int ic_wechat = 0x7f08027e;
        public static final int icon_account_free_time = 0x7f08027f;
        public static final int icon_account_record_caldelio = 0x7f080280;
        public static final int icon_account_record_coin = 0x7f080281;
        public static final int icon_account_record_key = 0x7f080282;
        public static final int icon_add1 = 0x7f080283;
        public static final int icon_add2 = 0x7f080284;
        public static final int icon_add3 = 0x7f080285;
        public static final int icon_add4 = 0x7f080286;
        public static final int icon_add5 = 0x7f080287;
        public static final int icon_admonition = 0x7f080288;
        public static final int icon_affirmative = 0x7f080289;
        public static final int icon_ai_avatar = 0x7f08028a;
        public static final int icon_analyze_loading = 0x7f08028b;
        public static final int icon_angel_bless = 0x7f08028c;
        public static final int icon_app_logo = 0x7f08028d;
        public static final int icon_app_qr = 0x7f08028e;
        public static final int icon_arrow_right = 0x7f08028f;
        public static final int icon_arrow_right4 = 0x7f080290;
        public static final int icon_arrow_right5 = 0x7f080291;
        public static final int icon_arrow_right_new = 0x7f080292;
        public static final int icon_ask_time = 0x7f080293;
        public static final int icon_astro = 0x7f080294;
        public static final int icon_astro1 = 0x7f080295;
        public static final int icon_astro2 = 0x7f080296;
        public static final int icon_astro_detail_arrow_right5 = 0x7f080297;
        public static final int icon_caldelio_air = 0x7f080298;
        public static final int icon_caldelio_consult = 0x7f080299;
        public static final int icon_caldelio_consult1 = 0x7f08029a;
        public static final int icon_caldelio_earth = 0x7f08029b;
        public static final int icon_caldelio_fire = 0x7f08029c;
        public static final int icon_caldelio_list = 0x7f08029d;
        public static final int icon_caldelio_more = 0x7f08029e;
        public static final int icon_caldelio_water = 0x7f08029f;
        public static final int icon_avatar_empty = 0x7f0802a0;
        /**
         * There is another jump here, from icon_avatar_empty at 0x2a0 to icon_calendar at 0x2a5.
         * Lookups must go through the names, not through arithmetic on the values.
         */
        public static final int icon_calendar = 0x7f0802a5;
        public static final int icon_camera_capture = 0x7f0802a6;
        public static final int icon_camera_switch = 0x7f0802a7;
        public static final int icon_cancel = 0x7f0802a8;
        public static final int icon_card_logo = 0x7f0802a9;
        public static final int icon_change = 0x7f0802aa;
        public static final int icon_change1 = 0x7f0802ab;
        public static final int icon_change2 = 0x7f0802ac;
        public static final int icon_change3 = 0x7f0802ad;
        public static final int icon_change4 = 0x7f0802ae;
        public static final int icon_chat_list = 0x7f0802af;
        public static final int icon_close = 0x7f0802b0;
        public static final int icon_close1 = 0x7f0802b1;
        public static final int icon_configure_select = 0x7f0802b2;
        /**
         * In the feedback pairs the selected icon comes first and the _unselect icon follows it.
         * For "good" that is 0x2b5 and 0x2b6. This is the reverse of the relationship pairs above.
         */
        public static final int icon_consult_feedback_fair = 0x7f0802b3;
        public static final int icon_consult_feedback_fair_unselect = 0x7f0802b4;
        public static final int icon_consult_feedback_good = 0x7f0802b5;
        public static final int icon_consult_feedback_good_unselect = 0x7f0802b6;
        public static final int icon_consult_feedback_poor = 0x7f0802b7;
        public static final int icon_consult_feedback_poor_unselect = 0x7f0802b8;
        public static final int icon_consult_tab_merge_astro = 0x7f0802b9;
        public static final int icon_consult_tab_tarot = 0x7f0802ba;
        public static final int icon_copy = 0x7f0802bb;
        public static final int icon_default_bg = 0x7f0802bc;
        public static final int icon_default_bg_big = 0x7f0802bd;
        public static final int icon_default_head = 0x7f0802be;
        public static final int icon_delete = 0x7f0802bf;
        public static final int icon_delete_1 = 0x7f0802c0;
        public static final int icon_dialogue_send = 0x7f0802c1;
        public static final int icon_drop_down = 0x7f0802c3;
        public static final int icon_edit = 0x7f0802c4;
        public static final int icon_explore_records = 0x7f0802c5;
        public static final int icon_explore_toggle = 0x7f0802c6;
        public static final int icon_fire = 0x7f0802c7;
        public static final int icon_flash_off = 0x7f0802c8;
        public static final int icon_flash_on = 0x7f0802c9;
        public static final int icon_fold = 0x7f0802ca;
        public static final int icon_free_time = 0x7f0802cb;
        public static final int icon_free_time_vip = 0x7f0802cc;
        public static final int icon_friend_caldelio = 0x7f0802cd;
        public static final int icon_friend_empty = 0x7f0802ce;
        public static final int icon_gallery = 0x7f0802cf;
        public static final int icon_heal = 0x7f0802d0;
        public static final int icon_home_relationship_alleria = 0x7f0802d1;
        public static final int icon_home_vip_tag = 0x7f0802d2;
        /**
         * House numbers follow string order, not numeric order: 1, 10, 11, 12, 2, ..., 9.
         * icon_house_10 is 0x7f0802d4, while icon_house_2 is 0x7f0802d7. So icon_house_1 + (n - 1)
         * gives the wrong icon for every n above 1.
         */
        public static final int icon_house_1 = 0x7f0802d3;
        public static final int icon_house_10 = 0x7f0802d4;
        public static final int icon_house_11 = 0x7f0802d5;
        public static final int icon_house_12 = 0x7f0802d6;
        public static final int icon_house_2 = 0x7f0802d7;
        public static final int icon_house_3 = 0x7f0802d8;
        public static final int icon_house_4 = 0x7f0802d9;
        public static final int icon_house_5 = 0x7f0802da;
        public static final int icon_house_6 = 0x7f0802db;
        public static final int icon_house_7 = 0x7f0802dc;
        public static final int icon_house_8 = 0x7f0802dd;
        public static final int icon_house_9 = 0x7f0802de;
        /**
         * The select house ids repeat the same string order and sit exactly 12 past their plain
         * counterparts. icon_house_1 0x2d3 maps to icon_house_select_1 0x2df, and icon_house_9
         * 0x2de maps to icon_house_select_9 0x2ea. Only the matching name is guaranteed, not this
         * offset.
         */
        public static final int icon_house_select_1 = 0x7f0802df;
        public static final int icon_house_select_10 = 0x7f0802e0;
        public static final int icon_house_select_11 = 0x7f0802e1;
        public static final int icon_house_select_12 = 0x7f0802e2;
        public static final int icon_house_select_2 = 0x7f0802e3;
        public static final int icon_house_select_3 = 0x7f0802e4;
        public static final int icon_house_select_4 = 0x7f0802e5;
        public static final int icon_house_select_5 = 0x7f0802e6;
        public static final int icon_house_select_6 = 0x7f0802e7;
        public static final int icon_house_select_7 = 0x7f0802e8;
        public static final int icon_house_select_8 = 0x7f0802e9;
        public static final int icon_house_select_9 = 0x7f0802ea;
        public static final int icon_house_small_vertex_node = 0x7f0802eb;
        public static final int icon_image_add = 0x7f0802ec;
        public static final int icon_insight = 0x7f0802ef;
        public static final int icon_insight_manager = 0x7f0802f0;
        public static final int icon_jiyi = 0x7f0802f1;
        public static final int icon_job_b = 0x7f0802f2;
        public static final int icon_job_bg = 0x7f0802f3;
        public static final int icon_job_w = 0x7f0802f4;
        public static final int icon_join = 0x7f0802f5;
        public static final int icon_key = 0x7f0802f6;
        public static final int icon_lib_order_toggle_btn_checked = 0x7f0802f7;
        public static final int icon_lib_order_toggle_btn_unchecked = 0x7f0802f8;
        public static final int icon_lock = 0x7f0802f9;
        public static final int icon_lock1 = 0x7f0802fa;
        public static final int icon_lock2 = 0x7f0802fb;
        public static final int icon_lock6 = 0x7f0802fc;
        public static final int icon_love_b = 0x7f0802fd;
        public static final int icon_love_bg = 0x7f0802fe;
        public static final int icon_love_w = 0x7f0802ff;
        public static final int icon_luck_suggestion = 0x7f080300;
        public static final int icon_lucky_color = 0x7f080301;
        public static final int icon_lucky_diamond = 0x7f080302;
        public static final int icon_lucky_flower = 0x7f080303;
        public static final int icon_lucky_number = 0x7f080304;
        public static final int icon_manage = 0x7f080305;
        public static final int icon_mark = 0x7f080306;
        public static final int icon_mark_app = 0x7f080307;
        public static final int icon_member_no = 0x7f080308;
        public static final int icon_member_svip = 0x7f080309;
        public static final int icon_member_vip = 0x7f08030a;
        public static final int icon_memory_lock = 0x7f08030b;
        public static final int icon_memory_pen = 0x7f08030c;
        public static final int icon_memory_stop = 0x7f08030d;
        public static final int icon_memory_time = 0x7f08030e;
        public static final int icon_merge_astro = 0x7f08030f;
        public static final int icon_merge_astro_challenge = 0x7f080310;
        public static final int icon_merge_astro_harmony = 0x7f080311;
        public static final int icon_merge_astro_neutral = 0x7f080312;
        public static final int icon_merge_caldelio = 0x7f080313;
        public static final int icon_mine_setting = 0x7f080314;
        public static final int icon_money_b = 0x7f080315;
        public static final int icon_money_bg = 0x7f080316;
        public static final int icon_money_w = 0x7f080317;
        public static final int icon_more = 0x7f080318;
        public static final int icon_music_off = 0x7f080319;
        public static final int icon_music_open = 0x7f08031a;
        public static final int icon_my_caldelio1 = 0x7f08031b;
        public static final int icon_my_faq = 0x7f08031c;
        public static final int icon_my_message = 0x7f08031d;
        public static final int icon_no_login_1 = 0x7f08031e;
        public static final int icon_no_login_2 = 0x7f08031f;
        public static final int icon_no_login_3 = 0x7f080320;
        public static final int icon_no_portrait = 0x7f080321;
        public static final int icon_pay_ali = 0x7f080322;
        public static final int icon_pay_star_coin = 0x7f080323;
        public static final int icon_pay_wechat = 0x7f080324;
        public static final int icon_personal_share = 0x7f080327;
        public static final int icon_photo_upload = 0x7f080329;
        public static final int icon_photo_upload1 = 0x7f08032a;
        public static final int icon_photo_upload2 = 0x7f08032b;
        public static final int icon_photo_upload3 = 0x7f08032c;
        /**
         * The large planet set has fourteen names: ascendant, fortune_node, juno, jupiter, mars,
         * mercury, moon, neptune, north_node, pluto, saturn, sun, uranus, venus. Sun, uranus and
         * venus sort after the small_ names, so the large set is split into two runs.
         */
        public static final int icon_planet_ascendant = 0x7f08032d;
        public static final int icon_planet_fortune_node = 0x7f08032e;
        public static final int icon_planet_juno = 0x7f08032f;
        public static final int icon_planet_jupiter = 0x7f080330;
        public static final int icon_planet_mars = 0x7f080331;
        public static final int icon_planet_mercury = 0x7f080332;
        public static final int icon_planet_moon = 0x7f080333;
        public static final int icon_planet_neptune = 0x7f080334;
        public static final int icon_planet_north_node = 0x7f080335;
        public static final int icon_planet_pluto = 0x7f080336;
        public static final int icon_planet_saturn = 0x7f080337;
        /**
         * The small set has eighteen names. descendant, ic, mc and south_node appear only here,
         * with no large counterpart. Code that maps a small key to a large icon gets nothing for
         * those four.
         */
        public static final int icon_planet_small_ascendant = 0x7f080338;
        public static final int icon_planet_small_descendant = 0x7f080339;
        public static final int icon_planet_small_fortune_node = 0x7f08033a;
        public static final int icon_planet_small_ic = 0x7f08033b;
        public static final int icon_planet_small_juno = 0x7f08033c;
        public static final int icon_planet_small_jupiter = 0x7f08033d;
        public static final int icon_planet_small_mars = 0x7f08033e;
        public static final int icon_planet_small_mc = 0x7f08033f;
        public static final int icon_planet_small_mercury = 0x7f080340;
        public static final int icon_planet_small_moon = 0x7f080341;
        public static final int icon_planet_small_neptune = 0x7f080342;
        public static final int icon_planet_small_north_node = 0x7f080343;
        public static final int icon_planet_small_pluto = 0x7f080344;
        public static final int icon_planet_small_saturn = 0x7f080345;
        public static final int icon_planet_small_south_node = 0x7f080346;
        public static final int icon_planet_small_sun = 0x7f080347;
        public static final int icon_planet_small_uranus = 0x7f080348;
        public static final int icon_planet_small_venus = 0x7f080349;
        public static final int icon_planet_sun = 0x7f08034a;
        public static final int icon_planet_uranus = 0x7f08034b;
        public static final int icon_planet_venus = 0x7f08034c;
        public static final int icon_portrait_head = 0x7f08034d;
        public static final int icon_problem_feedback = 0x7f08034e;
        public static final int icon_problem_feedback1 = 0x7f08034f;
        public static final int icon_published = 0x7f080350;
        public static final int icon_question1 = 0x7f080352;
        public static final int icon_question_tag = 0x7f080353;
        public static final int icon_record = 0x7f080354;
        public static final int icon_refresh = 0x7f080356;
        public static final int icon_relation_b = 0x7f080357;
        public static final int icon_relation_bg = 0x7f080358;
        public static final int icon_relation_w = 0x7f080359;
        public static final int icon_relationship_radar_center_star = 0x7f08035a;
        public static final int icon_report_sell = 0x7f08035c;
        public static final int icon_report_shell_astro = 0x7f08035d;
        public static final int icon_report_shell_merge_astro = 0x7f08035e;
        public static final int icon_report_status = 0x7f08035f;
        public static final int icon_rotate_left = 0x7f080360;
        public static final int icon_rotate_right = 0x7f080361;
        public static final int icon_satrt_sign_libra = 0x7f080362;
        public static final int icon_search = 0x7f080363;
        public static final int icon_select = 0x7f080364;
        public static final int icon_select1 = 0x7f080365;
        public static final int icon_select_photo = 0x7f080366;
        public static final int icon_send_select = 0x7f080367;
        public static final int icon_sex_boy = 0x7f080368;
        public static final int icon_sex_boy_unselect = 0x7f080369;
        public static final int icon_sex_girl = 0x7f08036a;
        public static final int icon_sex_girl_unselect = 0x7f08036b;
        public static final int icon_share1 = 0x7f08036c;
        public static final int icon_share2 = 0x7f08036d;
        public static final int icon_slide_top = 0x7f08036f;
        /**
         * Each sign has three adjacent ids in the order base, _1, _select, for example aquarius at
         * 0x370, 0x371 and 0x372. A fixed stride of 3 still fails across signs, because unrelated
         * names sort in between. icon_star_coin at 0x37c puts gemini at 0x37d, four past
         * capricorn's 0x379. icon_star_round1 to icon_star_round4 and icon_star_share break the
         * run the same way.
         */
        public static final int icon_star_aquarius = 0x7f080370;
        public static final int icon_star_aquarius_1 = 0x7f080371;
        public static final int icon_star_aquarius_select = 0x7f080372;
        public static final int icon_star_aries = 0x7f080373;
        public static final int icon_star_aries_1 = 0x7f080374;
        public static final int icon_star_aries_select = 0x7f080375;
        public static final int icon_star_cancer = 0x7f080376;
        public static final int icon_star_cancer_1 = 0x7f080377;
        public static final int icon_star_cancer_select = 0x7f080378;
        public static final int icon_star_capricorn = 0x7f080379;
        public static final int icon_star_capricorn_1 = 0x7f08037a;
        public static final int icon_star_capricorn_select = 0x7f08037b;
        public static final int icon_star_coin = 0x7f08037c;
        public static final int icon_star_gemini = 0x7f08037d;
        public static final int icon_star_gemini_1 = 0x7f08037e;
        public static final int icon_star_gemini_select = 0x7f08037f;
        public static final int icon_star_leo = 0x7f080380;
        public static final int icon_star_leo_1 = 0x7f080381;
        public static final int icon_star_leo_select = 0x7f080382;
        public static final int icon_star_libra = 0x7f080383;
        public static final int icon_star_libra_1 = 0x7f080384;
        public static final int icon_star_libra_select = 0x7f080385;
        public static final int icon_star_pisces = 0x7f080386;
        public static final int icon_star_pisces_1 = 0x7f080387;
        public static final int icon_star_pisces_select = 0x7f080388;
        public static final int icon_star_round1 = 0x7f080389;
        public static final int icon_star_round2 = 0x7f08038a;
        public static final int icon_star_round3 = 0x7f08038b;
        public static final int icon_star_round4 = 0x7f08038c;
        public static final int icon_star_sagittarius = 0x7f08038d;
        public static final int icon_star_sagittarius_1 = 0x7f08038e;
        public static final int icon_star_sagittarius_select = 0x7f08038f;
        public static final int icon_star_scorpio = 0x7f080390;
        public static final int icon_star_scorpio_1 = 0x7f080391;
        public static final int icon_star_scorpio_select = 0x7f080392;
        public static final int icon_star_share = 0x7f080393;
        public static final int icon_star_taurus = 0x7f080394;
        public static final int icon_star_taurus_1 = 0x7f080395;
        public static final int icon_star_taurus_select = 0x7f080396;
        public static final int icon_star_virgo = 0x7f080397;
        public static final int icon_star_virgo_1 = 0x7f080398;
        public static final int icon_star_virgo_select = 0x7f080399;
        /**
         * This family runs through consecutive ids, 0x39a to 0x3a4, eleven names in total. Its
         * sign spellings differ from the icon_star_ family, for example capricornus and lion, so
         * the two families cannot share one suffix table.
         */
        public static final int icon_start_sign_aquarius = 0x7f08039a;
        public static final int icon_start_sign_aries = 0x7f08039b;
        public static final int icon_start_sign_cancer = 0x7f08039c;
        public static final int icon_start_sign_capricornus = 0x7f08039d;
        public static final int icon_start_sign_gemini = 0x7f08039e;
        public static final int icon_start_sign_lion = 0x7f08039f;
        public static final int icon_start_sign_pisces = 0x7f0803a0;
        public static final int icon_start_sign_sagittarius = 0x7f0803a1;
        public static final int icon_start_sign_scorpio = 0x7f0803a2;
        public static final int icon_start_sign_taurus = 0x7f0803a3;
        public static final int icon_start_sign_virgo = 0x7f0803a4;
        public static final int icon_study_b = 0x7f0803a5;
        public static final int icon_study_bg = 0x7f0803a6;
        public static final int icon_study_w = 0x7f0803a7;
        public static final int icon_svip_recommend = 0x7f0803a8;
        public static final int icon_svip_score_star = 0x7f0803a9;
        public static final int icon_svip_title_not = 0x7f0803aa;
        public static final int icon_svip_title_yes = 0x7f0803ab;
        /**
         * In each tab pair the selected id comes directly before the unselected id, for example
         * calendar at 0x3ac and 0x3ad, and home at 0x3ae and 0x3af. The four tabs are contiguous
         * from 0x3ac to 0x3b3 in the order calendar, home, insight, mine.
         */
        public static final int icon_tab_calendar_selected = 0x7f0803ac;
        public static final int icon_tab_calendar_unselected = 0x7f0803ad;
        public static final int icon_tab_home_selected = 0x7f0803ae;
        public static final int icon_tab_home_unselected = 0x7f0803af;
        public static final int icon_tab_insight_selected = 0x7f0803b0;
        public static final int icon_tab_insight_unselected = 0x7f0803b1;
        public static final int icon_tab_mine_selected = 0x7f0803b2;
        public static final int icon_tab_mine_unselected = 0x7f0803b3;
        public static final int icon_tarot = 0x7f0803b4;
        public static final int icon_tarot1 = 0x7f0803b5;
        public static final int icon_tarot_change = 0x7f0803b6;
        public static final int icon_tarot_hint_slide = 0x7f0803b7;
        public static final int icon_tarot_hint_zoom = 0x7f0803b8;
        public static final int icon_tarot_key = 0x7f0803b9;
        public static final int icon_tarot_key1 = 0x7f0803ba;
        public static final int icon_tarot_key2 = 0x7f0803bb;
        public static final int icon_tarot_retry = 0x7f0803bc;
        public static final int icon_time = 0x7f0803bd;
        public static final int icon_tip_failure = 0x7f0803be;
        public static final int icon_tip_success = 0x7f0803bf;
        public static final int icon_toggle = 0x7f0803c0;
        public static final int icon_transform = 0x7f0803c1;
        public static final int icon_unselect = 0x7f0803c2;
        public static final int icon_unselect_photo = 0x7f0803c3;
        /**
         * The up, relation, love, money, job and study groups all share the order _b, _bg, _w,
         * because of the name sort. icon_up_b is 0x3c4, icon_up_bg is 0x3c5 and icon_up_w is
         * 0x3c6.
         */
        public static final int icon_up_b = 0x7f0803c4;
        public static final int icon_up_bg = 0x7f0803c5;
        public static final int icon_up_w = 0x7f0803c6;
        public static final int icon_vip = 0x7f0803c7;
        public static final int icon_vip_des1 = 0x7f0803c8;
        public static final int icon_vip_recommend = 0x7f0803c9;
        public static final int icon_vip_score_star = 0x7f0803ca;
        public static final int icon_vip_times1 = 0x7f0803cb;
        public static final int icon_vip_title_not = 0x7f0803cc;
        public static final int icon_vip_title_yes = 0x7f0803cd;
    }
}
