/*
 * Holds int constants that name app resources, with one nested holder class per resource kind, so
 * code can pass a Java name instead of a bare number to Android's resource lookups. Nothing here
 * reads or changes state: the only code besides field initialisers is private constructors. Within
 * each holder the values share one upper 16-bit prefix, such as 0x7f01 for anim or 0x7f04 for
 * attr. The styleable holder links the groups: its int[] arrays list attr values, and its index
 * constants give positions in those arrays, so a value read by position can be matched back to an
 * attr name.
 */
package com.synonor.common;

/**
 * Every int field below is a static final initialised with a literal, which makes it a Java
 * compile-time constant that javac copies into each class reading it. A changed value only reaches
 * those readers once they are recompiled too. All top bytes are 0x7f, below 0x80, so every value
 * is a positive int.
 */
public final class CommonResources {

    /**
     * Private so the holder is used only through its static nested classes. No instance could hold
     * anything, because there are no instance fields.
     */
    private CommonResources() {
    }

    /**
     * Animation resource IDs, all with the 0x7f01 prefix. Each value is an ID to hand to an
     * animation lookup or a transition call, not a duration or an animation object.
     */
    public static final class anim {
        /**
         * The six bga_sbl constants take consecutive values 0x7f010010 to 0x7f010015 in
         * declaration order. The two values of each enter/exit pair therefore differ by exactly
         * one, but nothing in the code depends on that spacing.
         */
        public static final int bga_sbl_activity_backward_enter = 0x7f010010;
        public static final int bga_sbl_activity_backward_exit = 0x7f010011;
        public static final int bga_sbl_activity_forward_enter = 0x7f010012;
        public static final int bga_sbl_activity_forward_exit = 0x7f010013;
        public static final int bga_sbl_activity_swipeback_enter = 0x7f010014;
        public static final int bga_sbl_activity_swipeback_exit = 0x7f010015;
        /**
         * Enter and exit sit at 0x7f010022 and 0x7f010023. The style holder has a similarly named
         * common_dialog_scale_anim, but these are independent ints, and nothing in this class
         * makes one refer to the other.
         */
        public static final int common_dialog_scale_enter = 0x7f010022;
        public static final int common_dialog_scale_exit = 0x7f010023;
        /**
         * A second enter/exit pair, at 0x7f010028 and 0x7f010029. The style holder also has
         * bottom_dialog_anim; as with the scale pair, that link exists only in the names.
         */
        public static final int dialog_bottom_enter = 0x7f010028;
        public static final int dialog_bottom_exit = 0x7f010029;

        /**
         * Like each holder below, the nested class has a private constructor. It stays a pure
         * namespace that cannot be created from outside.
         */
        private anim() {
        }
    }

    /**
     * Array resource IDs under the 0x7f03 prefix, declared in ascending numeric order from
     * 0x7f030016 to 0x7f0300ce. Each field names a whole array resource. The field does not hold
     * the array's elements; reading them needs an array lookup through the platform resources.
     */
    public static final class array {
        /**
         * These IDs are separate values from the color holder's fields, even where parts of the
         * names match. Changing a color constant does not change what any of these array IDs
         * resolve to.
         */
        public static final int gradient_color_000723_0E0027 = 0x7f030016;
        public static final int gradient_color_0D0D0D_1E1513 = 0x7f030021;
        public static final int gradient_color_916BCE_0B1D61 = 0x7f030080;
        public static final int gradient_color_F5F5F5_E7B3F9 = 0x7f0300a7;
        public static final int gradient_color_F5F5F5_F5F5F5 = 0x7f0300a9;
        public static final int gradient_color_FFA08E_BBFFF3 = 0x7f0300b4;
        public static final int gradient_color_transparent_0DF5F5F5_transparent = 0x7f0300c1;
        public static final int gradient_color_transparent_1AF5F5F5_transparent = 0x7f0300c4;
        public static final int gradient_color_transparent_white_transparent = 0x7f0300ce;

        private array() {
        }
    }

