package com.jalrato.timewarpscansecond;

public final class R {
  private R() {}

  public static final class anim {
    public static final int zoom_in_anim = 0x7f01002d;

    private anim() {}
  }

  public static final class color {
    public static final int black = 0x7f06003a;

    public static final int placeholder = 0x7f0602ca;

    public static final int purple_200 = 0x7f0602d3;

    public static final int purple_500 = 0x7f0602d4;

    public static final int purple_700 = 0x7f0602d5;

    public static final int teal_200 = 0x7f0602e2;

    public static final int teal_700 = 0x7f0602e3;

    public static final int top_app = 0x7f0602e6;

    public static final int white = 0x7f06031e;

    private color() {}
  }

  public static final class drawable {
    public static final int app_icon = 0x7f0800ad;

    public static final int bg_ad = 0x7f080102;

    public static final int bg_ad_icon = 0x7f080103;

    public static final int bg_bottom_sheet = 0x7f080104;

    public static final int bg_circle = 0x7f080105;

    public static final int bg_main = 0x7f08010a;

    public static final int bg_not_now = 0x7f08010b;

    public static final int bg_ripple = 0x7f08010c;

    public static final int bg_splash = 0x7f08010d;

    public static final int bg_toolbar = 0x7f08010f;

    public static final int btn_mywork_main = 0x7f080114;

    public static final int btn_settings = 0x7f080119;

    public static final int btn_timewarp_main = 0x7f08011a;

    public static final int camera_wrap = 0x7f08011b;

    public static final int custom_progress_bar = 0x7f080131;

    public static final int flash = 0x7f080186;

    public static final int ic_arrow_forward = 0x7f0801a2;

    public static final int ic_baseline_more_vert_24 = 0x7f0801a3;

    public static final int ic_baseline_play_circle_outline_24 = 0x7f0801a4;

    public static final int ic_baseline_view_list_24 = 0x7f0801a5;

    public static final int ic_brightness = 0x7f0801a6;

    public static final int ic_camera_btn = 0x7f0801a7;

    public static final int ic_feedback_us = 0x7f0801a9;

    public static final int ic_flash = 0x7f0801aa;

    public static final int ic_grid_view = 0x7f0801ab;

    public static final int ic_launcher_background = 0x7f0801ad;

    public static final int ic_launcher_foreground = 0x7f0801ae;

    public static final int ic_menu = 0x7f0801b2;

    public static final int ic_privacy_policy = 0x7f0801b7;

    public static final int ic_rate_ = 0x7f0801b8;

    public static final int ic_round_arrow_back = 0x7f0801b9;

    public static final int ic_share_us = 0x7f0801ba;

    public static final int ic_splash_text = 0x7f0801bb;

    public static final int ic_timmer = 0x7f0801bc;

    public static final int ic_vector = 0x7f0801bd;

    public static final int ic_video = 0x7f0801be;

    public static final int img_back = 0x7f0801bf;

    public static final int img_l1 = 0x7f0801c0;

    public static final int img_l10 = 0x7f0801c1;

    public static final int img_l2 = 0x7f0801c2;

    public static final int img_l3 = 0x7f0801c3;

    public static final int img_l4 = 0x7f0801c4;

    public static final int img_l5 = 0x7f0801c5;

    public static final int img_l6 = 0x7f0801c6;

    public static final int img_l7 = 0x7f0801c7;

    public static final int img_l8 = 0x7f0801c8;

    public static final int img_l9 = 0x7f0801c9;

    public static final int img_retry = 0x7f0801ca;

    public static final int inset_tab = 0x7f0801cb;

    public static final int lets_try = 0x7f0801cc;

    public static final int level_1 = 0x7f0801cd;

    public static final int level_10 = 0x7f0801ce;

    public static final int level_10_done = 0x7f0801cf;

    public static final int level_10_iv = 0x7f0801d0;

    public static final int level_1_done = 0x7f0801d1;

    public static final int level_1_iv = 0x7f0801d2;

    public static final int level_2 = 0x7f0801d3;

    public static final int level_2_done = 0x7f0801d4;

    public static final int level_2_iv = 0x7f0801d5;

    public static final int level_3 = 0x7f0801d6;

    public static final int level_3_done = 0x7f0801d7;

    public static final int level_3_iv = 0x7f0801d8;

    public static final int level_4 = 0x7f0801d9;

    public static final int level_4_done = 0x7f0801da;

    public static final int level_4_iv = 0x7f0801db;

    public static final int level_5 = 0x7f0801dc;

    public static final int level_5_done = 0x7f0801dd;

    public static final int level_5_iv = 0x7f0801de;

    public static final int level_6 = 0x7f0801df;

