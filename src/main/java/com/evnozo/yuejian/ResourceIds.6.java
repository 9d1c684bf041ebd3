package com.evnozo.yuejian;

/**
 * Resource identifier constants for view ids, integers, layouts, mipmaps, raw
 * resources and strings.
 */
public final class ResourceIds {
    /**
     * Every field in these holders is a static final int set from a literal, so Java treats it as
     * a compile-time constant and copies the value into each class that reads it. A changed number
     * here only reaches callers that are recompiled with this file. The lowercase nested class
     * names are part of every reference, as in ResourceIds.id.tvOk, so renaming a holder breaks
     * each use.
     */
    public static final class id {
        public static final int tvOk = 2131428844;
        public static final int tvOpenTitle = 2131428845;
        public static final int tvOpenValue = 2131428846;
        public static final int tvOriginalPrice1 = 2131428847;
        public static final int tvOriginalPrice2 = 2131428848;
        public static final int tvOriginalPrice3 = 2131428849;
        public static final int tvPalacePosition = 2131428850;
        public static final int tvPassword = 2131428851;
        public static final int tvPayChannelText = 2131428852;
        public static final int tvPhotoCard = 2131428853;
        public static final int tvPhotoCardArrayKey = 2131428854;
        public static final int tvPhotoTarotPhoto = 2131428855;
        public static final int tvPlaceholder = 2131428856;
        public static final int tvPlanetName = 2131428857;
        public static final int tvPracticalTitle1 = 2131428858;
        public static final int tvPrivacy = 2131428859;
        public static final int tvProblem = 2131428860;
        public static final int tvProblem1 = 2131428861;
        public static final int tvProblem2 = 2131428862;
        public static final int tvProblem3 = 2131428863;
        public static final int tvProblemContent = 2131428864;
        public static final int tvProblemTitle = 2131428865;
        public static final int tvProductPrice1 = 2131428866;
        public static final int tvProductPrice2 = 2131428867;
        public static final int tvProductPrice3 = 2131428868;
        public static final int tvProductPriceKey1 = 2131428869;
        public static final int tvProductPriceKey2 = 2131428870;
        public static final int tvProductPriceKey3 = 2131428871;
        /**
         * The values have gaps. tvProductPriceKey3 is 2131428871 but tvRecommendCard is
         * 2131428873, and tvRetry (2131428882) is followed by tvRightText (2131428884). Code must
         * not reach the next id by adding one.
         */
        public static final int tvRecommendCard = 2131428873;
        public static final int tvRecommendTitle = 2131428874;
        public static final int tvRecommendValue = 2131428875;
        public static final int tvReconnect = 2131428876;
        public static final int tvRelation = 2131428877;
        public static final int tvRelationTag = 2131428878;
        public static final int tvResolveContent = 2131428879;
        public static final int tvResolveTitle = 2131428880;
        public static final int tvResult = 2131428881;
        public static final int tvRetry = 2131428882;
        public static final int tvRightText = 2131428884;
        public static final int tvSVipRenewTime = 2131428885;
        public static final int tvSave = 2131428886;
        public static final int tvSeeDetail = 2131428887;
        public static final int tvSend = 2131428888;
        public static final int tvSendTime = 2131428889;
        public static final int tvSensibilityTitle1 = 2131428890;
        public static final int tvSex = 2131428891;
        public static final int tvSexBoy = 2131428892;
        public static final int tvSexGirl = 2131428893;
        public static final int tvSexTitle = 2131428894;
        public static final int tvSku = 2131428895;
        public static final int tvSlogan = 2131428896;
        public static final int tvStarAttributeDes1 = 2131428897;
        public static final int tvStarAttributeTitle1 = 2131428898;
        public static final int tvStarAttributeTitle2 = 2131428899;
        /**
         * tvStarName1_0 to tvStarName1_2 happen to be consecutive (2131428900 to 2131428902), as
         * are tvProblem1 to tvProblem3 and tvTarotCardName1 to tvTarotCardName4. Nothing in this
         * file ties them together, so look each one up by name rather than as an offset from the
         * first.
         */
        public static final int tvStarName1_0 = 2131428900;
        public static final int tvStarName1_1 = 2131428901;
        public static final int tvStarName1_2 = 2131428902;
        public static final int tvStarSignName = 2131428903;
        public static final int tvStarSignTitle = 2131428904;
        public static final int tvStart = 2131428905;
        public static final int tvStartAnew = 2131428906;
        public static final int tvStartHeal = 2131428907;
        public static final int tvStartInfo = 2131428908;
        public static final int tvStartRecord = 2131428909;
        public static final int tvStatusDes = 2131428910;
        public static final int tvStudyMark = 2131428911;
        public static final int tvSubContent = 2131428912;
        public static final int tvSubmit = 2131428913;
        public static final int tvSubtitle = 2131428914;
        public static final int tvSuggestionTitle = 2131428915;
        public static final int tvSuggestionValue1 = 2131428916;
        public static final int tvSuggestionValue2 = 2131428917;
        public static final int tvSuggestionValue3 = 2131428918;
        public static final int tvSure = 2131428919;
        public static final int tvSurplus = 2131428920;
        public static final int tvTag = 2131428921;
        public static final int tvTag1 = 2131428922;
        public static final int tvTag2 = 2131428923;
        public static final int tvTag3 = 2131428924;
        public static final int tvTargetName = 2131428925;
        public static final int tvTarotCardName1 = 2131428926;
        public static final int tvTarotCardName2 = 2131428927;
        public static final int tvTarotCardName3 = 2131428928;
        public static final int tvTarotCardName4 = 2131428929;
        public static final int tvTarotKeyNum = 2131428930;
        public static final int tvTarotPhoto = 2131428931;
        public static final int tvTarotPhotoLoading = 2131428932;
        public static final int tvText = 2131428933;
        public static final int tvTextNum = 2131428934;
        public static final int tvTime = 2131428935;
        public static final int tvTimeKey = 2131428936;
        public static final int tvTimeValue = 2131428937;
        public static final int tvTimesKey = 2131428938;
        public static final int tvTip = 2131428939;
        public static final int tvTipDes = 2131428940;
        public static final int tvTips = 2131428941;
        public static final int tvTitle = 2131428942;
        public static final int tvTitle1 = 2131428943;
        public static final int tvTitle2 = 2131428944;
        public static final int tvTitle3 = 2131428945;
        public static final int tvTitleDes = 2131428946;
        public static final int tvTitleDes1 = 2131428947;
        public static final int tvToolbarTitle = 2131428948;
        public static final int tvUserName = 2131428949;
        public static final int tvValue = 2131428950;
        public static final int tvValue1 = 2131428951;
        public static final int tvValue2 = 2131428952;
        public static final int tvValue3 = 2131428953;
        public static final int tvVersionCode = 2131428954;
        public static final int tvVersionCodeNum = 2131428955;
        public static final int tvVipBonusTitle = 2131428956;
        public static final int tvVipRenewTime = 2131428957;
        public static final int tvWealthMark = 2131428958;
        public static final int tvWeek = 2131428959;
        public static final int tvWeekLuckTitle = 2131428960;
        public static final int tvWeekNum = 2131428961;
        public static final int tvWholeMonth = 2131428962;
        public static final int tvWholeYear = 2131428963;
        public static final int tvWoman = 2131428964;
        public static final int tvYearKey = 2131428965;
        public static final int tvYearPrice = 2131428966;
        public static final int tvYearUnit = 2131428967;
        public static final int tvYearValue = 2131428968;
        /**
         * The underscore names are separate constants from the camel-case ones with the same
         * words. tv_save is 2131428995 while tvSave is 2131428886, and tv_title is 2131429000
         * while tvTitle is 2131428942. Using one in place of the other targets a different view.
         */
        public static final int tv_agreement = 2131428969;
        public static final int tv_description = 2131428978;
        public static final int tv_friend = 2131428981;
        public static final int tv_order_title = 2131428986;
        public static final int tv_privacyDialog_agree = 2131428987;
        public static final int tv_privacyDialog_content = 2131428988;
        public static final int tv_privacyDialog_disagree = 2131428989;
        public static final int tv_privacyDialog_title = 2131428990;
        public static final int tv_region = 2131428992;
        public static final int tv_save = 2131428995;
        public static final int tv_share_title = 2131428998;
        public static final int tv_title = 2131429000;
        public static final int tv_version = 2131429003;
        public static final int tv_wechat = 2131429004;
        public static final int unlockMyCaldelio = 2131429012;
        public static final int userInfoContainer = 2131429015;
        public static final int vertical = 2131429016;
        public static final int videoViewLoading = 2131429018;
        public static final int viewBottom = 2131429022;
        public static final int viewBt = 2131429023;
        public static final int viewGroupType = 2131429024;
        public static final int viewPage = 2131429025;
        public static final int viewPager = 2131429026;
        public static final int viewPlaceholder = 2131429027;
        public static final int viewProductPlaceholder = 2131429028;
        public static final int viewTag = 2131429029;
        public static final int viewTag1 = 2131429030;
        public static final int viewTop = 2131429031;
        /**
         * view_pager (2131429036) and viewPager (2131429026) are distinct ids and are not
         * interchangeable.
         */
        public static final int view_pager = 2131429036;
        public static final int vipTagGroup = 2131429043;
        public static final int yearBuy = 2131429062;
        public static final int yearCurrency = 2131429063;

