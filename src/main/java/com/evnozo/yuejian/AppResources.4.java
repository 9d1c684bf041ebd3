package com.evnozo.yuejian;

/**
 * Holder for the app's integer constants, grouped by nested class. Every field is static final and
 * initialised with a literal, so each is a compile-time constant. javac copies such a value into
 * every class that reads it. Changing a number here does not reach callers that are already
 * compiled until they are recompiled too.
 */
public final class AppResources {

    /**
     * Constants in this class share one narrow numeric range, from 2131165284 to 2131165684. None
     * of them falls inside the range used by drawable, so a value from one class never equals a
     * value from the other.
     */
    public static final class dimen {

        /**
         * The private constructor stops this holder from being instantiated. Its fields are meant
         * to be read statically only.
         */
        private dimen() {
        }

        /**
         * Because these are constant expressions, they can appear as switch case labels and as
         * annotation arguments. If two of them shared a number, putting both as labels in one
         * switch would fail to compile, so keep every value distinct.
         */
        public static final int default_core_menu_round_radius = 2131165284;

        public static final int default_core_menu_stroke_size = 2131165285;

        /**
         * The values are not contiguous: 2131165285 is followed by 2131165287. Never compute one
         * constant by adding an offset to a neighbour; read each field by name.
         */
        public static final int default_round_menu_stroke_size = 2131165287;

        public static final int line_size_tiny = 2131165396;

        /**
         * The numbers in names such as spacing_10 or text_size_12 are part of the identifier only.
         * The value beside each name is an opaque ID, not a size, so do not do arithmetic with it.
         */
        public static final int spacing_10 = 2131165630;

        public static final int spacing_12 = 2131165631;

        public static final int spacing_16 = 2131165632;

        public static final int spacing_20 = 2131165633;

        public static final int spacing_24 = 2131165634;

        public static final int spacing_32 = 2131165635;

        public static final int spacing_8 = 2131165636;

        public static final int stroke_divider = 2131165639;

        /**
         * Width and height for the same card size are separate constants. Code that pairs them
         * must pick the matching suffix on both, for example middle with middle.
         */
        public static final int tarot_card_height_middle = 2131165641;

        public static final int tarot_card_height_small = 2131165642;

        public static final int tarot_card_width_middle = 2131165643;

        public static final int tarot_card_width_small = 2131165644;

        public static final int text_size_10 = 2131165646;

        public static final int text_size_11 = 2131165647;

        public static final int text_size_12 = 2131165648;

        public static final int text_size_14 = 2131165649;

        public static final int text_size_15 = 2131165650;

        public static final int text_size_16 = 2131165651;

        public static final int text_size_18 = 2131165652;

        public static final int widget_background_radius = 2131165684;
    }

    /**
     * This class holds the same kind of compile-time constants as dimen, in its own range starting
     * at 2131230806. It declares no private constructor, so unlike dimen it can be instantiated,
     * but the fields are still static.
     */
    public static final class drawable {

        /**
         * Entries are listed in name order, and their values rise in that same order. When adding
         * or regenerating an entry, keep both orders in step so a value can be located by its
         * name.
         */
        public static final int astro_bottom_sheet_background = 2131230806;

        public static final int astro_brand_mark = 2131230807;

        public static final int astro_corner_chevron = 2131230808;

        public static final int astro_corner_learn = 2131230809;

        public static final int astro_corner_settings = 2131230810;

        public static final int astro_detail_background = 2131230811;

        public static final int astro_detail_scroll_fade = 2131230812;

        public static final int astro_mark_aquarius = 2131230813;

        public static final int astro_mark_aries = 2131230814;

        public static final int astro_mark_cancer = 2131230815;

        public static final int astro_mark_capricorn = 2131230816;

        public static final int astro_mark_gemini = 2131230817;

        public static final int astro_mark_leo = 2131230818;

        public static final int astro_mark_libra = 2131230819;

        public static final int astro_mark_pisces = 2131230820;

        public static final int astro_mark_sagittarius = 2131230821;

        public static final int astro_mark_scorpio = 2131230822;