    public static final int level_6_done = 0x7f0801e0;

    public static final int level_6_iv = 0x7f0801e1;

    public static final int level_7 = 0x7f0801e2;

    public static final int level_7_done = 0x7f0801e3;

    public static final int level_7_iv = 0x7f0801e4;

    public static final int level_8 = 0x7f0801e5;

    public static final int level_8_done = 0x7f0801e6;

    public static final int level_8_iv = 0x7f0801e7;

    public static final int level_9 = 0x7f0801e8;

    public static final int level_9_done = 0x7f0801e9;

    public static final int level_9_iv = 0x7f0801ea;

    public static final int levels_bg = 0x7f0801eb;

    public static final int line_speed = 0x7f0801ec;

    public static final int my_work = 0x7f0802ab;

    public static final int options_bg = 0x7f0802b9;

    public static final int play_btn = 0x7f0802bd;

    public static final int setting = 0x7f0802be;

    public static final int settings_main = 0x7f0802bf;

    public static final int shape_hr_ver = 0x7f0802c0;

    public static final int splash_icon = 0x7f0802c1;

    public static final int start_game = 0x7f0802c2;

    public static final int switch_camera = 0x7f0802c3;

    public static final int tab_active = 0x7f0802c4;

    public static final int tab_bg = 0x7f0802c5;

    public static final int tab_inactive = 0x7f0802c6;

    public static final int tab_selector = 0x7f0802c7;

    public static final int text_main_top = 0x7f0802c9;

    public static final int time_warp = 0x7f0802ca;

    public static final int timer_10sec = 0x7f0802cb;

    public static final int timer_3sec = 0x7f0802cc;

    public static final int timer_5sec = 0x7f0802cd;

    public static final int warp_game = 0x7f08037f;

    public static final int watch_ad_btn = 0x7f080380;

    public static final int watch_ad_dialog = 0x7f080381;

    public static final int wrap_btn = 0x7f080383;

    private drawable() {}
  }

  public static final class id {
    public static final int VideoCamera = 0x7f0a000e;

    public static final int actionBar = 0x7f0a0032;

    public static final int adFrameLarge = 0x7f0a004a;

    public static final int adFrameLayout = 0x7f0a004b;

    public static final int adFrameLayoutClear = 0x7f0a004c;

    public static final int adFrameLayoutLoad = 0x7f0a004d;

    public static final int adLabel = 0x7f0a004e;

    public static final int adView_container1 = 0x7f0a004f;

    public static final int ad_advertiser = 0x7f0a0050;

    public static final int ad_app_icon = 0x7f0a0051;

    public static final int ad_app_icon_view = 0x7f0a0052;

    public static final int ad_body = 0x7f0a0053;

    public static final int ad_call_to_action = 0x7f0a0054;

    public static final int ad_headline = 0x7f0a0057;

    public static final int ad_headline_view = 0x7f0a0058;

    public static final int ad_media = 0x7f0a0059;

    public static final int ad_stars = 0x7f0a005b;

    public static final int animationView = 0x7f0a0091;

    public static final int appbarLayout = 0x7f0a0096;

    public static final int body_view = 0x7f0a00ba;

    public static final int bright = 0x7f0a00c1;

    public static final int brightnessBack = 0x7f0a00c2;

    public static final int brightnessLayout = 0x7f0a00c3;

    public static final int btnBack = 0x7f0a00c9;

    public static final int btnCancel = 0x7f0a00ca;

    public static final int btnDeleteImage = 0x7f0a00cb;

    public static final int btnDone = 0x7f0a00cc;

    public static final int btnFeedBack = 0x7f0a00cd;

    public static final int btnNo = 0x7f0a00ce;

    public static final int btnPrivacyPolicy = 0x7f0a00cf;

    public static final int btnRateUs = 0x7f0a00d0;

    public static final int btnSaveImage = 0x7f0a00d1;

    public static final int btnShare = 0x7f0a00d2;

    public static final int btnSubmit = 0x7f0a00d3;

    public static final int btnTimeWarp = 0x7f0a00d4;

    public static final int btnTry = 0x7f0a00d5;

    public static final int btnTryAgain = 0x7f0a00d6;

    public static final int btnYes = 0x7f0a00d7;

    public static final int buttonsLayout = 0x7f0a00d9;

    public static final int buttonsLayouts = 0x7f0a00da;

    public static final int camera = 0x7f0a00dd;

    public static final int cameraFlash = 0x7f0a00de;

    public static final int cameraTimer = 0x7f0a00df;

    public static final int checkPrivacyPolicy = 0x7f0a00eb;

    public static final int constraintLayout = 0x7f0a00fc;

    public static final int deleteText = 0x7f0a0111;