    /**
     * Custom attribute IDs under the 0x7f04 prefix, declared in ascending numeric order from
     * Easy_addAlignBottom at 0x7f040000 to topRightRadius at 0x7f040544. Many of them reappear as
     * entries of the styleable arrays. The ascending order is why cornerRadius (0x7f040161) falls
     * between bottomRightRadius (0x7f0400b8) and topEnabled (0x7f040540) inside RoundCornerLayout.
     */
    public static final class attr {
        /**
         * The 28 Easy_ constants run without a gap from 0x7f040000 to 0x7f04001b. They are exactly
         * the entries of styleable.BottomNavigation, in the same order, so each
         * BottomNavigation_Easy_ index equals the attr value minus 0x7f040000. For example,
         * Easy_msgPointLeft, 0x7f040010, sits at index 0x10, that is 16.
         */
        public static final int Easy_addAlignBottom = 0x7f040000;
        public static final int Easy_addAsFragment = 0x7f040001;
        public static final int Easy_addIconSize = 0x7f040002;
        public static final int Easy_addLayoutBottom = 0x7f040003;
        public static final int Easy_addLayoutHeight = 0x7f040004;
        public static final int Easy_addLayoutRule = 0x7f040005;
        public static final int Easy_addNormalTextColor = 0x7f040006;
        public static final int Easy_addSelectTextColor = 0x7f040007;
        public static final int Easy_addTextSize = 0x7f040008;
        public static final int Easy_addTextTopMargin = 0x7f040009;
        public static final int Easy_hasPadding = 0x7f04000a;
        public static final int Easy_hintPointLeft = 0x7f04000b;
        public static final int Easy_hintPointSize = 0x7f04000c;
        public static final int Easy_hintPointTop = 0x7f04000d;
        public static final int Easy_lineColor = 0x7f04000e;
        public static final int Easy_lineHeight = 0x7f04000f;
        public static final int Easy_msgPointLeft = 0x7f040010;
        public static final int Easy_msgPointSize = 0x7f040011;
        public static final int Easy_msgPointTextSize = 0x7f040012;
        public static final int Easy_msgPointTop = 0x7f040013;
        public static final int Easy_navigationBackground = 0x7f040014;
        public static final int Easy_navigationHeight = 0x7f040015;
        public static final int Easy_scaleType = 0x7f040016;
        public static final int Easy_tabIconSize = 0x7f040017;
        public static final int Easy_tabNormalColor = 0x7f040018;
        public static final int Easy_tabSelectColor = 0x7f040019;
        public static final int Easy_tabTextSize = 0x7f04001a;
        public static final int Easy_tabTextTop = 0x7f04001b;
        /**
         * The seven altv_ values run from 0x7f04005d to 0x7f040063 and make up
         * styleable.AnalyzeTypingLoadingView. The index of each is its value minus 0x7f04005d;
         * altv_texts, at 0x7f040063, is index 6.
         */
        public static final int altv_duration = 0x7f04005d;
        public static final int altv_iconSrc = 0x7f04005e;
        public static final int altv_singleLine = 0x7f04005f;
        public static final int altv_textColor = 0x7f040060;
        public static final int altv_textOrder = 0x7f040061;
        public static final int altv_textSize = 0x7f040062;
        public static final int altv_texts = 0x7f040063;
        /**
         * arrow_color is entry 0 of styleable.TriangleView, and direction (0x7f0401a6) is entry 1.
         * The two sit far apart numerically but are adjacent in that array.
         */
        public static final int arrow_color = 0x7f04006d;
        /**
         * The only entry of styleable.AutoSizeTextView, read at index 0.
         */
        public static final int autoMinTextSize = 0x7f040073;
        /**
         * These five form indices 0 to 4 of styleable.RoundCornerLayout. bottomRightEnabled is
         * 0x7f0400b7, not 0x7f0400b6, so the values here are not a contiguous run. Positions in
         * that array are counted by entry, not by subtracting values.
         */
        public static final int bottomEnabled = 0x7f0400b3;
        public static final int bottomLeftEnabled = 0x7f0400b4;
        public static final int bottomLeftRadius = 0x7f0400b5;
        public static final int bottomRightEnabled = 0x7f0400b7;
        public static final int bottomRightRadius = 0x7f0400b8;
        /**
         * btnShowVisibility through center_text are indices 0 to 4 of styleable.CzBottomLCRButton.
         * The left_ and right_ groups that follow it in that array come from much higher values.
         */
        public static final int btnShowVisibility = 0x7f0400c7;
        public static final int centerBtnMode = 0x7f0400e9;
        public static final int center_backgroundColor = 0x7f0400ea;
        public static final int center_strokeColor = 0x7f0400eb;
        public static final int center_text = 0x7f0400ec;
        /**
         * Index 5 of styleable.RoundCornerLayout. This is a different attribute, with a different
         * ID, from rv_cornerRadius (0x7f0403e5), so a layout value given for one is not seen under
         * the other.
         */
        public static final int cornerRadius = 0x7f040161;
        public static final int direction = 0x7f0401a6;
        /**
         * The 21 ksw values run without a gap from 0x7f04026f to 0x7f040283 and fill
         * styleable.SwitchButton in order. The index is the value minus 0x7f04026f;
         * kswThumbDrawable, at 0x7f04027a, is index 0x0b, that is 11.
         */
        public static final int kswAnimationDuration = 0x7f04026f;
        public static final int kswAutoAdjustTextPosition = 0x7f040270;
        public static final int kswBackColor = 0x7f040271;
        public static final int kswBackDrawable = 0x7f040272;
        public static final int kswBackMeasureRatio = 0x7f040273;
        public static final int kswBackRadius = 0x7f040274;
        public static final int kswFadeBack = 0x7f040275;
        public static final int kswTextMarginH = 0x7f040276;
        public static final int kswTextOff = 0x7f040277;
        public static final int kswTextOn = 0x7f040278;
        public static final int kswThumbColor = 0x7f040279;
        public static final int kswThumbDrawable = 0x7f04027a;
        public static final int kswThumbHeight = 0x7f04027b;
        public static final int kswThumbMargin = 0x7f04027c;
        public static final int kswThumbMarginBottom = 0x7f04027d;
        public static final int kswThumbMarginLeft = 0x7f04027e;
        public static final int kswThumbMarginRight = 0x7f04027f;
        public static final int kswThumbMarginTop = 0x7f040280;
        public static final int kswThumbRadius = 0x7f040281;
        public static final int kswThumbWidth = 0x7f040282;
        public static final int kswTintColor = 0x7f040283;
        /**
         * The left_ group, 0x7f0402d3 to 0x7f0402d6, occupies indices 5 to 8 of
         * styleable.CzBottomLCRButton.
         */
        public static final int leftBtnMode = 0x7f0402d3;
        public static final int left_backgroundColor = 0x7f0402d4;
        public static final int left_strokeColor = 0x7f0402d5;
        public static final int left_text = 0x7f0402d6;
        /**
         * The ten matProg_ values, 0x7f040305 to 0x7f04030e, make up styleable.ProgressWheel in
         * order, so matProg_spinSpeed is index 9.
         */
        public static final int matProg_barColor = 0x7f040305;
        public static final int matProg_barSpinCycleTime = 0x7f040306;
        public static final int matProg_barWidth = 0x7f040307;
        public static final int matProg_circleRadius = 0x7f040308;
        public static final int matProg_fillRadius = 0x7f040309;
        public static final int matProg_linearProgress = 0x7f04030a;
        public static final int matProg_progressIndeterminate = 0x7f04030b;
        public static final int matProg_rimColor = 0x7f04030c;
        public static final int matProg_rimWidth = 0x7f04030d;
        public static final int matProg_spinSpeed = 0x7f04030e;
        /**
         * The right_ group, 0x7f0403cb to 0x7f0403ce, fills the last indices of
         * styleable.CzBottomLCRButton, 0x9 to 0xc.
         */
        public static final int rightBtnMode = 0x7f0403cb;
        public static final int right_backgroundColor = 0x7f0403cc;
        public static final int right_strokeColor = 0x7f0403cd;
        public static final int right_text = 0x7f0403ce;
        /**
         * The 14 riv_ values run from 0x7f0403d0 to 0x7f0403dd. In styleable.RoundedImageView each
         * sits one place later than its offset, because another entry takes index 0. riv_oval, at
         * 0x7f0403da, has offset 10 and index 0x0b, that is 11.
         */
        public static final int riv_border_color = 0x7f0403d0;
        public static final int riv_border_color_array = 0x7f0403d1;
        public static final int riv_border_orientation = 0x7f0403d2;
        public static final int riv_border_width = 0x7f0403d3;
        public static final int riv_corner_radius = 0x7f0403d4;
        public static final int riv_corner_radius_bottom_left = 0x7f0403d5;
        public static final int riv_corner_radius_bottom_right = 0x7f0403d6;
        public static final int riv_corner_radius_top_left = 0x7f0403d7;
        public static final int riv_corner_radius_top_right = 0x7f0403d8;
        public static final int riv_mutate_background = 0x7f0403d9;
        public static final int riv_oval = 0x7f0403da;
        public static final int riv_tile_mode = 0x7f0403db;
        public static final int riv_tile_mode_x = 0x7f0403dc;
        public static final int riv_tile_mode_y = 0x7f0403dd;
        /**
         * The 22 rv_ values run without a gap from 0x7f0403e1 to 0x7f0403f6. The first 18, through
         * rv_strokeWidth at 0x7f0403f2, fill all four Round layout arrays in styleable. All 22
         * fill RoundTextView. The index is the value minus 0x7f0403e1, so rv_strokeWidth is 0x11,
         * that is 17.
         */
        public static final int rv_backgroundColor = 0x7f0403e1;
        public static final int rv_backgroundColor_array = 0x7f0403e2;
        public static final int rv_backgroundPressColor = 0x7f0403e3;
        public static final int rv_backgroundPressColor_array = 0x7f0403e4;
        public static final int rv_cornerRadius = 0x7f0403e5;
        public static final int rv_cornerRadius_BL = 0x7f0403e6;
        public static final int rv_cornerRadius_BR = 0x7f0403e7;
        public static final int rv_cornerRadius_TL = 0x7f0403e8;
        public static final int rv_cornerRadius_TR = 0x7f0403e9;
        public static final int rv_isRadiusHalfHeight = 0x7f0403ea;
        public static final int rv_isRippleEnable = 0x7f0403eb;
        public static final int rv_isWidthHeightEqual = 0x7f0403ec;
        public static final int rv_orientation = 0x7f0403ed;
        public static final int rv_strokeColor = 0x7f0403ee;
        public static final int rv_strokeColor_array = 0x7f0403ef;
        public static final int rv_strokeOrientation = 0x7f0403f0;
        public static final int rv_strokePressColor = 0x7f0403f1;
        public static final int rv_strokeWidth = 0x7f0403f2;
        /**
         * These four appear only in styleable.RoundTextView, at indices 18 to 21 (0x12 to 0x15),
         * after the 18 entries it shares with the layout arrays.
         */
        public static final int rv_textGradientAngle = 0x7f0403f3;
        public static final int rv_textGradientColors = 0x7f0403f4;
        public static final int rv_textGradientPosition = 0x7f0403f5;
        public static final int rv_textPressColor = 0x7f0403f6;
        /**
         * showType and textFormat are indices 0 and 1 of styleable.ClearEditText, even though
         * their values are 0xc0 apart.
         */
        public static final int showType = 0x7f040423;
        public static final int textFormat = 0x7f0404e3;
        /**
         * The top group, 0x7f040540 to 0x7f040544, fills indices 6 to 10 of
         * styleable.RoundCornerLayout, after cornerRadius at index 5.
         */
        public static final int topEnabled = 0x7f040540;
        public static final int topLeftEnabled = 0x7f040541;
        public static final int topLeftRadius = 0x7f040542;
        public static final int topRightEnabled = 0x7f040543;
        public static final int topRightRadius = 0x7f040544;

        private attr() {
        }
    }

