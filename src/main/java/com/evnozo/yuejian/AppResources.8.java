package com.evnozo.yuejian;

/**
 * Holds only constant tables. Nothing here is computed at run time, so every value below is fixed
 * when this file is compiled.
 */
public final class AppResources {
    /**
     * Each field is a public static final int set from a literal, so javac copies the number into
     * every class that reads it. A changed value reaches a caller only when that caller is
     * recompiled, and a mix of old and new class files will disagree on the id.
     */
    public static final class id {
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
    }
}
