package com.evnozo.yuejian;

/**
 * Holds integer resource IDs grouped by resource type, one nested class per type. Each value packs
 * three fields: the top byte is the package (0x7f), the next byte is the type, and the low 16 bits
 * are the entry index. For example, 0x7f0b0183 is package 0x7f, type 0x0b, entry 0x0183 (387). A
 * value only resolves if the compiled resource table holds that exact entry. If a constant drifts
 * from the table, lookups either return a different resource of the same type or throw
 * Resources.NotFoundException.
 */
public final class AppResources {

    /**
     * Every drawable ID carries type byte 0x08. All entries in this class must keep that byte,
     * because a value from another type passed to getDrawable fails or loads the wrong thing.
     */
    public static final class drawable {

        /**
         * These fields are public static final int with constant initialisers, so javac inlines
         * the number into every class that reads them. If a value changes, every caller has to be
         * recompiled. Otherwise the stale number stays baked into the old class files. Being
         * compile-time constants also lets them serve as switch case labels.
         */
        public static final int icon_wechat1 = 0x7f0803cf;

        public static final int icon_zodiac_personality_center_logo = 0x7f0803d1;

        /**
         * The entry indices are not contiguous. This one is 0x03d2 and the next is 0x03d6, so
         * three indices in between belong to no field here. Never derive an ID by adding an offset
         * to a neighbour.
         */
        public static final int icon_zoom = 0x7f0803d2;

        public static final int img_bg_archive_insight = 0x7f0803d6;

        public static final int img_bg_archive_selected = 0x7f0803d7;

        public static final int img_bg_caldelio_report_body_other = 0x7f0803d8;

        public static final int img_bg_caldelio_report_body_self = 0x7f0803d9;

        public static final int img_bg_bottom_mask = 0x7f0803da;

        public static final int img_bg_hepan = 0x7f0803db;

        public static final int img_bg_insight_type_3 = 0x7f0803dc;

        public static final int img_bg_issue = 0x7f0803dd;

        public static final int img_bg_new_people = 0x7f0803de;

        public static final int img_bg_question = 0x7f0803df;

        public static final int img_bg_report = 0x7f0803e0;

        public static final int img_bg_suggestion = 0x7f0803e1;

        public static final int img_bg_update = 0x7f0803e2;

        public static final int img_border_top = 0x7f0803e3;

        public static final int img_consult_anonymous_dialog_header = 0x7f0803e4;

        public static final int img_consult_first_entry_guide = 0x7f0803e5;

        public static final int img_consult_memory_enable_elf = 0x7f0803e6;

        public static final int img_consult_memory_enable_top_light = 0x7f0803e7;

        public static final int img_consult_memory_envelope_header = 0x7f0803e8;

        public static final int img_consult_memory_signature = 0x7f0803e9;

        public static final int img_guide_text_light = 0x7f0803ea;

        public static final int img_payment_button_sheen = 0x7f0803eb;

        public static final int img_relationship_modal = 0x7f0803ec;

        public static final int img_relationship_alleria_example = 0x7f0803ed;

        public static final int img_share_relationship_left_top = 0x7f0803ee;

        public static final int img_share_relationship_right_bottom = 0x7f0803ef;

        public static final int img_share_relationship_right_top = 0x7f0803f0;

        public static final int insight_offline_annual_2026_cover = 0x7f0803f1;

        public static final int insight_offline_other_cover = 0x7f0803f2;

        public static final int insight_offline_self_cover = 0x7f0803f3;

        public static final int ip_login = 0x7f0803f4;

        public static final int login_check = 0x7f0803ff;

        public static final int login_icon_back_white = 0x7f080400;

        public static final int logo = 0x7f080401;

        public static final int male_baiyang = 0x7f080402;

        public static final int male_chunv = 0x7f080403;

        public static final int male_jinniu = 0x7f080404;

        public static final int male_juxie = 0x7f080405;

        public static final int male_mojie = 0x7f080406;

        public static final int male_sheshou = 0x7f080407;

        public static final int male_shizi = 0x7f080408;

        public static final int male_shuangyu = 0x7f080409;

        public static final int male_shuangzi = 0x7f08040a;

        public static final int male_shuiping = 0x7f08040b;