    /**
     * Color resource IDs under the 0x7f06 prefix. They are resource IDs, not packed ARGB values,
     * so a color must be fetched through a resource lookup first. Passing one of these ints
     * straight to a paint or a setter that expects a color would draw with the ID's bits as the
     * color.
     */
    public static final class color {
        /**
         * The three color-theme names come first, at 0x7f06003c to 0x7f06003e. The color_ entries
         * follow, ascending from 0x7f060044.
         */
        public static final int colorAccent = 0x7f06003c;
        public static final int colorPrimary = 0x7f06003d;
        public static final int colorPrimaryDark = 0x7f06003e;
        public static final int color_000723 = 0x7f060044;
        public static final int color_0B1D61 = 0x7f060077;
        public static final int color_0D0D0D = 0x7f060079;
        public static final int color_0E0027 = 0x7f060085;
        public static final int color_1A9ECBFF = 0x7f0600a5;
        public static final int color_1E1513 = 0x7f0600b8;
        public static final int color_1E162B = 0x7f0600ba;
        public static final int color_474747 = 0x7f060103;
        public static final int color_5B5C5D = 0x7f06011f;
        public static final int color_80CDBCFF = 0x7f060145;
        public static final int color_916BCE = 0x7f060157;
        public static final int color_BBBBBC = 0x7f060171;
        public static final int color_BBFFF3 = 0x7f060172;
        public static final int color_CDBCFF = 0x7f060184;
        public static final int color_CE1212 = 0x7f060186;
        public static final int color_D86016 = 0x7f06018e;
        public static final int color_DCDCDC = 0x7f060190;
        public static final int color_E615161C = 0x7f06019d;
        public static final int color_E6DCDCDC = 0x7f0601a2;
        public static final int color_E7B3F9 = 0x7f0601a7;
        public static final int color_F215161C = 0x7f0601b2;
        public static final int color_F91E1E = 0x7f0601b9;
        public static final int color_FAFAFA = 0x7f0601ba;
        public static final int color_FF771C = 0x7f0601c5;
        public static final int color_FFA08E = 0x7f0601c8;
        /**
         * The common_color_ group fills the consecutive values 0x7f0601db to 0x7f0601fd, declared
         * in that numeric order.
         */
        public static final int common_color_000109 = 0x7f0601db;
        public static final int common_color_0B1013 = 0x7f0601dc;
        public static final int common_color_0DF5F5F5 = 0x7f0601dd;
        public static final int common_color_1AF5F5F5 = 0x7f0601de;
        public static final int common_color_252631 = 0x7f0601df;
        public static final int common_color_303238 = 0x7f0601e0;
        public static final int common_color_333333 = 0x7f0601e1;
        public static final int common_color_33A0A0A0 = 0x7f0601e2;
        public static final int common_color_33F5F5F5 = 0x7f0601e3;
        public static final int common_color_4DA0A0A0 = 0x7f0601e4;
        public static final int common_color_4DF5F5F5 = 0x7f0601e5;
        public static final int common_color_545759 = 0x7f0601e6;
        public static final int common_color_5B5D65 = 0x7f0601e7;
        public static final int common_color_65697E = 0x7f0601e8;
        public static final int common_color_80000109 = 0x7f0601e9;
        public static final int common_color_80A0A0A0 = 0x7f0601ea;
        public static final int common_color_80F5F5F5 = 0x7f0601eb;
        public static final int common_color_99000109 = 0x7f0601ec;
        public static final int common_color_99161823 = 0x7f0601ed;
        public static final int common_color_99F5F5F5 = 0x7f0601ee;
        public static final int common_color_A0A0A0 = 0x7f0601ef;
        public static final int common_color_C3272B = 0x7f0601f0;
        public static final int common_color_CC000109 = 0x7f0601f1;
        public static final int common_color_CCF5F5F5 = 0x7f0601f2;
        public static final int common_color_D8D8D8 = 0x7f0601f3;
        public static final int common_color_E6000109 = 0x7f0601f4;
        public static final int common_color_E6F5F5F5 = 0x7f0601f5;
        public static final int common_color_E6FEA290 = 0x7f0601f6;
        public static final int common_color_F0F0F0 = 0x7f0601f7;
        public static final int common_color_F2000109 = 0x7f0601f8;
        public static final int common_color_F3F3F3 = 0x7f0601f9;
        public static final int common_color_F5F5F5 = 0x7f0601fa;
        public static final int common_color_F6F6F6 = 0x7f0601fb;
        public static final int common_color_F9F9F9 = 0x7f0601fc;
        public static final int common_color_FAFAFA = 0x7f0601fd;
        /**
         * Eight consecutive ksw_md_ colors, 0x7f060242 to 0x7f060249. They sit alongside the
         * ksw_md_ dimensions and the ksw_md_thumb drawable in the other holders, but each is its
         * own ID.
         */
        public static final int ksw_md_back_color = 0x7f060242;
        public static final int ksw_md_ripple_checked = 0x7f060243;
        public static final int ksw_md_ripple_normal = 0x7f060244;
        public static final int ksw_md_solid_checked = 0x7f060245;
        public static final int ksw_md_solid_checked_disable = 0x7f060246;
        public static final int ksw_md_solid_disable = 0x7f060247;
        public static final int ksw_md_solid_normal = 0x7f060248;
        public static final int ksw_md_solid_shadow = 0x7f060249;
        /**
         * The dimen holder also has a thin_divider, at 0x7f0701d5. Nested classes give each kind
         * its own namespace, so both names coexist, and callers must use the holder that matches
         * the lookup they perform.
         */
        public static final int thin_divider = 0x7f0602f9;
        /**
         * transparent and white are ordinary IDs in this prefix, like the rest. Their names do not
         * make the ints themselves usable as color values.
         */
        public static final int transparent = 0x7f0602fc;
        public static final int white = 0x7f06031e;
        public static final int white_80 = 0x7f060320;

        private color() {
        }
    }

    /**
     * Dimension resource IDs under the 0x7f07 prefix. As with colors, the int is an ID, not a size
     * in pixels, and must be resolved through a dimension lookup before use in layout math.
     */
    public static final class dimen {
        /**
         * Five app_text_size_ IDs at consecutive values 0x7f070052 to 0x7f070056. The order
         * follows the names, so large comes before medium, and the values carry no size ordering.
         */
        public static final int app_text_size_large = 0x7f070052;
        public static final int app_text_size_medium = 0x7f070053;
        public static final int app_text_size_small = 0x7f070054;
        public static final int app_text_size_xlarge = 0x7f070055;
        public static final int app_text_size_xmedium = 0x7f070056;
        /**
         * Eight ksw_md_thumb_ dimension IDs run from 0x7f0700cc to 0x7f0700d3 in declaration
         * order.
         */
        public static final int ksw_md_thumb_ripple_size = 0x7f0700cc;
        public static final int ksw_md_thumb_shadow_inset = 0x7f0700cd;
        public static final int ksw_md_thumb_shadow_inset_bottom = 0x7f0700ce;
        public static final int ksw_md_thumb_shadow_inset_top = 0x7f0700cf;
        public static final int ksw_md_thumb_shadow_offset = 0x7f0700d0;
        public static final int ksw_md_thumb_shadow_size = 0x7f0700d1;
        public static final int ksw_md_thumb_solid_inset = 0x7f0700d2;
        public static final int ksw_md_thumb_solid_size = 0x7f0700d3;
        /**
         * small_divider, spacing_, stroke_ and thin_divider each name a separate dimension.
         * stroke_divider (0x7f0701c7) and stroke_width (0x7f0701c8) are adjacent values but
         * unrelated resources.
         */
        public static final int small_divider = 0x7f0701bc;
        public static final int spacing_medium = 0x7f0701c5;
        public static final int spacing_small = 0x7f0701c6;
        public static final int stroke_divider = 0x7f0701c7;
        public static final int stroke_width = 0x7f0701c8;
        public static final int thin_divider = 0x7f0701d5;

        private dimen() {
        }
    }

