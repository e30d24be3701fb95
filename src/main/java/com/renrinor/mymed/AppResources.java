/*
 * Maps resource names to int IDs, grouped by kind into eight nested classes: colours, drawables,
 * fonts, launcher icons, a raw resource, strings, styles and XML files. Nothing here runs: the
 * outer class and every nested class are final with a private constructor, so code reads the
 * fields statically, as in AppResources.string.app_name. The fields are static but not final, so
 * each value is one process-wide slot read at run time rather than a constant copied into callers.
 * Values rise in listed order inside each class, and each class sits in its own numeric band above
 * the one before, so no two fields share a value.
 */
package com.renrinor.mymed;

/**
 * Serves only as a namespace for the nested ID classes; the private constructor below means it is
 * never instantiated, and being final it cannot be subclassed to add more groups.
 */
public final class AppResources {

    private AppResources() {
        // Prevent instantiation.
    }

    /**
     * Colour IDs: one launcher background entry, a run of md_theme_ entries and a seed entry. Each
     * int only names an entry to look up and says nothing about the colour itself.
     */
    public static final class color {

        private color() {
            // Prevent instantiation.
        }

        /**
         * Stands apart from the theme run: its value is 597 below md_theme_background's
         * (2131100356 minus 2131099759), so colour IDs are not dense across the class and cannot
         * be walked by adding one.
         */
        public static int ic_launcher_background = 2131099759;
        /**
         * Starts a dense run: the 31 md_theme_ fields take every value from 2131100356 to
         * 2131100386 in alphabetical order of their names, so md_theme_background plus 30 gives
         * md_theme_tertiaryContainer. Adding a new md_theme_ name would have to keep that order
         * for the arithmetic to stay valid.
         */
        public static int md_theme_background = 2131100356;
        /**
         * The only dark_ entry in the run; because the run is alphabetical it lands between
         * background and error, 19 below md_theme_primary (2131100376 minus 2131100357), so code
         * that pairs the two must name both fields rather than derive one from the other.
         */
        public static int md_theme_dark_primary = 2131100357;
        public static int md_theme_error = 2131100358;
        public static int md_theme_errorContainer = 2131100359;
        public static int md_theme_inverseOnSurface = 2131100360;
        public static int md_theme_inversePrimary = 2131100361;
        public static int md_theme_inverseSurface = 2131100362;
        public static int md_theme_onBackground = 2131100363;
        public static int md_theme_onError = 2131100364;
        public static int md_theme_onErrorContainer = 2131100365;
        public static int md_theme_onPrimary = 2131100366;
        public static int md_theme_onPrimaryContainer = 2131100367;
        public static int md_theme_onSecondary = 2131100368;
        public static int md_theme_onSecondaryContainer = 2131100369;
        public static int md_theme_onSurface = 2131100370;
        public static int md_theme_onSurfaceVariant = 2131100371;
        public static int md_theme_onTertiary = 2131100372;
        public static int md_theme_onTertiaryContainer = 2131100373;
        public static int md_theme_outline = 2131100374;
        public static int md_theme_outlineVariant = 2131100375;
        /**
         * Sits at 2131100376, twenty places into the run; md_theme_primaryContainer follows at
         * 2131100377, so a base entry and its Container entry are adjacent only where no other
         * name sorts between them.
         */
        public static int md_theme_primary = 2131100376;
        public static int md_theme_primaryContainer = 2131100377;
        public static int md_theme_scrim = 2131100378;
        public static int md_theme_secondary = 2131100379;
        public static int md_theme_secondaryContainer = 2131100380;
        /**
         * md_theme_shadow and md_theme_scrim (2131100381 and 2131100378) are separate entries
         * three apart, with the secondary pair between them in alphabetical order.
         */
        public static int md_theme_shadow = 2131100381;
        public static int md_theme_surface = 2131100382;
        public static int md_theme_surfaceTint = 2131100383;
        public static int md_theme_surfaceVariant = 2131100384;
        public static int md_theme_tertiary = 2131100385;
        public static int md_theme_tertiaryContainer = 2131100386;
        /**
         * Lies 72 above md_theme_tertiaryContainer, the run's last value, so a loop over
         * 2131100356 to 2131100386 never reaches seed; it has to be referenced by name.
         */
        public static int seed = 2131100458;
    }

    /**
     * Image IDs. Many images come in pairs with a filled and an outline form, but the suffix
     * spelling varies from pair to pair, as noted on the pairs below, so building a name by
     * appending one fixed suffix will not find every pair.
     */
    public static final class drawable {

        private drawable() {
            // Prevent instantiation.
        }