        public static final int male_tiancheng = 0x7f08040c;

        public static final int male_tianxie = 0x7f08040d;

        /**
         * The numbered moon groups are contiguous inside a group: canyue_1 to canyue_5 run 0x041b
         * to 0x041f. They are not contiguous across groups, because emeiyue_5 is 0x0424 while
         * kuituyue_1 is 0x0429. Any code computing "base + n" has to stay within one group and
         * within 1..5.
         */
        public static final int moon_canyue_1 = 0x7f08041b;

        public static final int moon_canyue_2 = 0x7f08041c;

        public static final int moon_canyue_3 = 0x7f08041d;

        public static final int moon_canyue_4 = 0x7f08041e;

        public static final int moon_canyue_5 = 0x7f08041f;

        public static final int moon_emeiyue_1 = 0x7f080420;

        public static final int moon_emeiyue_2 = 0x7f080421;

        public static final int moon_emeiyue_3 = 0x7f080422;

        public static final int moon_emeiyue_4 = 0x7f080423;

        public static final int moon_emeiyue_5 = 0x7f080424;

        public static final int moon_kuituyue_1 = 0x7f080429;

        public static final int moon_kuituyue_2 = 0x7f08042a;

        public static final int moon_kuituyue_3 = 0x7f08042b;

        public static final int moon_kuituyue_4 = 0x7f08042c;

        public static final int moon_kuituyue_5 = 0x7f08042d;

        /**
         * The unnumbered phase entries sit between the numbered groups in index order. They do not
         * form a sequence with them.
         */
        public static final int moon_manyue = 0x7f08042e;

        public static final int moon_shangxianyue = 0x7f08042f;

        public static final int moon_sticker_ache = 0x7f080431;

        public static final int moon_sticker_cheer = 0x7f080432;

        public static final int moon_sticker_cry_with = 0x7f080433;

        public static final int moon_sticker_goodnight = 0x7f080434;

        public static final int moon_sticker_happy_for_you = 0x7f080435;

        public static final int moon_sticker_hug = 0x7f080436;

        public static final int moon_sticker_listening = 0x7f080437;

        public static final int moon_sticker_sigh = 0x7f080438;

        public static final int moon_sticker_stunned = 0x7f080439;

        public static final int moon_sticker_touched = 0x7f08043a;

        public static final int moon_xiaxianyue = 0x7f08043b;

        public static final int moon_xinyue = 0x7f08043c;

        public static final int moon_yingtuyue_1 = 0x7f08043d;

        public static final int moon_yingtuyue_2 = 0x7f08043e;

        public static final int moon_yingtuyue_3 = 0x7f08043f;

        public static final int moon_yingtuyue_4 = 0x7f080440;

        public static final int moon_yingtuyue_5 = 0x7f080441;

        /**
         * Another gap: the previous entry is 0x043c-range (0x0441), and this one starts at 0x044b.
         */
        public static final int mv_report_intro_change = 0x7f08044b;

        public static final int mv_report_intro_chart_icon = 0x7f08044c;

        public static final int mv_report_intro_chart_pill = 0x7f08044d;

        public static final int mv_report_intro_chevron = 0x7f08044e;

        public static final int mv_report_intro_link = 0x7f08044f;

        public static final int mv_report_intro_merge_icon = 0x7f080450;

        public static final int mv_report_intro_merge_pill = 0x7f080451;

        public static final int platform_default_no_net1 = 0x7f080463;

        public static final int profile_chart_drawer_edit = 0x7f080467;

        public static final int relationship_report_fallback = 0x7f0804a6;

        public static final int seek_shape = 0x7f0804a7;

        public static final int seek_shape_process = 0x7f0804a8;

        public static final int selector_lib_order_toggle_btn = 0x7f0804a9;

        public static final int sex_boy = 0x7f0804ab;

        public static final int sex_girl = 0x7f0804ac;

        public static final int shape_verify_edittext_default_bg = 0x7f0804ae;

        public static final int splash_img = 0x7f0804b0;

        /**
         * The index jumps from 0x04b0 to 0x050b here. Entries are ordered by name, not packed into
         * one run.
         */
        public static final int svip_benefit = 0x7f08050b;

        public static final int svip_comment_top = 0x7f08050c;