    /**
     * Drawable resource IDs under the 0x7f08 prefix, declared in ascending numeric order. An ID
     * must be turned into a drawable through the resources or a helper before it can be shown.
     */
    public static final class drawable {
        public static final int bg_main_tab_item_selected = 0x7f0800da;
        public static final int bg_main_tab_question = 0x7f0800db;
        public static final int bg_take_photo_des = 0x7f080128;
        public static final int bottom_dialog_cancel = 0x7f08014e;
        public static final int bottom_dialog_option1 = 0x7f08014f;
        /**
         * Values follow the text order of the names, not the number in them.
         * bottom_dialog_option13 (0x7f080150) therefore falls between option1 (0x7f08014f) and
         * option2 (0x7f080151). A loop that steps from option1 by adding 1 would reach option13
         * before option2.
         */
        public static final int bottom_dialog_option13 = 0x7f080150;
        public static final int bottom_dialog_option2 = 0x7f080151;
        public static final int bottom_dialog_option3 = 0x7f080152;
        public static final int bottom_navigation_1x1_szxd = 0x7f080153;
        public static final int cet_icon_delete = 0x7f080166;
        public static final int ic_main_tab_question = 0x7f080251;
        public static final int icon_button_long_high = 0x7f0802a1;
        public static final int icon_button_long_short = 0x7f0802a2;
        public static final int icon_button_narrow_hight = 0x7f0802a3;
        public static final int icon_button_narrow_short = 0x7f0802a4;
        public static final int icon_douyin_share = 0x7f0802c2;
        public static final int icon_img_share = 0x7f0802ed;
        public static final int icon_permission_camera = 0x7f080325;
        public static final int icon_permission_photo_album = 0x7f080326;
        public static final int icon_personal_tarot = 0x7f080328;
        public static final int icon_qq = 0x7f080351;
        public static final int icon_records = 0x7f080355;
        public static final int icon_report = 0x7f08035b;
        public static final int icon_sina = 0x7f08036e;
        public static final int icon_wechat = 0x7f0803ce;
        public static final int icon_wx_moments = 0x7f0803d0;
        /**
         * img is the lowest of the short-named entries here. Like every drawable, it resolves only
         * through a drawable lookup.
         */
        public static final int img = 0x7f0803d5;
        public static final int ksw_md_thumb = 0x7f0803fe;
        /**
         * Three platform_default_ drawables take consecutive values 0x7f080460 to 0x7f080462. The
         * layout holder has its own platform_default_img at 0x7f0e01ab; the matching name does not
         * make the two ints equal.
         */
        public static final int platform_default_img = 0x7f080460;
        public static final int platform_default_no_data = 0x7f080461;
        public static final int platform_default_no_net = 0x7f080462;
        public static final int platform_nav_return = 0x7f080464;
        public static final int platform_oval_red = 0x7f080466;
        public static final int share_ui_bg = 0x7f0804af;

        private drawable() {
        }
    }

    /**
     * Font resource IDs under the 0x7f09 prefix. Both entries are consecutive, 0x7f090004 and
     * 0x7f090005, and each needs a font lookup to become a typeface.
     */
    public static final class font {
        public static final int source_han_serif_cn_bold = 0x7f090004;
        public static final int source_han_serif_cn_regular = 0x7f090005;

        private font() {
        }
    }

    /**
     * View ID values under the 0x7f0b prefix. They are compared against a view's ID or passed to a
     * lookup such as findViewById. No two fields in this holder share a value, so each name picks
     * out a single ID.
     */
    public static final class id {
        /**
         * IDCardNo has the smallest value, 0x7f0b0015, and is declared first. Uppercase names sort
         * before lowercase ones, the same pattern that puts the Easy_ attrs first.
         */
        public static final int IDCardNo = 0x7f0b0015;
        public static final int add_rl = 0x7f0b006f;
        public static final int add_view_ll = 0x7f0b0070;
        public static final int bankCardNo = 0x7f0b009f;
        public static final int big_preview_image = 0x7f0b00db;
        public static final int bl_tr = 0x7f0b00e0;
        public static final int bottom_dialog_cancel_tv = 0x7f0b00ed;
        public static final int bottom_dialog_ll = 0x7f0b00ee;
        public static final int bottom_dialog_title_line = 0x7f0b00ef;
        public static final int bottom_dialog_title_tv = 0x7f0b00f0;
        public static final int bottom_top = 0x7f0b00f4;
        public static final int br_tl = 0x7f0b00fa;
        public static final int btBottom = 0x7f0b0101;
        public static final int btErrorReloadText = 0x7f0b0117;
        public static final int btNext = 0x7f0b0129;
        public static final int bt_back = 0x7f0b014c;
        public static final int btn_cancel = 0x7f0b0158;
        public static final int btn_confirm = 0x7f0b015a;
        public static final int center_outward = 0x7f0b017e;
        public static final int cl = 0x7f0b018f;
        public static final int clBottom = 0x7f0b0190;
        public static final int clamp = 0x7f0b0191;
        public static final int common_horizontal_line = 0x7f0b019d;
        public static final int default_toolbar = 0x7f0b01dc;
        public static final int dialog_progress = 0x7f0b01e8;
        public static final int dialog_progress_text = 0x7f0b01e9;
        public static final int empty_line = 0x7f0b0218;
        public static final int error_img = 0x7f0b0228;
        public static final int error_reload_text = 0x7f0b0229;
        public static final int error_text = 0x7f0b022a;
        public static final int frameLayout = 0x7f0b0296;
        /**
         * gone and invisible are plain view IDs here. The names do not tie them to a view's
         * visibility state in this code.
         */
        public static final int gone = 0x7f0b02a1;
        public static final int headerImg = 0x7f0b02c6;
        public static final int image = 0x7f0b02e7;
        public static final int invisible = 0x7f0b0305;
        public static final int ivBg = 0x7f0b0328;
        public static final int ivIcon = 0x7f0b0374;
        public static final int ivImg = 0x7f0b037e;
        public static final int iv_close = 0x7f0b03ee;
        public static final int iv_icon = 0x7f0b03ef;
        public static final int iv_rightBt = 0x7f0b03f4;
        public static final int left_right = 0x7f0b0405;
        public static final int ll = 0x7f0b0414;
        public static final int ll_content = 0x7f0b0416;
        public static final int ll_douyin = 0x7f0b0417;
        public static final int ll_left = 0x7f0b0418;
        public static final int ll_qq = 0x7f0b041a;
        public static final int ll_save = 0x7f0b041b;
        public static final int ll_sina = 0x7f0b041c;
        public static final int ll_wxchat = 0x7f0b041e;
        public static final int ll_wxmoments = 0x7f0b041f;
        public static final int lottieAnimLoading = 0x7f0b0440;
        public static final int lottieAnimation = 0x7f0b0441;
        public static final int mViewPager = 0x7f0b0455;
        public static final int mirror = 0x7f0b0488;
        public static final int msg_point_tv = 0x7f0b049a;
        public static final int navigation_ll = 0x7f0b04bd;
        public static final int options_ll = 0x7f0b04f0;
        public static final int phone = 0x7f0b0514;
        public static final int preview_image = 0x7f0b0520;
        public static final int random = 0x7f0b055b;
        public static final int red_point = 0x7f0b057e;
        public static final int repeat = 0x7f0b058b;
        public static final int right_left = 0x7f0b05a3;
        public static final int root = 0x7f0b05ab;
        public static final int scrollView = 0x7f0b05d5;
        public static final int sequential = 0x7f0b05f0;
        public static final int solid = 0x7f0b060b;
        /**
         * Two consecutive statusbarutil_ IDs, 0x7f0b0641 and 0x7f0b0642. As IDs they let a view be
         * found again by lookup after it has been added.
         */
        public static final int statusbarutil_fake_status_bar_view = 0x7f0b0641;
        public static final int statusbarutil_translucent_view = 0x7f0b0642;
        public static final int stroke = 0x7f0b0649;
        public static final int surfaceView = 0x7f0b0651;
        public static final int tab_icon_iv = 0x7f0b0661;
        public static final int tab_text_tv = 0x7f0b0662;
        public static final int text = 0x7f0b0679;
        public static final int tl_br = 0x7f0b06b8;
        public static final int top_bottom = 0x7f0b06ca;
        /**
         * Declaration order has no meaning to Java. Here triangle_view (0x7f0b06e1) is declared
         * before tr_bl (0x7f0b06d8) although its value is larger, so values should be reached by
         * name, not by position in this list.
         */
        public static final int triangle_view = 0x7f0b06e1;
        public static final int tr_bl = 0x7f0b06d8;
        public static final int tvDes = 0x7f0b0770;
        public static final int tvDesc = 0x7f0b0779;
        public static final int tvProgressContent = 0x7f0b0835;
        public static final int tvReportLoadingSubtitle = 0x7f0b0859;
        public static final int tvReportLoadingTitle = 0x7f0b085a;
        public static final int tvTitle = 0x7f0b08cf;
        public static final int tv_center = 0x7f0b0902;
        public static final int tv_left = 0x7f0b090b;
        public static final int tv_leftText = 0x7f0b090c;
        public static final int tv_right = 0x7f0b0915;
        public static final int tv_rightText = 0x7f0b0916;
        public static final int tv_share_cancel = 0x7f0b0919;
        public static final int tv_share_title = 0x7f0b091a;
        public static final int tv_title = 0x7f0b091c;
        public static final int tv_toolbar_title = 0x7f0b091d;
        public static final int viewTop = 0x7f0b0946;
        public static final int view_line = 0x7f0b094a;

