package app.supervideo.hider;

public final class R {
    public static final class attr {
    };

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131034112;

        public static final int activity_vertical_margin = 2131034113;
    };

    public static final class style {
        public static final int DialogAnimation = 2131230720;

        public static final int customDialog = 2131230721;
    };

    public static final class drawable {
        public static final int _4 = 2130837504;

        public static final int bar = 2130837505;

        public static final int bar_2 = 2130837506;

        public static final int bg = 2130837507;

        public static final int bg_main_activity = 2130837508;

        public static final int blank = 2130837509;

        public static final int cancel_hover = 2130837510;

        public static final int change = 2130837511;

        public static final int check_all = 2130837512;

        public static final int circle = 2130837513;

        public static final int close = 2130837514;

        public static final int dialer = 2130837515;

        public static final int done = 2130837516;

        public static final int email_conf = 2130837517;

        public static final int email_icon = 2130837518;

        public static final int ex_no = 2130837519;

        public static final int ex_rate_us = 2130837520;

        public static final int ex_yes = 2130837521;

        public static final int file_only = 2130837522;

        public static final int folder_ = 2130837523;

        public static final int help = 2130837524;

        public static final int hide = 2130837525;

        public static final int hide_video = 2130837526;

        public static final int ic_launcher = 2130837527;

        public static final int icon_144 = 2130837528;

        public static final int icon_30 = 2130837529;

        public static final int lock = 2130837530;

        public static final int lockconf = 2130837531;

        public static final int login = 2130837532;

        public static final int mangeapp_unhide = 2130837533;

        public static final int nevertried = 2130837534;

        public static final int privacy = 2130837535;

        public static final int privacy_button = 2130837536;

        public static final int progress_style = 2130837537;

        public static final int register_hover = 2130837538;

        public static final int row = 2130837539;

        public static final int setting = 2130837540;

        public static final int share = 2130837541;

        public static final int small_button_video2 = 2130837542;

        public static final int small_button_video_lock1 = 2130837543;

        public static final int small_button_video_lock2 = 2130837544;

        public static final int splash = 2130837545;

        public static final int tab = 2130837546;

        public static final int tab_hover = 2130837547;

        public static final int text_bar_for_promt = 2130837548;

        public static final int textbox = 2130837549;

        public static final int tgl_btn = 2130837550;

        public static final int tick = 2130837551;

        public static final int tired = 2130837552;

        public static final int try_button = 2130837553;

        public static final int uncheck_all = 2130837554;

        public static final int unhide_video = 2130837555;

        public static final int untick = 2130837556;

        public static final int uper_icon = 2130837557;

        public static final int video_cleaner = 2130837558;

        public static final int video_folder = 2130837559;

        public static final int videoicon = 2130837560;

        public static final int x_cancel_btn = 2130837561;

        public static final int x_change_password = 2130837562;

        public static final int x_done_btn = 2130837563;

        public static final int x_forget_password = 2130837564;

        public static final int x_help_btn = 2130837565;

        public static final int x_login_btn = 2130837566;

        public static final int x_register = 2130837567;

        public static final int x_settings_btn = 2130837568;

        public static final int x_share_btn = 2130837569;

        public static final int x_uncheckall = 2130837570;

        public static final int x_unhide_videos = 2130837571;

        public static final int x_video_hider_btn = 2130837572;
    };

    public static final class id {
        public static final int EditText_change_pwdchange_confirm_new_pwd = 2131296317;

        public static final int EditText_pwdchange_new_pwd = 2131296315;

        public static final int EditText_pwdchange_old_pwd = 2131296313;

        public static final int EditText_reg_confirm_mailId = 2131296338;

        public static final int EditText_reg_mailId = 2131296336;

        public static final int EditText_reg_password = 2131296343;

        public static final int EditText_reg_phoneNumber = 2131296341;

        public static final int LinearLayout_app = 2131296266;

        public static final int LinearLayout_bottom = 2131296262;

        public static final int LinearLayout_confirm_mailId = 2131296337;

        public static final int LinearLayout_lower = 2131296263;

        public static final int LinearLayout_mailID = 2131296335;

        public static final int LinearLayout_passwordchange = 2131296309;

        public static final int LinearLayout_ph_number = 2131296339;

        public static final int LinearLayout_pwd = 2131296342;

        public static final int LinearLayout_registartion = 2131296332;

        public static final int LinearLayout_tab_phoneContent = 2131296349;

        public static final int LinearLayout_top = 2131296257;

        public static final int LinearLayout_upper = 2131296258;

        public static final int RelativeLayout02 = 2131296256;

        public static final int TextView_reg_phoneNumber = 2131296340;

        public static final int adViewContainer = 2131296264;

        public static final int aggree_button = 2131296276;

        public static final int bg = 2131296297;

        public static final int body = 2131296298;

        public static final int btn_agreement_ok = 2131296320;

        public static final int btn_disagree = 2131296321;

        public static final int button_cancel_deselect = 2131296293;

        public static final int button_hide_unhide_mailreg_update = 2131296292;

        public static final int button_logV_cancel = 2131296331;

        public static final int button_logV_ok = 2131296330;

        public static final int button_loginScreen_cancel = 2131296326;

        public static final int button_loginScreen_login = 2131296325;

        public static final int button_login_forgetpassword = 2131296327;

        public static final int button_try_applications = 2131296288;

        public static final int button_try_dialer = 2131296284;

        public static final int cancel_ddata = 2131296291;

        public static final int changePassword = 2131296277;

        public static final int checkBox1 = 2131296322;

        public static final int checkBox_hideApp = 2131296280;

        public static final int checkbox_agreement = 2131296319;

        public static final int closebutton = 2131296356;

        public static final int editText1_logscreen_passwordValue = 2131296324;

        public static final int editText_logV_passwordValue = 2131296328;

        public static final int editText_reg_confirm_password = 2131296345;

        public static final int exit = 2131296299;

        public static final int exit_cancel = 2131296301;

        public static final int hideApp = 2131296281;

        public static final int icon_img = 2131296302;

        public static final int imageView1 = 2131296269;

        public static final int interstital_framelayout = 2131296354;

        public static final int interstital_webView_internal = 2131296261;

        public static final int layout_bottom_buttons = 2131296318;

        public static final int linearLayout1 = 2131296329;

        public static final int linearLayout2 = 2131296316;

        public static final int linearLayout4 = 2131296312;

        public static final int linearLayout5 = 2131296314;

        public static final int linearLayout_HomeScren = 2131296268;

        public static final int linearLayout_confirm_lockpwd = 2131296344;

        public static final int linearLayout_header = 2131296305;

        public static final int linearLayout_loginScreen = 2131296323;

        public static final int listView1 = 2131296357;

        public static final int okkk = 2131296308;

        public static final int okkk_resore = 2131296290;

        public static final int privacy = 2131296274;

        public static final int privacy_scroll = 2131296346;

        public static final int privacyaccept = 2131296348;

        public static final int privacyweb = 2131296347;

        public static final int progressBar_per = 2131296296;

        public static final int rateus = 2131296300;

        public static final int relativeLayout1 = 2131296311;

        public static final int relativeLayout_registrationButtons_bottom_Buttons = 2131296334;

        public static final int s_help = 2131296272;

        public static final int s_settings = 2131296271;

        public static final int s_share = 2131296273;

        public static final int s_videoHider = 2131296270;

        public static final int scrollView1 = 2131296275;

        public static final int scroll_help_text = 2131296307;

        public static final int scroll_registation_content = 2131296333;

        public static final int tabImage_item_image = 2131296353;

        public static final int tabText_item_description = 2131296352;

        public static final int tabWrapper = 2131296351;

        public static final int tabhost = 2131296350;

        public static final int textVie = 2131296287;

        public static final int textView1 = 2131296267;

        public static final int textView2 = 2131296278;

        public static final int textView3 = 2131296279;

        public static final int textView4 = 2131296282;

        public static final int textView5 = 2131296283;

        public static final int textView7 = 2131296286;

        public static final int textView_header_LoginScreen = 2131296306;

        public static final int textView_header_registration = 2131296310;

        public static final int textView_title = 2131296294;

        public static final int textView_try_dialer = 2131296285;

        public static final int textpersentage = 2131296295;

        public static final int textview_try_applications = 2131296289;

        public static final int tgl_btn = 2131296303;

        public static final int tv1 = 2131296304;

        public static final int videoView1 = 2131296358;

        public static final int webView_internal = 2131296260;

        public static final int webView_intertital = 2131296355;

        public static final int webView_lower = 2131296265;

        public static final int webView_upper = 2131296259;
    };

    public static final class string {
        public static final int about_dialog_text = 2131099651;

        public static final int action_settings = 2131099650;

        public static final int app_name = 2131099648;

        public static final int hello_world = 2131099649;
    };

    public static final class array {

        public static final int CountryCodes = 2131165184;
    };

    public static final class anim {
        public static final int inleft = 2130968576;

        public static final int outright = 2130968577;

        public static final int splash_animation = 2130968578;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;

        public static final int aggriment_before_hide_data = 2130903041;

        public static final int app_settings = 2130903042;

        public static final int apprestore_prmt = 2130903043;

        public static final int bottom_buttons = 2130903044;

        public static final int dialog_encription = 2130903045;

        public static final int exitdialog = 2130903046;

        public static final int grid_item = 2130903047;

        public static final int help = 2130903048;

        public static final int hide_waring_pmt = 2130903049;

        public static final int layou_password_change_setting = 2130903050;

        public static final int layout_agreementscreen = 2130903051;

        public static final int layout_list_item = 2130903052;

        public static final int layout_login_screen = 2130903053;

        public static final int layout_password = 2130903054;

        public static final int layout_registration_screen = 2130903055;

        public static final int privacy_dialog = 2130903056;

        public static final int privacypolicy = 2130903057;

        public static final int splesh = 2130903058;

        public static final int tabhost_phone_content = 2130903059;

        public static final int tabview_text_img = 2130903060;

        public static final int vertical_layout = 2130903061;

        public static final int video_list = 2130903062;

        public static final int viewvideos = 2130903063;
    };
}
