/*
 * Maps string resource names to fixed int identifiers, so code can refer to a string by a
 * compile-time constant instead of by its text. The single class holds only public static final
 * int fields and no methods, so there is no shared state and no call order; each value is simply
 * read. Each field is a constant expression, so javac copies its value into every class that reads
 * it, and a changed value here reaches those classes only when they are recompiled. The 301 fields
 * hold distinct values that together fill 0x7f060000 through 0x7f06012c with no gaps, though the
 * fields are ordered by name, not by number.
 */
package me.Zenridor.DentistManager;

/**
 * Final, so it cannot be subclassed, and every member is static, so no instance is needed; fields
 * are read as R$string.name, where the dollar sign is an ordinary identifier character. Every
 * value has 0x7f06 as its upper half, so two constants differ only in their low 16 bits, and
 * subtracting 0x7f060000 gives the entry index, e.g. 0x7f06012c - 0x7f060000 = 0x12c = 300.
 */
public final class R$string {
    /**
     * Entry 1, not 0: 0x7f060001 - 0x7f060000 = 1, because entry 0 belongs to
     * com_crashlytics_android_build_id further down; the abc_ group then runs without gaps from
     * entry 1 to entry 0x11, which is 17.
     */
    public static final int abc_action_bar_home_description = 0x7f060001;
    public static final int abc_action_bar_home_description_format = 0x7f060002;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f060003;
    public static final int abc_action_bar_up_description = 0x7f060004;
    public static final int abc_action_menu_overflow_description = 0x7f060005;
    public static final int abc_action_mode_done = 0x7f060006;
    public static final int abc_activity_chooser_view_see_all = 0x7f060007;
    public static final int abc_activitychooserview_choose_application = 0x7f060008;
    public static final int abc_search_hint = 0x7f060009;
    /**
     * The low digits are hexadecimal, so 0x7f06000a follows 0x7f060009 as entry 10; 0x7f060010 is
     * a different field, abc_shareactionprovider_share_with_application, entry 16.
     */
    public static final int abc_searchview_description_clear = 0x7f06000a;
    public static final int abc_searchview_description_query = 0x7f06000b;
    public static final int abc_searchview_description_search = 0x7f06000c;
    public static final int abc_searchview_description_submit = 0x7f06000d;
    public static final int abc_searchview_description_voice = 0x7f06000e;
    public static final int abc_shareactionprovider_share_with = 0x7f06000f;
    public static final int abc_shareactionprovider_share_with_application = 0x7f060010;
    public static final int abc_toolbar_collapse_description = 0x7f060011;
    /**
     * The numbering jumps from 0x11 to 0x14 here, but 0x12 and 0x13 are still in use: they belong
     * to status_bar_notification_info_overflow and bs_more, which sort elsewhere by name.
     */
    public static final int activity_title_account_verified = 0x7f060014;
    public static final int activity_title_account_verifying = 0x7f060015;
    public static final int activity_title_clinic_mine = 0x7f060016;
    public static final int activity_title_clinic_modify_schedule = 0x7f060017;
    public static final int activity_title_clinic_search = 0x7f060018;
    public static final int activity_title_district_choose = 0x7f060019;
    public static final int activity_title_invite_coupon_packs = 0x7f06001a;
    public static final int activity_title_invite_intro = 0x7f06001b;
    public static final int activity_title_invite_review = 0x7f06001c;
    public static final int activity_title_login_phone = 0x7f06001d;
    public static final int activity_title_profile_bind_wechat = 0x7f06001e;
    public static final int activity_title_profile_certificate = 0x7f06001f;
    public static final int activity_title_profile_license_upload = 0x7f060020;
    public static final int activity_title_profile_license_verify = 0x7f060021;
    public static final int activity_title_profile_phone_bind = 0x7f060022;
    public static final int activity_title_profile_phone_change = 0x7f060023;
    public static final int activity_title_receiving_details = 0x7f060024;
    public static final int activity_title_referral_details = 0x7f060025;
    public static final int activity_title_register_confirm = 0x7f060026;
    /**
     * Entry 39. Like every field, this is only an identifier, so equal ints mean the same entry,
     * while two distinct ints say nothing about whether their texts differ.
     */
    public static final int app_name = 0x7f060027;
    public static final int appbar_scrolling_view_behavior = 0x7f060028;
    /**
     * appoingment_ sorts before appointment_ because 'g' comes before 't', so these two take 0x29
     * and 0x2a, ahead of the appointment_ block.
     */
    public static final int appoingment_date_format_M_d = 0x7f060029;
    public static final int appoingment_new_order_count = 0x7f06002a;
    public static final int appointment_cost = 0x7f06002b;
    public static final int appointment_field_missing = 0x7f06002c;
    /**
     * Out of numeric order: appointment_finished is 0x7f060039 (57), one past
     * appointment_unscheduled at 0x38, while its neighbours by name hold 0x2c and 0x2d. Code must
     * not assume that names sorted together have consecutive values.
     */
    public static final int appointment_finished = 0x7f060039;
    /**
     * Numbering resumes at 0x2d, directly after appointment_field_missing at 0x2c, as if
     * appointment_finished were not placed between them.
     */
    public static final int appointment_from = 0x7f06002d;
    public static final int appointment_scheduled = 0x7f06002e;
    public static final int appointment_status_aborted = 0x7f06002f;
    public static final int appointment_status_booked = 0x7f060030;
    public static final int appointment_status_finished = 0x7f060031;
    public static final int appointment_status_initiated = 0x7f060032;
    public static final int appointment_status_overdue = 0x7f060033;
    public static final int appointment_status_pending = 0x7f060034;
    /**
     * The seven appointment_status_ constants are contiguous, from 0x2f for aborted through 0x35
     * for unknown, and they follow alphabetical order rather than any status order. Any lookup
     * that adds an offset to appointment_status_aborted depends on this exact layout and on no
     * other name landing between them.
     */
    public static final int appointment_status_unknown = 0x7f060035;
    public static final int appointment_title = 0x7f060036;
    public static final int appointment_to = 0x7f060037;
    public static final int appointment_unscheduled = 0x7f060038;
    /**
     * After appointment_finished took 0x39, bind_phone continues with 0x3a, so the block above
     * ends at 0x38 and counting carries on here.
     */
    public static final int bind_phone = 0x7f06003a;
    public static final int bind_phone_number_hint = 0x7f06003b;
    public static final int bind_wechat_hint = 0x7f06003c;
    public static final int bottomsheet_camera = 0x7f06003d;
    public static final int bottomsheet_gallery = 0x7f06003e;
    public static final int bottomsheet_moments = 0x7f06003f;
    public static final int bottomsheet_preview = 0x7f060040;
    public static final int bottomsheet_wechat = 0x7f060041;
    /**
     * bs_more holds 0x7f060013 (19), far below its neighbours at 0x41 and 0x42. It is one of four
     * fields whose values break the alphabetical run; the others are
     * com_crashlytics_android_build_id, status_bar_notification_info_overflow and
     * appointment_finished.
     */
    public static final int bs_more = 0x7f060013;
    public static final int button_clinic_add = 0x7f060042;
    public static final int button_clinic_delete = 0x7f060043;
    public static final int button_clinic_new = 0x7f060044;
    public static final int button_clinic_save = 0x7f060045;
    public static final int button_login_next = 0x7f060046;
    public static final int button_profile_license_resubmit = 0x7f060047;
    public static final int button_profile_license_submit = 0x7f060048;
    public static final int button_referring_add = 0x7f060049;
    public static final int button_referring_view_records = 0x7f06004a;
    public static final int button_register_confirm = 0x7f06004b;
    public static final int button_register_update = 0x7f06004c;
    public static final int change_phone = 0x7f06004d;
    public static final int change_wechat = 0x7f06004e;
    public static final int clinic_details_apply_hint = 0x7f06004f;
    public static final int clinic_details_apply_to_manager = 0x7f060050;
    public static final int clinic_details_contact_us_hint = 0x7f060051;
    public static final int clinic_details_empty_bio = 0x7f060052;
    public static final int clinic_details_waiting_verify_hint = 0x7f060053;
    public static final int clinic_form_address = 0x7f060054;
    public static final int clinic_form_bio = 0x7f060055;
    public static final int clinic_form_district = 0x7f060056;
    public static final int clinic_form_empty_address = 0x7f060057;
    public static final int clinic_form_empty_bio = 0x7f060058;
    public static final int clinic_form_empty_district = 0x7f060059;
    public static final int clinic_form_empty_name = 0x7f06005a;
    public static final int clinic_form_empty_phone = 0x7f06005b;
    public static final int clinic_form_name = 0x7f06005c;
    public static final int clinic_form_phone = 0x7f06005d;
    public static final int clinic_leave = 0x7f06005e;
    public static final int clinic_leave_confirm = 0x7f06005f;
    public static final int clinic_leave_confirm_with_coupon = 0x7f060060;
    public static final int clinic_leave_here = 0x7f060061;
    public static final int clinic_schedule_empty = 0x7f060062;
    public static final int clinic_schedule_weekly = 0x7f060063;
    public static final int clinic_search_result_empty_add = 0x7f060064;
    public static final int clinic_search_section_title_nearby = 0x7f060065;
    public static final int clinic_search_section_title_result = 0x7f060066;
    public static final int clinic_status_verified = 0x7f060067;
    public static final int clinic_status_wait_verify = 0x7f060068;
    /**
     * The times of day sort by name, so afternoon is 0x69, morning 0x6a and night 0x6b; morning is
     * not the lowest value, and an index into this trio must not assume chronological order.
     */
    public static final int clinic_time_afternoon = 0x7f060069;
    public static final int clinic_time_morning = 0x7f06006a;
    public static final int clinic_time_night = 0x7f06006b;
    public static final int clinic_time_override_warning = 0x7f06006c;
    public static final int clinic_time_unkown_clinic = 0x7f06006d;
    /**
     * The weekday constants run in name order, not calendar order: friday 0x6e, monday 0x6f,
     * saturday 0x70, sunday 0x71, thursday 0x72, tuesday 0x73, wednesday 0x74. Adding a day number
     * to clinic_weekday_monday gives the wrong day, e.g. monday + 1 = 0x70, which is saturday, not
     * tuesday.
     */
    public static final int clinic_weekday_friday = 0x7f06006e;
    public static final int clinic_weekday_monday = 0x7f06006f;
    public static final int clinic_weekday_saturday = 0x7f060070;
    public static final int clinic_weekday_sunday = 0x7f060071;
    public static final int clinic_weekday_thursday = 0x7f060072;
    public static final int clinic_weekday_tuesday = 0x7f060073;
    public static final int clinic_weekday_wednesday = 0x7f060074;
    /**
     * 0x7f060000, entry 0, is the smallest value in the class, yet by name it sits between
     * clinic_weekday_wednesday at 0x74 and common_cancel at 0x75.
     */
    public static final int com_crashlytics_android_build_id = 0x7f060000;
    /**
     * Counting picks up at 0x75, right after clinic_weekday_wednesday. From here to
     * spb_default_speed the values rise by one per field with no gaps: 0x75 through 0x11d, which
     * is 169 fields.
     */
    public static final int common_cancel = 0x7f060075;
    public static final int common_delete = 0x7f060076;
    public static final int common_district_country = 0x7f060077;
    public static final int common_edit = 0x7f060078;
    public static final int common_empty = 0x7f060079;
    public static final int common_new = 0x7f06007a;
    public static final int common_next = 0x7f06007b;
    public static final int common_not_ready = 0x7f06007c;
    public static final int common_rmb = 0x7f06007d;
    public static final int common_save = 0x7f06007e;
    public static final int common_saving = 0x7f06007f;
    public static final int common_search = 0x7f060080;
    public static final int common_share = 0x7f060081;
    public static final int common_time_format_d = 0x7f060082;
    public static final int common_time_format_d_M = 0x7f060083;
    public static final int common_time_format_yyyy_M_d = 0x7f060084;
    /**
     * Afternoon 0x85, morning 0x86 and night 0x87 repeat the alphabetical pattern of the
     * clinic_time_ trio, so morning is not first here either; today takes 0x88 and tomorrow 0x89.
     */
    public static final int common_time_period_afternoon = 0x7f060085;
    public static final int common_time_period_morning = 0x7f060086;
    public static final int common_time_period_night = 0x7f060087;
    public static final int common_time_period_today = 0x7f060088;
    public static final int common_time_period_tomorrow = 0x7f060089;
    public static final int common_upload = 0x7f06008a;
    public static final int common_uploading = 0x7f06008b;
    public static final int coupon_offby_cash = 0x7f06008c;
    public static final int coupon_offby_percentage = 0x7f06008d;
    public static final int coupon_offby_sale = 0x7f06008e;
    /**
     * Holds the identifier 0x7f06008f (143), not a phone number; any digits shown to a user come
     * from the resource this value names, not from the int itself.
     */
    public static final int customer_service_phone_number = 0x7f06008f;
    public static final int define_smoothprogressbar = 0x7f060090;
    public static final int dialog_cancel = 0x7f060091;
    public static final int dialog_confirm = 0x7f060092;
    public static final int dialog_dial = 0x7f060093;
    public static final int dialog_loading = 0x7f060094;
    public static final int dialog_logout_confirm_button = 0x7f060095;
    public static final int dialog_logout_confirm_message = 0x7f060096;
    public static final int dialog_profile_edit_license_message = 0x7f060097;
    public static final int dialog_profile_edit_license_modify = 0x7f060098;
    public static final int dialog_profile_edit_nickname_title = 0x7f060099;
    public static final int dialog_profile_edit_phone_title = 0x7f06009a;
    public static final int dialog_sheet_title_add_emr = 0x7f06009b;
    public static final int dialog_sheet_title_clinic_license = 0x7f06009c;
    public static final int dialog_sheet_title_confirm_submit = 0x7f06009d;
    public static final int dialog_sheet_title_share = 0x7f06009e;
    public static final int dialog_sheet_title_upload_avatar = 0x7f06009f;
    public static final int dialog_sheet_title_upload_license = 0x7f0600a0;
    public static final int dialog_submit = 0x7f0600a1;
    public static final int dialog_title_dial = 0x7f0600a2;
    public static final int doctor_needs_verify = 0x7f0600a3;
    public static final int doctor_public_verify_coming_soon = 0x7f0600a4;
    public static final int doctor_verified = 0x7f0600a5;
    public static final int doctor_verify_submit = 0x7f0600a6;
    public static final int form_receiving_details_appointment_time = 0x7f0600a7;
    public static final int form_receiving_details_button = 0x7f0600a8;
    public static final int form_receiving_details_consumption = 0x7f0600a9;
    public static final int form_receiving_details_couponname = 0x7f0600aa;
    public static final int form_receiving_details_couponpack = 0x7f0600ab;
    public static final int form_receiving_details_hint = 0x7f0600ac;
    public static final int form_receiving_details_money = 0x7f0600ad;
    public static final int form_receiving_details_note = 0x7f0600ae;
    public static final int form_referral_details_cost = 0x7f0600af;
    public static final int form_referral_details_emr = 0x7f0600b0;
    public static final int form_referral_details_hint = 0x7f0600b1;
    public static final int form_referral_details_name = 0x7f0600b2;
    public static final int form_referral_details_note = 0x7f0600b3;
    public static final int form_referral_details_phone = 0x7f0600b4;
    public static final int form_referral_details_status = 0x7f0600b5;
    public static final int form_referral_details_wait_confirm = 0x7f0600b6;
    public static final int form_referring_create_button = 0x7f0600b7;
    public static final int form_referring_create_emr = 0x7f0600b8;
    public static final int form_referring_create_emr_add = 0x7f0600b9;
    public static final int form_referring_create_message_hint = 0x7f0600ba;
    public static final int form_referring_create_name_empty = 0x7f0600bb;
    public static final int form_referring_create_name_hint = 0x7f0600bc;
    public static final int form_referring_create_phone_empty = 0x7f0600bd;
    public static final int form_referring_create_phone_hint = 0x7f0600be;
    public static final int form_referring_create_title = 0x7f0600bf;
    public static final int hint_clinic_current = 0x7f0600c0;
    public static final int hint_clinic_form_address = 0x7f0600c1;
    public static final int hint_clinic_form_bio = 0x7f0600c2;
    public static final int hint_clinic_form_district = 0x7f0600c3;
    public static final int hint_clinic_form_license = 0x7f0600c4;
    public static final int hint_clinic_form_name = 0x7f0600c5;
    public static final int hint_clinic_form_phone = 0x7f0600c6;
    public static final int hint_clinic_not_found = 0x7f0600c7;
    public static final int hint_clinic_others = 0x7f0600c8;
    public static final int hint_login_form_chinese_phone_only = 0x7f0600c9;
    public static final int hint_login_form_password = 0x7f0600ca;
    public static final int hint_login_form_phone = 0x7f0600cb;
    public static final int hint_profile_edit_nickname = 0x7f0600cc;
    public static final int hint_profile_edit_phone = 0x7f0600cd;
    public static final int hint_profile_license = 0x7f0600ce;
    public static final int hint_profile_license_agreement = 0x7f0600cf;
    public static final int hint_profile_license_upload = 0x7f0600d0;
    public static final int hint_referring_empty = 0x7f0600d1;
    public static final int hint_referring_empty_add = 0x7f0600d2;
    public static final int hint_register_beta = 0x7f0600d3;
    public static final int hint_register_confirm = 0x7f0600d4;
    public static final int hint_register_confirm_form_clinic = 0x7f0600d5;
    public static final int hint_register_confirm_form_name = 0x7f0600d6;
    public static final int hint_register_confirm_form_phone = 0x7f0600d7;
    public static final int hint_register_slogan = 0x7f0600d8;
    /**
     * The nine library_smoothprogressbar_ fields take 0xd9 through 0xe1, entries 217 to 225. They
     * form one contiguous block because no other name sorts between them.
     */
    public static final int library_smoothprogressbar_author = 0x7f0600d9;
    public static final int library_smoothprogressbar_authorWebsite = 0x7f0600da;
    public static final int library_smoothprogressbar_isOpenSource = 0x7f0600db;
    public static final int library_smoothprogressbar_libraryDescription = 0x7f0600dc;
    public static final int library_smoothprogressbar_libraryName = 0x7f0600dd;
    public static final int library_smoothprogressbar_libraryVersion = 0x7f0600de;
    public static final int library_smoothprogressbar_libraryWebsite = 0x7f0600df;
    public static final int library_smoothprogressbar_licenseId = 0x7f0600e0;
    public static final int library_smoothprogressbar_repositoryLink = 0x7f0600e1;
    public static final int login_processing = 0x7f0600e2;
    public static final int login_with_phone = 0x7f0600e3;
    public static final int login_with_wechat = 0x7f0600e4;
    public static final int main_tab_title_mine = 0x7f0600e5;
    public static final int main_tab_title_promotion = 0x7f0600e6;
    public static final int main_tab_title_receiving = 0x7f0600e7;
    public static final int main_tab_title_referring = 0x7f0600e8;
    public static final int menu_clinic_details_edit = 0x7f0600e9;
    public static final int menu_clinic_details_leave = 0x7f0600ea;
    public static final int menu_clinic_details_schedule = 0x7f0600eb;
    public static final int menu_profile_edit_avatar = 0x7f0600ec;
    public static final int menu_profile_edit_nickname = 0x7f0600ed;
    public static final int menu_profile_edit_phone = 0x7f0600ee;
    public static final int menu_profile_logout = 0x7f0600ef;
    public static final int menu_referral_relation_delete = 0x7f0600f0;
    public static final int menu_referral_relation_self = 0x7f0600f1;
    public static final int menu_referral_relation_wechat = 0x7f0600f2;
    public static final int modify_clinic_info = 0x7f0600f3;
    public static final int modify_clinic_schedule = 0x7f0600f4;
    public static final int more_item_invite_friends = 0x7f0600f5;
    public static final int more_item_my_clinic = 0x7f0600f6;
    public static final int more_item_my_coupon = 0x7f0600f7;
    public static final int network_message_error_timeout = 0x7f0600f8;
    public static final int network_message_error_unknown = 0x7f0600f9;
    /**
     * Like customer_service_phone_number, this is the identifier 0x7f0600fa (250) and carries no
     * digits of its own.
     */
    public static final int phone_number = 0x7f0600fa;
    public static final int promotion_coupon_desc = 0x7f0600fb;
    public static final int promotion_coupon_title = 0x7f0600fc;
    public static final int promotion_intro_button = 0x7f0600fd;
    public static final int promotion_intro_coupon_desc = 0x7f0600fe;
    public static final int promotion_intro_coupon_title = 0x7f0600ff;
    public static final int promotion_intro_recommend_desc = 0x7f060100;
    public static final int promotion_intro_recommend_title = 0x7f060101;
    public static final int promotion_intro_review_desc = 0x7f060102;
    public static final int promotion_intro_review_title = 0x7f060103;
    public static final int promotion_review_desc = 0x7f060104;
    public static final int promotion_review_invite = 0x7f060105;
    public static final int promotion_review_invite_bonus_coupon = 0x7f060106;
    public static final int promotion_review_invite_coupon_required = 0x7f060107;
    public static final int promotion_review_invite_create_coupon = 0x7f060108;
    public static final int promotion_review_title = 0x7f060109;
    public static final int refer_doctor_friends = 0x7f06010a;
    public static final int referral_create_title_to_user = 0x7f06010b;
    public static final int referral_created = 0x7f06010c;
    public static final int referral_field_missing = 0x7f06010d;
    public static final int referral_title_from = 0x7f06010e;
    public static final int referral_title_to = 0x7f06010f;
    public static final int register_confirm_button_clinic_list = 0x7f060110;
    public static final int register_confirm_button_contact_manager = 0x7f060111;
    public static final int register_confirm_button_contact_us = 0x7f060112;
    public static final int register_confirm_button_try_now = 0x7f060113;
    public static final int register_confirm_failed_multi_clinics = 0x7f060114;
    public static final int register_confirm_failed_role_doctor = 0x7f060115;
    public static final int register_confirm_failed_role_manager = 0x7f060116;
    public static final int register_confirm_succeeded_welcome = 0x7f060117;
    public static final int register_confirm_succeeded_welcome_desc = 0x7f060118;
    public static final int register_confirm_waiting = 0x7f060119;
    public static final int register_form_clinic = 0x7f06011a;
    public static final int register_form_name = 0x7f06011b;
    public static final int register_form_phone = 0x7f06011c;
    /**
     * spb_default_speed holds the identifier 0x7f06011d (285), the last value of the long gap-free
     * run; it is an int like the rest and carries no numeric speed of its own.
     */
    public static final int spb_default_speed = 0x7f06011d;
    /**
     * 0x7f060012 (18) fills one of the two values skipped at the start of the activity_title_ run;
     * with bs_more at 0x13, both missing values between 0x11 and 0x14 are accounted for.
     */
    public static final int status_bar_notification_info_overflow = 0x7f060012;
    /**
     * Takes 0x11e, one past spb_default_speed, so the numbering skips over
     * status_bar_notification_info_overflow just as it skipped bs_more.
     */
    public static final int support_phone_number_type_hint = 0x7f06011e;
    public static final int warning_clinic_new = 0x7f06011f;
    public static final int warning_form_phone_invalid = 0x7f060120;
    public static final int warning_profile_edit_nickname_empty = 0x7f060121;
    public static final int warning_profile_edit_phone_empty = 0x7f060122;
    public static final int warning_register_confirm = 0x7f060123;
    public static final int warning_register_wechat_uninstalled = 0x7f060124;
    public static final int wechat_clinic_request_join = 0x7f060125;
    public static final int wechat_clinic_request_join_description = 0x7f060126;
    public static final int wechat_invite_description = 0x7f060127;
    public static final int wechat_invite_title = 0x7f060128;
    public static final int wechat_promotion_invite_to_review_description = 0x7f060129;
    public static final int wechat_promotion_invite_to_review_title = 0x7f06012a;
    public static final int wechat_referral_invite_description = 0x7f06012b;
    /**
     * 0x7f06012c, entry 300, is the highest value. The 301 fields use entries 0 through 300 once
     * each, so the next free identifier in this range is 0x7f06012d, and reusing an existing value
     * would make two names resolve to the same resource.
     */
    public static final int wechat_referral_invite_title = 0x7f06012c;
}
