package com.evnozo.yuejian;

/**
 * Holder for int resource IDs grouped by resource type, one nested class per type. It has no state
 * and no instances. The values are compile-time constants, so javac copies them into every class
 * that reads them. If a value changes, every user must be recompiled, or it will keep the old
 * number.
 */
public final class AppResources {

    /**
     * Private so the class only groups constants and is never instantiated.
     */
    private AppResources() {
    }

    /**
     * Animation resource IDs. Every value here has type byte 0x01 in the Android 0xPPTTEEEE ID
     * layout (package, type, entry).
     */
    public static final class anim {
        /**
         * 2130771980 is 0x7F01000C: package 0x7F, type 0x01, entry 0x000C (12). The IDs are not
         * consecutive from zero, so an ID here must not be treated as an index into anything.
         */
        public static final int activity_alpha_in = 2130771980;

        public static final int activity_alpha_out = 2130771981;

        public static final int anim_shuffle_enter = 2130771982;

        public static final int anim_shuffle_exit = 2130771983;

        /**
         * The value jumps from 2130771983 to 2130772010 here. Entries are not contiguous, so code
         * must not derive one ID from another by adding an offset.
         */
        public static final int dialog_scale_enter = 2130772010;

        public static final int dialog_scale_exit = 2130772011;

        public static final int platform_anim_bottom_in = 2130772020;

        public static final int platform_anim_top_out = 2130772021;

        public static final int recyclerview_anim = 2130772038;

        public static final int window_top_in = 2130772043;

        public static final int window_top_out = 2130772044;

        /**
         * Private so this nested holder cannot be instantiated.
         */
        private anim() {
        }
    }

    /**
     * Animator resource IDs. Every value here has type byte 0x02, which keeps them apart from the
     * anim IDs above.
     */
    public static final class animator {
        /**
         * 2130837530 is 0x7F02001A: type 0x02, entry 26. It shares the entry space only with the
         * other animator constants.
         */
        public static final int payment_check = 2130837530;

        public static final int payment_circle = 2130837531;

        public static final int payment_success_background = 2130837532;

        public static final int payment_success_glow = 2130837533;

        public static final int press_alpha_75 = 2130837534;

        /**
         * Private so this nested holder cannot be instantiated.
         */
        private animator() {
        }
    }

    /**
     * Array resource IDs, all with type byte 0x03. They are declared in name order, and the values
     * rise with that order, but the numbering has gaps.
     */
    public static final class array {
        /**
         * 2130903040 is 0x7F030000, entry 0 of type 0x03. It is the lowest value in this class.
         */
        public static final int astro_chart_tag_fill = 2130903040;

        public static final int astro_chart_tag_rim = 2130903041;

        public static final int astro_drawer_gradient = 2130903042;

        public static final int astro_zodiac_toolbar_fade = 2130903043;

        public static final int consult_feedback_negative_reasons = 2130903044;

        public static final int consult_feedback_neutral_reasons = 2130903045;

        public static final int consult_memory_enable_separator_colors = 2130903046;

        public static final int emotions = 2130903047;

        /**
         * The value skips from 2130903047 to 2130903049, so entry 0x08 has no constant here.
         * Nothing should assume every number in the range maps to a field.
         */
        public static final int f041_badge_new_colors = 2130903049;

        public static final int f041_badge_read_colors = 2130903050;

        public static final int f041_badge_vip_colors = 2130903051;

        public static final int f041_explore_colors = 2130903052;

        public static final int f041_guide_colors = 2130903053;

        public static final int f041_light_colors = 2130903054;

        public static final int f041_panel_colors = 2130903055;

        public static final int feedback_avatar_border = 2130903056;

        public static final int feedback_record_border = 2130903057;

        public static final int feedback_record_gradient = 2130903058;

        public static final int gradient_color_000105_transparent = 2130903059;

        public static final int gradient_color_000109_CC000109 = 2130903060;

        public static final int gradient_color_000109_transparent = 2130903061;

        /**
         * Skips 2130903062. This is another gap in the entry numbers.
         */
        public static final int gradient_color_000723_1E162B = 2130903063;

        public static final int gradient_color_000D13_33000D13 = 2130903064;

        public static final int gradient_color_0026272D_000002 = 2130903065;

        public static final int gradient_color_0054C8BA_4D54C8BA = 2130903066;

        public static final int gradient_color_00B1D0FB_4DB1D0FB = 2130903067;

        public static final int gradient_color_00F7DCDC_4DF7DCDC = 2130903068;

        public static final int gradient_color_00FDDFA7_4DFDDFA7 = 2130903069;

        public static final int gradient_color_052C2C32_80252736 = 2130903070;

        public static final int gradient_color_0A0B12_transparent = 2130903071;

        public static final int gradient_color_0AF5F5F5_transparent = 2130903072;

        /**
         * Skips 2130903073. A new constant must take the value the resource table assigns, not a
         * free-looking number in a gap.
         */
        public static final int gradient_color_0DB6DAFF_transparent = 2130903074;

        public static final int gradient_color_0DE7B3F9_transparent = 2130903075;

        public static final int gradient_color_0DEDC1FF_transparent = 2130903076;

        public static final int gradient_color_0DF5F5F5_transparent = 2130903077;

        public static final int gradient_color_0DFDD5A7_transparent = 2130903078;

        public static final int gradient_color_0DFED8D8_transparent = 2130903079;

        public static final int gradient_color_0DFFFFFF_transparent = 2130903080;

        public static final int gradient_color_0E0F17_00130000 = 2130903081;

        public static final int gradient_color_0E0F17_33001307 = 2130903082;

        public static final int gradient_color_15161C_000109 = 2130903083;

        public static final int gradient_color_15161C_3315161C = 2130903084;

        public static final int gradient_color_17130E_33130E00 = 2130903085;

        public static final int gradient_color_1A536781_00536781 = 2130903086;

        public static final int gradient_color_1A54DBD2_0054DBD2 = 2130903087;

        public static final int gradient_color_1A5A7E96_005A7E96 = 2130903088;

        public static final int gradient_color_1A666666_00666666 = 2130903089;

        public static final int gradient_color_1A6AC068_006AC068 = 2130903090;

        public static final int gradient_color_1A6E81CF_006E81CF = 2130903091;

        public static final int gradient_color_1A8D499D_008D499D = 2130903092;

        public static final int gradient_color_1A9ECBFF_transparent = 2130903093;

        public static final int gradient_color_1AB9D3FF_00B9D3FF = 2130903094;

        public static final int gradient_color_1AC3352A_00C3352A = 2130903095;

        public static final int gradient_color_1AE497FF_transparent = 2130903096;

        public static final int gradient_color_1AF0D2FB_transparent = 2130903097;

        public static final int gradient_color_1AF3F3F3_transparent = 2130903098;

        public static final int gradient_color_1AF5F5F5_transparent = 2130903099;

        public static final int gradient_color_1AFF8544_00FF8544 = 2130903100;

        public static final int gradient_color_1AFFCD59_00FFCD59 = 2130903101;

        public static final int gradient_color_1AFFF0DB_transparent = 2130903102;

        public static final int gradient_color_1B1240_00262551 = 2130903103;

        public static final int gradient_color_1B1C1F_001B1C1F = 2130903104;

        public static final int gradient_color_202020_transparent = 2130903105;

        public static final int gradient_color_212121_transparent = 2130903106;

        public static final int gradient_color_21AA4A_0F4B21 = 2130903107;

        public static final int gradient_color_251714_152D30 = 2130903108;

        public static final int gradient_color_26272D_383942 = 2130903109;

        public static final int gradient_color_26272D_transparent = 2130903110;

        public static final int gradient_color_2B78D4_123359 = 2130903111;

        public static final int gradient_color_33007906_transparent = 2130903112;

        public static final int gradient_color_33483D9C_transparent = 2130903113;

        public static final int gradient_color_33519D74_transparent = 2130903114;

        public static final int gradient_color_33536781_00536781 = 2130903115;

        public static final int gradient_color_33548CDB_transparent = 2130903116;

        public static final int gradient_color_3354BBDB_transparent = 2130903117;

        public static final int gradient_color_3354DBD2_0054DBD2 = 2130903118;

        public static final int gradient_color_335A7E96_005A7E96 = 2130903119;

        public static final int gradient_color_33631799_transparent = 2130903120;

        public static final int gradient_color_33666666_00666666 = 2130903121;

        public static final int gradient_color_336AC068_006AC068 = 2130903122;

        public static final int gradient_color_336E81CF_006E81CF = 2130903123;

        public static final int gradient_color_338D499D_008D499D = 2130903124;

        public static final int gradient_color_33A1DEFF_transparent = 2130903125;

        public static final int gradient_color_33C3352A_00C3352A = 2130903126;

        public static final int gradient_color_33E55C93_transparent = 2130903127;

        public static final int gradient_color_33EEEEEE_transparent = 2130903128;

        public static final int gradient_color_33F3F3F3_0DF3F3F3 = 2130903129;

        public static final int gradient_color_33F3F3F3_transparent = 2130903130;

        public static final int gradient_color_33F5F5F5_transparent = 2130903131;

        public static final int gradient_color_33FF8544_00FF8544 = 2130903132;

        public static final int gradient_color_33FFCD59_00FFCD59 = 2130903133;

        public static final int gradient_color_33FFE4C6_transparent = 2130903134;

        /**
         * This name lists three color segments where most list two. Going by the name alone, it is
         * not interchangeable with the two-part entries.
         */
        public static final int gradient_color_33FFFFFF_00FFFFFF_33FFFFFF = 2130903135;

        public static final int gradient_color_393126_black = 2130903136;

        public static final int gradient_color_423D57_423D57 = 2130903137;

        public static final int gradient_color_423D57_transparent = 2130903138;

        public static final int gradient_color_4D058F00_transparent = 2130903139;

        public static final int gradient_color_4D548CDB_transparent = 2130903140;

        public static final int gradient_color_4D54BBDB_transparent = 2130903141;

        public static final int gradient_color_4D5F54DB_transparent = 2130903142;

        public static final int gradient_color_4D84E7C1_transparent = 2130903143;

        public static final int gradient_color_4D8C5FBC_transparent = 2130903144;

        public static final int gradient_color_4DB9D3FF_00B9D3FF = 2130903145;

        public static final int gradient_color_54C8BA_0054C8BA = 2130903146;

        public static final int gradient_color_585173_transparent = 2130903147;

        public static final int gradient_color_62B497_3A6B5A = 2130903148;

        public static final int gradient_color_66251714_66152D30 = 2130903149;

        public static final int gradient_color_66548CDB_transparent = 2130903150;

        public static final int gradient_color_666957CD_transparent = 2130903151;

        public static final int gradient_color_667D69FF_transparent = 2130903152;

        public static final int gradient_color_66A1DEFF_transparent = 2130903153;

        public static final int gradient_color_66CDBCFF_transparent = 2130903154;

        public static final int gradient_color_76665_transparent = 2130903155;

        public static final int gradient_color_80000212_15161C = 2130903156;

        public static final int gradient_color_8015161C_000109 = 2130903157;

        public static final int gradient_color_8015161C_15161C = 2130903158;

        public static final int gradient_color_8015161C_3315161C = 2130903159;

        public static final int gradient_color_8015161C_transparent = 2130903160;

        public static final int gradient_color_806534A4_1A00177B = 2130903161;

        public static final int gradient_color_80CDBCFF_transparent = 2130903162;

        public static final int gradient_color_80FF6060_transparent = 2130903163;

        public static final int gradient_color_80FFF0DB_00FFF0DB = 2130903164;

        public static final int gradient_color_80FFFFFF_1AFFFFFF = 2130903165;

        public static final int gradient_color_876058_173731 = 2130903166;

        public static final int gradient_color_88AFE5_405169 = 2130903167;

        /**
         * Skips 2130903168.
         */
        public static final int gradient_color_99000109_transparent = 2130903169;

        public static final int gradient_color_99F5F5F5_99D2BFFA = 2130903170;

        public static final int gradient_color_A3FFF4_54C8BA = 2130903171;

        public static final int gradient_color_A3FFF4_80A3FFF4 = 2130903172;

        public static final int gradient_color_AB62D6_6C3E87 = 2130903173;

        public static final int gradient_color_B3251714_B3152D30 = 2130903174;

        public static final int gradient_color_B3292C3D_transparent = 2130903175;

        public static final int gradient_color_B6DAFF_2964AD = 2130903176;

        public static final int gradient_color_C2D3FC_80C2D3FC = 2130903177;

        public static final int gradient_color_C3DCFF_002A61AD = 2130903178;

        public static final int gradient_color_CC000109_E6000109_000109 = 2130903179;

        public static final int gradient_color_CC000109_transparent = 2130903180;

        public static final int gradient_color_CC15161C_3315161C = 2130903181;

        public static final int gradient_color_CC15161C_8015161C = 2130903182;

        public static final int gradient_color_CC15161C_transparent = 2130903183;

        public static final int gradient_color_CCFFFFFF_66FFFFFF = 2130903184;

        public static final int gradient_color_CDBCFF_transparent = 2130903185;

        public static final int gradient_color_CFAF74_847251 = 2130903186;

        public static final int gradient_color_D2BFFA_E9E6F7 = 2130903187;

        public static final int gradient_color_D2BFFA_F5F5F5 = 2130903188;

        public static final int gradient_color_D86016_CE1212 = 2130903189;

        public static final int gradient_color_DF9AFF_5FFFE3 = 2130903190;

        public static final int gradient_color_DFB9FF_0000B2FF = 2130903191;

        public static final int gradient_color_DFB9FF_6600B2FF = 2130903192;

        public static final int gradient_color_E2D9FF_transparent = 2130903193;

        public static final int gradient_color_E7B3F9_00A3D3FC = 2130903194;

        public static final int gradient_color_E7E7E7_FFDFDF = 2130903195;

        public static final int gradient_color_EDC1FF_transparent = 2130903196;

        public static final int gradient_color_F0D2FB_transparent = 2130903197;

        public static final int gradient_color_F5F5F5_8F8F8F = 2130903198;

        public static final int gradient_color_F5F5F5_99F5F5F5 = 2130903199;

        public static final int gradient_color_F5F5F5_B3C3F9 = 2130903200;

        public static final int gradient_color_F5F5F5_B3E2F9 = 2130903201;

        public static final int gradient_color_F5F5F5_CCF5F5F5 = 2130903202;

        public static final int gradient_color_F5F5F5_CDBCFF = 2130903203;

        public static final int gradient_color_F5F5F5_D0BCFF = 2130903204;

        public static final int gradient_color_F5F5F5_D2BFFA = 2130903205;

        public static final int gradient_color_F5F5F5_D2C3FF = 2130903206;

        public static final int gradient_color_F5F5F5_E7B3F9 = 2130903207;

        public static final int gradient_color_F5F5F5_EDC1FF = 2130903208;

        /**
         * Skips 2130903209.
         */
        public static final int gradient_color_F5F5F5_transparent = 2130903210;

        public static final int gradient_color_F91E1E_FF771C = 2130903211;

        public static final int gradient_color_FCD3A5_00FCD3A5 = 2130903212;

        public static final int gradient_color_FDD5A7_80FDD5A7 = 2130903213;

        public static final int gradient_color_FDD5A7_CA8743 = 2130903214;

        public static final int gradient_color_FEA290_BEFCF0 = 2130903215;

        public static final int gradient_color_FED8D8_AD2929 = 2130903216;

        public static final int gradient_color_FEFFD4_D46703 = 2130903217;

        public static final int gradient_color_FF9292_7B4343 = 2130903218;

        public static final int gradient_color_FF9E9E_C293FF = 2130903219;

        /**
         * Skips 2130903220.
         */
        public static final int gradient_color_FFCDCD_00FFCDCD = 2130903221;

        public static final int gradient_color_FFCDCD_80FFCDCD = 2130903222;

        public static final int gradient_color_FFD8AF_00F6ECE1 = 2130903223;

        public static final int gradient_color_FFD8AF_FFF0DB = 2130903224;

        public static final int gradient_color_FFECD9_F4C594 = 2130903225;

        public static final int gradient_color_FFF0DB_FFD8AF = 2130903226;

        public static final int gradient_color_FFF0DB_transparent = 2130903227;

        public static final int gradient_color_FFFFFF_CCFFFFFF = 2130903228;

        public static final int gradient_color_black_00000000 = 2130903229;

        public static final int gradient_color_black_2D2012 = 2130903230;

        public static final int gradient_color_transparent_08090D = 2130903231;

        public static final int gradient_color_transparent_0C0D14 = 2130903232;

        public static final int gradient_color_transparent_0DF5F5F5_transparent = 2130903233;

        public static final int gradient_color_transparent_15161C = 2130903234;

        public static final int gradient_color_transparent_1A999999_transparent = 2130903235;

        /**
         * Skips 2130903236.
         */
        public static final int gradient_color_transparent_33FFFFFF_transparent = 2130903237;

        public static final int gradient_color_transparent_391111 = 2130903238;

        public static final int gradient_color_transparent_80252736 = 2130903239;

        public static final int gradient_color_transparent_CC100523_100523 = 2130903240;

        public static final int gradient_color_transparent_CC150F1B = 2130903241;

        public static final int gradient_color_transparent_CC15161C_15161C = 2130903242;

        public static final int gradient_color_transparent_D2BFFA_transparent = 2130903243;

        public static final int gradient_color_transparent_FFE9CE_transparent = 2130903244;

        public static final int gradient_color_transparent_transparent = 2130903245;

        /**
         * Skips 2130903246.
         */
        public static final int gradient_color_white_80FFFFFF = 2130903247;

        public static final int gradient_color_white_999999 = 2130903248;

        public static final int gradient_payment_retry = 2130903249;

        public static final int home_fortune_loading_tips = 2130903250;

        public static final int loading_analyze = 2130903251;

        public static final int report_preview_divider = 2130903252;

        /**
         * The value jumps from 2130903252 (entry 0xD4) to 2130903280 (entry 0xF0), leaving 27
         * entry numbers with no constant here.
         */
        public static final int star_sign_house = 2130903280;

        public static final int star_sign_house_select = 2130903281;

        public static final int star_sign_icon = 2130903282;

        public static final int star_sign_icon_1 = 2130903283;

        public static final int star_sign_icon_select = 2130903284;

        public static final int star_sign_list = 2130903285;

        /**
         * The tarot_spread_*_array IDs run consecutively from 2130903286 to 2130903301. That is
         * only how they are numbered today; a lookup keyed on these fields stays correct, while
         * one computed from the first ID plus an offset would not.
         */
        public static final int tarot_spread_breakup_choice_array = 2130903286;

        public static final int tarot_spread_career_array = 2130903287;

        public static final int tarot_spread_conflict_resolve_array = 2130903288;

        public static final int tarot_spread_crisis_solution_array = 2130903289;

        public static final int tarot_spread_crush_mind_array = 2130903290;

        public static final int tarot_spread_decision_array = 2130903291;

        public static final int tarot_spread_exam_array = 2130903292;

        public static final int tarot_spread_heart_to_heart_array = 2130903293;

        public static final int tarot_spread_lost_found_array = 2130903294;

        public static final int tarot_spread_relationship_eval_array = 2130903295;

        public static final int tarot_spread_relationship_now_array = 2130903296;

        public static final int tarot_spread_reunion_array = 2130903297;

        public static final int tarot_spread_short_term_array = 2130903298;

        public static final int tarot_spread_timeline_array = 2130903299;

        public static final int tarot_spread_triangle_array = 2130903300;

        public static final int tarot_spread_true_feelings_array = 2130903301;

        /**
         * Private so this nested holder cannot be instantiated.
         */
        private array() {
        }
    }
    /**
     * Resource identifiers for the attr and bool resource types.
     */