        public static final int svip_product_selected = 0x7f08050d;

        public static final int svip_suitable = 0x7f08050e;

        public static final int svip_top = 0x7f08050f;

        public static final int tarot_key_textcolor = 0x7f080510;

        public static final int time_record_ip = 0x7f080513;

        public static final int vip_benefit = 0x7f08052b;

        public static final int vip_benefit_caldelio = 0x7f08052c;

        public static final int vip_benefit_consultation = 0x7f08052d;

        public static final int vip_benefit_future = 0x7f08052e;

        public static final int vip_benefit_me_report = 0x7f08052f;

        public static final int vip_benefit_photo = 0x7f080530;

        public static final int vip_benefit_dorvovex = 0x7f080531;

        public static final int vip_comment_top = 0x7f080532;

        public static final int vip_product_selected = 0x7f080533;

        public static final int vip_suitable = 0x7f080534;

        public static final int vip_top = 0x7f080535;

        public static final int widget_bottom_gradient = 0x7f080536;

        public static final int widget_button_bg = 0x7f080537;

        public static final int widget_card_background = 0x7f080538;

        public static final int widget_diary_background = 0x7f080539;

        public static final int widget_diary_bg = 0x7f08053a;

        public static final int widget_diary_small_bg = 0x7f08053b;

        public static final int widget_fortune_placeholder_4x4 = 0x7f08053c;

        public static final int widget_guide_huawei_1 = 0x7f08053d;

        public static final int widget_guide_huawei_2 = 0x7f08053e;

        public static final int widget_guide_huawei_3 = 0x7f08053f;

        public static final int widget_guide_huawei_4 = 0x7f080540;

        public static final int widget_guide_huawei_diary_2x2_5 = 0x7f080541;

        public static final int widget_guide_huawei_diary_4x2_5 = 0x7f080542;

        public static final int widget_guide_huawei_fortune_2x2_5 = 0x7f080543;

        public static final int widget_guide_huawei_fortune_4x2_5 = 0x7f080544;

        public static final int widget_guide_huawei_fortune_4x4_5 = 0x7f080545;

        public static final int widget_guide_oppo_1 = 0x7f080546;

        public static final int widget_guide_oppo_2 = 0x7f080547;

        public static final int widget_guide_oppo_3 = 0x7f080548;

        public static final int widget_guide_oppo_diary_2x2_4 = 0x7f080549;

        public static final int widget_guide_oppo_diary_2x2_5 = 0x7f08054a;

        public static final int widget_guide_oppo_diary_4x2_4 = 0x7f08054b;

        public static final int widget_guide_oppo_diary_4x2_5 = 0x7f08054c;

        public static final int widget_guide_oppo_fortune_2x2_4 = 0x7f08054d;

        public static final int widget_guide_oppo_fortune_2x2_5 = 0x7f08054e;

        public static final int widget_guide_oppo_fortune_4x2_4 = 0x7f08054f;

        public static final int widget_guide_oppo_fortune_4x2_5 = 0x7f080550;

        public static final int widget_guide_oppo_fortune_4x4_4 = 0x7f080551;

        public static final int widget_guide_oppo_fortune_4x4_5 = 0x7f080552;

        public static final int widget_guide_vivo_1 = 0x7f080553;

        public static final int widget_guide_vivo_2 = 0x7f080554;

        public static final int widget_guide_vivo_3 = 0x7f080555;

        public static final int widget_guide_vivo_4 = 0x7f080556;

        public static final int widget_guide_vivo_diary_2x2_5 = 0x7f080557;

        public static final int widget_guide_vivo_diary_2x2_6 = 0x7f080558;

        public static final int widget_guide_vivo_diary_4x2_5 = 0x7f080559;

        public static final int widget_guide_vivo_diary_4x2_6 = 0x7f08055a;

        public static final int widget_guide_vivo_fortune_2x2_5 = 0x7f08055b;

        public static final int widget_guide_vivo_fortune_2x2_6 = 0x7f08055c;

        public static final int widget_guide_vivo_fortune_4x2_5 = 0x7f08055d;

        public static final int widget_guide_vivo_fortune_4x2_6 = 0x7f08055e;

        public static final int widget_guide_vivo_fortune_4x4_5 = 0x7f08055f;

