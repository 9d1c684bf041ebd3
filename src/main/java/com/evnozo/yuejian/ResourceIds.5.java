package com.evnozo.yuejian;

/**
 * Generated resource identifier constants for views.
 */
public final class ResourceIds {

    /**
     * Every value here is a compile-time constant (static final int with a literal initializer),
     * so javac copies the number into each class that reads it instead of reading this field when
     * the program runs. Any change to a value therefore takes effect only in callers that are
     * recompiled; a stale caller keeps the old number and looks up a different view or none. Being
     * constant also lets these fields serve as switch case labels. All values are positive and lie
     * below Integer.MAX_VALUE (2147483647), so they fit an int without overflow. Across this class
     * the values rise with the names in ASCII order, which puts uppercase letters before '_' and
     * '_' before lowercase letters. Refer to each view by its field name rather than by a number
     * worked out from a neighbouring entry.
     */
    public static final class id {
        /**
         * ivImage, ivImageAdd, ivImageAddDes and ivImageIP run 2131428032 to 2131428035 one apart.
         * That spacing holds only for this run and is not a rule of the class.
         */
        public static final int ivImage = 2131428032;
        public static final int ivImageAdd = 2131428033;
        public static final int ivImageAddDes = 2131428034;
        public static final int ivImageIP = 2131428035;
        /**
         * The value jumps from 2131428035 (ivImageIP) to 2131428037 here, and 2131428036 appears
         * nowhere in this class. Adding one to the previous entry's value does not give the next
         * entry.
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
        /**
         * The value jumps from 2131428062 (ivPlaceholder) to 2131428064 here, and 2131428063
         * appears nowhere in this class.
         */
        public static final int ivPortrait = 2131428064;
        public static final int ivPortraitHead = 2131428065;
        public static final int ivPortraitHeadView = 2131428066;
        public static final int ivRecord = 2131428067;
        public static final int ivRetry = 2131428068;
        public static final int ivShare = 2131428069;
        public static final int ivSharePhoto = 2131428070;
        public static final int ivSkip = 2131428071;
        public static final int ivStar = 2131428072;
        /**
         * ivStarIcon1_0 to ivStarIcon1_2 are 2131428073 to 2131428075. The suffix after '_'
         * matches the offset from ivStarIcon1_0 only within this run of three.
         */
        public static final int ivStarIcon1_0 = 2131428073;
        public static final int ivStarIcon1_1 = 2131428074;
        public static final int ivStarIcon1_2 = 2131428075;
        public static final int ivStarSign = 2131428076;
        public static final int ivStatusIcon = 2131428077;
        public static final int ivStudyTitle = 2131428078;
        public static final int ivTargetAvatar = 2131428079;
        public static final int ivTarot4 = 2131428080;
        /**
         * ivTarotCard1 to ivTarotCard4 are 2131428081 to 2131428084, so ivTarotCard1 + 3 equals
         * ivTarotCard4. The same holds for ivTarotCover1 to 4, and for tvCard1 to 4, which are
         * 2131428702 to 2131428705. This spacing comes only from no other name sorting between
         * them, so index math that relies on it breaks when the list changes.
         */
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
         * iv_bg follows ivWelcomeArrow because '_' sorts after every uppercase letter. It has its
         * own value, 2131428101, and is not linked to any ivX field.
         */
        public static final int iv_bg = 2131428101;
        public static final int keyExpendViewGroup = 2131428111;
        public static final int keyNumGroupView = 2131428112;
        public static final int leftIcon = 2131428121;
        public static final int left_textView = 2131428124;
        public static final int line = 2131428126;
        public static final int line1 = 2131428127;
        public static final int line2 = 2131428128;
        public static final int line3 = 2131428129;
        public static final int line4 = 2131428130;
        public static final int line5 = 2131428131;
        public static final int lineLeft = 2131428132;
        public static final int lineResolve = 2131428133;
        public static final int lineRight = 2131428134;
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
        /**
         * moneySelectRuleView is 2131428226 and monthBuy is 2131428228. 2131428227 appears nowhere
         * in this class, so the gaps are not confined to one prefix.
         */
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
        public static final int progressAmour = 2131428352;
        public static final int progressCareer = 2131428353;
        public static final int progressContainer = 2131428354;
        public static final int progressEnthusiasm = 2131428355;
        public static final int progressPractical = 2131428356;
        public static final int progressSensibility = 2131428357;
        public static final int progressStudy = 2131428358;
        public static final int progressView = 2131428359;
        public static final int progressWealth = 2131428360;
        public static final int rbALiSelect = 2131428382;
        public static final int rbPayWeChatSelect = 2131428383;
        /**
         * rbSelect (2131428384) and rb_select (2131428385) differ only by case and underscore but
         * are separate ids. Exchanging one for the other compiles without error and looks up a
         * different view.
         */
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
        /**
         * relativeLayout (2131428403) and relative_layout (2131428404) are separate ids, just as
         * rbSelect and rb_select are. Code that expects one view will not find it under the other
         * name.
         */
        public static final int relativeLayout = 2131428403;
        public static final int relative_layout = 2131428404;
        public static final int rightBottom = 2131428411;
        public static final int rightIcon = 2131428412;
        public static final int rightView = 2131428414;
        public static final int right_textView = 2131428418;
        /**
         * rmv1 to rmv3 are 2131428421 to 2131428423.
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
        public static final int spacer = 2131428499;
        /**
         * The spacer numbers are not offsets. spacer1 is 2131428500 and spacer4 is 2131428503, yet
         * spacer8 is 2131428504, so spacer1 + 4 gives spacer8 rather than any spacer5. There is no
         * spacer5, spacer6 or spacer7 here.
         */
        public static final int spacer1 = 2131428500;
        public static final int spacer2 = 2131428501;
        public static final int spacer3 = 2131428502;
        public static final int spacer4 = 2131428503;
        /**
         * spacer8 (2131428504) directly follows spacer4 (2131428503) with no gap, although the
         * names skip three numbers.
         */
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
        public static final int title1 = 2131428624;
        public static final int title2 = 2131428625;
        public static final int title3 = 2131428626;
        public static final int toolbar = 2131428633;
        public static final int toolbarHead = 2131428634;
        public static final int topLeft = 2131428637;
        public static final int touchProxy = 2131428643;
        /**
         * tv (2131428655) is a separate id from every tv-prefixed field after it, and it sorts
         * first because it is a prefix of all of them.
         */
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
        public static final int tvCard1 = 2131428702;
        public static final int tvCard2 = 2131428703;
        public static final int tvCard3 = 2131428704;
        public static final int tvCard4 = 2131428705;
        public static final int tvCardArrayKey = 2131428706;
        /**
         * The tvCardImgName1 to 3 run and the tvCardName1 to 4 run that follows it hold separate
         * values. Suffix n in one run is not the same view as suffix n in the other.
         */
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
        /**
         * tvMontKey (2131428825) and tvMonthKey (2131428826) are two distinct ids. Each name must
         * be used as it stands, because both compile and each resolves to its own value.
         */
        public static final int tvMontKey = 2131428825;
        public static final int tvMonthKey = 2131428826;
        public static final int tvMonthNum = 2131428827;
        public static final int tvMonthPrice = 2131428828;
        public static final int tvMonthValue = 2131428829;
        public static final int tvMoonPhaseName = 2131428830;
        public static final int tvName = 2131428831;
        /**
         * tvNickName (2131428833) and tvNickname (2131428834) differ only in the case of one
         * letter and are separate ids. The uppercase form sorts first. Also note that 2131428832
         * appears nowhere in this class, between tvName and tvNickName.
         */
        public static final int tvNickName = 2131428833;
        public static final int tvNickname = 2131428834;
        public static final int tvNoHaveOpened = 2131428835;
        public static final int tvNoNeed = 2131428836;
        /**
         * tvNum sorts before tvNumber because it is a prefix of it. tvNumber1 to tvNumber3 then
         * run 2131428839 to 2131428841, one apart.
         */
        public static final int tvNum = 2131428837;
        public static final int tvNumber = 2131428838;
        public static final int tvNumber1 = 2131428839;
        public static final int tvNumber2 = 2131428840;
        public static final int tvNumber3 = 2131428841;
        /**
         * tvOK (2131428842) and tvOKNickName (2131428843) are unrelated ids despite the shared
         * prefix. tvOKNickName is also separate from both tvNickName and tvNickname.
         */
        public static final int tvOK = 2131428842;
        public static final int tvOKNickName = 2131428843;
    }
}
