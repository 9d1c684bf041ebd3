package com.evnozo.yuejian;

/**
 * Holds resource ids as int constants, grouped by resource kind. Each field is static final with a
 * literal value, so the compiler copies the number into every class that reads it. A changed value
 * only reaches those callers after they are recompiled. Being compile-time constants, the fields
 * can also serve as case labels in a switch. The largest value shown, 2131230901, is below
 * Integer.MAX_VALUE of 2147483647, so every id is a positive int.
 */
public final class ResourceIds {

    /**
     * Colour resource ids. Entries are listed by name in character order, and the values rise in
     * that same order. A new entry therefore belongs between the neighbours whose values bracket
     * it. The values run from 2131099682 to 2131100299 and do not overlap the dimen or drawable
     * ranges, so an id from this group never equals one from another group.
     */
    public static final class color {

        /**
         * Private so the class only holds constants and is never instantiated.
         */
        private color() {}

        /**
         * Values rise strictly through this list, so no two names here share an id. A repeated
         * value would make two names resolve to the same resource.
         */
        public static final int black=2131099682;
        public static final int colorAccent=2131099699;
        public static final int colorPrimary=2131099700;
        public static final int colorPrimaryDark=2131099701;
        /**
         * Capital letters sort before the underscore, so "colorAccent", "colorPrimary" and
         * "colorPrimaryDark" come before every "color_" name. The ids follow that order,
         * 2131099701 then 2131099702.
         */
        public static final int color_00000000=2131099702;
        public static final int color_000002=2131099703;
        public static final int color_0000B2FF=2131099704;
        public static final int color_00070708=2131099705;
        /**
         * The numbering has gaps: 2131099706 is skipped between the previous entry and this one.
         * An id cannot be computed from its position or by adding one to a neighbour.
         */
        public static final int color_000D13=2131099707;
        public static final int color_00114683=2131099708;
        public static final int color_00130000=2131099709;
        public static final int color_001B1C1F=2131099710;
        public static final int color_00262551=2131099711;
        public static final int color_0026272D=2131099712;
        public static final int color_002A61AD=2131099713;
        public static final int color_003C3947=2131099714;
        public static final int color_003F3F3F=2131099715;
        public static final int color_00536781=2131099716;
        public static final int color_0054C8BA=2131099717;
        public static final int color_0054DBD2=2131099718;
        public static final int color_0055485A=2131099719;
        public static final int color_005A7E96=2131099720;
        public static final int color_00666666=2131099721;
        public static final int color_006AC068=2131099722;
        public static final int color_006B1247=2131099723;
        public static final int color_006C4B32=2131099724;
        public static final int color_006E81CF=2131099725;
        public static final int color_00774C18=2131099726;
        public static final int color_008D499D=2131099727;
        public static final int color_00999999=2131099728;
        public static final int color_00A3D3FC=2131099729;
        public static final int color_00B1D0FB=2131099730;
        public static final int color_00B9D3FF=2131099731;
        public static final int color_00BBFFF3=2131099732;
        public static final int color_00C3352A=2131099733;
        public static final int color_00E0D9F3=2131099734;
        public static final int color_00E9E6F7=2131099735;
        public static final int color_00F6ECE1=2131099736;
        public static final int color_00F7DCDC=2131099737;
        public static final int color_00FCD3A5=2131099738;
        public static final int color_00FDDFA7=2131099739;
        public static final int color_00FF8544=2131099740;
        public static final int color_00FFCD59=2131099741;
        public static final int color_00FFCDCD=2131099742;
        /**
         * Another gap: 2131099743 is not used.
         */
        public static final int color_00FFF0DB=2131099744;
        public static final int color_020824=2131099746;
        public static final int color_070708=2131099747;
        public static final int color_080809=2131099748;
        public static final int color_0AFFFFFF=2131099749;
        public static final int color_0B1013=2131099750;
        public static final int color_0DA3FFF4=2131099753;
        public static final int color_0DC2D3FC=2131099754;
        public static final int color_0DFDD5A7=2131099755;
        public static final int color_0DFFCDCD=2131099756;
        public static final int color_0DFFFFFF=2131099757;
        public static final int color_0E0E10=2131099758;
        public static final int color_0E0F17=2131099759;
        public static final int color_0F4B21=2131099760;
        public static final int color_101118=2131099761;
        public static final int color_111111=2131099762;
        public static final int color_114683=2131099763;
        public static final int color_120F0F=2131099764;
        public static final int color_123359=2131099765;
        public static final int color_132425=2131099766;
        public static final int color_14FFFFFF=2131099767;
        public static final int color_151A24=2131099768;
        public static final int color_17130E=2131099769;
        public static final int color_191919=2131099770;
        public static final int color_1A120C=2131099771;
        public static final int color_1A191C=2131099772;
        public static final int color_1A536781=2131099773;
        public static final int color_1A54DBD2=2131099774;
        public static final int color_1A5A7E96=2131099775;
        public static final int color_1A5FFFE3=2131099776;
        public static final int color_1A666666=2131099777;
        public static final int color_1A6AC068=2131099778;
        public static final int color_1A6E81CF=2131099779;
        public static final int color_1A8D499D=2131099780;
        public static final int color_1A999999=2131099781;
        public static final int color_1AB9D3FF=2131099782;
        public static final int color_1AC3352A=2131099783;
        public static final int color_1ADF9AFF=2131099784;
        public static final int color_1AF3D2FF=2131099785;
        public static final int color_1AFF8544=2131099786;
        public static final int color_1AFFCD59=2131099787;
        public static final int color_1AFFFFFF=2131099788;
        public static final int color_1B1240=2131099789;
        public static final int color_1B1C1F=2131099790;
        public static final int color_1C1C1D=2131099791;
        public static final int color_1C84FF=2131099792;
		public static final int color_1E1D29=2131099795;
        public static final int color_202020=2131099796;
        public static final int color_20D5FAEF=2131099797;
        public static final int color_20FFC1B5=2131099798;
        public static final int color_212121=2131099799;
        public static final int color_21AA4A=2131099800;
        public static final int color_222222=2131099801;
        public static final int color_222226=2131099802;
        public static final int color_251D2A=2131099803;
        public static final int color_262626=2131099804;
        public static final int color_26272D=2131099805;
        public static final int color_283E3A=2131099806;
        public static final int color_2964AD=2131099807;
        public static final int color_2B2A2F=2131099808;
        public static final int color_2B78D4=2131099809;
        public static final int color_2C2137=2131099810;
        public static final int color_2C77CF=2131099811;
        public static final int color_2D2012=2131099812;
        public static final int color_2E2E2E=2131099813;
        public static final int color_303030=2131099814;
        public static final int color_30A14CC9=2131099815;
        public static final int color_323234=2131099816;
        public static final int color_33000000=2131099817;
        public static final int color_33000D13=2131099818;
        public static final int color_33001307=2131099819;
        public static final int color_33130E00=2131099820;
        public static final int color_333333=2131099821;
        public static final int color_33536781=2131099822;
        public static final int color_3354DBD2=2131099823;
        public static final int color_335A7E96=2131099824;
        public static final int color_33666666=2131099825;
        public static final int color_336AC068=2131099826;
        public static final int color_336E81CF=2131099827;
        public static final int color_33896E29=2131099828;
        public static final int color_338D499D=2131099829;
        public static final int color_339D50FF=2131099830;
        public static final int color_33BBFFF3=2131099831;
        public static final int color_33C3352A=2131099832;
        public static final int color_33FF8544=2131099833;
        public static final int color_33FF8A8A=2131099834;
        public static final int color_33FFA08E=2131099835;
        public static final int color_33FFCD59=2131099836;
        public static final int color_33FFFFFF=2131099837;
        /**
         * 2131099838 is skipped here.
         */
        public static final int color_343539=2131099839;
        public static final int color_383838=2131099840;
        public static final int color_383942=2131099841;
        public static final int color_40000000=2131099842;
        public static final int color_421032=2131099843;
        public static final int color_432A26=2131099844;
        public static final int color_434361=2131099845;
        public static final int color_47291605=2131099846;
        public static final int color_482B43=2131099847;
        public static final int color_492019=2131099848;
        public static final int color_4D000000=2131099849;
        public static final int color_4D0F1136=2131099850;
        public static final int color_4D4D4D=2131099851;
        public static final int color_4D54C8BA=2131099852;
        public static final int color_4D7A7575=2131099853;
        public static final int color_4DB1D0FB=2131099854;
        public static final int color_4DB9D3FF=2131099855;
        public static final int color_4DBBFFF3=2131099856;
        public static final int color_4DF7DCDC=2131099857;
        public static final int color_4DFDDFA7=2131099858;
        public static final int color_4DFFA08E=2131099859;
        public static final int color_4DFFFFFF=2131099860;
        public static final int color_536781=2131099861;
        public static final int color_54C8BA=2131099862;
        public static final int color_54DBD2=2131099863;
        public static final int color_54FFFFFF=2131099864;
        public static final int color_585173=2131099865;
        public static final int color_592A518C=2131099866;
        public static final int color_5A7E96=2131099867;
        public static final int color_5B5C5D=2131099868;
        public static final int color_5C3A21=2131099869;
        public static final int color_5E1C0E1D=2131099870;
        public static final int color_5E5E5E=2131099871;
        public static final int color_5F5F5F=2131099872;
        public static final int color_6600B2FF=2131099873;
        public static final int color_666666=2131099874;
        public static final int color_66D9D9D9=2131099875;
        public static final int color_66FFFFFF=2131099876;
        /**
         * 2131099877 is skipped here.
         */
        public static final int color_6AC068=2131099878;
        public static final int color_6B1247=2131099879;
        public static final int color_6E81CF=2131099880;
        public static final int color_766650=2131099881;
        public static final int color_774C18=2131099882;
        public static final int color_80000000=2131099883;
        public static final int color_80222222=2131099884;
        public static final int color_80464646=2131099885;
        public static final int color_80522727=2131099886;
        public static final int color_8056337C=2131099887;
        public static final int color_805FFFE3=2131099888;
        public static final int color_80A3FFF4=2131099889;
        public static final int color_80C293FF=2131099890;
        public static final int color_80C2D3FC=2131099891;
        public static final int color_80DF9AFF=2131099892;
        public static final int color_80E9E6F7=2131099893;
        public static final int color_80F3D2FF=2131099894;
        public static final int color_80FAFAFA=2131099895;
        public static final int color_80FDD5A7=2131099896;
        public static final int color_80FF9E9E=2131099897;
        public static final int color_80FFCDCD=2131099898;
        public static final int color_80FFF0DB=2131099899;
        public static final int color_80FFFFFF=2131099900;
        public static final int color_858585=2131099901;
        public static final int color_8D499D=2131099902;
        public static final int color_986257=2131099904;
        public static final int color_999999=2131099905;
        public static final int color_99D9D9D9=2131099906;
        public static final int color_A3D3FC=2131099907;
        public static final int color_A3FFF4=2131099908;
        public static final int color_A4A4A4=2131099909;
        public static final int color_A51373=2131099910;
        public static final int color_AD2929=2131099911;
        public static final int color_B1B1B1=2131099912;
        public static final int color_B3000000=2131099913;
        public static final int color_B3333333=2131099914;
        public static final int color_B3F4DFC7=2131099915;
        public static final int color_B3FFFFFF=2131099916;
        public static final int color_B6DAFF=2131099917;
        public static final int color_BBBBBC=2131099918;
        public static final int color_C2D3FC=2131099920;
        public static final int color_C3352A=2131099921;
        public static final int color_C3DCFF=2131099922;
        public static final int color_C7C2FA=2131099923;
        public static final int color_C7F4EA=2131099924;
        public static final int color_CA8743=2131099925;
        public static final int color_CA9F50=2131099926;
        public static final int color_CC000000=2131099927;
        public static final int color_CC000212=2131099928;
        public static final int color_CCCCCC=2131099929;
        public static final int color_CCD9D9D9=2131099930;
        public static final int color_CCF4DFC7=2131099931;
        public static final int color_CCFFA08E=2131099932;
        public static final int color_CCFFFFFF=2131099933;
        public static final int color_CDE8FF=2131099934;
        public static final int color_CE8273=2131099935;
        public static final int color_D2BFFA=2131099936;
        public static final int color_D46703=2131099937;
        public static final int color_D7B3E5=2131099938;
        public static final int color_D9D9D9=2131099939;
        public static final int color_DDDDDD=2131099940;
        public static final int color_DED7F2=2131099941;
        public static final int color_DEDEDE=2131099942;
        public static final int color_DFB9FF=2131099943;
        public static final int color_E2D9FF=2131099944;
        public static final int color_E2E2E2=2131099945;
        public static final int color_E4E5E9=2131099946;
        public static final int color_E5E5E5=2131099947;
        public static final int color_E6000210=2131099948;
        public static final int color_E6111111=2131099949;
        public static final int color_E61B1C1F=2131099950;
        public static final int color_E6240D00=2131099951;
        public static final int color_E6490011=2131099952;
        public static final int color_E6490046=2131099953;
        public static final int color_E6DEB4FF=2131099954;
        public static final int color_E6FFCBE1=2131099955;
        public static final int color_E6FFE08F=2131099956;
        public static final int color_E6FFFFFF=2131099957;
        public static final int color_E7B3F9=2131099958;
        public static final int color_E832AD=2131099959;
        public static final int color_E9E6F7=2131099960;
        public static final int color_EBD2B4=2131099961;
        public static final int color_EE6A23=2131099962;
        public static final int color_EFE7FF=2131099963;
        public static final int color_F1DFDB=2131099964;
        public static final int color_F3B643=2131099965;
        public static final int color_F3D2FF=2131099966;
        public static final int color_F4DFC7=2131099967;
        public static final int color_F7DDAC=2131099968;
        public static final int color_FAFAFA=2131099969;
        public static final int color_FAFAFF=2131099970;
        public static final int color_FCD3A5=2131099971;
        public static final int color_FDD5A7=2131099972;
        public static final int color_FDFDFD=2131099973;
        public static final int color_FEA290=2131099974;
        public static final int color_FECECE=2131099975;
        public static final int color_FED8D8=2131099976;
        public static final int color_FEEACF=2131099977;
        public static final int color_FEFFD4=2131099978;
        public static final int color_FF32B9=2131099979;
        public static final int color_FF8544=2131099980;
        public static final int color_FFA08E=2131099981;
        public static final int color_FFAB98=2131099982;
        public static final int color_FFB6A7=2131099983;
        public static final int color_FFCA8E=2131099984;
        public static final int color_FFCD59=2131099985;
        public static final int color_FFCDCD=2131099986;
        public static final int color_FFD8AF=2131099987;
        public static final int color_FFD9B0=2131099988;
        public static final int color_FFECE2=2131099989;
        public static final int color_FFECEC=2131099990;
        public static final int color_FFF0DB=2131099991;
        public static final int color_FFF4EE=2131099992;
        public static final int color_FFF9F3=2131099993;
        /**
         * The jump from 2131099993 to 2131100013 leaves 19 values unused. The names starting with
         * "default_" still fall inside the colour range rather than starting a new one.
         */
        public static final int default_core_menu_normal_background_color=2131100013;
        public static final int default_core_menu_selected_background_color=2131100014;
        public static final int default_core_menu_stroke_color=2131100015;
        public static final int default_round_menu_normal_background_color=2131100016;
        public static final int default_round_menu_selected_background_color=2131100017;
        public static final int default_round_menu_stroke_color=2131100018;
        /**
         * Ids keep rising past the "default_" names, from 2131100018 to 2131100078, so a large gap
         * does not mark the end of the group.
         */
        public static final int ic_launcher_background=2131100078;
        public static final int transparent=2131100264;
        public static final int white=2131100298;
        public static final int white_60=2131100299;

    }