    /**
     * One int identifier per attribute name. Entries run in ascending order of both name and
     * value, with uppercase "RM" names ahead of lowercase ones as in ASCII order. Keep that order
     * when adding an entry so a value can still be found by scanning.
     */
    public static final class attr {
        /**
         * Each field here is a compile-time constant. Java copies the value into every class that
         * reads it, so changing a number has no effect on those classes until they are recompiled.
         * The same property lets these fields be used as switch case labels.
         */
        public static final int RMCoreMenuDrawable = 2130968604;
        public static final int RMCoreMenuNormalBackgroundColor = 2130968605;
        public static final int RMCoreMenuRoundRadius = 2130968606;
        public static final int RMCoreMenuSelectedBackgroundColor = 2130968607;
        public static final int RMCoreMenuStrokeColor = 2130968608;
        public static final int RMCoreMenuStrokeSize = 2130968609;
        public static final int RMHasCoreMenu = 2130968610;
        public static final int RMIsDrawLineToCenter = 2130968611;
        public static final int RMRoundMenuDeviationDegree = 2130968612;
        public static final int RMRoundMenuDistance = 2130968613;
        public static final int RMRoundMenuDrawableArray = 2130968614;
        public static final int RMRoundMenuNormalBackgroundColor = 2130968615;
        public static final int RMRoundMenuNumber = 2130968616;
        public static final int RMRoundMenuSelectedBackgroundColor = 2130968617;
        public static final int RMRoundMenuStrokeColor = 2130968618;
        public static final int RMRoundMenuStrokeSize = 2130968619;
        /**
         * The values are not contiguous; this one jumps from 2130968619 to 2130968776. Code must
         * not compute one identifier by adding an offset to another.
         */
        public static final int bubbleTailSide = 2130968776;
        public static final int cpvBlockAngle = 2130968941;
        public static final int cpvCapRound = 2130968942;
        public static final int cpvCirclePadding = 2130968943;
        public static final int cpvDuration = 2130968944;
        public static final int cpvEndCircleColor = 2130968945;
        public static final int cpvGradientMode = 2130968946;
        public static final int cpvLabelPaddingBottom = 2130968947;
        public static final int cpvLabelPaddingLeft = 2130968948;
        public static final int cpvLabelPaddingRight = 2130968949;
        public static final int cpvLabelPaddingTop = 2130968950;
        public static final int cpvLabelText = 2130968951;
        public static final int cpvLabelTextColor = 2130968952;
        public static final int cpvLabelTextSize = 2130968953;
        public static final int cpvMax = 2130968954;
        public static final int cpvNormalColor = 2130968955;
        public static final int cpvProgress = 2130968956;
        public static final int cpvProgressColor = 2130968957;
        public static final int cpvShowEndCircle = 2130968958;
        public static final int cpvShowLabel = 2130968959;
        public static final int cpvShowTick = 2130968960;
        public static final int cpvStartAngle = 2130968961;
        public static final int cpvStrokeWidth = 2130968962;
        public static final int cpvSweepAngle = 2130968963;
        public static final int cpvTickOffsetAngle = 2130968964;
        public static final int cpvTickSplitAngle = 2130968965;
        public static final int cpvTurn = 2130968966;
        public static final int dashGap = 2130968980;
        public static final int dashLength = 2130968981;
        public static final int dashThickness = 2130968982;
        public static final int default_chk_number = 2130968991;
        public static final int divider_line_color = 2130969004;
        public static final int divider_orientation = 2130969005;
        public static final int dotP_dot_color = 2130969006;
        public static final int dotP_dot_count = 2130969007;
        public static final int dotP_dot_max_radius = 2130969008;
        public static final int dotP_dot_radius = 2130969009;
        public static final int dotP_dot_selected_color = 2130969010;
        public static final int dotP_dot_size_change_rate = 2130969011;
        public static final int dotP_dot_spacing = 2130969012;
        public static final int edge_position = 2130969030;
        public static final int edge_width = 2130969031;
        public static final int gravity = 2130969118;
        public static final int inAnimResId = 2130969159;
        public static final int left_text = 2130969302;
        public static final int marqueeAnimDuration = 2130969348;
        public static final int maxSize = 2130969394;
        public static final int mhsv_max_height = 2130969400;
        public static final int mid_text = 2130969401;
        public static final int msrv_balanceGap = 2130969430;
        public static final int msrv_balanceText = 2130969431;
        public static final int msrv_balanceTextSize = 2130969432;
        public static final int msrv_balanceValue = 2130969433;
        public static final int msrv_currentValue = 2130969434;
        public static final int msrv_gradationHeight = 2130969435;
        public static final int msrv_gradationLongLen = 2130969436;
        public static final int msrv_gradationLongWidth = 2130969437;
        public static final int msrv_gradationShortLen = 2130969438;
        public static final int msrv_gradationShortWidth = 2130969439;
        public static final int msrv_gradationTextSize = 2130969440;
        public static final int msrv_gradationValueGap = 2130969441;
        public static final int msrv_maxValue = 2130969442;
        public static final int msrv_unitGap = 2130969443;
        public static final int msrv_valuePerCount = 2130969444;
        public static final int msrv_valueUnit = 2130969445;
        public static final int number = 2130969461;
        public static final int outAnimResId = 2130969470;
        public static final int right_text = 2130969550;
        public static final int seekBarBackground = 2130969605;
        public static final int selectColor = 2130969607;
        public static final int selectSize = 2130969608;
        public static final int singleLine = 2130969648;
        public static final int sliderColor = 2130969651;
        public static final int sliderPadding = 2130969652;
        public static final int switch_background = 2130969762;
        public static final int textColor = 2130969822;
        public static final int textSize = 2130969835;
        public static final int unSelectColor = 2130969964;
        public static final int unSelectSize = 2130969965;
        public static final int verify_background_normal = 2130969973;
        public static final int verify_background_selected = 2130969974;
        public static final int verify_count = 2130969975;
        public static final int verify_height = 2130969976;
        public static final int verify_inputType = 2130969977;
        public static final int verify_margin = 2130969978;
        public static final int verify_password = 2130969979;
        public static final int verify_password_visible_time = 2130969980;
        public static final int verify_textColor = 2130969981;
        public static final int verify_textSize = 2130969982;
        public static final int verify_width = 2130969983;
        public static final int vipShimmerAngle = 2130969990;
        public static final int vipShimmerClipTopRightRadius = 2130969991;
        public static final int vipShimmerColor = 2130969992;
        public static final int vipShimmerDuration = 2130969993;
        public static final int vipShimmerEdgeColor = 2130969994;
        public static final int vipShimmerWidthRatio = 2130969995;
        public static final int zjun_bgColor = 2130970025;
        public static final int zjun_gradationColor = 2130970026;
        public static final int zjun_indicatorLineColor = 2130970027;
        public static final int zjun_indicatorLineWidth = 2130970028;
        public static final int zjun_textColor = 2130970029;
        public static final int zjun_textSize = 2130970030;

        /**
         * The private constructor keeps this class a namespace for constants only; no instance can
         * be created from outside it.
         */
        private attr() {}
    }

    /**
     * Identifiers of the bool type are kept in their own nested class. The same simple name can
     * then exist under both types without clashing, since callers always qualify it as
     * AppResources.attr.X or AppResources.bool.X.
     */
    public static final class bool {
        /**
         * Like the attr fields, this is an inlined compile-time constant. Dependent classes need
         * recompiling after any change to the value.
         */
        public static final int default_has_core_menu = 2131034114;
        public static final int default_is_draw_line_to_center = 2131034115;

        /**
         * The private constructor blocks instantiation, the same as in attr.
         */
        private bool() {}
    }
    /**
     * Generated resource class holding the nested color resource identifiers,
     * each mapped to a fixed integer id.
     */


    /**
     * Each field holds an Android resource id, not an ARGB color value. Resolve it through the
     * resource system before painting, for example with ContextCompat.getColor(context, id). A
     * setter that takes a color int would otherwise paint the id's own bits. For colorAccent,
     * 0x7f06003c read as ARGB gives alpha 0x7f (127 of 255, about half opaque) over RGB 0x06003c,
     * whatever color the resource actually defines. The lookup also applies the current
     * configuration, so one id can yield different colors, for instance under a night-mode
     * qualifier. A color resource may also be a state list: getColorStateList resolves it in full,
     * while getColor returns only its default color. Callers reach these fields as
     * AppResources.color.<name>, so renaming the nested class or a field changes that path for
     * every caller.
     */
    public static final class color {
        /**
         * Ids follow the Android 0xPPTTEEEE layout: a package byte, a type byte, then a 16-bit
         * entry index. Every field in this class carries package 0x7f and type 0x06. Here
         * 0x7f06001d splits into package 0x7f, type 0x06 and entry 0x001d (29). All fields are
         * compile-time constants, so javac copies their values into each class that reads them,
         * and they can serve as switch case labels. If a value changes here, every class that
         * reads it must be recompiled, or it keeps the old id.
         */
        public static final int astro_air_title = 0x7f06001d;
        public static final int astro_detail_accent = 0x7f06001e;
        public static final int astro_detail_faint = 0x7f06001f;
        public static final int astro_detail_secondary = 0x7f060020;
        public static final int astro_earth_title = 0x7f060021;
        public static final int astro_fire_title = 0x7f060022;
        public static final int astro_water_title = 0x7f060023;
        public static final int astro_zodiac_domain = 0x7f060024;
        public static final int astro_zodiac_toolbar_tint = 0x7f060025;
        /**
         * Values ascend down the whole list, with black at 0x7f06002b ahead of colorAccent at
         * 0x7f06003c. No two fields share a value, so each id here names exactly one field and can
         * be mapped back to it without ambiguity.
         */
        public static final int black = 0x7f06002b;
        public static final int colorAccent = 0x7f06003c;
        public static final int colorPrimary = 0x7f06003d;
        public static final int colorPrimaryDark = 0x7f06003e;
        public static final int color_00000000 = 0x7f06003f;
        public static final int color_000002 = 0x7f060040;
        public static final int color_0000B2FF = 0x7f060041;
        public static final int color_000105 = 0x7f060042;
        public static final int color_00070708 = 0x7f060043;
        /**
         * Ids are not contiguous. The previous field is 0x7f060043 and this one is 0x7f060045, so
         * 0x7f060043 + 1 names no field in this class. Never reach a neighbouring color by adding
         * to or subtracting from an id. Likewise, never size or index a table by the entry bits
         * without allowing for such gaps.
         */
        public static final int color_000D13 = 0x7f060045;
        public static final int color_00114683 = 0x7f060046;
        public static final int color_00130000 = 0x7f060047;
        public static final int color_001B1C1F = 0x7f060048;
        public static final int color_00262551 = 0x7f060049;
        public static final int color_0026272D = 0x7f06004a;
        public static final int color_002A61AD = 0x7f06004b;
        public static final int color_003C3947 = 0x7f06004c;
        public static final int color_003F3F3F = 0x7f06004d;
        public static final int color_00536781 = 0x7f06004e;
        public static final int color_0054C8BA = 0x7f06004f;
        public static final int color_0054DBD2 = 0x7f060050;
        public static final int color_0055485A = 0x7f060051;
        public static final int color_005A7E96 = 0x7f060052;
        public static final int color_00666666 = 0x7f060053;
        public static final int color_006AC068 = 0x7f060054;
        public static final int color_006B1247 = 0x7f060055;
        public static final int color_006C4B32 = 0x7f060056;
        public static final int color_006E81CF = 0x7f060057;
        public static final int color_00774C18 = 0x7f060058;
        public static final int color_008D499D = 0x7f060059;
        public static final int color_00999999 = 0x7f06005a;
        public static final int color_00A3D3FC = 0x7f06005b;
        public static final int color_00B1D0FB = 0x7f06005c;
        public static final int color_00B9D3FF = 0x7f06005d;
        public static final int color_00BBFFF3 = 0x7f06005e;
        public static final int color_00C3352A = 0x7f06005f;
        public static final int color_00E0D9F3 = 0x7f060060;
        public static final int color_00E9E6F7 = 0x7f060061;
        public static final int color_00F6ECE1 = 0x7f060062;
        public static final int color_00F7DCDC = 0x7f060063;
        public static final int color_00FCD3A5 = 0x7f060064;
        public static final int color_00FDDFA7 = 0x7f060065;
        public static final int color_00FF8544 = 0x7f060066;
        public static final int color_00FFCD59 = 0x7f060067;
        public static final int color_00FFCDCD = 0x7f060068;
        public static final int color_00FFF0DB = 0x7f06006a;
        public static final int color_010C1A = 0x7f06006c;
        public static final int color_020824 = 0x7f06006d;
        public static final int color_052C2C32 = 0x7f06006e;
        public static final int color_070708 = 0x7f06006f;
        public static final int color_080809 = 0x7f060070;
        public static final int color_08090D = 0x7f060071;
        public static final int color_08202E = 0x7f060072;
        public static final int color_0A0B12 = 0x7f060073;
        public static final int color_0AF5F5F5 = 0x7f060074;
        public static final int color_0AFFFFFF = 0x7f060075;
        public static final int color_0B1013 = 0x7f060076;
        public static final int color_0C0D14 = 0x7f060078;
        public static final int color_0DA3FFF4 = 0x7f06007a;
        public static final int color_0DB6DAFF = 0x7f06007b;
        public static final int color_0DC2D3FC = 0x7f06007c;
        public static final int color_0DE7B3F9 = 0x7f06007d;
        public static final int color_0DEDC1FF = 0x7f06007e;
        public static final int color_0DF3F3F3 = 0x7f06007f;
        public static final int color_0DFCD6FF = 0x7f060080;
        public static final int color_0DFDD5A7 = 0x7f060081;
        public static final int color_0DFED8D8 = 0x7f060082;
        public static final int color_0DFFCDCD = 0x7f060083;
        public static final int color_0DFFFFFF = 0x7f060084;
        public static final int color_0E0E10 = 0x7f060086;
        public static final int color_0E0F17 = 0x7f060087;
        public static final int color_0F4B21 = 0x7f060088;
        public static final int color_0FFFFFFF = 0x7f060089;
        public static final int color_100523 = 0x7f06008a;
        public static final int color_100A12 = 0x7f06008b;
        public static final int color_101118 = 0x7f06008c;
        public static final int color_114683 = 0x7f06008d;
        public static final int color_120F0F = 0x7f06008e;
        public static final int color_123359 = 0x7f06008f;
        public static final int color_132425 = 0x7f060090;
        public static final int color_14302C = 0x7f060091;
        public static final int color_14F5F5F5 = 0x7f060092;
        public static final int color_14FFFFFF = 0x7f060093;
        public static final int color_150F1B = 0x7f060094;
        public static final int color_15161C = 0x7f060095;
        public static final int color_151A24 = 0x7f060096;
        public static final int color_17130E = 0x7f060097;
        public static final int color_191919 = 0x7f060098;
        public static final int color_1A00177B = 0x7f060099;
        public static final int color_1A120C = 0x7f06009a;
        public static final int color_1A191C = 0x7f06009b;
        public static final int color_1A536781 = 0x7f06009c;
        public static final int color_1A54DBD2 = 0x7f06009d;
        public static final int color_1A5A7E96 = 0x7f06009e;
        public static final int color_1A5FFFE3 = 0x7f06009f;
        public static final int color_1A666666 = 0x7f0600a0;
        public static final int color_1A6AC068 = 0x7f0600a1;
        public static final int color_1A6E81CF = 0x7f0600a2;
        public static final int color_1A8D499D = 0x7f0600a3;
        public static final int color_1A999999 = 0x7f0600a4;
        public static final int color_1AB6DAFF = 0x7f0600a6;
        public static final int color_1AB9D3FF = 0x7f0600a7;
        public static final int color_1AC3352A = 0x7f0600a8;
        public static final int color_1ADF9AFF = 0x7f0600a9;
        public static final int color_1AE497FF = 0x7f0600aa;
        public static final int color_1AEDC1FF = 0x7f0600ab;
        public static final int color_1AF0D2FB = 0x7f0600ac;
        public static final int color_1AF3D2FF = 0x7f0600ad;
        public static final int color_1AF3F3F3 = 0x7f0600ae;
        public static final int color_1AFED8D8 = 0x7f0600af;
        public static final int color_1AFF8544 = 0x7f0600b0;
        public static final int color_1AFFCD59 = 0x7f0600b1;
        public static final int color_1AFFF0DB = 0x7f0600b2;
        public static final int color_1AFFFFFF = 0x7f0600b3;
        public static final int color_1B1240 = 0x7f0600b4;
        public static final int color_1B1C1F = 0x7f0600b5;
        public static final int color_1C1C1D = 0x7f0600b6;
        public static final int color_1C84FF = 0x7f0600b7;
        public static final int color_1E153B = 0x7f0600b9;
        public static final int color_1E1D29 = 0x7f0600bb;
        public static final int color_202020 = 0x7f0600bc;
        public static final int color_20D5FAEF = 0x7f0600bd;
        public static final int color_20FFC1B5 = 0x7f0600be;
        public static final int color_212121 = 0x7f0600bf;
        public static final int color_21AA4A = 0x7f0600c0;
        public static final int color_222222 = 0x7f0600c1;
        public static final int color_222226 = 0x7f0600c2;
        public static final int color_251D2A = 0x7f0600c3;
        public static final int color_262626 = 0x7f0600c4;
        public static final int color_26272D = 0x7f0600c5;
        public static final int color_271C00 = 0x7f0600c6;
        public static final int color_283E3A = 0x7f0600c7;
        public static final int color_2964AD = 0x7f0600c8;
        public static final int color_2B1900 = 0x7f0600c9;
        public static final int color_2B2A2F = 0x7f0600ca;
        public static final int color_2B78D4 = 0x7f0600cb;
        public static final int color_2C2137 = 0x7f0600cc;
        public static final int color_2C77CF = 0x7f0600cd;
        public static final int color_2D2012 = 0x7f0600ce;
        public static final int color_2E2E2E = 0x7f0600cf;
        public static final int color_303030 = 0x7f0600d0;
        public static final int color_30A14CC9 = 0x7f0600d1;
        public static final int color_323234 = 0x7f0600d2;
        public static final int color_33000000 = 0x7f0600d3;
        public static final int color_33000D13 = 0x7f0600d4;
        public static final int color_33001307 = 0x7f0600d5;
        public static final int color_33007906 = 0x7f0600d6;
        public static final int color_33130E00 = 0x7f0600d7;
        public static final int color_3315161C = 0x7f0600d8;
        public static final int color_333333 = 0x7f0600d9;
        public static final int color_33483D9C = 0x7f0600da;
        public static final int color_33519D74 = 0x7f0600db;
        public static final int color_33536781 = 0x7f0600dc;
        public static final int color_33548CDB = 0x7f0600dd;
        public static final int color_3354BBDB = 0x7f0600de;
        public static final int color_3354DBD2 = 0x7f0600df;
        public static final int color_335A7E96 = 0x7f0600e0;
        public static final int color_33631799 = 0x7f0600e1;
        public static final int color_33666666 = 0x7f0600e2;
        public static final int color_336AC068 = 0x7f0600e3;
        public static final int color_336E81CF = 0x7f0600e4;
        public static final int color_33896E29 = 0x7f0600e5;
        public static final int color_338D499D = 0x7f0600e6;
        public static final int color_339D50FF = 0x7f0600e7;
        public static final int color_33A1DEFF = 0x7f0600e8;
        public static final int color_33BBFFF3 = 0x7f0600e9;
        public static final int color_33C3352A = 0x7f0600ea;
        public static final int color_33E55C93 = 0x7f0600eb;
        public static final int color_33EDC1FF = 0x7f0600ec;
        public static final int color_33EEEEEE = 0x7f0600ed;
        public static final int color_33F3F3F3 = 0x7f0600ee;
        public static final int color_33FF8544 = 0x7f0600ef;
        public static final int color_33FF8A8A = 0x7f0600f0;
        public static final int color_33FFA08E = 0x7f0600f1;
        public static final int color_33FFCD59 = 0x7f0600f2;
        public static final int color_33FFE4C6 = 0x7f0600f3;
        public static final int color_33FFFFFF = 0x7f0600f4;
        public static final int color_343539 = 0x7f0600f6;
        public static final int color_383838 = 0x7f0600f7;
        public static final int color_383942 = 0x7f0600f8;
        public static final int color_391111 = 0x7f0600f9;
        public static final int color_393126 = 0x7f0600fa;
        public static final int color_3A6B5A = 0x7f0600fb;
        public static final int color_40000000 = 0x7f0600fc;
        public static final int color_405169 = 0x7f0600fd;
        public static final int color_421032 = 0x7f0600fe;
        public static final int color_423D57 = 0x7f0600ff;
        public static final int color_432A26 = 0x7f060100;
        public static final int color_434361 = 0x7f060101;
        public static final int color_47291605 = 0x7f060102;
        public static final int color_482B43 = 0x7f060104;
        public static final int color_492019 = 0x7f060105;
        public static final int color_4D000000 = 0x7f060106;
        public static final int color_4D058F00 = 0x7f060107;
        public static final int color_4D0F1136 = 0x7f060108;
        public static final int color_4D4D4D = 0x7f060109;
        public static final int color_4D548CDB = 0x7f06010a;
        public static final int color_4D54BBDB = 0x7f06010b;
        public static final int color_4D54C8BA = 0x7f06010c;
        public static final int color_4D5F54DB = 0x7f06010d;
        public static final int color_4D7A7575 = 0x7f06010e;
        public static final int color_4D84E7C1 = 0x7f06010f;
        public static final int color_4D8C5FBC = 0x7f060110;
        public static final int color_4DB1D0FB = 0x7f060111;
        public static final int color_4DB9D3FF = 0x7f060112;
        public static final int color_4DBBFFF3 = 0x7f060113;
        public static final int color_4DF7DCDC = 0x7f060114;
        public static final int color_4DFDDFA7 = 0x7f060115;
        public static final int color_4DFFA08E = 0x7f060116;
        public static final int color_4DFFFFFF = 0x7f060117;
        public static final int color_536781 = 0x7f060118;
        public static final int color_54C8BA = 0x7f060119;
        public static final int color_54DBD2 = 0x7f06011a;
        public static final int color_54FFFFFF = 0x7f06011b;
        public static final int color_585173 = 0x7f06011c;
        public static final int color_592A518C = 0x7f06011d;
        public static final int color_5A7E96 = 0x7f06011e;
        public static final int color_5B5C5D = 0x7f06011f;
        public static final int color_5C3A21 = 0x7f060120;
        public static final int color_5E1C0E1D = 0x7f060121;
        public static final int color_5E5E5E = 0x7f060122;
        public static final int color_5F5F5F = 0x7f060123;
        public static final int color_62B497 = 0x7f060124;
        public static final int color_6600B2FF = 0x7f060125;
        public static final int color_66548CDB = 0x7f060126;
        public static final int color_666666 = 0x7f060127;
        public static final int color_666957CD = 0x7f060128;
        public static final int color_667D69FF = 0x7f060129;
        public static final int color_66A1DEFF = 0x7f06012a;
        public static final int color_66CDBCFF = 0x7f06012b;
        public static final int color_66D9D9D9 = 0x7f06012c;
        public static final int color_66FFE9CE = 0x7f06012d;
        public static final int color_66FFFFFF = 0x7f06012e;
        public static final int color_6AC068 = 0x7f060130;
        public static final int color_6B1247 = 0x7f060131;
        public static final int color_6C3E87 = 0x7f060132;
        public static final int color_6E81CF = 0x7f060133;
        public static final int color_766650 = 0x7f060134;
        public static final int color_774C18 = 0x7f060135;
        public static final int color_7B4343 = 0x7f060136;
        public static final int color_80000212 = 0x7f060137;
        public static final int color_8015161C = 0x7f060138;
        public static final int color_80222222 = 0x7f060139;
        public static final int color_80232323 = 0x7f06013a;
        public static final int color_80252736 = 0x7f06013b;
        public static final int color_80464646 = 0x7f06013c;
        public static final int color_80522727 = 0x7f06013d;
        public static final int color_8056337C = 0x7f06013e;
        public static final int color_805FFFE3 = 0x7f06013f;
        public static final int color_806534A4 = 0x7f060140;
        public static final int color_80A3FFF4 = 0x7f060141;
        public static final int color_80B6DAFF = 0x7f060142;
        public static final int color_80C293FF = 0x7f060143;
        public static final int color_80C2D3FC = 0x7f060144;
        public static final int color_80DF9AFF = 0x7f060146;
        public static final int color_80E9E6F7 = 0x7f060147;
        public static final int color_80EDC1FF = 0x7f060148;
        public static final int color_80F3D2FF = 0x7f060149;
        public static final int color_80FAFAFA = 0x7f06014a;
        public static final int color_80FDD5A7 = 0x7f06014b;
        public static final int color_80FED8D8 = 0x7f06014c;
        public static final int color_80FF6060 = 0x7f06014d;
        public static final int color_80FF9E9E = 0x7f06014e;
        public static final int color_80FFCDCD = 0x7f06014f;
        public static final int color_80FFF0DB = 0x7f060150;
        public static final int color_80FFFFFF = 0x7f060151;
        public static final int color_847251 = 0x7f060152;
        public static final int color_858585 = 0x7f060153;
        public static final int color_88AFE5 = 0x7f060154;
        public static final int color_8D499D = 0x7f060155;
        public static final int color_8F8F8F = 0x7f060156;
        public static final int color_986257 = 0x7f060158;
        public static final int color_99000105 = 0x7f060159;
        public static final int color_9915161C = 0x7f06015a;
        public static final int color_991E153B = 0x7f06015b;
        public static final int color_999999 = 0x7f06015c;
        public static final int color_99D2BFFA = 0x7f06015d;
        public static final int color_99D9D9D9 = 0x7f06015e;
        public static final int color_99F5F5F5 = 0x7f06015f;
        public static final int color_A3FFF4 = 0x7f060160;
        public static final int color_A4A4A4 = 0x7f060161;
        public static final int color_A51373 = 0x7f060162;
        public static final int color_AB62D6 = 0x7f060163;
        public static final int color_AD2929 = 0x7f060164;
        public static final int color_B1B1B1 = 0x7f060165;
        public static final int color_B2B2B2 = 0x7f060166;
        public static final int color_B3000000 = 0x7f060167;
        public static final int color_B315161C = 0x7f060168;
        public static final int color_B3292C3D = 0x7f060169;
        public static final int color_B3333333 = 0x7f06016a;
        public static final int color_B3C3F9 = 0x7f06016b;
        public static final int color_B3E2F9 = 0x7f06016c;
        public static final int color_B3F4DFC7 = 0x7f06016d;
        public static final int color_B3FFFFFF = 0x7f06016e;
        public static final int color_B56D63 = 0x7f06016f;
        public static final int color_B6DAFF = 0x7f060170;
        public static final int color_BBBBBC = 0x7f060171;
        public static final int color_C2D3FC = 0x7f060173;
        public static final int color_C3352A = 0x7f060174;
        public static final int color_C3DCFF = 0x7f060175;
        public static final int color_C7C2FA = 0x7f060176;
        public static final int color_C7F4EA = 0x7f060177;
        public static final int color_CA8743 = 0x7f060178;
        public static final int color_CA9F50 = 0x7f060179;
        public static final int color_CAB7FF = 0x7f06017a;
        public static final int color_CC000000 = 0x7f06017b;
        public static final int color_CC100523 = 0x7f06017c;
        public static final int color_CC150F1B = 0x7f06017d;
        public static final int color_CC15161C = 0x7f06017e;
        public static final int color_CCCCCC = 0x7f06017f;
        public static final int color_CCD9D9D9 = 0x7f060180;
        public static final int color_CCF4DFC7 = 0x7f060181;
        public static final int color_CCFFA08E = 0x7f060182;
        public static final int color_CCFFFFFF = 0x7f060183;
        public static final int color_CDE8FF = 0x7f060185;
        public static final int color_CE8273 = 0x7f060187;
        public static final int color_CFAF74 = 0x7f060188;
        public static final int color_D0BCFF = 0x7f060189;
        public static final int color_D2BFFA = 0x7f06018a;
        public static final int color_D2C3FF = 0x7f06018b;
        public static final int color_D46703 = 0x7f06018c;
        public static final int color_D7B3E5 = 0x7f06018d;
        public static final int color_D9D9D9 = 0x7f06018f;
        public static final int color_DDDDDD = 0x7f060191;
        public static final int color_DED7F2 = 0x7f060192;
        public static final int color_DEDEDE = 0x7f060193;
        public static final int color_DFB9FF = 0x7f060194;
        public static final int color_E2C2FF = 0x7f060195;
        public static final int color_E2D9FF = 0x7f060196;
        public static final int color_E2E2E2 = 0x7f060197;
        public static final int color_E4E5E9 = 0x7f060198;
        public static final int color_E5E5E5 = 0x7f060199;
        public static final int color_E6000210 = 0x7f06019a;
        public static final int color_E60C0D14 = 0x7f06019b;
        public static final int color_E6111111 = 0x7f06019c;
        public static final int color_E615161C = 0x7f06019d;
        public static final int color_E61B1C1F = 0x7f06019e;
        public static final int color_E6240D00 = 0x7f06019f;
        public static final int color_E6490011 = 0x7f0601a0;
        public static final int color_E6490046 = 0x7f0601a1;
        public static final int color_E6DEB4FF = 0x7f0601a3;
        public static final int color_E6FFCBE1 = 0x7f0601a4;
        public static final int color_E6FFE08F = 0x7f0601a5;
        public static final int color_E6FFFFFF = 0x7f0601a6;
        public static final int color_E7B3F9 = 0x7f0601a7;
        public static final int color_E7E7E7 = 0x7f0601a8;
        public static final int color_E832AD = 0x7f0601a9;
        public static final int color_E9E6F7 = 0x7f0601aa;
        public static final int color_EBD2B4 = 0x7f0601ab;
        public static final int color_EDC1FF = 0x7f0601ac;
        public static final int color_EE6A23 = 0x7f0601ad;
        public static final int color_EEEEEE = 0x7f0601ae;
        public static final int color_EFE7FF = 0x7f0601af;
        public static final int color_F0D2FB = 0x7f0601b0;
        public static final int color_F1DFDB = 0x7f0601b1;
        public static final int color_F3B643 = 0x7f0601b3;
        public static final int color_F3D2FF = 0x7f0601b4;
        public static final int color_F4C594 = 0x7f0601b5;
        public static final int color_F4DFC7 = 0x7f0601b6;
        public static final int color_F5E9FF = 0x7f0601b7;
        public static final int color_F7DDAC = 0x7f0601b8;
        public static final int color_FAFAFA = 0x7f0601ba;
        public static final int color_FAFAFF = 0x7f0601bb;
        public static final int color_FCD3A5 = 0x7f0601bc;
        public static final int color_FDD5A7 = 0x7f0601bd;
        public static final int color_FDFDFD = 0x7f0601be;
        public static final int color_FEA290 = 0x7f0601bf;
        public static final int color_FECECE = 0x7f0601c0;
        public static final int color_FED8D8 = 0x7f0601c1;
        public static final int color_FEEACF = 0x7f0601c2;
        public static final int color_FEFFD4 = 0x7f0601c3;
        public static final int color_FF32B9 = 0x7f0601c4;
        public static final int color_FF8544 = 0x7f0601c6;
        public static final int color_FF9292 = 0x7f0601c7;
        public static final int color_FFA08E = 0x7f0601c8;
        public static final int color_FFAB98 = 0x7f0601c9;
        public static final int color_FFB6A7 = 0x7f0601ca;
        public static final int color_FFCA8E = 0x7f0601cb;
        public static final int color_FFCD59 = 0x7f0601cc;
        public static final int color_FFCDCD = 0x7f0601cd;
        public static final int color_FFD8AF = 0x7f0601ce;
        public static final int color_FFD9B0 = 0x7f0601cf;
        public static final int color_FFDFDF = 0x7f0601d0;
        public static final int color_FFE9CE = 0x7f0601d1;
        public static final int color_FFEBC2 = 0x7f0601d2;
        public static final int color_FFECD9 = 0x7f0601d3;
        public static final int color_FFECE2 = 0x7f0601d4;
        public static final int color_FFECEC = 0x7f0601d5;
        public static final int color_FFEDC9 = 0x7f0601d6;
        public static final int color_FFF0DB = 0x7f0601d7;
        public static final int color_FFF4EE = 0x7f0601d8;
        public static final int color_FFF9F3 = 0x7f0601d9;
        /**
         * The step here from 0x7f0601d9 to 0x7f0601fe is the widest in the list. Counting fields
         * therefore does not give entry indices, and code must name a color through its field
         * rather than by its position in this list.
         */
        public static final int consult_memory_switch_thumb = 0x7f0601fe;
        public static final int default_core_menu_normal_background_color = 0x7f060200;
        public static final int default_core_menu_selected_background_color = 0x7f060201;
        public static final int default_core_menu_stroke_color = 0x7f060202;
        public static final int default_round_menu_normal_background_color = 0x7f060203;
        public static final int default_round_menu_selected_background_color = 0x7f060204;
        public static final int default_round_menu_stroke_color = 0x7f060205;
        public static final int ic_launcher_background = 0x7f060241;
        public static final int moon_soul_entry_title = 0x7f06026d;
        public static final int transparent = 0x7f0602fc;
        public static final int white = 0x7f06031e;
        public static final int white_60 = 0x7f06031f;

