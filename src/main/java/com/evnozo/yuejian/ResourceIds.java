package com.evnozo.yuejian;

/*
 * This file is an excerpt of a larger resource-identifier class. It declares the
 * nested groups for animations, animators, arrays, attributes and booleans, with
 * their integer resource ids. The other groups of the class are declared elsewhere.
 */
public final class ResourceIds {

  /**
   * All values below are static final int compile-time constants. Java copies them straight into
   * any class that reads them. If an id changes, every class that uses it must be recompiled, or
   * it keeps the old number. The private constructor means the class is only a namespace and can
   * never be instantiated.
   */
  private ResourceIds() {}

  /**
   * Every id in a group falls inside one block of 65536 values that starts at a multiple of 65536.
   * This group's block starts at 2130771968 (0x7F010000), so activity_alpha_in, 2130771980, is
   * 0x7F01000C. A new entry must stay inside its group's block, or it will collide with ids in
   * another group.
   */
  public static final class anim {
    /**  
     * id =2130771980
     */  
    public static final int activity_alpha_in = 2130771980;

    /**  
     * id =2130771981
     */  
    public static final int activity_alpha_out = 2130771981;

    /**  
     * id =2130772008
     */  
    public static final int dialog_scale_enter = 2130772008;

    /**  
     * id =2130772009
     */  
    public static final int dialog_scale_exit = 2130772009;

    /**  
     * id =2130772018
     */  
    public static final int platform_anim_bottom_in = 2130772018;

    /**  
     * id =2130772019
     */  
    public static final int platform_anim_top_out = 2130772019;

    /**  
     * id =2130772036
     */  
    public static final int recyclerview_anim = 2130772036;

    /**  
     * id =2130772037
     */  
    public static final int rotate_dismiss = 2130772037;

    /**  
     * id =2130772038
     */  
    public static final int rotate_display = 2130772038;

    /**  
     * id =2130772043
     */  
    public static final int window_top_in = 2130772043;

    /**  
     * id =2130772044
     */  
    public static final int window_top_out = 2130772044;

    /**
     * The constructor is private so the anim group holds only constants and is never instantiated.
     */
    private anim() {}
  }

  /**
   * The names rotate_dismiss and rotate_display also appear in anim, but here they have different
   * ids. For example, animator.rotate_dismiss is 2130837530 while anim.rotate_dismiss is
   * 2130772037. Only the group qualifier tells them apart, so writing the wrong group compiles
   * fine and silently refers to a different resource.
   */
  public static final class animator {
    /**  
     * id =2130837530
     */  
    public static final int rotate_dismiss = 2130837530;

    /**  
     * id =2130837531
     */  
    public static final int rotate_display = 2130837531;

    /**  
     * id =2130837532
     */  
    public static final int rotate_display1 = 2130837532;

    /**
     * The constructor is private so the animator group can only be used through its static fields.
     */
    private animator() {}
  }

  /**
   * This group's block starts at 2130903040 (0x7F030000), and emotions is the first value in it.
   * The values are not consecutive: 2130903041, 2130903042 and 2130903049 are not assigned here.
   * Code must not work out an array id by adding an offset to a neighbouring constant.
   */
  public static final class array {
    /**  
     * id =2130903040
     */  
    public static final int emotions = 2130903040;

    /**  
     * id =2130903043
     */  
    public static final int gradient_color_000D13_33000D13 = 2130903043;

    /**  
     * id =2130903044
     */  
    public static final int gradient_color_0026272D_000002 = 2130903044;

    /**  
     * id =2130903045
     */  
    public static final int gradient_color_0054C8BA_4D54C8BA = 2130903045;

    /**  
     * id =2130903046
     */  
    public static final int gradient_color_00B1D0FB_4DB1D0FB = 2130903046;

    /**  
     * id =2130903047
     */  
    public static final int gradient_color_00F7DCDC_4DF7DCDC = 2130903047;

    /**  
     * id =2130903048
     */  
    public static final int gradient_color_00FDDFA7_4DFDDFA7 = 2130903048;

