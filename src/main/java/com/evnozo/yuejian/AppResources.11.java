package com.evnozo.yuejian;

/**
 * Nested resource-ID holders for the image (mipmap), raw and string resources.
 */
public final class AppResources {

    /**
     * Groups the icon IDs under the lowercase Android resource type name, so references read
     * AppResources.mipmap.ic_launcher. Every value here has type byte 0x10. A value with another
     * type byte would still compile, but it would name a resource of a different kind. All fields
     * are compile-time constants, so javac copies the number into each class that reads them.
     * Changing a value here has no effect on a caller until that caller is recompiled too. The
     * same holds for the raw and string holders below.
     */
    public static final class mipmap {
        /**
         * Each ID packs three fields into one int using the Android layout 0xPPTTEEEE: package
         * byte, type byte, then a 16-bit entry index. Worked number: 2131755008 is 0x7F100000,
         * which gives package 0x7F, type 0x10 and entry 0. The four constants after it step the
         * entry from 1 to 4, ending at 2131755012 (0x7F100004).
         */
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;
        public static final int ic_share_app = 2131755011;
        public static final int icon_sport_share_save = 2131755012;

        /**
         * The class only carries constants. The private constructor means no instance can be made
         * outside it.
         */
        private mipmap() {}
    }

    /**
     * Raw IDs use type byte 0x12. Worked number: 2131886080 is 0x7F120000, entry 0. The entries
     * here are not consecutive: guide_ip is entry 1, portrait_loading is 3, silentwaters is 6 and
     * tock is 7. A new value cannot be worked out from its neighbours. It has to match the ID in
     * the packaged resource table, or lookups fail with Resources.NotFoundException or return
     * another resource.
     */
    public static final class raw {
        public static final int explore_default_loading = 2131886080;
        public static final int guide_ip = 2131886081;
        public static final int portrait_loading = 2131886083;
        public static final int silentwaters = 2131886086;
        public static final int tock = 2131886087;

        private raw() {}
    }