        /**
         * Only the class itself can call this constructor, and the class is final. Other classes
         * therefore cannot create or extend color, and it serves purely as a namespace for the
         * constants above.
         */
        private color() {}
    }
    /**
     * Holder for the app's integer constants, grouped by nested class. Every field is static final and
     * initialised with a literal, so each is a compile-time constant. javac copies such a value into
     * every class that reads it. Changing a number here does not reach callers that are already
     * compiled until they are recompiled too.
     */


    /**
     * Constants in this class share one narrow numeric range, from 2131165284 to 2131165684. None
     * of them falls inside the range used by drawable, so a value from one class never equals a
     * value from the other.
     */
    public static final class dimen {

        /**
         * The private constructor stops this holder from being instantiated. Its fields are meant
         * to be read statically only.
         */
        private dimen() {
        }

        /**
         * Because these are constant expressions, they can appear as switch case labels and as
         * annotation arguments. If two of them shared a number, putting both as labels in one
         * switch would fail to compile, so keep every value distinct.
         */
        public static final int default_core_menu_round_radius = 2131165284;

        public static final int default_core_menu_stroke_size = 2131165285;

        /**
         * The values are not contiguous: 2131165285 is followed by 2131165287. Never compute one
         * constant by adding an offset to a neighbour; read each field by name.
         */
        public static final int default_round_menu_stroke_size = 2131165287;

        public static final int line_size_tiny = 2131165396;

        /**
         * The numbers in names such as spacing_10 or text_size_12 are part of the identifier only.
         * The value beside each name is an opaque ID, not a size, so do not do arithmetic with it.
         */
        public static final int spacing_10 = 2131165630;

        public static final int spacing_12 = 2131165631;

        public static final int spacing_16 = 2131165632;

        public static final int spacing_20 = 2131165633;

        public static final int spacing_24 = 2131165634;

        public static final int spacing_32 = 2131165635;

        public static final int spacing_8 = 2131165636;

        public static final int stroke_divider = 2131165639;

        /**
         * Width and height for the same card size are separate constants. Code that pairs them
         * must pick the matching suffix on both, for example middle with middle.
         */
        public static final int tarot_card_height_middle = 2131165641;

        public static final int tarot_card_height_small = 2131165642;

        public static final int tarot_card_width_middle = 2131165643;

        public static final int tarot_card_width_small = 2131165644;

        public static final int text_size_10 = 2131165646;

        public static final int text_size_11 = 2131165647;

        public static final int text_size_12 = 2131165648;

        public static final int text_size_14 = 2131165649;

        public static final int text_size_15 = 2131165650;

        public static final int text_size_16 = 2131165651;

        public static final int text_size_18 = 2131165652;

        public static final int widget_background_radius = 2131165684;
    }

    /**
     * This class holds the same kind of compile-time constants as dimen, in its own range starting
     * at 2131230806. It declares no private constructor, so unlike dimen it can be instantiated,
     * but the fields are still static.
     */
    public static final class drawable {

        /**
         * Entries are listed in name order, and their values rise in that same order. When adding
         * or regenerating an entry, keep both orders in step so a value can be located by its
         * name.
         */
        public static final int astro_bottom_sheet_background = 2131230806;

        public static final int astro_brand_mark = 2131230807;

        public static final int astro_corner_chevron = 2131230808;

        public static final int astro_corner_learn = 2131230809;

        public static final int astro_corner_settings = 2131230810;

        public static final int astro_detail_background = 2131230811;

        public static final int astro_detail_scroll_fade = 2131230812;

        public static final int astro_mark_aquarius = 2131230813;

        public static final int astro_mark_aries = 2131230814;

        public static final int astro_mark_cancer = 2131230815;

        public static final int astro_mark_capricorn = 2131230816;

        public static final int astro_mark_gemini = 2131230817;

        public static final int astro_mark_leo = 2131230818;

        public static final int astro_mark_libra = 2131230819;

        public static final int astro_mark_pisces = 2131230820;

        public static final int astro_mark_sagittarius = 2131230821;

        public static final int astro_mark_scorpio = 2131230822;

        public static final int astro_mark_taurus = 2131230823;

        public static final int astro_mark_virgo = 2131230824;

        public static final int astro_merge_mark = 2131230825;

        public static final int astro_page_background = 2131230826;

        public static final int astro_profile_down = 2131230827;

        public static final int astro_profile_edit = 2131230828;

        public static final int astro_profile_share = 2131230829;

        public static final int astro_profile_switch = 2131230830;

        public static final int astro_profile_up = 2131230831;

        public static final int astro_share_close = 2131230832;

        public static final int astro_share_footer_glow = 2131230833;

        public static final int astro_share_footer_logo = 2131230834;

        public static final int astro_share_footer_qr = 2131230835;

        public static final int astro_share_image_outline = 2131230836;

        public static final int astro_share_preview_background = 2131230837;

        public static final int astro_star_overlay = 2131230838;

        public static final int astro_zodiac_arc = 2131230839;

        public static final int astro_zodiac_prism = 2131230840;

        /**
         * The numbering jumps here from 2131230840 to 2131230842, and gaps like this recur further
         * down. Again, a value can only be obtained through its field, never derived from the
         * entry above or below it.
         */
        public static final int avd_payment_success = 2131230842;

        public static final int bg_app_update = 2131230844;

        public static final int bg_app_update_title = 2131230845;

        public static final int bg_astro_coin_bottom = 2131230846;

        public static final int bg_astro_coin_top = 2131230847;

        public static final int bg_astro_coin_top1 = 2131230848;

        public static final int bg_astro_top = 2131230849;

        public static final int bg_caldelio_01 = 2131230850;

        public static final int bg_caldelio_02 = 2131230851;

        public static final int bg_caldelio_edit_avatar = 2131230852;

        public static final int bg_caldelio_list = 2131230853;

        public static final int bg_banner_01 = 2131230854;

        public static final int bg_banner_02 = 2131230855;

        public static final int bg_bottom_mask1 = 2131230856;

        public static final int bg_bottom_mask2 = 2131230857;

        public static final int bg_bottom_svip = 2131230858;

        public static final int bg_bottom_vip = 2131230859;

        public static final int bg_card = 2131230860;

        public static final int bg_card_input = 2131230861;

        public static final int bg_compatibility_head = 2131230862;

        public static final int bg_compatibility_head1 = 2131230863;

        public static final int bg_compatibility_right = 2131230864;

        public static final int bg_consult_knowledge_astrology_bottom = 2131230865;

        public static final int bg_consult_knowledge_astrology_top = 2131230866;

        public static final int bg_consult_knowledge_card_bottom = 2131230867;

        public static final int bg_consult_knowledge_card_top = 2131230868;

        public static final int bg_consult_knowledge_zaltatec_bottom = 2131230869;

        public static final int bg_consult_knowledge_zaltatec_top = 2131230870;

        public static final int bg_consult_knowledge_alleria_bottom = 2131230871;

        public static final int bg_consult_knowledge_alleria_top = 2131230872;

        public static final int bg_consult_zaltatec = 2131230873;

        public static final int bg_consult_memory_disabled_empty_card = 2131230874;

        public static final int bg_consult_memory_enable_card = 2131230875;

        public static final int bg_consult_memory_envelope = 2131230876;

        public static final int bg_consult_memory_envelope_back = 2131230877;

        public static final int bg_consult_memory_overview = 2131230878;

        public static final int bg_consult_memory_rules = 2131230879;

        public static final int bg_consult_memory_rules_header = 2131230880;

        public static final int bg_consult_memory_switch_off = 2131230881;

        public static final int bg_consult_memory_switch_on = 2131230882;

        public static final int bg_consult_memory_switch_track = 2131230883;

        public static final int bg_consult_relationship = 2131230884;

        public static final int bg_consult_supplementary_guide = 2131230885;

        public static final int bg_create_profile = 2131230886;

        public static final int bg_dialog_top = 2131230887;