        public static final int widget_guide_vivo_fortune_4x4_6 = 0x7f080560;

        public static final int widget_guide_xiaomi_1 = 0x7f080561;

        public static final int widget_guide_xiaomi_2 = 0x7f080562;

        public static final int widget_guide_xiaomi_3 = 0x7f080563;

        public static final int widget_guide_xiaomi_4 = 0x7f080564;

        public static final int widget_guide_xiaomi_diary_2x2_5 = 0x7f080565;

        public static final int widget_guide_xiaomi_diary_4x2_5 = 0x7f080566;

        public static final int widget_guide_xiaomi_fortune_2x2_5 = 0x7f080567;

        public static final int widget_guide_xiaomi_fortune_4x2_5 = 0x7f080568;

        public static final int widget_guide_xiaomi_fortune_4x4_5 = 0x7f080569;

        public static final int widget_hint_diary_2x2 = 0x7f08056a;

        public static final int widget_hint_diary_4x2 = 0x7f08056b;

        public static final int widget_hint_fortune_2x2 = 0x7f08056c;

        public static final int widget_hint_fortune_4x2 = 0x7f08056d;

        public static final int widget_hint_fortune_4x4 = 0x7f08056e;

        public static final int widget_preview_diary_2x2 = 0x7f08056f;

        public static final int widget_preview_diary_4x2 = 0x7f080570;

        public static final int widget_preview_fortune_2x2 = 0x7f080571;

        public static final int widget_preview_fortune_4x2 = 0x7f080572;

        public static final int widget_preview_fortune_4x4 = 0x7f080573;

        /**
         * Private so the class cannot be instantiated. It exists only as a namespace for
         * constants.
         */
        private drawable() {}
    }

    /**
     * Font IDs carry type byte 0x09. They resolve through Resources.getFont (API 26+) or
     * ResourcesCompat.getFont on older levels. Passing one of these IDs to a drawable or string
     * lookup does not yield a font.
     */
    public static final class font {

        public static final int dingtalk_jinbuti = 0x7f090000;

        public static final int fon_number = 0x7f090001;

        public static final int fon_write = 0x7f090002;

        /**
         * Private so the class cannot be instantiated. It exists only as a namespace for
         * constants.
         */
        private font() {}
    }

    /**
     * Fraction IDs carry type byte 0x0a. The int here is an ID, not the fraction itself. The value
     * is read with Resources.getFraction(id, base, pbase), which scales it by base or pbase
     * depending on how the resource is declared.
     */
    public static final class fraction {

        /**
         * Only resolve this with getFraction. Reading it as a dimension or integer resource
         * throws, because the stored type does not match.
         */
        public static final int default_round_menu_distance = 0x7f0a0000;

        /**
         * Private so the class cannot be instantiated. It exists only as a namespace for
         * constants.
         */
        private fraction() {}
    }

    /**
     * View and tag IDs carry type byte 0x0b. Because they share one type byte and each has its own
     * entry index, no two fields in this class hold the same value. findViewById matches on this
     * int alone, so two views in one hierarchy with the same ID make the lookup return whichever
     * is found first.
     */
    public static final class id {

        /**
         * Field names keep their exact case (SeekBar01, SunView), since a lookup by name through
         * Resources.getIdentifier is case-sensitive.
         */
        public static final int SeekBar01 = 0x7f0b0027;

        public static final int SunView = 0x7f0b0028;

        public static final int accountPhoneNum = 0x7f0b0050;

        public static final int accountSecure = 0x7f0b0051;

        public static final int accountSignOUT = 0x7f0b0052;

        public static final int actionContainer = 0x7f0b0054;

        public static final int activeConsultCardClip = 0x7f0b006b;

        public static final int addStartChart = 0x7f0b006e;

        public static final int agreementGroupView = 0x7f0b0071;

        public static final int anonymousDialogDivider = 0x7f0b0079;

        public static final int anonymousModeContainer = 0x7f0b007a;

        public static final int archiveView = 0x7f0b007d;

        public static final int assistantMessageContainer = 0x7f0b007f;

        public static final int astroCardView = 0x7f0b0080;

        public static final int astro_content = 0x7f0b0081;