        public static final int astro_mark_taurus = 2131230823;

        public static final int astro_mark_virgo = 2131230824;

        public static final int astro_merge_mark = 2131230825;

        public static final int astro_page_background = 2131230826;

        public static final int astro_profile_down = 2131230827;

        public static final int astro_profile_edit = 2131230828;

        public static final int astro_profile_share = 2131230829;

        public static final int astro_profile_switch = 2131230830;

        public static final int astro_profile_up = 2131230831;

        public static final int astro_share_close = 2131230832;

        public static final int astro_share_footer_glow = 2131230833;

        public static final int astro_share_footer_logo = 2131230834;

        public static final int astro_share_footer_qr = 2131230835;

        public static final int astro_share_image_outline = 2131230836;

        public static final int astro_share_preview_background = 2131230837;

        public static final int astro_star_overlay = 2131230838;

        public static final int astro_zodiac_arc = 2131230839;

        public static final int astro_zodiac_prism = 2131230840;

        /**
         * The numbering jumps here from 2131230840 to 2131230842, and gaps like this recur further
         * down. Again, a value can only be obtained through its field, never derived from the
         * entry above or below it.
         */
        public static final int avd_payment_success = 2131230842;

        public static final int bg_app_update = 2131230844;

        public static final int bg_app_update_title = 2131230845;

        public static final int bg_astro_coin_bottom = 2131230846;

        public static final int bg_astro_coin_top = 2131230847;

        public static final int bg_astro_coin_top1 = 2131230848;

        public static final int bg_astro_top = 2131230849;

        public static final int bg_caldelio_01 = 2131230850;

        public static final int bg_caldelio_02 = 2131230851;

        public static final int bg_caldelio_edit_avatar = 2131230852;

        public static final int bg_caldelio_list = 2131230853;

        public static final int bg_banner_01 = 2131230854;

        public static final int bg_banner_02 = 2131230855;

        public static final int bg_bottom_mask1 = 2131230856;

        public static final int bg_bottom_mask2 = 2131230857;

        public static final int bg_bottom_svip = 2131230858;

        public static final int bg_bottom_vip = 2131230859;

        public static final int bg_card = 2131230860;

        public static final int bg_card_input = 2131230861;

        public static final int bg_compatibility_head = 2131230862;

        public static final int bg_compatibility_head1 = 2131230863;

        public static final int bg_compatibility_right = 2131230864;

        public static final int bg_consult_knowledge_astrology_bottom = 2131230865;

        public static final int bg_consult_knowledge_astrology_top = 2131230866;

        public static final int bg_consult_knowledge_card_bottom = 2131230867;

        public static final int bg_consult_knowledge_card_top = 2131230868;

        public static final int bg_consult_knowledge_zaltatec_bottom = 2131230869;

        public static final int bg_consult_knowledge_zaltatec_top = 2131230870;

        public static final int bg_consult_knowledge_alleria_bottom = 2131230871;

        public static final int bg_consult_knowledge_alleria_top = 2131230872;

        public static final int bg_consult_zaltatec = 2131230873;

        public static final int bg_consult_memory_disabled_empty_card = 2131230874;

        public static final int bg_consult_memory_enable_card = 2131230875;

        public static final int bg_consult_memory_envelope = 2131230876;

        public static final int bg_consult_memory_envelope_back = 2131230877;

        public static final int bg_consult_memory_overview = 2131230878;

        public static final int bg_consult_memory_rules = 2131230879;

        public static final int bg_consult_memory_rules_header = 2131230880;

        public static final int bg_consult_memory_switch_off = 2131230881;

        public static final int bg_consult_memory_switch_on = 2131230882;

        public static final int bg_consult_memory_switch_track = 2131230883;

        public static final int bg_consult_relationship = 2131230884;

        public static final int bg_consult_supplementary_guide = 2131230885;

        public static final int bg_create_profile = 2131230886;

        public static final int bg_dialog_top = 2131230887;

        public static final int bg_diary_add_button = 2131230888;

        public static final int bg_diary_confirmation_sheet = 2131230889;

