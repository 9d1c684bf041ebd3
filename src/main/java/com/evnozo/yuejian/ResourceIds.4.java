package com.evnozo.yuejian;

/**
 * Holds integer resource identifiers grouped by kind in nested classes. Every field is a static
 * final int set from a literal, so it is a compile-time constant. The Java compiler copies the
 * number into each class that reads it, so changing a value here does not reach callers that were
 * already compiled until they are rebuilt. Being constant also lets these fields serve as switch
 * case labels. No two fields in this file share a value, because the ranges of the nested classes
 * do not overlap. A single switch can therefore mix labels from different nested classes without a
 * duplicate-label error.
 */
public final class ResourceIds {

    /**
     * Values run from 2131231425 to 2131231768 and rise in listing order. The listing follows the
     * names sorted by character code. The numbering has gaps, so do not derive one drawable id
     * from another by adding an offset.
     */
    public static final class drawable {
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
         * This entry is 2131231470, not 2131231469. Adding 1 to icon_vip_xingxing gives a number
         * with no entry in this class.
         */
        public static final int icon_wechat1 = 2131231470;
        public static final int icon_welcome_1 = 2131231471;
        public static final int icon_welcome_2 = 2131231472;
        public static final int icon_welcome_3 = 2131231473;
        public static final int icon_welcome_4 = 2131231474;
        public static final int icon_welcome_arrow = 2131231475;
        /**
         * The numbering jumps here from 2131231475 to 2131231490, so fourteen values in between
         * have no entry.
         */
        public static final int login_check = 2131231490;
        public static final int login_icon_back_white = 2131231491;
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
         * The five moon_canyue entries are consecutive, 2131231517 through 2131231521. Within this
         * run, moon_canyue_1 + 4 equals moon_canyue_5. That holds only while the run stays
         * unbroken. The emeiyue, kuituyue and yingtuyue runs below are laid out the same way.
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
        /**
         * The four single moon entries sit between the kuituyue and yingtuyue runs because the
         * list is sorted by name. As a result, 2131231532 to 2131231535 separate 2131231531 from
         * 2131231536.
         */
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
         * The numbering jumps from 2131231540 to 2131231635 between the moon entries and this one.
         */
        public static final int rounded_dashed_rectangle = 2131231635;
        public static final int rounded_gradient = 2131231636;
        public static final int rounded_gradient1 = 2131231637;
        public static final int seek_shape = 2131231638;
        public static final int seek_shape_process = 2131231639;
        public static final int selector_lib_order_toggle_btn = 2131231640;
        public static final int sex_boy = 2131231642;
        public static final int sex_girl = 2131231643;
        public static final int splash_img = 2131231647;
        /**
         * The numbering jumps from 2131231647 to 2131231736 between splash_img and this entry.
         */
        public static final int tarot_interpret_loading = 2131231736;
        public static final int tarot_key_bg_a = 2131231737;
        public static final int tarot_key_bg_b = 2131231738;
        public static final int tarot_key_bg_c = 2131231739;
        public static final int tarot_key_indicator_a = 2131231740;
        public static final int tarot_key_textcolor = 2131231741;
        public static final int time_record_ip = 2131231744;
        public static final int vip_bg = 2131231768;

        /**
         * The private constructor stops any code outside this class from creating an instance. The
         * class only groups constants, which are read as ResourceIds.drawable.name.
         */
        private drawable() {
        }
    }

    /**
     * These are three consecutive values, 2131296258 through 2131296260. They lie above every
     * drawable value and below the fraction and id values.
     */
    public static final class font {
        public static final int dingtalk_jinbuti = 2131296258;
        public static final int fon_number = 2131296259;
        public static final int fon_write = 2131296260;

        private font() {
        }
    }

    /**
     * This class holds a single entry, 2131361792.
     */
    public static final class fraction {
        public static final int default_round_menu_distance = 2131361792;

        private fraction() {
        }
    }

    /**
     * Values run from 2131427367 to 2131428031. The names are listed in character-code order, and
     * the values rise in the same order. Uppercase letters sort before lowercase, and digits
     * before letters. For example, bt9 (2131427536) comes before btAdd (2131427537) because '9' is
     * below 'A'. Likewise btWechatLogin (2131427572) comes before btnLogin (2131427576) because
     * 'W' is below 'n'.
     */
    public static final class id {
        /**
         * This entry sorts first and holds the lowest id value because its name starts with an
         * uppercase letter.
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
        public static final int bgRmv1 = 2131427498;
        public static final int bgRmv2 = 2131427499;
        public static final int bgRmv3 = 2131427500;
        public static final int bgSelectTarot = 2131427501;
        public static final int bgSelectTarotRoot = 2131427502;
        public static final int bgStarAttribute1 = 2131427503;
        public static final int bgStarAttribute2 = 2131427504;
        public static final int bgStarCard1 = 2131427505;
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
        /**
         * The name is used as it stands. It sorts ahead of the btA… names only by character code.
         */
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
         * The numbering jumps from 2131427572 to 2131427576 after btWechatLogin.
         */
        public static final int btnLogin = 2131427576;
        /**
         * This entry follows btnLogin because 'L' (76) sorts below '_' (95). The numbering jumps
         * from 2131427576 to 2131427591 between the two.
         */
        public static final int btn_update = 2131427591;
        public static final int calendarRecyclerView = 2131427594;
        public static final int cameraPhotoView = 2131427596;
        public static final int cameraPhotoViewLoading = 2131427597;
        public static final int cardArrayValue = 2131427600;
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
        public static final int guideRecord1 = 2131427866;
        public static final int guideRecord2 = 2131427867;
        public static final int guideRecord3 = 2131427868;
        public static final int guideRecord4 = 2131427869;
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
        /**
         * The iv… entries from here on are consecutive, apart from the gap between ivEdit
         * (2131428020) and ivFortune (2131428022). Treat no offset inside the run as fixed.
         */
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
        public static final int ivCard1 = 2131427981;
        public static final int ivCard2 = 2131427982;
        public static final int ivCard3 = 2131427983;
        public static final int ivCard4 = 2131427984;
        public static final int ivCardArray = 2131427985;
        public static final int ivCardBg = 2131427986;
        public static final int ivCardBg1 = 2131427987;
        public static final int ivCardCover = 2131427988;
        public static final int ivCardFace = 2131427989;
        public static final int ivCardSetUp1 = 2131427990;
        public static final int ivCardSetUp2 = 2131427991;
        public static final int ivCardSetUp3 = 2131427992;
        public static final int ivCardSetUp4 = 2131427993;
        public static final int ivCareerTitle = 2131427994;
        public static final int ivChange = 2131427995;
        public static final int ivChildTitle1 = 2131427996;
        public static final int ivChildTitle2 = 2131427997;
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
        /**
         * 2131428021 sits between ivEdit and ivFortune and has no entry in this class.
         */
        public static final int ivFortune = 2131428022;
        public static final int ivHaveOpened = 2131428023;
        public static final int ivHeadIcon = 2131428024;
        public static final int ivHeadImg = 2131428025;
        public static final int ivHeadIp = 2131428026;
        public static final int ivHeadTop = 2131428027;
        public static final int ivIcon = 2131428028;
        public static final int ivIconEquityTag = 2131428029;
        public static final int ivIconHead = 2131428030;
        /**
         * This is the largest value in the file, 2131428031. It leaves 16055616 of headroom below
         * Integer.MAX_VALUE (2147483647), so every constant here is a positive int and needs no
         * long.
         */
        public static final int ivIconWelcome = 2131428031;
    }
}