    /**
     * String IDs use type byte 0x13. They run from 2131951645 (0x7F13001D, entry 29) to 2131952415
     * (0x7F13031F, entry 799). The IDs ascend down the list, and in the shown entries the names
     * are in alphabetical order as well. Putting a new constant where its name sorts keeps the two
     * orders matching.
     */
    public static final class string {
        /**
         * This is a run of 59 constants with consecutive IDs, from entry 29 (0x7F13001D) to entry
         * 87 (0x7F130057). The long suffix is part of each identifier, and Java names are
         * case-sensitive. References must copy the suffix exactly, upper case included.
         */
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
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131951675;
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
         * app_name (2131951706) and text_common_app_name (2131952307) are two separate IDs. Each
         * names its own string entry, so text set for one is not picked up through the other.
         */
        public static final int app_name = 2131951706;
        public static final int astro_detail_back = 2131951708;
        public static final int astro_detail_reset = 2131951709;
        public static final int astro_detail_reset_done = 2131951710;
        public static final int authorities = 2131951711;
        public static final int consult_memory_disable_success = 2131951743;
        public static final int consult_memory_enable_guide_body = 2131951744;
        /**
         * The four guide items have consecutive IDs 2131951745 to 2131951748, between
         * consult_memory_enable_guide_body and consult_memory_enable_guide_title. As with the
         * feedback reasons, that spacing is a property of these values only. Code should name each
         * item rather than offset from item_1.
         */
        public static final int consult_memory_enable_guide_item_1 = 2131951745;
        public static final int consult_memory_enable_guide_item_2 = 2131951746;
        public static final int consult_memory_enable_guide_item_3 = 2131951747;
        public static final int consult_memory_enable_guide_item_4 = 2131951748;
        public static final int consult_memory_enable_guide_title = 2131951749;
        public static final int consult_memory_enabled_body = 2131951750;
        public static final int consult_memory_enabled_title = 2131951751;
        public static final int consult_memory_manage = 2131951752;
        public static final int consult_memory_retained_disabled_body = 2131951753;
        public static final int consult_memory_retained_disabled_title = 2131951754;
        public static final int consult_memory_rules_title = 2131951755;
        /**
         * The name is kept as it stands. Its ID, 2131951823, is entry 0xCF of the string type.
         */
        public static final int f041_group_total = 2131951823;
        public static final int h5_browser_open_failed = 2131951830;
        public static final int h5_invalid_video_url = 2131951831;
        public static final int h5_invalid_web_url = 2131951832;
        public static final int h5_video_save_failed = 2131951833;
        public static final int h5_video_saved = 2131951834;
        public static final int h5_video_storage_denied = 2131951835;
        /**
         * The mixed case in setPhoneNUmDes differs from setPhoneNum on the next line. Both
         * spellings are the identifiers as they stand. Changing either one to match the other
         * breaks every reference that uses it.
         */
        public static final int login_setPhoneNUmDes = 2131951865;
        public static final int login_setPhoneNum_title = 2131951866;
        public static final int personal_memory_disabled = 2131951938;
        public static final int personal_memory_enabled = 2131951939;
        public static final int personal_memory_loading = 2131951940;
        public static final int personal_memory_retry = 2131951941;
        public static final int personal_memory_title = 2131951942;
        /**
         * The text_ prefixed block starts here at entry 0x27A (2131952250) and runs consecutively
         * to the end of the class. Each constant here is one greater than the one before it.
         */
        public static final int text_about_ai_disclaimer = 2131952250;
        public static final int text_caldelio_drawer_edit = 2131952251;
        public static final int text_caldelio_drawer_solar_calendar = 2131952252;
        public static final int text_astrology_add_ta_chart = 2131952253;
        public static final int text_astrology_aspect_analysis = 2131952254;
        public static final int text_astrology_birth_info_notice = 2131952255;
        public static final int text_astrology_birthdate_immutable_notice = 2131952256;
        public static final int text_astrology_composite_chart = 2131952257;
        public static final int text_astrology_composite_insight = 2131952258;
        public static final int text_astrology_composite_with = 2131952259;
        public static final int text_astrology_edit_birth_info_confirm = 2131952260;
        public static final int text_astrology_edit_their_birth_info = 2131952261;
        public static final int text_astrology_fill_birth_info = 2131952262;
        public static final int text_astrology_fill_their_birth_info = 2131952263;
        public static final int text_astrology_go_ask = 2131952264;
        public static final int text_astrology_house_position = 2131952265;
        public static final int text_astrology_input_nickname = 2131952266;
        public static final int text_astrology_me = 2131952267;
        public static final int text_astrology_no_energy_signal = 2131952268;
        public static final int text_astrology_reinterpret_their_chart = 2131952269;
        public static final int text_astrology_reload = 2131952270;
        public static final int text_astrology_select_chart = 2131952271;
        public static final int text_astrology_ta_chart = 2131952272;
        public static final int text_astrology_their_data_private = 2131952273;
        public static final int text_astrology_their_profile_intro = 2131952274;
        public static final int text_astrology_their_role_intro = 2131952275;
        public static final int text_astrology_tips_overall_analysis = 2131952276;
        public static final int text_astrology_understand_relationship = 2131952277;
        public static final int text_astrology_unlock_composite_action = 2131952278;
        public static final int text_astrology_unlock_composite_question = 2131952279;
        public static final int text_astrology_unlock_personal_insight = 2131952280;
        public static final int text_astrology_unlock_required_composite = 2131952281;
        public static final int text_astrology_unlock_required_portrait = 2131952282;
        public static final int text_astrology_unlock_ta_chart_question = 2131952283;
        public static final int text_astrology_unlock_ta_chart_required = 2131952284;
        public static final int text_astrology_your_chart = 2131952285;
        public static final int text_chat_connection_lost = 2131952286;
        public static final int text_chat_consume_key_failed = 2131952287;
        public static final int text_chat_consume_key_or_times_continue = 2131952288;
        public static final int text_chat_continue = 2131952289;
        public static final int text_chat_end_consult = 2131952290;
        public static final int text_chat_end_warning = 2131952291;
        public static final int text_chat_focus_and_click = 2131952292;
        public static final int text_chat_focus_on_question = 2131952293;
        public static final int text_chat_focus_then_draw = 2131952294;
        public static final int text_chat_prepare_focus = 2131952295;
        public static final int text_chat_ready = 2131952296;
        public static final int text_chat_recoverable_back_tip = 2131952297;
        public static final int text_chat_start_new = 2131952298;
        public static final int text_chat_time_up = 2131952299;
        public static final int text_chat_upgrade_vip_daily_free_consult = 2131952300;
        public static final int text_chat_use_key_or_free_to_continue = 2131952301;
        public static final int text_common_ai_disclaimer = 2131952302;
        public static final int text_common_ai_generated = 2131952303;
        public static final int text_common_alipay = 2131952304;
        public static final int text_common_alipay_1 = 2131952305;
        public static final int text_common_all = 2131952306;
        public static final int text_common_app_name = 2131952307;
        public static final int text_common_birth_place = 2131952308;
        public static final int text_common_birth_time = 2131952309;
        public static final int text_common_cancel = 2131952310;
        public static final int text_common_change_one = 2131952311;
        public static final int text_common_config_analysis = 2131952312;
        public static final int text_common_confirm = 2131952313;
        public static final int text_common_confirm_delete = 2131952314;
        public static final int text_common_confirm_fill_in = 2131952315;
        public static final int text_common_cosmic_light_guide = 2131952316;
        public static final int text_common_data_usage_notice = 2131952317;
        public static final int text_common_day = 2131952318;
        public static final int text_common_delete = 2131952319;
        public static final int text_common_delete_warning = 2131952320;
        public static final int text_common_dialog_title = 2131952321;
        public static final int text_common_dialog_title_des = 2131952322;
        public static final int text_common_greeting = 2131952323;
        public static final int text_common_icp = 2131952324;
        public static final int text_common_image_process_failed = 2131952325;
        public static final int text_common_input_full_question = 2131952326;
        public static final int text_common_know = 2131952327;
        public static final int text_common_load_failed = 2131952328;
        public static final int text_common_load_failure_tip_des = 2131952329;
        public static final int text_common_loading = 2131952330;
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
        public static final int text_common_reply = 2131952350;
        public static final int text_common_report = 2131952351;
        public static final int text_common_retake = 2131952352;
        public static final int text_common_reversed = 2131952353;
        public static final int text_common_save = 2131952354;
        public static final int text_common_save_image = 2131952355;
        public static final int text_common_save_success = 2131952356;
        public static final int text_common_select_photo = 2131952357;
        public static final int text_common_sex_female = 2131952358;
        public static final int text_common_sex_male = 2131952359;
        public static final int text_common_share_to = 2131952360;
        public static final int text_common_slogan_meet_your_guide = 2131952361;
        public static final int text_common_start = 2131952362;
        public static final int text_common_submit = 2131952363;
        public static final int text_common_tap_blank_to_exit = 2131952364;
        public static final int text_common_today = 2131952365;
        public static final int text_common_too_short = 2131952366;
        public static final int text_common_unknown_birth_time = 2131952367;
        public static final int text_common_upright = 2131952368;
        public static final int text_common_vip_exclusive = 2131952369;
        public static final int text_common_wechat = 2131952370;
        public static final int text_common_wechat_not_installed = 2131952371;
        public static final int text_common_wechat_pay = 2131952372;
        public static final int text_common_yuejian_guide_you = 2131952373;
        public static final int text_consult_anonymous = 2131952374;
        public static final int text_consult_anonymous_active = 2131952375;
        public static final int text_consult_anonymous_dialog_acknowledge = 2131952376;
        public static final int text_consult_anonymous_dialog_description = 2131952377;
        public static final int text_consult_anonymous_dialog_dont_remind = 2131952378;
        public static final int text_consult_anonymous_dialog_note = 2131952379;
        public static final int text_consult_anonymous_dialog_title = 2131952380;
        public static final int text_consult_ask_chart_by_value = 2131952381;
        public static final int text_consult_ask_self_chart = 2131952382;
        public static final int text_consult_composite_between_users = 2131952383;
        public static final int text_consult_composite_with_you = 2131952384;
        public static final int text_consult_detail_composite_description = 2131952385;
        public static final int text_consult_detail_share_history = 2131952386;
        public static final int text_consult_dialogue_system_reminder = 2131952387;
        /**
         * The six negative reasons hold consecutive IDs 2131952388 to 2131952393, so negative_n
         * equals 2131952387 + n. The six neutral reasons follow straight after, 2131952394 to
         * 2131952399. Arithmetic on these IDs only holds while the table keeps them adjacent. A
         * string added between them in a later build shifts the numbers, so refer to each constant
         * by name.
         */
        public static final int text_consult_feedback_reason_negative_1 = 2131952388;
        public static final int text_consult_feedback_reason_negative_2 = 2131952389;
        public static final int text_consult_feedback_reason_negative_3 = 2131952390;
        public static final int text_consult_feedback_reason_negative_4 = 2131952391;
        public static final int text_consult_feedback_reason_negative_5 = 2131952392;
        public static final int text_consult_feedback_reason_negative_6 = 2131952393;
        public static final int text_consult_feedback_reason_neutral_1 = 2131952394;
        public static final int text_consult_feedback_reason_neutral_2 = 2131952395;
        public static final int text_consult_feedback_reason_neutral_3 = 2131952396;
        public static final int text_consult_feedback_reason_neutral_4 = 2131952397;
        public static final int text_consult_feedback_reason_neutral_5 = 2131952398;
        public static final int text_consult_feedback_reason_neutral_6 = 2131952399;
        public static final int text_consult_feedback_reason_required = 2131952400;
        public static final int text_consult_first_entry_guide_description = 2131952401;
        public static final int text_consult_first_entry_guide_know = 2131952402;
        public static final int text_consult_first_entry_guide_title = 2131952403;
        public static final int text_consult_first_interpret_retry = 2131952404;
        public static final int text_consult_history_batch_delete = 2131952405;
        public static final int text_consult_history_consume_to_continue = 2131952406;
        public static final int text_consult_history_delete_failed = 2131952407;
        public static final int text_consult_history_detail_access_denied = 2131952408;
        public static final int text_consult_history_detail_load_failed = 2131952409;
        public static final int text_consult_history_detail_missing = 2131952410;
        public static final int text_consult_history_detail_retry = 2131952411;
        public static final int text_consult_history_detail_return = 2131952412;
        public static final int text_consult_history_expired_divider = 2131952413;
        public static final int text_consult_history_zaltatec = 2131952414;
        public static final int text_consult_history_manage = 2131952415;
    }
}