        /**
         * The private constructor keeps this holder from being instantiated; it only carries
         * static constants. The other holders follow the same rule.
         */
        private id() {
        }
    }

    /**
     * These are ids of integer resources, not the integers themselves. captcha_length holds
     * 2131492870, which is not a length, so the actual value has to be read from the resource with
     * that id. The block also skips 2131492871 between captcha_length and
     * default_round_menu_deviation_degree.
     */
    public static final class integer {
        public static final int captcha_length = 2131492870;
        public static final int default_round_menu_deviation_degree = 2131492872;
        public static final int default_round_menu_number = 2131492873;

        private integer() {
        }
    }

    public static final class layout {
        public static final int activity_about_us = 2131623964;
        public static final int activity_account_detail = 2131623965;
        public static final int activity_account_info = 2131623966;
        public static final int activity_account_settings = 2131623967;
        public static final int activity_account_signout = 2131623968;
        public static final int activity_caldelio_explain_detail = 2131623969;
        public static final int activity_caldelio_info_detail1 = 2131623970;
        public static final int activity_caldelio_info_edit = 2131623971;
        public static final int activity_audit_mode = 2131623972;
        public static final int activity_dialogue_share = 2131623973;
        public static final int activity_edit_nick_name_layout = 2131623974;
        /**
         * Layout values are not contiguous either. activity_edit_nick_name_layout is 2131623974
         * and activity_feedback is 2131623976, with nothing at 2131623975.
         */
        public static final int activity_feedback = 2131623976;
        public static final int activity_fortune_detail = 2131623977;
        public static final int activity_friend_caldelio_info_edit = 2131623978;
        public static final int activity_history_dialogue_record = 2131623979;
        public static final int activity_input_problem = 2131623980;
        public static final int activity_login = 2131623981;
        public static final int activity_main = 2131623982;
        public static final int activity_main_configure = 2131623983;
        public static final int activity_merge_caldelio = 2131623984;
        public static final int activity_portrait = 2131623985;
        public static final int activity_profile = 2131623986;
        public static final int activity_record_detail = 2131623987;
        public static final int activity_replace_portrait = 2131623988;
        public static final int activity_select_sex = 2131623989;
        public static final int activity_setting = 2131623990;
        public static final int activity_share_caldelio = 2131623991;
        public static final int activity_share_portrait = 2131623992;
        public static final int activity_splash = 2131623993;
        public static final int activity_tarot_dialogue = 2131623994;
        public static final int activity_validate_code = 2131623995;
        public static final int activity_vip = 2131623996;
        public static final int activity_vip_pay_success = 2131623997;
        public static final int activity_welcome = 2131623998;
        public static final int comment_head_layout = 2131624000;
        public static final int dialog_account_signout = 2131624020;
        public static final int dialog_caldelio = 2131624021;
        public static final int dialog_caldelio_user_info = 2131624022;
        public static final int dialog_buy_caldelio_card = 2131624023;
        public static final int dialog_buy_tarot_key = 2131624024;
        public static final int dialog_customer_service = 2131624025;
        public static final int dialog_edit_record = 2131624026;
        public static final int dialog_guide_record = 2131624028;
        public static final int dialog_guide_record_notification = 2131624029;
        public static final int dialog_hot_problem_list = 2131624030;
        public static final int dialog_login_agreement = 2131624031;
        public static final int dialog_mark_app = 2131624033;
        public static final int dialog_merge_caldelio_error = 2131624034;
        public static final int dialog_privacy = 2131624035;
        public static final int dialog_select_pay_channel = 2131624036;
        public static final int dialog_tarot_camera_error = 2131624037;
        public static final int dialog_tarot_card_array = 2131624038;
        public static final int dialog_update = 2131624039;
        public static final int dialog_vip_equity = 2131624040;
        public static final int fragment_caldelio_info_detail = 2131624051;
        public static final int fragment_comment_list = 2131624052;
        public static final int fragment_day_luck = 2131624053;
        public static final int fragment_diary_list = 2131624054;
        public static final int fragment_explore = 2131624055;
        public static final int fragment_history_dialogue_record = 2131624056;
        public static final int fragment_home = 2131624057;
        public static final int fragment_item_calendar_page = 2131624058;
        public static final int fragment_long_share = 2131624059;
        public static final int fragment_personal = 2131624060;
        public static final int fragment_portrait_list = 2131624061;
        public static final int fragment_record = 2131624062;
        public static final int fragment_select_target_caldelio = 2131624063;
        public static final int fragment_short_share = 2131624064;
        public static final int fragment_sms_login = 2131624065;
        public static final int fragment_star_chart = 2131624066;
        public static final int fragment_svip = 2131624067;
        public static final int fragment_tarot_record = 2131624068;
        public static final int fragment_tools = 2131624069;
        public static final int fragment_vip = 2131624070;
        public static final int fragment_week_luck = 2131624072;
        public static final int guide_language_head = 2131624073;
        public static final int item_account_detail = 2131624080;
        public static final int item_arc_layout = 2131624081;
        public static final int item_caldelio_tag = 2131624082;
        public static final int item_banner = 2131624083;
        public static final int item_chat_heal_dialogue = 2131624084;
        public static final int item_chat_loading = 2131624085;
        public static final int item_chat_my_dialogue = 2131624086;
        public static final int item_chat_system_dialogue = 2131624087;
        public static final int item_chat_target_dialogue = 2131624088;
        public static final int item_comment_layout = 2131624089;
        public static final int item_configure = 2131624090;
        public static final int item_day_calendar = 2131624091;
        public static final int item_day_luck_detail = 2131624092;
        public static final int item_diary_head_layout = 2131624093;
        public static final int item_diary_record_layout = 2131624094;
        public static final int item_domain_layout = 2131624095;
        public static final int item_fortune_sum_up = 2131624096;
        public static final int item_home_banner = 2131624097;
        public static final int item_home_fortune = 2131624098;
        public static final int item_home_fortune_error = 2131624099;
        public static final int item_home_fun = 2131624100;
        public static final int item_home_function = 2131624101;
        public static final int item_home_moon_phase = 2131624102;
        public static final int item_home_no_login = 2131624103;
        public static final int item_home_no_login1 = 2131624104;
        public static final int item_home_no_unlock = 2131624105;
        public static final int item_home_publish_entrance = 2131624106;
        public static final int item_home_dorvovex = 2131624107;
        public static final int item_message_detail_layout = 2131624108;
        public static final int item_message_image = 2131624109;
        public static final int item_message_layout = 2131624110;
        public static final int item_message_text = 2131624111;
        public static final int item_phase_layout = 2131624112;
        public static final int item_phenomena_layout = 2131624113;
        public static final int item_planet_config = 2131624114;
        public static final int item_planet_phase = 2131624115;
        public static final int item_planet_tip = 2131624116;
        public static final int item_portrait_des = 2131624117;
        public static final int item_portrait_des_tip = 2131624118;
        public static final int item_portrait_photo = 2131624119;
        public static final int item_problem_layout = 2131624120;
        public static final int item_record_caldelio_dialogue = 2131624122;
        public static final int item_record_heal_dialogue = 2131624123;
        public static final int item_record_tarot_dialogue = 2131624124;
        public static final int item_select_photo = 2131624125;
        public static final int item_select_photo_add = 2131624126;
        public static final int item_star_bottom = 2131624128;
        public static final int item_star_middle = 2131624129;
        public static final int item_star_top = 2131624130;
        public static final int item_start_chart_head = 2131624131;
        public static final int item_start_chart_list = 2131624132;
        public static final int item_start_chart_list_select = 2131624133;
        public static final int item_start_chart_my_no_lock = 2131624134;
        public static final int item_start_chart_no_friends_caldelio = 2131624135;
        public static final int item_sub_unscramble_layout = 2131624136;
        public static final int item_svip_equity = 2131624137;
        public static final int item_tarot_card = 2131624138;
        public static final int item_tarot_card_face = 2131624139;
        public static final int item_unscramble_layout = 2131624141;
        public static final int item_unscramble_layout1 = 2131624142;
        public static final int item_vip_banner_layout = 2131624143;
        public static final int item_vip_equity = 2131624144;
        public static final int item_vip_mark_layout = 2131624145;
        public static final int layout_danmu_1 = 2131624152;
        public static final int layout_danmu_rv = 2131624153;
        public static final int notification_layout = 2131624201;
        public static final int skeleton_view_home_layout = 2131624263;
        public static final int skeleton_view_luck_layout = 2131624264;
        public static final int slideswitch = 2131624265;
        /**
         * The tarot card array layouts are listed, and numbered, in name order, where "10" and
         * "12" sort before "2". tarot_card_array_0 is 2131624270, but tarot_card_array_2 is
         * 2131624273, not 2131624272. There are no entries for suffixes 1, 3, 5, 8 or 11. So a
         * layout cannot be computed as a base plus its numeric suffix; map each suffix to its
         * constant explicitly.
         */
        public static final int tarot_card_array_0 = 2131624270;
        public static final int tarot_card_array_10 = 2131624271;
        public static final int tarot_card_array_12 = 2131624272;
        public static final int tarot_card_array_2 = 2131624273;
        public static final int tarot_card_array_4 = 2131624274;
        public static final int tarot_card_array_6 = 2131624275;
        public static final int tarot_card_array_7 = 2131624276;
        public static final int tarot_card_array_9 = 2131624277;
        public static final int time_layout_no_data = 2131624292;
        public static final int top_caldelio_info = 2131624293;