        public static final int bg_diary_add_button = 2131230888;

        public static final int bg_diary_confirmation_sheet = 2131230889;

        public static final int bg_diary_confirmation_sheet_top = 2131230890;

        public static final int bg_diary_detail_image_loading = 2131230891;

        public static final int bg_diary_empty_card = 2131230892;

        public static final int bg_diary_empty_cta = 2131230893;

        public static final int bg_edit_caldelio = 2131230894;

        public static final int bg_effective_time = 2131230895;

        public static final int bg_feature_astro = 2131230896;

        public static final int bg_feature_astro_left = 2131230897;

        public static final int bg_feature_relationship = 2131230898;

        public static final int bg_feature_relationship_left = 2131230899;

        public static final int bg_feature_tarot = 2131230900;

        public static final int bg_feature_tarot_left = 2131230901;

        public static final int bg_fortune_2x2 = 2131230902;

        public static final int bg_fortune_detail = 2131230903;

        public static final int bg_free_time = 2131230904;

        public static final int bg_free_time_vip = 2131230905;

        public static final int bg_guide_all_complete = 2131230906;

        public static final int bg_guide_begin = 2131230907;

        public static final int bg_guide_button = 2131230908;

        public static final int bg_guide_complete = 2131230909;

        public static final int bg_guide_des = 2131230910;

        public static final int bg_guide_modal = 2131230911;

        public static final int bg_guide_title_light = 2131230912;

        public static final int bg_home = 2131230913;

        public static final int bg_home_01 = 2131230914;

        public static final int bg_home_active_card = 2131230915;

        public static final int bg_home_active_wheel = 2131230916;

        public static final int bg_home_diary_entry = 2131230917;

        public static final int bg_home_heal = 2131230918;

        public static final int bg_home_mask = 2131230919;

        public static final int bg_icon_card_array = 2131230920;

        public static final int bg_insight = 2131230921;

        public static final int bg_insight_moon_pair_right = 2131230922;

        public static final int bg_insight_moon_soul_right = 2131230923;

        public static final int bg_item_lunar_mansion = 2131230924;

        public static final int bg_item_planet = 2131230925;

        public static final int bg_item_planet_head = 2131230926;

        public static final int bg_zaltatec_card_back = 2131230927;

        public static final int bg_zaltatec_table = 2131230928;

        public static final int bg_line_separation1 = 2131230929;

        public static final int bg_line_separation2 = 2131230930;

        public static final int bg_line_separation3 = 2131230931;

        public static final int bg_line_separation4 = 2131230932;

        public static final int bg_line_separation5 = 2131230933;

        public static final int bg_loading = 2131230934;

        public static final int bg_luck_domain = 2131230935;

        public static final int bg_luck_domain1 = 2131230936;

        public static final int bg_main_tab_bar = 2131230937;

        public static final int bg_main_tab_item_selected = 2131230938;

        public static final int bg_main_tab_question = 2131230939;

        public static final int bg_memory_delete = 2131230940;

        public static final int bg_memory_elf_02 = 2131230941;

        public static final int bg_memory_small = 2131230942;

        public static final int bg_merge_astro = 2131230943;

        public static final int bg_merge_astro_detail_bottom = 2131230944;

        public static final int bg_merge_astro_detail_top = 2131230945;

        public static final int bg_merge_astro_element = 2131230946;

        public static final int bg_merge_caldelio = 2131230947;

        public static final int bg_message_detail = 2131230948;

        public static final int bg_my_feedback_top = 2131230949;

        public static final int bg_my_report_right = 2131230950;

        public static final int bg_outer_ring = 2131230951;

        public static final int bg_outline = 2131230952;

        public static final int bg_outline1 = 2131230953;

        public static final int bg_payment_state = 2131230954;

        public static final int bg_phenomena_right = 2131230955;

        public static final int bg_portrait_content_des = 2131230956;

        public static final int bg_portrait_head = 2131230957;

        public static final int bg_portrait_head_1 = 2131230958;

        public static final int bg_portrait_head_2 = 2131230959;

        public static final int bg_portrait_share = 2131230960;

        public static final int bg_portrait_share_bg = 2131230961;

        public static final int bg_pottrait_placeholder = 2131230962;

        public static final int bg_preview_astro_text = 2131230963;

        public static final int bg_profile_loading_failed = 2131230964;

        public static final int bg_record = 2131230965;

        public static final int bg_record_caldelio = 2131230966;

        public static final int bg_record_svip = 2131230967;

        public static final int bg_record_tarot = 2131230968;

        public static final int bg_record_vip = 2131230969;

        public static final int bg_relationship_report_right = 2131230970;

        public static final int bg_relationship_alleria_head = 2131230971;

        public static final int bg_relationship_alleria_page = 2131230972;

        public static final int bg_replace_top = 2131230973;

        public static final int bg_review = 2131230974;

        public static final int bg_scene_detail_top = 2131230975;

        public static final int bg_share_bottom = 2131230976;

        public static final int bg_share_top = 2131230977;

        public static final int bg_dorvovex_right = 2131230978;

        /**
         * These constants come in _boy/_girl pairs, one pair per sign. Code that picks one by a
         * flag needs both names of a pair to exist, or the choice will not compile.
         */
        public static final int bg_star_aquarius_boy = 2131230979;

        public static final int bg_star_aquarius_girl = 2131230980;

        public static final int bg_star_aries_boy = 2131230981;

        public static final int bg_star_aries_girl = 2131230982;

        public static final int bg_star_cancer_boy = 2131230983;

        public static final int bg_star_cancer_girl = 2131230984;

        public static final int bg_star_capricorn_boy = 2131230985;

        public static final int bg_star_capricorn_girl = 2131230986;

        public static final int bg_star_gemini_boy = 2131230987;

        public static final int bg_star_gemini_girl = 2131230988;

        public static final int bg_star_leo_boy = 2131230989;

        public static final int bg_star_leo_girl = 2131230990;

        public static final int bg_star_libra_boy = 2131230991;

        public static final int bg_star_libra_girl = 2131230992;

        public static final int bg_star_pisces_boy = 2131230993;

        public static final int bg_star_pisces_girl = 2131230994;

        public static final int bg_star_round1 = 2131230995;

        public static final int bg_star_round2 = 2131230996;

        public static final int bg_star_round3 = 2131230997;

        public static final int bg_star_round4 = 2131230998;

        public static final int bg_star_sagittarius_boy = 2131230999;

        public static final int bg_star_sagittarius_girl = 2131231000;

        public static final int bg_star_scorpio_boy = 2131231001;

        public static final int bg_star_scorpio_girl = 2131231002;

        public static final int bg_star_taurus_boy = 2131231003;

        public static final int bg_star_taurus_girl = 2131231004;

        public static final int bg_star_virgo_boy = 2131231005;

        public static final int bg_star_virgo_girl = 2131231006;

        public static final int bg_svip = 2131231007;

        public static final int bg_svip1 = 2131231008;

        public static final int bg_svip_activate_now = 2131231009;

        public static final int bg_svip_expired = 2131231010;

        public static final int bg_svip_price = 2131231011;

        public static final int bg_svip_price1 = 2131231012;

        public static final int bg_svip_top = 2131231013;

        public static final int bg_alleria_list = 2131231014;

        public static final int bg_ta_report_right = 2131231015;

        public static final int bg_take_photo_icon = 2131231017;

        public static final int bg_tarot_list = 2131231018;

        public static final int bg_tarot_photo = 2131231019;

        public static final int bg_tarot_photo_1 = 2131231020;

        public static final int bg_tarot_photo_2 = 2131231021;

        public static final int bg_tarot_photo_3 = 2131231022;

        public static final int bg_tarot_photo_4 = 2131231023;

        public static final int bg_tarot_photo_error = 2131231024;

        public static final int bg_tarot_photo_picker = 2131231025;

        public static final int bg_tarot_spread_select_header = 2131231026;

        public static final int bg_time_record_nodata = 2131231027;

        public static final int bg_user_info_caldelio = 2131231028;

        public static final int bg_vip = 2131231029;

        public static final int bg_vip1 = 2131231030;

        public static final int bg_vip_activate_now = 2131231031;

        public static final int bg_vip_expired = 2131231032;

        public static final int bg_vip_price = 2131231033;

        public static final int bg_vip_price1 = 2131231034;

        public static final int bg_vip_top = 2131231035;

        public static final int bg_wallet_coin = 2131231036;

        public static final int bg_wallet_coin_1 = 2131231037;

        public static final int bg_wallet_key = 2131231038;

        public static final int bg_wallet_key_1 = 2131231039;

        public static final int bg_wallet_key_2 = 2131231040;

        public static final int bg_wechat = 2131231041;

        public static final int bg_widget_moon = 2131231044;

        public static final int bg_widget_moon_mask = 2131231045;

        public static final int bg_window1 = 2131231046;

        public static final int bg_window2 = 2131231047;

        public static final int bg_window_consult = 2131231048;

        public static final int bg_window_personal = 2131231049;

        public static final int bg_year_report = 2131231050;

        public static final int bg_year_report_right = 2131231051;

        public static final int bg_zodiac_personality_01 = 2131231052;

        public static final int bg_zodiac_personality_02 = 2131231053;

        public static final int button_question = 2131231070;

        /**
         * The numeric suffix in card_array_1 to card_array_7 is only part of each name. The values
         * happen to be consecutive here, but code that maps an index to one of them should list
         * the fields explicitly rather than add to card_array_1.
         */
        public static final int card_array_1 = 2131231071;

        public static final int card_array_2 = 2131231072;

        public static final int card_array_3 = 2131231073;

        public static final int card_array_4 = 2131231074;

        public static final int card_array_5 = 2131231075;

        public static final int card_array_6 = 2131231076;

        public static final int card_array_7 = 2131231077;

        public static final int consult_feedback_fair = 2131231079;

        public static final int consult_feedback_good = 2131231080;

        public static final int consult_feedback_poor = 2131231081;

        public static final int dec_memory_elf_01 = 2131231082;

        public static final int dec_memory_elf_02 = 2131231083;

        public static final int dec_memory_elf_03 = 2131231084;

        public static final int dec_memory_elf_04 = 2131231085;

        public static final int dec_memory_elf_05 = 2131231086;

        public static final int edittext_cursor = 2131231093;

        /**
         * Names carrying the f041_ prefix are used as they stand. Any rename has to be made at
         * every reference, since callers bind to the field name at compile time and to the value
         * it carries at that moment.
         */
        public static final int f041_add = 2131231173;

        public static final int f041_add_avatar_circle = 2131231174;

        public static final int f041_add_card_background = 2131231175;

        public static final int f041_add_dark = 2131231176;

        public static final int f041_add_hint_shell = 2131231177;

        public static final int f041_add_light = 2131231178;

        public static final int f041_ambient_background = 2131231179;

        public static final int f041_arrow = 2131231180;

        public static final int f041_avatar_shade = 2131231181;

        public static final int f041_chart = 2131231182;

        public static final int f041_cover_fade = 2131231183;

        public static final int f041_insight_mark = 2131231184;

        public static final int f041_moon = 2131231185;

        public static final int f041_moon_complement = 2131231186;

        public static final int f041_moon_personality = 2131231187;

        public static final int f041_panel_top = 2131231188;

        public static final int f041_processing_mark = 2131231189;

        public static final int f041_profiles_menu = 2131231190;

        public static final int f041_read_mark = 2131231191;

        public static final int f041_report_cover_fade = 2131231192;

        public static final int f041_report_cover_light = 2131231193;

        public static final int f041_rising = 2131231194;

        public static final int f041_seasonal = 2131231195;

        public static final int f041_dorvovex = 2131231196;

        public static final int f041_sun = 2131231197;

        public static final int f041_alleria = 2131231198;

        public static final int f041_vip = 2131231199;

        public static final int f041_zodiac = 2131231200;

        public static final int feedback_bottom_mask = 2131231201;

        public static final int feedback_conversation_arrow = 2131231202;

        public static final int feedback_ic_records = 2131231203;

        public static final int feedback_ic_tag_selection = 2131231204;

        public static final int feedback_icon_consultation = 2131231205;

        public static final int feedback_icon_general = 2131231206;

        public static final int feedback_icon_photo_upload = 2131231207;

        public static final int feedback_icon_purchase = 2131231208;

        public static final int feedback_popup_top_decoration = 2131231209;

        public static final int feedback_question_banner = 2131231210;

        public static final int feedback_record_divider = 2131231211;

        public static final int feedback_role_designer = 2131231212;

        public static final int feedback_role_elf = 2131231213;

        public static final int feedback_role_engineer = 2131231214;

        public static final int feedback_role_engineer_alt = 2131231215;

        public static final int feedback_role_official = 2131231216;

        public static final int feedback_role_operator = 2131231217;

        public static final int feedback_role_product = 2131231218;

        public static final int feedback_role_steward = 2131231219;

        public static final int feedback_vote_helpful = 2131231220;

        public static final int feedback_vote_helpful_selected = 2131231221;

        public static final int feedback_vote_unhelpful = 2131231222;

        public static final int feedback_vote_unhelpful_selected = 2131231223;

        /**
         * These female_ entries follow the same rule as the rest of the class. Each value is
         * distinct and fixed at compile time, so they can be listed together in a switch without
         * clashing.
         */
        public static final int female_baiyang = 2131231224;

        public static final int female_chunv = 2131231225;

        public static final int female_jinniu = 2131231226;

        public static final int female_juxie = 2131231227;

        public static final int female_mojie = 2131231228;

        public static final int female_sheshou = 2131231229;

        public static final int female_shizi = 2131231230;

        public static final int female_shuangyu = 2131231231;

        public static final int female_shuangzi = 2131231232;

        public static final int female_shuiping = 2131231233;

        public static final int female_tiancheng = 2131231234;

        public static final int female_tianxie = 2131231235;

        public static final int guide_button_star = 2131231236;

        public static final int ic_add_friend = 2131231237;

        public static final int ic_add_widget = 2131231238;

        public static final int ic_archive_caldelio = 2131231239;

        public static final int ic_archive_constellation = 2131231240;

        public static final int ic_caldelio_more = 2131231241;

        public static final int ic_change_small = 2131231248;

        public static final int ic_common_add = 2131231250;

        public static final int ic_common_add1 = 2131231251;

        public static final int ic_common_select_arrow = 2131231252;

        public static final int ic_constellation_more = 2131231253;

        public static final int ic_constellation_more1 = 2131231254;

        public static final int ic_constellation_more2 = 2131231255;

        public static final int ic_constellation_more3 = 2131231256;

        public static final int ic_constellation_more4 = 2131231257;

        public static final int ic_consult_add = 2131231258;

        public static final int ic_consult_anonymous = 2131231259;

        public static final int ic_consult_anonymous_close = 2131231260;

        public static final int ic_consult_knowledge_astrology_other = 2131231261;

        public static final int ic_consult_knowledge_astrology_self = 2131231262;

        public static final int ic_consult_knowledge_astrology_stage = 2131231263;

        public static final int ic_consult_knowledge_card_choice = 2131231264;

        public static final int ic_consult_knowledge_card_job = 2131231265;

        public static final int ic_consult_knowledge_card_relationship = 2131231266;

        public static final int ic_consult_knowledge_zaltatec_decision = 2131231267;

        public static final int ic_consult_knowledge_zaltatec_response = 2131231268;

        public static final int ic_consult_knowledge_zaltatec_result = 2131231269;

        public static final int ic_consult_knowledge_step_01 = 2131231270;

        public static final int ic_consult_knowledge_step_02 = 2131231271;

        public static final int ic_consult_knowledge_step_03 = 2131231272;

        public static final int ic_consult_knowledge_alleria_conflict = 2131231273;

        public static final int ic_consult_knowledge_alleria_fit = 2131231274;

        public static final int ic_consult_knowledge_alleria_together = 2131231275;

        public static final int ic_consult_knowledge_vip = 2131231276;

        public static final int ic_consult_share = 2131231277;

        public static final int ic_consult_your_questions = 2131231278;

        /**
         * Holder for drawable resource ids. Every field is a public static final int set from a literal,
         * so it is a compile-time constant. Java copies such values into each class that reads them, so a
         * class compiled against an old value keeps using that old value until it is recompiled. The same
         * property lets these fields be used as switch case labels.
         */

        // Drawable resource ID constants, mapping drawable names to their numeric IDs.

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

        /**
         * Holds integer resource IDs grouped by resource type, one nested class per type. Each value packs
         * three fields: the top byte is the package (0x7f), the next byte is the type, and the low 16 bits
         * are the entry index. For example, 0x7f0b0183 is package 0x7f, type 0x0b, entry 0x0183 (387). A
         * value only resolves if the compiled resource table holds that exact entry. If a constant drifts
         * from the table, lookups either return a different resource of the same type or throw
         * Resources.NotFoundException.
         */

        /**
         * Every drawable ID carries type byte 0x08. All entries in this class must keep that byte,
         * because a value from another type passed to getDrawable fails or loads the wrong thing.
         */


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

        /*
         * Holds a nested class of resource identifier constants for view IDs,
         * covering the range from checkBoxGroupView through loginAgreement.
         */

        /**
         * Every field is a static final int with a literal value, so the compiler copies the number
         * into any class that reads it. Changing a value here has no effect on code compiled earlier
         * until that code is compiled again. Because the values are constant expressions, they may
         * also serve as case labels in a switch. In declaration order the names run alphabetically and
         * the values strictly increase, so no two fields share a value.
         */