        public static final int astro_drawer = 0x7f0b0082;

        public static final int astro_drawer_scrim = 0x7f0b0083;

        public static final int astro_profile_title = 0x7f0b0084;

        public static final int astro_scroll = 0x7f0b0085;

        public static final int astro_share = 0x7f0b0086;

        public static final int astro_share_divider = 0x7f0b0087;

        public static final int astro_share_first = 0x7f0b0088;

        public static final int astro_share_fit_image = 0x7f0b0089;

        public static final int astro_share_image = 0x7f0b008a;

        public static final int astro_share_long = 0x7f0b008b;

        public static final int astro_share_scroll = 0x7f0b008c;

        public static final int astro_share_tabs = 0x7f0b008d;

        public static final int astro_switch = 0x7f0b008e;

        public static final int astro_toolbar = 0x7f0b008f;

        public static final int astro_zodiac_toolbar_backdrop = 0x7f0b0090;

        public static final int astro_zodiac_toolbar_fade = 0x7f0b0091;

        public static final int caldelioPreview = 0x7f0b0092;

        public static final int avatar = 0x7f0b0099;

        public static final int avatarContainer = 0x7f0b009a;

        public static final int avatarLottieView = 0x7f0b009b;

        public static final int backgroundContentRow = 0x7f0b009c;

        public static final int backgroundDivider = 0x7f0b009d;

        public static final int backgroundSection = 0x7f0b009e;

        public static final int banner = 0x7f0b00a0;

        public static final int bannerGroupView = 0x7f0b00a1;

        public static final int bannerGuide = 0x7f0b00a2;

        public static final int bannerHome = 0x7f0b00a3;

        /**
         * barrier, barrier1, barrier2 and barrierTop are separate entries with separate values.
         * Code reading one cannot assume the numbered ones follow from the plain name.
         */
        public static final int barrier = 0x7f0b00a5;

        public static final int barrier1 = 0x7f0b00a6;

        public static final int barrier2 = 0x7f0b00a7;

        public static final int barrierTop = 0x7f0b00a8;

        public static final int basicInfoGroup = 0x7f0b00aa;

        public static final int bg = 0x7f0b00ae;

        public static final int bg1 = 0x7f0b00af;

        public static final int bg2 = 0x7f0b00b0;

        public static final int bgArchiveArrow = 0x7f0b00b1;

        public static final int bgCaldelio = 0x7f0b00b2;

        public static final int bgBottom = 0x7f0b00b3;

        public static final int bgBottomView = 0x7f0b00b4;

        public static final int bgButton = 0x7f0b00b5;

        public static final int bgCard1 = 0x7f0b00b6;

        public static final int bgCard2 = 0x7f0b00b7;

        public static final int bgCard3 = 0x7f0b00b8;

        public static final int bgCard4 = 0x7f0b00b9;

        public static final int bgCard5 = 0x7f0b00ba;

        public static final int bgConstellation = 0x7f0b00bb;

        public static final int bgConsultRelationship = 0x7f0b00bc;

        public static final int bgError = 0x7f0b00bd;

        public static final int bgFrameLayout = 0x7f0b00be;

        public static final int bgHead = 0x7f0b00bf;

        public static final int bgHeadViewGroup = 0x7f0b00c0;

        public static final int bgHistoryArrow = 0x7f0b00c1;

        public static final int bgImageView = 0x7f0b00c2;

        public static final int bgKeyView = 0x7f0b00c3;

        public static final int bgMemoryArrow = 0x7f0b00c4;

        public static final int bgRecommend = 0x7f0b00c5;

        public static final int bgRecommendView = 0x7f0b00c6;

        public static final int bgRelationshipAlleria1 = 0x7f0b00c7;

        public static final int bgRelationshipAlleria2 = 0x7f0b00c8;

        public static final int bgReportArrow = 0x7f0b00c9;

        public static final int bgRmv = 0x7f0b00ca;

        public static final int bgSignName = 0x7f0b00cb;

        public static final int bgStarAttribute = 0x7f0b00cc;

        public static final int bgStarRound1_0 = 0x7f0b00cd;

        public static final int bgStarRound1_1 = 0x7f0b00ce;

        public static final int bgStarRound1_2 = 0x7f0b00cf;