    /**  
     * id =2130903050
     */  
    public static final int gradient_color_0DFFFFFF_transparent = 2130903050;

    /**  
     * id =2130903051
     */  
    public static final int gradient_color_0E0F17_00130000 = 2130903051;

    /**  
     * id =2130903052
     */  
    public static final int gradient_color_0E0F17_33001307 = 2130903052;

    /**  
     * id =2130903053
     */  
    public static final int gradient_color_17130E_33130E00 = 2130903053;

    /**  
     * id =2130903054
     */  
    public static final int gradient_color_1A536781_00536781 = 2130903054;

    /**  
     * id =2130903055
     */  
    public static final int gradient_color_1A54DBD2_0054DBD2 = 2130903055;

    /**  
     * id =2130903056
     */  
    public static final int gradient_color_1A5A7E96_005A7E96 = 2130903056;

    /**  
     * id =2130903057
     */  
    public static final int gradient_color_1A666666_00666666 = 2130903057;

    /**  
     * id =2130903058
     */  
    public static final int gradient_color_1A6AC068_006AC068 = 2130903058;

    /**  
     * id =2130903059
     */  
    public static final int gradient_color_1A6E81CF_006E81CF = 2130903059;

    /**  
     * id =2130903060
     */  
    public static final int gradient_color_1A8D499D_008D499D = 2130903060;

    /**  
     * id =2130903061
     */  
    public static final int gradient_color_1AB9D3FF_00B9D3FF = 2130903061;

    /**  
     * id =2130903062
     */  
    public static final int gradient_color_1AC3352A_00C3352A = 2130903062;

    /**  
     * id =2130903063
     */  
    public static final int gradient_color_1AFF8544_00FF8544 = 2130903063;

    /**  
     * id =2130903064
     */  
    public static final int gradient_color_1AFFCD59_00FFCD59 = 2130903064;

    /**  
     * id =2130903065
     */  
    public static final int gradient_color_1AFFFFFF_1AFFFFFF = 2130903065;

    /**  
     * id =2130903066
     */  
    public static final int gradient_color_1B1240_00262551 = 2130903066;

    /**  
     * id =2130903067
     */  
    public static final int gradient_color_1B1C1F_001B1C1F = 2130903067;

    /**  
     * id =2130903068
     */  
    public static final int gradient_color_1B1C1F_CC000212 = 2130903068;

    /**  
     * id =2130903069
     */  
    public static final int gradient_color_202020_transparent = 2130903069;

    /**  
     * id =2130903070
     */  
    public static final int gradient_color_212121_transparent = 2130903070;

    /**  
     * id =2130903071
     */  
    public static final int gradient_color_21AA4A_0F4B21 = 2130903071;

    /**  
     * id =2130903072
     */  
    public static final int gradient_color_251714_152D30 = 2130903072;

    /**  
     * id =2130903073
     */  
    public static final int gradient_color_26272D_383942 = 2130903073;

    /**  
     * id =2130903074
     */  
    public static final int gradient_color_26272D_transparent = 2130903074;

    /**  
     * id =2130903075
     */  
    public static final int gradient_color_2B78D4_123359 = 2130903075;

    /**  
     * id =2130903076
     */  
    public static final int gradient_color_33536781_00536781 = 2130903076;

    /**  
     * id =2130903077
     */  
    public static final int gradient_color_3354DBD2_0054DBD2 = 2130903077;

    /**  
     * id =2130903078
     */  
    public static final int gradient_color_335A7E96_005A7E96 = 2130903078;

    /**  
     * id =2130903079
     */  
    public static final int gradient_color_33666666_00666666 = 2130903079;

    /**  
     * id =2130903080
     */  
    public static final int gradient_color_336AC068_006AC068 = 2130903080;

    /**  
     * id =2130903081
     */  
    public static final int gradient_color_336E81CF_006E81CF = 2130903081;

    /**  
     * id =2130903082
     */  
    public static final int gradient_color_338D499D_008D499D = 2130903082;