        /**
         * This is the lowest value in the class, and loginAgreement at 2131428411 is the highest.
         * The span is 695, which leaves 696 possible slots for the 439 fields declared here, so
         * many values in between are unused. Every value stays below Integer.MAX_VALUE
         * (2147483647), so all of them are positive ints.
         */
        public static final int checkBoxGroupView = 2131427716;
        public static final int checkBoxSelect = 2131427717;
        /**
         * This is the first gap in the list. checkBoxSelect is 2131427717 and clickView is
         * 2131427731, 14 apart. A field's value therefore cannot be derived from its neighbour by
         * adding one.
         */
        public static final int clickView = 2131427731;
        public static final int click_astro_consult = 2131427732;
        public static final int click_consult = 2131427733;
        public static final int click_my_astro = 2131427734;
        public static final int click_tarot = 2131427735;
        public static final int complementaryMatchView1 = 2131427743;
        public static final int complementaryMatchView2 = 2131427744;
        public static final int complementaryMatchView3 = 2131427745;
        public static final int configureView = 2131427746;
        public static final int constellationConfig = 2131427748;
        public static final int constellationDisposition = 2131427749;
        public static final int constraintLayout = 2131427751;
        public static final int consultHeaderContainer = 2131427752;
        public static final int consultHistoryView = 2131427753;
        public static final int consultation = 2131427754;
        public static final int consultation_selection = 2131427755;
        public static final int contact = 2131427756;
        public static final int contact_section = 2131427757;
        public static final int containerCard1 = 2131427759;
        public static final int containerCard2 = 2131427760;
        public static final int containerCard3 = 2131427761;
        public static final int containerCard4 = 2131427762;
        public static final int containerLogin = 2131427763;
        /**
         * content, contentContainer, contentView and content_section sort in ASCII order, with
         * uppercase letters before the underscore. Their values climb in the same order, from
         * 2131427764 to 2131427770, with unused numbers between them.
         */
        public static final int content = 2131427764;
        public static final int contentContainer = 2131427765;
        public static final int contentRecyclerView = 2131427767;
        public static final int contentView = 2131427768;
        public static final int content_section = 2131427770;
        public static final int conversation = 2131427776;
        public static final int conversation_label = 2131427777;
        public static final int conversation_section = 2131427778;
        public static final int cosmosDimView = 2131427781;
        public static final int count = 2131427782;
        public static final int countdownChip = 2131427783;
        public static final int coverToBodyGap = 2131427786;
        public static final int cropContentContainer = 2131427787;
        public static final int cropFrameView = 2131427788;
        public static final int cropRotationStage = 2131427789;
        public static final int customPositionGroup = 2131427793;
        public static final int dateHeader = 2131427796;
        public static final int desView = 2131427807;
        public static final int detailInfoGroup = 2131427813;
        public static final int dialogFrameContainer = 2131427814;
        public static final int dialogRoot = 2131427815;
        public static final int dialogueTimerContainer = 2131427818;
        public static final int directStartTouchTarget = 2131427821;
        public static final int discoveryContainer = 2131427827;
        public static final int divider = 2131427829;
        public static final int dividerView = 2131427830;
        public static final int domainRecyclerView = 2131427831;
        public static final int domainSelectView = 2131427832;
        public static final int domainTopView = 2131427833;
        public static final int dragHandle = 2131427838;
        public static final int edText = 2131427848;
        public static final int edTextView = 2131427849;
        public static final int elementDesView = 2131427853;
        public static final int elementProportionView = 2131427854;
        public static final int elementRecyclerView = 2131427855;
        public static final int elementView1 = 2131427856;
        public static final int elementView2 = 2131427857;
        public static final int elementView3 = 2131427858;
        public static final int elementView4 = 2131427859;
        /**
         * emptyDot0 through emptyDot2 hold consecutive values, 2131427860 to 2131427862. Nothing
         * in this class enforces that adjacency, and gaps do occur in other numbered runs.
         */
        public static final int emptyDot0 = 2131427860;
        public static final int emptyDot1 = 2131427861;
        public static final int emptyDot2 = 2131427862;
        public static final int emptyPageIndicator = 2131427863;
        public static final int entryCaldelio = 2131427872;
        public static final int entryMoonPhase = 2131427873;
        public static final int entryRelationship = 2131427874;
        public static final int entryDorvovex = 2131427875;
        public static final int entryZodiac = 2131427876;
        public static final int equityDes = 2131427877;
        public static final int equityDisplayView = 2131427878;
        public static final int errorContainer = 2131427879;
        public static final int error_img = 2131427880;
        public static final int error_reload_text = 2131427881;
        public static final int error_text = 2131427882;
        public static final int etAccount = 2131427883;
        public static final int etClearMemory = 2131427884;
        public static final int etCode = 2131427885;
        public static final int etMessage = 2131427886;
        public static final int etNickName = 2131427887;
        public static final int etPositionName = 2131427888;
        public static final int etQuestion = 2131427889;
        public static final int etSearch = 2131427890;
        /**
         * exampleCard (2131427892) and explainRecyclerView (2131427945) are 53 apart, the widest
         * gap among the fields listed here.
         */
        public static final int exampleCard = 2131427892;
        public static final int explainRecyclerView = 2131427945;
        public static final int explanationView = 2131427946;
        public static final int f041Page = 2131427947;
        public static final int f041_group_more = 2131427948;
        public static final int f041_group_title = 2131427949;
        public static final int fab = 2131427950;
        public static final int failedView = 2131427952;
        public static final int family = 2131427953;
        public static final int faq = 2131427954;
        public static final int faq_hint = 2131427955;
        public static final int faq_open = 2131427956;
        public static final int feedback_content_title = 2131427957;
        public static final int feedback_type_title = 2131427958;
        public static final int feelingRecyclerView = 2131427959;
        public static final int firstEntryGuideDescription = 2131427967;
        public static final int fl = 2131427977;
        public static final int flowLayout = 2131427980;
        public static final int form = 2131427983;
        public static final int form_scroll = 2131427984;
        public static final int fragmentContainer = 2131427985;
        public static final int frameContainer = 2131427989;
        public static final int frameLayout = 2131427990;
        public static final int friend = 2131427991;
        public static final int general = 2131427993;
        public static final int general_selection = 2131427994;
        public static final int giftView = 2131427997;
        public static final int girlRadioButton = 2131427998;
        public static final int globalView = 2131428000;
        public static final int goodMatchView = 2131428002;
        /**
         * goodMatchView1 through goodMatchView3 follow goodMatchView directly, so the unsuffixed
         * field and the numbered ones are four separate values, 2131428002 to 2131428005.
         */
        public static final int goodMatchView1 = 2131428003;
        public static final int goodMatchView2 = 2131428004;
        public static final int goodMatchView3 = 2131428005;
        public static final int group = 2131428008;
        public static final int group1 = 2131428009;
        public static final int group2 = 2131428010;
        public static final int groupCompleted = 2131428011;
        public static final int groupContent = 2131428012;
        public static final int groupDate = 2131428013;
        public static final int groupNoPortraitHead = 2131428014;
        public static final int groupPayALi = 2131428015;
        public static final int groupPayWechat = 2131428016;
        public static final int groupPortraitHead = 2131428017;
        public static final int groupStatus = 2131428018;
        /**
         * groupStatus (2131428018) and groupStatus1 (2131428019) are distinct fields with distinct
         * values. The suffix does not make one an alias of the other.
         */
        public static final int groupStatus1 = 2131428019;
        public static final int groupTask = 2131428020;
        public static final int groupTip = 2131428021;
        public static final int groupView = 2131428022;
        public static final int groupWelcome = 2131428023;
        public static final int guideButtonTop = 2131428027;
        public static final int guideFrameContainer = 2131428028;
        public static final int guideStepProgress = 2131428029;
        public static final int guideline = 2131428030;
        public static final int guidelineCompleted = 2131428031;
        public static final int guidelineLeft = 2131428032;
        public static final int guidelineLeft1 = 2131428033;
        public static final int guidelineRight = 2131428034;
        public static final int guidelineRight1 = 2131428035;
        public static final int headerContainer = 2131428037;
        public static final int headerMask = 2131428039;
        public static final int helpful = 2131428041;
        public static final int helpful_icon = 2131428042;
        public static final int helpful_label = 2131428043;
        public static final int hint = 2131428047;
        public static final int horizontal = 2131428051;
        public static final int horizontalLinear = 2131428052;
        public static final int ib_close = 2131428055;
        public static final int icon = 2131428056;
        public static final int iconError = 2131428057;
        public static final int iconLeft = 2131428058;
        public static final int iconPayALi = 2131428059;
        public static final int iconRelationship = 2131428060;
        /**
         * The _0, _1 and _2 suffixes belong to the field names as declared. The three values are
         * consecutive, 2131428061 to 2131428063.
         */
        public static final int iconStarRound1_0 = 2131428061;
        public static final int iconStarRound1_1 = 2131428062;
        public static final int iconStarRound1_2 = 2131428063;
        public static final int iconVipTag = 2131428064;
        public static final int iconWechat = 2131428065;
        public static final int identityRecyclerView = 2131428067;
        public static final int image = 2131428071;
        public static final int imageContainer = 2131428072;
        public static final int images = 2131428081;
        public static final int inDSTSwitch = 2131428090;
        public static final int indicatorBanner = 2131428092;
        public static final int indicatorView = 2131428093;
        /**
         * indicator_banner (2131428094) and indicatorBanner (2131428092) differ only in spelling
         * style, yet they hold separate values. Code holding one will never match the other.
         */
        public static final int indicator_banner = 2131428094;
        public static final int influenceRecyclerView = 2131428095;
        public static final int inputContainer = 2131428097;
        public static final int intimacy = 2131428098;
        public static final int introContent = 2131428099;
        public static final int invalidProView = 2131428100;
        public static final int inviteWechatEntry = 2131428102;
        public static final int ipImage = 2131428104;
        public static final int itemRootView = 2131428107;
        public static final int itemView = 2131428108;
        public static final int itemViewAdd = 2131428109;
        public static final int itemViewImg = 2131428110;
        public static final int iv = 2131428112;
        public static final int ivALiIcon = 2131428113;
        public static final int ivAction = 2131428114;
        public static final int ivActiveCardWheel = 2131428115;
        public static final int ivActiveConsultClose = 2131428116;
        public static final int ivAdd = 2131428117;
        public static final int ivAddProfile = 2131428118;
        public static final int ivAmourTitle = 2131428119;
        public static final int ivAngelTitle = 2131428120;
        public static final int ivAnonymousDialogHeader = 2131428121;
        public static final int ivAnonymousDialogNote = 2131428122;
        public static final int ivAnonymousMode = 2131428123;
        public static final int ivAppIcon = 2131428124;
        public static final int ivAppLauncher = 2131428125;
        public static final int ivAppLogo = 2131428126;
        public static final int ivArchiveManager = 2131428127;
        public static final int ivArrow = 2131428128;
        public static final int ivAssistantRetry = 2131428129;
        public static final int ivAssistantSticker = 2131428130;
        public static final int ivAstrologyIcon = 2131428131;
        public static final int ivAvatar = 2131428132;
        public static final int ivAvatarView = 2131428133;
        public static final int ivBack = 2131428134;
        public static final int ivBenefit = 2131428135;
        public static final int ivBg = 2131428136;
        /**
         * ivBg1 follows ivBg by one (2131428137 after 2131428136). The similarly spelled iv_bg
         * further down is a third, unrelated value.
         */
        public static final int ivBg1 = 2131428137;
        public static final int ivBgRight = 2131428138;
        public static final int ivBgTop = 2131428139;
        public static final int ivBgUpdate = 2131428140;
        public static final int ivBirthCityArrow = 2131428141;
        public static final int ivBirthDateArrow = 2131428142;
        public static final int ivBirthDisc = 2131428143;
        public static final int ivBirthTimeArrow = 2131428144;
        public static final int ivBottomBackground = 2131428145;
        public static final int ivBottomCardLogo = 2131428146;
        public static final int ivBottomRight = 2131428147;
        public static final int ivBuyKeyBackground = 2131428148;
        public static final int ivCard = 2131428149;
        public static final int ivCardArray = 2131428150;
        public static final int ivCardBackground = 2131428151;
        public static final int ivCardFace = 2131428152;
        public static final int ivCardIcon = 2131428153;
        public static final int ivCardVisual = 2131428154;
        public static final int ivCareerTitle = 2131428155;
        public static final int ivChange = 2131428156;
        public static final int ivChangeProfile = 2131428157;
        public static final int ivClear = 2131428158;
        public static final int ivClose = 2131428159;
        public static final int ivCommentTop = 2131428160;
        public static final int ivComplementaryMatch1 = 2131428161;
        public static final int ivComplementaryMatch2 = 2131428162;
        public static final int ivComplementaryMatch3 = 2131428163;
        public static final int ivComplementaryMatchName1 = 2131428164;
        public static final int ivComplementaryMatchName2 = 2131428165;
        public static final int ivComplementaryMatchName3 = 2131428166;
        public static final int ivCompletedDes = 2131428167;
        public static final int ivConfirmationTopBackground = 2131428168;
        public static final int ivConnect = 2131428169;
        public static final int ivConsultationEntrance = 2131428170;
        public static final int ivCover = 2131428171;
        public static final int ivCoverImage = 2131428172;
        public static final int ivDefault = 2131428173;
        public static final int ivDelete = 2131428174;
        public static final int ivDialogueTime = 2131428175;
        public static final int ivDiaryImage = 2131428176;
        public static final int ivDisabledMemoryIcon = 2131428177;
        public static final int ivDot = 2131428178;
        public static final int ivDrawFirst = 2131428179;
        public static final int ivEdit = 2131428180;
        /**
         * ivElement1 starts at 2131428182, skipping 2131428181 after ivEdit at 2131428180. The run
         * of element fields is not contiguous with the field before it.
         */
        public static final int ivElement1 = 2131428182;
        public static final int ivElement2 = 2131428183;
        public static final int ivElement3 = 2131428184;
        public static final int ivElement4 = 2131428185;
        public static final int ivElementIcon = 2131428186;
        public static final int ivEmptyCard = 2131428187;
        public static final int ivEntryIcon = 2131428188;
        public static final int ivErrorIllustration = 2131428189;
        public static final int ivFirstAvatar = 2131428190;
        public static final int ivFirstElementIcon = 2131428191;
        public static final int ivFirstEntryGuideIllustration = 2131428192;
        public static final int ivFirstHead = 2131428193;
        public static final int ivFirstSmallHead = 2131428194;
        public static final int ivFlash = 2131428195;
        public static final int ivFrozenPreview = 2131428196;
        public static final int ivGallery = 2131428197;
        public static final int ivGift = 2131428198;
        public static final int ivGuideDes = 2131428199;
        public static final int ivGuideVideoLastFrame = 2131428200;
        public static final int ivHead = 2131428201;
        public static final int ivHeadCover1 = 2131428202;
        public static final int ivHeadCover2 = 2131428203;
        public static final int ivHeadCover3 = 2131428204;
        public static final int ivHeadImg = 2131428205;
        public static final int ivHeadLeft = 2131428206;
        public static final int ivHeadRight = 2131428207;
        public static final int ivHeadTop = 2131428208;
        public static final int ivHeader = 2131428209;
        public static final int ivHeroBackground = 2131428210;
        public static final int ivHeroTitle = 2131428211;
        public static final int ivIcon = 2131428212;
        public static final int ivIcon1 = 2131428213;
        public static final int ivIcon2 = 2131428214;
        public static final int ivIcon3 = 2131428215;
        public static final int ivIconPlanet = 2131428216;
        public static final int ivImage = 2131428217;
        public static final int ivImageAdd = 2131428218;
        public static final int ivImageAddDes = 2131428219;
        /**
         * ivImageHead1 and ivImageHead2 are consecutive (2131428220 and 2131428221). The next
         * field, ivJoin, skips to 2131428223.
         */
        public static final int ivImageHead1 = 2131428220;
        public static final int ivImageHead2 = 2131428221;
        public static final int ivJoin = 2131428223;
        public static final int ivKeyIcon = 2131428224;
        public static final int ivLeft = 2131428225;
        public static final int ivZaltatecIcon = 2131428226;
        public static final int ivLineSeparation = 2131428227;
        public static final int ivLoading = 2131428228;
        public static final int ivLock = 2131428229;
        public static final int ivMaskLayer = 2131428230;
        public static final int ivMembershipRecord = 2131428231;
        public static final int ivMemoryElf = 2131428232;
        public static final int ivMemoryHeader = 2131428233;
        public static final int ivMemoryMoon = 2131428234;
        public static final int ivMemoryRulesBack = 2131428235;
        public static final int ivMemorySignature = 2131428236;
        public static final int ivMergeCaldelio = 2131428237;
        public static final int ivMessageCover = 2131428238;
        public static final int ivMessageView = 2131428239;
        public static final int ivMoonPhase = 2131428240;
        public static final int ivMore = 2131428241;
        public static final int ivMusic = 2131428242;
        public static final int ivNoPortraitBg = 2131428243;
        public static final int ivNormalizedQuestion = 2131428244;
        public static final int ivOpenedMemberTitle = 2131428245;
        public static final int ivPhoto = 2131428246;
        public static final int ivPhotoChange = 2131428247;
        public static final int ivPhotoReading = 2131428248;
        public static final int ivPicker = 2131428249;
        public static final int ivPicture = 2131428250;
        public static final int ivPlanet = 2131428251;
        /**
         * ivPortraitHead (2131428253) leaves 2131428252 unused after ivPlanet (2131428251).
         */
        public static final int ivPortraitHead = 2131428253;
        public static final int ivPortraitHeadView = 2131428254;
        public static final int ivPositiveTitle = 2131428255;
        public static final int ivPriceBackground = 2131428256;
        public static final int ivPriceBackgroundIcon = 2131428257;
        public static final int ivRecord = 2131428258;
        public static final int ivRegistrationDay = 2131428259;
        public static final int ivRelation = 2131428260;
        public static final int ivRelationshipAlleriaIcon = 2131428261;
        public static final int ivRelationshipTitle = 2131428262;
        public static final int ivReplyArrow = 2131428263;
        public static final int ivReplyElf = 2131428264;
        public static final int ivReportPicture = 2131428265;
        public static final int ivResultType = 2131428266;
        public static final int ivResultZoom = 2131428267;
        public static final int ivRightArrow = 2131428268;
        public static final int ivRightBg = 2131428269;
        public static final int ivRiseTitle = 2131428270;
        public static final int ivRotateLeft = 2131428271;
        public static final int ivRotateRight = 2131428272;
        public static final int ivScoreStar = 2131428273;
        public static final int ivSearchIcon = 2131428274;
        public static final int ivSecondAvatar = 2131428275;
        public static final int ivSecondElementIcon = 2131428276;
        public static final int ivSecondHead = 2131428277;
        public static final int ivSecondSmallHead = 2131428278;
        public static final int ivSelectProfiles = 2131428279;
        public static final int ivSelectRecord = 2131428280;
        public static final int ivSelected = 2131428281;
        public static final int ivSelfAvatar = 2131428282;
        public static final int ivShare = 2131428283;
        public static final int ivShareContent = 2131428284;
        public static final int ivShareElf = 2131428285;
        public static final int ivSharePhoto = 2131428286;
        public static final int ivShareQr = 2131428287;
        public static final int ivShutter = 2131428288;
        public static final int ivSignIcon = 2131428289;
        public static final int ivSignIcon1 = 2131428290;
        public static final int ivSignIcon2 = 2131428291;
        public static final int ivSignIcon3 = 2131428292;
        public static final int ivSlideHint = 2131428293;
        public static final int ivSlideLeft = 2131428294;
        public static final int ivSlideRight = 2131428295;
        public static final int ivSourceMarker = 2131428296;
        public static final int ivStar = 2131428297;
        /**
         * ivStarIcon1_0 through ivStarIcon1_2 repeat the suffix pattern of iconStarRound1_0
         * through iconStarRound1_2. They hold their own values, 2131428298 to 2131428300, so the
         * two sets never collide.
         */
        public static final int ivStarIcon1_0 = 2131428298;
        public static final int ivStarIcon1_1 = 2131428299;
        public static final int ivStarIcon1_2 = 2131428300;
        public static final int ivStarSign = 2131428301;
        public static final int ivStatusIcon = 2131428302;
        public static final int ivStepNumber = 2131428303;
        public static final int ivStickyResultArrow = 2131428304;
        public static final int ivStickyResultType = 2131428305;
        public static final int ivStudyTitle = 2131428306;
        public static final int ivSupplementaryGuideBackground = 2131428307;
        public static final int ivSwap = 2131428308;
        public static final int ivSwitch = 2131428309;
        public static final int ivSwitchCamera = 2131428310;
        public static final int ivAlleriaIcon = 2131428311;
        public static final int ivTarotIcon = 2131428312;
        public static final int ivTaskCompleted = 2131428313;
        public static final int ivTaskIcon = 2131428314;
        public static final int ivTime = 2131428315;
        public static final int ivTimeArrow = 2131428316;
        public static final int ivTimeIcon = 2131428317;
        public static final int ivTitleIcon = 2131428318;
        public static final int ivToggle = 2131428319;
        public static final int ivTop = 2131428320;
        public static final int ivTopBackground = 2131428321;
        public static final int ivTopBg = 2131428322;
        public static final int ivTopCardLogo = 2131428323;
        public static final int ivTopLeft = 2131428324;
        public static final int ivTopRight = 2131428325;
        public static final int ivTypeIcon = 2131428326;
        public static final int ivTypeText = 2131428327;
        public static final int ivWealthTitle = 2131428328;
        public static final int ivWechatIcon = 2131428329;
        public static final int ivZoomHint = 2131428330;
        public static final int ivZoomLeft = 2131428331;
        public static final int ivZoomRight = 2131428332;
        /**
         * iv_bg (2131428333) sorts after every camel-case iv field, because the underscore orders
         * above all letters here. Its value differs from ivBg (2131428136) by 197.
         */
        public static final int iv_bg = 2131428333;
        public static final int keyViewGroup = 2131428344;
        public static final int left = 2131428352;
        public static final int leftGuideline = 2131428353;
        public static final int leftLine = 2131428354;
        /**
         * left_line (2131428356) and leftLine (2131428354) are two distinct values despite the
         * similar names. The same holds for leftGuideline and left_textView, which sit around
         * them.
         */
        public static final int left_line = 2131428356;
        public static final int left_textView = 2131428358;
        public static final int legendFlowLayout = 2131428360;
        public static final int line = 2131428361;
        public static final int line1 = 2131428362;
        public static final int line2 = 2131428363;
        public static final int line3 = 2131428364;
        public static final int line4 = 2131428365;
        public static final int line5 = 2131428366;
        public static final int list = 2131428368;
        public static final int list_root_view = 2131428371;
        public static final int llCategoryTabs = 2131428373;
        /**
         * Between llCategoryTabs (2131428373) and loadingContainer (2131428389), 15 values go
         * unused. The loading-related fields after it then run mostly one apart.
         */
        public static final int loadingContainer = 2131428389;
        public static final int loadingErrorContainer = 2131428390;
        public static final int loadingFailedView = 2131428391;
        public static final int loadingGroup = 2131428392;
        public static final int loadingImage = 2131428393;
        public static final int loadingMotionView = 2131428394;
        public static final int loadingSubtitle = 2131428395;
        public static final int loadingTimeoutContainer = 2131428396;
        public static final int loadingTipView = 2131428397;
        public static final int loadingTitle = 2131428398;
        public static final int loadingView = 2131428399;
        public static final int localLoadingLottie = 2131428402;
        public static final int localLoadingView = 2131428403;
        /**
         * The five lock…Container fields are consecutive, 2131428404 to 2131428408. lockView
         * follows them at 2131428409.
         */
        public static final int lockBetterContainer = 2131428404;
        public static final int lockExpectationContainer = 2131428405;
        public static final int lockMisunderstandingContainer = 2131428406;
        public static final int lockRelationshipBaseContainer = 2131428407;
        public static final int lockSensitivityContainer = 2131428408;
        public static final int lockView = 2131428409;
        public static final int logOut = 2131428410;
        /**
         * This is the highest value in the class and the last field in alphabetical order. It
         * bounds the range that starts at checkBoxGroupView, 2131427716.
         */
        public static final int loginAgreement = 2131428411;