        /**
         * Lowest drawable value. As with the colours, values climb in alphabetical order of names
         * with gaps: bookmark is 2131230848 while the next field, bug, is 2131230857.
         */
        public static int anatomy = 2131230839;
        public static int available_updates = 2131230840;
        public static int baridimob = 2131230843;
        public static int bio_chimi = 2131230844;
        public static int bio_pysique_albert_inestien = 2131230845;
        public static int bio_statistique = 2131230846;
        public static int book_rounded = 2131230847;
        public static int bookmark = 2131230848;
        public static int bug = 2131230857;
        public static int calculator = 2131230858;
        public static int cancel = 2131230859;
        public static int cardio_respiratoire = 2131230860;
        public static int check = 2131230861;
        public static int chimi = 2131230862;
        public static int coffe = 2131230863;
        public static int copy = 2131230885;
        public static int cytology = 2131230886;
        public static int dahabiya = 2131230887;
        public static int data_fetch = 2131230888;
        public static int date = 2131230889;
        /**
         * dectionar_filled and dectionar_outline have adjacent values, 2131230890 and 2131230891;
         * the outline form of this pair ends in _outline, not _outlined.
         */
        public static int dectionar_filled = 2131230890;
        public static int dectionar_outline = 2131230891;
        public static int delete = 2131230892;
        public static int developer = 2131230898;
        public static int digistive = 2131230899;
        public static int doctors_bro = 2131230900;
        /**
         * donate_ also pairs _filled with _outline, values 2131230901 and 2131230902.
         */
        public static int donate_filled = 2131230901;
        public static int donate_outline = 2131230902;
        public static int download = 2131230903;
        public static int drive_filled = 2131230904;
        public static int drive_material = 2131230905;
        public static int drive_outline = 2131230906;
        public static int eccp = 2131230907;
        public static int embryo = 2131230908;
        /**
         * empty and empty_box are two separate images with adjacent values, 2131230909 and
         * 2131230910; the shorter name is not an alias for the longer one.
         */
        public static int empty = 2131230909;
        public static int empty_box = 2131230910;
        public static int endocrinienne = 2131230911;
        public static int exame_filled = 2131230912;
        public static int exame_outline = 2131230913;
        public static int facebook = 2131230914;
        public static int g_n_tique = 2131230917;
        public static int gift_card = 2131230918;
        public static int gmail = 2131230919;
        public static int google = 2131230920;
        public static int graph = 2131230923;
        /**
         * group_ pairs _filled with _outlined, unlike dectionar_ and donate_ above, so both
         * spellings exist side by side in this class.
         */
        public static int group_filled = 2131230924;
        public static int group_outlined = 2131230925;
        public static int hearing_you = 2131230926;
        public static int histology = 2131230927;
        /**
         * home_ follows the same _filled/_outlined spelling as group_, values 2131230928 and
         * 2131230929.
         */
        public static int home_filled = 2131230928;
        public static int home_outlined = 2131230929;
        /**
         * Shares the ic_launcher prefix with color.ic_launcher_background and the two mipmap
         * fields, yet each of these is a distinct ID in a different band; the class name in the
         * reference decides which one is read.
         */
        public static int ic_launcher_foreground = 2131230940;
        /**
         * There are four idea_ fields, idea_fill, idea_filled, idea_outlin and idea_outlined, with
         * consecutive values 2131230953 to 2131230956. Each is its own image ID, so choosing
         * idea_fill rather than idea_filled picks a different entry.
         */
        public static int idea_fill = 2131230953;
        public static int idea_filled = 2131230954;
        public static int idea_outlin = 2131230955;
        public static int idea_outlined = 2131230956;
        /**
         * Separate from string.image_load_failed_please_check_your_internet_connection; the
         * similar name does not link the two, and their values lie in different bands.
         */
        public static int image_load_failed = 2131230957;
        public static int immunologie = 2131230958;
        public static int informatique = 2131230959;
        public static int instagram = 2131230960;
        public static int key = 2131230961;
        public static int location = 2131230962;
        /**
         * log_out_ pairs _filled with _outlined, values 2131230963 and 2131230964.
         */
        public static int log_out_filled = 2131230963;
        public static int log_out_outlined = 2131230964;
        /**
         * love_ pairs _filled with _outline, the opposite spelling from log_out_ just above.
         */
        public static int love_filled = 2131230965;
        public static int love_outline = 2131230966;
        public static int lucky = 2131230967;
        public static int message = 2131230989;
        public static int money_back = 2131230990;
        public static int moonandstarts = 2131230991;
        /**
         * more_ follows the _filled/_outlined spelling, values 2131230992 and 2131230993.
         */
        public static int more_filled = 2131230992;
        public static int more_outlined = 2131230993;
        public static int neurosensorielle = 2131231032;
        public static int note_outline = 2131231033;
        public static int notification = 2131231034;
        public static int offline = 2131231048;
        public static int one_year = 2131231049;
        public static int opinion_outlined = 2131231050;
        public static int pass_to_next = 2131231051;
        public static int privacy_policy = 2131231052;
        public static int privacy_policy_outlined = 2131231053;
        public static int puzzle_piece = 2131231054;
        public static int pysiology = 2131231055;
        public static int renila = 2131231056;
        public static int reset = 2131231057;
        public static int right = 2131231058;
        public static int sand_watch = 2131231059;
        /**
         * save_ uses _fill and _outline, a third spelling beside _filled/_outline and
         * _filled/_outlined; the two values are adjacent, 2131231060 and 2131231061.
         */
        public static int save_fill = 2131231060;
        public static int save_outline = 2131231061;
        public static int send = 2131231062;
        /**
         * The filled form is setting_filled while its outlined partner on the next line is
         * settings_outlined, with an s; code that derives one name from the other by swapping
         * suffixes must also add or drop that s.
         */
        public static int setting_filled = 2131231063;
        public static int settings_outlined = 2131231064;
        public static int shh = 2131231065;
        public static int smile = 2131231066;
        public static int soucourism = 2131231067;
        public static int stethoscope = 2131231068;
        public static int telegram = 2131231069;
        public static int translate = 2131231073;
        public static int ummto = 2131231074;
        public static int unavailable = 2131231075;
        public static int university = 2131231076;
        public static int unlucky = 2131231077;
        /**
         * vip_ pairs _filled with _outlined, values 2131231078 and 2131231079.
         */
        public static int vip_filled = 2131231078;
        public static int vip_outlined = 2131231079;
        public static int why = 2131231080;
        public static int winners_animate = 2131231081;
        /**
         * Highest drawable value, 2131231082; font starts at 2131296256, so drawable and font IDs
         * never overlap.
         */
        public static int wrong = 2131231082;
    }

    /**
     * Font IDs: five fields with consecutive values 2131296256 to 2131296260 in alphabetical
     * order, so here alarm_clock plus 4 does reach vip.
     */
    public static final class font {

        private font() {
            // Prevent instantiation.
        }

        public static int alarm_clock = 2131296256;
        public static int noto = 2131296257;
        public static int nunito = 2131296258;
        public static int sign = 2131296259;
        public static int vip = 2131296260;
    }