    /**  
     * id =2130903083
     */  
    public static final int gradient_color_33C3352A_00C3352A = 2130903083;

    /**  
     * id =2130903084
     */  
    public static final int gradient_color_33FF8544_00FF8544 = 2130903084;

    /**  
     * id =2130903085
     */  
    public static final int gradient_color_33FFCD59_00FFCD59 = 2130903085;

    /**  
     * id =2130903086
     */  
    public static final int gradient_color_33FFFFFF_00FFFFFF_33FFFFFF = 2130903086;

    /**  
     * id =2130903087
     */  
    public static final int gradient_color_434361_0055485A = 2130903087;

    /**  
     * id =2130903088
     */  
    public static final int gradient_color_4DB9D3FF_00B9D3FF = 2130903088;

    /**  
     * id =2130903089
     */  
    public static final int gradient_color_54C8BA_0054C8BA = 2130903089;

    /**  
     * id =2130903090
     */  
    public static final int gradient_color_585173_003C3947 = 2130903090;

    /**  
     * id =2130903091
     */  
    public static final int gradient_color_5F5F5F_003F3F3F = 2130903091;

    /**  
     * id =2130903092
     */  
    public static final int gradient_color_66251714_66152D30 = 2130903092;

    /**  
     * id =2130903093
     */  
    public static final int gradient_color_76665_006C4B32 = 2130903093;

    /**  
     * id =2130903094
     */  
    public static final int gradient_color_80464646_transparent = 2130903094;

    /**  
     * id =2130903095
     */  
    public static final int gradient_color_80E9E6F7_00E9E6F7 = 2130903095;

    /**  
     * id =2130903096
     */  
    public static final int gradient_color_80FFF0DB_00FFF0DB = 2130903096;

    /**  
     * id =2130903097
     */  
    public static final int gradient_color_80FFFFFF_1AFFFFFF = 2130903097;

    /**  
     * id =2130903098
     */  
    public static final int gradient_color_876058_173731 = 2130903098;

    /**  
     * id =2130903100
     */  
    public static final int gradient_color_A3D3FC_E7B3F9 = 2130903100;

    /**  
     * id =2130903101
     */  
    public static final int gradient_color_A3FFF4_54C8BA = 2130903101;

    /**  
     * id =2130903102
     */  
    public static final int gradient_color_A3FFF4_80A3FFF4 = 2130903102;

    /**  
     * id =2130903103
     */  
    public static final int gradient_color_B3251714_B3152D30 = 2130903103;

    /**  
     * id =2130903104
     */  
    public static final int gradient_color_B6DAFF_2964AD = 2130903104;

    /**  
     * id =2130903105
     */  
    public static final int gradient_color_C2D3FC_80C2D3FC = 2130903105;

    /**  
     * id =2130903106
     */  
    public static final int gradient_color_C3DCFF_002A61AD = 2130903106;

    /**  
     * id =2130903107
     */  
    public static final int gradient_color_CC000212_1B1C1F = 2130903107;

    /**  
     * id =2130903108
     */  
    public static final int gradient_color_CCFFFFFF_66FFFFFF = 2130903108;

    /**  
     * id =2130903109
     */  
    public static final int gradient_color_D2BFFA_E9E6F7 = 2130903109;

    /**  
     * id =2130903110
     */  
    public static final int gradient_color_DED7F2_00E0D9F3 = 2130903110;

    /**  
     * id =2130903111
     */  
    public static final int gradient_color_DF9AFF_5FFFE3 = 2130903111;

    /**  
     * id =2130903112
     */  
    public static final int gradient_color_DFB9FF_0000B2FF = 2130903112;

    /**  
     * id =2130903113
     */  
    public static final int gradient_color_DFB9FF_6600B2FF = 2130903113;

    /**  
     * id =2130903114
     */  
    public static final int gradient_color_E7B3F9_00A3D3FC = 2130903114;

    /**  
     * id =2130903115
     */  
    public static final int gradient_color_E9E6F7_D2BFFA = 2130903115;

