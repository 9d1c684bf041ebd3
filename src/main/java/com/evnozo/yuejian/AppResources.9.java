package com.evnozo.yuejian;

/** Resource IDs. */
public final class AppResources {

  /**
   * Every field here is a static final int with a literal initialiser, so javac copies the value
   * into each class that reads it. Editing a number here does not reach classes that were already
   * compiled until they are rebuilt. Because the fields are constant expressions, they can also be
   * used as switch case labels. This means no two names may share a value: a switch that lists
   * both would fail with a duplicate case label, and any int comparison could not tell them apart.
   */
  public static final class id {
    /**
     * As a worked example, 2131429201 is 0x7F0B0751 in hex and the last entry, 2131429618, is
     * 0x7F0B08F2. Every value in this class lies between those two, so all of them share the high
     * 16 bits 0x7F0B and differ only in the low 16 bits. An entry added outside that range would
     * break that shared prefix.
     */
    public static final int tvComprehensiveScoreValue = 2131429201;
    public static final int tvConfigureTitle = 2131429202;
    public static final int tvConfigureValue = 2131429203;
    public static final int tvConfirmationSubtitle = 2131429204;
    public static final int tvConfirmationTitle = 2131429205;
    public static final int tvConnectLabel = 2131429206;
    public static final int tvConstellationConfig = 2131429207;
    public static final int tvConstellationDisposition = 2131429208;
    public static final int tvConsumeDes = 2131429209;
    public static final int tvContent = 2131429210;
    public static final int tvContinuityStatus = 2131429211;
    public static final int tvCountdown = 2131429212;
    public static final int tvCreateTime = 2131429213;
    public static final int tvCropTip = 2131429214;
    public static final int tvCups = 2131429215;
    public static final int tvCurrency = 2131429216;
    public static final int tvCurrentPlace = 2131429217;
    /**
     * tvCurrentPlace, tvCurrentPlaceKey and tvCurrentPlaceValue are three distinct ids, from
     * 2131429217 to 2131429219, and not one id with variants.
     */
    public static final int tvCurrentPlaceKey = 2131429218;
    public static final int tvCurrentPlaceValue = 2131429219;
    public static final int tvCustomPosition = 2131429220;
    public static final int tvDateDay = 2131429221;
    public static final int tvDateDayUnit = 2131429222;
    public static final int tvDateMonth = 2131429223;
    public static final int tvDateMonthUnit = 2131429224;
    public static final int tvDateRelative = 2131429225;
    public static final int tvDateTime = 2131429226;
    public static final int tvDay = 2131429227;
    public static final int tvDayKey = 2131429228;
    public static final int tvDayLuckTitle = 2131429229;
    public static final int tvDayValue = 2131429230;
    public static final int tvDefaultTip = 2131429231;
    public static final int tvDes = 2131429232;
    public static final int tvDes1 = 2131429233;
    public static final int tvDes2 = 2131429234;
    public static final int tvDes3 = 2131429235;
    public static final int tvDesContent = 2131429236;
    public static final int tvDesTitle = 2131429237;
    public static final int tvDesTitle1 = 2131429238;
    public static final int tvDesTitle2 = 2131429239;
    public static final int tvDesTitle3 = 2131429240;
    /**
     * tvDes, tvDesc and tvDescription are three distinct ids: 2131429232, 2131429241 and
     * 2131429242. The similar names do not make them interchangeable.
     */
    public static final int tvDesc = 2131429241;
    public static final int tvDescription = 2131429242;
    public static final int tvDetail = 2131429243;
    public static final int tvDialogueRemainingTime = 2131429244;
    public static final int tvDialogueRemainingTimeUnit = 2131429245;
    public static final int tvDialogueStatus = 2131429246;
    public static final int tvDiaryTag = 2131429247;
    public static final int tvDisabledMemoryBody = 2131429248;
    public static final int tvDisabledMemoryTitle = 2131429249;
    public static final int tvDivider = 2131429250;
    public static final int tvDomainDes = 2131429251;
    public static final int tvDomainHeadDes = 2131429252;
    public static final int tvDomainTitle = 2131429253;
    public static final int tvDownloadHint = 2131429254;
    public static final int tvDrawCardTitle = 2131429255;
    public static final int tvDrawCardTitleDes = 2131429256;
    public static final int tvDrawFirst = 2131429257;
    public static final int tvEditDes = 2131429258;
    public static final int tvEditTitle = 2131429259;
    public static final int tvEffectiveTime = 2131429260;
    public static final int tvElement = 2131429261;
    /**
     * tvElement1 to tvElement4 happen to be consecutive, 2131429262 to 2131429265, and so are
     * tvDes1 to tvDes3. Nothing in this class keeps such runs consecutive, given the gaps
     * elsewhere. Code that needs the n-th element id should list the names rather than add an
     * index to tvElement1.
     */
    public static final int tvElement1 = 2131429262;
    public static final int tvElement2 = 2131429263;
    public static final int tvElement3 = 2131429264;
    public static final int tvElement4 = 2131429265;
    public static final int tvElementDes = 2131429266;
    public static final int tvElementDescription = 2131429267;
    public static final int tvEmailAddress = 2131429268;
    public static final int tvEmptyBody = 2131429269;
    public static final int tvEmptyCard = 2131429270;
    public static final int tvEmptyTitle = 2131429271;
    public static final int tvEntryText = 2131429272;
    public static final int tvError = 2131429273;
    public static final int tvErrorDesc = 2131429274;
    public static final int tvErrorText = 2131429275;
    public static final int tvErrorTitle = 2131429276;
    public static final int tvExistHint = 2131429277;
    public static final int tvExplanation = 2131429278;
    public static final int tvExploreSubtitle = 2131429279;
    public static final int tvExploreTitle = 2131429280;
    public static final int tvFailedDes = 2131429281;
    public static final int tvFamily = 2131429282;
    public static final int tvFaqTitle = 2131429283;
    public static final int tvFeedback = 2131429284;
    public static final int tvFeelingTitle = 2131429285;
    public static final int tvFetchText = 2131429286;
    public static final int tvFirstNickname = 2131429287;
    public static final int tvFirstScore = 2131429288;
    public static final int tvFirstSignName = 2131429289;
    public static final int tvFirstSmallNickname = 2131429290;
    public static final int tvFortuneTitle = 2131429291;
    public static final int tvFriend = 2131429292;
    public static final int tvGenderTitle = 2131429293;
    public static final int tvGeneratedTip = 2131429294;
    public static final int tvGift = 2131429295;
    public static final int tvGiftDes = 2131429296;
    public static final int tvGiftNum = 2131429297;
    public static final int tvGiftViewGroup = 2131429298;
    public static final int tvGlobalKey = 2131429299;
    public static final int tvGlobalValue = 2131429300;
    public static final int tvGoodMatch = 2131429301;
    public static final int tvGoodMatchTitle = 2131429302;
    public static final int tvGreeting = 2131429303;
    public static final int tvHealth = 2131429304;
    public static final int tvHistoryTitle = 2131429305;
    public static final int tvHouseName = 2131429306;
    public static final int tvHouseRatio = 2131429307;
    public static final int tvICPRecordNumber = 2131429308;
    public static final int tvId = 2131429309;
    public static final int tvIdentityTitle = 2131429310;
    public static final int tvInUse = 2131429311;
    public static final int tvInfluenceTitle = 2131429312;
    public static final int tvInfo = 2131429313;
    public static final int tvInputUserId = 2131429314;
    public static final int tvInterpretRemainingTimes = 2131429315;
    public static final int tvIntimacy = 2131429316;
    public static final int tvIntro = 2131429317;
    public static final int tvKeyBalance = 2131429318;
    public static final int tvKnowledge = 2131429319;
    public static final int tvLeft = 2131429320;
    public static final int tvZaltatec = 2131429321;
    public static final int tvLessonsTitle = 2131429322;
    public static final int tvLinkText = 2131429323;
    public static final int tvLoading = 2131429324;
    public static final int tvLoadingView = 2131429325;
    public static final int tvLockBetter = 2131429326;
    public static final int tvLockExpectation = 2131429327;
    public static final int tvLockMisunderstanding = 2131429328;
    public static final int tvLockRelationshipBase = 2131429329;
    public static final int tvLockSensitivity = 2131429330;
    public static final int tvLoveTitle = 2131429331;
    public static final int tvLuckSuggestion = 2131429332;
    public static final int tvLuckyColor = 2131429333;
    public static final int tvLuckyColorTitle = 2131429334;
    public static final int tvLuckyDiamond = 2131429335;
    public static final int tvLuckyDiamondTitle = 2131429336;
    public static final int tvLuckyFlower = 2131429337;
    public static final int tvLuckyFlowerTitle = 2131429338;
    public static final int tvLuckyNumber = 2131429339;
    public static final int tvLuckyNumberTitle = 2131429340;
    public static final int tvMajorArcana = 2131429341;
    public static final int tvMan = 2131429342;
    public static final int tvManage = 2131429343;
    public static final int tvMemberEquityName = 2131429344;
    public static final int tvMemberStatus = 2131429345;
    public static final int tvMemoryContent = 2131429346;
    public static final int tvMemoryDate = 2131429347;
    public static final int tvMemoryDisabledTag = 2131429348;
    public static final int tvMemoryEnableBody = 2131429349;
    public static final int tvMemoryEnableTitle = 2131429350;
    public static final int tvMemoryPrivacy = 2131429351;
    public static final int tvMemoryRules = 2131429352;
    public static final int tvMemoryRulesTitle = 2131429353;
    public static final int tvMemorySettingDesc = 2131429354;
    public static final int tvMemorySettingTitle = 2131429355;
    public static final int tvMemoryStatus = 2131429356;
    public static final int tvMemoryTitle = 2131429357;
    public static final int tvMergeAstro = 2131429358;
    public static final int tvMergeAstroTitle = 2131429359;
    public static final int tvMergeAstroVip = 2131429360;
    public static final int tvMessageContent = 2131429361;
    public static final int tvMessageTitle = 2131429362;
    public static final int tvMismatchPrimary = 2131429363;
    public static final int tvMismatchSecondary = 2131429364;
    public static final int tvModelRecordNumber = 2131429365;
    public static final int tvMonthKey = 2131429366;
    public static final int tvMonthValue = 2131429367;
    public static final int tvMoonSign = 2131429368;
    public static final int tvMoonSoulAction = 2131429369;
    public static final int tvMoonSoulTitle = 2131429370;
    public static final int tvMyAstro = 2131429371;
    public static final int tvName = 2131429372;
    public static final int tvNames = 2131429373;
    public static final int tvNavigationTitle = 2131429374;
    public static final int tvNewBadge = 2131429375;
    public static final int tvNext = 2131429376;
    /**
     * tvNickName (2131429377) and tvNickname (2131429379) differ only in case and are separate
     * ids. tvNickNameTitle belongs with the capital-N spelling.
     */
    public static final int tvNickName = 2131429377;
    public static final int tvNickNameTitle = 2131429378;
    public static final int tvNickname = 2131429379;
    public static final int tvNicknameLeft = 2131429380;
    public static final int tvNicknameRight = 2131429381;
    public static final int tvNoCaldelioInfoTitle = 2131429382;
    public static final int tvNoLockTitle = 2131429383;
    public static final int tvNoLoginHint = 2131429384;
    public static final int tvNoLoginTitle = 2131429385;
    public static final int tvNoNeed = 2131429386;
    public static final int tvNoPhenomena = 2131429387;
    public static final int tvNormalizedQuestion = 2131429388;
    public static final int tvNormalizedQuestionTitle = 2131429389;
    public static final int tvNormalizedSupplementary = 2131429390;
    public static final int tvNum = 2131429391;
    /**
     * tvOK and tvOk differ only in letter case and hold different values, 2131429392 and
     * 2131429393. Java names are case-sensitive, so using the wrong case still compiles and
     * quietly selects the other id.
     */
    public static final int tvOK = 2131429392;
    public static final int tvOk = 2131429393;
    public static final int tvOpenTitle = 2131429394;
    public static final int tvOpenValue = 2131429395;
    public static final int tvOther = 2131429396;
    public static final int tvOtherLogin = 2131429397;
    public static final int tvOtherLoginTitle = 2131429398;
    public static final int tvPalacePosition = 2131429399;
    public static final int tvPassword = 2131429400;
    public static final int tvPayInfo = 2131429401;
    public static final int tvPentacles = 2131429402;
    public static final int tvPeriod = 2131429403;
    public static final int tvPersonality = 2131429404;
    public static final int tvPersonality1 = 2131429405;
    public static final int tvPersonality2 = 2131429406;
    public static final int tvPersonality3 = 2131429407;
    public static final int tvPersonality4 = 2131429408;
    public static final int tvPerspective = 2131429409;
    public static final int tvPerspectiveHint = 2131429410;
    public static final int tvPhoneNum = 2131429411;
    public static final int tvPhotoReading = 2131429412;
    public static final int tvPhotoVip = 2131429413;
    public static final int tvPlanetName = 2131429414;
    public static final int tvPortraitPurchaseTip = 2131429415;
    public static final int tvPosition = 2131429416;
    public static final int tvPositionName = 2131429417;
    public static final int tvPositive = 2131429418;
    public static final int tvPreviewOriginal = 2131429419;
    public static final int tvPrice = 2131429420;
    public static final int tvPrivacy = 2131429421;
    public static final int tvPrivilegeFreeBadge = 2131429422;
    public static final int tvPrivilegeSubtitle = 2131429423;
    public static final int tvPrivilegeTitle = 2131429424;
    public static final int tvProblem = 2131429425;
    public static final int tvProductSubtitle = 2131429426;
    public static final int tvProductTitle = 2131429427;
    public static final int tvProgress = 2131429428;
    /**
     * The values are not gap-free. tvProgress is 2131429428 and tvProgressTitle is 2131429430, so
     * nothing holds 2131429429. Adding one to a neighbour's value does not reliably give the next
     * name's id, so each id has to be read by its name.
     */
    public static final int tvProgressTitle = 2131429430;
    public static final int tvQA = 2131429431;
    public static final int tvQuestion = 2131429432;
    public static final int tvQuestion1 = 2131429433;
    public static final int tvQuestion2 = 2131429434;
    public static final int tvQuestionExpand = 2131429435;
    public static final int tvQuote = 2131429436;
    public static final int tvQuoteAuthor = 2131429437;
    public static final int tvRareTag = 2131429438;
    public static final int tvReasonTitle = 2131429439;
    public static final int tvRecommend = 2131429440;
    public static final int tvRecommendCard = 2131429441;
    public static final int tvRecommendTitle = 2131429442;
    public static final int tvRecommendValue = 2131429443;
    public static final int tvRecommendation = 2131429444;
    public static final int tvReconnect = 2131429445;
    public static final int tvRefreshRules = 2131429446;
    public static final int tvRegion = 2131429447;
    /**
     * tvRegistrationDay, tvRegistrationDay1 and tvRegistrationDay2 are three separate ids, from
     * 2131429448 to 2131429450.
     */
    public static final int tvRegistrationDay = 2131429448;
    public static final int tvRegistrationDay1 = 2131429449;
    public static final int tvRegistrationDay2 = 2131429450;
    public static final int tvRelation = 2131429451;
    public static final int tvRelationTag = 2131429452;
    public static final int tvRelationship = 2131429453;
    public static final int tvRelationshipDes = 2131429454;
    /**
     * tvRelationshipDes (2131429454) and tvRelationshipDesc (2131429455) are two ids whose names
     * differ by one letter.
     */
    public static final int tvRelationshipDesc = 2131429455;
    public static final int tvRelationshipMark = 2131429456;
    public static final int tvRelationshipName = 2131429457;
    public static final int tvRelationshipAlleriaTitle = 2131429458;
    public static final int tvRelationshipTip = 2131429459;
    public static final int tvRelationshipTitle = 2131429460;
    public static final int tvRelativeDate = 2131429461;
    public static final int tvRenewVipHint = 2131429462;
    public static final int tvReplyAnswer = 2131429463;
    public static final int tvReplyStatus = 2131429464;
    /**
     * No name here holds 2131429465 or 2131429466, between tvReplyStatus and tvReportTitle. This
     * is another place where the sequence skips.
     */
    public static final int tvReportTitle = 2131429467;
    public static final int tvResult = 2131429468;
    public static final int tvResultDesc = 2131429469;
    public static final int tvResultTitle = 2131429470;
    public static final int tvRetry = 2131429471;
    public static final int tvReviewAuthor = 2131429472;
    public static final int tvReviewContent = 2131429473;
    public static final int tvReviewStars = 2131429474;
    public static final int tvReviewTitle = 2131429475;
    public static final int tvRewardCoin = 2131429476;
    /**
     * No name here holds 2131429477, between tvRewardCoin and tvRight. This is another place where
     * the sequence skips.
     */
    public static final int tvRight = 2131429478;
    public static final int tvRightText = 2131429479;
    public static final int tvRise = 2131429480;
    public static final int tvRole = 2131429481;
    public static final int tvRuleContent = 2131429482;
    public static final int tvRuleTitle = 2131429483;
    public static final int tvSave = 2131429484;
    public static final int tvSceneListSubtitle = 2131429485;
    public static final int tvSceneListTitle = 2131429486;
    public static final int tvScore = 2131429487;
    public static final int tvScoreDes = 2131429488;
    /**
     * tvScoreDes (2131429488) and tvScoreDesc (2131429489) are adjacent in value but remain
     * separate ids.
     */
    public static final int tvScoreDesc = 2131429489;
    public static final int tvScoreTitle = 2131429490;
    public static final int tvSearch = 2131429491;
    public static final int tvSecondNickname = 2131429492;
    public static final int tvSecondScore = 2131429493;
    public static final int tvSecondSignName = 2131429494;
    public static final int tvSecondSmallNickname = 2131429495;
    public static final int tvSecondaryPrice = 2131429496;
    public static final int tvSectionTitle = 2131429497;
    public static final int tvSelectInfo = 2131429498;
    public static final int tvSelectProfiles = 2131429499;
    public static final int tvSelectTa = 2131429500;
    public static final int tvSelectedCount = 2131429501;
    public static final int tvSelfName = 2131429502;
    public static final int tvSend = 2131429503;
    public static final int tvSendTime = 2131429504;
    public static final int tvServiceToolTitle = 2131429505;
    public static final int tvSex = 2131429506;
    public static final int tvSexTitle = 2131429507;
    public static final int tvShare = 2131429508;
    public static final int tvShareInviteText = 2131429509;
    public static final int tvShareSubtitle = 2131429510;
    public static final int tvShareTitle = 2131429511;
    public static final int tvShuffleHint = 2131429512;
    public static final int tvSignDes = 2131429513;
    public static final int tvSignName = 2131429514;
    public static final int tvSignName1 = 2131429515;
    public static final int tvSignName2 = 2131429516;
    public static final int tvSignName3 = 2131429517;
    public static final int tvSignTitle = 2131429518;
    public static final int tvSinglePrice = 2131429519;
    public static final int tvSinglePurchaseSubtitle = 2131429520;
    public static final int tvSinglePurchaseTitle = 2131429521;
    public static final int tvSlideNext = 2131429522;
    public static final int tvSlideText = 2131429523;
    public static final int tvSolarCalendarTitle = 2131429524;
    public static final int tvSpreadName = 2131429525;
    public static final int tvStarAttributeDes = 2131429526;
    public static final int tvStarAttributeTitle = 2131429527;
    /**
     * The suffixes in tvStarName1_0 to tvStarName1_2 are part of the field names only. The values
     * are consecutive, from 2131429528 to 2131429530.
     */
    public static final int tvStarName1_0 = 2131429528;
    public static final int tvStarName1_1 = 2131429529;
    public static final int tvStarName1_2 = 2131429530;
    public static final int tvState = 2131429531;
    public static final int tvStatus = 2131429532;
    public static final int tvStatusTip = 2131429533;
    public static final int tvStatusTitle = 2131429534;
    public static final int tvStatusValue = 2131429535;
    public static final int tvStickyResultTitle = 2131429536;
    public static final int tvStudyMark = 2131429537;
    public static final int tvSubDes = 2131429538;
    public static final int tvSubDes1 = 2131429539;
    public static final int tvSubDes2 = 2131429540;
    public static final int tvSubDes3 = 2131429541;
    /**
     * tvSubTitle (2131429542) and tvSubtitle (2131429549) are separate ids that differ only in
     * case. tvSubTitle1 to tvSubTitle3 follow the capital-T spelling.
     */
    public static final int tvSubTitle = 2131429542;
    public static final int tvSubTitle1 = 2131429543;
    public static final int tvSubTitle2 = 2131429544;
    public static final int tvSubTitle3 = 2131429545;
    public static final int tvSubject = 2131429546;
    public static final int tvSubmit = 2131429547;
    public static final int tvSubscribeDes = 2131429548;
    public static final int tvSubtitle = 2131429549;
    public static final int tvSummary = 2131429550;
    public static final int tvSunKey = 2131429551;
    public static final int tvSunMoonRise = 2131429552;
    public static final int tvSunSign = 2131429553;
    public static final int tvSunValue = 2131429554;
    public static final int tvSupplementaryAction = 2131429555;
    public static final int tvSupplementaryGuide = 2131429556;
    public static final int tvSupplementaryQuestion = 2131429557;
    public static final int tvSure = 2131429558;
    public static final int tvSurplus = 2131429559;
    public static final int tvSwap = 2131429560;
    public static final int tvSwords = 2131429561;
    public static final int tvAlleria = 2131429562;
    public static final int tvTaName = 2131429563;
    public static final int tvTableTitle = 2131429564;
    public static final int tvTag = 2131429565;
    public static final int tvTargetName = 2131429566;
    public static final int tvTarot = 2131429567;
    public static final int tvTarotGuideTitle = 2131429568;
    public static final int tvTarotTitle = 2131429569;
    public static final int tvTaskDes = 2131429570;
    public static final int tvTaskTitle = 2131429571;
    public static final int tvText = 2131429572;
    public static final int tvTextNum = 2131429573;
    public static final int tvTime = 2131429574;
    public static final int tvTimeBalance = 2131429575;
    public static final int tvTimeoutFeedback = 2131429576;
    public static final int tvTimeoutRetry = 2131429577;
    public static final int tvTimeoutSubtitle = 2131429578;
    public static final int tvTimeoutTitle = 2131429579;
    public static final int tvTip = 2131429580;
    public static final int tvTipDes = 2131429581;
    public static final int tvTipText = 2131429582;
    public static final int tvTitle = 2131429583;
    public static final int tvTitle1 = 2131429584;
    public static final int tvTitleContainer = 2131429585;
    public static final int tvTitleDes = 2131429586;
    public static final int tvTitleDesLeft = 2131429587;
    public static final int tvTitleDesRight = 2131429588;
    public static final int tvTitleSub = 2131429589;
    public static final int tvToday = 2131429590;
    public static final int tvTool = 2131429591;
    /**
     * tvToolBarTitle (2131429592) and tvToolbarTitle (2131429596) differ only in the case of one
     * letter. tvToolTitle (2131429593) sits between them in value. All three are distinct ids.
     */
    public static final int tvToolBarTitle = 2131429592;
    public static final int tvToolTitle = 2131429593;
    public static final int tvToolbarAnonymousStatus = 2131429594;
    public static final int tvToolbarSubtitle = 2131429595;
    public static final int tvToolbarTitle = 2131429596;
    public static final int tvTopNickName = 2131429597;
    public static final int tvTotalLabel = 2131429598;
    public static final int tvTotalScore = 2131429599;
    public static final int tvTotalTime = 2131429600;
    public static final int tvUnderstandOneself = 2131429601;
    public static final int tvUnit = 2131429602;
    public static final int tvUnlock = 2131429603;
    public static final int tvUnlockedTitle = 2131429604;
    public static final int tvUserName = 2131429605;
    public static final int tvValidateCodeDes = 2131429606;
    public static final int tvValidateCodeTitle = 2131429607;
    public static final int tvValue = 2131429608;
    public static final int tvValueDes = 2131429609;
    public static final int tvVersionCode = 2131429610;
    public static final int tvVersionCodeNum = 2131429611;
    public static final int tvVipCaldelio = 2131429612;
    public static final int tvVipDueTime = 2131429613;
    public static final int tvVipInterpretationTimes = 2131429614;
    public static final int tvVipMate = 2131429615;
    public static final int tvVipMore = 2131429616;
    public static final int tvVipPhoto = 2131429617;
    public static final int tvVipRenewTime = 2131429618;
  }
}