    public static final int dialogTitle = 0x7f0a011a;

    public static final int fiveSec = 0x7f0a017b;

    public static final int flRoot = 0x7f0a017f;

    public static final int forward1 = 0x7f0a0183;

    public static final int forward2 = 0x7f0a0184;

    public static final int forward3 = 0x7f0a0185;

    public static final int forward4 = 0x7f0a0186;

    public static final int getStarted = 0x7f0a018c;

    public static final int guideline = 0x7f0a019a;

    public static final int guideline2 = 0x7f0a019b;

    public static final int guideline3 = 0x7f0a019c;

    public static final int guideline4 = 0x7f0a019d;

    public static final int image = 0x7f0a01ca;

    public static final int imagePlay = 0x7f0a01cb;

    public static final int imgCancel = 0x7f0a01cf;

    public static final int imgLevelTitle = 0x7f0a01d0;

    public static final int imgToolbar = 0x7f0a01d1;

    public static final int itemsContainer = 0x7f0a01e9;

    public static final int layoutAction = 0x7f0a01ef;

    public static final int layoutResultantImage = 0x7f0a01f0;

    public static final int level1 = 0x7f0a01f5;

    public static final int level10 = 0x7f0a01f6;

    public static final int level2 = 0x7f0a01f7;

    public static final int level3 = 0x7f0a01f8;

    public static final int level4 = 0x7f0a01f9;

    public static final int level5 = 0x7f0a01fa;

    public static final int level6 = 0x7f0a01fb;

    public static final int level7 = 0x7f0a01fc;

    public static final int level8 = 0x7f0a01fd;

    public static final int level9 = 0x7f0a01fe;

    public static final int level_img = 0x7f0a01ff;

    public static final int line = 0x7f0a0201;

    public static final int lineSpeedLayout = 0x7f0a0204;

    public static final int linearLayout3 = 0x7f0a0206;

    public static final int ll_bottom = 0x7f0a020a;

    public static final int lottieImg = 0x7f0a020b;

    public static final int materialCardView = 0x7f0a0211;

    public static final int myWorkIV = 0x7f0a02ec;

    public static final int nativeAdView = 0x7f0a02ed;

    public static final int nativeLayoutConstraint = 0x7f0a02ee;

    public static final int options = 0x7f0a0308;

    public static final int optionsLayout = 0x7f0a0309;

    public static final int optionsTimer = 0x7f0a030a;

    public static final int playBtn = 0x7f0a031d;

    public static final int playerView = 0x7f0a031e;

    public static final int previewView = 0x7f0a0322;

    public static final int previewViewImage = 0x7f0a0323;

    public static final int progressCircular = 0x7f0a0324;

    public static final int progress_bar = 0x7f0a0325;

    public static final int rateUs = 0x7f0a032a;

    public static final int rateUs1 = 0x7f0a032b;

    public static final int rateUs3 = 0x7f0a032c;

    public static final int rateUs4 = 0x7f0a032d;

    public static final int recyclerView = 0x7f0a0332;

    public static final int resultImageView = 0x7f0a0335;

    public static final int seekBar = 0x7f0a0357;

    public static final int seekBarLineSpeed = 0x7f0a0358;

    public static final int select = 0x7f0a0359;

    public static final int selectionTabs = 0x7f0a035c;

    public static final int settingIV = 0x7f0a035e;

    public static final int settingsTitle = 0x7f0a035f;

    public static final int share = 0x7f0a0360;

    public static final int shimmerContainerSetting = 0x7f0a0363;

    public static final int simpleRatingBar = 0x7f0a036a;

    public static final int speed = 0x7f0a037b;

    public static final int speedBack = 0x7f0a037c;

    public static final int splashAdFrameLayoutLoad = 0x7f0a037e;

    public static final int switchCamera = 0x7f0a0397;

    public static final int tenSec = 0x7f0a03a6;

    public static final int text1 = 0x7f0a03a8;

    public static final int textMessage = 0x7f0a03ab;

    public static final int textView = 0x7f0a03b0;

    public static final int textView2 = 0x7f0a03b1;

    public static final int textView5 = 0x7f0a03b2;

    public static final int textViewNew = 0x7f0a03b3;

    public static final int theLayout = 0x7f0a03be;

    public static final int threeSec = 0x7f0a03bf;

    public static final int timeWarpGameIV = 0x7f0a03c1;

    public static final int timer = 0x7f0a03c2;

    public static final int timerBack = 0x7f0a03c3;

    public static final int tvBody = 0x7f0a04f1;

    public static final int tvCancel = 0x7f0a04f2;

    public static final int tvDownload = 0x7f0a04f3;

    public static final int tvDownloadStatus = 0x7f0a04f4;

