package com.evnozo.yuejian;

/*
 * Holds a nested class of resource identifier constants for view IDs,
 * covering the range from checkBoxGroupView through loginAgreement.
 */
public final class AppResources {

    /**
     * Every field is a static final int with a literal value, so the compiler copies the number
     * into any class that reads it. Changing a value here has no effect on code compiled earlier
     * until that code is compiled again. Because the values are constant expressions, they may
     * also serve as case labels in a switch. In declaration order the names run alphabetically and
     * the values strictly increase, so no two fields share a value.
     */
    public static final class id {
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
    }
}