        public static final int bgTipFrameLayout = 0x7f0b00d0;

        public static final int bgTitle = 0x7f0b00d1;

        public static final int bgToolbar = 0x7f0b00d2;

        public static final int bgToolbarBottom = 0x7f0b00d3;

        public static final int bgTop = 0x7f0b00d4;

        public static final int bgView = 0x7f0b00d5;

        public static final int bgWindow = 0x7f0b00d6;

        public static final int bgWindowCompleted = 0x7f0b00d7;

        public static final int bgmContainer = 0x7f0b00d9;

        public static final int bgmSwitch = 0x7f0b00da;

        public static final int bindingWechat = 0x7f0b00dc;

        public static final int birthCityView = 0x7f0b00dd;

        public static final int birthDateView = 0x7f0b00de;

        public static final int birthTimeView = 0x7f0b00df;

        /**
         * The package byte 0x7f makes this value acceptable as a key for View.setTag(int, Object).
         * That method throws IllegalArgumentException for keys whose top byte marks the framework
         * package or no package.
         */
        public static final int blink_animation_tag = 0x7f0b00e1;

        public static final int blurView = 0x7f0b00e3;

        public static final int bottomActionContainer = 0x7f0b00e5;

        public static final int bottomActionFallbackAnchor = 0x7f0b00e6;

        public static final int bottomDeleteBar = 0x7f0b00e7;

        public static final int bottomInputArea = 0x7f0b00e8;

        public static final int bottomNavigationBar = 0x7f0b00e9;

        public static final int bottomPanel = 0x7f0b00ea;

        public static final int bottomView = 0x7f0b00eb;

        public static final int bottomViewTop = 0x7f0b00ec;

        /**
         * Names mixing underscores and camel case are distinct entries. bottom_mask here and
         * bottomView above have unrelated values.
         */
        public static final int bottom_mask = 0x7f0b00f2;

        public static final int boyRadioButton = 0x7f0b00f9;

        public static final int btAction = 0x7f0b00fb;

        public static final int btAdd = 0x7f0b00fc;

        public static final int btAddDiary = 0x7f0b00fd;

        public static final int btAgain = 0x7f0b00fe;

        public static final int btAnonymousAcknowledge = 0x7f0b00ff;

        public static final int btAnonymousDontRemind = 0x7f0b0100;

        public static final int btBottom = 0x7f0b0101;

        public static final int btBuyKey = 0x7f0b0102;

        public static final int btCancel = 0x7f0b0103;

        public static final int btCancelClearMemory = 0x7f0b0104;

        public static final int btChange = 0x7f0b0105;

        public static final int btChatParameter = 0x7f0b0106;

        public static final int btCheck = 0x7f0b0107;

        public static final int btClearMemoryLoading = 0x7f0b0108;

        public static final int btClick = 0x7f0b0109;

        public static final int btConfirm = 0x7f0b010a;

        public static final int btConfirmClearMemory = 0x7f0b010b;

        public static final int btConfirmationPrimary = 0x7f0b010c;

        public static final int btConfirmationSecondary = 0x7f0b010d;

        public static final int btContinue = 0x7f0b010e;

        public static final int btDelete = 0x7f0b010f;

        public static final int btDetail = 0x7f0b0110;

        public static final int btDirectStart = 0x7f0b0111;

        public static final int btDraw = 0x7f0b0112;

        public static final int btDrawFirst = 0x7f0b0113;

        public static final int btEdit = 0x7f0b0114;

        public static final int btEnableMemory = 0x7f0b0115;

        public static final int btErrorPrimary = 0x7f0b0116;

        /**
         * There is a gap after 0x0116: index 0x0117 has no field here, so button IDs cannot be
         * enumerated by stepping through a range.
         */
        public static final int btExperience = 0x7f0b0118;

        public static final int btFetch = 0x7f0b0119;

        public static final int btFetch1 = 0x7f0b011a;

        public static final int btFirstEntryGuideKnow = 0x7f0b011b;

        public static final int btGenerateLoading = 0x7f0b011c;

        public static final int btGoPro = 0x7f0b011d;

        public static final int btGoRecord = 0x7f0b011e;

        public static final int btHeal = 0x7f0b011f;

        public static final int btIKnow = 0x7f0b0120;