    /**
     * Dimension resource ids, in their own range from 2131165284 to 2131165651. They are sorted by
     * name with rising values, the same way as the colours.
     */
    public static final class dimen {

        /**
         * Private so the class only holds constants and is never instantiated.
         */
        private dimen() {}

        public static final int default_core_menu_round_radius=2131165284;
        public static final int default_core_menu_stroke_size=2131165285;
        /**
         * 2131165286 is skipped, so the ids here are not consecutive either.
         */
        public static final int default_round_menu_stroke_size=2131165287;
        public static final int line_size_tiny=2131165396;
        public static final int spacing_10=2131165630;
        public static final int spacing_12=2131165631;
        public static final int spacing_16=2131165632;
        public static final int spacing_20=2131165633;
        public static final int spacing_32=2131165634;
        /**
         * Sorting is by character, not by number. "spacing_32" comes before "spacing_8" because
         * '3' sorts before '8', and the ids follow, 2131165634 then 2131165635. A new "spacing_"
         * entry has to be placed by that text order, not by its numeric suffix.
         */
        public static final int spacing_8=2131165635;
        public static final int stroke_divider=2131165638;
        public static final int tarot_card_height_middle=2131165640;
        public static final int tarot_card_height_small=2131165641;
        public static final int tarot_card_width_middle=2131165642;
        public static final int tarot_card_width_small=2131165643;
        /**
         * The "text_size_" suffixes are all two digits, so character order and numeric order agree
         * here: 10, 11, 12, 14, 15, 16, 18, with ids rising one at a time from 2131165645.
         */
        public static final int text_size_10=2131165645;
        public static final int text_size_11=2131165646;
        public static final int text_size_12=2131165647;
        public static final int text_size_14=2131165648;
        public static final int text_size_15=2131165649;
        public static final int text_size_16=2131165650;
        public static final int text_size_18=2131165651;

    }

