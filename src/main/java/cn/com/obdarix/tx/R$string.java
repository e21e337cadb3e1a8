/*
 * Maps each string entry of the app's resources to a fixed int, one public static final constant
 * per entry, so other code can refer to a string by name instead of by number. The class holds no
 * text and no mutable state, so it needs no setup and no call order. The values form one unbroken
 * run from 2131099648 (0x7F060000) to 2131100512 (0x7F060360), each one above the one before,
 * which gives 865 distinct IDs. Every constant is a compile-time constant, so classes that read
 * one carry its number from the time they were compiled.
 */
package cn.com.obdarix.tx;

/** String resource IDs. */
public final class R$string {
    /**
     * Read in hexadecimal, 2131099648 is 0x7F060000. Under the platform's packed resource ID
     * layout, the top byte 0x7F marks the application's own package, the next byte 0x06 is the
     * type slot that all these string entries share, and the low 16 bits are the entry index, here
     * 0. Every later constant keeps the 0x7F06 prefix, and only the index grows.
     */
    public static final int abc_action_bar_home_description = 2131099648;
    /**
     * 2131099649 is 0x7F060001, entry index 1. Each constant is exactly one above the constant
     * before it, so a constant's index equals its position in this list counted from zero. Keeping
     * that run unbroken, with no repeated value, is what keeps every name tied to its own entry.
     * If two constants held the same number, they would silently name the same string.
     */
    public static final int abc_action_bar_up_description = 2131099649;
    /**
     * Each constant is static final with a literal initializer, which makes it a constant variable
     * under the Java language rules. Its number is fixed into every class that reads it when that
     * class is compiled, so a value changed here reaches those classes only after they are
     * compiled again. The same rule lets these constants serve as case labels in a switch
     * statement.
     */
    public static final int abc_action_menu_overflow_description = 2131099650;
    public static final int abc_action_mode_done = 2131099651;
    public static final int abc_activity_chooser_view_see_all = 2131099652;
    public static final int abc_activitychooserview_choose_application = 2131099653;
    /**
     * Entry 6 (0x7F060006). The type is plain int, so the compiler accepts this constant anywhere
     * an int is expected. Nothing at compile time tells a string ID apart from a count, a colour
     * or an ID of another resource type. Correct use rests only on picking the right name.
     */
    public static final int abc_searchview_description_clear = 2131099654;
    public static final int abc_searchview_description_query = 2131099655;
    public static final int abc_searchview_description_search = 2131099656;
    public static final int abc_searchview_description_submit = 2131099657;
    public static final int abc_searchview_description_voice = 2131099658;
    public static final int abc_shareactionprovider_share_with = 2131099659;
    /**
     * Entry 12 (0x7F06000C) closes the first run of abc_ names, which covers entries 0 to 12 in
     * sorted order. The next abc_ constants resume only at entry 37, so the abc_ IDs do not form
     * one contiguous block.
     */
    public static final int abc_shareactionprovider_share_with_application = 2131099660;
    /**
     * Entry 13 (0x7F06000D). The names from here to entry 22 are sorted among themselves. As a
     * group, though, they sit outside the single sorted order the list follows from entry 26 on.
     * Within this group, the name comes after abc_ but still holds a lower ID than every
     * capitalized or alphabetically earlier name further down.
     */
    public static final int umeng_fb_back = 2131099661;
    public static final int umeng_fb_contact_info = 2131099662;
    public static final int umeng_fb_contact_info_hint = 2131099663;
    public static final int umeng_fb_contact_update_at = 2131099664;
    public static final int umeng_fb_notification_ticker_text = 2131099665;
    public static final int umeng_fb_reply_content_default = 2131099666;
    public static final int umeng_fb_reply_content_hint = 2131099667;
    public static final int umeng_fb_reply_date_default = 2131099668;
    public static final int umeng_fb_send = 2131099669;
    public static final int umeng_fb_title = 2131099670;
    /**
     * Entry 23 (0x7F060017). Entries 23 to 25 follow entry 22 even though their names sort before
     * some of the names just above, so position in this opening part is not ordered by name. When
     * adding or locating a name, use the sorted run that starts at entry 26.
     */
    public static final int umeng_fb_contact_title = 2131099671;
    public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131099672;
    public static final int umeng_fb_notification_content_formatter_single_msg = 2131099673;
    /**
     * Entry 26 (0x7F06001A). From here to the last constant, names run in ASCII order. In that
     * order every capital letter sorts before every lowercase letter, and the underscore (0x5F)
     * sorts after the capitals but before the lowercase letters. That is why this capitalized name
     * precedes the abc_ names a few entries below.
     */
    public static final int Learningbar_Server_Error_Application_SystemInnerException = 2131099674;
    public static final int Learningbar_Server_Error_Authenticate_AnonymousUserAccessForbid = 2131099675;
    public static final int Learningbar_Server_Error_Authenticate_FailedInLocking = 2131099676;
    public static final int Learningbar_Server_Error_Authenticate_InValidParams = 2131099677;
    public static final int Learningbar_Server_Error_Authenticate_UserAuditStatus_Disable = 2131099678;
    public static final int Learningbar_Server_Error_Authenticate_UserAuditStatus_WatingAudit = 2131099679;
    public static final int Learningbar_Server_Error_Authenticate_UserNameOrPasswordEmpty = 2131099680;
    public static final int Learningbar_Server_Error_Authenticate_UserNameOrPasswordError = 2131099681;
    public static final int Learningbar_Server_Error_Authenticate_UserStatus_Disable = 2131099682;
    public static final int Learningbar_Server_Error_Authenticate_UserStatus_WatingActive = 2131099683;
    /**
     * The eleven constants sharing this capitalized prefix occupy entries 26 to 36 (0x7F06001A to
     * 0x7F060024). Their lowercase-prefixed namesakes start only at entry 69, because case alone
     * splits one spelling of the prefix into two separate ranges.
     */
    public static final int Learningbar_Server_Error_UnKonow = 2131099684;
    /**
     * Entry 37 (0x7F060025) begins the second abc_ run, entries 37 to 40 (0x7F060025 to
     * 0x7F060028). Code that treats abc_ strings as a range would have to cover both this run and
     * entries 0 to 12.
     */
    public static final int abc_action_bar_home_description_format = 2131099685;
    public static final int abc_action_bar_home_subtitle_description_format = 2131099686;
    public static final int abc_search_hint = 2131099687;
    public static final int abc_toolbar_collapse_description = 2131099688;
    /**
     * The nine alertdialog_ constants take entries 41 to 49 (0x7F060029 to 0x7F060031). Each
     * suffix is its own entry, so two dialogs that share a button label still point at different
     * IDs only if they use different names.
     */
    public static final int alertdialog_cancel = 2131099689;
    public static final int alertdialog_delete_download_list = 2131099690;
    public static final int alertdialog_logout_user = 2131099691;
    public static final int alertdialog_message = 2131099692;
    public static final int alertdialog_network_detail = 2131099693;
    public static final int alertdialog_ok = 2131099694;
    public static final int alertdialog_other = 2131099695;
    public static final int alertdialog_switch_user = 2131099696;
    public static final int alertdialog_title = 2131099697;
    /**
     * Entries 50 and 51 (0x7F060032 and 0x7F060033) are two separate IDs, even though one name
     * extends the other. The constant holds only the resource number, never the version text
     * itself.
     */
    public static final int app_version = 2131099698;
    public static final int app_version_name = 2131099699;
    public static final int back_list = 2131099700;
    public static final int belle_introduce = 2131099701;
    public static final int belle_title = 2131099702;
    public static final int belle_url = 2131099703;
    public static final int class_bean = 2131099704;
    public static final int downloading_not_pdf_view = 2131099705;
    /**
     * The four errcode_ names take entries 58 to 61 (0x7F06003A to 0x7F06003D). They are ordered
     * by name (cancel, deny, success, unknown), so their IDs carry no ranking or code value beyond
     * the position the sort gives them.
     */
    public static final int errcode_cancel = 2131099706;
    public static final int errcode_deny = 2131099707;
    public static final int errcode_success = 2131099708;
    public static final int errcode_unknown = 2131099709;
    public static final int exit_fulls = 2131099710;
    public static final int full_screen = 2131099711;
    public static final int hello_blank_fragment = 2131099712;
    public static final int input_too_long = 2131099713;
    public static final int jump_ok = 2131099714;
    public static final int jump_toast = 2131099715;
    public static final int jump_topage = 2131099716;
    /**
     * Entry 69 (0x7F060045). This lowercase prefix begins here, far from the capitalized spelling
     * at entry 26. It then runs through entry 214, covering the method_, soap_ and url_ groups
     * below.
     */
    public static final int learningbar_down_pic_http_url = 2131099717;
    public static final int learningbar_mqtt_url = 2131099718;
    public static final int learningbar_sdk_check_app_state = 2131099719;
    public static final int learningbar_sdk_connection_environment = 2131099720;
    public static final int learningbar_sdk_http_url = 2131099721;
    public static final int learningbar_sdk_http_useSSL = 2131099722;
    /**
     * The method_ group spans entries 75 to 121 (0x7F06004B to 0x7F060079), 47 constants in all.
     * The 18 suffixes that start with a capital letter come first and end at entry 92. The 29
     * lowercase ones follow, because capitals sort lower.
     */
    public static final int learningbar_sdk_method_AddCourseClickTime = 2131099723;
    public static final int learningbar_sdk_method_AddCourseTotalTime = 2131099724;
    public static final int learningbar_sdk_method_GetCourseDocList = 2131099725;
    public static final int learningbar_sdk_method_GetCourseDocPDFList = 2131099726;
    public static final int learningbar_sdk_method_GetCourseExamTaskByID = 2131099727;
    public static final int learningbar_sdk_method_GetCourseExamTaskItem = 2131099728;
    public static final int learningbar_sdk_method_GetCourseExamTaskList = 2131099729;
    public static final int learningbar_sdk_method_GetCourseList = 2131099730;
    public static final int learningbar_sdk_method_GetCourseNoticeList = 2131099731;
    public static final int learningbar_sdk_method_GetCourseNoticePDFList = 2131099732;
    public static final int learningbar_sdk_method_GetCourseVideoList = 2131099733;
    public static final int learningbar_sdk_method_GetOBVersionInfo = 2131099734;
    public static final int learningbar_sdk_method_SaveUnFinishExamTaskResult = 2131099735;
    public static final int learningbar_sdk_method_SetCoursewareStudyPoint = 2131099736;
    public static final int learningbar_sdk_method_SetCoursewareStudyStatus = 2131099737;
    public static final int learningbar_sdk_method_SubmitObjectiveExamResult = 2131099738;
    public static final int learningbar_sdk_method_SubmitUserFeedback = 2131099739;
    /**
     * Entry 92 (0x7F06005C) is the last capital-led method_ name. The next entry restarts at a
     * lowercase a, which is the capital-before-lowercase order at work, not a gap.
     */
    public static final int learningbar_sdk_method_User_Login = 2131099740;
    /**
     * Entry 93 (0x7F06005D). This suffix also appears under url_ at entry 138 (0x7F06008A), 45
     * entries later. The two names differ only in their middle word, yet each holds its own ID, so
     * code must choose the prefix deliberately.
     */
    public static final int learningbar_sdk_method_addAttentionOfTheme = 2131099741;
    public static final int learningbar_sdk_method_addFavoriteSpeak = 2131099742;
    public static final int learningbar_sdk_method_addRevertOfReview = 2131099743;
    public static final int learningbar_sdk_method_addReviewOfSpeak = 2131099744;
    public static final int learningbar_sdk_method_addSpeakContent = 2131099745;
    public static final int learningbar_sdk_method_addSupportSpeak = 2131099746;
    public static final int learningbar_sdk_method_addUserActionCount = 2131099747;
    public static final int learningbar_sdk_method_cancelAttentionOfTheme = 2131099748;
    public static final int learningbar_sdk_method_deleteFavoriteSpeak = 2131099749;
    public static final int learningbar_sdk_method_deleteSpeakBySpeakID = 2131099750;
    public static final int learningbar_sdk_method_editCommentContent = 2131099751;
    public static final int learningbar_sdk_method_editSpeakContent = 2131099752;
    public static final int learningbar_sdk_method_getCommentListByUserID = 2131099753;
    public static final int learningbar_sdk_method_getEducationNoticeItemDetail = 2131099754;
    public static final int learningbar_sdk_method_getEducationNoticeList = 2131099755;
    public static final int learningbar_sdk_method_getFavorListByUserID = 2131099756;
    public static final int learningbar_sdk_method_getFriendListBySameSpecicalty = 2131099757;
    /**
     * Entry 110 (0x7F06006E). The same suffix appears under url_ at entry 180, and a similar one
     * with a different prefix and capitalization appears at entry 721. These are three distinct
     * IDs, and each can hold different text.
     */
    public static final int learningbar_sdk_method_getReviewListBySpeakID = 2131099758;
    public static final int learningbar_sdk_method_getSpeakDetailBySpeakID = 2131099759;
    public static final int learningbar_sdk_method_getSpeakListByThemeID = 2131099760;
    public static final int learningbar_sdk_method_getSpeakListByUserID = 2131099761;
    public static final int learningbar_sdk_method_getThemeAuthorDetailByThemeAuthorID = 2131099762;
    public static final int learningbar_sdk_method_getThemeDetailByThemeID = 2131099763;
    public static final int learningbar_sdk_method_getThemeList = 2131099764;
    public static final int learningbar_sdk_method_getThemeListByAuthorID = 2131099765;
    public static final int learningbar_sdk_method_getThemeListByUserID = 2131099766;
    public static final int learningbar_sdk_method_getThemeListCourse = 2131099767;
    public static final int learningbar_sdk_method_getUserBlockInfo = 2131099768;
    public static final int learningbar_sdk_method_getUserNoSpeakInfoByUserID = 2131099769;
    /**
     * The soap_ group takes 13 entries, 122 to 134 (0x7F06007A to 0x7F060086), sorted as
     * format_course, format_friend, format_group, format_user, then groupspace through url.
     */
    public static final int learningbar_sdk_soap_format_course = 2131099770;
    public static final int learningbar_sdk_soap_format_friend = 2131099771;
    public static final int learningbar_sdk_soap_format_group = 2131099772;
    public static final int learningbar_sdk_soap_format_user = 2131099773;
    public static final int learningbar_sdk_soap_groupspace = 2131099774;
    public static final int learningbar_sdk_soap_namespace = 2131099775;
    public static final int learningbar_sdk_soap_personal = 2131099776;
    public static final int learningbar_sdk_soap_soapheader = 2131099777;
    /**
     * The key1, key2, value1 and value2 names hold entries 130 to 133 (0x7F060082 to 0x7F060085).
     * The sort places both keys before both values, so key1 (130) and value1 (132) sit two apart
     * rather than side by side. Do not pair them by adjacent IDs.
     */
    public static final int learningbar_sdk_soap_soapheader_key1 = 2131099778;
    public static final int learningbar_sdk_soap_soapheader_key2 = 2131099779;
    public static final int learningbar_sdk_soap_soapheader_value1 = 2131099780;
    public static final int learningbar_sdk_soap_soapheader_value2 = 2131099781;
    public static final int learningbar_sdk_soap_url = 2131099782;
    /**
     * The url_ group spans entries 135 to 214 (0x7F060087 to 0x7F0600D6), 80 constants. Its three
     * capital-led suffixes come first, and the lowercase suffixes follow.
     */
    public static final int learningbar_sdk_url_Course_Apprise = 2131099783;
    public static final int learningbar_sdk_url_MyCorrelation = 2131099784;
    public static final int learningbar_sdk_url_RestOfUser = 2131099785;
    public static final int learningbar_sdk_url_addAttentionOfTheme = 2131099786;
    public static final int learningbar_sdk_url_addFavoriteSpeak = 2131099787;
    public static final int learningbar_sdk_url_addFriendRequestInfo = 2131099788;
    public static final int learningbar_sdk_url_addPersonalUserScore = 2131099789;
    public static final int learningbar_sdk_url_addRevertOfReview = 2131099790;
    public static final int learningbar_sdk_url_addReviewOfSpeak = 2131099791;
    public static final int learningbar_sdk_url_addSpeakContent = 2131099792;
    public static final int learningbar_sdk_url_addSupportSpeak = 2131099793;
    public static final int learningbar_sdk_url_addUserVisitRecord = 2131099794;
    public static final int learningbar_sdk_url_adv_share = 2131099795;
    public static final int learningbar_sdk_url_cancelAttentionOfTheme = 2131099796;
    public static final int learningbar_sdk_url_deleteFavoriteSpeak = 2131099797;
    public static final int learningbar_sdk_url_deleteFriendRequestInfo = 2131099798;
    public static final int learningbar_sdk_url_deleteReviewByReviewID = 2131099799;
    public static final int learningbar_sdk_url_deleteSpeakBySpeakID = 2131099800;
    public static final int learningbar_sdk_url_editCommentContent = 2131099801;
    public static final int learningbar_sdk_url_editSpeakContent = 2131099802;
    public static final int learningbar_sdk_url_editUserAddress = 2131099803;
    public static final int learningbar_sdk_url_editUserEmail = 2131099804;
    public static final int learningbar_sdk_url_editUserIntroduce = 2131099805;
    public static final int learningbar_sdk_url_editUserName = 2131099806;
    public static final int learningbar_sdk_url_editUserPhoneNumber = 2131099807;
    public static final int learningbar_sdk_url_editUserSex = 2131099808;
    public static final int learningbar_sdk_url_feedbackcontent = 2131099809;
    public static final int learningbar_sdk_url_find_lesson = 2131099810;
    public static final int learningbar_sdk_url_getAllSpeaks = 2131099811;
    public static final int learningbar_sdk_url_getCommentListByUserID = 2131099812;
    public static final int learningbar_sdk_url_getEducationNoticeItemDetail = 2131099813;
    public static final int learningbar_sdk_url_getEducationNoticeList = 2131099814;
    public static final int learningbar_sdk_url_getFavorListByUserID = 2131099815;
    public static final int learningbar_sdk_url_getFriendDetailByUserId = 2131099816;
    public static final int learningbar_sdk_url_getFriendListByName = 2131099817;
    public static final int learningbar_sdk_url_getFriendListBySameSpecicalty = 2131099818;
    public static final int learningbar_sdk_url_getFriendListByUserId = 2131099819;
    public static final int learningbar_sdk_url_getHomePageInfo = 2131099820;
    public static final int learningbar_sdk_url_getMyFavoriteSpeakListByUserId = 2131099821;
    public static final int learningbar_sdk_url_getMySpeaks = 2131099822;
    public static final int learningbar_sdk_url_getMylessonInfo = 2131099823;
    public static final int learningbar_sdk_url_getObsLogin = 2131099824;
    public static final int learningbar_sdk_url_getObsRegister = 2131099825;
    public static final int learningbar_sdk_url_getPersonPageInfo = 2131099826;
    public static final int learningbar_sdk_url_getPersonalDetail = 2131099827;
    public static final int learningbar_sdk_url_getReviewListBySpeakID = 2131099828;
    public static final int learningbar_sdk_url_getSpeakDetailBySpeakID = 2131099829;
    public static final int learningbar_sdk_url_getSpeakListByThemeID = 2131099830;
    /**
     * Entry 183 (0x7F0600B7) comes directly after entry 182, whose name is a prefix of this one.
     * In ASCII order, a shorter name sorts before any longer name that extends it.
     */
    public static final int learningbar_sdk_url_getSpeakListByThemeID_UserId = 2131099831;
    public static final int learningbar_sdk_url_getSpeakListByUserID = 2131099832;
    public static final int learningbar_sdk_url_getThemeAuthorDetailByThemeAuthorID = 2131099833;
    public static final int learningbar_sdk_url_getThemeDetailByThemeID = 2131099834;
    public static final int learningbar_sdk_url_getThemeList = 2131099835;
    public static final int learningbar_sdk_url_getThemeListByAuthorID = 2131099836;
    public static final int learningbar_sdk_url_getThemeListByUserID = 2131099837;
    public static final int learningbar_sdk_url_getTypeMessage = 2131099838;
    public static final int learningbar_sdk_url_getUserNoSpeakInfoByUserID = 2131099839;
    public static final int learningbar_sdk_url_getUserScoreList = 2131099840;
    /**
     * Entry 193 (0x7F0600C1). get_version follows getUserScoreList because the capital U (0x55)
     * sorts below the underscore (0x5F) at the same character position.
     */
    public static final int learningbar_sdk_url_get_version = 2131099841;
    public static final int learningbar_sdk_url_lesson_detail_data = 2131099842;
    public static final int learningbar_sdk_url_lesson_detail_download = 2131099843;
    public static final int learningbar_sdk_url_lesson_detail_homework_info = 2131099844;
    public static final int learningbar_sdk_url_lesson_detail_notice = 2131099845;
    public static final int learningbar_sdk_url_lesson_detail_parent_info = 2131099846;
    public static final int learningbar_sdk_url_lesson_detail_res = 2131099847;
    public static final int learningbar_sdk_url_lesson_download_list = 2131099848;
    public static final int learningbar_sdk_url_lesson_speak = 2131099849;
    public static final int learningbar_sdk_url_lesson_user = 2131099850;
    public static final int learningbar_sdk_url_level_lesson = 2131099851;
    public static final int learningbar_sdk_url_plaza_Collect = 2131099852;
    public static final int learningbar_sdk_url_plaza_speak = 2131099853;
    public static final int learningbar_sdk_url_quitLesson = 2131099854;
    public static final int learningbar_sdk_url_remove_lesson = 2131099855;
    public static final int learningbar_sdk_url_savePersonalDetail = 2131099856;
    /**
     * Entries 209 (0x7F0600D1) and 210 (0x7F0600D2) have names that differ only by an underscore
     * and the case of one letter. They are two separate IDs. The capital L (0x4C) sorts below the
     * underscore, which puts the camel-case name first.
     */
    public static final int learningbar_sdk_url_selectLesson = 2131099857;
    public static final int learningbar_sdk_url_select_lesson = 2131099858;
    public static final int learningbar_sdk_url_setFriendRelation = 2131099859;
    public static final int learningbar_sdk_url_updateCellAndEmail = 2131099860;
    public static final int learningbar_sdk_url_updateNewPassword = 2131099861;
    public static final int learningbar_sdk_url_updatePersonalPhoto = 2131099862;
    /**
     * Entry 215 (0x7F0600D7) is the first constant after the long prefixed run that ends at entry
     * 214.
     */
    public static final int loading = 2131099863;
    public static final int login_dialog_show_string = 2131099864;
    public static final int login_user_type_student = 2131099865;
    public static final int login_user_type_teacher = 2131099866;
    /**
     * Entry 219 (0x7F0600DB). Digits sort below letters, so the names with 80 and 81 fall at
     * entries 219 to 221, before msg_before_yestoday at 222. Since 81_code is a prefix of
     * 81_code_success, it comes first.
     */
    public static final int msg_80_code = 2131099867;
    public static final int msg_81_code = 2131099868;
    public static final int msg_81_code_success = 2131099869;
    public static final int msg_before_yestoday = 2131099870;
    public static final int msg_content = 2131099871;
    public static final int msg_delete_text = 2131099872;
    public static final int msg_frd_req = 2131099873;
    public static final int msg_ticker = 2131099874;
    public static final int msg_title = 2131099875;
    public static final int msg_url_getNewMessage = 2131099876;
    public static final int msg_url_sendImageFileMessage = 2131099877;
    public static final int msg_url_sendTextMessage = 2131099878;
    public static final int msg_yestoday = 2131099879;
    /**
     * Entry 232 (0x7F0600E8) precedes networkabort_ at entry 233 because the underscore (0x5F)
     * sorts below the letter w (0x77) at the fourth character.
     */
    public static final int net_conncet_error = 2131099880;
    public static final int networkabort_details_01 = 2131099881;
    public static final int networkabort_details_02 = 2131099882;
    public static final int networkabort_details_title = 2131099883;
    public static final int not_updated_yet = 2131099884;
    /**
     * The capitalized ob_Group_ names take 26 entries, 237 to 262 (0x7F0600ED to 0x7F060106). The
     * lowercase ob_group_ names start only at entry 316, with every ob_ name led by a lowercase
     * letter between a through f placed in between.
     */
    public static final int ob_Group_Comment_Comment = 2131099885;
    public static final int ob_Group_Comment_Comment_answer = 2131099886;
    public static final int ob_Group_Comment_speak = 2131099887;
    public static final int ob_Group_Comment_speak_answer = 2131099888;
    public static final int ob_Group_Homepage_introduce_title = 2131099889;
    public static final int ob_Group_Speak_About_Priex = 2131099890;
    public static final int ob_Group_Speak_theme_close = 2131099891;
    public static final int ob_Group_Tearcher_page = 2131099892;
    public static final int ob_Group_error_message_Middle = 2131099893;
    public static final int ob_Group_error_message_before = 2131099894;
    public static final int ob_Group_error_message_end = 2131099895;
    public static final int ob_Group_get_more = 2131099896;
    public static final int ob_Group_like_speak = 2131099897;
    public static final int ob_Group_pack_up = 2131099898;
    public static final int ob_Group_theme_AttentionUserFixed = 2131099899;
    public static final int ob_Group_theme_comment_input_tip = 2131099900;
    public static final int ob_Group_theme_favrioute = 2131099901;
    public static final int ob_Group_theme_modify_comment_tip = 2131099902;
    public static final int ob_Group_theme_modify_speak_tip = 2131099903;
    /**
     * Entry 256 is 0x7F060100, value 2131099904, the first index above 0xFF. The index field is 16
     * bits wide, so the count carries within those bits and leaves the 0x06 type byte alone. That
     * holds up to index 0xFFFF, far above the 864 reached here.
     */
    public static final int ob_Group_theme_reply_input_tip = 2131099904;
    public static final int ob_Group_theme_speak_input_tip = 2131099905;
    public static final int ob_Group_theme_status_close = 2131099906;
    public static final int ob_Group_theme_status_delete = 2131099907;
    public static final int ob_Group_theme_status_shield = 2131099908;
    public static final int ob_Group_theme_subjecttoaudit = 2131099909;
    public static final int ob_Group_theme_textNumber_rule_tip = 2131099910;
    /**
     * Entry 263 (0x7F060107) follows the last ob_Group_ name because lowercase a sorts after every
     * capital.
     */
    public static final int ob_app_name = 2131099911;
    public static final int ob_course_login_message = 2131099912;
    public static final int ob_course_navigation_doc = 2131099913;
    public static final int ob_course_navigation_notice = 2131099914;
    public static final int ob_course_navigation_test = 2131099915;
    public static final int ob_course_navigation_video = 2131099916;
    public static final int ob_course_no_course = 2131099917;
    public static final int ob_course_notice = 2131099918;
    public static final int ob_course_notice_adjunct = 2131099919;
    public static final int ob_course_notice_more = 2131099920;
    public static final int ob_course_string_doc = 2131099921;
    public static final int ob_course_string_homework = 2131099922;
    public static final int ob_course_string_notice = 2131099923;
    /**
     * Entry 276 (0x7F060114) directly follows ob_course_string_notice at entry 275, since a
     * shorter name sorts before any extension of it. They are two separate entries.
     */
    public static final int ob_course_string_notice111 = 2131099924;
    public static final int ob_course_string_unsupport_file = 2131099925;
    public static final int ob_course_string_video = 2131099926;
    public static final int ob_course_title = 2131099927;
    public static final int ob_device_no_sdcard = 2131099928;
    public static final int ob_doc_pictrue_download_failed = 2131099929;
    public static final int ob_doc_pictrue_saved_failed = 2131099930;
    public static final int ob_doc_pictrue_saved_success = 2131099931;
    public static final int ob_doc_string_author = 2131099932;
    public static final int ob_doc_unsupport_tip3 = 2131099933;
    public static final int ob_doc_unsupport_type_tips = 2131099934;
    public static final int ob_doc_unsupport_type_tips2 = 2131099935;
    public static final int ob_download_acty_title_name = 2131099936;
    public static final int ob_download_cancel_cancel = 2131099937;
    public static final int ob_download_cancel_ok = 2131099938;
    public static final int ob_download_courseware_failed = 2131099939;
    public static final int ob_download_current_message = 2131099940;
    public static final int ob_download_file_delete = 2131099941;
    public static final int ob_download_file_drop = 2131099942;
    public static final int ob_download_fragment_success = 2131099943;
    public static final int ob_download_go_market = 2131099944;
    public static final int ob_download_market_message = 2131099945;
    public static final int ob_download_net_change = 2131099946;
    public static final int ob_download_net_context = 2131099947;
    public static final int ob_download_resource_exist = 2131099948;
    public static final int ob_download_sdcard_nospace = 2131099949;
    public static final int ob_download_success_message = 2131099950;
    /**
     * Entries 303 (0x7F06012F) and 304 (0x7F060130) differ only by a trailing 1 in the name. Each
     * is its own entry, so the number in the name says nothing about the ID.
     */
    public static final int ob_download_value_unit = 2131099951;
    public static final int ob_download_value_unit1 = 2131099952;
    public static final int ob_download_video_downloading = 2131099953;
    public static final int ob_downloading_errow_net = 2131099954;
    public static final int ob_downloading_unsuccess = 2131099955;
    public static final int ob_file_download_pause = 2131099956;
    public static final int ob_file_download_progress = 2131099957;
    public static final int ob_file_download_rate = 2131099958;
    public static final int ob_file_download_showtime = 2131099959;
    public static final int ob_file_download_success = 2131099960;
    public static final int ob_file_download_taging = 2131099961;
    public static final int ob_file_download_wait = 2131099962;
    public static final int ob_file_success_delete = 2131099963;
    /**
     * Entry 316 (0x7F06013C) begins the lowercase ob_group_ names. They share a spelling with the
     * capitalized run at entries 237 to 262 except for one letter's case, and hold entirely
     * separate IDs.
     */
    public static final int ob_group_first_focus_speak = 2131099964;
    public static final int ob_group_force_focus_speak = 2131099965;
    public static final int ob_group_myspeak_box = 2131099966;
    public static final int ob_group_theme_exit = 2131099967;
    public static final int ob_group_theme_focus = 2131099968;
    public static final int ob_group_theme_no_focus = 2131099969;
    public static final int ob_group_theme_promulgator = 2131099970;
    public static final int ob_group_theme_speak_count = 2131099971;
    public static final int ob_group_theme_teacher_page = 2131099972;
    public static final int ob_group_theme_tearch_page_attention = 2131099973;
    public static final int ob_group_theme_tearch_page_friends = 2131099974;
    public static final int ob_homework_dialog_exit_continue = 2131099975;
    public static final int ob_homework_dialog_exit_tips = 2131099976;
    public static final int ob_homework_dialog_submit_tips = 2131099977;
    /**
     * The ob_homework_string_ group spans 31 entries, 330 to 360 (0x7F06014A to 0x7F060168). Its
     * first five names start with a capital letter, so they sort ahead of the lowercase ones, from
     * actual_point on.
     */
    public static final int ob_homework_string_AnswerCount = 2131099978;
    public static final int ob_homework_string_BackDirectory = 2131099979;
    public static final int ob_homework_string_Flag = 2131099980;
    public static final int ob_homework_string_Homework_name = 2131099981;
    public static final int ob_homework_string_Line = 2131099982;
    public static final int ob_homework_string_actual_point = 2131099983;
    public static final int ob_homework_string_answer_continue = 2131099984;
    public static final int ob_homework_string_back_course = 2131099985;
    public static final int ob_homework_string_continueAnswer = 2131099986;
    public static final int ob_homework_string_continueAnswerTip = 2131099987;
    public static final int ob_homework_string_correct_date = 2131099988;
    public static final int ob_homework_string_correct_tips1 = 2131099989;
    public static final int ob_homework_string_correct_tips2 = 2131099990;
    public static final int ob_homework_string_count = 2131099991;
    public static final int ob_homework_string_failed = 2131099992;
    public static final int ob_homework_string_max = 2131099993;
    public static final int ob_homework_string_pageNumber = 2131099994;
    public static final int ob_homework_string_point = 2131099995;
    /**
     * Entries 348, 349 and 350 hold questionPoint, question_hint and question_point. The
     * camel-case name sorts first because P (0x50) is below the underscore. The other two follow
     * in letter order, and all three IDs are distinct.
     */
    public static final int ob_homework_string_questionPoint = 2131099996;
    public static final int ob_homework_string_question_hint = 2131099997;
    public static final int ob_homework_string_question_point = 2131099998;
    public static final int ob_homework_string_quit = 2131099999;
    /**
     * Entry 352. Its value, 2131099648 plus 352, lands on the round decimal figure 2131100000 only
     * by arithmetic. Nothing in the list relies on that.
     */
    public static final int ob_homework_string_reanswer = 2131100000;
    public static final int ob_homework_string_result = 2131100001;
    public static final int ob_homework_string_result_title = 2131100002;
    public static final int ob_homework_string_startAnswer = 2131100003;
    public static final int ob_homework_string_submit = 2131100004;
    public static final int ob_homework_string_tatalPoint = 2131100005;
    public static final int ob_homework_string_tip1 = 2131100006;
    public static final int ob_homework_string_top_point = 2131100007;
    public static final int ob_homework_string_total = 2131100008;
    public static final int ob_loading_tips = 2131100009;
    public static final int ob_loading_version_checking = 2131100010;
    public static final int ob_login_acty_btn_exit = 2131100011;
    public static final int ob_login_acty_btn_login = 2131100012;
    public static final int ob_login_acty_btn_tourist_login = 2131100013;
    public static final int ob_login_acty_eview_account = 2131100014;
    public static final int ob_login_acty_eview_password = 2131100015;
    public static final int ob_login_acty_name_empty = 2131100016;
    public static final int ob_login_acty_name_error = 2131100017;
    public static final int ob_login_acty_name_save = 2131100018;
    public static final int ob_login_acty_tview_hint = 2131100019;
    public static final int ob_login_error = 2131100020;
    public static final int ob_login_errormsg = 2131100021;
    public static final int ob_login_failure = 2131100022;
    public static final int ob_login_input_phonenum = 2131100023;
    public static final int ob_login_input_smsnum = 2131100024;
    public static final int ob_login_string_tips = 2131100025;
    public static final int ob_login_success = 2131100026;
    public static final int ob_login_teacher_account_hint = 2131100027;
    public static final int ob_login_teacher_password_hint = 2131100028;
    public static final int ob_login_text = 2131100029;
    /**
     * The six ob_menu_ names take entries 382 to 387 (0x7F06017E to 0x7F060183), sorted about,
     * change_user, check_version, exit, feedback, help.
     */
    public static final int ob_menu_about = 2131100030;
    public static final int ob_menu_change_user = 2131100031;
    public static final int ob_menu_check_version = 2131100032;
    public static final int ob_menu_exit = 2131100033;
    public static final int ob_menu_feedback = 2131100034;
    public static final int ob_menu_help = 2131100035;
    /**
     * The ob_more_string_ group spans 29 entries, 388 to 416 (0x7F060184 to 0x7F0601A0).
     * MyFavorite comes first only because its capital M sorts below every lowercase letter.
     */
    public static final int ob_more_string_MyFavorite = 2131100036;
    public static final int ob_more_string_about = 2131100037;
    public static final int ob_more_string_about_txt01 = 2131100038;
    public static final int ob_more_string_about_txt02 = 2131100039;
    public static final int ob_more_string_about_txt03 = 2131100040;
    public static final int ob_more_string_changepassword = 2131100041;
    public static final int ob_more_string_copyright = 2131100042;
    public static final int ob_more_string_declare = 2131100043;
    public static final int ob_more_string_download_copyright_txt01 = 2131100044;
    public static final int ob_more_string_download_declare_txt01 = 2131100045;
    public static final int ob_more_string_download_manager = 2131100046;
    public static final int ob_more_string_download_proctrol_txt01 = 2131100047;
    public static final int ob_more_string_educationNotice = 2131100048;
    public static final int ob_more_string_feedback = 2131100049;
    public static final int ob_more_string_feedbackEmailHit = 2131100050;
    public static final int ob_more_string_feedbackHint = 2131100051;
    public static final int ob_more_string_feedbackSubmit = 2131100052;
    public static final int ob_more_string_feedbackSubmit_fail = 2131100053;
    public static final int ob_more_string_feedbackSubmit_success = 2131100054;
    /**
     * Entry 407 (0x7F060197). In ASCII order the feedback names run feedback (401), then
     * feedbackEmailHit, feedbackHint, feedbackSubmit (404) with _fail (405) and _success (406),
     * then this one, then the feedback_ names from 408. Capital letters sort below the underscore.
     */
    public static final int ob_more_string_feedbackTip = 2131100055;
    public static final int ob_more_string_feedback_checklength_tip = 2131100056;
    public static final int ob_more_string_feedback_checknull_tip = 2131100057;
    public static final int ob_more_string_invite = 2131100058;
    public static final int ob_more_string_proctrol = 2131100059;
    public static final int ob_more_string_setprivate = 2131100060;
    public static final int ob_more_string_shareto = 2131100061;
    public static final int ob_more_string_userBlock_content = 2131100062;
    public static final int ob_more_string_userBlock_title = 2131100063;
    public static final int ob_more_string_userinfo = 2131100064;
    public static final int ob_navigation_course = 2131100065;
    public static final int ob_navigation_group = 2131100066;
    public static final int ob_navigation_message = 2131100067;
    public static final int ob_navigation_more = 2131100068;
    public static final int ob_navigation_teacher = 2131100069;
    public static final int ob_navigation_timetable = 2131100070;
    public static final int ob_sdcard_no_size = 2131100071;
    public static final int ob_send_error = 2131100072;
    public static final int ob_send_success = 2131100073;
    public static final int ob_sending_msg = 2131100074;
    /**
     * The ob_string_Group_ group spans 58 entries, 427 to 484 (0x7F0601AB to 0x7F0601E4). Within
     * it, names with capital-led suffixes run first, and those with lowercase suffixes follow from
     * about_me at 480.
     */
    public static final int ob_string_Group_Btn_Delete = 2131100075;
    public static final int ob_string_Group_Btn_Modify = 2131100076;
    public static final int ob_string_Group_Btn_Reply = 2131100077;
    public static final int ob_string_Group_Btn_Send = 2131100078;
    public static final int ob_string_Group_Comment = 2131100079;
    public static final int ob_string_Group_Comment_Pause = 2131100080;
    public static final int ob_string_Group_Comment_Shield = 2131100081;
    public static final int ob_string_Group_Comment_Toast = 2131100082;
    public static final int ob_string_Group_Comment_error = 2131100083;
    public static final int ob_string_Group_Confirm = 2131100084;
    public static final int ob_string_Group_Delete_Fail = 2131100085;
    public static final int ob_string_Group_Delete_Notice = 2131100086;
    public static final int ob_string_Group_Delete_Success = 2131100087;
    public static final int ob_string_Group_Favorite = 2131100088;
    public static final int ob_string_Group_Favorite_Cancel = 2131100089;
    public static final int ob_string_Group_Forward = 2131100090;
    public static final int ob_string_Group_List_title = 2131100091;
    public static final int ob_string_Group_Modify_Comment = 2131100092;
    public static final int ob_string_Group_Modify_Speak = 2131100093;
    public static final int ob_string_Group_MyAttention_title = 2131100094;
    public static final int ob_string_Group_MySpeak_title = 2131100095;
    public static final int ob_string_Group_No_Attention = 2131100096;
    public static final int ob_string_Group_Num_Comment = 2131100097;
    public static final int ob_string_Group_Num_Left = 2131100098;
    public static final int ob_string_Group_Penalty_Notice = 2131100099;
    public static final int ob_string_Group_Praise = 2131100100;
    public static final int ob_string_Group_Praise_Fail = 2131100101;
    public static final int ob_string_Group_Praise_Success = 2131100102;
    /**
     * Entry 455 (0x7F0601C7). The lowercase a puts it after the Praise_Fail and Praise_Success
     * entries at 453 and 454, not before them, despite alphabetical order when case is ignored.
     */
    public static final int ob_string_Group_Praise_already = 2131100103;
    public static final int ob_string_Group_Publish_Title = 2131100104;
    public static final int ob_string_Group_Reply = 2131100105;
    public static final int ob_string_Group_Send_Fail = 2131100106;
    public static final int ob_string_Group_Send_Success = 2131100107;
    public static final int ob_string_Group_Speak = 2131100108;
    public static final int ob_string_Group_Speak_Checking = 2131100109;
    public static final int ob_string_Group_Speak_Detail = 2131100110;
    public static final int ob_string_Group_Speak_Pause = 2131100111;
    public static final int ob_string_Group_Speak_Shield = 2131100112;
    public static final int ob_string_Group_Speak_Toast = 2131100113;
    public static final int ob_string_Group_Speak_char = 2131100114;
    public static final int ob_string_Group_Speak_error = 2131100115;
    public static final int ob_string_Group_Theme = 2131100116;
    public static final int ob_string_Group_Theme_Toast = 2131100117;
    public static final int ob_string_Group_Theme_follow = 2131100118;
    public static final int ob_string_Group_Warn_No_Msg = 2131100119;
    public static final int ob_string_Group_Warn_Num_Msg = 2131100120;
    public static final int ob_string_Group_Warn_Title = 2131100121;
    public static final int ob_string_Group_about_me = 2131100122;
    public static final int ob_string_Group_attention_text = 2131100123;
    public static final int ob_string_Group_collect_fail = 2131100124;
    public static final int ob_string_Group_collect_forbidden = 2131100125;
    public static final int ob_string_Group_collect_success = 2131100126;
    public static final int ob_string_Group_count = 2131100127;
    public static final int ob_string_Group_speak_count_text_a = 2131100128;
    public static final int ob_string_Group_speak_count_text_b = 2131100129;
    public static final int ob_string_Group_theme_author_text = 2131100130;
    public static final int ob_string_Group_uncollect_fail = 2131100131;
    public static final int ob_string_Group_uncollect_success = 2131100132;
    public static final int ob_string_Show_Comment = 2131100133;
    public static final int ob_string_Show_Forward = 2131100134;
    public static final int ob_string_Show_Reply = 2131100135;
    public static final int ob_string_Show_Speak = 2131100136;
    public static final int ob_string_Show_You = 2131100137;
    public static final int ob_string_Today = 2131100138;
    public static final int ob_string_Yesterday = 2131100139;
    /**
     * The four capture_picture names take entries 492 to 495 (0x7F0601EC to 0x7F0601EF), sorted by
     * their last word.
     */
    public static final int ob_string_capture_picture_amblul = 2131100140;
    public static final int ob_string_capture_picture_cancel = 2131100141;
    public static final int ob_string_capture_picture_photo = 2131100142;
    public static final int ob_string_capture_picture_title = 2131100143;
    public static final int ob_string_comment_about_me = 2131100144;
    public static final int ob_string_favorite_about_me = 2131100145;
    /**
     * The ob_string_friend_ group is the largest prefixed run here: 79 entries, 498 to 576
     * (0x7F0601F2 to 0x7F060240).
     */
    public static final int ob_string_friend_addFriend_tip = 2131100146;
    public static final int ob_string_friend_add_tips = 2131100147;
    public static final int ob_string_friend_attention_theme = 2131100148;
    public static final int ob_string_friend_attention_theme_button = 2131100149;
    public static final int ob_string_friend_change_bg = 2131100150;
    public static final int ob_string_friend_change_bg_title = 2131100151;
    public static final int ob_string_friend_changebg_tip = 2131100152;
    public static final int ob_string_friend_count = 2131100153;
    public static final int ob_string_friend_deleteFriend_tip = 2131100154;
    public static final int ob_string_friend_detail_edit = 2131100155;
    public static final int ob_string_friend_detail_modify_Introduce_hint = 2131100156;
    public static final int ob_string_friend_detail_modify_Introduce_title = 2131100157;
    public static final int ob_string_friend_detail_modify_email_hint = 2131100158;
    public static final int ob_string_friend_detail_modify_email_title = 2131100159;
    public static final int ob_string_friend_detail_modify_exits = 2131100160;
    public static final int ob_string_friend_detail_modify_failed = 2131100161;
    public static final int ob_string_friend_detail_modify_nickName_hint = 2131100162;
    public static final int ob_string_friend_detail_modify_nickName_title = 2131100163;
    public static final int ob_string_friend_detail_modify_phoneNumber_hint = 2131100164;
    public static final int ob_string_friend_detail_modify_phoneNumber_title = 2131100165;
    public static final int ob_string_friend_detail_modify_success = 2131100166;
    public static final int ob_string_friend_detail_nickName_illegal = 2131100167;
    public static final int ob_string_friend_detail_phoneNumber_illegal = 2131100168;
    public static final int ob_string_friend_dialog_ablum = 2131100169;
    public static final int ob_string_friend_dialog_address = 2131100170;
    /**
     * Entries 523 (0x7F06020B) and 524 (0x7F06020C) have names that differ by a single letter.
     * They are two independent entries, so each one's text must be kept up to date on its own.
     */
    public static final int ob_string_friend_edit_persionalInfo = 2131100171;
    public static final int ob_string_friend_edit_personalInfo = 2131100172;
    public static final int ob_string_friend_educational_notice = 2131100173;
    public static final int ob_string_friend_favorite = 2131100174;
    public static final int ob_string_friend_favorite_count = 2131100175;
    public static final int ob_string_friend_find_buttonText = 2131100176;
    public static final int ob_string_friend_find_friend = 2131100177;
    public static final int ob_string_friend_find_subjectFriend = 2131100178;
    public static final int ob_string_friend_find_tip = 2131100179;
    public static final int ob_string_friend_friend = 2131100180;
    public static final int ob_string_friend_his_Attention_Theme = 2131100181;
    public static final int ob_string_friend_his_friend = 2131100182;
    public static final int ob_string_friend_home_page = 2131100183;
    public static final int ob_string_friend_item_all = 2131100184;
    public static final int ob_string_friend_item_counta = 2131100185;
    public static final int ob_string_friend_item_countb = 2131100186;
    public static final int ob_string_friend_item_student = 2131100187;
    public static final int ob_string_friend_item_teacher = 2131100188;
    public static final int ob_string_friend_item_tip = 2131100189;
    public static final int ob_string_friend_level = 2131100190;
    public static final int ob_string_friend_message_delete_tip = 2131100191;
    public static final int ob_string_friend_myfriend = 2131100192;
    public static final int ob_string_friend_notice = 2131100193;
    public static final int ob_string_friend_notice_detail = 2131100194;
    public static final int ob_string_friend_preview_reset = 2131100195;
    public static final int ob_string_friend_preview_title = 2131100196;
    public static final int ob_string_friend_preview_use = 2131100197;
    public static final int ob_string_friend_private_letter = 2131100198;
    public static final int ob_string_friend_private_letter_msg = 2131100199;
    public static final int ob_string_friend_request_addfriend_tip = 2131100200;
    public static final int ob_string_friend_request_title = 2131100201;
    public static final int ob_string_friend_score_addTopic = 2131100202;
    public static final int ob_string_friend_score_downloadDoc = 2131100203;
    public static final int ob_string_friend_score_downloadVideo = 2131100204;
    public static final int ob_string_friend_score_followTopic = 2131100205;
    public static final int ob_string_friend_score_info = 2131100206;
    public static final int ob_string_friend_score_login = 2131100207;
    public static final int ob_string_friend_score_lookvideo = 2131100208;
    public static final int ob_string_friend_score_sendmsg = 2131100209;
    public static final int ob_string_friend_score_speak = 2131100210;
    public static final int ob_string_friend_score_submitHomework = 2131100211;
    /**
     * The three score_unit names hold entries 564 to 566. Their trailing digits happen to match
     * their order here, but the IDs come from the sort, not from those digits.
     */
    public static final int ob_string_friend_score_unit1 = 2131100212;
    public static final int ob_string_friend_score_unit2 = 2131100213;
    public static final int ob_string_friend_score_unit3 = 2131100214;
    public static final int ob_string_friend_search = 2131100215;
    public static final int ob_string_friend_send_button_text = 2131100216;
    public static final int ob_string_friend_send_validate_info = 2131100217;
    public static final int ob_string_friend_send_validate_info_tip = 2131100218;
    public static final int ob_string_friend_send_word_count_a = 2131100219;
    public static final int ob_string_friend_send_word_count_b = 2131100220;
    public static final int ob_string_friend_sift_number = 2131100221;
    public static final int ob_string_friend_totalScore = 2131100222;
    public static final int ob_string_friend_user_teacher = 2131100223;
    public static final int ob_string_friend_visit_history = 2131100224;
    public static final int ob_string_network_request_failed = 2131100225;
    public static final int ob_string_network_tips = 2131100226;
    public static final int ob_string_scroll_more = 2131100227;
    public static final int ob_string_speak_about_me = 2131100228;
    public static final int ob_string_version_tip = 2131100229;
    public static final int ob_string_version_update_tip = 2131100230;
    /**
     * Entry 583 (0x7F060247) stands alone under its prefix, between ob_string_ and ob_to_ in sort
     * order.
     */
    public static final int ob_timer_format_full = 2131100231;
    public static final int ob_to_qq_excuse_success = 2131100232;
    public static final int ob_to_qq_faile = 2131100233;
    public static final int ob_to_qq_msg_faile = 2131100234;
    public static final int ob_to_qq_msg_success = 2131100235;
    public static final int ob_to_qq_success = 2131100236;
    public static final int ob_to_share_text = 2131100237;
    public static final int ob_version_update_alertdialog_cacel = 2131100238;
    public static final int ob_version_update_alertdialog_ok = 2131100239;
    public static final int ob_version_update_title = 2131100240;
    /**
     * Entries 593 to 595 hold the videoView_ names, and ob_video_nodata_tip follows at 596. The
     * capital V (0x56) sorts below the underscore (0x5F), so the longer camel-case names come
     * first.
     */
    public static final int ob_videoView_error_text = 2131100241;
    public static final int ob_videoView_error_title = 2131100242;
    public static final int ob_videoView_error_unknown = 2131100243;
    public static final int ob_video_nodata_tip = 2131100244;
    public static final int picture_image_loading = 2131100245;
    public static final int picture_load_image_failed = 2131100246;
    public static final int picture_next_album = 2131100247;
    public static final int picture_previous_album = 2131100248;
    public static final int picture_save_fail = 2131100249;
    public static final int picture_save_succeed = 2131100250;
    /**
     * The pull_to_ names span 16 entries, 603 to 618 (0x7F06025B to 0x7F06026A). The bare
     * pull_to_load and pull_to_refresh come before all the longer names they prefix.
     */
    public static final int pull_to_load = 2131100251;
    public static final int pull_to_refresh = 2131100252;
    public static final int pull_to_refresh_footer_hint_ready = 2131100253;
    public static final int pull_to_refresh_from_bottom_pull_label = 2131100254;
    public static final int pull_to_refresh_from_bottom_refreshing_label = 2131100255;
    public static final int pull_to_refresh_from_bottom_release_label = 2131100256;
    public static final int pull_to_refresh_header_hint_loading = 2131100257;
    public static final int pull_to_refresh_header_hint_normal = 2131100258;
    public static final int pull_to_refresh_header_hint_normal2 = 2131100259;
    public static final int pull_to_refresh_header_hint_ready = 2131100260;
    public static final int pull_to_refresh_header_last_time = 2131100261;
    public static final int pull_to_refresh_network_error = 2131100262;
    public static final int pull_to_refresh_no_more_data = 2131100263;
    public static final int pull_to_refresh_pull_label = 2131100264;
    public static final int pull_to_refresh_refreshing_label = 2131100265;
    public static final int pull_to_refresh_release_label = 2131100266;
    public static final int pushmsg_center_load_more_ongoing_text = 2131100267;
    public static final int pushmsg_center_no_more_msg = 2131100268;
    public static final int pushmsg_center_pull_down_text = 2131100269;
    public static final int pushmsg_center_pull_down_update_time = 2131100270;
    public static final int pushmsg_center_pull_release_text = 2131100271;
    public static final int pushmsg_center_pull_up_text = 2131100272;
    /**
     * Entry 625 (0x7F060271) is separate from pull_to_refresh_refreshing_label at entry 617 and
     * from release_to_refresh at 627. Names that look alike never share an ID here.
     */
    public static final int refreshing = 2131100273;
    public static final int release_to_load = 2131100274;
    public static final int release_to_refresh = 2131100275;
    public static final int share_app_message = 2131100276;
    public static final int share_app_qq_img_url = 2131100277;
    public static final int share_app_webchat_message = 2131100278;
    public static final int share_app_webchat_title = 2131100279;
    public static final int share_app_webchat_url = 2131100280;
    public static final int share_contact_message = 2131100281;
    /**
     * Entry 634 (0x7F06027A) stands apart from the str_ names that follow, because status_ sorts
     * before str_ (a below r).
     */
    public static final int status_bar_notification_info_overflow = 2131100282;
    public static final int str_editing_personal_info_email = 2131100283;
    public static final int str_editing_personal_info_gender = 2131100284;
    public static final int str_editing_personal_info_intro = 2131100285;
    public static final int str_editing_personal_info_location = 2131100286;
    public static final int str_editing_personal_info_nickname = 2131100287;
    public static final int str_editing_personal_info_phone = 2131100288;
    public static final int str_editing_personal_info_pic = 2131100289;
    public static final int str_editing_personal_info_title = 2131100290;
    public static final int str_editing_personal_textCount_Tip = 2131100291;
    public static final int study_mpics_index = 2131100292;
    /**
     * The tab_title_ names take 12 entries, 645 to 656 (0x7F060285 to 0x7F060290). The lesson_
     * names sit between activity and my_ because each name is compared character by character.
     */
    public static final int tab_title_activity = 2131100293;
    public static final int tab_title_homework = 2131100294;
    public static final int tab_title_lesson_community = 2131100295;
    public static final int tab_title_lesson_download = 2131100296;
    public static final int tab_title_lesson_homework = 2131100297;
    public static final int tab_title_lesson_notice = 2131100298;
    public static final int tab_title_lesson_parent = 2131100299;
    public static final int tab_title_lesson_reference = 2131100300;
    public static final int tab_title_my_favorite_speak = 2131100301;
    public static final int tab_title_my_speak = 2131100302;
    public static final int tab_title_notice = 2131100303;
    public static final int tab_title_teach = 2131100304;
    public static final int time_error = 2131100305;
    /**
     * The title_activity_ names span 15 entries, 658 to 672 (0x7F060292 to 0x7F0602A0). They
     * precede title_message_list at 673 because a sorts below m.
     */
    public static final int title_activity_invite_classmate = 2131100306;
    public static final int title_activity_my_lesson_list = 2131100307;
    public static final int title_activity_new_lesson_model_web = 2131100308;
    public static final int title_activity_obldownload_manageer_new = 2131100309;
    public static final int title_activity_teacher_message_detail = 2131100310;
    public static final int title_activity_txdownload_manageer_list = 2131100311;
    public static final int title_activity_txdownload_manageer_list_detail = 2131100312;
    public static final int title_activity_txlesson_detial = 2131100313;
    public static final int title_activity_txmain = 2131100314;
    public static final int title_activity_txteacher_item = 2131100315;
    public static final int title_activity_txteacher_lesson = 2131100316;
    public static final int title_activity_txteacher_message_detail = 2131100317;
    public static final int title_activity_txteacher_two_list = 2131100318;
    public static final int title_activity_txteacher_work_detail = 2131100319;
    public static final int title_activity_user_guide_for_teacher = 2131100320;
    public static final int title_message_list = 2131100321;
    public static final int title_message_list_collect = 2131100322;
    public static final int title_more_about = 2131100323;
    public static final int title_more_chpwd = 2131100324;
    public static final int title_more_feedback = 2131100325;
    public static final int title_more_myspeak = 2131100326;
    public static final int title_more_setprivate = 2131100327;
    public static final int title_more_shareto = 2131100328;
    public static final int title_more_userinfo = 2131100329;
    public static final int title_my_community = 2131100330;
    public static final int tx_app_welcome = 2131100331;
    public static final int tx_btn_title_modify = 2131100332;
    public static final int tx_contact_item_text = 2131100333;
    public static final int tx_contact_share_content = 2131100334;
    public static final int tx_contact_share_friend = 2131100335;
    public static final int tx_contact_share_qqzone = 2131100336;
    public static final int tx_contact_share_sina = 2131100337;
    public static final int tx_contact_share_tenct = 2131100338;
    public static final int tx_contact_share_title = 2131100339;
    public static final int tx_contact_share_webchat = 2131100340;
    public static final int tx_engb_string_answer_card_state = 2131100341;
    public static final int tx_engb_string_share = 2131100342;
    /**
     * Entries 695 to 700 hold the accuracy names in string order: 100, 20, 40, 60, 80, 99.
     * Comparison is by character, so 100 sorts ahead of 20 because 1 is below 2. The numeric
     * suffixes are therefore not in numeric order.
     */
    public static final int tx_exam_accuracy_100 = 2131100343;
    public static final int tx_exam_accuracy_20 = 2131100344;
    public static final int tx_exam_accuracy_40 = 2131100345;
    public static final int tx_exam_accuracy_60 = 2131100346;
    public static final int tx_exam_accuracy_80 = 2131100347;
    public static final int tx_exam_accuracy_99 = 2131100348;
    public static final int tx_exam_accuracy_exam = 2131100349;
    public static final int tx_exam_accuracy_shop = 2131100350;
    public static final int tx_hint_more_chpwd_confirmpwd = 2131100351;
    public static final int tx_hint_more_chpwd_newpwd = 2131100352;
    public static final int tx_hint_more_chpwd_oldpwd = 2131100353;
    public static final int tx_login_prompt = 2131100354;
    public static final int tx_pe_empty_hint = 2131100355;
    public static final int tx_pe_empty_hint_gkzn = 2131100356;
    public static final int tx_pe_url_shengxiao_middle_page = 2131100357;
    public static final int tx_pe_url_shengxiao_question_page = 2131100358;
    public static final int tx_pe_url_zhongyang_middle_page = 2131100359;
    public static final int tx_pe_url_zhongyang_question_page = 2131100360;
    /**
     * The tx_sdk_url_ group spans 78 entries, 713 to 790 (0x7F0602C9 to 0x7F060316). Camel-case
     * suffixes such as getReviewListBySpeakId sort before get_ names, since a capital letter is
     * below the underscore.
     */
    public static final int tx_sdk_url_addReviewOfSpeak = 2131100361;
    public static final int tx_sdk_url_addSpeakContent = 2131100362;
    public static final int tx_sdk_url_collectSpeak = 2131100363;
    public static final int tx_sdk_url_ee_get_question_by_id = 2131100364;
    public static final int tx_sdk_url_ee_submit_answer = 2131100365;
    public static final int tx_sdk_url_elect_praise = 2131100366;
    public static final int tx_sdk_url_game_crab_get_info = 2131100367;
    public static final int tx_sdk_url_game_crab_submit_result = 2131100368;
    /**
     * Entry 721 (0x7F0602D1). A near-identical suffix under a different prefix sits at entry 180.
     * The two are different IDs and can carry different strings.
     */
    public static final int tx_sdk_url_getReviewListBySpeakId = 2131100369;
    public static final int tx_sdk_url_getSpeakDetailBySpeakId = 2131100370;
    public static final int tx_sdk_url_getTimetableByDate = 2131100371;
    public static final int tx_sdk_url_getTimetableByMonth = 2131100372;
    public static final int tx_sdk_url_get_all_adv = 2131100373;
    public static final int tx_sdk_url_get_class_bean = 2131100374;
    public static final int tx_sdk_url_get_class_integral_detail = 2131100375;
    public static final int tx_sdk_url_get_class_intribution = 2131100376;
    public static final int tx_sdk_url_get_class_metal = 2131100377;
    public static final int tx_sdk_url_get_class_number = 2131100378;
    public static final int tx_sdk_url_get_elect_comment_list = 2131100379;
    public static final int tx_sdk_url_get_elect_more_user = 2131100380;
    public static final int tx_sdk_url_get_elect_user_detail = 2131100381;
    public static final int tx_sdk_url_get_exam_accuracy = 2131100382;
    public static final int tx_sdk_url_get_exam_exercise = 2131100383;
    public static final int tx_sdk_url_get_exam_exercise_xuedou = 2131100384;
    public static final int tx_sdk_url_get_exam_page_content = 2131100385;
    public static final int tx_sdk_url_get_exam_page_info = 2131100386;
    public static final int tx_sdk_url_get_exam_search = 2131100387;
    public static final int tx_sdk_url_get_exam_simulation_list = 2131100388;
    public static final int tx_sdk_url_get_lesson_advertising = 2131100389;
    public static final int tx_sdk_url_get_lesson_introduction = 2131100390;
    public static final int tx_sdk_url_get_mainpage_adv = 2131100391;
    public static final int tx_sdk_url_get_major_lesson_list = 2131100392;
    public static final int tx_sdk_url_get_more_about_page_info = 2131100393;
    public static final int tx_sdk_url_get_more_shop = 2131100394;
    public static final int tx_sdk_url_get_more_shop_detail = 2131100395;
    public static final int tx_sdk_url_get_more_task = 2131100396;
    public static final int tx_sdk_url_get_more_user_exam = 2131100397;
    public static final int tx_sdk_url_get_more_user_score = 2131100398;
    public static final int tx_sdk_url_get_msg_by_dirtype = 2131100399;
    public static final int tx_sdk_url_get_myspeak_new_count = 2131100400;
    public static final int tx_sdk_url_get_openedu_category = 2131100401;
    public static final int tx_sdk_url_get_openedu_refs_list = 2131100402;
    public static final int tx_sdk_url_get_openedu_sub_category = 2131100403;
    public static final int tx_sdk_url_get_public_lesson_list = 2131100404;
    public static final int tx_sdk_url_get_refs_by_level = 2131100405;
    public static final int tx_sdk_url_get_refs_detail = 2131100406;
    public static final int tx_sdk_url_get_refs_detail_new = 2131100407;
    public static final int tx_sdk_url_get_refs_dir_detail = 2131100408;
    public static final int tx_sdk_url_get_refs_statistic = 2131100409;
    public static final int tx_sdk_url_get_subject_exercise_content = 2131100410;
    public static final int tx_sdk_url_get_subject_reviewbook_content = 2131100411;
    public static final int tx_sdk_url_get_subject_reviewbook_info = 2131100412;
    public static final int tx_sdk_url_get_text_resource = 2131100413;
    public static final int tx_sdk_url_get_top = 2131100414;
    public static final int tx_sdk_url_get_user_msg = 2131100415;
    public static final int tx_sdk_url_get_user_term = 2131100416;
    public static final int tx_sdk_url_get_user_term_score = 2131100417;
    public static final int tx_sdk_url_get_vip_hight_list = 2131100418;
    public static final int tx_sdk_url_get_wonderful = 2131100419;
    public static final int tx_sdk_url_more_shop_buy = 2131100420;
    public static final int tx_sdk_url_more_sign_today = 2131100421;
    public static final int tx_sdk_url_more_study_lesson_list = 2131100422;
    public static final int tx_sdk_url_more_study_res_list = 2131100423;
    public static final int tx_sdk_url_person_notice = 2131100424;
    public static final int tx_sdk_url_post_teacher_lesson_item = 2131100425;
    public static final int tx_sdk_url_qq_login = 2131100426;
    public static final int tx_sdk_url_reviewbook_question_add = 2131100427;
    public static final int tx_sdk_url_reviewbook_question_del = 2131100428;
    public static final int tx_sdk_url_select_multiple_lesson = 2131100429;
    public static final int tx_sdk_url_select_single_lesson = 2131100430;
    /**
     * Entry 783 (0x7F06030F) precedes send_elect_comment at 784 because the capital P sorts below
     * the underscore.
     */
    public static final int tx_sdk_url_sendPhoneNumber = 2131100431;
    public static final int tx_sdk_url_send_elect_comment = 2131100432;
    public static final int tx_sdk_url_submit_exam_result = 2131100433;
    public static final int tx_sdk_url_submit_subject_exercise_result = 2131100434;
    public static final int tx_sdk_url_supportSpeak = 2131100435;
    public static final int tx_sdk_url_type_msg = 2131100436;
    public static final int tx_sdk_url_uncollectSpeak = 2131100437;
    public static final int tx_sdk_url_verifyCode = 2131100438;
    public static final int tx_seacher_hint_text = 2131100439;
    public static final int tx_select_lesson_bachelor_degree = 2131100440;
    public static final int tx_select_lesson_level = 2131100441;
    public static final int tx_select_lesson_most = 2131100442;
    public static final int tx_select_lesson_public = 2131100443;
    public static final int tx_select_lesson_specialty = 2131100444;
    public static final int tx_set_private = 2131100445;
    public static final int tx_setup_exit_btn = 2131100446;
    /**
     * Entry 799 (0x7F06031F) sits between set and sms names by plain letter order: i below m.
     */
    public static final int tx_sign_result_days = 2131100447;
    public static final int tx_sms_detail = 2131100448;
    public static final int tx_str_level_desc = 2131100449;
    public static final int tx_subject_db_string_correct_answer = 2131100450;
    public static final int tx_subject_db_string_notice_other_high = 2131100451;
    public static final int tx_subject_db_string_notice_other_low = 2131100452;
    public static final int tx_subject_db_string_notice_translate = 2131100453;
    public static final int tx_subject_db_string_notice_writing = 2131100454;
    public static final int tx_subject_db_string_pageNumber = 2131100455;
    public static final int tx_subject_db_string_percent = 2131100456;
    public static final int tx_subject_db_string_reviewbook_point_num = 2131100457;
    public static final int tx_subject_db_string_reviewbook_total = 2131100458;
    public static final int tx_subject_request_fail = 2131100459;
    public static final int tx_title_student_num = 2131100460;
    public static final int tx_top_lesson = 2131100461;
    public static final int tx_txt_copyright = 2131100462;
    public static final int tx_txt_course_quit = 2131100463;
    public static final int tx_txt_kaoshi = 2131100464;
    public static final int tx_txt_lesson_plaza_title = 2131100465;
    public static final int tx_txt_message_this_week_prompt_name = 2131100466;
    public static final int tx_txt_message_this_week_prompt_week = 2131100467;
    public static final int tx_txt_message_this_week_work = 2131100468;
    public static final int tx_txt_more_chpwd_confirmpwd = 2131100469;
    public static final int tx_txt_more_chpwd_newpwd = 2131100470;
    public static final int tx_txt_more_chpwd_oldpwd = 2131100471;
    public static final int tx_txt_mylesson_List_title = 2131100472;
    /**
     * The tx_txt_title_ names span 16 entries, 825 to 840 (0x7F060339 to 0x7F060348). The two-word
     * service_ names sit in letter order between pic and sex.
     */
    public static final int tx_txt_title_age = 2131100473;
    public static final int tx_txt_title_center = 2131100474;
    public static final int tx_txt_title_coop_phone = 2131100475;
    public static final int tx_txt_title_copyright_owner = 2131100476;
    public static final int tx_txt_title_email = 2131100477;
    public static final int tx_txt_title_level = 2131100478;
    public static final int tx_txt_title_name = 2131100479;
    public static final int tx_txt_title_phone = 2131100480;
    public static final int tx_txt_title_pic = 2131100481;
    public static final int tx_txt_title_service_microblog = 2131100482;
    public static final int tx_txt_title_service_phone = 2131100483;
    public static final int tx_txt_title_service_web = 2131100484;
    public static final int tx_txt_title_service_weixin = 2131100485;
    public static final int tx_txt_title_sex = 2131100486;
    public static final int tx_txt_title_student_id = 2131100487;
    public static final int tx_txt_title_subject = 2131100488;
    public static final int tx_txt_userinfo_notice = 2131100489;
    public static final int tx_warning_null_content = 2131100490;
    public static final int tx_warning_wifi_disconnect = 2131100491;
    /**
     * Entry 844 (0x7F06034C). This name shares its prefix with the constants at entries 13 to 25,
     * yet it sits here, in the sorted run. Constants with one prefix can therefore be far apart in
     * ID.
     */
    public static final int umeng_fb_powered_by = 2131100492;
    public static final int updated_at = 2131100493;
    public static final int updated_just_now = 2131100494;
    public static final int upload_avatar_in_circle = 2131100495;
    public static final int upload_avatar_in_info = 2131100496;
    public static final int webchat_no_newversionapp_tip = 2131100497;
    public static final int webchat_no_webchatapp_register = 2131100498;
    public static final int webchat_no_webchatapp_tip = 2131100499;
    /**
     * The twelve constants from here to entry 863 (0x7F060354 to 0x7F06035F) are ordered by their
     * full names, so the second word decides their grouping before the rest of the name does.
     */
    public static final int weibosdk_sina_cancel_download_weibo = 2131100500;
    public static final int weibosdk_sina_not_support_api_hint = 2131100501;
    public static final int weibosdk_sina_toast_auth_canceled = 2131100502;
    public static final int weibosdk_sina_toast_auth_failed = 2131100503;
    public static final int weibosdk_sina_toast_auth_success = 2131100504;
    public static final int weibosdk_sina_toast_share_canceled = 2131100505;
    public static final int weibosdk_sina_toast_share_failed = 2131100506;
    public static final int weibosdk_sina_toast_share_success = 2131100507;
    public static final int weibosdk_tecent_not_authior_failer = 2131100508;
    public static final int weibosdk_tecent_not_authior_success = 2131100509;
    public static final int weibosdk_tecent_not_install = 2131100510;
    public static final int weibosdk_tecent_not_version_low = 2131100511;
    /**
     * Entry 864 (0x7F060360), value 2131100512, is the last and highest ID, which makes the total
     * 865 constants. Any value added while keeping the run unbroken would use the next free value,
     * 2131100513. That is still far below the int maximum of 2147483647.
     */
    public static final int xsearch_loading = 2131100512;
}