    /**  
     * id =2130903116
     */  
    public static final int gradient_color_FCD3A5_00FCD3A5 = 2130903116;

    /**  
     * id =2130903117
     */  
    public static final int gradient_color_FDD5A7_80FDD5A7 = 2130903117;

    /**  
     * id =2130903118
     */  
    public static final int gradient_color_FDD5A7_CA8743 = 2130903118;

    /**  
     * id =2130903119
     */  
    public static final int gradient_color_FEA290_BEFCF0 = 2130903119;

    /**  
     * id =2130903120
     */  
    public static final int gradient_color_FED8D8_AD2929 = 2130903120;

    /**  
     * id =2130903121
     */  
    public static final int gradient_color_FEFFD4_D46703 = 2130903121;

    /**  
     * id =2130903122
     */  
    public static final int gradient_color_FF9E9E_C293FF = 2130903122;

    /**  
     * id =2130903124
     */  
    public static final int gradient_color_FFCDCD_00FFCDCD = 2130903124;

    /**  
     * id =2130903125
     */  
    public static final int gradient_color_FFCDCD_80FFCDCD = 2130903125;

    /**  
     * id =2130903126
     */  
    public static final int gradient_color_FFD8AF_00F6ECE1 = 2130903126;

    /**  
     * id =2130903127
     */  
    public static final int gradient_color_FFF0DB_00FFD8AF = 2130903127;

    /**  
     * id =2130903128
     */  
    public static final int gradient_color_FFF0DB_FFD8AF = 2130903128;

    /**  
     * id =2130903129
     */  
    public static final int gradient_color_black_00000000 = 2130903129;

    /**  
     * id =2130903130
     */  
    public static final int gradient_color_black_2C2137 = 2130903130;

    /**  
     * id =2130903131
     */  
    public static final int gradient_color_black_2D2012 = 2130903131;

    /**  
     * id =2130903132
     */  
    public static final int gradient_color_transparent_1A999999_transparent = 2130903132;

    /**  
     * id =2130903133
     */  
    public static final int gradient_color_transparent_4DFFFFFF = 2130903133;

    /**  
     * id =2130903134
     */  
    public static final int gradient_color_transparent_transparent = 2130903134;

    /**  
     * id =2130903136
     */  
    public static final int gradient_color_white_80FFFFFF = 2130903136;

    /**  
     * id =2130903137
     */  
    public static final int gradient_color_white_999999 = 2130903137;

    /**  
     * id =2130903138
     */  
    public static final int gradient_color_white_transparent = 2130903138;

    /**  
     * id =2130903139
     */  
    public static final int let_afterInterpretation = 2130903139;

    /**  
     * id =2130903140
     */  
    public static final int loading_analyze = 2130903140;

    /**  
     * id =2130903141
     */  
    public static final int slogan_caldelio = 2130903141;

    /**  
     * id =2130903169
     */  
    public static final int star_sign_house = 2130903169;

    /**  
     * id =2130903170
     */  
    public static final int star_sign_house_select = 2130903170;

    /**  
     * id =2130903171
     */  
    public static final int star_sign_icon = 2130903171;

    /**  
     * id =2130903172
     */  
    public static final int star_sign_icon_1 = 2130903172;

    /**  
     * id =2130903173
     */  
    public static final int star_sign_icon_select = 2130903173;

    /**  
     * id =2130903174
     */  
    public static final int star_sign_list = 2130903174;

    /**  
     * id =2130903175
     */  
    public static final int star_sign_top_bg_boy = 2130903175;

    /**  
     * id =2130903176
     */  
    public static final int star_sign_top_bg_girl = 2130903176;

    /**
     * The constructor is private so the array group stays a pure holder of int ids.
     */
    private array() {}
  }

  /**
   * This group's block starts at 2130968576 (0x7F040000). Entries that share a prefix, such as RM,
   * dotP_, msrv_ or zjun_, sit next to each other. Their ids are not consecutive across prefixes,
   * so code must never count from one attribute id to reach another.
   */
  public static final class attr {
    /**  
     * id =2130968604
     */  
    public static final int RMCoreMenuDrawable = 2130968604;