    /**
     * Drawable ids, running from 2131230726 to 2131230901 in the entries listed. They are again
     * sorted by name with rising values and sit apart from the colour and dimen ranges.
     */
    public static final class drawable {

        /**
         * The next id, 2131230806, is 80 higher. Position in this list does not match offset in
         * the numbering.
         */
        public static final int aaa=2131230726;
        public static final int arrow=2131230806;
        public static final int caldelio_card_bg_a=2131230807;
        public static final int caldelio_card_bg_b=2131230808;
        public static final int bg_account_detail=2131230811;
        /**
         * A name with a trailing digit sorts right after the same name without it, so
         * "bg_account_detail1" directly follows "bg_account_detail" and takes the next id,
         * 2131230812.
         */
        public static final int bg_account_detail1=2131230812;
        public static final int bg_caldelio_edit_avatar=2131230813;
        public static final int bg_card_number=2131230814;
        public static final int bg_comprehensive_score=2131230815;
        public static final int bg_coupon=2131230816;
        public static final int bg_day_luck=2131230817;
        public static final int bg_detail_report1=2131230818;
        public static final int bg_detail_report2=2131230819;
        public static final int bg_detail_report3=2131230820;
        public static final int bg_detail_report4=2131230821;
        public static final int bg_detail_report_bottom=2131230822;
        /**
         * Underscore sorts after digits, so the "bg_detail_report_no" names come after
         * "bg_detail_report_bottom" and "bg_detail_report4". The ids keep rising through that
         * order, from 2131230822 to 2131230823.
         */
        public static final int bg_detail_report_no1=2131230823;
        public static final int bg_detail_report_no2=2131230824;
        public static final int bg_detail_report_no_data_bottom1=2131230825;
        public static final int bg_detail_report_no_data_bottom2=2131230826;
        public static final int bg_detail_report_no_data_bottom3=2131230827;
        public static final int bg_detail_report_no_data_bottom4=2131230828;
        public static final int bg_detail_report_no_data_bottom5=2131230829;
        public static final int bg_detail_report_no_data_bottom6=2131230830;
        public static final int bg_edit_caldelio=2131230831;
        public static final int bg_edit_emote=2131230832;
        public static final int bg_explore_guide=2131230833;
        public static final int bg_fortune=2131230834;
        public static final int bg_free_expend=2131230835;
        public static final int bg_highlight_mask1=2131230836;
        public static final int bg_highlight_mask2=2131230837;
        public static final int bg_home_caldelio=2131230838;
        public static final int bg_home_heal=2131230839;
        public static final int bg_home_merge_caldelio=2131230840;
        public static final int bg_home_no_unlock=2131230841;
        public static final int bg_home_recommended=2131230842;
        public static final int bg_home_record=2131230843;
        public static final int bg_home_dorvovex=2131230844;
        public static final int bg_home_tarot=2131230845;
        public static final int bg_home_tarot_photo=2131230846;
        public static final int bg_line_separation1=2131230847;
        public static final int bg_line_separation2=2131230848;
        public static final int bg_line_separation3=2131230849;
        public static final int bg_line_separation4=2131230850;
        public static final int bg_luck_domain=2131230851;
        public static final int bg_luck_domain1=2131230852;
        public static final int bg_luck_domain2=2131230853;
        public static final int bg_merge_caldelio=2131230854;
        public static final int bg_merge_caldelio_limited_time=2131230855;
        public static final int bg_message_detail=2131230856;
        public static final int bg_monthly=2131230857;
        public static final int bg_my_feedback_top=2131230858;
        public static final int bg_no_vip_equity=2131230859;
        public static final int bg_open_ta=2131230860;
        public static final int bg_open_you=2131230861;
        public static final int bg_outer_ring=2131230862;
        public static final int bg_outline=2131230863;
        public static final int bg_outline1=2131230864;
        public static final int bg_personal_account=2131230865;
        public static final int bg_planet_name=2131230866;
        public static final int bg_portrait_content_des=2131230867;
        public static final int bg_portrait_head=2131230868;
        public static final int bg_portrait_head_1=2131230869;
        public static final int bg_portrait_head_2=2131230870;
        public static final int bg_portrait_light=2131230871;
        public static final int bg_portrait_share=2131230872;
        public static final int bg_portrait_share_bg=2131230873;
        public static final int bg_pottrait_placeholder=2131230874;
        public static final int bg_recommended=2131230875;
        public static final int bg_record=2131230876;
        public static final int bg_record_caldelio=2131230877;
        public static final int bg_record_caldelio_ip=2131230878;
        public static final int bg_record_default_ip=2131230879;
        public static final int bg_record_merge_caldelio_ip=2131230880;
        public static final int bg_record_notification=2131230881;
        public static final int bg_record_notification1=2131230882;
        public static final int bg_record_tarot=2131230883;
        public static final int bg_record_tarot_ip=2131230884;
        public static final int bg_replace_top=2131230885;
        public static final int bg_report_item_1=2131230886;
        public static final int bg_report_item_2=2131230887;
        public static final int bg_report_item_3=2131230888;
        public static final int bg_report_item_4=2131230889;
        public static final int bg_s_vip_card=2131230890;
        public static final int bg_s_vip_equity=2131230891;
        public static final int bg_s_vip_equity1=2131230892;
        public static final int bg_select_card=2131230893;
        public static final int bg_select_tarot=2131230894;
        public static final int bg_select_tool=2131230895;
        public static final int bg_share_caldelio_bottom=2131230896;
        public static final int bg_star_aquarius_boy=2131230897;
        public static final int bg_star_aquarius_girl=2131230898;
        public static final int bg_star_aries_boy=2131230899;
        public static final int bg_star_aries_girl=2131230900;
        public static final int bg_star_attribute1=2131230901;

    }

}