        public static final int bg_diary_confirmation_sheet_top = 2131230890;

        public static final int bg_diary_detail_image_loading = 2131230891;

        public static final int bg_diary_empty_card = 2131230892;

        public static final int bg_diary_empty_cta = 2131230893;

        public static final int bg_edit_caldelio = 2131230894;

        public static final int bg_effective_time = 2131230895;

        public static final int bg_feature_astro = 2131230896;

        public static final int bg_feature_astro_left = 2131230897;

        public static final int bg_feature_relationship = 2131230898;

        public static final int bg_feature_relationship_left = 2131230899;

        public static final int bg_feature_tarot = 2131230900;

        public static final int bg_feature_tarot_left = 2131230901;

        public static final int bg_fortune_2x2 = 2131230902;

        public static final int bg_fortune_detail = 2131230903;

        public static final int bg_free_time = 2131230904;

        public static final int bg_free_time_vip = 2131230905;

        public static final int bg_guide_all_complete = 2131230906;

        public static final int bg_guide_begin = 2131230907;

        public static final int bg_guide_button = 2131230908;

        public static final int bg_guide_complete = 2131230909;

        public static final int bg_guide_des = 2131230910;

        public static final int bg_guide_modal = 2131230911;

        public static final int bg_guide_title_light = 2131230912;

        public static final int bg_home = 2131230913;

        public static final int bg_home_01 = 2131230914;

        public static final int bg_home_active_card = 2131230915;

        public static final int bg_home_active_wheel = 2131230916;

        public static final int bg_home_diary_entry = 2131230917;

        public static final int bg_home_heal = 2131230918;

        public static final int bg_home_mask = 2131230919;

        public static final int bg_icon_card_array = 2131230920;

        public static final int bg_insight = 2131230921;

        public static final int bg_insight_moon_pair_right = 2131230922;

        public static final int bg_insight_moon_soul_right = 2131230923;

        public static final int bg_item_lunar_mansion = 2131230924;

        public static final int bg_item_planet = 2131230925;

        public static final int bg_item_planet_head = 2131230926;

        public static final int bg_zaltatec_card_back = 2131230927;

        public static final int bg_zaltatec_table = 2131230928;

        public static final int bg_line_separation1 = 2131230929;

        public static final int bg_line_separation2 = 2131230930;

        public static final int bg_line_separation3 = 2131230931;

        public static final int bg_line_separation4 = 2131230932;

        public static final int bg_line_separation5 = 2131230933;

        public static final int bg_loading = 2131230934;

        public static final int bg_luck_domain = 2131230935;

        public static final int bg_luck_domain1 = 2131230936;

        public static final int bg_main_tab_bar = 2131230937;

        public static final int bg_main_tab_item_selected = 2131230938;

        public static final int bg_main_tab_question = 2131230939;

        public static final int bg_memory_delete = 2131230940;

        public static final int bg_memory_elf_02 = 2131230941;

        public static final int bg_memory_small = 2131230942;

        public static final int bg_merge_astro = 2131230943;

        public static final int bg_merge_astro_detail_bottom = 2131230944;

        public static final int bg_merge_astro_detail_top = 2131230945;

        public static final int bg_merge_astro_element = 2131230946;

        public static final int bg_merge_caldelio = 2131230947;

        public static final int bg_message_detail = 2131230948;

        public static final int bg_my_feedback_top = 2131230949;

        public static final int bg_my_report_right = 2131230950;

        public static final int bg_outer_ring = 2131230951;

        public static final int bg_outline = 2131230952;

        public static final int bg_outline1 = 2131230953;

        public static final int bg_payment_state = 2131230954;

        public static final int bg_phenomena_right = 2131230955;

        public static final int bg_portrait_content_des = 2131230956;

        public static final int bg_portrait_head = 2131230957;

        public static final int bg_portrait_head_1 = 2131230958;

        public static final int bg_portrait_head_2 = 2131230959;

        public static final int bg_portrait_share = 2131230960;

        public static final int bg_portrait_share_bg = 2131230961;

        public static final int bg_pottrait_placeholder = 2131230962;