    public static final int tvNoData = 0x7f0a04f5;

    public static final int tvPermissionDenied = 0x7f0a04f6;

    public static final int tvRetry = 0x7f0a04f7;

    public static final int tvTitle = 0x7f0a04f8;

    public static final int videoView = 0x7f0a04ff;

    public static final int view = 0x7f0a0501;

    public static final int view_ad_call_to_action = 0x7f0a0502;

    public static final int view_ad_media = 0x7f0a0503;

    public static final int wrapBtn = 0x7f0a0519;

    private id() {}
  }

  public static final class layout {
    public static final int activity_clear = 0x7f0d001c;

    public static final int activity_levels = 0x7f0d001e;

    public static final int activity_main = 0x7f0d001f;

    public static final int activity_my_creations = 0x7f0d0020;

    public static final int activity_preview_image_video = 0x7f0d0021;

    public static final int activity_preview_scan = 0x7f0d0022;

    public static final int activity_settings_screen = 0x7f0d0023;

    public static final int activity_splash_screen = 0x7f0d0024;

    public static final int activity_start_game = 0x7f0d0025;

    public static final int activity_watch_videos = 0x7f0d0026;

    public static final int activity_wrap_scan = 0x7f0d0027;

    public static final int bottom_sheet_dialog_exit = 0x7f0d0036;

    public static final int bottom_sheet_dialog_rating = 0x7f0d0037;

    public static final int delete_dialog_new = 0x7f0d003c;

    public static final int game_level_layout = 0x7f0d005a;

    public static final int layout_download_dialog = 0x7f0d0062;

    public static final int native_ad_large_layout = 0x7f0d00cb;

    public static final int native_ad_load_large = 0x7f0d00cc;

    public static final int native_ad_load_small = 0x7f0d00cd;

    public static final int native_banner_ads = 0x7f0d00ce;

    public static final int native_blank_ad_banner = 0x7f0d00cf;

    public static final int native_large_frame = 0x7f0d00d0;

    public static final int native_large_shimmer_layout = 0x7f0d00d1;

    public static final int rating_dialog = 0x7f0d00e1;

    public static final int rcv_item_images = 0x7f0d00e2;

    private layout() {}
  }

  public static final class menu {
    public static final int option_file_menu = 0x7f0f0002;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    private mipmap() {}
  }

  public static final class raw {
    public static final int time_warp = 0x7f120002;

    public static final int watch_tutorial = 0x7f120003;

    private raw() {}
  }

  public static final class string {
    public static final int MainNative = 0x7f130000;

    public static final int MyCreationNative = 0x7f130001;

    public static final int PreviewScannedNative = 0x7f130002;

    public static final int SettingsNative = 0x7f130003;

    public static final int ShowImageVideoNative = 0x7f130004;

    public static final int SplashNativeAd = 0x7f130005;

    public static final int admob_interstitial = 0x7f130023;

    public static final int app_id = 0x7f13005c;

    public static final int app_name = 0x7f13005d;

    public static final int app_open_ad = 0x7f13005e;

    public static final int banner_id = 0x7f130063;

    public static final int camera_permission = 0x7f13006a;

    public static final int cancel = 0x7f13006e;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f130073;

    public static final int default_web_client_id = 0x7f130087;

    public static final int do_you_want_to_download_videos = 0x7f130089;

    public static final int download = 0x7f13008a;

    public static final int download_videos = 0x7f13008b;

    public static final int exit_native = 0x7f13009f;

    public static final int face_warp = 0x7f1300d8;

    public static final int failOverId = 0x7f1300d9;

    public static final int gcm_defaultSenderId = 0x7f1300de;

    public static final int google_api_key = 0x7f1300df;

    public static final int google_app_id = 0x7f1300e0;

    public static final int google_crash_reporting_api_key = 0x7f1300e1;

    public static final int google_storage_bucket = 0x7f1300e2;

    public static final int i_agree_to_privacy_policy = 0x7f1300e4;

    public static final int image = 0x7f1300ec;

    public static final int interstitial_id = 0x7f1300ed;

    public static final int pieces_4 = 0x7f13016e;

    public static final int project_id = 0x7f13016f;

    public static final int remote_ads_topic = 0x7f130170;

    public static final int sdk_key = 0x7f130178;

    public static final int try_again = 0x7f130185;

    public static final int ver_hor = 0x7f130213;

    private string() {}
  }

  public static final class style {
    public static final int Theme_TimeWarpScanSecond = 0x7f140299;

    private style() {}
  }

  public static final class xml {
    public static final int backup_rules = 0x7f160000;

    public static final int data_extraction_rules = 0x7f160001;

    public static final int fileprovider = 0x7f160002;

    private xml() {}
  }
}