        private id() {
        }
    }

    /**
     * Layout resource IDs under the 0x7f0e prefix, declared in ascending numeric order. Each is
     * passed to an inflate or setContentView-style call, which builds the view tree from the
     * resource.
     */
    public static final class layout {
        public static final int common_activity_share_img = 0x7f0e005b;
        public static final int custom_preview_image_ps = 0x7f0e005d;
        public static final int cz_button_bottom_lcr = 0x7f0e005e;
        public static final int dialog_fragment_permission = 0x7f0e007e;
        public static final int dialog_full_screen_lottie_loading = 0x7f0e0080;
        public static final int dialog_lottie_loading = 0x7f0e0085;
        public static final int ios_bottom_dialog = 0x7f0e00d2;
        public static final int item_share_dynamic = 0x7f0e0149;
        public static final int platform_container_layout = 0x7f0e01aa;
        /**
         * Shares its name with drawable.platform_default_img but has its own value, 0x7f0e01ab.
         * Which one is meant depends on the holder used, not on the name alone.
         */
        public static final int platform_default_img = 0x7f0e01ab;
        public static final int platform_defaulthead_layout = 0x7f0e01ac;
        public static final int platform_dialog_progress = 0x7f0e01ad;
        public static final int platform_header_img_dialog_new = 0x7f0e01b0;
        public static final int platform_layout_error = 0x7f0e01b1;
        public static final int platform_main_toolbar_layout = 0x7f0e01b8;
        public static final int platform_navigation_tab_layout = 0x7f0e01b9;
        public static final int popup_base = 0x7f0e01ba;
        public static final int popup_bubble = 0x7f0e01bb;
        public static final int share_bottom_dialog = 0x7f0e01d5;
        public static final int share_bottom_dialog_dynamic = 0x7f0e01d6;
        public static final int srl_lottie_header = 0x7f0e01e0;

        private layout() {
        }
    }

    /**
     * Raw resource IDs under the 0x7f12 prefix, at 0x7f120002 and 0x7f120004. A raw resource is
     * opened as a byte stream through the resources, so its format is whatever the reader expects.
     */
    public static final class raw {
        public static final int interpretation = 0x7f120002;
        public static final int preview_report = 0x7f120004;

        private raw() {
        }
    }

    /**
     * String resource IDs under the 0x7f13 prefix. The int is not text: the text comes from a
     * string lookup, which Android resolves against the current locale configuration at call time.
     */
    public static final class string {
        public static final int _86 = 0x7f130000;
        public static final int account_password_login = 0x7f13001c;
        public static final int commit = 0x7f130076;
        public static final int common_permission_camera = 0x7f130077;
        public static final int common_permission_photo_album = 0x7f130078;
        public static final int common_start_camera_permission = 0x7f130079;
        public static final int common_start_photo_album_permission = 0x7f13007a;
        public static final int common_start_storage_permission_title = 0x7f13007b;
        public static final int common_start_storage_permission_value = 0x7f13007c;
        public static final int common_text_home_tip = 0x7f13007d;
        public static final int complete = 0x7f13007e;
        public static final int enter_new_password = 0x7f130091;
        public static final int enter_old_password = 0x7f130092;
        public static final int enter_password = 0x7f130093;
        public static final int enter_phone_number = 0x7f130094;
        public static final int enter_validation_code = 0x7f130095;
        public static final int forget_password = 0x7f1300d2;
        public static final int forget_password_question = 0x7f1300d3;
        public static final int get_validation_code = 0x7f1300d4;
        public static final int get_verification_code = 0x7f1300d5;
        /**
         * The seven day names take consecutive values 0x7f1300e5 to 0x7f1300eb in name order: fri,
         * mon, sat, sun, thu, tue, wed. Weekday arithmetic cannot step through them.
         * home_text_day_mon + 1 is 0x7f1300e7, which is sat, so a day index needs an explicit
         * mapping to these constants.
         */
        public static final int home_text_day_fri = 0x7f1300e5;
        public static final int home_text_day_mon = 0x7f1300e6;
        public static final int home_text_day_sat = 0x7f1300e7;
        public static final int home_text_day_sun = 0x7f1300e8;
        public static final int home_text_day_thu = 0x7f1300e9;
        public static final int home_text_day_tue = 0x7f1300ea;
        public static final int home_text_day_wed = 0x7f1300eb;
        public static final int loading = 0x7f1300f5;
        public static final int login = 0x7f1300f8;
        public static final int make_sure_password = 0x7f1300fb;
        public static final int modify_password = 0x7f130111;
        public static final int modify_phone_number = 0x7f130112;
        public static final int next_step = 0x7f130136;
        public static final int password_rules = 0x7f130137;
        public static final int permission_cancel = 0x7f13013d;
        public static final int permission_essential_tip = 0x7f13013e;
        public static final int permission_read_phone_tip = 0x7f130140;
        public static final int permission_setting = 0x7f130141;
        /**
         * The platform_ strings run from 0x7f13014f to 0x7f130153 in declaration order.
         */
        public static final int platform_error_data_tip = 0x7f13014f;
        public static final int platform_error_empty_data_tip = 0x7f130150;
        public static final int platform_error_net_tip = 0x7f130151;
        public static final int platform_loading = 0x7f130152;
        public static final int platform_press_again = 0x7f130153;
        public static final int please_fill_in_the_correct_phone_number = 0x7f130154;
        public static final int privacy_agreement_clickable = 0x7f130155;
        public static final int reset_password = 0x7f1301a5;
        public static final int send_verify = 0x7f1301a7;
        public static final int set_password = 0x7f1301a8;
        public static final int sms_login = 0x7f1301ac;
        public static final int terms_service_clickable = 0x7f130279;
        public static final int text_network_environment = 0x7f130498;
        /**
         * The long name makes no difference to the value. Like every field here it is a plain int
         * constant, 0x7f1305ba.
         */
        public static final int unregistered_mobile_phone_is_automatically_registered_after_verification = 0x7f1305ba;
        public static final int verify_code_has_been_sent = 0x7f1305bc;
        public static final int welcome = 0x7f1305bd;

        private string() {
        }
    }

    /**
     * Style resource IDs under the 0x7f14 prefix. Animation and CustomTransparent come first
     * because uppercase names sort ahead of lowercase ones, matching their smaller values.
     */
    public static final class style {
        public static final int Animation = 0x7f140003;
        public static final int CustomTransparent = 0x7f1400ee;
        public static final int SwitchButtonMD = 0x7f14015e;
        /**
         * bottom_dialog_anim, common_dialog_scale_anim and ios_bottom_dialog are independent IDs.
         * Layout holder has an ios_bottom_dialog too, at 0x7f0e00d2, which is a different value.
         */
        public static final int bottom_dialog_anim = 0x7f14031f;
        public static final int common_dialog_scale_anim = 0x7f140320;
        public static final int ios_bottom_dialog = 0x7f140323;
        public static final int thin_divider_marginHorizontal_15 = 0x7f140328;