        public static final int btKnow = 0x7f0b0121;

        public static final int btLockButton = 0x7f0b0122;

        public static final int btLottieViewLoading = 0x7f0b0123;

        public static final int btMemoryMore = 0x7f0b0124;

        public static final int btMemoryRulesPrimary = 0x7f0b0125;

        public static final int btMemoryRulesSecondary = 0x7f0b0126;

        public static final int btModify = 0x7f0b0127;

        public static final int btNew = 0x7f0b0128;

        public static final int btNext = 0x7f0b0129;

        public static final int btOk = 0x7f0b012a;

        public static final int btOpen = 0x7f0b012b;

        public static final int btOpenVip = 0x7f0b012c;

        public static final int btOverview = 0x7f0b012d;

        public static final int btPay = 0x7f0b012e;

        public static final int btPhotoReading = 0x7f0b012f;

        public static final int btPrivilegeUnlock = 0x7f0b0130;

        public static final int btReceive = 0x7f0b0131;

        public static final int btReport = 0x7f0b0132;

        public static final int btRetake = 0x7f0b0133;

        public static final int btRetry = 0x7f0b0134;

        public static final int btRetrySend = 0x7f0b0135;

        public static final int btSave = 0x7f0b0136;

        public static final int btSceneMore = 0x7f0b0137;

        public static final int btSelectCaldelio = 0x7f0b0138;

        public static final int btSelectProfiles = 0x7f0b0139;

        public static final int btSend = 0x7f0b013a;

        public static final int btShare = 0x7f0b013b;

        public static final int btShareInvite = 0x7f0b013c;

        public static final int btShareViewGroup = 0x7f0b013d;

        public static final int btShareWechat = 0x7f0b013e;

        public static final int btSinglePurchase = 0x7f0b013f;

        public static final int btSkip = 0x7f0b0140;

        public static final int btSkipView = 0x7f0b0141;

        public static final int btStart = 0x7f0b0142;

        public static final int btSubmit = 0x7f0b0143;

        public static final int btSure = 0x7f0b0144;

        public static final int btSureBuy = 0x7f0b0145;

        public static final int btSwap = 0x7f0b0146;

        public static final int btAlleriaView = 0x7f0b0147;

        public static final int btUnlock = 0x7f0b0148;

        public static final int btUnlockReport = 0x7f0b0149;

        public static final int btVip = 0x7f0b014a;

        public static final int btWechatLogin = 0x7f0b014b;

        /**
         * The bt- and btn- prefixes are separate entries: btAdd is 0x00fc and btnAdd is 0x014d.
         * Swapping one name for the other compiles but targets a different view.
         */
        public static final int btnAdd = 0x7f0b014d;

        public static final int btnAddDiary = 0x7f0b014e;

        public static final int btnAddDiarySmall = 0x7f0b014f;

        public static final int btnExplore = 0x7f0b0152;

        public static final int btnLogin = 0x7f0b0153;

        public static final int btnNext = 0x7f0b0154;

        public static final int btnStart = 0x7f0b0156;

        /**
         * The index jumps from 0x0156 to 0x0165 here.
         */
        public static final int btn_update = 0x7f0b0165;

        public static final int button = 0x7f0b0166;

        public static final int calendarRecyclerView = 0x7f0b0169;

        public static final int captureFeedbackPanel = 0x7f0b016d;

        public static final int cardArrayValue = 0x7f0b016e;

        public static final int cardAstro = 0x7f0b016f;

        public static final int cardContainer = 0x7f0b0170;

        public static final int cardDrawView = 0x7f0b0171;

        public static final int cardRecyclerView = 0x7f0b0172;

        public static final int cardRelationship = 0x7f0b0173;

        public static final int cardTable = 0x7f0b0174;

        public static final int cardTarot = 0x7f0b0175;

        public static final int cardView = 0x7f0b0176;

        public static final int cardViewGroup = 0x7f0b0177;

        public static final int category = 0x7f0b0179;

        public static final int category_section = 0x7f0b017a;

        /**
         * The last field here is entry 0x0183. Indices stay below 0x10000 because the entry field
         * is 16 bits wide.
         */
        public static final int checkBox = 0x7f0b0183;

    }

}