        /**
         * Holds only constant tables. Nothing here is computed at run time, so every value below is fixed
         * when this file is compiled.
         */

        /**
         * Each field is a public static final int set from a literal, so javac copies the number into
         * every class that reads it. A changed value reaches a caller only when that caller is
         * recompiled, and a mix of old and new class files will disagree on the id.
         */

        /**
         * Values rise strictly from top to bottom, so no two fields here share a number, and a
         * switch over any of them compiles without duplicate case labels. Keep that rule when
         * adding a field: a reused value would make two names indistinguishable wherever the int
         * is compared.
         */
        public static final int loginDes = 2131428412;
        public static final int loginFetchCodeDes = 2131428413;
        public static final int loginSmsTitle = 2131428414;
        public static final int loginView = 2131428415;
        /**
         * Neighbouring values are not always one apart. loginView is 2131428415 and lottieIntro is
         * 2131428418, a step of 3, so an id can't be derived by adding an offset to another; use
         * the named field.
         */
        public static final int lottieIntro = 2131428418;
        public static final int lottieToolbarBorderView = 2131428419;
        public static final int lottieToolbarView = 2131428420;
        public static final int lottieTryMeView = 2131428421;
        public static final int lottieView = 2131428422;
        public static final int lottieViewBt = 2131428423;
        public static final int lottieViewTop = 2131428424;
        public static final int loveRecyclerView = 2131428426;
        public static final int loveTitleView = 2131428427;
        public static final int luckyColor = 2131428428;
        public static final int luckyColorIcon = 2131428429;
        public static final int luckyDiamond = 2131428430;
        public static final int luckyDiamondIcon = 2131428431;
        public static final int luckyFlower = 2131428432;
        public static final int luckyFlowerIcon = 2131428433;
        public static final int luckyNumber = 2131428434;
        public static final int luckyNumberIcon = 2131428435;
        /**
         * Names are in ASCII order, where uppercase letters sort before lowercase ones, and the
         * values follow that same order. mRecyclerView comes before main because 'R' sorts before
         * 'a'.
         */
        public static final int mRecyclerView = 2131428436;
        public static final int main = 2131428439;
        public static final int marqueeActivity = 2131428441;
        public static final int membershipSuccessMotionView = 2131428466;
        public static final int memoryDisabledStatus = 2131428467;
        public static final int memoryEmptyCard = 2131428468;
        public static final int memoryEnvelope = 2131428469;
        public static final int memoryEnvelopeBackOne = 2131428470;
        public static final int memoryEnvelopeBackTwo = 2131428471;
        public static final int memoryEnvelopeScene = 2131428472;
        public static final int memoryRuleSeparator = 2131428473;
        public static final int memoryRulesCard = 2131428474;
        public static final int memoryRulesCards = 2131428475;
        public static final int memoryRulesScrollView = 2131428476;
        public static final int memorySwitcherRow = 2131428477;
        public static final int memoryView = 2131428478;
        public static final int mergeAstro = 2131428481;
        public static final int messageView = 2131428483;
        public static final int mid_textView = 2131428484;
        public static final int mismatchContainer = 2131428489;
        public static final int moneySelectRuleView = 2131428494;
        public static final int moonEntryView = 2131428502;
        public static final int moonSoulEntryView = 2131428503;
        public static final int msgTip = 2131428505;
        public static final int multiplyBirthdaySwitch = 2131428531;
        public static final int myCaldelioView = 2131428533;
        public static final int myAvatar = 2131428534;
        public static final int myInfoGroup = 2131428535;
        public static final int myIvHeadImg = 2131428536;
        public static final int myReportView = 2131428537;
        public static final int myWallet = 2131428538;
        public static final int navigation_fade = 2131428539;
        public static final int navigation_mask = 2131428542;
        public static final int nestedScrollView = 2131428543;
        public static final int nextWeekGroup = 2131428547;
        public static final int nextWeekTime = 2131428548;
        public static final int nextWeekTitle = 2131428549;
        public static final int nickNameGroup = 2131428550;
        public static final int nickNameView = 2131428551;
        public static final int nicknameContainer = 2131428552;
        public static final int noCaldelioInfoContainer = 2131428553;
        public static final int noBirthTimeView = 2131428554;
        public static final int noClickGroup = 2131428555;
        public static final int noCoverClickGroup = 2131428556;
        public static final int noLockGroup = 2131428557;
        public static final int noLoginContainer = 2131428558;
        public static final int noNetView = 2131428559;
        public static final int noPortraitBg = 2131428560;
        /**
         * By the same ordering, noPortraitBg precedes none because 'P' sorts before 'n'. A new
         * field placed by case-insensitive order would break the match between name order and
         * value order.
         */
        public static final int none = 2131428563;
        public static final int none_title = 2131428564;
        public static final int normalActionGroup = 2131428566;
        public static final int notice_avatar = 2131428568;
        public static final int notice_count = 2131428569;
        public static final int notice_dismiss = 2131428570;
        public static final int notice_original = 2131428571;
        public static final int notice_primary = 2131428572;
        public static final int notice_reply = 2131428573;
        public static final int notice_role = 2131428574;
        public static final int notice_title = 2131428575;
        public static final int number = 2131428579;
        public static final int oneLine = 2131428587;
        public static final int openMemberView = 2131428588;
        public static final int original = 2131428594;
        public static final int original_images = 2131428595;
        public static final int other = 2131428596;
        public static final int otherAvatar = 2131428597;
        public static final int otherGroup = 2131428598;
        public static final int overlayView = 2131428602;
        public static final int page_title = 2131428605;
        public static final int paymentDescription = 2131428614;
        public static final int paymentFeedback = 2131428615;
        public static final int paymentHandle = 2131428616;
        public static final int paymentIcon = 2131428617;
        public static final int paymentIconBackground = 2131428618;
        public static final int paymentRetry = 2131428619;
        public static final int paymentRetryContainer = 2131428620;
        public static final int paymentTitle = 2131428621;
        public static final int pbCaptureSaving = 2131428622;
        public static final int phenomenaConstraintLayout = 2131428626;
        public static final int phenomenaRecyclerView = 2131428627;
        public static final int photoQualityTipsGroup = 2131428629;
        public static final int picker_root = 2131428630;
        public static final int placeholderClick = 2131428632;
        public static final int placeholderView = 2131428633;
        public static final int portraitRootView = 2131428636;
        public static final int previewView = 2131428639;
        public static final int productList = 2131428641;
        public static final int productRadioGroup = 2131428642;
        public static final int productRecyclerView = 2131428643;
        public static final int profileAvatarLine1 = 2131428644;
        public static final int profileAvatarLine2 = 2131428645;
        public static final int profileDivider = 2131428646;
        public static final int profileNameLine1 = 2131428647;
        public static final int profileNameLine2 = 2131428648;
        public static final int profileSkeletonView = 2131428649;
        public static final int progress = 2131428650;
        public static final int progress1 = 2131428651;
        public static final int progress2 = 2131428652;
        public static final int progress3 = 2131428653;
        public static final int progress4 = 2131428654;
        public static final int progressAmour = 2131428655;
        public static final int progressCareer = 2131428656;
        public static final int progressContainer = 2131428657;
        public static final int progressFirstAmour = 2131428658;
        public static final int progressFirstBackground = 2131428659;
        public static final int progressLessons = 2131428660;
        public static final int progressLove = 2131428661;
        public static final int progressRelationship = 2131428662;
        public static final int progressSecondAmour = 2131428663;
        public static final int progressSecondBackground = 2131428664;
        public static final int progressStudy = 2131428665;
        public static final int progressTrack = 2131428666;
        public static final int progressValue = 2131428667;
        public static final int progressView = 2131428668;
        public static final int progressWealth = 2131428669;
        public static final int purchase = 2131428688;
        public static final int purchase_selection = 2131428689;
        public static final int question = 2131428691;
        public static final int questionContainer = 2131428692;
        public static final int questionFade = 2131428693;
        public static final int questionsRecyclerView = 2131428694;
        public static final int quoteAccent = 2131428695;
        public static final int quoteContainer = 2131428696;
        public static final int radarView = 2131428697;
        public static final int radio = 2131428698;
        public static final int ratingGroup = 2131428700;
        public static final int rbALiSelect = 2131428702;
        public static final int rbNegative = 2131428703;
        public static final int rbNeutral = 2131428704;
        public static final int rbPayWeChatSelect = 2131428705;
        public static final int rbPositive = 2131428706;
        /**
         * rbSelect and rb_select are separate fields with separate values, 2131428707 and
         * 2131428708. Because '_' sorts after 'S', the underscore spelling comes second. The two
         * compare unequal, so one name can't stand in for the other.
         */
        public static final int rbSelect = 2131428707;
        public static final int rb_select = 2131428708;
        public static final int rclAmour = 2131428709;
        public static final int rclCareer = 2131428710;
        public static final int rclRelationship = 2131428711;
        public static final int rclStudy = 2131428712;
        public static final int rclWealth = 2131428713;
        public static final int readOnlyHistoryErrorContainer = 2131428714;
        public static final int readyControlTopBarrier = 2131428715;
        public static final int realView = 2131428716;
        public static final int reasonContainer = 2131428717;
        public static final int reasonFlow = 2131428718;
        public static final int reasonInaccurate = 2131428719;
        public static final int reasonMechanical = 2131428720;
        public static final int reasonMisunderstood = 2131428721;
        public static final int reasonRepeated = 2131428722;
        public static final int reasonTone = 2131428723;
        public static final int reasonVague = 2131428724;
        public static final int recent_hint = 2131428725;
        public static final int recommendGroup = 2131428726;
        public static final int recommendProblemRecyclerView = 2131428727;
        public static final int records = 2131428728;
        public static final int recycler = 2131428730;
        public static final int recyclerView = 2131428731;
        /**
         * recycler_view (2131428733) is distinct from recyclerView (2131428731) above it. Merging
         * the two would change the number seen by every reader of one of them.
         */
        public static final int recycler_view = 2131428733;
        public static final int refresh = 2131428735;
        public static final int refreshSmart = 2131428736;
        public static final int registrationDayGroup = 2131428737;
        public static final int related_conversation_title = 2131428738;
        public static final int relationTitle = 2131428739;
        public static final int relationView = 2131428740;
        public static final int relationshipLegendView = 2131428741;
        public static final int relationshipSwitch = 2131428742;
        public static final int relationshipAlleriaDes = 2131428743;
        public static final int relationshipAlleriaEntryView = 2131428744;
        public static final int relativeLayout = 2131428745;
        public static final int remove = 2131428746;
        public static final int reply = 2131428748;
        public static final int replyView = 2131428749;
        public static final int reply_images = 2131428750;
        public static final int reportRecyclerView = 2131428751;
        public static final int report_card_border = 2131428752;
        public static final int report_cover_shade = 2131428753;
        public static final int reset = 2131428755;
        public static final int resultCard = 2131428757;
        public static final int resultGroup = 2131428758;
        public static final int retryContainer = 2131428759;
        public static final int reviewBanner = 2131428762;
        public static final int reviewDivider = 2131428763;
        public static final int right = 2131428764;
        public static final int rightBottom = 2131428765;
        public static final int rightContent = 2131428766;
        public static final int rightGuideline = 2131428767;
        public static final int rightLine = 2131428768;
        /**
         * right_line is a third such pair with rightLine, 2131428772 against 2131428768. Keep both
         * unless every reader of one is moved to the other.
         */
        public static final int right_line = 2131428772;
        public static final int right_textView = 2131428774;
        public static final int rmv = 2131428777;
        public static final int role = 2131428778;
        public static final int rootAbout = 2131428780;
        public static final int rootContainer = 2131428781;
        public static final int rootDiaryEntry = 2131428782;
        public static final int rootExchange = 2131428783;
        public static final int rootFaq = 2131428784;
        public static final int rootIdea = 2131428785;
        public static final int rootMarkApp = 2131428786;
        public static final int rootMemberView = 2131428787;
        public static final int rootOnLineService = 2131428788;
        public static final int rootPersonalInfoCollection = 2131428789;
        public static final int rootSetting = 2131428790;
        public static final int rootShare = 2131428791;
        public static final int rootShareApp = 2131428792;
        public static final int rootTarotGuide = 2131428793;
        public static final int rootThirdPartySharing = 2131428794;
        public static final int rootView = 2131428795;
        public static final int rotateGroup = 2131428797;
        public static final int roundConstraintLayout = 2131428799;
        public static final int rvCards = 2131428804;
        public static final int rvEmptyCards = 2131428805;
        public static final int rvImages = 2131428806;
        public static final int rv_dan_mu = 2131428807;
        public static final int sceneRecyclerView = 2131428814;
        public static final int scopeRow = 2131428815;
        public static final int scoreContainer = 2131428816;
        public static final int scroll = 2131428818;
        public static final int scrollView = 2131428821;
        public static final int scroll_fade = 2131428822;
        public static final int searchBox = 2131428824;
        public static final int segments = 2131428836;
        public static final int selectBirthTime = 2131428837;
        public static final int selectPlaceholderView = 2131428838;
        public static final int selectProfilesGroup = 2131428839;
        public static final int selectStrokeView = 2131428840;
        public static final int selectView = 2131428841;
        public static final int selectedBorderView = 2131428845;
        public static final int sendView = 2131428847;
        public static final int sexContainer = 2131428849;
        public static final int shareCardContainer = 2131428850;
        public static final int shareCardRoot = 2131428851;
        public static final int shareElfBorderView = 2131428852;
        public static final int signBorder = 2131428861;
        public static final int signRecyclerView = 2131428862;
        public static final int slideSwitch = 2131428867;
        public static final int slideView = 2131428868;
        public static final int dorvovexView = 2131428876;
        public static final int space = 2131428878;
        public static final int spaceLeft = 2131428879;
        public static final int spaceRight = 2131428880;
        public static final int spacer = 2131428881;
        public static final int spacer1 = 2131428882;
        public static final int spacer2 = 2131428883;
        public static final int spacer3 = 2131428884;
        public static final int spacer4 = 2131428885;
        public static final int spacerTop = 2131428886;
        public static final int spreadItem = 2131428892;
        public static final int spreadRecyclerView = 2131428893;
        public static final int spreadSelectorClickArea = 2131428894;
        public static final int status = 2131428926;
        public static final int statusContainer = 2131428927;
        public static final int step1 = 2131428931;
        public static final int step2 = 2131428932;
        public static final int step3 = 2131428933;
        public static final int stickyResultCard = 2131428934;
        public static final int submit = 2131428939;
        public static final int supplementaryContainer = 2131428941;
        public static final int supplementaryGuideBubble = 2131428942;
        public static final int surfaceView = 2131428945;
        public static final int sweepArc = 2131428947;
        public static final int switchMemory = 2131428949;
        public static final int tabAstrology = 2131428950;
        public static final int tabCups = 2131428951;
        public static final int tabLayout = 2131428952;
        public static final int tabZaltatec = 2131428953;
        public static final int tabMajorArcana = 2131428954;
        /**
         * tabMajorArcana is 2131428954 and tabPentacles is 2131428956. Even inside the run of tab
         * fields the step is not always 1, so the tab ids can't be walked by incrementing.
         */
        public static final int tabPentacles = 2131428956;
        public static final int tabSwords = 2131428957;
        public static final int tabAlleria = 2131428958;
        public static final int tabTarot = 2131428959;
        public static final int tabWands = 2131428960;
        public static final int tableRoot = 2131428963;
        public static final int tarotDeck = 2131428979;
        public static final int tarotGroup = 2131428980;
        /**
         * The widest step in the table falls here: tarotGroup is 2131428980 and thisWeekGroup is
         * 2131429029, a jump of 49. Only name order, not spacing, predicts where a new value
         * belongs.
         */
        public static final int thisWeekGroup = 2131429029;
        public static final int thisWeekTime = 2131429030;
        public static final int thisWeekTitle = 2131429031;
        public static final int thumbnail = 2131429032;
        public static final int time = 2131429033;
        public static final int timeGroupView = 2131429034;
        public static final int timeRecyclerView = 2131429035;
        public static final int timesViewGroup = 2131429037;
        public static final int tipTitle = 2131429038;
        public static final int tipView = 2131429039;
        public static final int tipViewGroup = 2131429040;
        public static final int tipsContainer = 2131429041;
        public static final int title = 2131429042;
        public static final int titleAccent = 2131429043;
        public static final int toolButtonRow = 2131429050;
        public static final int toolTabBackgroundView = 2131429051;
        public static final int toolViewGroup = 2131429052;
        public static final int toolbar = 2131429053;
        public static final int toolbarContentAnchor = 2131429054;
        public static final int toolbarRightBarrier = 2131429055;
        public static final int toolbarRightFallbackAnchor = 2131429056;
        public static final int toolbarTitle = 2131429057;
        public static final int topContainer = 2131429060;
        public static final int topLeft = 2131429061;
        public static final int topLine = 2131429062;
        public static final int topRow = 2131429064;
        public static final int touchpointActions = 2131429070;
        public static final int touchpointArtwork = 2131429071;
        public static final int touchpointBody = 2131429072;
        public static final int touchpointDismiss = 2131429073;
        public static final int touchpointHandle = 2131429074;
        public static final int touchpointPlate = 2131429075;
        public static final int touchpointPrimary = 2131429076;
        public static final int touchpointScroll = 2131429077;
        public static final int touchpointSingleDismiss = 2131429078;
        public static final int touchpointTitle = 2131429079;
        /**
         * tv sorts ahead of every tvXxx name because a string sorts before any longer string that
         * starts with it.
         */
        public static final int tv = 2131429090;
        public static final int tvAboutUs = 2131429091;
        public static final int tvAction = 2131429092;
        public static final int tvActiveConsultAction = 2131429093;
        public static final int tvAdd = 2131429094;
        public static final int tvAddCardSuccess = 2131429095;
        public static final int tvAddProfileTip = 2131429096;
        public static final int tvAddText = 2131429097;
        public static final int tvAgree = 2131429098;
        public static final int tvAgreement = 2131429099;
        public static final int tvAiDisclaimer = 2131429100;
        public static final int tvAiGenerated = 2131429101;
        public static final int tvAllChannel = 2131429102;
        public static final int tvAllReward = 2131429103;
        public static final int tvAmourMark = 2131429104;
        public static final int tvAnalysis = 2131429105;
        public static final int tvAnalysisScope = 2131429106;
        public static final int tvAnalysisTool = 2131429107;
        public static final int tvAngelBless = 2131429108;
        public static final int tvAnonymousDialogDescription = 2131429109;
        public static final int tvAnonymousDialogNote = 2131429110;
        public static final int tvAnonymousDialogTitle = 2131429111;
        public static final int tvAnonymousMode = 2131429112;
        public static final int tvAnswer = 2131429113;
        public static final int tvAppDes = 2131429114;
        public static final int tvAppIcon = 2131429115;
        public static final int tvAppName = 2131429116;
        public static final int tvArchiveNum = 2131429117;
        public static final int tvArchiveTitle = 2131429118;
        public static final int tvAscendantSign = 2131429119;
        public static final int tvAssistantMessage = 2131429120;
        public static final int tvAssistantRetry = 2131429121;
        public static final int tvAstroBalance = 2131429122;
        public static final int tvAstroBalanceTitle = 2131429123;
        public static final int tvAstroDes = 2131429124;
        public static final int tvAstroTip = 2131429125;
        public static final int tvAstroTitle = 2131429126;
        public static final int tvAstrology = 2131429127;
        public static final int tvAvoidTitle = 2131429128;
        public static final int tvAvoidValue = 2131429129;
        public static final int tvBackgroundExpand = 2131429130;
        public static final int tvBalance = 2131429131;
        public static final int tvBalanceTime = 2131429132;
        public static final int tvBalanceTitle = 2131429133;
        public static final int tvBasicInfo = 2131429134;
        public static final int tvBatchDelete = 2131429135;
        public static final int tvBestValue = 2131429136;
        public static final int tvBillTip = 2131429137;
        public static final int tvBirthAddress = 2131429138;
        public static final int tvBirthAddressTitle = 2131429139;
        public static final int tvBirthCity = 2131429140;
        public static final int tvBirthDate = 2131429141;
        public static final int tvBirthDayTime = 2131429142;
        public static final int tvBirthInfo = 2131429143;
        public static final int tvBirthPlace = 2131429144;
        public static final int tvBirthPlaceKey = 2131429145;
        public static final int tvBirthPlaceValue = 2131429146;
        public static final int tvBirthTime = 2131429147;
        public static final int tvBirthTimeComplete = 2131429148;
        public static final int tvBirthTimeKey = 2131429149;
        public static final int tvBirthTimeTip = 2131429150;
        public static final int tvBirthTimeValue = 2131429151;
        public static final int tvBirthdayChineseCalendarTime = 2131429152;
        public static final int tvBirthdayChineseCalendarTimeTitle = 2131429153;
        public static final int tvBirthdayTime = 2131429154;
        public static final int tvBirthdayValue = 2131429155;
        public static final int tvBottomDes = 2131429156;
        public static final int tvBottomNickName = 2131429157;
        public static final int tvBottomPrimary = 2131429158;
        public static final int tvBtReceiveText = 2131429159;
        public static final int tvBtText = 2131429160;
        public static final int tvButton = 2131429161;
        /**
         * tvButton is 2131429161 and tvCancel is 2131429163, another step of 2 inside an
         * alphabetical run.
         */
        public static final int tvCancel = 2131429163;
        public static final int tvCaptureSaving = 2131429164;
        public static final int tvCardArrayKey = 2131429165;
        public static final int tvCardContent = 2131429166;
        public static final int tvCardDeputy1 = 2131429167;
        public static final int tvCardDeputy2 = 2131429168;
        public static final int tvCardDeputy3 = 2131429169;
        public static final int tvCardDeputy4 = 2131429170;
        public static final int tvCardDeputy5 = 2131429171;
        public static final int tvCardEnergy = 2131429172;
        public static final int tvCardMeaning = 2131429173;
        public static final int tvCardName = 2131429174;
        public static final int tvCardNumber1 = 2131429175;
        public static final int tvCardNumber2 = 2131429176;
        public static final int tvCardNumber3 = 2131429177;
        public static final int tvCardNumber4 = 2131429178;
        public static final int tvCardNumber5 = 2131429179;
        public static final int tvCardTitle = 2131429180;
        public static final int tvCareerMark = 2131429181;
        public static final int tvCareerTitle = 2131429182;
        public static final int tvCategory = 2131429183;
        public static final int tvCategoryDescription = 2131429184;
        public static final int tvCategoryLabel = 2131429185;
        public static final int tvChannel = 2131429186;
        public static final int tvChannelName = 2131429187;
        public static final int tvCheckDetail = 2131429189;
        public static final int tvCheckUpdate = 2131429190;
        public static final int tvClearMemory = 2131429191;
        public static final int tvClearMemoryDesc = 2131429192;
        public static final int tvClearMemoryFailedToast = 2131429193;
        public static final int tvClearMemoryTitle = 2131429194;
        public static final int tvClickDes = 2131429195;
        public static final int tvCoinBalance = 2131429196;
        public static final int tvCoinBalanceTitle = 2131429197;
        public static final int tvComplementaryMatchTitle = 2131429198;
        public static final int tvComplete = 2131429199;
        /**
         * Every value must stay at or below Integer.MAX_VALUE, 2147483647. This last one,
         * 2131429200, leaves 16054447 of headroom, and all values are positive, so sign checks on
         * them always see a number above zero.
         */
        public static final int tvComprehensiveScoreKey = 2131429200;