        private style() {
        }
    }

    /**
     * Each int[] lists attr IDs for one view type, and each index constant after it is a position
     * in that array. A TypedArray obtained with the array is read by passing that index. Android's
     * attribute lookup expects the IDs in ascending order, which every array here keeps. final
     * fixes only the array reference, so the elements can still be written, and every reader
     * shares the same array.
     */
    public static final class styleable {
        /**
         * Seven entries, equal to attr.altv_duration through attr.altv_texts in order. Each index
         * constant names the attr at that position.
         */
        public static final int[] AnalyzeTypingLoadingView = new int[]{0x7f04005d, 0x7f04005e, 0x7f04005f, 0x7f040060,
                0x7f040061, 0x7f040062, 0x7f040063};
        /**
         * Index 0 pairs with element 0x7f04005d, which is attr.altv_duration. An index constant
         * and its array element must stay in step, or a read returns another attribute's value.
         */
        public static final int AnalyzeTypingLoadingView_altv_duration = 0x00000000;
        public static final int AnalyzeTypingLoadingView_altv_iconSrc = 0x00000001;
        public static final int AnalyzeTypingLoadingView_altv_singleLine = 0x00000002;
        public static final int AnalyzeTypingLoadingView_altv_textColor = 0x00000003;
        public static final int AnalyzeTypingLoadingView_altv_textOrder = 0x00000004;
        public static final int AnalyzeTypingLoadingView_altv_textSize = 0x00000005;
        public static final int AnalyzeTypingLoadingView_altv_texts = 0x00000006;
        /**
         * A one-entry array, so its only index constant is 0.
         */
        public static final int[] AutoSizeTextView = new int[]{0x7f040073};
        public static final int AutoSizeTextView_autoMinTextSize = 0x00000000;
        /**
         * The 28 Easy_ attr values, 0x7f040000 to 0x7f04001b, in order. Because they start at zero
         * offset and have no gap, every index equals the low byte of its attr value.
         */
        public static final int[] BottomNavigation = new int[]{0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003,
                0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b,
                0x7f04000c, 0x7f04000d, 0x7f04000e, 0x7f04000f, 0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013,
                0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017, 0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b};
        public static final int BottomNavigation_Easy_addAlignBottom = 0x00000000;
        public static final int BottomNavigation_Easy_addAsFragment = 0x00000001;
        public static final int BottomNavigation_Easy_addIconSize = 0x00000002;
        public static final int BottomNavigation_Easy_addLayoutBottom = 0x00000003;
        public static final int BottomNavigation_Easy_addLayoutHeight = 0x00000004;
        public static final int BottomNavigation_Easy_addLayoutRule = 0x00000005;
        public static final int BottomNavigation_Easy_addNormalTextColor = 0x00000006;
        public static final int BottomNavigation_Easy_addSelectTextColor = 0x00000007;
        public static final int BottomNavigation_Easy_addTextSize = 0x00000008;
        public static final int BottomNavigation_Easy_addTextTopMargin = 0x00000009;
        public static final int BottomNavigation_Easy_hasPadding = 0x0000000a;
        public static final int BottomNavigation_Easy_hintPointLeft = 0x0000000b;
        public static final int BottomNavigation_Easy_hintPointSize = 0x0000000c;
        public static final int BottomNavigation_Easy_hintPointTop = 0x0000000d;
        public static final int BottomNavigation_Easy_lineColor = 0x0000000e;
        public static final int BottomNavigation_Easy_lineHeight = 0x0000000f;
        public static final int BottomNavigation_Easy_msgPointLeft = 0x00000010;
        public static final int BottomNavigation_Easy_msgPointSize = 0x00000011;
        public static final int BottomNavigation_Easy_msgPointTextSize = 0x00000012;
        public static final int BottomNavigation_Easy_msgPointTop = 0x00000013;
        public static final int BottomNavigation_Easy_navigationBackground = 0x00000014;
        public static final int BottomNavigation_Easy_navigationHeight = 0x00000015;
        public static final int BottomNavigation_Easy_scaleType = 0x00000016;
        public static final int BottomNavigation_Easy_tabIconSize = 0x00000017;
        public static final int BottomNavigation_Easy_tabNormalColor = 0x00000018;
        public static final int BottomNavigation_Easy_tabSelectColor = 0x00000019;
        public static final int BottomNavigation_Easy_tabTextSize = 0x0000001a;
        /**
         * The last index, 0x1b, is 27, one less than the array's length of 28.
         */
        public static final int BottomNavigation_Easy_tabTextTop = 0x0000001b;
        /**
         * The two entries are 0x7f040423 and 0x7f0404e3. Indices count positions, so they are 0
         * and 1 despite the gap between the IDs.
         */
        public static final int[] ClearEditText = new int[]{0x7f040423, 0x7f0404e3};
        public static final int ClearEditText_showType = 0x00000000;
        public static final int ClearEditText_textFormat = 0x00000001;
        /**
         * Thirteen entries in ascending order: the btn/center group, then left_, then right_.
         * leftBtnMode (0x7f0402d3) lands at index 5 because the five smaller values come before
         * it.
         */
        public static final int[] CzBottomLCRButton = new int[]{0x7f0400c7, 0x7f0400e9, 0x7f0400ea, 0x7f0400eb,
                0x7f0400ec, 0x7f0402d3, 0x7f0402d4, 0x7f0402d5, 0x7f0402d6, 0x7f0403cb, 0x7f0403cc, 0x7f0403cd,
                0x7f0403ce};
        public static final int CzBottomLCRButton_btnShowVisibility = 0x00000000;
        public static final int CzBottomLCRButton_centerBtnMode = 0x00000001;
        public static final int CzBottomLCRButton_center_backgroundColor = 0x00000002;
        public static final int CzBottomLCRButton_center_strokeColor = 0x00000003;
        public static final int CzBottomLCRButton_center_text = 0x00000004;
        public static final int CzBottomLCRButton_leftBtnMode = 0x00000005;
        public static final int CzBottomLCRButton_left_backgroundColor = 0x00000006;
        public static final int CzBottomLCRButton_left_strokeColor = 0x00000007;
        public static final int CzBottomLCRButton_left_text = 0x00000008;
        public static final int CzBottomLCRButton_rightBtnMode = 0x00000009;
        public static final int CzBottomLCRButton_right_backgroundColor = 0x0000000a;
        public static final int CzBottomLCRButton_right_strokeColor = 0x0000000b;
        public static final int CzBottomLCRButton_right_text = 0x0000000c;
        /**
         * Ten consecutive matProg_ entries. The indices 0 to 9 are also each value minus
         * 0x7f040305.
         */
        public static final int[] ProgressWheel = new int[]{0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308,
                0x7f040309, 0x7f04030a, 0x7f04030b, 0x7f04030c, 0x7f04030d, 0x7f04030e};
        public static final int ProgressWheel_matProg_barColor = 0x00000000;
        public static final int ProgressWheel_matProg_barSpinCycleTime = 0x00000001;
        public static final int ProgressWheel_matProg_barWidth = 0x00000002;
        public static final int ProgressWheel_matProg_circleRadius = 0x00000003;
        public static final int ProgressWheel_matProg_fillRadius = 0x00000004;
        public static final int ProgressWheel_matProg_linearProgress = 0x00000005;
        public static final int ProgressWheel_matProg_progressIndeterminate = 0x00000006;
        public static final int ProgressWheel_matProg_rimColor = 0x00000007;
        public static final int ProgressWheel_matProg_rimWidth = 0x00000008;
        public static final int ProgressWheel_matProg_spinSpeed = 0x00000009;
        /**
         * The same 18 rv_ values as RoundFrameLayout, RoundLinearLayout and RoundRelativeLayout,
         * and the first 18 of RoundTextView. Each array is its own object with equal contents.
         * Matching index constants are therefore numerically equal across them;
         * RoundFrameLayout_rv_strokeWidth and RoundTextView_rv_strokeWidth are both 0x11.
         */
        public static final int[] RoundConstraintLayout = new int[]{0x7f0403e1, 0x7f0403e2, 0x7f0403e3, 0x7f0403e4,
                0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec,
                0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2};
        /**
         * The rv_ index constants for this array start here. Like the other Round holders'
         * constants, they count from 0 for rv_backgroundColor up to 0x11 for rv_strokeWidth.
         */
        public static final int RoundConstraintLayout_rv_backgroundColor = 0x00000000;
        public static final int RoundConstraintLayout_rv_backgroundColor_array = 0x00000001;
        public static final int RoundConstraintLayout_rv_backgroundPressColor = 0x00000002;
        public static final int RoundConstraintLayout_rv_backgroundPressColor_array = 0x00000003;
        public static final int RoundConstraintLayout_rv_cornerRadius = 0x00000004;
        public static final int RoundConstraintLayout_rv_cornerRadius_BL = 0x00000005;
        public static final int RoundConstraintLayout_rv_cornerRadius_BR = 0x00000006;
        public static final int RoundConstraintLayout_rv_cornerRadius_TL = 0x00000007;
        public static final int RoundConstraintLayout_rv_cornerRadius_TR = 0x00000008;
        public static final int RoundConstraintLayout_rv_isRadiusHalfHeight = 0x00000009;
        public static final int RoundConstraintLayout_rv_isRippleEnable = 0x0000000a;
        public static final int RoundConstraintLayout_rv_isWidthHeightEqual = 0x0000000b;
        public static final int RoundConstraintLayout_rv_orientation = 0x0000000c;
        public static final int RoundConstraintLayout_rv_strokeColor = 0x0000000d;
        public static final int RoundConstraintLayout_rv_strokeColor_array = 0x0000000e;
        public static final int RoundConstraintLayout_rv_strokeOrientation = 0x0000000f;
        public static final int RoundConstraintLayout_rv_strokePressColor = 0x00000010;
        public static final int RoundConstraintLayout_rv_strokeWidth = 0x00000011;
        /**
         * Eleven entries. Ascending order puts cornerRadius (0x7f040161) at index 5, between the
         * bottom group (0 to 4) and the top group (6 to 10).
         */
        public static final int[] RoundCornerLayout = new int[]{0x7f0400b3, 0x7f0400b4, 0x7f0400b5, 0x7f0400b7,
                0x7f0400b8, 0x7f040161, 0x7f040540, 0x7f040541, 0x7f040542, 0x7f040543, 0x7f040544};
        public static final int RoundCornerLayout_bottomEnabled = 0x00000000;
        public static final int RoundCornerLayout_bottomLeftEnabled = 0x00000001;
        public static final int RoundCornerLayout_bottomLeftRadius = 0x00000002;
        public static final int RoundCornerLayout_bottomRightEnabled = 0x00000003;
        public static final int RoundCornerLayout_bottomRightRadius = 0x00000004;
        public static final int RoundCornerLayout_cornerRadius = 0x00000005;
        public static final int RoundCornerLayout_topEnabled = 0x00000006;
        public static final int RoundCornerLayout_topLeftEnabled = 0x00000007;
        public static final int RoundCornerLayout_topLeftRadius = 0x00000008;
        public static final int RoundCornerLayout_topRightEnabled = 0x00000009;
        public static final int RoundCornerLayout_topRightRadius = 0x0000000a;
        /**
         * Equal in content and index values to RoundConstraintLayout's array; the two are separate
         * arrays.
         */
        public static final int[] RoundFrameLayout = new int[]{0x7f0403e1, 0x7f0403e2, 0x7f0403e3, 0x7f0403e4,
                0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec,
                0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2};
        public static final int RoundFrameLayout_rv_backgroundColor = 0x00000000;
        public static final int RoundFrameLayout_rv_backgroundColor_array = 0x00000001;
        public static final int RoundFrameLayout_rv_backgroundPressColor = 0x00000002;
        public static final int RoundFrameLayout_rv_backgroundPressColor_array = 0x00000003;
        public static final int RoundFrameLayout_rv_cornerRadius = 0x00000004;
        public static final int RoundFrameLayout_rv_cornerRadius_BL = 0x00000005;
        public static final int RoundFrameLayout_rv_cornerRadius_BR = 0x00000006;
        public static final int RoundFrameLayout_rv_cornerRadius_TL = 0x00000007;
        public static final int RoundFrameLayout_rv_cornerRadius_TR = 0x00000008;
        public static final int RoundFrameLayout_rv_isRadiusHalfHeight = 0x00000009;
        public static final int RoundFrameLayout_rv_isRippleEnable = 0x0000000a;
        public static final int RoundFrameLayout_rv_isWidthHeightEqual = 0x0000000b;
        public static final int RoundFrameLayout_rv_orientation = 0x0000000c;
        public static final int RoundFrameLayout_rv_strokeColor = 0x0000000d;
        public static final int RoundFrameLayout_rv_strokeColor_array = 0x0000000e;
        public static final int RoundFrameLayout_rv_strokeOrientation = 0x0000000f;
        public static final int RoundFrameLayout_rv_strokePressColor = 0x00000010;
        public static final int RoundFrameLayout_rv_strokeWidth = 0x00000011;
        /**
         * Again the 18 shared rv_ entries, with the same index values 0 to 0x11.
         */
        public static final int[] RoundLinearLayout = new int[]{0x7f0403e1, 0x7f0403e2, 0x7f0403e3, 0x7f0403e4,
                0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec,
                0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2};
        public static final int RoundLinearLayout_rv_backgroundColor = 0x00000000;
        public static final int RoundLinearLayout_rv_backgroundColor_array = 0x00000001;
        public static final int RoundLinearLayout_rv_backgroundPressColor = 0x00000002;
        public static final int RoundLinearLayout_rv_backgroundPressColor_array = 0x00000003;
        public static final int RoundLinearLayout_rv_cornerRadius = 0x00000004;
        public static final int RoundLinearLayout_rv_cornerRadius_BL = 0x00000005;
        public static final int RoundLinearLayout_rv_cornerRadius_BR = 0x00000006;
        public static final int RoundLinearLayout_rv_cornerRadius_TL = 0x00000007;
        public static final int RoundLinearLayout_rv_cornerRadius_TR = 0x00000008;
        public static final int RoundLinearLayout_rv_isRadiusHalfHeight = 0x00000009;
        public static final int RoundLinearLayout_rv_isRippleEnable = 0x0000000a;
        public static final int RoundLinearLayout_rv_isWidthHeightEqual = 0x0000000b;
        public static final int RoundLinearLayout_rv_orientation = 0x0000000c;
        public static final int RoundLinearLayout_rv_strokeColor = 0x0000000d;
        public static final int RoundLinearLayout_rv_strokeColor_array = 0x0000000e;
        public static final int RoundLinearLayout_rv_strokeOrientation = 0x0000000f;
        public static final int RoundLinearLayout_rv_strokePressColor = 0x00000010;
        public static final int RoundLinearLayout_rv_strokeWidth = 0x00000011;
        /**
         * The fourth copy of the 18 rv_ entries. Its constants use this array's name as their
         * prefix.
         */
        public static final int[] RoundRelativeLayout = new int[]{0x7f0403e1, 0x7f0403e2, 0x7f0403e3, 0x7f0403e4,
                0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec,
                0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2};
        public static final int RoundRelativeLayout_rv_backgroundColor = 0x00000000;
        public static final int RoundRelativeLayout_rv_backgroundColor_array = 0x00000001;
        public static final int RoundRelativeLayout_rv_backgroundPressColor = 0x00000002;
        public static final int RoundRelativeLayout_rv_backgroundPressColor_array = 0x00000003;
        public static final int RoundRelativeLayout_rv_cornerRadius = 0x00000004;
        public static final int RoundRelativeLayout_rv_cornerRadius_BL = 0x00000005;
        public static final int RoundRelativeLayout_rv_cornerRadius_BR = 0x00000006;
        public static final int RoundRelativeLayout_rv_cornerRadius_TL = 0x00000007;
        public static final int RoundRelativeLayout_rv_cornerRadius_TR = 0x00000008;
        public static final int RoundRelativeLayout_rv_isRadiusHalfHeight = 0x00000009;
        public static final int RoundRelativeLayout_rv_isRippleEnable = 0x0000000a;
        public static final int RoundRelativeLayout_rv_isWidthHeightEqual = 0x0000000b;
        public static final int RoundRelativeLayout_rv_orientation = 0x0000000c;
        public static final int RoundRelativeLayout_rv_strokeColor = 0x0000000d;
        public static final int RoundRelativeLayout_rv_strokeColor_array = 0x0000000e;
        public static final int RoundRelativeLayout_rv_strokeOrientation = 0x0000000f;
        public static final int RoundRelativeLayout_rv_strokePressColor = 0x00000010;
        public static final int RoundRelativeLayout_rv_strokeWidth = 0x00000011;
        /**
         * 22 entries. The first 18 match the Round layout arrays, and the text gradient and
         * press-color attrs, 0x7f0403f3 to 0x7f0403f6, follow at indices 0x12 to 0x15.
         */
        public static final int[] RoundTextView = new int[]{0x7f0403e1, 0x7f0403e2, 0x7f0403e3, 0x7f0403e4,
                0x7f0403e5, 0x7f0403e6, 0x7f0403e7, 0x7f0403e8, 0x7f0403e9, 0x7f0403ea, 0x7f0403eb, 0x7f0403ec,
                0x7f0403ed, 0x7f0403ee, 0x7f0403ef, 0x7f0403f0, 0x7f0403f1, 0x7f0403f2, 0x7f0403f3, 0x7f0403f4,
                0x7f0403f5, 0x7f0403f6};
        public static final int RoundTextView_rv_backgroundColor = 0x00000000;
        public static final int RoundTextView_rv_backgroundColor_array = 0x00000001;
        public static final int RoundTextView_rv_backgroundPressColor = 0x00000002;
        public static final int RoundTextView_rv_backgroundPressColor_array = 0x00000003;
        public static final int RoundTextView_rv_cornerRadius = 0x00000004;
        public static final int RoundTextView_rv_cornerRadius_BL = 0x00000005;
        public static final int RoundTextView_rv_cornerRadius_BR = 0x00000006;
        public static final int RoundTextView_rv_cornerRadius_TL = 0x00000007;
        public static final int RoundTextView_rv_cornerRadius_TR = 0x00000008;
        public static final int RoundTextView_rv_isRadiusHalfHeight = 0x00000009;
        public static final int RoundTextView_rv_isRippleEnable = 0x0000000a;
        public static final int RoundTextView_rv_isWidthHeightEqual = 0x0000000b;
        public static final int RoundTextView_rv_orientation = 0x0000000c;
        public static final int RoundTextView_rv_strokeColor = 0x0000000d;
        public static final int RoundTextView_rv_strokeColor_array = 0x0000000e;
        public static final int RoundTextView_rv_strokeOrientation = 0x0000000f;
        public static final int RoundTextView_rv_strokePressColor = 0x00000010;
        public static final int RoundTextView_rv_strokeWidth = 0x00000011;
        public static final int RoundTextView_rv_textGradientAngle = 0x00000012;
        public static final int RoundTextView_rv_textGradientColors = 0x00000013;
        public static final int RoundTextView_rv_textGradientPosition = 0x00000014;
        public static final int RoundTextView_rv_textPressColor = 0x00000015;
        /**
         * Fifteen entries. 0x0101011d is the only value not from the 0x7f04 attr group, and it is
         * smaller than every 0x7f value, so ascending order puts it at index 0. That shifts each
         * riv_ attr one place later than its offset from 0x7f0403d0.
         */
        public static final int[] RoundedImageView = new int[]{0x0101011d, 0x7f0403d0, 0x7f0403d1, 0x7f0403d2,
                0x7f0403d3, 0x7f0403d4, 0x7f0403d5, 0x7f0403d6, 0x7f0403d7, 0x7f0403d8, 0x7f0403d9, 0x7f0403da,
                0x7f0403db, 0x7f0403dc, 0x7f0403dd};
        /**
         * Index 0 is named RoundedImageView_android_scaleType and pairs with 0x0101011d, the one
         * entry whose value is not declared in the attr holder above.
         */
        public static final int RoundedImageView_android_scaleType = 0x00000000;
        public static final int RoundedImageView_riv_border_color = 0x00000001;
        public static final int RoundedImageView_riv_border_color_array = 0x00000002;
        public static final int RoundedImageView_riv_border_orientation = 0x00000003;
        public static final int RoundedImageView_riv_border_width = 0x00000004;
        public static final int RoundedImageView_riv_corner_radius = 0x00000005;
        public static final int RoundedImageView_riv_corner_radius_bottom_left = 0x00000006;
        public static final int RoundedImageView_riv_corner_radius_bottom_right = 0x00000007;
        public static final int RoundedImageView_riv_corner_radius_top_left = 0x00000008;
        public static final int RoundedImageView_riv_corner_radius_top_right = 0x00000009;
        public static final int RoundedImageView_riv_mutate_background = 0x0000000a;
        public static final int RoundedImageView_riv_oval = 0x0000000b;
        public static final int RoundedImageView_riv_tile_mode = 0x0000000c;
        public static final int RoundedImageView_riv_tile_mode_x = 0x0000000d;
        public static final int RoundedImageView_riv_tile_mode_y = 0x0000000e;
        /**
         * 21 consecutive ksw entries from 0x7f04026f. The last, kswTintColor at 0x7f040283, has
         * index 0x14, that is 20.
         */
        public static final int[] SwitchButton = new int[]{0x7f04026f, 0x7f040270, 0x7f040271, 0x7f040272,
                0x7f040273, 0x7f040274, 0x7f040275, 0x7f040276, 0x7f040277, 0x7f040278, 0x7f040279, 0x7f04027a,
                0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281, 0x7f040282,
                0x7f040283};
        public static final int SwitchButton_kswAnimationDuration = 0x00000000;
        public static final int SwitchButton_kswAutoAdjustTextPosition = 0x00000001;
        public static final int SwitchButton_kswBackColor = 0x00000002;
        public static final int SwitchButton_kswBackDrawable = 0x00000003;
        public static final int SwitchButton_kswBackMeasureRatio = 0x00000004;
        public static final int SwitchButton_kswBackRadius = 0x00000005;
        public static final int SwitchButton_kswFadeBack = 0x00000006;
        public static final int SwitchButton_kswTextMarginH = 0x00000007;
        public static final int SwitchButton_kswTextOff = 0x00000008;
        public static final int SwitchButton_kswTextOn = 0x00000009;
        public static final int SwitchButton_kswThumbColor = 0x0000000a;
        public static final int SwitchButton_kswThumbDrawable = 0x0000000b;
        public static final int SwitchButton_kswThumbHeight = 0x0000000c;
        public static final int SwitchButton_kswThumbMargin = 0x0000000d;
        public static final int SwitchButton_kswThumbMarginBottom = 0x0000000e;
        public static final int SwitchButton_kswThumbMarginLeft = 0x0000000f;
        public static final int SwitchButton_kswThumbMarginRight = 0x00000010;
        public static final int SwitchButton_kswThumbMarginTop = 0x00000011;
        public static final int SwitchButton_kswThumbRadius = 0x00000012;
        public static final int SwitchButton_kswThumbWidth = 0x00000013;
        public static final int SwitchButton_kswTintColor = 0x00000014;
        /**
         * Two entries, arrow_color at 0 and direction at 1. They are stored in ascending ID order,
         * which is also their name order.
         */
        public static final int[] TriangleView = new int[]{0x7f04006d, 0x7f0401a6};
        public static final int TriangleView_arrow_color = 0x00000000;
        public static final int TriangleView_direction = 0x00000001;

        /**
         * As with the other holders, the private constructor leaves styleable usable only through
         * its static arrays and index constants.
         */
        private styleable() {
        }
    }
}