        public static final int bg_preview_astro_text = 2131230963;

        public static final int bg_profile_loading_failed = 2131230964;

        public static final int bg_record = 2131230965;

        public static final int bg_record_caldelio = 2131230966;

        public static final int bg_record_svip = 2131230967;

        public static final int bg_record_tarot = 2131230968;

        public static final int bg_record_vip = 2131230969;

        public static final int bg_relationship_report_right = 2131230970;

        public static final int bg_relationship_alleria_head = 2131230971;

        public static final int bg_relationship_alleria_page = 2131230972;

        public static final int bg_replace_top = 2131230973;

        public static final int bg_review = 2131230974;

        public static final int bg_scene_detail_top = 2131230975;

        public static final int bg_share_bottom = 2131230976;

        public static final int bg_share_top = 2131230977;

        public static final int bg_dorvovex_right = 2131230978;

        /**
         * These constants come in _boy/_girl pairs, one pair per sign. Code that picks one by a
         * flag needs both names of a pair to exist, or the choice will not compile.
         */
        public static final int bg_star_aquarius_boy = 2131230979;

        public static final int bg_star_aquarius_girl = 2131230980;

        public static final int bg_star_aries_boy = 2131230981;

        public static final int bg_star_aries_girl = 2131230982;

        public static final int bg_star_cancer_boy = 2131230983;

        public static final int bg_star_cancer_girl = 2131230984;

        public static final int bg_star_capricorn_boy = 2131230985;

        public static final int bg_star_capricorn_girl = 2131230986;

        public static final int bg_star_gemini_boy = 2131230987;

        public static final int bg_star_gemini_girl = 2131230988;

        public static final int bg_star_leo_boy = 2131230989;

        public static final int bg_star_leo_girl = 2131230990;

        public static final int bg_star_libra_boy = 2131230991;

        public static final int bg_star_libra_girl = 2131230992;

        public static final int bg_star_pisces_boy = 2131230993;

        public static final int bg_star_pisces_girl = 2131230994;

        public static final int bg_star_round1 = 2131230995;

        public static final int bg_star_round2 = 2131230996;

        public static final int bg_star_round3 = 2131230997;

        public static final int bg_star_round4 = 2131230998;

        public static final int bg_star_sagittarius_boy = 2131230999;

        public static final int bg_star_sagittarius_girl = 2131231000;

        public static final int bg_star_scorpio_boy = 2131231001;

        public static final int bg_star_scorpio_girl = 2131231002;

        public static final int bg_star_taurus_boy = 2131231003;

        public static final int bg_star_taurus_girl = 2131231004;

        public static final int bg_star_virgo_boy = 2131231005;

        public static final int bg_star_virgo_girl = 2131231006;

        public static final int bg_svip = 2131231007;

        public static final int bg_svip1 = 2131231008;

        public static final int bg_svip_activate_now = 2131231009;

        public static final int bg_svip_expired = 2131231010;

        public static final int bg_svip_price = 2131231011;

        public static final int bg_svip_price1 = 2131231012;

        public static final int bg_svip_top = 2131231013;

        public static final int bg_alleria_list = 2131231014;

        public static final int bg_ta_report_right = 2131231015;

        public static final int bg_take_photo_icon = 2131231017;

        public static final int bg_tarot_list = 2131231018;

        public static final int bg_tarot_photo = 2131231019;

        public static final int bg_tarot_photo_1 = 2131231020;

        public static final int bg_tarot_photo_2 = 2131231021;

        public static final int bg_tarot_photo_3 = 2131231022;

        public static final int bg_tarot_photo_4 = 2131231023;

        public static final int bg_tarot_photo_error = 2131231024;

        public static final int bg_tarot_photo_picker = 2131231025;

        public static final int bg_tarot_spread_select_header = 2131231026;

        public static final int bg_time_record_nodata = 2131231027;

        public static final int bg_user_info_caldelio = 2131231028;

        public static final int bg_vip = 2131231029;

        public static final int bg_vip1 = 2131231030;

        public static final int bg_vip_activate_now = 2131231031;

