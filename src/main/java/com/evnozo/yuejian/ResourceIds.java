/*
 * Holds the integer ids of an app's resources as static final int constants, split into twenty
 * nested holder classes, one per kind: anim, animator, array, attr, bool, color, dimen, drawable,
 * font, fraction, id, integer, layout, mipmap, raw, string, style, styleable, transition and xml.
 * The groups' value ranges do not overlap and rise in the order the groups are declared, from
 * 2130771980 in anim to 2132213761 in xml. Nothing is computed at run time: a caller names a
 * holder and a field, so a name found in two holders, such as rotate_dismiss, gives two different
 * ids. Only styleable holds other kinds of value: small index constants, and int arrays of attr
 * ids that those indexes select from.
 */
package com.evnozo.yuejian;

/*
 * This file is an excerpt of a larger resource-identifier class. It declares the
 * nested groups for animations, animators, arrays, attributes and booleans, with
 * their integer resource ids. The other groups of the class are declared elsewhere.
 */
public final class ResourceIds {

  /**
   * This private, empty constructor is the only one, so code outside the class cannot write new
   * ResourceIds(). None is needed, because every member is a static nested holder and each id is
   * reached by its path, such as ResourceIds.anim.window_top_in. Each holder below repeats this
   * pattern with its own private constructor and only static fields.
   */
  private ResourceIds() {}