        /** Resource IDs. */

        /**
         * Every field here is a static final int with a literal initialiser, so javac copies the value
         * into each class that reads it. Editing a number here does not reach classes that were already
         * compiled until they are rebuilt. Because the fields are constant expressions, they can also be
         * used as switch case labels. This means no two names may share a value: a switch that lists
         * both would fail with a duplicate case label, and any int comparison could not tell them apart.
         */

    /**
     * As a worked example, 2131429201 is 0x7F0B0751 in hex and the last entry, 2131429618, is
     * 0x7F0B08F2. Every value in this class lies between those two, so all of them share the high
     * 16 bits 0x7F0B and differ only in the low 16 bits. An entry added outside that range would
     * break that shared prefix.
     */
    public static final int tvComprehensiveScoreValue = 2131429201;
    public static final int tvConfigureTitle = 2131429202;
    public static final int tvConfigureValue = 2131429203;
    public static final int tvConfirmationSubtitle = 2131429204;
    public static final int tvConfirmationTitle = 2131429205;
    public static final int tvConnectLabel = 2131429206;
    public static final int tvConstellationConfig = 2131429207;
    public static final int tvConstellationDisposition = 2131429208;
    public static final int tvConsumeDes = 2131429209;
    public static final int tvContent = 2131429210;
    public static final int tvContinuityStatus = 2131429211;
    public static final int tvCountdown = 2131429212;
    public static final int tvCreateTime = 2131429213;
    public static final int tvCropTip = 2131429214;
    public static final int tvCups = 2131429215;
    public static final int tvCurrency = 2131429216;
    public static final int tvCurrentPlace = 2131429217;
    /**
     * tvCurrentPlace, tvCurrentPlaceKey and tvCurrentPlaceValue are three distinct ids, from
     * 2131429217 to 2131429219, and not one id with variants.
     */
    public static final int tvCurrentPlaceKey = 2131429218;
    public static final int tvCurrentPlaceValue = 2131429219;
    public static final int tvCustomPosition = 2131429220;
    public static final int tvDateDay = 2131429221;
    public static final int tvDateDayUnit = 2131429222;
    public static final int tvDateMonth = 2131429223;
    public static final int tvDateMonthUnit = 2131429224;
    public static final int tvDateRelative = 2131429225;
    public static final int tvDateTime = 2131429226;
    public static final int tvDay = 2131429227;
    public static final int tvDayKey = 2131429228;
    public static final int tvDayLuckTitle = 2131429229;
    public static final int tvDayValue = 2131429230;
    public static final int tvDefaultTip = 2131429231;
    public static final int tvDes = 2131429232;
    public static final int tvDes1 = 2131429233;
    public static final int tvDes2 = 2131429234;
    public static final int tvDes3 = 2131429235;
    public static final int tvDesContent = 2131429236;
    public static final int tvDesTitle = 2131429237;
    public static final int tvDesTitle1 = 2131429238;
    public static final int tvDesTitle2 = 2131429239;
    public static final int tvDesTitle3 = 2131429240;
    /**
     * tvDes, tvDesc and tvDescription are three distinct ids: 2131429232, 2131429241 and
     * 2131429242. The similar names do not make them interchangeable.
     */
    public static final int tvDesc = 2131429241;
    public static final int tvDescription = 2131429242;
    public static final int tvDetail = 2131429243;
    public static final int tvDialogueRemainingTime = 2131429244;
    public static final int tvDialogueRemainingTimeUnit = 2131429245;
    public static final int tvDialogueStatus = 2131429246;
    public static final int tvDiaryTag = 2131429247;
    public static final int tvDisabledMemoryBody = 2131429248;
    public static final int tvDisabledMemoryTitle = 2131429249;
    public static final int tvDivider = 2131429250;
    public static final int tvDomainDes = 2131429251;
    public static final int tvDomainHeadDes = 2131429252;
    public static final int tvDomainTitle = 2131429253;
    public static final int tvDownloadHint = 2131429254;
    public static final int tvDrawCardTitle = 2131429255;
    public static final int tvDrawCardTitleDes = 2131429256;
    public static final int tvDrawFirst = 2131429257;
    public static final int tvEditDes = 2131429258;
    public static final int tvEditTitle = 2131429259;
    public static final int tvEffectiveTime = 2131429260;
    public static final int tvElement = 2131429261;
    /**
     * tvElement1 to tvElement4 happen to be consecutive, 2131429262 to 2131429265, and so are
     * tvDes1 to tvDes3. Nothing in this class keeps such runs consecutive, given the gaps
     * elsewhere. Code that needs the n-th element id should list the names rather than add an
     * index to tvElement1.
     */
    public static final int tvElement1 = 2131429262;
    public static final int tvElement2 = 2131429263;
    public static final int tvElement3 = 2131429264;
    public static final int tvElement4 = 2131429265;
    public static final int tvElementDes = 2131429266;
    public static final int tvElementDescription = 2131429267;
    public static final int tvEmailAddress = 2131429268;
    public static final int tvEmptyBody = 2131429269;
    public static final int tvEmptyCard = 2131429270;
    public static final int tvEmptyTitle = 2131429271;
    public static final int tvEntryText = 2131429272;
    public static final int tvError = 2131429273;
    public static final int tvErrorDesc = 2131429274;
    public static final int tvErrorText = 2131429275;
    public static final int tvErrorTitle = 2131429276;
    public static final int tvExistHint = 2131429277;
    public static final int tvExplanation = 2131429278;
    public static final int tvExploreSubtitle = 2131429279;
    public static final int tvExploreTitle = 2131429280;
    public static final int tvFailedDes = 2131429281;
    public static final int tvFamily = 2131429282;
    public static final int tvFaqTitle = 2131429283;
    public static final int tvFeedback = 2131429284;
    public static final int tvFeelingTitle = 2131429285;
    public static final int tvFetchText = 2131429286;
    public static final int tvFirstNickname = 2131429287;
    public static final int tvFirstScore = 2131429288;
    public static final int tvFirstSignName = 2131429289;
    public static final int tvFirstSmallNickname = 2131429290;
    public static final int tvFortuneTitle = 2131429291;
    public static final int tvFriend = 2131429292;
    public static final int tvGenderTitle = 2131429293;
    public static final int tvGeneratedTip = 2131429294;
    public static final int tvGift = 2131429295;
    public static final int tvGiftDes = 2131429296;
    public static final int tvGiftNum = 2131429297;
    public static final int tvGiftViewGroup = 2131429298;
    public static final int tvGlobalKey = 2131429299;
    public static final int tvGlobalValue = 2131429300;
    public static final int tvGoodMatch = 2131429301;
    public static final int tvGoodMatchTitle = 2131429302;
    public static final int tvGreeting = 2131429303;
    public static final int tvHealth = 2131429304;
    public static final int tvHistoryTitle = 2131429305;
    public static final int tvHouseName = 2131429306;
    public static final int tvHouseRatio = 2131429307;
    public static final int tvICPRecordNumber = 2131429308;
    public static final int tvId = 2131429309;
    public static final int tvIdentityTitle = 2131429310;
    public static final int tvInUse = 2131429311;
    public static final int tvInfluenceTitle = 2131429312;
    public static final int tvInfo = 2131429313;
    public static final int tvInputUserId = 2131429314;
    public static final int tvInterpretRemainingTimes = 2131429315;
    public static final int tvIntimacy = 2131429316;
    public static final int tvIntro = 2131429317;
    public static final int tvKeyBalance = 2131429318;
    public static final int tvKnowledge = 2131429319;
    public static final int tvLeft = 2131429320;
    public static final int tvZaltatec = 2131429321;
    public static final int tvLessonsTitle = 2131429322;
    public static final int tvLinkText = 2131429323;
    public static final int tvLoading = 2131429324;
    public static final int tvLoadingView = 2131429325;
    public static final int tvLockBetter = 2131429326;
    public static final int tvLockExpectation = 2131429327;
    public static final int tvLockMisunderstanding = 2131429328;
    public static final int tvLockRelationshipBase = 2131429329;
    public static final int tvLockSensitivity = 2131429330;
    public static final int tvLoveTitle = 2131429331;
    public static final int tvLuckSuggestion = 2131429332;
    public static final int tvLuckyColor = 2131429333;
    public static final int tvLuckyColorTitle = 2131429334;
    public static final int tvLuckyDiamond = 2131429335;
    public static final int tvLuckyDiamondTitle = 2131429336;
    public static final int tvLuckyFlower = 2131429337;
    public static final int tvLuckyFlowerTitle = 2131429338;
    public static final int tvLuckyNumber = 2131429339;
    public static final int tvLuckyNumberTitle = 2131429340;
    public static final int tvMajorArcana = 2131429341;
    public static final int tvMan = 2131429342;
    public static final int tvManage = 2131429343;
    public static final int tvMemberEquityName = 2131429344;
    public static final int tvMemberStatus = 2131429345;
    public static final int tvMemoryContent = 2131429346;
    public static final int tvMemoryDate = 2131429347;
    public static final int tvMemoryDisabledTag = 2131429348;
    public static final int tvMemoryEnableBody = 2131429349;
    public static final int tvMemoryEnableTitle = 2131429350;
    public static final int tvMemoryPrivacy = 2131429351;
    public static final int tvMemoryRules = 2131429352;
    public static final int tvMemoryRulesTitle = 2131429353;
    public static final int tvMemorySettingDesc = 2131429354;
    public static final int tvMemorySettingTitle = 2131429355;
    public static final int tvMemoryStatus = 2131429356;
    public static final int tvMemoryTitle = 2131429357;
    public static final int tvMergeAstro = 2131429358;
    public static final int tvMergeAstroTitle = 2131429359;
    public static final int tvMergeAstroVip = 2131429360;
    public static final int tvMessageContent = 2131429361;
    public static final int tvMessageTitle = 2131429362;
    public static final int tvMismatchPrimary = 2131429363;
    public static final int tvMismatchSecondary = 2131429364;
    public static final int tvModelRecordNumber = 2131429365;
    public static final int tvMonthKey = 2131429366;
    public static final int tvMonthValue = 2131429367;
    public static final int tvMoonSign = 2131429368;
    public static final int tvMoonSoulAction = 2131429369;
    public static final int tvMoonSoulTitle = 2131429370;
    public static final int tvMyAstro = 2131429371;
    public static final int tvName = 2131429372;
    public static final int tvNames = 2131429373;
    public static final int tvNavigationTitle = 2131429374;
    public static final int tvNewBadge = 2131429375;
    public static final int tvNext = 2131429376;
    /**
     * tvNickName (2131429377) and tvNickname (2131429379) differ only in case and are separate
     * ids. tvNickNameTitle belongs with the capital-N spelling.
     */
    public static final int tvNickName = 2131429377;
    public static final int tvNickNameTitle = 2131429378;
    public static final int tvNickname = 2131429379;
    public static final int tvNicknameLeft = 2131429380;
    public static final int tvNicknameRight = 2131429381;
    public static final int tvNoCaldelioInfoTitle = 2131429382;
    public static final int tvNoLockTitle = 2131429383;
    public static final int tvNoLoginHint = 2131429384;
    public static final int tvNoLoginTitle = 2131429385;
    public static final int tvNoNeed = 2131429386;
    public static final int tvNoPhenomena = 2131429387;
    public static final int tvNormalizedQuestion = 2131429388;
    public static final int tvNormalizedQuestionTitle = 2131429389;
    public static final int tvNormalizedSupplementary = 2131429390;
    public static final int tvNum = 2131429391;
    /**
     * tvOK and tvOk differ only in letter case and hold different values, 2131429392 and
     * 2131429393. Java names are case-sensitive, so using the wrong case still compiles and
     * quietly selects the other id.
     */
    public static final int tvOK = 2131429392;
    public static final int tvOk = 2131429393;
    public static final int tvOpenTitle = 2131429394;
    public static final int tvOpenValue = 2131429395;
    public static final int tvOther = 2131429396;
    public static final int tvOtherLogin = 2131429397;
    public static final int tvOtherLoginTitle = 2131429398;
    public static final int tvPalacePosition = 2131429399;
    public static final int tvPassword = 2131429400;
    public static final int tvPayInfo = 2131429401;
    public static final int tvPentacles = 2131429402;
    public static final int tvPeriod = 2131429403;
    public static final int tvPersonality = 2131429404;
    public static final int tvPersonality1 = 2131429405;
    public static final int tvPersonality2 = 2131429406;
    public static final int tvPersonality3 = 2131429407;
    public static final int tvPersonality4 = 2131429408;
    public static final int tvPerspective = 2131429409;
    public static final int tvPerspectiveHint = 2131429410;
    public static final int tvPhoneNum = 2131429411;
    public static final int tvPhotoReading = 2131429412;
    public static final int tvPhotoVip = 2131429413;
    public static final int tvPlanetName = 2131429414;
    public static final int tvPortraitPurchaseTip = 2131429415;
    public static final int tvPosition = 2131429416;
    public static final int tvPositionName = 2131429417;
    public static final int tvPositive = 2131429418;
    public static final int tvPreviewOriginal = 2131429419;
    public static final int tvPrice = 2131429420;
    public static final int tvPrivacy = 2131429421;
    public static final int tvPrivilegeFreeBadge = 2131429422;
    public static final int tvPrivilegeSubtitle = 2131429423;
    public static final int tvPrivilegeTitle = 2131429424;
    public static final int tvProblem = 2131429425;
    public static final int tvProductSubtitle = 2131429426;
    public static final int tvProductTitle = 2131429427;
    public static final int tvProgress = 2131429428;
    /**
     * The values are not gap-free. tvProgress is 2131429428 and tvProgressTitle is 2131429430, so
     * nothing holds 2131429429. Adding one to a neighbour's value does not reliably give the next
     * name's id, so each id has to be read by its name.
     */
    public static final int tvProgressTitle = 2131429430;
    public static final int tvQA = 2131429431;
    public static final int tvQuestion = 2131429432;
    public static final int tvQuestion1 = 2131429433;
    public static final int tvQuestion2 = 2131429434;
    public static final int tvQuestionExpand = 2131429435;
    public static final int tvQuote = 2131429436;
    public static final int tvQuoteAuthor = 2131429437;
    public static final int tvRareTag = 2131429438;
    public static final int tvReasonTitle = 2131429439;
    public static final int tvRecommend = 2131429440;
    public static final int tvRecommendCard = 2131429441;
    public static final int tvRecommendTitle = 2131429442;
    public static final int tvRecommendValue = 2131429443;
    public static final int tvRecommendation = 2131429444;
    public static final int tvReconnect = 2131429445;
    public static final int tvRefreshRules = 2131429446;
    public static final int tvRegion = 2131429447;
    /**
     * tvRegistrationDay, tvRegistrationDay1 and tvRegistrationDay2 are three separate ids, from
     * 2131429448 to 2131429450.
     */
    public static final int tvRegistrationDay = 2131429448;
    public static final int tvRegistrationDay1 = 2131429449;
    public static final int tvRegistrationDay2 = 2131429450;
    public static final int tvRelation = 2131429451;
    public static final int tvRelationTag = 2131429452;
    public static final int tvRelationship = 2131429453;
    public static final int tvRelationshipDes = 2131429454;
    /**
     * tvRelationshipDes (2131429454) and tvRelationshipDesc (2131429455) are two ids whose names
     * differ by one letter.
     */
    public static final int tvRelationshipDesc = 2131429455;
    public static final int tvRelationshipMark = 2131429456;
    public static final int tvRelationshipName = 2131429457;
    public static final int tvRelationshipAlleriaTitle = 2131429458;
    public static final int tvRelationshipTip = 2131429459;
    public static final int tvRelationshipTitle = 2131429460;
    public static final int tvRelativeDate = 2131429461;
    public static final int tvRenewVipHint = 2131429462;
    public static final int tvReplyAnswer = 2131429463;
    public static final int tvReplyStatus = 2131429464;
    /**
     * No name here holds 2131429465 or 2131429466, between tvReplyStatus and tvReportTitle. This
     * is another place where the sequence skips.
     */
    public static final int tvReportTitle = 2131429467;
    public static final int tvResult = 2131429468;
    public static final int tvResultDesc = 2131429469;
    public static final int tvResultTitle = 2131429470;
    public static final int tvRetry = 2131429471;
    public static final int tvReviewAuthor = 2131429472;
    public static final int tvReviewContent = 2131429473;
    public static final int tvReviewStars = 2131429474;
    public static final int tvReviewTitle = 2131429475;
    public static final int tvRewardCoin = 2131429476;
    /**
     * No name here holds 2131429477, between tvRewardCoin and tvRight. This is another place where
     * the sequence skips.
     */
    public static final int tvRight = 2131429478;
    public static final int tvRightText = 2131429479;
    public static final int tvRise = 2131429480;
    public static final int tvRole = 2131429481;
    public static final int tvRuleContent = 2131429482;
    public static final int tvRuleTitle = 2131429483;
    public static final int tvSave = 2131429484;
    public static final int tvSceneListSubtitle = 2131429485;
    public static final int tvSceneListTitle = 2131429486;
    public static final int tvScore = 2131429487;
    public static final int tvScoreDes = 2131429488;
    /**
     * tvScoreDes (2131429488) and tvScoreDesc (2131429489) are adjacent in value but remain
     * separate ids.
     */
    public static final int tvScoreDesc = 2131429489;
    public static final int tvScoreTitle = 2131429490;
    public static final int tvSearch = 2131429491;
    public static final int tvSecondNickname = 2131429492;
    public static final int tvSecondScore = 2131429493;
    public static final int tvSecondSignName = 2131429494;
    public static final int tvSecondSmallNickname = 2131429495;
    public static final int tvSecondaryPrice = 2131429496;
    public static final int tvSectionTitle = 2131429497;
    public static final int tvSelectInfo = 2131429498;
    public static final int tvSelectProfiles = 2131429499;
    public static final int tvSelectTa = 2131429500;
    public static final int tvSelectedCount = 2131429501;
    public static final int tvSelfName = 2131429502;
    public static final int tvSend = 2131429503;
    public static final int tvSendTime = 2131429504;
    public static final int tvServiceToolTitle = 2131429505;
    public static final int tvSex = 2131429506;
    public static final int tvSexTitle = 2131429507;
    public static final int tvShare = 2131429508;
    public static final int tvShareInviteText = 2131429509;
    public static final int tvShareSubtitle = 2131429510;
    public static final int tvShareTitle = 2131429511;
    public static final int tvShuffleHint = 2131429512;
    public static final int tvSignDes = 2131429513;
    public static final int tvSignName = 2131429514;
    public static final int tvSignName1 = 2131429515;
    public static final int tvSignName2 = 2131429516;
    public static final int tvSignName3 = 2131429517;
    public static final int tvSignTitle = 2131429518;
    public static final int tvSinglePrice = 2131429519;
    public static final int tvSinglePurchaseSubtitle = 2131429520;
    public static final int tvSinglePurchaseTitle = 2131429521;
    public static final int tvSlideNext = 2131429522;
    public static final int tvSlideText = 2131429523;
    public static final int tvSolarCalendarTitle = 2131429524;
    public static final int tvSpreadName = 2131429525;
    public static final int tvStarAttributeDes = 2131429526;
    public static final int tvStarAttributeTitle = 2131429527;
    /**
     * The suffixes in tvStarName1_0 to tvStarName1_2 are part of the field names only. The values
     * are consecutive, from 2131429528 to 2131429530.
     */
    public static final int tvStarName1_0 = 2131429528;
    public static final int tvStarName1_1 = 2131429529;
    public static final int tvStarName1_2 = 2131429530;
    public static final int tvState = 2131429531;
    public static final int tvStatus = 2131429532;
    public static final int tvStatusTip = 2131429533;
    public static final int tvStatusTitle = 2131429534;
    public static final int tvStatusValue = 2131429535;
    public static final int tvStickyResultTitle = 2131429536;
    public static final int tvStudyMark = 2131429537;
    public static final int tvSubDes = 2131429538;
    public static final int tvSubDes1 = 2131429539;
    public static final int tvSubDes2 = 2131429540;
    public static final int tvSubDes3 = 2131429541;
    /**
     * tvSubTitle (2131429542) and tvSubtitle (2131429549) are separate ids that differ only in
     * case. tvSubTitle1 to tvSubTitle3 follow the capital-T spelling.
     */
    public static final int tvSubTitle = 2131429542;
    public static final int tvSubTitle1 = 2131429543;
    public static final int tvSubTitle2 = 2131429544;
    public static final int tvSubTitle3 = 2131429545;
    public static final int tvSubject = 2131429546;
    public static final int tvSubmit = 2131429547;
    public static final int tvSubscribeDes = 2131429548;
    public static final int tvSubtitle = 2131429549;
    public static final int tvSummary = 2131429550;
    public static final int tvSunKey = 2131429551;
    public static final int tvSunMoonRise = 2131429552;
    public static final int tvSunSign = 2131429553;
    public static final int tvSunValue = 2131429554;
    public static final int tvSupplementaryAction = 2131429555;
    public static final int tvSupplementaryGuide = 2131429556;
    public static final int tvSupplementaryQuestion = 2131429557;
    public static final int tvSure = 2131429558;
    public static final int tvSurplus = 2131429559;
    public static final int tvSwap = 2131429560;
    public static final int tvSwords = 2131429561;
    public static final int tvAlleria = 2131429562;
    public static final int tvTaName = 2131429563;
    public static final int tvTableTitle = 2131429564;
    public static final int tvTag = 2131429565;
    public static final int tvTargetName = 2131429566;
    public static final int tvTarot = 2131429567;
    public static final int tvTarotGuideTitle = 2131429568;
    public static final int tvTarotTitle = 2131429569;
    public static final int tvTaskDes = 2131429570;
    public static final int tvTaskTitle = 2131429571;
    public static final int tvText = 2131429572;
    public static final int tvTextNum = 2131429573;
    public static final int tvTime = 2131429574;
    public static final int tvTimeBalance = 2131429575;
    public static final int tvTimeoutFeedback = 2131429576;
    public static final int tvTimeoutRetry = 2131429577;
    public static final int tvTimeoutSubtitle = 2131429578;
    public static final int tvTimeoutTitle = 2131429579;
    public static final int tvTip = 2131429580;
    public static final int tvTipDes = 2131429581;
    public static final int tvTipText = 2131429582;
    public static final int tvTitle = 2131429583;
    public static final int tvTitle1 = 2131429584;
    public static final int tvTitleContainer = 2131429585;
    public static final int tvTitleDes = 2131429586;
    public static final int tvTitleDesLeft = 2131429587;
    public static final int tvTitleDesRight = 2131429588;
    public static final int tvTitleSub = 2131429589;
    public static final int tvToday = 2131429590;
    public static final int tvTool = 2131429591;
    /**
     * tvToolBarTitle (2131429592) and tvToolbarTitle (2131429596) differ only in the case of one
     * letter. tvToolTitle (2131429593) sits between them in value. All three are distinct ids.
     */
    public static final int tvToolBarTitle = 2131429592;
    public static final int tvToolTitle = 2131429593;
    public static final int tvToolbarAnonymousStatus = 2131429594;
    public static final int tvToolbarSubtitle = 2131429595;
    public static final int tvToolbarTitle = 2131429596;
    public static final int tvTopNickName = 2131429597;
    public static final int tvTotalLabel = 2131429598;
    public static final int tvTotalScore = 2131429599;
    public static final int tvTotalTime = 2131429600;
    public static final int tvUnderstandOneself = 2131429601;
    public static final int tvUnit = 2131429602;
    public static final int tvUnlock = 2131429603;
    public static final int tvUnlockedTitle = 2131429604;
    public static final int tvUserName = 2131429605;
    public static final int tvValidateCodeDes = 2131429606;
    public static final int tvValidateCodeTitle = 2131429607;
    public static final int tvValue = 2131429608;
    public static final int tvValueDes = 2131429609;
    public static final int tvVersionCode = 2131429610;
    public static final int tvVersionCodeNum = 2131429611;
    public static final int tvVipCaldelio = 2131429612;
    public static final int tvVipDueTime = 2131429613;
    public static final int tvVipInterpretationTimes = 2131429614;
    public static final int tvVipMate = 2131429615;
    public static final int tvVipMore = 2131429616;
    public static final int tvVipPhoto = 2131429617;
    public static final int tvVipRenewTime = 2131429618;