    /**  
     * id =2130968605
     */  
    public static final int RMCoreMenuNormalBackgroundColor = 2130968605;

    /**  
     * id =2130968606
     */  
    public static final int RMCoreMenuRoundRadius = 2130968606;

    /**  
     * id =2130968607
     */  
    public static final int RMCoreMenuSelectedBackgroundColor = 2130968607;

    /**  
     * id =2130968608
     */  
    public static final int RMCoreMenuStrokeColor = 2130968608;

    /**  
     * id =2130968609
     */  
    public static final int RMCoreMenuStrokeSize = 2130968609;

    /**  
     * id =2130968610
     */  
    public static final int RMHasCoreMenu = 2130968610;

    /**  
     * id =2130968611
     */  
    public static final int RMIsDrawLineToCenter = 2130968611;

    /**  
     * id =2130968612
     */  
    public static final int RMRoundMenuDeviationDegree = 2130968612;

    /**  
     * id =2130968613
     */  
    public static final int RMRoundMenuDistance = 2130968613;

    /**  
     * id =2130968614
     */  
    public static final int RMRoundMenuDrawableArray = 2130968614;

    /**  
     * id =2130968615
     */  
    public static final int RMRoundMenuNormalBackgroundColor = 2130968615;

    /**  
     * id =2130968616
     */  
    public static final int RMRoundMenuNumber = 2130968616;

    /**  
     * id =2130968617
     */  
    public static final int RMRoundMenuSelectedBackgroundColor = 2130968617;

    /**  
     * id =2130968618
     */  
    public static final int RMRoundMenuStrokeColor = 2130968618;

    /**  
     * id =2130968619
     */  
    public static final int RMRoundMenuStrokeSize = 2130968619;

    /**  
     * id =2130968946
     */  
    public static final int dashGap = 2130968946;

    /**  
     * id =2130968947
     */  
    public static final int dashLength = 2130968947;

    /**  
     * id =2130968948
     */  
    public static final int dashThickness = 2130968948;

    /**  
     * id =2130968957
     */  
    public static final int default_chk_number = 2130968957;

    /**  
     * id =2130968970
     */  
    public static final int divider_line_color = 2130968970;

    /**  
     * id =2130968971
     */  
    public static final int divider_orientation = 2130968971;

    /**  
     * id =2130968972
     */  
    public static final int dotP_dot_color = 2130968972;

    /**  
     * id =2130968973
     */  
    public static final int dotP_dot_count = 2130968973;

    /**  
     * id =2130968974
     */  
    public static final int dotP_dot_max_radius = 2130968974;

    /**  
     * id =2130968975
     */  
    public static final int dotP_dot_radius = 2130968975;

    /**  
     * id =2130968976
     */  
    public static final int dotP_dot_selected_color = 2130968976;

    /**  
     * id =2130968977
     */  
    public static final int dotP_dot_size_change_rate = 2130968977;

    /**  
     * id =2130968978
     */  
    public static final int dotP_dot_spacing = 2130968978;

    /**  
     * id =2130968996
     */  
    public static final int edge_position = 2130968996;

    /**  
     * id =2130968997
     */  
    public static final int edge_width = 2130968997;

    /**  
     * id =2130969084
     */  
    public static final int gravity = 2130969084;

    /**  
     * id =2130969124
     */  
    public static final int inAnimResId = 2130969124;

    /**  
     * id =2130969267
     */  
    public static final int left_text = 2130969267;

    /**  
     * id =2130969313
     */  
    public static final int marqueeAnimDuration = 2130969313;

    /**  
     * id =2130969359
     */  
    public static final int maxSize = 2130969359;

    /**  
     * id =2130969365
     */  
    public static final int mhsv_max_height = 2130969365;

    /**  
     * id =2130969366
     */  
    public static final int mid_text = 2130969366;

    /**  
     * id =2130969395
     */  
    public static final int msrv_balanceGap = 2130969395;