  /**
   * Eleven animation ids between 2130771980 and 2130772044. Several sit in consecutive pairs, such
   * as activity_alpha_in 2130771980 and activity_alpha_out 2130771981, or window_top_in 2130772043
   * and window_top_out 2130772044. The values jump between pairs, from 2130771981 to 2130772008
   * after the first pair, so no field can be reached from another by a fixed step. Each field is a
   * constant variable with a literal initialiser, so the Java compiler copies its value into every
   * class that reads it, and a changed value only reaches those classes once they are recompiled.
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
     * The last anim id, 2130772044, is below the first animator id, 2130837530, so the values read
     * from anim lie in a range no other holder uses. A value outside 2130771980 to 2130772044 did
     * not come from this holder, which helps when tracing which group an id came from.
     */
    private anim() {}
  }

  /**
   * Three animator ids, 2130837530 to 2130837532, with no gap. The first two share their names
   * with anim fields but not their values: anim.rotate_dismiss is 2130772037 and
   * animator.rotate_dismiss is 2130837530, a difference of 65493. A caller must therefore name the
   * holder to get the intended one; with a static import of both holders the simple name would be
   * ambiguous and would not compile. rotate_display1, at 2130837532, is the value right after
   * rotate_display.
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

    private animator() {}
  }

  /**
   * Array ids from 2130903040 (emotions) to 2130903176 (star_sign_top_bg_girl). Most
   * gradient_color_ entries take consecutive values, but some values are passed over: after
   * emotions at 2130903040 the next field is 2130903043, and no field takes 2130903049,
   * 2130903099, 2130903123 or 2130903135, nor anything from 2130903142 to 2130903168 between
   * slogan_caldelio and star_sign_house. Because of these jumps an array id cannot be found by
   * counting fields from a known one; read the field by name.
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
     * The eight star_sign_ arrays fill 2130903169 to 2130903176 without a gap, from
     * star_sign_house up to star_sign_top_bg_girl. Among the gradient_color_ fields the value says
     * nothing about the colours written in the name: gradient_color_FFF0DB_00FFD8AF is 2130903127
     * and gradient_color_FFF0DB_FFD8AF is 2130903128, one apart only because they are listed side
     * by side. Each field holds the array's id, never the array's contents.
     */
    private array() {}
  }

  /**
   * Attribute ids from 2130968604 to 2130969972. The styleable arrays below repeat these numbers
   * as literals instead of referring to these fields: RMCoreMenuDrawable (2130968604) through
   * RMRoundMenuStrokeSize (2130968619) are sixteen consecutive ids and reappear in that same order
   * as styleable.DLRoundMenuView. Changing a value here without changing the matching array
   * element would leave the two disagreeing, and the compiler would not notice, because nothing
   * links them but equal numbers.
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
     * The msrv_ attributes fill 2130969395 to 2130969410, sixteen values, and the six attributes
     * after msrv_valueUnit fill 2130969967 to 2130969972; styleable.MoneySelectRuleView lists the
     * first block at indexes 0 to 15 and the second at 16 to 21. The attributes of
     * styleable.MultiSlideSwitch are spread far apart, from default_chk_number at 2130968957 to
     * unSelectSize at 2130969924, so that array lists each value on its own rather than as a run.
     */
    private attr() {}
  }

  /**
   * Two boolean resource ids, 2131034114 and 2131034115. Each field holds the id of a flag, not a
   * true or false value; a Java int cannot be used where a boolean is needed, so writing one of
   * these fields in a condition does not compile, and the flag's value is not stored anywhere in
   * this class.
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
     * default_has_core_menu (2131034114) and default_is_draw_line_to_center (2131034115) are not
     * the attr ids RMHasCoreMenu (2130968610) and RMIsDrawLineToCenter (2130968611); those belong
     * to the attr holder's range, and nothing in this class ties a bool field to an attr field of
     * a similar name.
     */
    private bool() {}
  }


    /**
     * Colour ids from 2131099682 (black) to 2131100299 (white_60). Fields whose names share a tail
     * are not spaced by any fixed step: color_00536781 is 2131099716, color_1A536781 is
     * 2131099773, color_33536781 is 2131099822 and color_536781 is 2131099861, gaps of 57, 49 and
     * 39. One of them therefore cannot be derived from another, and each must be read by its own
     * name.
     */
    public static final class color {

        /**
         * The private constructor comes before the fields here, unlike most holders; Java does not
         * care about member order, so the fields and their values are the same as if it stood
         * last.
         */
        private color() {}

        /**
         * black is 2131099682 and the next field, colorAccent, is 2131099699, a jump of 17, so
         * position in this list says nothing about how far apart two colour ids are.
         */
        public static final int black=2131099682;
        /**
         * colorAccent, colorPrimary and colorPrimaryDark take 2131099699, 2131099700 and
         * 2131099701, and the color_ run begins right after them at 2131099702.
         */
        public static final int colorAccent=2131099699;
        public static final int colorPrimary=2131099700;
        public static final int colorPrimaryDark=2131099701;
        /**
         * The field holds the id 2131099702, not zero: the digits in a color_ name never appear in
         * its value. Since it is a compile-time int constant it can serve as a case label in a
         * switch over ids, but any code that needs the colour itself has to resolve it from this
         * id.
         */
        public static final int color_00000000=2131099702;
        public static final int color_000002=2131099703;
        public static final int color_0000B2FF=2131099704;
        public static final int color_00070708=2131099705;
        /**
         * The value steps from 2131099705 (color_00070708) to 2131099707 here; no field takes
         * 2131099706, so neighbouring fields are not always one apart.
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
         * color_00FFCDCD is 2131099742 and this field is 2131099744, and the next field,
         * color_020824, is 2131099746; 2131099743 and 2131099745 are both passed over, so two gaps
         * of one sit within three lines.
         */
        public static final int color_00FFF0DB=2131099744;
        public static final int color_020824=2131099746;
        public static final int color_070708=2131099747;
        public static final int color_080809=2131099748;
        public static final int color_0AFFFFFF=2131099749;
        public static final int color_0B1013=2131099750;
        /**
         * After color_0B1013 at 2131099750 this field is 2131099753, passing over 2131099751 and
         * 2131099752.
         */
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
		/**
		 * This field is indented with a tab while its neighbours use spaces; Java ignores the
		 * difference, so color_1E1D29 is a color member like the others. Its value, 2131099795, is
		 * three above color_1C84FF's 2131099792.
		 */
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
         * color_33FFFFFF is 2131099837 and color_343539 is 2131099839; 2131099838 is passed over.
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
         * color_66FFFFFF is 2131099876 and color_6AC068 is 2131099878; 2131099877 is passed over,
         * one more place where counting fields would give the wrong id.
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
        /**
         * color_8D499D is 2131099902 and color_986257 is 2131099904; 2131099903 is passed over.
         */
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
        /**
         * color_BBBBBC is 2131099918 and color_C2D3FC is 2131099920; 2131099919 is passed over.
         */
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
         * The six default_ colour ids are consecutive, 2131100013 to 2131100018: three for
         * core_menu, then three for round_menu, each trio in the order normal_background,
         * selected_background, stroke. The run starts 20 above color_FFF9F3 (2131099993), the last
         * color_ field.
         */
        public static final int default_core_menu_normal_background_color=2131100013;
        public static final int default_core_menu_selected_background_color=2131100014;
        public static final int default_core_menu_stroke_color=2131100015;
        public static final int default_round_menu_normal_background_color=2131100016;
        public static final int default_round_menu_selected_background_color=2131100017;
        public static final int default_round_menu_stroke_color=2131100018;
        /**
         * ic_launcher_background is 2131100078, 60 above the last default_ colour. It is a colour
         * id; mipmap.ic_launcher, 2131755008, is a different value in a different holder despite
         * the shared start of the name.
         */
        public static final int ic_launcher_background=2131100078;
        /**
         * transparent is 2131100264; white and white_60 are the adjacent values 2131100298 and
         * 2131100299, and white_60 is the highest colour id, well below dimen's first id,
         * 2131165284.
         */
        public static final int transparent=2131100264;
        public static final int white=2131100298;
        public static final int white_60=2131100299;

    }

    /**
     * Dimension ids from 2131165284 to 2131165651. The number in a name such as spacing_10 or
     * text_size_14 is not the field's value: spacing_10 is 2131165630 and text_size_14 is
     * 2131165648. Each value is an id, so the size itself has to be resolved from it.
     */
    public static final class dimen {

        private dimen() {}

        /**
         * default_core_menu_round_radius and default_core_menu_stroke_size are 2131165284 and
         * 2131165285; default_round_menu_stroke_size is 2131165287, so 2131165286 is passed over.
         */
        public static final int default_core_menu_round_radius=2131165284;
        public static final int default_core_menu_stroke_size=2131165285;
        public static final int default_round_menu_stroke_size=2131165287;
        public static final int line_size_tiny=2131165396;
        /**
         * The spacing_ ids rise in the text order of their names, not in the order of the numbers
         * in them: spacing_10 to spacing_32 take 2131165630 to 2131165634, and spacing_8, the
         * smallest number, comes last at 2131165635.
         */
        public static final int spacing_10=2131165630;
        public static final int spacing_12=2131165631;
        public static final int spacing_16=2131165632;
        public static final int spacing_20=2131165633;
        public static final int spacing_32=2131165634;
        public static final int spacing_8=2131165635;
        public static final int stroke_divider=2131165638;
        /**
         * The four tarot_card_ dimensions take 2131165640 to 2131165643 in the order
         * height_middle, height_small, width_middle, width_small; 2131165639 before them and
         * 2131165644 after them are passed over.
         */
        public static final int tarot_card_height_middle=2131165640;
        public static final int tarot_card_height_small=2131165641;
        public static final int tarot_card_width_middle=2131165642;
        public static final int tarot_card_width_small=2131165643;
        /**
         * text_size_10 to text_size_18 are seven fields on seven consecutive ids, 2131165645 to
         * 2131165651, so the number in the name is not an offset: text_size_14 is 2131165648,
         * while 2131165645 + (14 - 10) = 2131165649 is text_size_15.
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
     * Drawable ids from 2131230726 (aaa) to 2131231768 (vip_bg). The body mixes indentation
     * depths, but every field from aaa to vip_bg lies inside the braces that open here and close
     * after the private constructor, so all of them are drawable members, including the less
     * deeply indented block that starts at bg_star_attribute2.
     */
    public static final class drawable {

        public static final int aaa=2131230726;
        public static final int arrow=2131230806;
        /**
         * caldelio_card_bg_a and caldelio_card_bg_b are 2131230807 and 2131230808; the next field,
         * bg_account_detail, is 2131230811, so 2131230809 and 2131230810 are passed over.
         */
        public static final int caldelio_card_bg_a=2131230807;
        public static final int caldelio_card_bg_b=2131230808;
        public static final int bg_account_detail=2131230811;
        public static final int bg_account_detail1=2131230812;
        public static final int bg_caldelio_edit_avatar=2131230813;
        public static final int bg_card_number=2131230814;
        public static final int bg_comprehensive_score=2131230815;
        public static final int bg_coupon=2131230816;
        public static final int bg_day_luck=2131230817;
        /**
         * bg_detail_report1 to 4 take 2131230818 to 2131230821, so bg_detail_reportN is 2131230817
         * + N within this run; for N = 3 that gives 2131230820.
         */
        public static final int bg_detail_report1=2131230818;
        public static final int bg_detail_report2=2131230819;
        public static final int bg_detail_report3=2131230820;
        public static final int bg_detail_report4=2131230821;
        public static final int bg_detail_report_bottom=2131230822;
        public static final int bg_detail_report_no1=2131230823;
        public static final int bg_detail_report_no2=2131230824;
        /**
         * bg_detail_report_no_data_bottom1 to 6 fill 2131230825 to 2131230830, so bottomN is
         * 2131230824 + N; bottom6 is 2131230824 + 6 = 2131230830.
         */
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
        /**
         * bg_line_separation1 to 4 fill 2131230847 to 2131230850, so separationN is 2131230846 +
         * N.
         */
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
        /**
         * bg_report_item_1 to 4 fill 2131230886 to 2131230889, so item_N is 2131230885 + N.
         */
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
        /**
         * Each sign's _boy and _girl ids are adjacent with _boy first: bg_star_aquarius_boy
         * 2131230897 and _girl 2131230898, then bg_star_aries_boy 2131230899 and _girl 2131230900.
         */
        public static final int bg_star_aquarius_boy=2131230897;
        public static final int bg_star_aquarius_girl=2131230898;
        public static final int bg_star_aries_boy=2131230899;
        public static final int bg_star_aries_girl=2131230900;
        public static final int bg_star_attribute1=2131230901;



    /**
     * bg_star_attribute2 to 4 continue the run begun by bg_star_attribute1 (2131230901):
     * attributeN is 2131230900 + N, so attribute3 is 2131230903. These fields are indented less
     * than those before them, yet they are still inside the drawable class body.
     */
    public static final int bg_star_attribute2 = 2131230902;
    public static final int bg_star_attribute3 = 2131230903;
    public static final int bg_star_attribute4 = 2131230904;
    public static final int bg_star_cancer_boy = 2131230905;
    public static final int bg_star_cancer_girl = 2131230906;
    public static final int bg_star_capricorn_boy = 2131230907;
    public static final int bg_star_capricorn_girl = 2131230908;
    /**
     * bg_star_card_1 to 4 fill 2131230909 to 2131230912, so card_N is 2131230908 + N.
     */
    public static final int bg_star_card_1 = 2131230909;
    public static final int bg_star_card_2 = 2131230910;
    public static final int bg_star_card_3 = 2131230911;
    public static final int bg_star_card_4 = 2131230912;
    public static final int bg_star_gemini_boy = 2131230913;
    public static final int bg_star_gemini_girl = 2131230914;
    /**
     * The eight bg_star_item_bottom fields are pairs numbered N from 1 to 4 with a suffix k of 0
     * or 1, and bottomN_k is 2131230915 + 2(N - 1) + k; for bottom4_1 that is 2131230915 + 6 + 1 =
     * 2131230922.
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
    /**
     * Its value, 2131230928, is the n = 2 slot of the run described above bg_star_merge_caldelio1
     * (2131230927 + 1), although its name carries no number; code that builds a field name from
     * that run's pattern and n = 2 finds no field with that name.
     */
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
    /**
     * bg_star_sagittarius_boy is 2131230945 and _girl 2131230946. The sign pairs are not evenly
     * spaced: pisces sits at 2131230931 and 2131230932, and the portrait, problem and round runs
     * fill 2131230933 to 2131230944 before sagittarius.
     */
    public static final int bg_star_sagittarius_boy = 2131230945;
    public static final int bg_star_sagittarius_girl = 2131230946;
    public static final int bg_star_scorpio_boy = 2131230947;
    public static final int bg_star_scorpio_girl = 2131230948;
    public static final int bg_star_taurus_boy = 2131230949;
    public static final int bg_star_taurus_girl = 2131230950;
    public static final int bg_star_virgo_boy = 2131230951;
    public static final int bg_star_virgo_girl = 2131230952;
    /**
     * bg_start_vip and bg_start_vip1 are 2131230953 and 2131230954; the trailing 1 only marks the
     * next value.
     */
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
     * card_array_1 to 7 fill 2131230984 to 2131230990, so card_arrayN is 2131230983 + N;
     * card_array_5 is 2131230988. These drawable ids are unrelated to layout.tarot_card_array_
     * ids, which start at 2131624270.
     */
    public static final int card_array_1 = 2131230984;
    public static final int card_array_2 = 2131230985;
    public static final int card_array_3 = 2131230986;
    public static final int card_array_4 = 2131230987;
    public static final int card_array_5 = 2131230988;
    public static final int card_array_6 = 2131230989;
    public static final int card_array_7 = 2131230990;
    /**
     * cion_start_sign_pisces is 2131230992, one value after 2131230991 is passed over, and it lies
     * far from the icon_start_sign_ run at 2131231386 to 2131231395, so code that walks that run
     * never reaches it.
     */
    public static final int cion_start_sign_pisces = 2131230992;
    public static final int dialog_toast_bg = 2131230999;
    /**
     * The twelve female_ ids run from 2131231079 to 2131231090 with the same twelve suffixes, in
     * the same order, as the male_ ids at 2131231492 to 2131231503, so each male_ id is its
     * female_ counterpart plus 413; for example female_shizi is 2131231085 and male_shizi is
     * 2131231498.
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
    /**
     * icon__separate_analyze_problem is 2131231105, fifteen above female_tianxie (2131231090); the
     * double underscore is part of the field name and must be written that way.
     */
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
     * icon_caldelio_card_select_1 and _2 are 2131231124 and 2131231125; the matching unselect_1
     * and _2 are 2131231126 and 2131231127, so unselect_N is select_N plus 2.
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
     * icon_detail_report1 to 4 fill 2131231150 to 2131231153, and each is bg_detail_report with
     * the same number plus 332, e.g. 2131230818 + 332 = 2131231150 for number 1.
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
    /**
     * icon_diamond is 2131231158 and icon_drop_down 2131231160; 2131231159 is passed over.
     */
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
     * icon_guide_record_1 to 3 fill 2131231186 to 2131231188, so record_N is 2131231185 + N.
     */
    public static final int icon_guide_record_1 = 2131231186;
    public static final int icon_guide_record_2 = 2131231187;
    public static final int icon_guide_record_3 = 2131231188;
    public static final int icon_home_arrow = 2131231189;
    public static final int icon_home_caldelio = 2131231190;
    public static final int icon_home_emote = 2131231191;
    /**
     * The five icon_home_fortune_ ids run amour, career, study, wealth, wealth1 at 2131231192 to
     * 2131231196.
     */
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
     * The icon_house_ ids rise in the text order of their names, not by the number in them:
     * house_1 is 2131231205, then house_10, _11 and _12 take 2131231206 to 2131231208, and house_2
     * is only 2131231209. A formula such as 2131231204 + n gives the wrong field for n from 2 to
     * 12, e.g. n = 2 yields 2131231206, which is house_10.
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
     * Each icon_house_select_ id is the icon_house_ id with the same suffix plus 12, since both
     * runs use the same twelve-name order: house_1 2131231205 and select_1 2131231217, house_9
     * 2131231216 and select_9 2131231228.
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
    /**
     * icon_image_add is 2131231229 and icon_indicator_line 2131231232; 2131231230 and 2131231231
     * are passed over.
     */
    public static final int icon_image_add = 2131231229;
    public static final int icon_indicator_line = 2131231232;
    public static final int icon_invitation = 2131231233;
    public static final int icon_job_b = 2131231234;
    public static final int icon_job_bg = 2131231235;
    public static final int icon_job_w = 2131231236;
    /**
     * icon_label1 to 4 fill 2131231237 to 2131231240, so labelN is 2131231236 + N.
     */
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
    /**
     * icon_planet_title is 2131231295 and icon_question_caldelio 2131231297; 2131231296 is passed
     * over.
     */
    public static final int icon_question_caldelio = 2131231297;
    public static final int icon_question_fold = 2131231298;
    public static final int icon_question_tarot = 2131231299;
    /**
     * icon_record_1 to 3 fill 2131231300 to 2131231302, so record_N is 2131231299 + N.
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
    /**
     * icon_sign_day is 2131231338 and icon_slide_top 2131231340; 2131231339 is passed over.
     */
    public static final int icon_slide_top = 2131231340;
    /**
     * For each sign the plain, _1 and _select ids are three consecutive values, e.g.
     * icon_star_aries 2131231344, _1 2131231345, _select 2131231346. The triples are not evenly
     * spaced: icon_star_chart_head (2131231353) sits between capricorn and gemini, and
     * icon_star_round1 to 4 sit between pisces and sagittarius. mipmap also declares
     * icon_star_gemini_select and icon_star_pisces_select with 2131755013 and 2131755014, not the
     * drawable values 2131231356 and 2131231365.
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
     * icon_star_round1 to 4 fill 2131231366 to 2131231369, and each is bg_star_round with the same
     * number plus 425, e.g. 2131230941 + 425 = 2131231366 for number 1.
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
     * Ten icon_start_sign_ ids run from 2131231386 (aquarius) to 2131231395 (virgo) without a gap.
     * Two fields with a similar pattern sit apart under their own names: cion_start_sign_pisces at
     * 2131230992 and icon_satrt_sign_libra at 2131231325.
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
     * The icon_tab_ ids come in selected-then-unselected pairs one apart, such as calendar
     * 2131231402 and 2131231403 or home 2131231407 and 2131231408. icon_tab_find_unselected
     * (2131231406) stands alone between the explore and home pairs, which shifts every later pair
     * by one.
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
     * icon_tarot_camera_1 to 4 fill 2131231414 to 2131231417, so camera_N is 2131231413 + N.
     */
    public static final int icon_tarot_camera_1 = 2131231414;
    public static final int icon_tarot_camera_2 = 2131231415;
    public static final int icon_tarot_camera_3 = 2131231416;
    public static final int icon_tarot_camera_4 = 2131231417;
    public static final int icon_tarot_consult = 2131231418;
    public static final int icon_tarot_key = 2131231419;
    /**
     * icon_tarot_key is 2131231419, and select_1 to 3 follow at 2131231420 to 2131231422, so
     * select_N is icon_tarot_key plus N.
     */
    public static final int icon_tarot_key_select_1 = 2131231420;
    public static final int icon_tarot_key_select_2 = 2131231421;
    public static final int icon_tarot_key_select_3 = 2131231422;
    public static final int icon_tarot_key_unselect_1 = 2131231423;
    public static final int icon_tarot_key_unselect_2 = 2131231424;



        /**
         * This field, 2131231425, completes the unselect run: each unselect_N is its select_N plus
         * 3, e.g. select_3 2131231422 and unselect_3 2131231425. The deeper indentation from here
         * on does not change the enclosing class; these fields are still drawable members.
         */
        public static final int icon_tarot_key_unselect_3 = 2131231425;
        public static final int icon_tarot_record_bg = 2131231426;
        public static final int icon_tarot_record_bg1 = 2131231427;
        public static final int icon_tarot_retry = 2131231428;
        public static final int icon_tarot_retry1 = 2131231429;
        public static final int icon_tip_failure = 2131231430;
        public static final int icon_tip_success = 2131231431;
        public static final int icon_toggle = 2131231432;
        public static final int icon_toggle_analyze_problem = 2131231433;
        public static final int icon_tools_toggle = 2131231434;
        public static final int icon_unselect = 2131231435;
        public static final int icon_up_b = 2131231436;
        public static final int icon_up_bg = 2131231437;
        public static final int icon_up_w = 2131231438;
        public static final int icon_vip = 2131231439;
        public static final int icon_vip1 = 2131231440;
        public static final int icon_vip_app_logo = 2131231441;
        public static final int icon_vip_caldelio = 2131231442;
        /**
         * icon_vip_banner_1 to 4 fill 2131231443 to 2131231446, so banner_N is 2131231442 + N.
         */
        public static final int icon_vip_banner_1 = 2131231443;
        public static final int icon_vip_banner_2 = 2131231444;
        public static final int icon_vip_banner_3 = 2131231445;
        public static final int icon_vip_banner_4 = 2131231446;
        public static final int icon_vip_bg = 2131231447;
        public static final int icon_vip_camera = 2131231448;
        public static final int icon_vip_card_3 = 2131231449;
        public static final int icon_vip_day_fortune = 2131231450;
        public static final int icon_vip_des = 2131231451;
        public static final int icon_vip_diamond = 2131231452;
        public static final int icon_vip_equity_expired_name = 2131231453;
        public static final int icon_vip_equity_name = 2131231454;
        public static final int icon_vip_fork = 2131231455;
        public static final int icon_vip_fortune = 2131231456;
        public static final int icon_vip_stroke = 2131231457;
        public static final int icon_vip_tag1 = 2131231458;
        public static final int icon_vip_tag_left = 2131231459;
        public static final int icon_vip_tag_right = 2131231460;
        public static final int icon_vip_tick = 2131231461;
        public static final int icon_vip_times = 2131231462;
        public static final int icon_vip_times1 = 2131231463;
        public static final int icon_vip_title = 2131231464;
        public static final int icon_vip_title1 = 2131231465;
        public static final int icon_vip_title_not = 2131231466;
        public static final int icon_vip_title_yes = 2131231467;
        public static final int icon_vip_xingxing = 2131231468;
        /**
         * The id jumps here from 2131231468 (icon_vip_xingxing) to 2131231470; 2131231469 is
         * passed over.
         */
        public static final int icon_wechat1 = 2131231470;
        /**
         * icon_welcome_1 to 4 fill 2131231471 to 2131231474, and icon_welcome_arrow follows at
         * 2131231475.
         */
        public static final int icon_welcome_1 = 2131231471;
        public static final int icon_welcome_2 = 2131231472;
        public static final int icon_welcome_3 = 2131231473;
        public static final int icon_welcome_4 = 2131231474;
        public static final int icon_welcome_arrow = 2131231475;
        public static final int login_check = 2131231490;
        public static final int login_icon_back_white = 2131231491;
        /**
         * The male_ run starts at 2131231492, right after login_icon_back_white at 2131231491, and
         * ends with male_tianxie at 2131231503.
         */
        public static final int male_baiyang = 2131231492;
        public static final int male_chunv = 2131231493;
        public static final int male_jinniu = 2131231494;
        public static final int male_juxie = 2131231495;
        public static final int male_mojie = 2131231496;
        public static final int male_sheshou = 2131231497;
        public static final int male_shizi = 2131231498;
        public static final int male_shuangyu = 2131231499;
        public static final int male_shuangzi = 2131231500;
        public static final int male_shuiping = 2131231501;
        public static final int male_tiancheng = 2131231502;
        public static final int male_tianxie = 2131231503;
        /**
         * The moon_ ids fill 2131231517 to 2131231540 without a gap: three numbered runs of five,
         * four unnumbered fields, then a fourth run of five. Within a run the n-th field is the
         * run's first id plus n - 1, e.g. moon_kuituyue_4 is 2131231527 + 3 = 2131231530.
         */
        public static final int moon_canyue_1 = 2131231517;
        public static final int moon_canyue_2 = 2131231518;
        public static final int moon_canyue_3 = 2131231519;
        public static final int moon_canyue_4 = 2131231520;
        public static final int moon_canyue_5 = 2131231521;
        public static final int moon_emeiyue_1 = 2131231522;
        public static final int moon_emeiyue_2 = 2131231523;
        public static final int moon_emeiyue_3 = 2131231524;
        public static final int moon_emeiyue_4 = 2131231525;
        public static final int moon_emeiyue_5 = 2131231526;
        public static final int moon_kuituyue_1 = 2131231527;
        public static final int moon_kuituyue_2 = 2131231528;
        public static final int moon_kuituyue_3 = 2131231529;
        public static final int moon_kuituyue_4 = 2131231530;
        public static final int moon_kuituyue_5 = 2131231531;
        public static final int moon_manyue = 2131231532;
        public static final int moon_shangxianyue = 2131231533;
        public static final int moon_xiaxianyue = 2131231534;
        public static final int moon_xinyue = 2131231535;
        public static final int moon_yingtuyue_1 = 2131231536;
        public static final int moon_yingtuyue_2 = 2131231537;
        public static final int moon_yingtuyue_3 = 2131231538;
        public static final int moon_yingtuyue_4 = 2131231539;
        public static final int moon_yingtuyue_5 = 2131231540;
        /**
         * rounded_dashed_rectangle, rounded_gradient and rounded_gradient1 take 2131231635 to
         * 2131231637; seek_shape and seek_shape_process follow at 2131231638 and 2131231639.
         */
        public static final int rounded_dashed_rectangle = 2131231635;
        public static final int rounded_gradient = 2131231636;
        public static final int rounded_gradient1 = 2131231637;
        public static final int seek_shape = 2131231638;
        public static final int seek_shape_process = 2131231639;
        public static final int selector_lib_order_toggle_btn = 2131231640;
        /**
         * selector_lib_order_toggle_btn is 2131231640 and sex_boy is 2131231642, so 2131231641 is
         * passed over; sex_girl follows at 2131231643 and splash_img jumps to 2131231647.
         */
        public static final int sex_boy = 2131231642;
        public static final int sex_girl = 2131231643;
        public static final int splash_img = 2131231647;
        /**
         * This drawable id, 2131231736, and raw.tarot_interpret_loading, 2131886087, share a name
         * but not a value; which one a caller gets depends only on the holder it names.
         */
        public static final int tarot_interpret_loading = 2131231736;
        /**
         * tarot_key_bg_a to c fill 2131231737 to 2131231739, with tarot_key_indicator_a at
         * 2131231740 and tarot_key_textcolor at 2131231741.
         */
        public static final int tarot_key_bg_a = 2131231737;
        public static final int tarot_key_bg_b = 2131231738;
        public static final int tarot_key_bg_c = 2131231739;
        public static final int tarot_key_indicator_a = 2131231740;
        public static final int tarot_key_textcolor = 2131231741;
        public static final int time_record_ip = 2131231744;
        public static final int vip_bg = 2131231768;

        /**
         * vip_bg, at 2131231768, is the highest drawable id; font begins at 2131296258, so no
         * drawable value can be confused with a font value.
         */
        private drawable() {
        }
    }

    /**
     * Three font ids on three consecutive values, 2131296258 to 2131296260; like the other holders
     * it keeps only ids, never the font data itself.
     */
    public static final class font {
        public static final int dingtalk_jinbuti = 2131296258;
        public static final int fon_number = 2131296259;
        public static final int fon_write = 2131296260;

        private font() {
        }
    }

    /**
     * The single field's value, 2131361792, is the id of a fraction resource, not a fraction: it
     * is an int, so no fractional amount can be read from it directly.
     */
    public static final class fraction {
        public static final int default_round_menu_distance = 2131361792;

        private fraction() {
        }
    }

    /**
     * View ids from 2131427367 (SeekBar01) to 2131429063 (yearCurrency), the largest holder in
     * this class by field count. Names that differ only in case or underscores are separate fields
     * with separate values, since Java names are case-sensitive: tvNickName is 2131428833 and
     * tvNickname 2131428834.
     */
    public static final class id {
        /**
         * SeekBar01 is 2131427367 and the next field, accountInfo, is 2131427407, a jump of 40;
         * ids here rise in listed order but are far from evenly spaced.
         */
        public static final int SeekBar01 = 2131427367;
        public static final int accountInfo = 2131427407;
        public static final int accountInfoGroup = 2131427408;
        public static final int accountPhoneNum = 2131427409;
        public static final int accountSecure = 2131427410;
        public static final int accountSignOUT = 2131427411;
        public static final int addStartChart = 2131427437;
        public static final int agreementGroupView = 2131427440;
        public static final int analyzeLoadingGroup = 2131427446;
        public static final int anchorView = 2131427447;
        public static final int anewButton = 2131427448;
        public static final int appbar = 2131427453;
        public static final int arcItemImg = 2131427454;
        /**
         * Ids rise in the order the fields are listed even where the names do not sort
         * alphabetically: caldelioCardGroup, 2131427456, sits between arcItemImg (2131427454) and
         * avatarContainer (2131427467). Look a field up by name, not by where it would fall in
         * alphabetical order.
         */
        public static final int caldelioCardGroup = 2131427456;
        public static final int caldelioCardTimesLinearLayout = 2131427457;
        public static final int caldelioContentView = 2131427458;
        public static final int caldelioGroup = 2131427459;
        public static final int caldelioPlaceholder = 2131427460;
        public static final int avatarContainer = 2131427467;
        public static final int avatarLottieView = 2131427468;
        public static final int banner = 2131427470;
        public static final int bannerHome = 2131427471;
        public static final int barrier = 2131427473;
        public static final int barrierTop = 2131427474;
        /**
         * bg1 to bg5 fill 2131427479 to 2131427483, so bgN is 2131427478 + N.
         */
        public static final int bg1 = 2131427479;
        public static final int bg2 = 2131427480;
        public static final int bg3 = 2131427481;
        public static final int bg4 = 2131427482;
        public static final int bg5 = 2131427483;
        public static final int bgAllPortrait = 2131427484;
        public static final int bgArrow = 2131427485;
        public static final int bgBottomView = 2131427486;
        public static final int bgBottomView1 = 2131427487;
        public static final int bgChooseCard = 2131427488;
        public static final int bgDetailReport = 2131427489;
        public static final int bgDetailReportInfo = 2131427490;
        public static final int bgDetailReportNoDataBottom = 2131427491;
        public static final int bgDetailReportNoDataTop = 2131427492;
        public static final int bgFrameLayout = 2131427493;
        public static final int bgHomeDorvovex = 2131427494;
        public static final int bgProblem = 2131427495;
        public static final int bgRecommend = 2131427496;
        public static final int bgReportItem = 2131427497;
        /**
         * bgRmv1 to 3 fill 2131427498 to 2131427500, and rmv1 to 3 fill 2131428421 to 2131428423,
         * so rmvN is bgRmvN plus 923.
         */
        public static final int bgRmv1 = 2131427498;
        public static final int bgRmv2 = 2131427499;
        public static final int bgRmv3 = 2131427500;
        public static final int bgSelectTarot = 2131427501;
        public static final int bgSelectTarotRoot = 2131427502;
        public static final int bgStarAttribute1 = 2131427503;
        public static final int bgStarAttribute2 = 2131427504;
        public static final int bgStarCard1 = 2131427505;
        /**
         * Four families use the suffixes 1_0, 1_1 and 1_2, each on three consecutive values:
         * bgStarRound1_ at 2131427506 to 2131427508, iconStarRound1_ at 2131427905 to 2131427907,
         * ivStarIcon1_ at 2131428073 to 2131428075 and tvStarName1_ at 2131428900 to 2131428902.
         * Within each family the suffix k gives the first value plus k.
         */
        public static final int bgStarRound1_0 = 2131427506;
        public static final int bgStarRound1_1 = 2131427507;
        public static final int bgStarRound1_2 = 2131427508;
        public static final int bgTitle = 2131427509;
        public static final int bgViewBottom = 2131427510;
        public static final int bgmContainer = 2131427512;
        public static final int bgmSwitch = 2131427513;
        public static final int blankView = 2131427516;
        public static final int blink_animation_tag = 2131427517;
        public static final int blurView = 2131427519;
        public static final int bottomNavigation = 2131427521;
        public static final int bottomView = 2131427522;
        public static final int boyRadioButton = 2131427534;
        public static final int bt9 = 2131427536;
        public static final int btAdd = 2131427537;
        public static final int btAgain = 2131427538;
        public static final int btAskQuestion = 2131427539;
        public static final int btBottom = 2131427540;
        public static final int btButtonText = 2131427541;
        public static final int btCameraPhotoView = 2131427542;
        public static final int btCheck = 2131427543;
        public static final int btDelete = 2131427544;
        public static final int btEquity = 2131427545;
        public static final int btFetch = 2131427546;
        public static final int btGenerateLoading = 2131427547;
        public static final int btGoDisposition = 2131427548;
        public static final int btHeal = 2131427549;
        public static final int btHotQuestion = 2131427550;
        public static final int btInputView = 2131427551;
        public static final int btInvitation = 2131427552;
        public static final int btLeftArrow = 2131427553;
        public static final int btLogin = 2131427554;
        public static final int btMergeCaldelioTitle = 2131427555;
        public static final int btMoonPhaseDes = 2131427556;
        public static final int btNoEquity = 2131427557;
        public static final int btOk = 2131427558;
        public static final int btOpen = 2131427559;
        public static final int btRetry = 2131427560;
        public static final int btRetrySend = 2131427561;
        public static final int btRightArrow = 2131427562;
        public static final int btSave = 2131427563;
        public static final int btSelectCaldelio = 2131427564;
        public static final int btSend = 2131427565;
        public static final int btShare = 2131427566;
        public static final int btShareWechat = 2131427567;
        public static final int btStart = 2131427568;
        public static final int btSubmit = 2131427569;
        public static final int btText = 2131427570;
        public static final int btUnlock = 2131427571;
        public static final int btWechatLogin = 2131427572;
        /**
         * btnLogin is 2131427576 and btLogin 2131427554; the two names differ by one letter and
         * their values by 22, so each must be spelled exactly.
         */
        public static final int btnLogin = 2131427576;
        public static final int btn_update = 2131427591;
        public static final int calendarRecyclerView = 2131427594;
        public static final int cameraPhotoView = 2131427596;
        public static final int cameraPhotoViewLoading = 2131427597;
        public static final int cardArrayValue = 2131427600;
        /**
         * cardMask1 to 4 fill 2131427601 to 2131427604, so cardMaskN is 2131427600 + N.
         */
        public static final int cardMask1 = 2131427601;
        public static final int cardMask2 = 2131427602;
        public static final int cardMask3 = 2131427603;
        public static final int cardMask4 = 2131427604;
        public static final int cardNumberContainer = 2131427605;
        public static final int cardNumberSwitch = 2131427606;
        public static final int cardRoot = 2131427607;
        public static final int cardViewGroup = 2131427608;
        public static final int cardViewGroupLayout = 2131427609;
        public static final int change = 2131427619;
        public static final int changeView = 2131427620;
        public static final int chatLeft = 2131427621;
        public static final int chatLeftOrRightGroup = 2131427622;
        public static final int chatRight = 2131427623;
        public static final int checkBoxSelect = 2131427624;
        public static final int chooseCardRoot = 2131427632;
        public static final int chooseView = 2131427633;
        public static final int clLayout = 2131427638;
        public static final int collapsing_toolbar_layout = 2131427646;
        public static final int commonTabLayout = 2131427647;
        public static final int configureView = 2131427649;
        public static final int constraintLayout = 2131427652;
        public static final int container = 2131427653;
        public static final int containerBirthday = 2131427654;
        public static final int containerCard = 2131427655;
        public static final int containerNickName = 2131427656;
        public static final int containerSex = 2131427657;
        public static final int container_login = 2131427658;
        public static final int contentContainer = 2131427660;
        public static final int contentRecyclerView = 2131427662;
        public static final int contentView = 2131427663;
        public static final int cursorView = 2131427675;
        public static final int detailReportNoDataBottomView = 2131427693;
        public static final int detailReportNoDataNum = 2131427694;
        public static final int dialogFrameContainer = 2131427695;
        public static final int dividerView = 2131427706;
        public static final int domainRecyclerView = 2131427707;
        public static final int domainSelectView = 2131427708;
        public static final int domainTopView = 2131427709;
        public static final int edText = 2131427723;
        public static final int edTextView = 2131427724;
        public static final int edgeTransparentView = 2131427725;
        public static final int editInput = 2131427726;
        public static final int error_img = 2131427738;
        public static final int error_reload_text = 2131427739;
        public static final int error_text = 2131427740;
        public static final int etAccount = 2131427741;
        public static final int etCommunication = 2131427742;
        public static final int etNickName = 2131427743;
        public static final int explainRecyclerView = 2131427796;
        public static final int fab = 2131427797;
        public static final int feedbackTopFaqView = 2131427799;
        public static final int firstGroup = 2131427804;
        public static final int firstOpenDes = 2131427805;
        public static final int fl = 2131427812;
        public static final int flContentView = 2131427813;
        public static final int flFortuneDes = 2131427814;
        public static final int flUnlock = 2131427815;
        public static final int frameBalance = 2131427823;
        public static final int frameContainer = 2131427824;
        public static final int frameLayout = 2131427825;
        public static final int frameLayoutVip = 2131427826;
        public static final int freeExpendViewGroup = 2131427827;
        public static final int freeTimesGroupView = 2131427828;
        public static final int freeTimesLinearLayout = 2131427829;
        public static final int girlRadioButton = 2131427833;
        public static final int goBuyButton = 2131427835;
        public static final int goBuyKey = 2131427836;
        public static final int goBuyKeyCaldelio = 2131427837;
        public static final int goQuestion = 2131427838;
        public static final int goodMatchView = 2131427840;
        public static final int group = 2131427843;
        public static final int group1 = 2131427844;
        public static final int group2 = 2131427845;
        public static final int group3 = 2131427846;
        public static final int groupAllPortrait = 2131427847;
        public static final int groupCaldelio = 2131427848;
        public static final int groupDetailReportInfo = 2131427849;
        public static final int groupDetailReportNoData = 2131427850;
        public static final int groupFourCard = 2131427851;
        public static final int groupHeal = 2131427852;
        public static final int groupMergeCaldelio = 2131427853;
        public static final int groupNoPortraitHead = 2131427854;
        public static final int groupPayALi = 2131427855;
        public static final int groupPayWechat = 2131427856;
        public static final int groupPortraitHead = 2131427857;
        public static final int groupProblemRecommend = 2131427858;
        public static final int groupSlogan = 2131427859;
        public static final int groupTarotView = 2131427860;
        public static final int groupView = 2131427861;
        public static final int groupVipTag = 2131427862;
        /**
         * guideRecord1 to 4 fill 2131427866 to 2131427869, so guideRecordN is 2131427865 + N.
         */
        public static final int guideRecord1 = 2131427866;
        public static final int guideRecord2 = 2131427867;
        public static final int guideRecord3 = 2131427868;
        public static final int guideRecord4 = 2131427869;
        /**
         * guideline is 2131427870 and guideline1 to 5 follow at 2131427871 to 2131427875, so
         * guidelineN is 2131427870 + N.
         */
        public static final int guideline = 2131427870;
        public static final int guideline1 = 2131427871;
        public static final int guideline2 = 2131427872;
        public static final int guideline3 = 2131427873;
        public static final int guideline4 = 2131427874;
        public static final int guideline5 = 2131427875;
        public static final int guidelineLeft = 2131427876;
        public static final int guidelineLeft1 = 2131427877;
        public static final int guidelineRight = 2131427878;
        public static final int guidelineRight1 = 2131427879;
        public static final int guidelineTop = 2131427880;
        public static final int guildBgSelectTarot = 2131427881;
        public static final int guildBgSelectTarot1 = 2131427882;
        public static final int headRoot = 2131427884;
        public static final int headView = 2131427885;
        public static final int healContainer = 2131427888;
        public static final int horizontal = 2131427895;
        public static final int hotProblemRecyclerView = 2131427897;
        public static final int ib_close = 2131427899;
        public static final int iconError = 2131427901;
        public static final int iconLeft = 2131427902;
        public static final int iconOnLineServiceLeft = 2131427903;
        public static final int iconPayALi = 2131427904;
        public static final int iconStarRound1_0 = 2131427905;
        public static final int iconStarRound1_1 = 2131427906;
        public static final int iconStarRound1_2 = 2131427907;
        public static final int iconTitle = 2131427908;
        public static final int iconVipTag = 2131427909;
        public static final int iconWechat = 2131427910;
        public static final int identityRecyclerView = 2131427912;
        public static final int imageBottom = 2131427917;
        public static final int imageLong = 2131427918;
        public static final int imageShort = 2131427919;
        public static final int imageTop = 2131427920;
        public static final int indicator1 = 2131427938;
        public static final int indicator2 = 2131427939;
        public static final int indicator3 = 2131427940;
        public static final int indicatorRadioGroup = 2131427941;
        public static final int indicator_banner = 2131427942;
        public static final int infoGroup = 2131427944;
        public static final int inputGroup = 2131427945;
        public static final int inputView = 2131427946;
        public static final int ipDetailReportInfo = 2131427949;
        public static final int ipImage = 2131427950;
        public static final int itemCardView = 2131427953;
        public static final int itemRootView = 2131427954;
        public static final int itemView = 2131427955;
        public static final int itemViewAdd = 2131427956;
        public static final int itemViewImg = 2131427957;
        public static final int ivAccompanyDay = 2131427959;
        public static final int ivAdd = 2131427960;
        public static final int ivAiAvatar = 2131427961;
        public static final int ivAmourTitle = 2131427962;
        public static final int ivAnalyzeLoading = 2131427963;
        public static final int ivAnchorView = 2131427964;
        public static final int ivAppIcon = 2131427965;
        public static final int ivAppLauncher = 2131427966;
        public static final int ivArrow = 2131427967;
        public static final int ivCaldelio = 2131427968;
        public static final int ivAvatar = 2131427969;
        public static final int ivAvatarChain = 2131427970;
        public static final int ivAvatarView = 2131427971;
        public static final int ivBack = 2131427972;
        public static final int ivBg = 2131427973;
        public static final int ivBgCardNumber = 2131427974;
        public static final int ivBgComprehensiveScore = 2131427975;
        public static final int ivBgStarMergeCaldelio = 2131427976;
        public static final int ivBgTop = 2131427977;
        public static final int ivBirthDisc = 2131427978;
        public static final int ivBirthTime = 2131427979;
        public static final int ivCamera = 2131427980;
        /**
         * ivCard1 to 4 fill 2131427981 to 2131427984, so ivCardN is 2131427980 + N.
         */
        public static final int ivCard1 = 2131427981;
        public static final int ivCard2 = 2131427982;
        public static final int ivCard3 = 2131427983;
        public static final int ivCard4 = 2131427984;
        public static final int ivCardArray = 2131427985;
        public static final int ivCardBg = 2131427986;
        public static final int ivCardBg1 = 2131427987;
        public static final int ivCardCover = 2131427988;
        public static final int ivCardFace = 2131427989;
        /**
         * ivCardSetUp1 to 4 fill 2131427990 to 2131427993, so ivCardSetUpN is 2131427989 + N.
         */
        public static final int ivCardSetUp1 = 2131427990;
        public static final int ivCardSetUp2 = 2131427991;
        public static final int ivCardSetUp3 = 2131427992;
        public static final int ivCardSetUp4 = 2131427993;
        public static final int ivCareerTitle = 2131427994;
        public static final int ivChange = 2131427995;
        public static final int ivChildTitle1 = 2131427996;
        public static final int ivChildTitle2 = 2131427997;
        /**
         * The ivChildTitleDes ids follow the text order of their suffixes: 1, 11, 12, 2, 3, 31 to
         * 35, then 4, on 2131427998 to 2131428008. So ivChildTitleDes2, 2131428001, comes after
         * ivChildTitleDes12, 2131428000, and the suffix is no offset.
         */
        public static final int ivChildTitleDes1 = 2131427998;
        public static final int ivChildTitleDes11 = 2131427999;
        public static final int ivChildTitleDes12 = 2131428000;
        public static final int ivChildTitleDes2 = 2131428001;
        public static final int ivChildTitleDes3 = 2131428002;
        public static final int ivChildTitleDes31 = 2131428003;
        public static final int ivChildTitleDes32 = 2131428004;
        public static final int ivChildTitleDes33 = 2131428005;
        public static final int ivChildTitleDes34 = 2131428006;
        public static final int ivChildTitleDes35 = 2131428007;
        public static final int ivChildTitleDes4 = 2131428008;
        public static final int ivClose = 2131428009;
        public static final int ivColorValue = 2131428010;
        /**
         * ivCover1 to 4 fill 2131428011 to 2131428014, so ivCoverN is 2131428010 + N.
         */
        public static final int ivCover1 = 2131428011;
        public static final int ivCover2 = 2131428012;
        public static final int ivCover3 = 2131428013;
        public static final int ivCover4 = 2131428014;
        public static final int ivCoverImage = 2131428015;
        public static final int ivDayFortune = 2131428016;
        public static final int ivDefault = 2131428017;
        public static final int ivDelete = 2131428018;
        public static final int ivDomainHead = 2131428019;
        public static final int ivEdit = 2131428020;
        public static final int ivFortune = 2131428022;
        public static final int ivHaveOpened = 2131428023;
        public static final int ivHeadIcon = 2131428024;
        public static final int ivHeadImg = 2131428025;
        public static final int ivHeadIp = 2131428026;
        public static final int ivHeadTop = 2131428027;
        public static final int ivIcon = 2131428028;
        public static final int ivIconEquityTag = 2131428029;
        public static final int ivIconHead = 2131428030;
        public static final int ivIconWelcome = 2131428031;

        /**
         * Generated resource identifier constants for views.
         */


        public static final int ivImage = 2131428032;
        public static final int ivImageAdd = 2131428033;
        public static final int ivImageAddDes = 2131428034;
        public static final int ivImageIP = 2131428035;
        /**
         * ivImageIP is 2131428035 and ivImgCover1 is 2131428037, so 2131428036 is passed over;
         * ivImgCover1 to 3 then fill 2131428037 to 2131428039.
         */
        public static final int ivImgCover1 = 2131428037;
        public static final int ivImgCover2 = 2131428038;
        public static final int ivImgCover3 = 2131428039;
        public static final int ivIp = 2131428040;
        public static final int ivIpProblem = 2131428041;
        public static final int ivJoin = 2131428042;
        public static final int ivLeft = 2131428043;
        public static final int ivLimitedTime = 2131428044;
        public static final int ivLineSeparation = 2131428045;
        public static final int ivLock = 2131428046;
        public static final int ivLogo = 2131428047;
        public static final int ivMaskLayer = 2131428048;
        public static final int ivMergeCaldelioIp = 2131428049;
        public static final int ivMessageCover = 2131428050;
        public static final int ivMessageView = 2131428051;
        public static final int ivMoonPhase = 2131428052;
        public static final int ivMusic = 2131428053;
        public static final int ivMyAvatar = 2131428054;
        public static final int ivMyTag = 2131428055;
        public static final int ivNoPortraitBg = 2131428056;
        public static final int ivOpenDetailReport = 2131428057;
        public static final int ivPayChannelIcon = 2131428058;
        public static final int ivPhotoToggle = 2131428059;
        public static final int ivPhotoView = 2131428060;
        public static final int ivPicture = 2131428061;
        public static final int ivPlaceholder = 2131428062;
        public static final int ivPortrait = 2131428064;
        public static final int ivPortraitHead = 2131428065;
        public static final int ivPortraitHeadView = 2131428066;
        public static final int ivRecord = 2131428067;
        public static final int ivRetry = 2131428068;
        public static final int ivShare = 2131428069;
        public static final int ivSharePhoto = 2131428070;
        public static final int ivSkip = 2131428071;
        public static final int ivStar = 2131428072;
        public static final int ivStarIcon1_0 = 2131428073;
        public static final int ivStarIcon1_1 = 2131428074;
        public static final int ivStarIcon1_2 = 2131428075;
        public static final int ivStarSign = 2131428076;
        public static final int ivStatusIcon = 2131428077;
        public static final int ivStudyTitle = 2131428078;
        public static final int ivTargetAvatar = 2131428079;
        /**
         * ivTarot4 is 2131428080; ivTarotCard1 to 4 fill 2131428081 to 2131428084 and
         * ivTarotCover1 to 4 fill 2131428085 to 2131428088, so each ivTarotCoverN is ivTarotCardN
         * plus 4.
         */
        public static final int ivTarot4 = 2131428080;
        public static final int ivTarotCard1 = 2131428081;
        public static final int ivTarotCard2 = 2131428082;
        public static final int ivTarotCard3 = 2131428083;
        public static final int ivTarotCard4 = 2131428084;
        public static final int ivTarotCover1 = 2131428085;
        public static final int ivTarotCover2 = 2131428086;
        public static final int ivTarotCover3 = 2131428087;
        public static final int ivTarotCover4 = 2131428088;
        public static final int ivTimes = 2131428089;
        public static final int ivToggle = 2131428090;
        public static final int ivTools = 2131428091;
        public static final int ivTopImage = 2131428092;
        public static final int ivTypeIcon = 2131428093;
        public static final int ivTypeText = 2131428094;
        public static final int ivUserName = 2131428095;
        public static final int ivVipDes = 2131428096;
        public static final int ivVipEquity = 2131428097;
        public static final int ivVipTag = 2131428098;
        public static final int ivWealthTitle = 2131428099;
        public static final int ivWelcomeArrow = 2131428100;
        /**
         * iv_bg is 2131428101, while ivBg is 2131427973; the underscore makes them two fields with
         * values 128 apart.
         */
        public static final int iv_bg = 2131428101;
        public static final int keyExpendViewGroup = 2131428111;
        public static final int keyNumGroupView = 2131428112;
        public static final int leftIcon = 2131428121;
        public static final int left_textView = 2131428124;
        public static final int line = 2131428126;
        /**
         * line is 2131428126 and line1 to 5 follow at 2131428127 to 2131428131, so lineN is
         * 2131428126 + N.
         */
        public static final int line1 = 2131428127;
        public static final int line2 = 2131428128;
        public static final int line3 = 2131428129;
        public static final int line4 = 2131428130;
        public static final int line5 = 2131428131;
        public static final int lineLeft = 2131428132;
        public static final int lineResolve = 2131428133;
        public static final int lineRight = 2131428134;
        /**
         * llCardName1 to 3 fill 2131428140 to 2131428142, so llCardNameN is 2131428139 + N.
         */
        public static final int llCardName1 = 2131428140;
        public static final int llCardName2 = 2131428141;
        public static final int llCardName3 = 2131428142;
        public static final int loadingImage = 2131428158;
        public static final int loadingView = 2131428159;
        public static final int lockView = 2131428162;
        public static final int logOut = 2131428163;
        public static final int loginAgreement = 2131428164;
        public static final int loginDes = 2131428165;
        public static final int loginFetchCodeDes = 2131428166;
        public static final int loginSmsTitle = 2131428167;
        public static final int loginView = 2131428168;
        public static final int lottieView = 2131428171;
        public static final int loveRecyclerView = 2131428173;
        public static final int loveTitleView = 2131428174;
        public static final int luckyColor = 2131428175;
        public static final int luckyColorIcon = 2131428176;
        public static final int luckyDiamond = 2131428177;
        public static final int luckyDiamondIcon = 2131428178;
        public static final int luckyFlower = 2131428179;
        public static final int luckyFlowerIcon = 2131428180;
        public static final int luckyNumber = 2131428181;
        public static final int luckyNumberIcon = 2131428182;
        public static final int mArcRecyclerView = 2131428183;
        public static final int main = 2131428186;
        public static final int marqueeView = 2131428188;
        public static final int memberEquityName = 2131428213;
        public static final int mid_textView = 2131428217;
        public static final int moneySelectRuleView = 2131428226;
        public static final int monthBuy = 2131428228;
        public static final int monthCurrency = 2131428229;
        public static final int msgTip = 2131428237;
        public static final int multiplyBirthdaySwitch = 2131428263;
        public static final int myAccount = 2131428265;
        public static final int myCaldelioView = 2131428266;
        public static final int myAvatar = 2131428267;
        public static final int myIvHeadImg = 2131428268;
        public static final int myTextView = 2131428269;
        public static final int nestedScrollView = 2131428272;
        public static final int nextWeekGroup = 2131428276;
        public static final int nextWeekTime = 2131428277;
        public static final int nextWeekTitle = 2131428278;
        public static final int nickNameView = 2131428279;
        public static final int nicknameContainer = 2131428280;
        public static final int noClickGroup = 2131428281;
        public static final int noCoverClickGroup = 2131428282;
        public static final int noLoginView = 2131428283;
        public static final int noNetView = 2131428284;
        public static final int noPortraitBg = 2131428285;
        public static final int noUnlockRootView = 2131428288;
        public static final int noUnlockView = 2131428289;
        public static final int numberGroup = 2131428296;
        public static final int otherAvatar = 2131428306;
        public static final int otherGroup = 2131428307;
        public static final int overlayView = 2131428311;
        public static final int overlayView1 = 2131428312;
        public static final int payChannel = 2131428323;
        public static final int phaseRecyclerView = 2131428326;
        public static final int phenomenaConstraintLayout = 2131428327;
        public static final int phenomenaRecyclerView = 2131428328;
        public static final int photoCardArrayValue = 2131428330;
        public static final int photoErrorGroup = 2131428331;
        public static final int photoTarotGroup = 2131428332;
        public static final int planetConfigText = 2131428334;
        public static final int portraitRootView = 2131428337;
        /**
         * productBg, productName and productPrice each take three consecutive values in turn,
         * 2131428341 to 2131428349, so within each family the n-th field is its first value plus n
         * - 1, and the same n in the next family is 3 higher: productBg2 2131428342, productName2
         * 2131428345, productPrice2 2131428348.
         */
        public static final int productBg1 = 2131428341;
        public static final int productBg2 = 2131428342;
        public static final int productBg3 = 2131428343;
        public static final int productName1 = 2131428344;
        public static final int productName2 = 2131428345;
        public static final int productName3 = 2131428346;
        public static final int productPrice1 = 2131428347;
        public static final int productPrice2 = 2131428348;
        public static final int productPrice3 = 2131428349;
        public static final int productRadioGroup = 2131428350;
        public static final int progress = 2131428351;
        /**
         * The progress ids interleave with progressContainer (2131428354) and progressView
         * (2131428359), so the gap to the rcl field of the same suffix is not constant:
         * progressAmour 2131428352 to rclAmour 2131428386 is 34, progressEnthusiasm 2131428355 to
         * rclEnthusiasm 2131428388 is 33, and progressWealth 2131428360 to rclWealth 2131428392 is
         * 32.
         */
        public static final int progressAmour = 2131428352;
        public static final int progressCareer = 2131428353;
        public static final int progressContainer = 2131428354;
        public static final int progressEnthusiasm = 2131428355;
        public static final int progressPractical = 2131428356;
        public static final int progressSensibility = 2131428357;
        public static final int progressStudy = 2131428358;
        public static final int progressView = 2131428359;
        public static final int progressWealth = 2131428360;
        /**
         * rbSelect is 2131428384 and rb_select 2131428385; the names differ only by underscore and
         * case, yet are two fields on adjacent values.
         */
        public static final int rbALiSelect = 2131428382;
        public static final int rbPayWeChatSelect = 2131428383;
        public static final int rbSelect = 2131428384;
        public static final int rb_select = 2131428385;
        public static final int rclAmour = 2131428386;
        public static final int rclCareer = 2131428387;
        public static final int rclEnthusiasm = 2131428388;
        public static final int rclPractical = 2131428389;
        public static final int rclSensibility = 2131428390;
        public static final int rclStudy = 2131428391;
        public static final int rclWealth = 2131428392;
        public static final int realView = 2131428393;
        public static final int recycler = 2131428395;
        public static final int recyclerView = 2131428396;
        public static final int refreshSmart = 2131428400;
        public static final int relationTitle = 2131428401;
        public static final int relationView = 2131428402;
        public static final int relativeLayout = 2131428403;
        public static final int relative_layout = 2131428404;
        public static final int rightBottom = 2131428411;
        public static final int rightIcon = 2131428412;
        public static final int rightView = 2131428414;
        public static final int right_textView = 2131428418;
        /**
         * rmv1 to 3 fill 2131428421 to 2131428423, each 923 above the bgRmv field with the same
         * number.
         */
        public static final int rmv1 = 2131428421;
        public static final int rmv2 = 2131428422;
        public static final int rmv3 = 2131428423;
        public static final int rootAbout = 2131428425;
        public static final int rootConsultHistory = 2131428426;
        public static final int rootFaq = 2131428427;
        public static final int rootIdea = 2131428428;
        public static final int rootMarkApp = 2131428429;
        public static final int rootMemberView = 2131428430;
        public static final int rootOnLineService = 2131428431;
        public static final int rootSetting = 2131428432;
        public static final int rootShareApp = 2131428433;
        public static final int rootSoulmatesView = 2131428434;
        public static final int rootView = 2131428435;
        public static final int rootVipBonus = 2131428437;
        public static final int roundConstraintLayout = 2131428439;
        public static final int rv_dan_mu = 2131428444;
        public static final int scrollView = 2131428455;
        public static final int selectBirthTime = 2131428468;
        public static final int selectPlaceholderView = 2131428469;
        public static final int selectView = 2131428470;
        public static final int sendView = 2131428475;
        public static final int sexContainer = 2131428476;
        public static final int showDot = 2131428483;
        public static final int slideSwitch = 2131428490;
        /**
         * spacer is 2131428499, spacer1 to 4 take 2131428500 to 2131428503, and spacer8 follows at
         * once with 2131428504, so the number in the name is no offset: spacer8 is not spacer + 8
         * = 2131428507, which is spacerTop.
         */
        public static final int spacer = 2131428499;
        public static final int spacer1 = 2131428500;
        public static final int spacer2 = 2131428501;
        public static final int spacer3 = 2131428502;
        public static final int spacer4 = 2131428503;
        public static final int spacer8 = 2131428504;
        public static final int spacer9 = 2131428505;
        public static final int spacerBottom = 2131428506;
        public static final int spacerTop = 2131428507;
        public static final int starSignInfo = 2131428535;
        public static final int summaryRecyclerView = 2131428553;
        public static final int surfaceView = 2131428556;
        public static final int tabLayout = 2131428559;
        public static final int tabLayoutAa = 2131428560;
        public static final int tagRecyclerView = 2131428564;
        public static final int targetTextView = 2131428580;
        public static final int tarotCardArray = 2131428581;
        public static final int tarotCardView = 2131428582;
        public static final int tarotDialogueList = 2131428583;
        public static final int tarotGroup = 2131428584;
        public static final int tarotKeyGroup = 2131428585;
        public static final int tarotLoading = 2131428586;
        public static final int tarotPlaceholder = 2131428587;
        public static final int thisWeekGroup = 2131428614;
        public static final int thisWeekTime = 2131428615;
        public static final int thisWeekTitle = 2131428616;
        public static final int tipTitle = 2131428619;
        public static final int tipView = 2131428620;
        public static final int tipViewGroup = 2131428621;
        public static final int tipsTextView = 2131428622;
        /**
         * title1 to 3 fill 2131428624 to 2131428626, so titleN is 2131428623 + N.
         */
        public static final int title1 = 2131428624;
        public static final int title2 = 2131428625;
        public static final int title3 = 2131428626;
        public static final int toolbar = 2131428633;
        public static final int toolbarHead = 2131428634;
        public static final int topLeft = 2131428637;
        public static final int touchProxy = 2131428643;
        public static final int tv = 2131428655;
        public static final int tvAboutUs = 2131428656;
        public static final int tvAccompanyDay = 2131428657;
        public static final int tvAddText = 2131428658;
        public static final int tvAgree = 2131428659;
        public static final int tvAgreement = 2131428660;
        public static final int tvAiTag = 2131428661;
        public static final int tvAllChannel = 2131428662;
        public static final int tvAllPortrait = 2131428663;
        public static final int tvAmourMark = 2131428664;
        public static final int tvAnalyzeLoading = 2131428665;
        public static final int tvAppDes = 2131428666;
        public static final int tvAppName = 2131428667;
        public static final int tvCaldelioCardNum = 2131428668;
        public static final int tvCaldelioTimesTitle = 2131428669;
        public static final int tvCaldelioTimesValue = 2131428670;
        public static final int tvAvoidTitle = 2131428671;
        public static final int tvAvoidValue = 2131428672;
        public static final int tvAvoidValue1 = 2131428673;
        public static final int tvAvoidValue2 = 2131428674;
        public static final int tvAvoidValue3 = 2131428675;
        public static final int tvBalance = 2131428676;
        public static final int tvBirthAddress = 2131428677;
        public static final int tvBirthAddressTitle = 2131428678;
        public static final int tvBirthDiscTitle = 2131428679;
        public static final int tvBirthPlace = 2131428680;
        public static final int tvBirthPlaceCity = 2131428681;
        public static final int tvBirthPlaceCity1 = 2131428682;
        public static final int tvBirthPlaceCounty = 2131428683;
        public static final int tvBirthPlaceCounty1 = 2131428684;
        public static final int tvBirthPlaceKey = 2131428685;
        public static final int tvBirthTime = 2131428686;
        public static final int tvBirthTimeKey = 2131428687;
        public static final int tvBirthTimeValue = 2131428688;
        public static final int tvBirthdayChineseCalendarTime = 2131428689;
        public static final int tvBirthdayChineseCalendarTimeTitle = 2131428690;
        public static final int tvBirthdaySubmit = 2131428691;
        public static final int tvBirthdayTime = 2131428692;
        public static final int tvBirthdayTitle = 2131428693;
        public static final int tvBirthdayValue = 2131428694;
        public static final int tvBottomTip = 2131428695;
        public static final int tvButton = 2131428696;
        public static final int tvButtonText = 2131428697;
        public static final int tvCameraText = 2131428699;
        public static final int tvCameraText1 = 2131428700;
        public static final int tvCancel = 2131428701;
        /**
         * tvCard1 to 4 fill 2131428702 to 2131428705, tvCardImgName1 to 3 fill 2131428707 to
         * 2131428709, and tvCardName1 to 4 fill 2131428710 to 2131428713; tvCardArrayKey at
         * 2131428706 sits between the first two runs.
         */
        public static final int tvCard1 = 2131428702;
        public static final int tvCard2 = 2131428703;
        public static final int tvCard3 = 2131428704;
        public static final int tvCard4 = 2131428705;
        public static final int tvCardArrayKey = 2131428706;
        public static final int tvCardImgName1 = 2131428707;
        public static final int tvCardImgName2 = 2131428708;
        public static final int tvCardImgName3 = 2131428709;
        public static final int tvCardName1 = 2131428710;
        public static final int tvCardName2 = 2131428711;
        public static final int tvCardName3 = 2131428712;
        public static final int tvCardName4 = 2131428713;
        public static final int tvCareerMark = 2131428714;
        public static final int tvCategoryLabel = 2131428715;
        public static final int tvChange = 2131428716;
        public static final int tvChangeOne = 2131428717;
        public static final int tvChannel = 2131428718;
        public static final int tvCheckDetail = 2131428720;
        public static final int tvCheckUpdate = 2131428721;
        public static final int tvChildTitle1 = 2131428722;
        public static final int tvChildTitle2 = 2131428723;
        public static final int tvChooseTitle = 2131428724;
        public static final int tvChooseTitle1 = 2131428725;
        public static final int tvChooseTitle2 = 2131428726;
        public static final int tvComprehensiveScoreKey = 2131428728;
        public static final int tvComprehensiveScoreValue = 2131428729;
        public static final int tvConsultHistoryTitle = 2131428730;
        public static final int tvContent = 2131428731;
        public static final int tvContinue = 2131428732;
        public static final int tvCountdown = 2131428733;
        public static final int tvCreateTime = 2131428734;
        public static final int tvDate = 2131428735;
        public static final int tvDay = 2131428736;
        public static final int tvDayKey = 2131428737;
        public static final int tvDayLuckTitle = 2131428738;
        public static final int tvDayNum = 2131428739;
        public static final int tvDayValue = 2131428740;
        public static final int tvDes = 2131428741;
        public static final int tvDes1 = 2131428742;
        public static final int tvDes2 = 2131428743;
        public static final int tvDes3 = 2131428744;
        public static final int tvDesBottom = 2131428745;
        public static final int tvDesTitle = 2131428746;
        public static final int tvDesTitle1 = 2131428747;
        public static final int tvDesTitle2 = 2131428748;
        public static final int tvDesTitle3 = 2131428749;
        public static final int tvDetailReport = 2131428750;
        public static final int tvDetailReportInfoTitle = 2131428751;
        public static final int tvDetailReportTag = 2131428752;
        public static final int tvDetailReportTitle2 = 2131428753;
        public static final int tvDialogueText = 2131428754;
        public static final int tvDomainDes = 2131428755;
        public static final int tvDomainHeadDes = 2131428756;
        public static final int tvDomainHeadTitle = 2131428757;
        public static final int tvEditDes = 2131428758;
        public static final int tvEditTextView = 2131428759;
        public static final int tvEditTitle = 2131428760;
        public static final int tvEmailAddress = 2131428761;
        public static final int tvEnthusiasmTitle1 = 2131428762;
        public static final int tvEquityDes = 2131428763;
        public static final int tvEquityTimesKey = 2131428764;
        public static final int tvEquityTimesValue = 2131428765;
        public static final int tvFaqTitle = 2131428766;
        public static final int tvFetch = 2131428767;
        public static final int tvFetchText = 2131428768;
        public static final int tvFetchVerifyCode = 2131428769;
        public static final int tvFlipFlop1 = 2131428770;
        public static final int tvFlipFlop2 = 2131428771;
        public static final int tvFlipFlop3 = 2131428772;
        public static final int tvFortuneDes = 2131428773;
        public static final int tvFortuneTitle = 2131428774;
        public static final int tvFreeTimes = 2131428775;
        public static final int tvGiveCaldelioCardStr = 2131428776;
        /**
         * tvGoodMatchLine1 to 4 fill 2131428777 to 2131428780, tvGoodMatchTitle takes 2131428781,
         * and tvGoodMatchValue1 to 4 fill 2131428782 to 2131428785, so each ValueN is LineN plus
         * 5.
         */
        public static final int tvGoodMatchLine1 = 2131428777;
        public static final int tvGoodMatchLine2 = 2131428778;
        public static final int tvGoodMatchLine3 = 2131428779;
        public static final int tvGoodMatchLine4 = 2131428780;
        public static final int tvGoodMatchTitle = 2131428781;
        public static final int tvGoodMatchValue1 = 2131428782;
        public static final int tvGoodMatchValue2 = 2131428783;
        public static final int tvGoodMatchValue3 = 2131428784;
        public static final int tvGoodMatchValue4 = 2131428785;
        public static final int tvGuideTitle = 2131428786;
        public static final int tvHeadTitle = 2131428787;
        public static final int tvHealDes = 2131428788;
        public static final int tvHealTitle = 2131428789;
        public static final int tvHealTitleDes = 2131428790;
        public static final int tvHitText = 2131428791;
        public static final int tvICPRecordNumber = 2131428792;
        public static final int tvIdentityTitle = 2131428793;
        public static final int tvInputUserId = 2131428794;
        public static final int tvInputValidate = 2131428795;
        public static final int tvIntrinsicChart = 2131428796;
        public static final int tvItemMarkTitle = 2131428797;
        public static final int tvItemMarkValue = 2131428798;
        public static final int tvJoin = 2131428799;
        public static final int tvKeyNumTitle = 2131428800;
        public static final int tvKeyNumValue = 2131428801;
        /**
         * tvLabel1 to 6 fill 2131428802 to 2131428807, so tvLabelN is 2131428801 + N.
         */
        public static final int tvLabel1 = 2131428802;
        public static final int tvLabel2 = 2131428803;
        public static final int tvLabel3 = 2131428804;
        public static final int tvLabel4 = 2131428805;
        public static final int tvLabel5 = 2131428806;
        public static final int tvLabel6 = 2131428807;
        public static final int tvLoadText = 2131428808;
        public static final int tvLoading = 2131428809;
        public static final int tvLoveTitle = 2131428810;
        public static final int tvLuckSuggestion = 2131428811;
        public static final int tvLuckyColor = 2131428812;
        public static final int tvLuckyColorTitle = 2131428813;
        public static final int tvLuckyDiamond = 2131428814;
        public static final int tvLuckyDiamondTitle = 2131428815;
        public static final int tvLuckyFlower = 2131428816;
        public static final int tvLuckyFlowerTitle = 2131428817;
        public static final int tvLuckyNumber = 2131428818;
        public static final int tvLuckyNumberTitle = 2131428819;
        public static final int tvMan = 2131428820;
        public static final int tvMergeCaldelioTitle = 2131428821;
        public static final int tvMessageContent = 2131428822;
        public static final int tvMessageTitle = 2131428823;
        public static final int tvModelRecordNumber = 2131428824;
        public static final int tvMontKey = 2131428825;
        public static final int tvMonthKey = 2131428826;
        public static final int tvMonthNum = 2131428827;
        public static final int tvMonthPrice = 2131428828;
        public static final int tvMonthValue = 2131428829;
        public static final int tvMoonPhaseName = 2131428830;
        /**
         * tvName is 2131428831 and tvNickName 2131428833, so 2131428832 is passed over; tvNickName
         * and tvNickname then take adjacent values despite names that differ only in case.
         */
        public static final int tvName = 2131428831;
        public static final int tvNickName = 2131428833;
        public static final int tvNickname = 2131428834;
        public static final int tvNoHaveOpened = 2131428835;
        public static final int tvNoNeed = 2131428836;
        public static final int tvNum = 2131428837;
        public static final int tvNumber = 2131428838;
        public static final int tvNumber1 = 2131428839;
        public static final int tvNumber2 = 2131428840;
        public static final int tvNumber3 = 2131428841;
        /**
         * tvOK is 2131428842, tvOKNickName 2131428843 and tvOk 2131428844; tvOK and tvOk differ
         * only in the case of one letter and are two different ids two apart.
         */
        public static final int tvOK = 2131428842;
        public static final int tvOKNickName = 2131428843;

        /**
         * Resource identifier constants for view ids, integers, layouts, mipmaps, raw
         * resources and strings.
         */


        public static final int tvOk = 2131428844;
        public static final int tvOpenTitle = 2131428845;
        public static final int tvOpenValue = 2131428846;
        /**
         * tvOriginalPrice1 to 3 fill 2131428847 to 2131428849, so tvOriginalPriceN is 2131428846 +
         * N.
         */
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
        /**
         * tvProductPrice1 to 3 fill 2131428866 to 2131428868 and tvProductPriceKey1 to 3 fill
         * 2131428869 to 2131428871, so each KeyN is PriceN plus 3.
         */
        public static final int tvProductPrice1 = 2131428866;
        public static final int tvProductPrice2 = 2131428867;
        public static final int tvProductPrice3 = 2131428868;
        public static final int tvProductPriceKey1 = 2131428869;
        public static final int tvProductPriceKey2 = 2131428870;
        public static final int tvProductPriceKey3 = 2131428871;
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
        /**
         * tvTarotCardName1 to 4 fill 2131428926 to 2131428929, each 845 above the ivTarotCard
         * field with the same number, e.g. 2131428081 + 845 = 2131428926.
         */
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
         * tv_agreement is 2131428969, while tvAgreement is 2131428660; only the spelling tells
         * them apart.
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
        /**
         * viewPage is 2131429025 and viewPager 2131429026, while view_pager is 2131429036; three
         * similar names, three different ids.
         */
        public static final int viewPager = 2131429026;
        public static final int viewPlaceholder = 2131429027;
        public static final int viewProductPlaceholder = 2131429028;
        public static final int viewTag = 2131429029;
        public static final int viewTag1 = 2131429030;
        public static final int viewTop = 2131429031;
        public static final int view_pager = 2131429036;
        public static final int vipTagGroup = 2131429043;
        public static final int yearBuy = 2131429062;
        public static final int yearCurrency = 2131429063;

        /**
         * yearCurrency, at 2131429063, is the highest view id; integer starts at 2131492870, so
         * the ranges stay apart.
         */
        private id() {
        }
    }

    /**
     * Three integer resource ids. captcha_length holds 2131492870, the id, not a length; the
     * integer itself is not stored in this class. 2131492871 is passed over before
     * default_round_menu_deviation_degree at 2131492872.
     */
    public static final class integer {
        public static final int captcha_length = 2131492870;
        public static final int default_round_menu_deviation_degree = 2131492872;
        public static final int default_round_menu_number = 2131492873;

        private integer() {
        }
    }

    /**
     * Layout ids from 2131623964 (activity_about_us) to 2131624293 (top_caldelio_info). Fields are
     * grouped by name prefix, activity_, dialog_, fragment_, item_ and so on, and ids rise through
     * the list, but several values between neighbours are passed over, so a layout id cannot be
     * computed from another.
     */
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
         * activity_edit_nick_name_layout is 2131623974 and activity_feedback 2131623976, so
         * 2131623975 is passed over.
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
        /**
         * activity_welcome is 2131623998 and comment_head_layout 2131624000, so 2131623999 is
         * passed over; the dialog_ run then begins with a jump to 2131624020.
         */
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
        /**
         * dialog_vip_equity is 2131624040 and the fragment_ run begins at 2131624051, so ten
         * values are passed over between the two runs.
         */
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
        /**
         * fragment_vip is 2131624070 and fragment_week_luck 2131624072, so 2131624071 is passed
         * over.
         */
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
        /**
         * item_problem_layout is 2131624120 and item_record_caldelio_dialogue 2131624122, so
         * 2131624121 is passed over.
         */
        public static final int item_record_caldelio_dialogue = 2131624122;
        public static final int item_record_heal_dialogue = 2131624123;
        public static final int item_record_tarot_dialogue = 2131624124;
        public static final int item_select_photo = 2131624125;
        public static final int item_select_photo_add = 2131624126;
        /**
         * item_select_photo_add is 2131624126 and item_star_bottom 2131624128, so 2131624127 is
         * passed over.
         */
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
        /**
         * item_tarot_card_face is 2131624139 and item_unscramble_layout 2131624141, so 2131624140
         * is passed over; item_unscramble_layout1 follows at 2131624142.
         */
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
        /**
         * This layout id, 2131624265, is unrelated to id.slideSwitch, 2131428490; the names differ
         * in case and the two fields sit in different holders.
         */
        public static final int slideswitch = 2131624265;
        /**
         * The tarot_card_array_ layouts follow the text order of their suffixes, 0, 10, 12, 2, 4,
         * 6, 7, 9, on 2131624270 to 2131624277. So tarot_card_array_2 is 2131624273, after
         * tarot_card_array_12 at 2131624272, and the suffix is no offset from 2131624270.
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

    /**
     * Seven mipmap ids on consecutive values, 2131755008 to 2131755014; ic_launcher,
     * ic_launcher_foreground and ic_launcher_round take the first three.
     */
    public static final class mipmap {
        public static final int ic_launcher = 2131755008;
        public static final int ic_launcher_foreground = 2131755009;
        public static final int ic_launcher_round = 2131755010;
        public static final int ic_share_app = 2131755011;
        public static final int icon_sport_share_save = 2131755012;
        /**
         * icon_star_gemini_select and icon_star_pisces_select are declared here as 2131755013 and
         * 2131755014 and also in drawable as 2131231356 and 2131231365; the holder a caller names
         * decides which id it gets.
         */
        public static final int icon_star_gemini_select = 2131755013;
        public static final int icon_star_pisces_select = 2131755014;

        private mipmap() {
        }
    }

    /**
     * Raw resource ids from 2131886080 to 2131886088. The first five are consecutive, 2131886080
     * to 2131886084.
     */
    public static final class raw {
        public static final int caldelio_loading = 2131886080;
        public static final int explore_caldelio_loading = 2131886081;
        public static final int explore_default_loading = 2131886082;
        public static final int explore_tarot_photo_loading = 2131886083;
        public static final int portrait_loading = 2131886084;
        /**
         * portrait_loading is 2131886084 and silentwaters 2131886086, so 2131886085 is passed
         * over; tarot_interpret_loading and tock follow at 2131886087 and 2131886088.
         */
        public static final int silentwaters = 2131886086;
        /**
         * This raw id, 2131886087, and drawable.tarot_interpret_loading, 2131231736, share a name
         * but not a value.
         */
        public static final int tarot_interpret_loading = 2131886087;
        public static final int tock = 2131886088;

        private raw() {
        }
    }

    /**
     * String ids from 2131951645 to 2131952726. The text of each string is not here; each field
     * holds only the id under which the text is looked up.
     */
    public static final class string {
        /**
         * The 59 agc_ fields take every value from 2131951645 to 2131951703 without a gap, in the
         * order listed.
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

        // Integer identifiers of the app's string resources.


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
         * app_name is 2131951706 and authorities 2131951708; 2131951704, 2131951705 and 2131951707
         * are passed over. text_common_app_name, at 2131952303, is a separate field with its own
         * id.
         */
        public static final int app_name = 2131951706;
        public static final int authorities = 2131951708;
        /**
         * text_caldelio_slogan_01 to 14 fill 2131952211 to 2131952224 without a gap, so slogan_NN
         * is 2131952210 + NN; slogan_10 is 2131952220.
         */
        public static final int text_caldelio_slogan_01 = 2131952211;
        public static final int text_caldelio_slogan_02 = 2131952212;
        public static final int text_caldelio_slogan_03 = 2131952213;
        public static final int text_caldelio_slogan_04 = 2131952214;
        public static final int text_caldelio_slogan_05 = 2131952215;
        public static final int text_caldelio_slogan_06 = 2131952216;
        public static final int text_caldelio_slogan_07 = 2131952217;
        public static final int text_caldelio_slogan_08 = 2131952218;
        public static final int text_caldelio_slogan_09 = 2131952219;
        public static final int text_caldelio_slogan_10 = 2131952220;
        public static final int text_caldelio_slogan_11 = 2131952221;
        public static final int text_caldelio_slogan_12 = 2131952222;
        public static final int text_caldelio_slogan_13 = 2131952223;
        public static final int text_caldelio_slogan_14 = 2131952224;
        public static final int text_astrology_add_ta_chart = 2131952225;
        public static final int text_astrology_aspect_analysis = 2131952226;
        public static final int text_astrology_birth_info_notice = 2131952227;
        public static final int text_astrology_birthdate_immutable_notice = 2131952228;
        public static final int text_astrology_card_count = 2131952229;
        public static final int text_astrology_card_unavailable = 2131952230;
        public static final int text_astrology_card_usage_hint = 2131952231;
        public static final int text_astrology_composite_chart = 2131952232;
        public static final int text_astrology_composite_highlight = 2131952233;
        public static final int text_astrology_composite_insight = 2131952234;
        public static final int text_astrology_composite_not_ready = 2131952235;
        public static final int text_astrology_composite_with = 2131952236;
        public static final int text_astrology_edit_birth_info_confirm = 2131952237;
        public static final int text_astrology_edit_their_birth_info = 2131952238;
        public static final int text_astrology_explore_composite = 2131952239;
        public static final int text_astrology_fill_birth_info = 2131952240;
        public static final int text_astrology_fill_their_birth_info = 2131952241;
        public static final int text_astrology_free_unlock = 2131952242;
        public static final int text_astrology_get_card = 2131952243;
        public static final int text_astrology_get_card_count = 2131952244;
        public static final int text_astrology_go_ask = 2131952245;
        public static final int text_astrology_house_position = 2131952246;
        public static final int text_astrology_input_nickname = 2131952247;
        public static final int text_astrology_me = 2131952248;
        public static final int text_astrology_no_energy_signal = 2131952249;
        public static final int text_astrology_reinterpret_their_chart = 2131952250;
        public static final int text_astrology_reload = 2131952251;
        public static final int text_astrology_report_highlight = 2131952252;
        public static final int text_astrology_select_chart = 2131952253;
        public static final int text_astrology_self = 2131952254;
        public static final int text_astrology_ta_chart = 2131952255;
        public static final int text_astrology_their_data_private = 2131952256;
        public static final int text_astrology_their_profile_intro = 2131952257;
        public static final int text_astrology_their_role_intro = 2131952258;
        public static final int text_astrology_tips_overall_analysis = 2131952259;
        public static final int text_astrology_understand_relationship = 2131952260;
        public static final int text_astrology_unlock_analysis = 2131952261;
        public static final int text_astrology_unlock_chart_action = 2131952262;
        public static final int text_astrology_unlock_chart_question = 2131952263;
        public static final int text_astrology_unlock_composite_action = 2131952264;
        public static final int text_astrology_unlock_composite_question = 2131952265;
        public static final int text_astrology_unlock_personal_insight = 2131952266;
        public static final int text_astrology_unlock_required = 2131952267;
        public static final int text_astrology_unlock_required_composite = 2131952268;
        public static final int text_astrology_unlock_required_portrait = 2131952269;
        public static final int text_astrology_unlock_ta_chart_question = 2131952270;
        public static final int text_astrology_unlock_ta_chart_required = 2131952271;
        public static final int text_astrology_your_chart = 2131952272;
        /**
         * text_chat_closure_01 to 09 fill 2131952273 to 2131952281, so closure_NN is 2131952272 +
         * NN.
         */
        public static final int text_chat_closure_01 = 2131952273;
        public static final int text_chat_closure_02 = 2131952274;
        public static final int text_chat_closure_03 = 2131952275;
        public static final int text_chat_closure_04 = 2131952276;
        public static final int text_chat_closure_05 = 2131952277;
        public static final int text_chat_closure_06 = 2131952278;
        public static final int text_chat_closure_07 = 2131952279;
        public static final int text_chat_closure_08 = 2131952280;
        public static final int text_chat_closure_09 = 2131952281;
        public static final int text_chat_confirm_end_consult = 2131952282;
        public static final int text_chat_connection_lost = 2131952283;
        public static final int text_chat_consume_key_failed = 2131952284;
        public static final int text_chat_continue = 2131952285;
        public static final int text_chat_decoding_question = 2131952286;
        public static final int text_chat_end_consult = 2131952287;
        public static final int text_chat_end_warning = 2131952288;
        public static final int text_chat_focus_and_click = 2131952289;
        public static final int text_chat_focus_on_question = 2131952290;
        public static final int text_chat_focus_then_draw = 2131952291;
        public static final int text_chat_input_hint = 2131952292;
        public static final int text_chat_prepare_focus = 2131952293;
        public static final int text_chat_ready = 2131952294;
        public static final int text_chat_start_new = 2131952295;
        public static final int text_chat_time_up = 2131952296;
        public static final int text_chat_use_key_or_free_to_continue = 2131952297;
        public static final int text_common_ai_disclaimer = 2131952298;
        public static final int text_common_ai_generated = 2131952299;
        public static final int text_common_alipay = 2131952300;
        public static final int text_common_alipay_1 = 2131952301;
        public static final int text_common_all = 2131952302;
        public static final int text_common_app_name = 2131952303;
        public static final int text_common_app_prefix = 2131952304;
        public static final int text_common_birth_date_immutable = 2131952305;
        public static final int text_common_birth_place = 2131952306;
        public static final int text_common_birth_time = 2131952307;
        public static final int text_common_cancel = 2131952308;
        public static final int text_common_capture_all = 2131952309;
        public static final int text_common_change_one = 2131952310;
        public static final int text_common_config_analysis = 2131952311;
        public static final int text_common_confirm = 2131952312;
        public static final int text_common_confirm_delete = 2131952313;
        public static final int text_common_continue = 2131952314;
        public static final int text_common_cosmic_light_guide = 2131952315;
        public static final int text_common_currency_symbol = 2131952316;
        public static final int text_common_data_usage_notice = 2131952317;
        public static final int text_common_day = 2131952318;
        public static final int text_common_delete = 2131952319;
        public static final int text_common_delete_warning = 2131952320;
        public static final int text_common_explore = 2131952321;
        public static final int text_common_greeting = 2131952322;
        public static final int text_common_icp = 2131952323;
        public static final int text_common_input_full_question = 2131952324;
        public static final int text_common_interpretation_screenshot = 2131952325;
        public static final int text_common_know = 2131952326;
        public static final int text_common_load_failed = 2131952327;
        public static final int text_common_load_failure_tip_des = 2131952328;
        public static final int text_common_loading = 2131952329;
        public static final int text_common_min_question_length = 2131952330;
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
        public static final int text_common_record = 2131952350;
        public static final int text_common_refresh_change = 2131952351;
        public static final int text_common_reply = 2131952352;
        public static final int text_common_report = 2131952353;
        public static final int text_common_retake = 2131952354;
        public static final int text_common_reversed = 2131952355;
        public static final int text_common_save = 2131952356;
        public static final int text_common_save_image = 2131952357;
        public static final int text_common_save_success = 2131952358;
        public static final int text_common_select_photo = 2131952359;
        /**
         * text_common_sex_female and text_common_sex_male are 2131952360 and 2131952361, female
         * first because the ids follow the text order of the names.
         */
        public static final int text_common_sex_female = 2131952360;
        public static final int text_common_sex_male = 2131952361;
        public static final int text_common_share_to = 2131952362;
        public static final int text_common_skip_for_now = 2131952363;
        public static final int text_common_slogan_meet_your_guide = 2131952364;
        public static final int text_common_start = 2131952365;
        public static final int text_common_submit = 2131952366;
        public static final int text_common_swipe_up_to_view_full = 2131952367;
        public static final int text_common_tap_blank_to_exit = 2131952368;
        public static final int text_common_today = 2131952369;
        public static final int text_common_too_short = 2131952370;
        public static final int text_common_unknown_birth_time = 2131952371;
        public static final int text_common_upright = 2131952372;
        public static final int text_common_validating = 2131952373;
        public static final int text_common_vip_exclusive = 2131952374;
        public static final int text_common_wechat = 2131952375;
        public static final int text_common_wechat_not_installed = 2131952376;
        public static final int text_common_wechat_pay = 2131952377;
        public static final int text_common_yuejian_guide_you = 2131952378;
        public static final int text_consult_ask_chart_by_value = 2131952379;
        public static final int text_consult_ask_self_chart = 2131952380;
        public static final int text_consult_composite_with_you = 2131952381;
        public static final int text_consult_detail_composite_description = 2131952382;
        public static final int text_consult_detail_hint_composite = 2131952383;
        public static final int text_consult_detail_hint_short_term = 2131952384;
        public static final int text_consult_detail_natal_description = 2131952385;
        public static final int text_consult_detail_no_record_to_share = 2131952386;
        public static final int text_consult_detail_question = 2131952387;
        public static final int text_consult_detail_rendering = 2131952388;
        public static final int text_consult_detail_share_history = 2131952389;
        public static final int text_consult_guild_consult_history = 2131952390;
        public static final int text_consult_guild_daily_diary = 2131952391;
        public static final int text_consult_guild_history_preserved = 2131952392;
        public static final int text_consult_guild_improved_categories = 2131952393;
        public static final int text_consult_guild_keep_original = 2131952394;
        public static final int text_consult_guild_life_notes = 2131952395;
        public static final int text_consult_guild_migrated_to_exclusive = 2131952396;
        public static final int text_consult_guild_position = 2131952397;
        public static final int text_consult_guild_template = 2131952398;
        public static final int text_consult_guild_top_right = 2131952399;
        public static final int text_consult_history_title = 2131952400;
        public static final int text_consult_room_adjust_distance = 2131952401;
        public static final int text_consult_room_ask_full = 2131952402;
        public static final int text_consult_room_astrology_full = 2131952403;
        /**
         * text_consult_room_card_1 to 3 fill 2131952404 to 2131952406, so card_N is 2131952403 +
         * N.
         */
        public static final int text_consult_room_card_1 = 2131952404;
        public static final int text_consult_room_card_2 = 2131952405;
        public static final int text_consult_room_card_3 = 2131952406;
        public static final int text_consult_room_card_clear_tip = 2131952407;
        public static final int text_consult_room_card_energy_incomplete = 2131952408;
        public static final int text_consult_room_card_light_tip = 2131952409;
        public static final int text_consult_room_card_read_confirm = 2131952410;
        public static final int text_consult_room_cards_full = 2131952411;
        public static final int text_consult_room_chart_not_ready = 2131952412;
        public static final int text_consult_room_cognitive_adjustment = 2131952413;
        public static final int text_consult_room_consume_1 = 2131952414;
        public static final int text_consult_room_current_spread = 2131952415;
        public static final int text_consult_room_daily_first_free = 2131952416;
        public static final int text_consult_room_generate_now = 2131952417;
        public static final int text_consult_room_hot_question_not_ready = 2131952418;
        public static final int text_consult_room_hot_questions = 2131952419;
        public static final int text_consult_room_input_hint = 2131952420;
        public static final int text_consult_room_limit_tarot_cards = 2131952421;
        public static final int text_consult_room_listen_companion = 2131952422;
        public static final int text_consult_room_photo_tips = 2131952423;
        public static final int text_consult_room_place_3_cards = 2131952424;
        public static final int text_consult_room_psychological_healing = 2131952425;
        public static final int text_consult_room_retry_tips = 2131952426;
        public static final int text_consult_room_reupload = 2131952427;
        public static final int text_consult_room_safe_to_talk = 2131952428;
        public static final int text_consult_room_select_alleria_target = 2131952429;
        public static final int text_consult_room_start_conversation = 2131952430;
        public static final int text_consult_room_start_draw = 2131952431;
        public static final int text_consult_room_start_parsing = 2131952432;
        public static final int text_consult_room_svip_free = 2131952433;
        public static final int text_consult_room_alleria_full = 2131952434;
        public static final int text_consult_room_talk_healing = 2131952435;
        public static final int text_consult_room_target_natal_chart = 2131952436;
        public static final int text_consult_room_tarot_full = 2131952437;
        public static final int text_consult_room_tarot_recognition_failed = 2131952438;
        public static final int text_consult_room_title = 2131952439;
        public static final int text_consult_room_view_hot_questions = 2131952440;
        public static final int text_consult_room_vip_free = 2131952441;
        public static final int text_consult_room_you_and_target = 2131952442;
        public static final int text_consult_room_your_natal_chart = 2131952443;
        public static final int text_consult_tab_all = 2131952444;
        public static final int text_consult_tab_astrology = 2131952445;
        public static final int text_consult_tab_composite = 2131952446;
        public static final int text_consult_tab_healing = 2131952447;
        public static final int text_consult_tab_tarot = 2131952448;
        public static final int text_diary_add_new = 2131952449;
        public static final int text_diary_detail_bot_message = 2131952450;
        public static final int text_diary_detail_input_hint_bot = 2131952451;
        public static final int text_diary_detail_input_question_hint = 2131952452;
        public static final int text_diary_detail_record_time = 2131952453;
        public static final int text_diary_empty_today = 2131952454;
        public static final int text_diary_guild_cosmic_response = 2131952455;
        public static final int text_diary_guild_emotion_note = 2131952456;
        public static final int text_diary_guild_get_started = 2131952457;
        public static final int text_diary_guild_intro = 2131952458;
        public static final int text_diary_guild_privacy_safe = 2131952459;
        public static final int text_diary_guild_safe_expression = 2131952460;
        public static final int text_diary_guild_start_recording = 2131952461;
        public static final int text_diary_guild_welcome = 2131952462;
        public static final int text_diary_write_hint = 2131952463;
        public static final int text_expend_consume_record = 2131952464;
        public static final int text_expend_detail = 2131952465;
        public static final int text_expend_obtain_record = 2131952466;
        public static final int text_fortune_astronomy_blocked = 2131952467;
        public static final int text_fortune_career = 2131952468;
        public static final int text_fortune_connecting_energy = 2131952469;
        public static final int text_fortune_connection_failed = 2131952470;
        public static final int text_fortune_daily_astronomy = 2131952471;
        public static final int text_fortune_daily_astronomy_title = 2131952472;
        public static final int text_fortune_daily_generating = 2131952473;
        public static final int text_fortune_daily_interest_question = 2131952474;
        public static final int text_fortune_daily_title = 2131952475;
        public static final int text_fortune_domain_generating = 2131952476;
        public static final int text_fortune_get_personal_advice = 2131952477;
        public static final int text_fortune_growth = 2131952478;
        public static final int text_fortune_interest_question = 2131952479;
        public static final int text_fortune_love = 2131952480;
        public static final int text_fortune_lucky_advice = 2131952481;
        public static final int text_fortune_lucky_color = 2131952482;
        public static final int text_fortune_lucky_flower = 2131952483;
        public static final int text_fortune_lucky_number = 2131952484;
        public static final int text_fortune_lucky_stone = 2131952485;
        public static final int text_fortune_personal_config = 2131952486;
        public static final int text_fortune_relationship = 2131952487;
        public static final int text_fortune_study = 2131952488;
        public static final int text_fortune_universe_message = 2131952489;
        public static final int text_fortune_wealth = 2131952490;
        public static final int text_fortune_weekly_insight = 2131952491;
        public static final int text_fortune_weekly_interest = 2131952492;
        public static final int text_fortune_weekly_next_insight = 2131952493;
        public static final int text_fortune_weekly_next_interest = 2131952494;
        public static final int text_fortune_weekly_title = 2131952495;
        public static final int text_home_caldelio_consultation = 2131952496;
        public static final int text_home_caldelio_consultation_des = 2131952497;
        public static final int text_home_avoid = 2131952498;
        public static final int text_home_click_reload = 2131952499;
        public static final int text_home_date_today = 2131952500;

        /**
         * Generated resource-id holder. It lists the integer ids for string, style, styleable,
         * transition and xml resources.
         */


        public static final int text_home_failure_tip = 2131952501;

        public static final int text_home_loading_click_reload_now = 2131952502;

        public static final int text_home_loading_failure = 2131952503;

        public static final int text_home_loading_now = 2131952504;

        public static final int text_home_merge_caldelio_consultation = 2131952505;

        public static final int text_home_merge_caldelio_consultation_des = 2131952506;

        public static final int text_home_moon = 2131952507;

        public static final int text_home_overall_score = 2131952508;

        public static final int text_home_picture_tarot = 2131952509;

        public static final int text_home_picture_tarot_des = 2131952510;

        public static final int text_home_reconnect_tip = 2131952511;

        public static final int text_home_suggestion = 2131952512;

        public static final int text_home_tarot_consultation = 2131952513;

        public static final int text_home_tarot_consultation_des = 2131952514;

        public static final int text_home_title = 2131952515;

        public static final int text_home_universe_tip = 2131952516;

        public static final int text_home_view_details = 2131952517;

        public static final int text_key_free_times = 2131952518;

        public static final int text_key_free_times_refresh_rule = 2131952519;

        public static final int text_key_name = 2131952520;

        public static final int text_key_obtain_count = 2131952521;

        public static final int text_key_unavailable = 2131952522;

        public static final int text_key_unlock_hint = 2131952523;

        public static final int text_key_usage_consult = 2131952524;

        /**
         * text_loading_01 to 15 fill 2131952525 to 2131952539 without a gap, so loading_NN is
         * 2131952524 + NN; loading_07 is 2131952531.
         */
        public static final int text_loading_01 = 2131952525;

        public static final int text_loading_02 = 2131952526;

        public static final int text_loading_03 = 2131952527;

        public static final int text_loading_04 = 2131952528;

        public static final int text_loading_05 = 2131952529;

        public static final int text_loading_06 = 2131952530;

        public static final int text_loading_07 = 2131952531;

        public static final int text_loading_08 = 2131952532;

        public static final int text_loading_09 = 2131952533;

        public static final int text_loading_10 = 2131952534;

        public static final int text_loading_11 = 2131952535;

        public static final int text_loading_12 = 2131952536;

        public static final int text_loading_13 = 2131952537;

        public static final int text_loading_14 = 2131952538;

        public static final int text_loading_15 = 2131952539;

        public static final int text_login_agreement = 2131952540;

        public static final int text_main_caldelio = 2131952541;

        public static final int text_main_home = 2131952542;

        public static final int text_main_profile = 2131952543;

        public static final int text_main_question = 2131952544;

        public static final int text_main_record = 2131952545;

        public static final int text_mark_dislike = 2131952546;

        public static final int text_mark_feedback_respect = 2131952547;

        public static final int text_mark_five_star = 2131952548;

        public static final int text_mark_like_app = 2131952549;

        public static final int text_message_notice_detail = 2131952550;

        public static final int text_message_notice_title = 2131952551;

        public static final int text_message_notice_unsupported_jump = 2131952552;

        public static final int text_my_accompany_day = 2131952553;

        public static final int text_my_daily_free_count = 2131952554;

        public static final int text_my_daily_reset_time = 2131952555;

        public static final int text_my_go_rate = 2131952556;

        public static final int text_my_purchase = 2131952557;

        public static final int text_my_settings = 2131952558;

        public static final int text_my_settings_about_us = 2131952559;

        public static final int text_my_settings_account_delete = 2131952560;

        public static final int text_my_settings_account_deleted_irreversible = 2131952561;

        public static final int text_my_settings_account_irreversible = 2131952562;

        public static final int text_my_settings_account_normal = 2131952563;

        public static final int text_my_settings_account_safe = 2131952564;

        public static final int text_my_settings_account_security = 2131952565;

        public static final int text_my_settings_app_version = 2131952566;

        public static final int text_my_settings_app_version_code = 2131952567;

        public static final int text_my_settings_assets_description = 2131952568;

        public static final int text_my_settings_astrology_find_yourself = 2131952569;

        public static final int text_my_settings_astrology_unique_insight = 2131952570;

        public static final int text_my_settings_bgm_on_by_default = 2131952571;

        public static final int text_my_settings_check_delete_agreement = 2131952572;

        public static final int text_my_settings_check_update = 2131952573;

        public static final int text_my_settings_confirm_delete = 2131952574;

        public static final int text_my_settings_delete_confirm_title = 2131952575;

        public static final int text_my_settings_delete_consequence = 2131952576;

        public static final int text_my_settings_delete_failed = 2131952577;

        public static final int text_my_settings_delete_limit_time = 2131952578;

        public static final int text_my_settings_delete_success = 2131952579;

        public static final int text_my_settings_faq = 2131952580;

        public static final int text_my_settings_faq_hint = 2131952581;

        public static final int text_my_settings_feedback = 2131952582;

        public static final int text_my_settings_feedback_contact_hint = 2131952583;

        public static final int text_my_settings_feedback_input_hint = 2131952584;

        public static final int text_my_settings_feedback_input_required = 2131952585;

        public static final int text_my_settings_feedback_success = 2131952586;

        public static final int text_my_settings_feedback_title = 2131952587;

        public static final int text_my_settings_go_check = 2131952588;

        public static final int text_my_settings_logout = 2131952589;

        public static final int text_my_settings_my_feedback = 2131952590;

        public static final int text_my_settings_no_assets = 2131952591;

        public static final int text_my_settings_no_email_app = 2131952592;

        public static final int text_my_settings_phone_number = 2131952593;

        public static final int text_my_settings_privacy_policy = 2131952594;

        public static final int text_my_settings_share_app = 2131952595;

        public static final int text_my_settings_show_card_number = 2131952596;

        public static final int text_my_settings_support_email = 2131952597;

        public static final int text_my_settings_terms_of_service = 2131952598;

        public static final int text_my_svip_status_active = 2131952599;

        public static final int text_my_view_details = 2131952600;

        public static final int text_my_vip_restore = 2131952601;

        public static final int text_my_vip_status_active = 2131952602;

        public static final int text_my_vip_status_expired = 2131952603;

        public static final int text_my_vip_status_inactive = 2131952604;

        public static final int text_my_vip_view_benefits = 2131952605;

        /**
         * text_my_vip_view_benefits is 2131952605 and text_svip_start_time 2131952607, so
         * 2131952606 is passed over.
         */
        public static final int text_svip_start_time = 2131952607;

        public static final int text_svip_status_inactive = 2131952608;

        /**
         * Each tarot spread's title id is followed at once by its position ids, so pos_k is the
         * spread's id plus k. For example text_tarot_spread_timeline is 2131952667 and
         * timeline_pos_2 is 2131952667 + 2 = 2131952669. breakup_choice, career, conflict_resolve,
         * crisis_solution and reunion have four positions; the other spreads have three.
         */
        public static final int text_tarot_spread_breakup_choice = 2131952609;

        public static final int text_tarot_spread_breakup_choice_pos_1 = 2131952610;

        public static final int text_tarot_spread_breakup_choice_pos_2 = 2131952611;

        public static final int text_tarot_spread_breakup_choice_pos_3 = 2131952612;

        public static final int text_tarot_spread_breakup_choice_pos_4 = 2131952613;

        public static final int text_tarot_spread_career = 2131952614;

        public static final int text_tarot_spread_career_pos_1 = 2131952615;

        public static final int text_tarot_spread_career_pos_2 = 2131952616;

        public static final int text_tarot_spread_career_pos_3 = 2131952617;

        public static final int text_tarot_spread_career_pos_4 = 2131952618;

        public static final int text_tarot_spread_conflict_resolve = 2131952619;

        public static final int text_tarot_spread_conflict_resolve_pos_1 = 2131952620;

        public static final int text_tarot_spread_conflict_resolve_pos_2 = 2131952621;

        public static final int text_tarot_spread_conflict_resolve_pos_3 = 2131952622;

        public static final int text_tarot_spread_conflict_resolve_pos_4 = 2131952623;

        public static final int text_tarot_spread_crisis_solution = 2131952624;

        public static final int text_tarot_spread_crisis_solution_pos_1 = 2131952625;

        public static final int text_tarot_spread_crisis_solution_pos_2 = 2131952626;

        public static final int text_tarot_spread_crisis_solution_pos_3 = 2131952627;

        public static final int text_tarot_spread_crisis_solution_pos_4 = 2131952628;

        /**
         * crush_mind, at 2131952629, is the first spread with three positions, 2131952630 to
         * 2131952632, so decision follows four values later at 2131952633.
         */
        public static final int text_tarot_spread_crush_mind = 2131952629;

        public static final int text_tarot_spread_crush_mind_pos_1 = 2131952630;

        public static final int text_tarot_spread_crush_mind_pos_2 = 2131952631;

        public static final int text_tarot_spread_crush_mind_pos_3 = 2131952632;

        public static final int text_tarot_spread_decision = 2131952633;

        public static final int text_tarot_spread_decision_pos_1 = 2131952634;

        public static final int text_tarot_spread_decision_pos_2 = 2131952635;

        public static final int text_tarot_spread_decision_pos_3 = 2131952636;

        public static final int text_tarot_spread_exam = 2131952637;

        public static final int text_tarot_spread_exam_pos_1 = 2131952638;

        public static final int text_tarot_spread_exam_pos_2 = 2131952639;

        public static final int text_tarot_spread_exam_pos_3 = 2131952640;

        public static final int text_tarot_spread_heart_to_heart = 2131952641;

        public static final int text_tarot_spread_heart_to_heart_pos_1 = 2131952642;

        public static final int text_tarot_spread_heart_to_heart_pos_2 = 2131952643;

        public static final int text_tarot_spread_heart_to_heart_pos_3 = 2131952644;

        public static final int text_tarot_spread_lost_found = 2131952645;

        public static final int text_tarot_spread_lost_found_pos_1 = 2131952646;

        public static final int text_tarot_spread_lost_found_pos_2 = 2131952647;

        public static final int text_tarot_spread_lost_found_pos_3 = 2131952648;

        /**
         * text_tarot_spread_none, 2131952649, has no pos_ fields after it; relationship_eval
         * follows directly at 2131952650.
         */
        public static final int text_tarot_spread_none = 2131952649;

        public static final int text_tarot_spread_relationship_eval = 2131952650;

        public static final int text_tarot_spread_relationship_eval_pos_1 = 2131952651;

        public static final int text_tarot_spread_relationship_eval_pos_2 = 2131952652;

        public static final int text_tarot_spread_relationship_eval_pos_3 = 2131952653;

        public static final int text_tarot_spread_relationship_now = 2131952654;

        public static final int text_tarot_spread_relationship_now_pos_1 = 2131952655;

        public static final int text_tarot_spread_relationship_now_pos_2 = 2131952656;

        public static final int text_tarot_spread_relationship_now_pos_3 = 2131952657;

        /**
         * reunion, at 2131952658, takes four positions, 2131952659 to 2131952662, so short_term
         * begins at 2131952663.
         */
        public static final int text_tarot_spread_reunion = 2131952658;

        public static final int text_tarot_spread_reunion_pos_1 = 2131952659;

        public static final int text_tarot_spread_reunion_pos_2 = 2131952660;

        public static final int text_tarot_spread_reunion_pos_3 = 2131952661;

        public static final int text_tarot_spread_reunion_pos_4 = 2131952662;

        public static final int text_tarot_spread_short_term = 2131952663;

        public static final int text_tarot_spread_short_term_pos_1 = 2131952664;

        public static final int text_tarot_spread_short_term_pos_2 = 2131952665;

        public static final int text_tarot_spread_short_term_pos_3 = 2131952666;

        public static final int text_tarot_spread_timeline = 2131952667;

        public static final int text_tarot_spread_timeline_pos_1 = 2131952668;

        public static final int text_tarot_spread_timeline_pos_2 = 2131952669;

        public static final int text_tarot_spread_timeline_pos_3 = 2131952670;

        public static final int text_tarot_spread_triangle = 2131952671;

        public static final int text_tarot_spread_triangle_pos_1 = 2131952672;

        public static final int text_tarot_spread_triangle_pos_2 = 2131952673;

        public static final int text_tarot_spread_triangle_pos_3 = 2131952674;

        public static final int text_tarot_spread_true_feelings = 2131952675;

        public static final int text_tarot_spread_true_feelings_pos_1 = 2131952676;

        public static final int text_tarot_spread_true_feelings_pos_2 = 2131952677;

        public static final int text_tarot_spread_true_feelings_pos_3 = 2131952678;

        public static final int text_userinfo_album_empty = 2131952679;

        public static final int text_userinfo_avatar = 2131952680;

        public static final int text_userinfo_delete_warning_detail = 2131952681;

        public static final int text_userinfo_edit_nickname = 2131952682;

        public static final int text_userinfo_fortune_config = 2131952683;

        public static final int text_userinfo_gender = 2131952684;

        public static final int text_userinfo_important_notice = 2131952685;

        public static final int text_userinfo_input_nickname = 2131952686;

        public static final int text_userinfo_nickname = 2131952687;

        public static final int text_userinfo_profile = 2131952688;

        public static final int text_userinfo_set_nickname_hint = 2131952689;

        public static final int text_vip_activate_now = 2131952690;

        public static final int text_vip_agreement = 2131952691;

        public static final int text_vip_astrology_card = 2131952692;

        public static final int text_vip_astrology_card_count = 2131952693;

        public static final int text_vip_blessing = 2131952694;

        public static final int text_vip_brand_slogan = 2131952695;

        public static final int text_vip_daily_consult = 2131952696;

        public static final int text_vip_daily_custom_fortune = 2131952697;

        public static final int text_vip_daily_partner_portrait = 2131952698;

        public static final int text_vip_expire_and_renew = 2131952699;

        public static final int text_vip_expire_date = 2131952700;

        public static final int text_vip_expired = 2131952701;

        public static final int text_vip_extra_astrology_cards = 2131952702;

        public static final int text_vip_first_open_bonus = 2131952703;

        public static final int text_vip_future_fortune = 2131952704;

        public static final int text_vip_inactive = 2131952705;

        public static final int text_vip_limited_offer = 2131952706;

        public static final int text_vip_monthly_free_remain = 2131952707;

        public static final int text_vip_next_renew_time = 2131952708;

        public static final int text_vip_open_now = 2131952709;

        public static final int text_vip_pay_notice = 2131952710;

        public static final int text_vip_pay_year = 2131952711;

        public static final int text_vip_payment_method = 2131952712;

        public static final int text_vip_per_month = 2131952713;

        /**
         * text_vip_price_month and text_vip_price_year are 2131952714 and 2131952715; the price
         * text is resolved through these ids.
         */
        public static final int text_vip_price_month = 2131952714;

        public static final int text_vip_price_year = 2131952715;

        public static final int text_vip_product_empty = 2131952716;

        public static final int text_vip_purchase_failed = 2131952717;

        public static final int text_vip_purchase_success = 2131952718;

        public static final int text_vip_required_photo_tarot = 2131952719;

        public static final int text_vip_restore_guide = 2131952720;

        public static final int text_vip_start_time = 2131952721;

        public static final int text_vip_status_inactive = 2131952722;

        public static final int text_vip_unlimited_usage = 2131952723;

        public static final int text_vip_unlock_full_chart = 2131952724;

        public static final int text_vip_unlock_full_reading = 2131952725;

        public static final int text_vip_unlock_photo_tarot = 2131952726;

        /**
         * text_vip_unlock_photo_tarot, at 2131952726, is the highest string id; style starts at
         * 2132017161.
         */
        private string() {}
    }

    /**
     * Seven style ids, not consecutive: AppTheme 2132017161 and AppTheme_ShareElementsToAct
     * 2132017162 are adjacent, while the rest are far apart, up to dialog_scale_anim at
     * 2132017931.
     */
    public static final class style {
        public static final int AppTheme = 2132017161;

        public static final int AppTheme_ShareElementsToAct = 2132017162;

        public static final int Base_Theme_AppTheme = 2132017240;

        public static final int SplashTheme = 2132017495;

        public static final int TabStyle = 2132017497;

        public static final int TopAnimStyle = 2132017725;

        public static final int dialog_scale_anim = 2132017931;

        private style() {}
    }

    /**
     * Each ArrayName_attr constant is a position in the int array named ArrayName, and the element
     * at that position equals the attr id of the same suffix. The arrays repeat attr values as
     * literals, each in ascending order, so moving, adding or removing an element shifts every
     * later position and the index constants must be renumbered with it. Indexes restart at 0 in
     * every array, so an index used with the wrong array picks a different attr.
     */
    public static final class styleable {
        /**
         * Index 0 selects DLRoundMenuView[0], 2130968604, which equals attr.RMCoreMenuDrawable;
         * the sixteen indexes 0 to 15 follow the attr values 2130968604 to 2130968619 one for one.
         */
        public static final int DLRoundMenuView_RMCoreMenuDrawable = 0;

        public static final int DLRoundMenuView_RMCoreMenuNormalBackgroundColor = 1;

        public static final int DLRoundMenuView_RMCoreMenuRoundRadius = 2;

        public static final int DLRoundMenuView_RMCoreMenuSelectedBackgroundColor = 3;

        public static final int DLRoundMenuView_RMCoreMenuStrokeColor = 4;

        public static final int DLRoundMenuView_RMCoreMenuStrokeSize = 5;

        /**
         * Index 6 selects DLRoundMenuView[6], 2130968604 + 6 = 2130968610, which equals
         * attr.RMHasCoreMenu.
         */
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

        /**
         * Sixteen attr ids, 2130968604 to 2130968619, in ascending order. Unlike the int fields,
         * this array is not a compile-time constant, so it is not copied into reading classes; one
         * array object is created when styleable is initialised, and every reader sees that same
         * object.
         */
        public static final int[] DLRoundMenuView = {
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968612,
            2130968613,
            2130968614,
            2130968615,
            2130968616,
            2130968617,
            2130968618,
            2130968619
        };

        /**
         * The DividerView indexes 0 to 4 pick dashGap, dashLength, dashThickness,
         * divider_line_color and divider_orientation; index 3, for example, selects 2130968970,
         * equal to attr.divider_line_color.
         */
        public static final int DividerView_dashGap = 0;

        public static final int DividerView_dashLength = 1;

        public static final int DividerView_dashThickness = 2;

        public static final int DividerView_divider_line_color = 3;

        public static final int DividerView_divider_orientation = 4;

        /**
         * Five attr ids in ascending order; the first three are consecutive, then the values jump
         * from 2130968948 to 2130968970, so the array cannot be rebuilt as a range.
         */
        public static final int[] DividerView = {
            2130968946,
            2130968947,
            2130968948,
            2130968970,
            2130968971
        };

        /**
         * The DotPollingView indexes 0 to 6 follow the seven consecutive attr ids 2130968972 to
         * 2130968978, so index k selects 2130968972 + k.
         */
        public static final int DotPollingView_dotP_dot_color = 0;

        public static final int DotPollingView_dotP_dot_count = 1;

        public static final int DotPollingView_dotP_dot_max_radius = 2;

        public static final int DotPollingView_dotP_dot_radius = 3;

        public static final int DotPollingView_dotP_dot_selected_color = 4;

        /**
         * Index 5 selects DotPollingView[5], 2130968972 + 5 = 2130968977, which equals
         * attr.dotP_dot_size_change_rate.
         */
        public static final int DotPollingView_dotP_dot_size_change_rate = 5;

        public static final int DotPollingView_dotP_dot_spacing = 6;

        /**
         * Seven consecutive attr ids, 2130968972 to 2130968978. DotPollingView[0] is 2130968972,
         * while DividerView[0] is 2130968946, so index 0 means a different attr in each array.
         */
        public static final int[] DotPollingView = {
            2130968972,
            2130968973,
            2130968974,
            2130968975,
            2130968976,
            2130968977,
            2130968978
        };

        /**
         * EdgeTransparentView_edge_position is 0 and edge_width is 1, selecting 2130968996 and
         * 2130968997, the values of attr.edge_position and attr.edge_width.
         */
        public static final int EdgeTransparentView_edge_position = 0;

        public static final int EdgeTransparentView_edge_width = 1;

        public static final int[] EdgeTransparentView = {
            2130968996,
            2130968997
        };

        /**
         * The MarqueeView indexes 0 to 7 follow the ascending attr values gravity, inAnimResId,
         * marqueeAnimDuration, maxSize, outAnimResId, singleLine, textColor and textSize, which
         * are far apart in the attr range.
         */
        public static final int MarqueeView_gravity = 0;

        public static final int MarqueeView_inAnimResId = 1;

        public static final int MarqueeView_marqueeAnimDuration = 2;

        public static final int MarqueeView_maxSize = 3;

        public static final int MarqueeView_outAnimResId = 4;

        public static final int MarqueeView_singleLine = 5;

        /**
         * Index 6 selects MarqueeView[6], 2130969781, which equals attr.textColor;
         * MoneySelectRuleView uses a different attr at index 20, 2130969971, so the two text
         * colour entries are not interchangeable.
         */
        public static final int MarqueeView_textColor = 6;

        public static final int MarqueeView_textSize = 7;

        /**
         * Eight attr ids in ascending order, from 2130969084 to 2130969794, matching indexes 0 to
         * 7.
         */
        public static final int[] MarqueeView = {
            2130969084,
            2130969124,
            2130969313,
            2130969359,
            2130969435,
            2130969607,
            2130969781,
            2130969794
        };

        /**
         * One entry: index 0 selects 2130969365, equal to attr.mhsv_max_height.
         */
        public static final int MaxHeightScrollView_mhsv_max_height = 0;

        public static final int[] MaxHeightScrollView = {
            2130969365
        };

        /**
         * The MoneySelectRuleView indexes 0 to 15 select the sixteen consecutive msrv_ attrs,
         * 2130969395 to 2130969410, so index k in that span selects 2130969395 + k.
         */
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
         * Index 16 crosses into the second block: MoneySelectRuleView[16] is 2130969967, not
         * 2130969395 + 16 = 2130969411, and indexes 16 to 21 select 2130969967 to 2130969972.
         */
        public static final int MoneySelectRuleView_zjun_bgColor = 16;

        public static final int MoneySelectRuleView_zjun_gradationColor = 17;

        public static final int MoneySelectRuleView_zjun_indicatorLineColor = 18;

        public static final int MoneySelectRuleView_zjun_indicatorLineWidth = 19;

        public static final int MoneySelectRuleView_zjun_textColor = 20;

        public static final int MoneySelectRuleView_zjun_textSize = 21;

        /**
         * Twenty-two attr ids in two consecutive blocks, 2130969395 to 2130969410 and 2130969967
         * to 2130969972, matching indexes 0 to 21.
         */
        public static final int[] MoneySelectRuleView = {
            2130969395,
            2130969396,
            2130969397,
            2130969398,
            2130969399,
            2130969400,
            2130969401,
            2130969402,
            2130969403,
            2130969404,
            2130969405,
            2130969406,
            2130969407,
            2130969408,
            2130969409,
            2130969410,
            2130969967,
            2130969968,
            2130969969,
            2130969970,
            2130969971,
            2130969972
        };

        /**
         * The MultiSlideSwitch indexes 0 to 12 follow thirteen scattered attr ids in ascending
         * order, from default_chk_number at 2130968957 to unSelectSize at 2130969924.
         */
        public static final int MultiSlideSwitch_default_chk_number = 0;

        public static final int MultiSlideSwitch_left_text = 1;

        public static final int MultiSlideSwitch_mid_text = 2;

        /**
         * Index 3 selects MultiSlideSwitch[3], 2130969426, which equals attr.number.
         */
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

        /**
         * Thirteen attr ids in ascending order; only a few are neighbours, such as selectColor and
         * selectSize at 2130969566 and 2130969567, so each element has to match its attr field by
         * value.
         */
        public static final int[] MultiSlideSwitch = {
            2130968957,
            2130969267,
            2130969366,
            2130969426,
            2130969515,
            2130969564,
            2130969566,
            2130969567,
            2130969610,
            2130969611,
            2130969721,
            2130969923,
            2130969924
        };

        /**
         * Every styleable member is static, so this private constructor only keeps the holder from
         * being instantiated; the arrays are set up when the class is initialised, not here.
         */
        private styleable() {}
    }

    /**
     * A single transition id, 2132148224, the only field of this holder.
     */
    public static final class transition {
        public static final int enter_share_transitions = 2132148224;

        private transition() {}
    }

    /**
     * A single xml resource id, 2132213761, the highest value of any holder in this class.
     */
    public static final class xml {
        public static final int file_paths = 2132213761;

        private xml() {}
    }
}