    /**
     * Launcher icon IDs; the round variant's value is one above the plain one's.
     */
    public static final class mipmap {

        private mipmap() {
            // Prevent instantiation.
        }

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }

    /**
     * Holds a single ID for a raw resource.
     */
    public static final class raw {

        private raw() {
            // Prevent instantiation.
        }

        /**
         * Shares its name with string.wait (2131886879) but has the value 2131820546. Both are
         * plain ints, so the compiler accepts either where the other is meant, and only the
         * enclosing class name in the reference tells them apart.
         */
        public static int wait = 2131820546;
    }

    /**
     * String IDs, the largest group. Names are used as they stand: several are whole sentences,
     * some are camelCase among snake_case ones, and a few repeat the name of a drawable. Only the
     * int ID is kept here, never the text.
     */
    public static final class string {

        private string() {
            // Prevent instantiation.
        }

        /**
         * A Java identifier cannot begin with a digit, so this name cannot lose its leading
         * underscore. Its value, 2131886080, is the lowest in the class.
         */
        public static int _20_is_the_max = 2131886080;
        /**
         * Long names like this one are still single identifiers; references are by field name, so
         * a rename must be matched at every use.
         */
        public static int a_few_seconds_pls_this_happen_one_time_fro_every_module_we_download_the_qsm_data_from_the_server_to_make_it_available_offline_for_you_please_do_not_close_the_application = 2131886081;
        public static int a_roua = 2131886082;
        public static int abr_viations = 2131886110;
        public static int accept_privacy_policy = 2131886111;
        public static int access_to_7000_qcm = 2131886112;
        public static int activate_my_account = 2131886113;
        public static int activated_success = 2131886114;
        public static int activation_failed = 2131886115;
        public static int activet_acount = 2131886116;
        public static int add_idea = 2131886117;
        public static int add_idea_part_share_thoughts_on_app_improvement_or_send_a_smile = 2131886118;
        public static int add_idea_text = 2131886119;
        /**
         * One of 21 fields whose names carry a mark, 0_20 through 20_20, one per whole mark. Their
         * values follow the names' alphabetical order, not the mark: this 15_20 entry has the
         * lowest of the 21, 2131886120, while 10_20 (right_on_the_money, 2131886774) and 11_20
         * (wah_good_stuff, 2131886878) are 104 apart. Mapping a mark to its field therefore needs
         * an explicit table or a switch on the mark; these fields cannot themselves be case
         * labels, as they are not final.
         */
        public static int almost_hit_the_jackpot_15_20_phenomenal_job = 2131886120;
        public static int an_error_occurred = 2131886121;
        public static int an_error_occurred_during_sign_in_please_try_again = 2131886122;
        public static int an_unexpected_error_occurred_please_try_again = 2131886123;
        /**
         * Same name as drawable.anatomy (2131230839) but a separate ID, 2131886124; passing one
         * where the other is expected still compiles, because both are int.
         */
        public static int anatomy = 2131886124;
        public static int anglaise = 2131886128;
        public static int answers_reason = 2131886129;
        public static int app_list_testers = 2131886130;
        /**
         * Referenced by the app_name field name; its value, 2131886131, carries no meaning beyond
         * identifying the entry.
         */
        public static int app_name = 2131886131;
        public static int are_you_sure_that_you_wanna_delete_this_whole_folder_remember_that_this_will_remove_all_drives_inside_this_folder_from_the_database_and_you_will_not_be_able_to_recover_it = 2131886133;
        public static int are_you_sure_wanna_delete_drive = 2131886134;
        public static int asset_statements = 2131886135;
        public static int available_soon = 2131886136;
        public static int average_joe_5_20_perfectly_balanced_as_all_things_should_be_but_could_be_better = 2131886137;
        public static int b_nour = 2131886138;
        public static int b_thamila = 2131886139;
        public static int b_zakaria_the_developer = 2131886140;
        public static int back = 2131886141;
        public static int banned_message = 2131886142;
        public static int banned_title = 2131886143;
        public static int baridimob_bying_instructions = 2131886144;
        public static int best_emd_mixed = 2131886145;
        public static int bienvenue = 2131886146;
        public static int bio_chemistry = 2131886147;
        public static int bio_physique = 2131886148;
        public static int bio_state_informatique = 2131886149;
        public static int bio_statistique = 2131886150;
        /**
         * bookMarked_question_explanation and book_marked_question on the next line differ in case
         * and underscores; Java names are case sensitive, so each must be written exactly as here.
         */
        public static int bookMarked_question_explanation = 2131886153;
        public static int book_marked_question = 2131886154;
        public static int bouchentouf_zakaria = 2131886161;
        public static int brilliant_14_20_you_re_shining_bright = 2131886162;
        public static int bro_of_doctors = 2131886163;
        public static int c_hala = 2131886164;
        public static int calculate_note = 2131886165;
        public static int cancel = 2131886173;
        public static int cardio_respiratoire = 2131886174;
        public static int change_the_language = 2131886175;
        public static int check = 2131886179;
        public static int check_out_reviews_from_our_community_and_discover_how_our_app_can_benefit_you_we_d_love_to_hear_your_thoughts_as_well = 2131886180;
        public static int check_update = 2131886181;
        public static int check_your_internet_connection = 2131886182;
        public static int check_your_internet_connection_and_try_again = 2131886183;
        public static int chime = 2131886184;
        public static int chose_module_to_start = 2131886185;
        public static int click_here_to_choice_your_university = 2131886187;
        public static int click_to_choice_your_year_of_study = 2131886188;
        public static int click_to_download_qsm = 2131886189;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131886192;
        public static int confirm = 2131886211;
        public static int confirm_you_input_at_filed = 2131886213;
        public static int congratulation = 2131886214;
        public static int connection_disable_text = 2131886215;
        public static int connection_disable_title = 2131886216;
        public static int connection_refused_please_verify_the_server_address_and_try_again = 2131886217;
        public static int connection_timed_out_please_check_your_internet_connection_and_try_again_later = 2131886218;
        public static int contact_us = 2131886219;
        public static int continue_next = 2131886220;
        public static int copy_drive_explication = 2131886221;
        public static int copy_drive_url = 2131886222;
        public static int could_ve_been_worse_but_not_by_much_3_20_must_try_harder = 2131886224;
        public static int cour = 2131886225;
        public static int cour_your_develop = 2131886226;
        public static int create = 2131886227;
        public static int create_new_drive = 2131886228;
        public static int create_new_folder = 2131886229;
        public static int cytology = 2131886230;
        public static int d_abd_raouf_logo_application_idea = 2131886231;
        public static int d_r_nida = 2131886232;
        public static int d_samy_logo_brand_design = 2131886233;
        public static int dahabiya_bying_instructions = 2131886234;
        public static int date_of_exame = 2131886235;
        /**
         * default_web_client_id (2131886240) and web_client_id (2131886884) are two distinct
         * fields with different values despite the similar names; choosing one over the other
         * reads a different entry.
         */
        public static int default_notification_channel_id = 2131886238;
        public static int default_web_client_id = 2131886240;
        public static int delete_account = 2131886241;
        public static int delete_account_url = 2131886242;
        public static int delete_folder = 2131886243;
        public static int delete_from_bookmarks = 2131886244;
        public static int delete_this_drive = 2131886245;
        public static int delete_this_faculty = 2131886246;
        public static int delete_this_folder = 2131886247;
        /**
         * One of the camelCase names among the snake_case ones, beside developerRip and
         * helpmeWithoutMony; references must keep its exact casing.
         */
        public static int demandeDonate = 2131886248;
        public static int demande_notification_access_text = 2131886249;
        public static int demande_vip_key = 2131886250;
        public static int describe_you_problem_here = 2131886251;
        public static int developer = 2131886252;
        public static int developerRip = 2131886253;
        public static int developer_facebook = 2131886254;
        public static int developer_instagram = 2131886255;
        public static int digestive = 2131886256;
        public static int download_complete = 2131886257;
        public static int download_failed = 2131886258;
        public static int download_success_restart_the_app_after_5_seconds = 2131886259;
        public static int drive = 2131886260;
        public static int drive_has_been_added_successfully = 2131886261;
        public static int drive_has_been_deleted_successfully = 2131886262;
        public static int drive_name = 2131886263;
        public static int drive_name_tempate = 2131886264;
        public static int drive_part_organize_and_easily_copy_important_drives = 2131886265;
        public static int drive_url = 2131886266;
        public static int drives = 2131886267;
        /**
         * The 20_20 entry, top of the mark series described at almost_hit_the_jackpot, with value
         * 2131886269; it sorts under d, far from the 19_20 entry (next_level, 2131886720).
         */
        public static int dzayer_power_20_20_absolute_legend_you_re_the_master_teach_me_your_ways = 2131886269;
        public static int eccp_bying_instructions = 2131886270;
        public static int edit = 2131886271;
        public static int edit_note = 2131886272;
        public static int ehh_this_didn_t_work_out_2_20_totally_unsatisfying = 2131886273;
        public static int email = 2131886274;
        public static int embryology = 2131886275;
        public static int embryology_histology = 2131886276;
        public static int emd_tizi_ouzou_boumerdes = 2131886277;
        public static int emoji_ask_why = 2131886278;
        public static int empty_folder = 2131886279;
        public static int endocrinienne = 2131886280;
        public static int english = 2131886281;
        public static int enjoy_365_days_of_vip_perks_with_a_single_payment_share_the_experience_as_a_gift_next_year = 2131886282;
        public static int enter_the_code_that_i_give_you_below_to_activate_you_account = 2131886283;
        public static int enter_your_message_problem_idea_here = 2131886284;
        public static int enter_your_note_here = 2131886285;
        public static int error_happen_text = 2131886287;
        public static int error_happen_when_fetch_data = 2131886288;
        public static int error_massage = 2131886290;
        public static int error_title = 2131886291;
        public static int etymology_abbreviation_part_learn_medical_word_nomenclature_and_search_offline = 2131886292;
        public static int every_university_qcm_at_your_fingertips = 2131886293;
        public static int example = 2131886294;
        public static int explication_of_the_question_image = 2131886295;
        public static int f_mohamed = 2131886297;
        public static int f_yousra = 2131886298;
        public static int facebook = 2131886303;
        public static int facebook_page_url = 2131886304;
        public static int faculty = 2131886305;
        public static int faculty_name = 2131886306;
        public static int fail_to_send_the_report_please_try_again_later = 2131886307;
        public static int feeling_drained = 2131886312;
        /**
         * francais (2131886323) and french (2131886324) are distinct IDs with adjacent values, as
         * are anglaise and english, further apart at 2131886128 and 2131886281.
         */
        public static int francais = 2131886323;
        public static int french = 2131886324;
        public static int g_nour = 2131886325;
        public static int gcm_defaultSenderId = 2131886326;
        public static int genetique = 2131886330;
        public static int get_vip_code = 2131886331;
        public static int gift_bying_instructions = 2131886332;
        public static int give_me_coff = 2131886333;
        public static int gmail = 2131886334;
        public static int google_api_key = 2131886335;
        public static int google_app_id = 2131886336;
        public static int google_crash_reporting_api_key = 2131886337;
        public static int google_logo = 2131886338;
        public static int google_storage_bucket = 2131886339;
        public static int has_benn_created_successfully = 2131886340;
        public static int has_benn_deleted_successfully = 2131886341;
        /**
         * Distinct from drawable.hearing_you even though the names overlap; the values sit in
         * different bands.
         */
        public static int hearing_you_character = 2131886342;
        public static int hello_i_have_a_question_about_mymed_qcm = 2131886343;
        public static int help_me_to_continue = 2131886344;
        public static int helpmeWithoutMony = 2131886345;
        public static int histology = 2131886347;
        public static int hmmm_no_comment_but_i_believe_in_second_chances = 2131886348;
        public static int home = 2131886349;
        public static int i_am_listening = 2131886350;
        public static int i_have_the_code = 2131886351;
        public static int if_we_give_you_this_code_than_send_a_screen_shot_to_us_and_we_will_give_you_another_code_if_you_are_trying_to_geuss_the_code_then_i_wanna_tell_you_that_there_is_1927222827292725525282_possible_number_and_you_account_will_be_banned_after_3_other_failed_try_like_that = 2131886353;
        public static int if_you_wanna_add_you_faculty_tell_us_on_our_pages = 2131886354;
        public static int if_you_wanna_get_the_vip_activation_key_please_contact_us_on_our_social_media_accounts = 2131886355;
        public static int image_load_failed_please_check_your_internet_connection = 2131886356;
        public static int immunologie = 2131886357;
        public static int incredible_just_incredible_17_20_you_re_a_star = 2131886359;
        public static int info = 2131886361;
        public static int informatique = 2131886362;
        public static int instarma = 2131886363;
        public static int introduction_to_the_application_s_team = 2131886364;
        public static int io_exception_occurred = 2131886365;
        /**
         * Opens a dense run of 176 item_cours_ fields whose values cover 2131886366 to 2131886541
         * with no gap, ordered by the name as text, not by the suffix as a number. So item_cours_1
         * is 2131886367 but item_cours_2 is 2131886454, and item_cours_0 plus 2 gives 2131886368,
         * which is item_cours_10.
         */
        public static int item_cours_0 = 2131886366;
        public static int item_cours_1 = 2131886367;
        /**
         * Comes right after item_cours_1 because "10" sorts before "2" as text; mapping a course
         * index to its ID needs a lookup by name or an explicit table, not base-plus-index
         * arithmetic.
         */
        public static int item_cours_10 = 2131886368;
        public static int item_cours_100 = 2131886369;
        public static int item_cours_101 = 2131886370;
        public static int item_cours_102 = 2131886371;
        public static int item_cours_103 = 2131886372;
        public static int item_cours_104 = 2131886373;
        public static int item_cours_105 = 2131886374;
        public static int item_cours_106 = 2131886375;
        public static int item_cours_107 = 2131886376;
        public static int item_cours_108 = 2131886377;
        public static int item_cours_109 = 2131886378;
        public static int item_cours_11 = 2131886379;
        public static int item_cours_110 = 2131886380;
        public static int item_cours_111 = 2131886381;
        public static int item_cours_112 = 2131886382;
        public static int item_cours_113 = 2131886383;
        public static int item_cours_114 = 2131886384;
        public static int item_cours_115 = 2131886385;
        /**
         * The suffixes jump from 115 here to 125 on the next line while the values stay
         * consecutive (2131886385, 2131886386), so no field exists for suffixes 116 to 124 and a
         * name built from a counter in that range matches nothing.
         */
        public static int item_cours_12 = 2131886386;
        public static int item_cours_125 = 2131886387;
        public static int item_cours_126 = 2131886388;
        public static int item_cours_127 = 2131886389;
        public static int item_cours_128 = 2131886390;
        public static int item_cours_129 = 2131886391;
        public static int item_cours_13 = 2131886392;
        public static int item_cours_130 = 2131886393;
        public static int item_cours_131 = 2131886394;
        public static int item_cours_132 = 2131886395;
        public static int item_cours_133 = 2131886396;
        public static int item_cours_134 = 2131886397;
        public static int item_cours_135 = 2131886398;
        public static int item_cours_136 = 2131886399;
        public static int item_cours_137 = 2131886400;
        public static int item_cours_138 = 2131886401;
        public static int item_cours_139 = 2131886402;
        public static int item_cours_14 = 2131886403;
        public static int item_cours_140 = 2131886404;
        public static int item_cours_141 = 2131886405;
        public static int item_cours_142 = 2131886406;
        public static int item_cours_143 = 2131886407;
        public static int item_cours_144 = 2131886408;
        public static int item_cours_145 = 2131886409;
        public static int item_cours_146 = 2131886410;
        public static int item_cours_147 = 2131886411;
        public static int item_cours_148 = 2131886412;
        public static int item_cours_149 = 2131886413;
        public static int item_cours_15 = 2131886414;
        public static int item_cours_150 = 2131886415;
        public static int item_cours_151 = 2131886416;
        public static int item_cours_152 = 2131886417;
        public static int item_cours_153 = 2131886418;
        public static int item_cours_154 = 2131886419;
        public static int item_cours_155 = 2131886420;
        public static int item_cours_156 = 2131886421;
        public static int item_cours_157 = 2131886422;
        public static int item_cours_158 = 2131886423;
        public static int item_cours_159 = 2131886424;
        public static int item_cours_16 = 2131886425;
        public static int item_cours_160 = 2131886426;
        public static int item_cours_161 = 2131886427;
        public static int item_cours_162 = 2131886428;
        public static int item_cours_163 = 2131886429;
        public static int item_cours_164 = 2131886430;
        public static int item_cours_165 = 2131886431;
        public static int item_cours_166 = 2131886432;
        public static int item_cours_167 = 2131886433;
        public static int item_cours_168 = 2131886434;
        public static int item_cours_169 = 2131886435;
        public static int item_cours_17 = 2131886436;
        public static int item_cours_170 = 2131886437;
        public static int item_cours_171 = 2131886438;
        public static int item_cours_172 = 2131886439;
        public static int item_cours_173 = 2131886440;
        public static int item_cours_174 = 2131886441;
        public static int item_cours_175 = 2131886442;
        public static int item_cours_176 = 2131886443;
        public static int item_cours_177 = 2131886444;
        public static int item_cours_178 = 2131886445;
        public static int item_cours_179 = 2131886446;
        public static int item_cours_18 = 2131886447;
        public static int item_cours_180 = 2131886448;
        public static int item_cours_181 = 2131886449;
        public static int item_cours_182 = 2131886450;
        public static int item_cours_183 = 2131886451;
        /**
         * 184 is the largest suffix, yet this is not the run's last field: its value, 2131886452,
         * lies mid-run, again because of text ordering.
         */
        public static int item_cours_184 = 2131886452;
        public static int item_cours_19 = 2131886453;
        public static int item_cours_2 = 2131886454;
        public static int item_cours_20 = 2131886455;
        public static int item_cours_21 = 2131886456;
        public static int item_cours_22 = 2131886457;
        public static int item_cours_23 = 2131886458;
        public static int item_cours_24 = 2131886459;
        public static int item_cours_25 = 2131886460;
        public static int item_cours_26 = 2131886461;
        public static int item_cours_27 = 2131886462;
        public static int item_cours_28 = 2131886463;
        public static int item_cours_29 = 2131886464;
        public static int item_cours_3 = 2131886465;
        public static int item_cours_30 = 2131886466;
        public static int item_cours_31 = 2131886467;
        public static int item_cours_32 = 2131886468;
        public static int item_cours_33 = 2131886469;
        public static int item_cours_34 = 2131886470;
        public static int item_cours_35 = 2131886471;
        public static int item_cours_36 = 2131886472;
        public static int item_cours_37 = 2131886473;
        public static int item_cours_38 = 2131886474;
        public static int item_cours_39 = 2131886475;
        public static int item_cours_4 = 2131886476;
        public static int item_cours_40 = 2131886477;
        public static int item_cours_41 = 2131886478;
        public static int item_cours_42 = 2131886479;
        public static int item_cours_43 = 2131886480;
        public static int item_cours_44 = 2131886481;
        public static int item_cours_45 = 2131886482;
        public static int item_cours_46 = 2131886483;
        public static int item_cours_47 = 2131886484;
        public static int item_cours_48 = 2131886485;
        public static int item_cours_49 = 2131886486;
        public static int item_cours_5 = 2131886487;
        public static int item_cours_50 = 2131886488;
        public static int item_cours_51 = 2131886489;
        public static int item_cours_52 = 2131886490;
        public static int item_cours_53 = 2131886491;
        public static int item_cours_54 = 2131886492;
        public static int item_cours_55 = 2131886493;
        public static int item_cours_56 = 2131886494;
        public static int item_cours_57 = 2131886495;
        public static int item_cours_58 = 2131886496;
        public static int item_cours_59 = 2131886497;
        public static int item_cours_6 = 2131886498;
        public static int item_cours_60 = 2131886499;
        public static int item_cours_61 = 2131886500;
        public static int item_cours_62 = 2131886501;
        public static int item_cours_63 = 2131886502;
        public static int item_cours_64 = 2131886503;
        public static int item_cours_65 = 2131886504;
        public static int item_cours_66 = 2131886505;
        public static int item_cours_67 = 2131886506;
        public static int item_cours_68 = 2131886507;
        public static int item_cours_69 = 2131886508;
        public static int item_cours_7 = 2131886509;
        public static int item_cours_70 = 2131886510;
        public static int item_cours_71 = 2131886511;
        public static int item_cours_72 = 2131886512;
        public static int item_cours_73 = 2131886513;
        public static int item_cours_74 = 2131886514;
        public static int item_cours_75 = 2131886515;
        public static int item_cours_76 = 2131886516;
        public static int item_cours_77 = 2131886517;
        public static int item_cours_78 = 2131886518;
        public static int item_cours_79 = 2131886519;
        public static int item_cours_8 = 2131886520;
        public static int item_cours_80 = 2131886521;
        public static int item_cours_81 = 2131886522;
        public static int item_cours_82 = 2131886523;
        public static int item_cours_83 = 2131886524;
        public static int item_cours_84 = 2131886525;
        public static int item_cours_85 = 2131886526;
        public static int item_cours_86 = 2131886527;
        public static int item_cours_87 = 2131886528;
        public static int item_cours_88 = 2131886529;
        public static int item_cours_89 = 2131886530;
        public static int item_cours_9 = 2131886531;
        public static int item_cours_90 = 2131886532;
        public static int item_cours_91 = 2131886533;
        public static int item_cours_92 = 2131886534;
        public static int item_cours_93 = 2131886535;
        public static int item_cours_94 = 2131886536;
        public static int item_cours_95 = 2131886537;
        public static int item_cours_96 = 2131886538;
        public static int item_cours_97 = 2131886539;
        public static int item_cours_98 = 2131886540;
        /**
         * Closes the run at 2131886541, the highest of the 176 values; the next field, key, is
         * 2131886543.
         */
        public static int item_cours_99 = 2131886541;
        /**
         * Same name as drawable.key (2131230961) but a separate string ID; the class prefix in the
         * reference decides which one is read.
         */
        public static int key = 2131886543;
        public static int l_rahma = 2131886544;
        public static int lexique = 2131886545;
        public static int like_question_explanation = 2131886546;
        public static int like_this_question = 2131886547;
        public static int loading = 2131886548;
        public static int local_drives = 2131886549;
        public static int log_out = 2131886550;
        public static int m_abderahmane_qcm_collectore = 2131886624;
        public static int many_qsm_explanation = 2131886625;
        /**
         * The 4_20 entry of the mark series; like the others it sits wherever its first word
         * sorts, here at 2131886648.
         */
        public static int meh_seen_better_days_4_20_not_quite_there_yet = 2131886648;
        public static int menu = 2131886649;
        public static int mind_blowing_18_20_truly_in_a_league_of_your_own = 2131886650;
        public static int more = 2131886651;
        public static int more_tools_tab_currently_featuring_the_note_counter = 2131886652;
        public static int msg_token_fmt = 2131886653;
        public static int mystudia_logo = 2131886716;
        public static int neurosensorielle = 2131886718;
        public static int next = 2131886719;
        public static int next_level_19_20_i_m_speechless = 2131886720;
        public static int no_book_db = 2131886721;
        public static int no_bookes_message = 2131886722;
        public static int no_notes_found_want_to_create_one = 2131886723;
        /**
         * qsm- and qcm-spelled names both exist in this class, as with qcm_one_click and
         * qsm_one_click_explication; a one-letter difference selects a different field, so
         * spelling must match exactly.
         */
        public static int no_qsm = 2131886724;
        public static int no_sources_available_yet_please_wait = 2131886725;
        public static int nome_pr_nome = 2131886726;
        public static int not_satisfied_with_your_vip_plan_no_problem_you_can_request_a_full_refund_within_the_first_week_no_questions_asked = 2131886727;
        public static int not_too_shabby_but_not_great_either_6_20_keep_at_it = 2131886729;
        public static int note_saved_successfully = 2131886730;
        public static int notification_permission_must_accept = 2131886731;
        public static int oh_my_extremely_disappointing_1_20_needs_to_hit_the_reset_button = 2131886732;
        public static int one_plan_endless_possibilities_unlock_qcms_from_every_university_and_module_all_with_a_single_affordable_subscription = 2131886733;
        public static int one_year_of_unlimited_access = 2131886734;
        public static int online_drives = 2131886735;
        public static int oops_an_error_happen = 2131886736;
        public static int our_explanation = 2131886737;
        public static int our_explanation_image = 2131886738;
        public static int our_team = 2131886739;
        public static int pass_the_qcm = 2131886740;
        public static int password = 2131886741;
        public static int pdf_books = 2131886747;
        public static int physiology = 2131886748;
        public static int please_choce_an_offer = 2131886749;
        public static int plus = 2131886750;
        /**
         * Like delete_account_url, this holds only an int ID; any address is in the text stored
         * under that ID, not in this class.
         */
        public static int privacy_policy_url = 2131886751;
        public static int project_id = 2131886752;
        public static int qcm = 2131886753;
        public static int qcm_mis_a_jour_on_background = 2131886754;
        public static int qcm_one_click = 2131886755;
        public static int qcm_passed = 2131886756;
        public static int qsm_one_click_explication = 2131886757;
        public static int qsm_part_access_over_5000_questions_in_all_modules_offline_after_downloading = 2131886758;
        public static int question = 2131886759;
        public static int refresh_your_mind_by_revisiting_your_written_notes = 2131886762;
        public static int renale = 2131886763;
        public static int report_book_dialog_explanation = 2131886764;
        public static int report_question_explanation = 2131886765;
        public static int report_the_question = 2131886766;
        public static int report_the_question_explanation = 2131886767;
        public static int report_verified_question_explanation = 2131886768;
        public static int reported_successfuly_thanks_for_helping_us = 2131886769;
        public static int reset = 2131886770;
        public static int restart = 2131886771;
        public static int restart_or_continue = 2131886772;
        public static int restart_or_continue_message = 2131886773;
        public static int right_on_the_money_10_20_you_ve_got_it = 2131886774;
        public static int risk_free_vip_trial = 2131886775;
        public static int root = 2131886776;
        public static int search = 2131886778;
        public static int search_in = 2131886779;
        public static int see_what_others_say = 2131886784;
        public static int see_why = 2131886785;
        public static int send_a_report = 2131886787;
        public static int send_emai_get_vip = 2131886788;
        public static int send_message = 2131886789;
        public static int send_smile = 2131886790;
        public static int settings = 2131886791;
        public static int settings_part_personalize_the_theme_the_play_methode = 2131886792;
        /**
         * Same name as drawable.shh, with a different value (2131886793 against 2131231065);
         * shh_physiology on the next line is a further separate entry.
         */
        public static int shh = 2131886793;
        public static int shh_physiology = 2131886794;
        public static int sign_in_failed_please_try_with_other_methode = 2131886797;
        public static int sign_in_successful = 2131886798;
        public static int sign_in_with_google = 2131886799;
        public static int signification = 2131886800;
        public static int skip_question_explanation = 2131886801;
        public static int skip_the_question = 2131886802;
        public static int solutions = 2131886803;
        public static int some_thing_wronge_happen = 2131886804;
        public static int soon = 2131886805;
        public static int soory_this_feature_is_not_ready_yet_for_your_year = 2131886806;
        public static int soucourisme = 2131886807;
        public static int soud_effect_explication = 2131886808;
        /**
         * sound_effects and soud_effect_explication differ in spelling and are unrelated fields as
         * far as this class goes; each must be referenced exactly as written.
         */
        public static int sound_effects = 2131886809;
        public static int start_logo = 2131886810;
        public static int starting_now_enjoy_unlimited_access_to_all_course_questions_and_dive_deeper_into_your_learning_journey = 2131886811;
        public static int super_12_20_you_re_making_waves = 2131886816;
        public static int telegram = 2131886819;
        public static int tester_image = 2131886821;
        public static int text_copied = 2131886822;
        public static int thanks_for_you_opnion = 2131886823;
        public static int thanks_fro_being_vip_now_you_can_access_to_all_the_app_parts_also_do_not_remember_that_you_help_me_like_that = 2131886824;
        public static int the_app_logo = 2131886825;
        public static int the_big_source_of_corrected_qcm_in_algeria = 2131886826;
        public static int the_login_was_canceled_by_the_user = 2131886827;
        public static int the_notification_permission_must_be_accepted = 2131886828;
        public static int there_is_an_update_go_and_download_it = 2131886829;
        public static int there_is_no_cours_in_this_module_yet = 2131886830;
        public static int there_is_no_drive_until_now_try_to_add_one = 2131886831;
        public static int there_is_no_folder_here_try_to_create_one = 2131886832;
        public static int there_is_no_online_drives_try_later = 2131886833;
        public static int there_is_no_qcm_in_this_cour_now = 2131886834;
        public static int there_is_no_qsm_in_this_source_yet_pls_wait_until_we_have_the_time_to_charge_it_and_there_we_will_send_you_a_notification_to_notify_you_thanks_from_my_med_team = 2131886835;
        public static int there_is_no_university_added_yet_please_connect_to_the_internet_to_get_the_latest_data = 2131886836;
        public static int this_course_contains_many_mcqs = 2131886837;
        public static int this_is_necessary_for_activation_of_all_qcm = 2131886838;
        public static int this_item_need_vip = 2131886839;
        public static int this_part_and_donate_section = 2131886840;
        public static int this_place_do_not_exist = 2131886841;
        public static int this_question_is_already_verified_by_my_mead_team = 2131886842;
        public static int this_version_contains = 2131886843;
        public static int time_until_exam = 2131886844;
        /**
         * The five title_activity_ fields take consecutive values 2131886845 to 2131886849.
         */
        public static int title_activity_drawer = 2131886845;
        public static int title_activity_login = 2131886846;
        public static int title_activity_login_compose = 2131886847;
        public static int title_activity_quiz = 2131886848;
        public static int title_activity_splach_screen = 2131886849;
        public static int tizi_ouzou_university = 2131886850;
        public static int top_notch_13_20_you_ve_exceeded_what_i_expected = 2131886853;
        public static int translate_your_question = 2131886854;
        public static int translate_your_question_body = 2131886855;
        public static int tymologies = 2131886856;
        public static int ummto_drive = 2131886857;
        public static int unknown_host_please_verify_the_server_address_and_try_again = 2131886858;
        public static int unlock_all_courses = 2131886859;
        public static int update = 2131886860;
        public static int url_copied_successfully = 2131886861;
        public static int user_cancel_the_downloading = 2131886869;
        public static int user_photo = 2131886870;
        public static int verified_state = 2131886871;
        public static int version_app = 2131886872;
        public static int vip = 2131886873;
        public static int vip_dialog_body = 2131886874;
        public static int vip_part_activate_your_account = 2131886875;
        public static int visit_our_privacy_policy = 2131886876;
        public static int votre_niveau = 2131886877;
        public static int wah_good_stuff_11_20_you_re_on_the_right_track = 2131886878;
        /**
         * Same name as raw.wait but a different value, 2131886879 against 2131820546; both are
         * ints, so a mix-up between them is not caught by the compiler.
         */
        public static int wait = 2131886879;
        public static int wait_load_abbreviation_data_just_this_time = 2131886880;
        public static int wait_we_load_cour_qsm = 2131886881;
        public static int we_do_not_supported_modules_for_this_year_yet = 2131886882;
        public static int we_need_to_notify_you = 2131886883;
        public static int web_client_id = 2131886884;
        public static int website_exemple = 2131886885;
        public static int what_is_my_note = 2131886886;
        public static int whoa_you_surprised_me_9_20_so_close_to_greatness = 2131886887;
        public static int winners_happy = 2131886888;
        public static int wrong_answers = 2131886889;
        public static int y_noussaiba = 2131886890;
        public static int ya_du_potential_7_20_but_don_t_stop_here = 2131886891;
        public static int ya_salam_16_20_you_ve_outdone_yourself = 2131886892;
        /**
         * The 0_20 entry, bottom of the mark series, with value 2131886893. The series is not
         * ordered by mark: the 8_20 entry, you_re_getting_there, has the highest value of the 21,
         * 2131886905.
         */
        public static int yalah_this_is_a_disaster_0_20_would_not_even_think_about_it_twice = 2131886893;
        public static int year_qcm_count = 2131886894;
        public static int you_can_access_to_all_the_qcm_of_your_year_and_it_s_corrections_provided_by_our_team = 2131886895;
        public static int you_can_use_all_the_qsm_in_this_module_and_this_source_in_offline_mode_now = 2131886896;
        public static int you_complete_all_the_qsm_in = 2131886897;
        public static int you_do_not_have_vip = 2131886898;
        public static int you_have_full_access_to_the_app_now_thanks_for_you_money = 2131886899;
        public static int you_have_login_in_another_device = 2131886900;
        public static int you_have_the_last_version = 2131886901;
        public static int you_have_to_choose_your_year_to_show_the_module_please_go_to_the_settings_and_adjust_it = 2131886902;
        public static int you_have_vip = 2131886903;
        public static int you_haven_t_book_marked_any_question_yet = 2131886904;
        public static int you_re_getting_there_8_20_quite_nice_actually = 2131886905;
        /**
         * Highest string value, 2131886906; style starts at 2131952254, above it.
         */
        public static int your_note = 2131886906;
    }

    /**
     * Theme IDs: three fields with consecutive values 2131952254 to 2131952256, the base theme
     * first and its _Quiz and _Start variants after it.
     */
    public static final class style {

        private style() {
            // Prevent instantiation.
        }

        public static int Theme_MyMed = 2131952254;
        public static int Theme_MyMed_Quiz = 2131952255;
        public static int Theme_MyMed_Start = 2131952256;
    }

    /**
     * IDs of XML resources; the values are not all consecutive: data_extraction_rules and
     * file_paths are 2132082689 and 2132082690, but locales_config jumps to 2132082693.
     */
    public static final class xml {

        private xml() {
            // Prevent instantiation.
        }

        /**
         * Lowest XML value; this class holds the highest band in the table, so every ID in it is
         * above every ID in the other classes.
         */
        public static int backup_rules = 2132082688;
        public static int data_extraction_rules = 2132082689;
        public static int file_paths = 2132082690;
        public static int locales_config = 2132082693;
    }
}