        public static final int bg_vip_expired = 2131231032;

        public static final int bg_vip_price = 2131231033;

        public static final int bg_vip_price1 = 2131231034;

        public static final int bg_vip_top = 2131231035;

        public static final int bg_wallet_coin = 2131231036;

        public static final int bg_wallet_coin_1 = 2131231037;

        public static final int bg_wallet_key = 2131231038;

        public static final int bg_wallet_key_1 = 2131231039;

        public static final int bg_wallet_key_2 = 2131231040;

        public static final int bg_wechat = 2131231041;

        public static final int bg_widget_moon = 2131231044;

        public static final int bg_widget_moon_mask = 2131231045;

        public static final int bg_window1 = 2131231046;

        public static final int bg_window2 = 2131231047;

        public static final int bg_window_consult = 2131231048;

        public static final int bg_window_personal = 2131231049;

        public static final int bg_year_report = 2131231050;

        public static final int bg_year_report_right = 2131231051;

        public static final int bg_zodiac_personality_01 = 2131231052;

        public static final int bg_zodiac_personality_02 = 2131231053;

        public static final int button_question = 2131231070;

        /**
         * The numeric suffix in card_array_1 to card_array_7 is only part of each name. The values
         * happen to be consecutive here, but code that maps an index to one of them should list
         * the fields explicitly rather than add to card_array_1.
         */
        public static final int card_array_1 = 2131231071;

        public static final int card_array_2 = 2131231072;

        public static final int card_array_3 = 2131231073;

        public static final int card_array_4 = 2131231074;

        public static final int card_array_5 = 2131231075;

        public static final int card_array_6 = 2131231076;

        public static final int card_array_7 = 2131231077;

        public static final int consult_feedback_fair = 2131231079;

        public static final int consult_feedback_good = 2131231080;

        public static final int consult_feedback_poor = 2131231081;

        public static final int dec_memory_elf_01 = 2131231082;

        public static final int dec_memory_elf_02 = 2131231083;

        public static final int dec_memory_elf_03 = 2131231084;

        public static final int dec_memory_elf_04 = 2131231085;

        public static final int dec_memory_elf_05 = 2131231086;

        public static final int edittext_cursor = 2131231093;

        /**
         * Names carrying the f041_ prefix are used as they stand. Any rename has to be made at
         * every reference, since callers bind to the field name at compile time and to the value
         * it carries at that moment.
         */
        public static final int f041_add = 2131231173;

        public static final int f041_add_avatar_circle = 2131231174;

        public static final int f041_add_card_background = 2131231175;

        public static final int f041_add_dark = 2131231176;

        public static final int f041_add_hint_shell = 2131231177;

        public static final int f041_add_light = 2131231178;

        public static final int f041_ambient_background = 2131231179;

        public static final int f041_arrow = 2131231180;

        public static final int f041_avatar_shade = 2131231181;

        public static final int f041_chart = 2131231182;

        public static final int f041_cover_fade = 2131231183;

        public static final int f041_insight_mark = 2131231184;

        public static final int f041_moon = 2131231185;

        public static final int f041_moon_complement = 2131231186;

        public static final int f041_moon_personality = 2131231187;

        public static final int f041_panel_top = 2131231188;

        public static final int f041_processing_mark = 2131231189;

        public static final int f041_profiles_menu = 2131231190;

        public static final int f041_read_mark = 2131231191;

        public static final int f041_report_cover_fade = 2131231192;

        public static final int f041_report_cover_light = 2131231193;

        public static final int f041_rising = 2131231194;

        public static final int f041_seasonal = 2131231195;

        public static final int f041_dorvovex = 2131231196;

        public static final int f041_sun = 2131231197;

        public static final int f041_alleria = 2131231198;

        public static final int f041_vip = 2131231199;

        public static final int f041_zodiac = 2131231200;

        public static final int feedback_bottom_mask = 2131231201;

        public static final int feedback_conversation_arrow = 2131231202;

        public static final int feedback_ic_records = 2131231203;

        public static final int feedback_ic_tag_selection = 2131231204;

        public static final int feedback_icon_consultation = 2131231205;

