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
}
