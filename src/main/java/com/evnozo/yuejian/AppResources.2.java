package com.evnozo.yuejian;

/**
 * Resource identifiers for the attr and bool resource types.
 */
public final class AppResources {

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
}