        public static final int feedback_icon_general = 2131231206;

        public static final int feedback_icon_photo_upload = 2131231207;

        public static final int feedback_icon_purchase = 2131231208;

        public static final int feedback_popup_top_decoration = 2131231209;

        public static final int feedback_question_banner = 2131231210;

        public static final int feedback_record_divider = 2131231211;

        public static final int feedback_role_designer = 2131231212;

        public static final int feedback_role_elf = 2131231213;

        public static final int feedback_role_engineer = 2131231214;

        public static final int feedback_role_engineer_alt = 2131231215;

        public static final int feedback_role_official = 2131231216;

        public static final int feedback_role_operator = 2131231217;

        public static final int feedback_role_product = 2131231218;

        public static final int feedback_role_steward = 2131231219;

        public static final int feedback_vote_helpful = 2131231220;

        public static final int feedback_vote_helpful_selected = 2131231221;

        public static final int feedback_vote_unhelpful = 2131231222;

        public static final int feedback_vote_unhelpful_selected = 2131231223;

        /**
         * These female_ entries follow the same rule as the rest of the class. Each value is
         * distinct and fixed at compile time, so they can be listed together in a switch without
         * clashing.
         */
        public static final int female_baiyang = 2131231224;

        public static final int female_chunv = 2131231225;

        public static final int female_jinniu = 2131231226;

        public static final int female_juxie = 2131231227;

        public static final int female_mojie = 2131231228;

        public static final int female_sheshou = 2131231229;

        public static final int female_shizi = 2131231230;

        public static final int female_shuangyu = 2131231231;

        public static final int female_shuangzi = 2131231232;

        public static final int female_shuiping = 2131231233;

        public static final int female_tiancheng = 2131231234;

        public static final int female_tianxie = 2131231235;

        public static final int guide_button_star = 2131231236;

        public static final int ic_add_friend = 2131231237;

        public static final int ic_add_widget = 2131231238;

        public static final int ic_archive_caldelio = 2131231239;

        public static final int ic_archive_constellation = 2131231240;

        public static final int ic_caldelio_more = 2131231241;

        public static final int ic_change_small = 2131231248;

        public static final int ic_common_add = 2131231250;

        public static final int ic_common_add1 = 2131231251;

        public static final int ic_common_select_arrow = 2131231252;

        public static final int ic_constellation_more = 2131231253;

        public static final int ic_constellation_more1 = 2131231254;

        public static final int ic_constellation_more2 = 2131231255;

        public static final int ic_constellation_more3 = 2131231256;

        public static final int ic_constellation_more4 = 2131231257;

        public static final int ic_consult_add = 2131231258;

        public static final int ic_consult_anonymous = 2131231259;

        public static final int ic_consult_anonymous_close = 2131231260;

        public static final int ic_consult_knowledge_astrology_other = 2131231261;

        public static final int ic_consult_knowledge_astrology_self = 2131231262;

        public static final int ic_consult_knowledge_astrology_stage = 2131231263;

        public static final int ic_consult_knowledge_card_choice = 2131231264;

        public static final int ic_consult_knowledge_card_job = 2131231265;

        public static final int ic_consult_knowledge_card_relationship = 2131231266;

        public static final int ic_consult_knowledge_zaltatec_decision = 2131231267;

        public static final int ic_consult_knowledge_zaltatec_response = 2131231268;

        public static final int ic_consult_knowledge_zaltatec_result = 2131231269;

        public static final int ic_consult_knowledge_step_01 = 2131231270;

        public static final int ic_consult_knowledge_step_02 = 2131231271;

        public static final int ic_consult_knowledge_step_03 = 2131231272;

        public static final int ic_consult_knowledge_alleria_conflict = 2131231273;

        public static final int ic_consult_knowledge_alleria_fit = 2131231274;

        public static final int ic_consult_knowledge_alleria_together = 2131231275;

        public static final int ic_consult_knowledge_vip = 2131231276;

        public static final int ic_consult_share = 2131231277;

        public static final int ic_consult_your_questions = 2131231278;
    }
}
