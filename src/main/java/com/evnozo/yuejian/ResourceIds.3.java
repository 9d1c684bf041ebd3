package com.evnozo.yuejian;

/**
 * Table of named int ids. Every field is a static final int with a constant initializer, so javac
 * copies the number into each class that reads it. A class compiled against an older value keeps
 * that old number until it is recompiled. No two fields share a value, and values rise strictly
 * from one line to the next.
 */
public final class ResourceIds {
  /**
   * Names are sorted by character order, not by the numbers inside them, and ids rise in that
   * order. The sequence has gaps: bg_welcome is 2131230965, then card_array_1 is 2131230984, and
   * 2131231159 sits unused between icon_diamond and icon_drop_down. Arithmetic on ids is only
   * valid inside a run shown to be contiguous.
   */
  public static final class drawable {
    public static final int bg_star_attribute2 = 2131230902;
    public static final int bg_star_attribute3 = 2131230903;
    public static final int bg_star_attribute4 = 2131230904;
    public static final int bg_star_cancer_boy = 2131230905;
    public static final int bg_star_cancer_girl = 2131230906;
    public static final int bg_star_capricorn_boy = 2131230907;
    public static final int bg_star_capricorn_girl = 2131230908;
    /**
     * bg_star_card_1..4 are contiguous, 2131230909 to 2131230912, so card_n = 2131230908 + n.
     */
    public static final int bg_star_card_1 = 2131230909;
    public static final int bg_star_card_2 = 2131230910;
    public static final int bg_star_card_3 = 2131230911;
    public static final int bg_star_card_4 = 2131230912;
    public static final int bg_star_gemini_boy = 2131230913;
    public static final int bg_star_gemini_girl = 2131230914;
    /**
     * Each pair is adjacent, _0 before _1. bottomK_j = 2131230913 + 2K + j for K 1..4 and j 0..1.
     * For example, bottom1_0 = 2131230913 + 2 + 0 = 2131230915, and bottom4_1 = 2131230913 + 8 + 1
     * = 2131230922.
     */
    public static final int bg_star_item_bottom1_0 = 2131230915;
    public static final int bg_star_item_bottom1_1 = 2131230916;
    public static final int bg_star_item_bottom2_0 = 2131230917;
    public static final int bg_star_item_bottom2_1 = 2131230918;
    public static final int bg_star_item_bottom3_0 = 2131230919;
    public static final int bg_star_item_bottom3_1 = 2131230920;
    public static final int bg_star_item_bottom4_0 = 2131230921;
    public static final int bg_star_item_bottom4_1 = 2131230922;
    public static final int bg_star_leo_boy = 2131230923;
    public static final int bg_star_leo_girl = 2131230924;
    public static final int bg_star_libra_boy = 2131230925;
    public static final int bg_star_libra_girl = 2131230926;
    /**
     * bg_star_merge_caldelio1..4 (2131230927..930), bg_star_portrait1..4 (933..936),
     * bg_star_problem1..4 (937..940) and bg_star_round1..4 (941..944) are each contiguous runs of
     * four. Each run's number n adds n - 1 to its first id.
     */
    public static final int bg_star_merge_caldelio1 = 2131230927;
    public static final int bg_star_merge_dalsavo = 2131230928;
    public static final int bg_star_merge_caldelio3 = 2131230929;
    public static final int bg_star_merge_caldelio4 = 2131230930;
    public static final int bg_star_pisces_boy = 2131230931;
    public static final int bg_star_pisces_girl = 2131230932;
    public static final int bg_star_portrait1 = 2131230933;
    public static final int bg_star_portrait2 = 2131230934;
    public static final int bg_star_portrait3 = 2131230935;
    public static final int bg_star_portrait4 = 2131230936;
    public static final int bg_star_problem1 = 2131230937;
    public static final int bg_star_problem2 = 2131230938;
    public static final int bg_star_problem3 = 2131230939;
    public static final int bg_star_problem4 = 2131230940;
    public static final int bg_star_round1 = 2131230941;
    public static final int bg_star_round2 = 2131230942;
    public static final int bg_star_round3 = 2131230943;
    public static final int bg_star_round4 = 2131230944;
    public static final int bg_star_sagittarius_boy = 2131230945;
    public static final int bg_star_sagittarius_girl = 2131230946;
    public static final int bg_star_scorpio_boy = 2131230947;
    public static final int bg_star_scorpio_girl = 2131230948;
    public static final int bg_star_taurus_boy = 2131230949;
    public static final int bg_star_taurus_girl = 2131230950;
    public static final int bg_star_virgo_boy = 2131230951;
    public static final int bg_star_virgo_girl = 2131230952;
    public static final int bg_start_vip = 2131230953;
    public static final int bg_start_vip1 = 2131230954;
    public static final int bg_svip = 2131230955;
    public static final int bg_svip_year_tip = 2131230956;
    public static final int bg_tarot_card = 2131230957;
    public static final int bg_time_record_nodata = 2131230958;
    public static final int bg_vip = 2131230959;
    public static final int bg_vip_card = 2131230960;
    public static final int bg_vip_equity = 2131230961;
    public static final int bg_vip_equity1 = 2131230962;
    public static final int bg_vip_top = 2131230963;
    public static final int bg_vip_year_tip = 2131230964;
    public static final int bg_welcome = 2131230965;
    /**
     * card_array_1..7 are contiguous, so card_array_n = 2131230983 + n for n 1..7. For example,
     * card_array_7 = 2131230990. Outside 1..7 the formula lands on ids that are not in this run.
     */
    public static final int card_array_1 = 2131230984;
    public static final int card_array_2 = 2131230985;
    public static final int card_array_3 = 2131230986;
    public static final int card_array_4 = 2131230987;
    public static final int card_array_5 = 2131230988;
    public static final int card_array_6 = 2131230989;
    public static final int card_array_7 = 2131230990;
    public static final int cion_start_sign_pisces = 2131230992;
    public static final int dialog_toast_bg = 2131230999;
    /**
     * The twelve female_ ids are contiguous, 2131231079 to 2131231090, in the order listed.
     */
    public static final int female_baiyang = 2131231079;
    public static final int female_chunv = 2131231080;
    public static final int female_jinniu = 2131231081;
    public static final int female_juxie = 2131231082;
    public static final int female_mojie = 2131231083;
    public static final int female_sheshou = 2131231084;
    public static final int female_shizi = 2131231085;
    public static final int female_shuangyu = 2131231086;
    public static final int female_shuangzi = 2131231087;
    public static final int female_shuiping = 2131231088;
    public static final int female_tiancheng = 2131231089;
    public static final int female_tianxie = 2131231090;
    public static final int icon__separate_analyze_problem = 2131231105;
    public static final int icon_accompany = 2131231106;
    public static final int icon_account_left = 2131231107;
    public static final int icon_add = 2131231108;
    public static final int icon_admonition = 2131231109;
    public static final int icon_affirmative = 2131231110;
    public static final int icon_ai_avatar = 2131231111;
    public static final int icon_amplify = 2131231112;
    public static final int icon_analyze_loading = 2131231113;
    public static final int icon_angel_bless = 2131231114;
    public static final int icon_app_mine = 2131231115;
    public static final int icon_app_qr = 2131231116;
    public static final int icon_arrow_down = 2131231117;
    public static final int icon_arrow_right = 2131231118;
    public static final int icon_arrow_right1 = 2131231119;
    public static final int icon_arrow_right2 = 2131231120;
    public static final int icon_arrow_right3 = 2131231121;
    public static final int icon_arrow_right_new = 2131231122;
    public static final int icon_arrow_white = 2131231123;
    /**
     * Select ids come before unselect ids, so unselect_n = select_n + 2 for n 1..2. For example,
     * 2131231124 + 2 = 2131231126.
     */
    public static final int icon_caldelio_card_select_1 = 2131231124;
    public static final int icon_caldelio_card_select_2 = 2131231125;
    public static final int icon_caldelio_card_unselect_1 = 2131231126;
    public static final int icon_caldelio_card_unselect_2 = 2131231127;
    public static final int icon_caldelio_report_professional = 2131231128;
    public static final int icon_caldelio_user_info_edit = 2131231129;
    public static final int icon_back_right_white = 2131231130;
    public static final int icon_bad = 2131231131;
    public static final int icon_big_diamond = 2131231132;
    public static final int icon_big_non_diamond = 2131231133;
    public static final int icon_bless = 2131231134;
    public static final int icon_bt_right = 2131231135;
    public static final int icon_calendar = 2131231136;
    public static final int icon_cancel = 2131231137;
    public static final int icon_card = 2131231138;
    public static final int icon_card_inversion = 2131231139;
    public static final int icon_card_right = 2131231140;
    public static final int icon_card_tarot = 2131231141;
    public static final int icon_chat_left = 2131231142;
    public static final int icon_chat_right = 2131231143;
    public static final int icon_close = 2131231144;
    public static final int icon_configure_select = 2131231145;
    public static final int icon_default_bg = 2131231146;
    public static final int icon_default_bg_big = 2131231147;
    public static final int icon_delete = 2131231148;
    public static final int icon_delete_1 = 2131231149;
    /**
     * icon_detail_report1..4 are contiguous, 2131231150 to 2131231153.
     */
    public static final int icon_detail_report1 = 2131231150;
    public static final int icon_detail_report2 = 2131231151;
    public static final int icon_detail_report3 = 2131231152;
    public static final int icon_detail_report4 = 2131231153;
    public static final int icon_details_arrow = 2131231154;
    public static final int icon_dialog_head_caldelio = 2131231155;
    public static final int icon_dialog_head_tarot = 2131231156;
    public static final int icon_dialogue_send = 2131231157;
    public static final int icon_diamond = 2131231158;
    public static final int icon_drop_down = 2131231160;
    public static final int icon_error_data = 2131231161;
    public static final int icon_explore_caldelio = 2131231162;
    public static final int icon_explore_caldelio1 = 2131231163;
    public static final int icon_explore_camera = 2131231164;
    public static final int icon_explore_change = 2131231165;
    public static final int icon_explore_merge_caldelio = 2131231166;
    public static final int icon_explore_merge_caldelio1 = 2131231167;
    public static final int icon_explore_no_select = 2131231168;
    public static final int icon_explore_photo = 2131231169;
    public static final int icon_explore_photo1 = 2131231170;
    public static final int icon_explore_recommend = 2131231171;
    public static final int icon_explore_recommend1 = 2131231172;
    public static final int icon_explore_records = 2131231173;
    public static final int icon_explore_records1 = 2131231174;
    public static final int icon_explore_tarot = 2131231175;
    public static final int icon_explore_tarot1 = 2131231176;
    public static final int icon_explore_toggle = 2131231177;
    public static final int icon_fetch_favorable = 2131231178;
    public static final int icon_fold_01 = 2131231179;
    public static final int icon_fortune_bt = 2131231180;
    public static final int icon_free_left = 2131231181;
    public static final int icon_friend_caldelio = 2131231182;
    public static final int icon_friend_empty = 2131231183;
    public static final int icon_function_arrow = 2131231184;
    public static final int icon_good = 2131231185;
    /**
     * icon_guide_record_1..3 are contiguous, 2131231186 to 2131231188.
     */
    public static final int icon_guide_record_1 = 2131231186;
    public static final int icon_guide_record_2 = 2131231187;
    public static final int icon_guide_record_3 = 2131231188;
    public static final int icon_home_arrow = 2131231189;
    public static final int icon_home_caldelio = 2131231190;
    public static final int icon_home_emote = 2131231191;
    public static final int icon_home_fortune_amour = 2131231192;
    public static final int icon_home_fortune_career = 2131231193;
    public static final int icon_home_fortune_study = 2131231194;
    public static final int icon_home_fortune_wealth = 2131231195;
    public static final int icon_home_fortune_wealth1 = 2131231196;
    public static final int icon_home_inquiry = 2131231197;
    public static final int icon_home_merge_caldelio = 2131231198;
    public static final int icon_home_picture = 2131231199;
    public static final int icon_home_question = 2131231200;
    public static final int icon_home_record = 2131231201;
    public static final int icon_home_dorvovex = 2131231202;
    public static final int icon_home_dorvovex_1 = 2131231203;
    public static final int icon_home_tarot = 2131231204;
    /**
     * Character order puts icon_house_10, _11 and _12 right after icon_house_1. So icon_house_1 +
     * (n - 1) gives the right id only for n = 1. For example, icon_house_2 is 2131231209, not
     * 2131231206, which is icon_house_10. Map a house number to its id by name, not by offset.
     */
    public static final int icon_house_1 = 2131231205;
    public static final int icon_house_10 = 2131231206;
    public static final int icon_house_11 = 2131231207;
    public static final int icon_house_12 = 2131231208;
    public static final int icon_house_2 = 2131231209;
    public static final int icon_house_3 = 2131231210;
    public static final int icon_house_4 = 2131231211;
    public static final int icon_house_5 = 2131231212;
    public static final int icon_house_6 = 2131231213;
    public static final int icon_house_7 = 2131231214;
    public static final int icon_house_8 = 2131231215;
    public static final int icon_house_9 = 2131231216;
    /**
     * The select ids follow the same order as icon_house_*, so icon_house_select_N = icon_house_N
     * + 12 for every N 1..12. For example, 2131231205 + 12 = 2131231217 and 2131231216 + 12 =
     * 2131231228. Offsets from select_1 by house number fail the same way as for icon_house_*.
     */
    public static final int icon_house_select_1 = 2131231217;
    public static final int icon_house_select_10 = 2131231218;
    public static final int icon_house_select_11 = 2131231219;
    public static final int icon_house_select_12 = 2131231220;
    public static final int icon_house_select_2 = 2131231221;
    public static final int icon_house_select_3 = 2131231222;
    public static final int icon_house_select_4 = 2131231223;
    public static final int icon_house_select_5 = 2131231224;
    public static final int icon_house_select_6 = 2131231225;
    public static final int icon_house_select_7 = 2131231226;
    public static final int icon_house_select_8 = 2131231227;
    public static final int icon_house_select_9 = 2131231228;
    public static final int icon_image_add = 2131231229;
    public static final int icon_indicator_line = 2131231232;
    public static final int icon_invitation = 2131231233;
    public static final int icon_job_b = 2131231234;
    public static final int icon_job_bg = 2131231235;
    public static final int icon_job_w = 2131231236;
    public static final int icon_label1 = 2131231237;
    public static final int icon_label2 = 2131231238;
    public static final int icon_label3 = 2131231239;
    public static final int icon_label4 = 2131231240;
    public static final int icon_left = 2131231241;
    public static final int icon_lib_order_toggle_btn_checked = 2131231242;
    public static final int icon_lib_order_toggle_btn_unchecked = 2131231243;
    public static final int icon_lock5 = 2131231244;
    public static final int icon_lock6 = 2131231245;
    public static final int icon_love = 2131231246;
    public static final int icon_love1 = 2131231247;
    public static final int icon_love2 = 2131231248;
    public static final int icon_love_b = 2131231249;
    public static final int icon_love_bg = 2131231250;
    public static final int icon_love_w = 2131231251;
    public static final int icon_luck_suggestion = 2131231252;
    public static final int icon_lucky_color = 2131231253;
    public static final int icon_lucky_diamond = 2131231254;
    public static final int icon_lucky_flower = 2131231255;
    public static final int icon_lucky_number = 2131231256;
    public static final int icon_main_bottom = 2131231257;
    public static final int icon_main_heal = 2131231258;
    public static final int icon_main_record = 2131231259;
    public static final int icon_mark = 2131231260;
    public static final int icon_mark_app = 2131231261;
    public static final int icon_member_expired = 2131231262;
    public static final int icon_member_expired_diamond = 2131231263;
    public static final int icon_member_no = 2131231264;
    public static final int icon_member_svip = 2131231265;
    public static final int icon_member_vip = 2131231266;
    public static final int icon_merge_caldelio = 2131231267;
    public static final int icon_merge_caldelio1 = 2131231268;
    public static final int icon_merge_caldelio_chain = 2131231269;
    public static final int icon_message = 2131231270;
    public static final int icon_mine_about = 2131231271;
    public static final int icon_mine_bg = 2131231272;
    public static final int icon_mine_head_2 = 2131231273;
    public static final int icon_mine_idea = 2131231274;
    public static final int icon_mine_member = 2131231275;
    public static final int icon_mine_setting = 2131231276;
    public static final int icon_money_b = 2131231277;
    public static final int icon_money_bg = 2131231278;
    public static final int icon_money_w = 2131231279;
    public static final int icon_music_off = 2131231280;
    public static final int icon_music_open = 2131231281;
    public static final int icon_my_faq = 2131231282;
    public static final int icon_my_message = 2131231283;
    public static final int icon_no_portrait = 2131231284;
    public static final int icon_no_vip_diamond = 2131231285;
    public static final int icon_no_vip_equity_name = 2131231286;
    public static final int icon_online_service = 2131231287;
    public static final int icon_pay_ali = 2131231288;
    public static final int icon_pay_wechat = 2131231289;
    public static final int icon_personalization = 2131231292;
    public static final int icon_photo_upload = 2131231293;
    public static final int icon_planet_detail = 2131231294;
    public static final int icon_planet_title = 2131231295;
    public static final int icon_question_caldelio = 2131231297;
    public static final int icon_question_fold = 2131231298;
    public static final int icon_question_tarot = 2131231299;
    /**
     * icon_record_1..3 are contiguous, 2131231300 to 2131231302.
     */
    public static final int icon_record_1 = 2131231300;
    public static final int icon_record_2 = 2131231301;
    public static final int icon_record_3 = 2131231302;
    public static final int icon_record_caldelio = 2131231303;
    public static final int icon_record_head = 2131231304;
    public static final int icon_record_heal = 2131231305;
    public static final int icon_record_left = 2131231306;
    public static final int icon_record_merge_caldelio = 2131231307;
    public static final int icon_record_right = 2131231308;
    public static final int icon_record_tarot = 2131231309;
    public static final int icon_record_today = 2131231310;
    public static final int icon_refresh = 2131231311;
    public static final int icon_relation_b = 2131231312;
    public static final int icon_relation_bg = 2131231313;
    public static final int icon_relation_w = 2131231314;
    public static final int icon_right = 2131231315;
    public static final int icon_s_vip_app_logo = 2131231316;
    public static final int icon_s_vip_caldelio = 2131231317;
    public static final int icon_s_vip_camera = 2131231318;
    public static final int icon_s_vip_card_10 = 2131231319;
    public static final int icon_s_vip_day_fortune = 2131231320;
    public static final int icon_s_vip_diamond = 2131231321;
    public static final int icon_s_vip_equity_expired_name = 2131231322;
    public static final int icon_s_vip_equity_name = 2131231323;
    public static final int icon_s_vip_fortune = 2131231324;
    public static final int icon_satrt_sign_libra = 2131231325;
    public static final int icon_select = 2131231326;
    public static final int icon_send_select = 2131231327;
    public static final int icon_sex_boy = 2131231328;
    public static final int icon_sex_boy_unselect = 2131231329;
    public static final int icon_sex_girl = 2131231330;
    public static final int icon_sex_girl_unselect = 2131231331;
    public static final int icon_share = 2131231332;
    public static final int icon_share1 = 2131231333;
    public static final int icon_share3 = 2131231334;
    public static final int icon_share_long_top = 2131231335;
    public static final int icon_share_photo = 2131231336;
    public static final int icon_share_tarot = 2131231337;
    public static final int icon_sign_day = 2131231338;
    public static final int icon_slide_top = 2131231340;
    /**
     * Each sign has three adjacent ids in the order plain, _1, _select, so _select = plain + 2.
     * For example, aquarius is 2131231341 and its select is 2131231343. Sign blocks are not evenly
     * spaced. icon_star_chart_head, icon_star_round1..4, icon_star_share and icon_star_tarot_ip
     * fall between them, so the next sign's plain id is not always plain + 3.
     */
    public static final int icon_star_aquarius = 2131231341;
    public static final int icon_star_aquarius_1 = 2131231342;
    public static final int icon_star_aquarius_select = 2131231343;
    public static final int icon_star_aries = 2131231344;
    public static final int icon_star_aries_1 = 2131231345;
    public static final int icon_star_aries_select = 2131231346;
    public static final int icon_star_cancer = 2131231347;
    public static final int icon_star_cancer_1 = 2131231348;
    public static final int icon_star_cancer_select = 2131231349;
    public static final int icon_star_capricorn = 2131231350;
    public static final int icon_star_capricorn_1 = 2131231351;
    public static final int icon_star_capricorn_select = 2131231352;
    public static final int icon_star_chart_head = 2131231353;
    public static final int icon_star_gemini = 2131231354;
    public static final int icon_star_gemini_1 = 2131231355;
    public static final int icon_star_gemini_select = 2131231356;
    public static final int icon_star_leo = 2131231357;
    public static final int icon_star_leo_1 = 2131231358;
    public static final int icon_star_leo_select = 2131231359;
    public static final int icon_star_libra = 2131231360;
    public static final int icon_star_libra_1 = 2131231361;
    public static final int icon_star_libra_select = 2131231362;
    public static final int icon_star_pisces = 2131231363;
    public static final int icon_star_pisces_1 = 2131231364;
    public static final int icon_star_pisces_select = 2131231365;
    /**
     * icon_star_round1..4 are contiguous, 2131231366 to 2131231369.
     */
    public static final int icon_star_round1 = 2131231366;
    public static final int icon_star_round2 = 2131231367;
    public static final int icon_star_round3 = 2131231368;
    public static final int icon_star_round4 = 2131231369;
    public static final int icon_star_sagittarius = 2131231370;
    public static final int icon_star_sagittarius_1 = 2131231371;
    public static final int icon_star_sagittarius_select = 2131231372;
    public static final int icon_star_scorpio = 2131231373;
    public static final int icon_star_scorpio_1 = 2131231374;
    public static final int icon_star_scorpio_select = 2131231375;
    public static final int icon_star_share = 2131231376;
    public static final int icon_star_tarot_ip = 2131231377;
    public static final int icon_star_taurus = 2131231378;
    public static final int icon_star_taurus_1 = 2131231379;
    public static final int icon_star_taurus_select = 2131231380;
    public static final int icon_star_virgo = 2131231381;
    public static final int icon_star_virgo_1 = 2131231382;
    public static final int icon_star_virgo_select = 2131231383;
    public static final int icon_start_chart_left = 2131231384;
    public static final int icon_start_chart_right = 2131231385;
    /**
     * This run holds ten ids, 2131231386 to 2131231395. The pisces and libra ids of the same kind
     * appear as cion_start_sign_pisces (2131230992) and icon_satrt_sign_libra (2131231325), far
     * from this run. A lookup by the icon_start_sign_ prefix therefore finds only ten.
     */
    public static final int icon_start_sign_aquarius = 2131231386;
    public static final int icon_start_sign_aries = 2131231387;
    public static final int icon_start_sign_cancer = 2131231388;
    public static final int icon_start_sign_capricornus = 2131231389;
    public static final int icon_start_sign_gemini = 2131231390;
    public static final int icon_start_sign_lion = 2131231391;
    public static final int icon_start_sign_sagittarius = 2131231392;
    public static final int icon_start_sign_scorpio = 2131231393;
    public static final int icon_start_sign_taurus = 2131231394;
    public static final int icon_start_sign_virgo = 2131231395;
    public static final int icon_study_b = 2131231396;
    public static final int icon_study_bg = 2131231397;
    public static final int icon_study_w = 2131231398;
    public static final int icon_svip_tag1 = 2131231399;
    public static final int icon_svip_title_not = 2131231400;
    public static final int icon_svip_title_yes = 2131231401;
    /**
     * Tab ids come in adjacent pairs, selected first, so unselected = selected + 1.
     * icon_tab_find_unselected (2131231406) lies between the explore and home pairs and belongs to
     * neither.
     */
    public static final int icon_tab_calendar_selected = 2131231402;
    public static final int icon_tab_calendar_unselected = 2131231403;
    public static final int icon_tab_explore_selected = 2131231404;
    public static final int icon_tab_explore_unselected = 2131231405;
    public static final int icon_tab_find_unselected = 2131231406;
    public static final int icon_tab_home_selected = 2131231407;
    public static final int icon_tab_home_unselected = 2131231408;
    public static final int icon_tab_mine_selected = 2131231409;
    public static final int icon_tab_mine_unselected = 2131231410;
    public static final int icon_tab_start_chart_selected = 2131231411;
    public static final int icon_tab_start_chart_unselected = 2131231412;
    public static final int icon_tag = 2131231413;
    /**
     * icon_tarot_camera_1..4 are contiguous, so camera_n = 2131231413 + n.
     */
    public static final int icon_tarot_camera_1 = 2131231414;
    public static final int icon_tarot_camera_2 = 2131231415;
    public static final int icon_tarot_camera_3 = 2131231416;
    public static final int icon_tarot_camera_4 = 2131231417;
    public static final int icon_tarot_consult = 2131231418;
    public static final int icon_tarot_key = 2131231419;
    /**
     * The select ids come before the unselect ids. select_n = 2131231419 + n and unselect_n =
     * 2131231422 + n for n 1..2, so unselect_n = select_n + 3.
     */
    public static final int icon_tarot_key_select_1 = 2131231420;
    public static final int icon_tarot_key_select_2 = 2131231421;
    public static final int icon_tarot_key_select_3 = 2131231422;
    public static final int icon_tarot_key_unselect_1 = 2131231423;
    public static final int icon_tarot_key_unselect_2 = 2131231424;
  }
}