        private layout() {
        }
    }

    public static final class mipmap {
        /**
         * ic_launcher, ic_launcher_foreground and ic_launcher_round are three distinct ids
         * (2131755008 to 2131755010). Referring to one does not select the others.
         */
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;
        public static final int ic_share_app = 2131755011;
        public static final int icon_sport_share_save = 2131755012;
        public static final int icon_star_gemini_select = 2131755013;
        public static final int icon_star_pisces_select = 2131755014;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int caldelio_loading = 2131886080;
        public static final int explore_caldelio_loading = 2131886081;
        public static final int explore_default_loading = 2131886082;
        public static final int explore_tarot_photo_loading = 2131886083;
        public static final int portrait_loading = 2131886084;
        /**
         * The raw block skips 2131886085 between portrait_loading and silentwaters. As elsewhere,
         * refer to these by constant name, not by position.
         */
        public static final int silentwaters = 2131886086;
        public static final int tarot_interpret_loading = 2131886087;
        public static final int tock = 2131886088;

        private raw() {
        }
    }

    /**
     * String ids run from 2131951645 to 2131951674 without gaps, thirty entries in name order.
     * Each name is agc_ followed by a long hexadecimal suffix, and callers must match it character
     * for character. Nothing in this file derives the suffix, so copy names rather than retyping
     * them.
     */
    public static final class string {
        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131951645;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131951646;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131951647;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131951648;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131951649;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131951650;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131951651;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131951652;
        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131951653;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131951654;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131951655;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131951656;
        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131951657;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131951658;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131951659;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131951660;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131951661;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131951662;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131951663;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131951664;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131951665;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131951666;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131951667;
        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131951668;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131951669;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131951670;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131951671;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131951672;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131951673;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131951674;
    }
}
