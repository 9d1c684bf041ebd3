package com.evnozo.yuejian;

/**
 * Generated resource class holding the nested color resource identifiers,
 * each mapped to a fixed integer id.
 */
public final class AppResources {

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
}