    /**  
     * id =2130969396
     */  
    public static final int msrv_balanceText = 2130969396;

    /**  
     * id =2130969397
     */  
    public static final int msrv_balanceTextSize = 2130969397;

    /**  
     * id =2130969398
     */  
    public static final int msrv_balanceValue = 2130969398;

    /**  
     * id =2130969399
     */  
    public static final int msrv_currentValue = 2130969399;

    /**  
     * id =2130969400
     */  
    public static final int msrv_gradationHeight = 2130969400;

    /**  
     * id =2130969401
     */  
    public static final int msrv_gradationLongLen = 2130969401;

    /**  
     * id =2130969402
     */  
    public static final int msrv_gradationLongWidth = 2130969402;

    /**  
     * id =2130969403
     */  
    public static final int msrv_gradationShortLen = 2130969403;

    /**  
     * id =2130969404
     */  
    public static final int msrv_gradationShortWidth = 2130969404;

    /**  
     * id =2130969405
     */  
    public static final int msrv_gradationTextSize = 2130969405;

    /**  
     * id =2130969406
     */  
    public static final int msrv_gradationValueGap = 2130969406;

    /**  
     * id =2130969407
     */  
    public static final int msrv_maxValue = 2130969407;

    /**  
     * id =2130969408
     */  
    public static final int msrv_unitGap = 2130969408;

    /**  
     * id =2130969409
     */  
    public static final int msrv_valuePerCount = 2130969409;

    /**  
     * id =2130969410
     */  
    public static final int msrv_valueUnit = 2130969410;

    /**  
     * id =2130969426
     */  
    public static final int number = 2130969426;

    /**  
     * id =2130969435
     */  
    public static final int outAnimResId = 2130969435;

    /**  
     * id =2130969515
     */  
    public static final int right_text = 2130969515;

    /**  
     * id =2130969564
     */  
    public static final int seekBarBackground = 2130969564;

    /**  
     * id =2130969566
     */  
    public static final int selectColor = 2130969566;

    /**  
     * id =2130969567
     */  
    public static final int selectSize = 2130969567;

    /**  
     * id =2130969607
     */  
    public static final int singleLine = 2130969607;

    /**  
     * id =2130969610
     */  
    public static final int sliderColor = 2130969610;

    /**  
     * id =2130969611
     */  
    public static final int sliderPadding = 2130969611;

    /**  
     * id =2130969721
     */  
    public static final int switch_background = 2130969721;

    /**  
     * id =2130969781
     */  
    public static final int textColor = 2130969781;

    /**  
     * id =2130969794
     */  
    public static final int textSize = 2130969794;

    /**  
     * id =2130969923
     */  
    public static final int unSelectColor = 2130969923;

    /**  
     * id =2130969924
     */  
    public static final int unSelectSize = 2130969924;

    /**  
     * id =2130969967
     */  
    public static final int zjun_bgColor = 2130969967;

    /**  
     * id =2130969968
     */  
    public static final int zjun_gradationColor = 2130969968;

    /**  
     * id =2130969969
     */  
    public static final int zjun_indicatorLineColor = 2130969969;

    /**  
     * id =2130969970
     */  
    public static final int zjun_indicatorLineWidth = 2130969970;

    /**  
     * id =2130969971
     */  
    public static final int zjun_textColor = 2130969971;

    /**  
     * id =2130969972
     */  
    public static final int zjun_textSize = 2130969972;

    /**
     * The constructor is private so the attr group cannot be instantiated.
     */
    private attr() {}
  }

  /**
   * This group's block starts at 2131034112 (0x7F050000). The two entries are 2131034114 and
   * 2131034115, the third and fourth values in that block.
   */
  public static final class bool {
    /**  
     * id =2131034114
     */  
    public static final int default_has_core_menu = 2131034114;

    /**  
     * id =2131034115
     */  
    public static final int default_is_draw_line_to_center = 2131034115;

    /**
     * The constructor is private so the bool group is only reachable through its static fields.
     */
    private bool() {}
  }
}
