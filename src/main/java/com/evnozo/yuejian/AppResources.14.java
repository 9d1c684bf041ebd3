package com.evnozo.yuejian;

/**
 * Resource ID constants of the application.
 */
public final class AppResources {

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