        /**
         * Holds only int constants in nested holder classes and is not meant to be instantiated or
         * extended. Every field is public static final with a literal initializer, which makes it a
         * compile-time constant that the Java compiler copies into each class that reads it. Changing a
         * value here has no effect on already compiled callers until they are rebuilt too.
         */

        /**
         * Identifiers for views, ranging from 2131429619 to 2131429749. This range does not overlap the
         * ranges of the other nested classes here, so among these classes a value alone tells which one
         * it came from.
         */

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
    /**
     * Nested resource-ID holders for the image (mipmap), raw and string resources.
     */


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

        /**
         * Resource identifiers; the nested {@code string} class holds the ids of the
         * app's text labels.
         */

        /**
         * The ids rise by exactly one per entry in ASCII name order, with no gaps or repeats. '_' sorts
         * before letters, so select_two_profiles comes before selected_profile. A new label placed in
         * that order needs every later value raised by one to keep the run unbroken.
         */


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

        /**
         * Final holder for nested constant tables. Nothing can subclass it, and callers read its members
         * only statically.
         */

        /**
         * Table of int ids for text entries. Each field is a static final int with a constant
         * initializer, so it is a compile-time constant. javac copies the number into every class that
         * reads it. If a value here changes, classes compiled against the old value keep the old
         * number until they are recompiled.
         */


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
    /**
     * Resource ID constants of the application.
     */


    /** Theme and style definitions. */
    public static final class style {
        /**
         * Every value here is a compile-time constant, so javac copies it into each class that
         * reads it. Changing a value without recompiling those classes leaves them using the old
         * one.
         */
        public static final int AppEditTextStyle = 2132017161;
        public static final int AppTheme = 2132017162;
        public static final int AppTheme_ShareElementsToAct = 2132017163;
        public static final int Base_Theme_AppTheme = 2132017241;
        public static final int ConsultationFeedbackReasonStyle = 2132017388;
        public static final int FeedbackButton = 2132017425;
        public static final int FeedbackHeading = 2132017426;
        public static final int FeedbackInput = 2132017427;
        public static final int FeedbackText = 2132017428;
        public static final int RelationshipAlleriaExploreLockItem = 2132017462;
        public static final int TabStyle = 2132017503;
        public static final int Theme_AstroDetail = 2132017626;
        public static final int Theme_Consult = 2132017627;
        public static final int Theme_ConsultKnowledge = 2132017628;
        public static final int Theme_ConsultKnowledge_Memory = 2132017629;
        public static final int Theme_ConsultKnowledge_MemoryRules = 2132017630;
        public static final int Theme_FirstSplash = 2132017637;
        public static final int Theme_Home = 2132017638;
        public static final int Theme_Insight = 2132017639;
        public static final int Theme_ZaltatecTable = 2132017640;
        public static final int Theme_Main = 2132017641;
        public static final int Theme_Personal = 2132017691;
        public static final int Theme_PreviewAstro = 2132017692;
        public static final int Theme_RelationshipAlleriaPage = 2132017693;
        public static final int Theme_SceneList = 2132017694;
        public static final int Theme_Share = 2132017695;
        public static final int TopAnimStyle = 2132017746;
        public static final int TouchpointCard = 2132017747;
        public static final int TouchpointPrimaryButton = 2132017748;
        public static final int dialog_scale_anim = 2132017954;

        /**
         * This holder is only for constants and is never instantiated.
         */
        private style() {
        }
    }

    /** Styleable attribute arrays and their indexes. */
    public static final class styleable {
        /**
         * Each index constant is a position in the int[] array of the same prefix further down.
         * Index and position must move together. Adding an attribute in the middle shifts every
         * later index of that view.
         */
        public static final int CircleProgressView_cpvBlockAngle = 0;
        public static final int CircleProgressView_cpvCapRound = 1;
        public static final int CircleProgressView_cpvCirclePadding = 2;
        public static final int CircleProgressView_cpvDuration = 3;
        public static final int CircleProgressView_cpvEndCircleColor = 4;
        public static final int CircleProgressView_cpvGradientMode = 5;
        public static final int CircleProgressView_cpvLabelPaddingBottom = 6;
        public static final int CircleProgressView_cpvLabelPaddingLeft = 7;
        public static final int CircleProgressView_cpvLabelPaddingRight = 8;
        public static final int CircleProgressView_cpvLabelPaddingTop = 9;
        public static final int CircleProgressView_cpvLabelText = 10;
        public static final int CircleProgressView_cpvLabelTextColor = 11;
        public static final int CircleProgressView_cpvLabelTextSize = 12;
        public static final int CircleProgressView_cpvMax = 13;
        public static final int CircleProgressView_cpvNormalColor = 14;
        public static final int CircleProgressView_cpvProgress = 15;
        public static final int CircleProgressView_cpvProgressColor = 16;
        public static final int CircleProgressView_cpvShowEndCircle = 17;
        public static final int CircleProgressView_cpvShowLabel = 18;
        public static final int CircleProgressView_cpvShowTick = 19;
        public static final int CircleProgressView_cpvStartAngle = 20;
        public static final int CircleProgressView_cpvStrokeWidth = 21;
        public static final int CircleProgressView_cpvSweepAngle = 22;
        public static final int CircleProgressView_cpvTickOffsetAngle = 23;
        public static final int CircleProgressView_cpvTickSplitAngle = 24;
        public static final int CircleProgressView_cpvTurn = 25;
        /**
         * A view with a single attribute still goes through an array. Its only index is 0.
         */
        public static final int ConsultMessageBubbleLayout_bubbleTailSide = 0;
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
        public static final int DividerView_dashGap = 0;
        public static final int DividerView_dashLength = 1;
        public static final int DividerView_dashThickness = 2;
        public static final int DividerView_divider_line_color = 3;
        public static final int DividerView_divider_orientation = 4;
        public static final int DotPollingView_dotP_dot_color = 0;
        public static final int DotPollingView_dotP_dot_count = 1;
        public static final int DotPollingView_dotP_dot_max_radius = 2;
        public static final int DotPollingView_dotP_dot_radius = 3;
        public static final int DotPollingView_dotP_dot_selected_color = 4;
        public static final int DotPollingView_dotP_dot_size_change_rate = 5;
        public static final int DotPollingView_dotP_dot_spacing = 6;
        public static final int EdgeTransparentView_edge_position = 0;
        public static final int EdgeTransparentView_edge_width = 1;
        public static final int MarqueeView_gravity = 0;
        public static final int MarqueeView_inAnimResId = 1;
        public static final int MarqueeView_marqueeAnimDuration = 2;
        public static final int MarqueeView_maxSize = 3;
        public static final int MarqueeView_outAnimResId = 4;
        public static final int MarqueeView_singleLine = 5;
        public static final int MarqueeView_textColor = 6;
        public static final int MarqueeView_textSize = 7;
        public static final int MaxHeightScrollView_mhsv_max_height = 0;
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
         * The zjun_ entries share the MoneySelectRuleView array with the msrv_ entries. They
         * continue the count at 16 after msrv_valueUnit at 15, so the array has 22 slots, numbered
         * 0 to 21.
         */
        public static final int MoneySelectRuleView_zjun_bgColor = 16;
        public static final int MoneySelectRuleView_zjun_gradationColor = 17;
        public static final int MoneySelectRuleView_zjun_indicatorLineColor = 18;
        public static final int MoneySelectRuleView_zjun_indicatorLineWidth = 19;
        public static final int MoneySelectRuleView_zjun_textColor = 20;
        public static final int MoneySelectRuleView_zjun_textSize = 21;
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
        public static final int VipActivateShimmerView_vipShimmerAngle = 0;
        public static final int VipActivateShimmerView_vipShimmerClipTopRightRadius = 1;
        public static final int VipActivateShimmerView_vipShimmerColor = 2;
        public static final int VipActivateShimmerView_vipShimmerDuration = 3;
        public static final int VipActivateShimmerView_vipShimmerEdgeColor = 4;
        public static final int VipActivateShimmerView_vipShimmerWidthRatio = 5;
        /**
         * The lower-case prefix is kept as it stands because each index constant name is built
         * from its array name.
         */
        public static final int verify_EditText_verify_background_normal = 0;
        public static final int verify_EditText_verify_background_selected = 1;
        public static final int verify_EditText_verify_count = 2;
        public static final int verify_EditText_verify_height = 3;
        public static final int verify_EditText_verify_inputType = 4;
        public static final int verify_EditText_verify_margin = 5;
        public static final int verify_EditText_verify_password = 6;
        public static final int verify_EditText_verify_password_visible_time = 7;
        public static final int verify_EditText_verify_textColor = 8;
        public static final int verify_EditText_verify_textSize = 9;
        public static final int verify_EditText_verify_width = 10;
        /**
         * Each array's length must equal the number of index constants with its prefix. Here 26
         * constants give indices 0 to 25. For example, a TypedArray obtained with this array
         * returns the value for cpvMax at slot 13, which is the attribute 2130968954. Reading an
         * index at or past the array length is out of range.
         */
        public static final int[] CircleProgressView = {2130968941, 2130968942, 2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966};
        /**
         * In every array the values ascend, and the index constants follow that order. For
         * example, in MarqueeView, gravity is at 0 with the smallest value and textSize is at 7
         * with the largest. A new attribute has to go where its value falls, not at the end.
         */
        public static final int[] ConsultMessageBubbleLayout = {2130968776};
        public static final int[] DLRoundMenuView = {2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619};
        public static final int[] DividerView = {2130968980, 2130968981, 2130968982, 2130969004, 2130969005};
        public static final int[] DotPollingView = {2130969006, 2130969007, 2130969008, 2130969009, 2130969010, 2130969011, 2130969012};
        public static final int[] EdgeTransparentView = {2130969030, 2130969031};
        public static final int[] MarqueeView = {2130969118, 2130969159, 2130969348, 2130969394, 2130969470, 2130969648, 2130969822, 2130969835};
        public static final int[] MaxHeightScrollView = {2130969400};
        /**
         * The values jump after slot 15 because the zjun_ attributes sit elsewhere in the ID
         * range. The order of slots stays ascending.
         */
        public static final int[] MoneySelectRuleView = {2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969435, 2130969436, 2130969437, 2130969438, 2130969439, 2130969440, 2130969441, 2130969442, 2130969443, 2130969444, 2130969445, 2130970025, 2130970026, 2130970027, 2130970028, 2130970029, 2130970030};
        /**
         * There are 13 values for indices 0 to 12. The order of the values, not their meaning,
         * decides which slot default_chk_number or unSelectSize reads.
         */
        public static final int[] MultiSlideSwitch = {2130968991, 2130969302, 2130969401, 2130969461, 2130969550, 2130969605, 2130969607, 2130969608, 2130969651, 2130969652, 2130969762, 2130969964, 2130969965};
        public static final int[] VipActivateShimmerView = {2130969990, 2130969991, 2130969992, 2130969993, 2130969994, 2130969995};
        public static final int[] verify_EditText = {2130969973, 2130969974, 2130969975, 2130969976, 2130969977, 2130969978, 2130969979, 2130969980, 2130969981, 2130969982, 2130969983};

        /**
         * This holder is likewise only for constants and never instantiated.
         */
        private styleable() {
        }
    }

    /** Transition resources. */
    public static final class transition {
        /**
         * This single transition ID is the only member of its group. Removing or renaming the
         * resource means this constant must go with it, or lookups by this value will fail.
         */
        public static final int enter_share_transitions = 2132148224;

        private transition() {
        }
    }

    /** XML resources. */
    public static final class xml {
        /**
         * Each ID here names an XML resource by its file name. Renaming a file changes the
         * constant name, and every reference has to follow.
         */
        public static final int file_paths = 2132213761;
        /**
         * The size suffix is part of the name, so each size is its own resource with its own ID.
         * The diary and fortune sets do not share entries.
         */
        public static final int widget_diary_2x2 = 2132213768;
        public static final int widget_diary_4x2 = 2132213769;
        public static final int widget_fortune_2x2 = 2132213770;
        public static final int widget_fortune_4x2 = 2132213771;
        public static final int widget_fortune_4x4 = 2132213772;

        private xml() {
        }
    }
}
