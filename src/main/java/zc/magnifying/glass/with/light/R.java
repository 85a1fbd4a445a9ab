package zc.magnifying.glass.with.light;

public final class R {
  private R() {}

  public static final class color {
    public static final int app_light_purple=0x7f060025;
    public static final int bg_card=0x7f06003a;
    public static final int bg_dark_purple=0x7f06003b;
    public static final int bg_permission_dialog=0x7f06003c;
    public static final int black=0x7f06003d;
    public static final int dark_yello=0x7f060059;
    public static final int green=0x7f060088;
    public static final int grey_1=0x7f060089;
    public static final int grey_2=0x7f06008a;
    public static final int grey_3=0x7f06008b;
    public static final int grey_4=0x7f06008c;
    public static final int grey_5=0x7f06008d;
    public static final int icon_black=0x7f060090;
    public static final int icon_red=0x7f060091;
    public static final int icon_white=0x7f060092;
    public static final int menu_color=0x7f06024a;
    public static final int purple_200=0x7f06028d;
    public static final int purple_500=0x7f06028e;
    public static final int purple_700=0x7f06028f;
    public static final int subs_primary_color=0x7f060296;
    public static final int subs_secondary_color=0x7f060297;
    public static final int teal_200=0x7f06029e;
    public static final int teal_700=0x7f06029f;
    public static final int txt_dark_menu_purple=0x7f0602d8;
    public static final int txt_dark_purple=0x7f0602d9;
    public static final int txt_grey=0x7f0602da;
    public static final int white=0x7f0602db;

    private color() {}
  }

  public static final class drawable {
    public static final int animated_gift=0x7f0800ca;
    public static final int bg_back=0x7f08011e;
    public static final int bg_background=0x7f08011f;
    public static final int bg_bottom_round=0x7f080120;
    public static final int bg_corner_15=0x7f080123;
    public static final int bg_selected_premium=0x7f080125;
    public static final int bg_unselected_premium=0x7f080126;
    public static final int ic_accept=0x7f080150;
    public static final int ic_app_icon=0x7f080152;
    public static final int ic_baseline_arrow_back_24=0x7f080154;
    public static final int ic_baseline_camera_alt_24=0x7f080155;
    public static final int ic_baseline_check_24=0x7f080156;
    public static final int ic_baseline_close_24=0x7f080157;
    public static final int ic_baseline_delete_forever_24=0x7f080158;
    public static final int ic_baseline_edit_24=0x7f080159;
    public static final int ic_baseline_edit_off_24=0x7f08015a;
    public static final int ic_baseline_filter_center_focus_24=0x7f08015b;
    public static final int ic_baseline_flash_off_24=0x7f08015c;
    public static final int ic_baseline_flash_on_24=0x7f08015d;
    public static final int ic_baseline_flip_24=0x7f08015e;
    public static final int ic_baseline_home_24=0x7f08015f;
    public static final int ic_baseline_image_24=0x7f080160;
    public static final int ic_baseline_notifications_active_24=0x7f080161;
    public static final int ic_baseline_refresh_24=0x7f080162;
    public static final int ic_baseline_save_24=0x7f080163;
    public static final int ic_baseline_save_alt_24=0x7f080164;
    public static final int ic_baseline_screen_rotation_24=0x7f080165;
    public static final int ic_baseline_share_24=0x7f080166;
    public static final int ic_baseline_thumb_up_24=0x7f080167;
    public static final int ic_baseline_zoom_in_24=0x7f080168;
    public static final int ic_baseline_zoom_out_24=0x7f080169;
    public static final int ic_bg_button=0x7f08016a;
    public static final int ic_camera=0x7f08016b;
    public static final int ic_check_green=0x7f08016c;
    public static final int ic_gallery=0x7f08016f;
    public static final int ic_gallery__1_=0x7f080170;
    public static final int ic_gallery_home=0x7f080171;
    public static final int ic_group_11=0x7f080172;
    public static final int ic_home_camera_icon=0x7f080173;
    public static final int ic_how_to_use=0x7f080174;
    public static final int ic_icon=0x7f080175;
    public static final int ic_launcher_background=0x7f080178;
    public static final int ic_launcher_foreground=0x7f080179;
    public static final int ic_lens=0x7f08017a;
    public static final int ic_navigation=0x7f080182;
    public static final int ic_no_data_icon=0x7f080183;
    public static final int ic_premium=0x7f080185;
    public static final int ic_remove_ads=0x7f080186;
    public static final int ic_splash_bg=0x7f080187;
    public static final int ic_top_cornor=0x7f08018a;
    public static final int ic_vector__7_=0x7f08018b;
    public static final int lens_icon=0x7f08018e;
    public static final int lens_without_text=0x7f08018f;
    public static final int new_bg=0x7f0801c8;
    public static final int watermark=0x7f080275;

    private drawable() {}
  }

  public static final class id {
    public static final int bg=0x7f0a00ad;
    public static final int btnBack=0x7f0a00ba;
    public static final int btnBestValue=0x7f0a00bb;
    public static final int btnCamera=0x7f0a00bc;
    public static final int btnClose=0x7f0a00bd;
    public static final int btnDone=0x7f0a00be;
    public static final int btnDraw=0x7f0a00bf;
    public static final int btnFlash=0x7f0a00c0;
    public static final int btnFlip=0x7f0a00c1;
    public static final int btnGalleryPick=0x7f0a00c2;
    public static final int btnImageMagnifier=0x7f0a00c3;
    public static final int btnLiveMagnifier=0x7f0a00c4;
    public static final int btnRotate=0x7f0a00c5;
    public static final int btnSave=0x7f0a00c6;
    public static final int btnSubscribe=0x7f0a00c7;
    public static final int btnZoomIn=0x7f0a00c8;
    public static final int btnZoomOut=0x7f0a00c9;
    public static final int btn_allow=0x7f0a00cb;
    public static final int btn_exit=0x7f0a00cc;
    public static final int btn_negative=0x7f0a00cd;
    public static final int btn_positive=0x7f0a00cf;
    public static final int camera=0x7f0a00d5;
    public static final int cl3Month=0x7f0a00e9;
    public static final int clBottom=0x7f0a00ea;
    public static final int clRemove=0x7f0a00ec;
    public static final int clTop=0x7f0a00ed;
    public static final int cl_top=0x7f0a00f0;
    public static final int cl_video=0x7f0a00f1;
    public static final int cv3Month=0x7f0a010a;
    public static final int drawerLayout=0x7f0a012f;
    public static final int flBanner=0x7f0a0158;
    public static final int flNative=0x7f0a0159;
    public static final int flNativeAd=0x7f0a015a;
    public static final int flNativeAds=0x7f0a015b;
    public static final int flProgress=0x7f0a015c;
    public static final int guidelineEnd=0x7f0a0173;
    public static final int guidelineStart=0x7f0a0174;
    public static final int imgAppIcon=0x7f0a018b;
    public static final int imgBg=0x7f0a018e;
    public static final int imgNavigation=0x7f0a0191;
    public static final int imgOutput=0x7f0a0192;
    public static final int imgPremium=0x7f0a0193;
    public static final int imgRemoveAds=0x7f0a0194;
    public static final int includeNavMenu=0x7f0a0198;
    public static final int ivCrossPromotion=0x7f0a01a3;
    public static final int iv_close=0x7f0a01a4;
    public static final int iv_no_data=0x7f0a01a6;
    public static final int llFeature=0x7f0a01be;
    public static final int mHome=0x7f0a01c0;
    public static final int mRateUs=0x7f0a01c1;
    public static final int mShare=0x7f0a01c2;
    public static final int navigationView=0x7f0a0209;
    public static final int no_data_found=0x7f0a0216;
    public static final int permission_description=0x7f0a0236;
    public static final int progress=0x7f0a023d;
    public static final int pvZoomImage=0x7f0a0240;
    public static final int recyclerPlans=0x7f0a0247;
    public static final int sSubscribe=0x7f0a0255;
    public static final int sbZoomCamera=0x7f0a0259;
    public static final int skLoupe=0x7f0a0278;
    public static final int skMagnifier=0x7f0a0279;
    public static final int surfaceViewFrame=0x7f0a02a2;
    public static final int toolbar=0x7f0a02cc;
    public static final int tv_msg=0x7f0a03f2;
    public static final int tv_title=0x7f0a03fc;
    public static final int tx3Month=0x7f0a03ff;
    public static final int txt3Price=0x7f0a0400;
    public static final int txtAutoRenew=0x7f0a0401;
    public static final int txtChooseYourPlan=0x7f0a0402;
    public static final int txtClickAds=0x7f0a0403;
    public static final int txtDoYou=0x7f0a0404;
    public static final int txtFreeTrail=0x7f0a0405;
    public static final int txtHome=0x7f0a0406;
    public static final int txtHowToUse=0x7f0a0407;
    public static final int txtLets=0x7f0a0408;
    public static final int txtLoupe=0x7f0a0409;
    public static final int txtMagnifier=0x7f0a040a;
    public static final int txtNo=0x7f0a040b;
    public static final int txtRateUs=0x7f0a040c;
    public static final int txtShare=0x7f0a040d;
    public static final int txtSubscribe=0x7f0a040e;
    public static final int txtUnlimited=0x7f0a040f;
    public static final int txtYes=0x7f0a0410;
    public static final int video_view=0x7f0a0419;
    public static final int watermark=0x7f0a0422;

    private id() {}
  }

  public static final class layout {
    public static final int activity_camera=0x7f0d001c;
    public static final int activity_image=0x7f0d001d;
    public static final int activity_main=0x7f0d001e;
    public static final int activity_permission=0x7f0d001f;
    public static final int activity_shoot=0x7f0d0020;
    public static final int activity_splash=0x7f0d0021;
    public static final int activity_subscriptionss=0x7f0d0023;
    public static final int activity_video=0x7f0d0024;
    public static final int custom_navmenu=0x7f0d003d;
    public static final int dialog_exit=0x7f0d004d;
    public static final int dialog_permission=0x7f0d004f;
    public static final int dialog_progress=0x7f0d0050;
    public static final int item_plans=0x7f0d0052;

    private layout() {}
  }

  public static final class menu {
    public static final int side_navigation_menu=0x7f0f0001;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher=0x7f100000;
    public static final int ic_launcher_round=0x7f100001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int app_video=0x7f120000;
    public static final int premium=0x7f120004;

    private raw() {}
  }

  public static final class string {
    public static final int _10=0x7f130000;
    public static final int _10_55=0x7f130001;
    public static final int _1_nyear=0x7f130002;
    public static final int _25=0x7f130003;
    public static final int _3_nmonths=0x7f130004;
    public static final int _6_nmonth=0x7f130005;
    public static final int _7_days_free_trail=0x7f130006;
    public static final int ad_mob_id=0x7f130024;
    public static final int ads=0x7f130025;
    public static final int advanced_options=0x7f130026;
    public static final int after_free=0x7f130027;
    public static final int allow=0x7f13005e;
    public static final int app_name=0x7f130060;
    public static final int best_value=0x7f130064;
    public static final int cancel=0x7f130083;
    public static final int choose_your_plan=0x7f130088;
    public static final int click_subscribe_to_remove_ads=0x7f13008a;
    public static final int click_to_get_pro_now=0x7f13008b;
    public static final int com_google_firebase_crashlytics_mapping_file_id=0x7f13008c;
    public static final int default_web_client_id=0x7f1300a1;
    public static final int do_you_want_to_exit=0x7f1300a2;
    public static final int exit_app=0x7f1300a5;
    public static final int features=0x7f1300ad;
    public static final int free=0x7f1300ae;
    public static final int gcm_defaultSenderId=0x7f1300af;
    public static final int google_api_key=0x7f1300b0;
    public static final int google_app_id=0x7f1300b1;
    public static final int google_crash_reporting_api_key=0x7f1300b2;
    public static final int google_storage_bucket=0x7f1300b3;
    public static final int hey_lets_magnify=0x7f1300b5;
    public static final int home=0x7f1300b7;
    public static final int how_to_use=0x7f1300b8;
    public static final int image_magnifier=0x7f1300ba;
    public static final int let_s_magnify=0x7f1300bc;
    public static final int lite=0x7f1300bd;
    public static final int live_magnifier=0x7f1300be;
    public static final int loupe_radius=0x7f1300c3;
    public static final int magnifier=0x7f1300cf;
    public static final int magnifier_factor=0x7f1300d0;
    public static final int no=0x7f130120;
    public static final int not_now=0x7f130124;
    public static final int one_week_free_trial=0x7f13012f;
    public static final int permission_description=0x7f130135;
    public static final int permission_required=0x7f130139;
    public static final int please_wait=0x7f13013a;
    public static final int pro=0x7f13013b;
    public static final int project_id=0x7f13013c;
    public static final int purchase_restored=0x7f13013d;
    public static final int rate_us=0x7f13013e;
    public static final int remove_ads_get_pro=0x7f13013f;
    public static final int remove_all_ads=0x7f130140;
    public static final int remove_banner_ads=0x7f130141;
    public static final int remove_interstitial_ads=0x7f130142;
    public static final int remove_native_ads=0x7f130143;
    public static final int replace=0x7f130144;
    public static final int settings=0x7f13014d;
    public static final int share=0x7f13014e;
    public static final int start_free_trail=0x7f130150;
    public static final int start_like_a_pro=0x7f130152;
    public static final int storage_permission_msg=0x7f130155;
    public static final int subscribe=0x7f130156;
    public static final int subscribe_now=0x7f130157;
    public static final int subscription_will_auto_renew_cancel_anytime=0x7f130159;
    public static final int trail_period_1_week_for_free=0x7f13015a;
    public static final int trial=0x7f13015b;
    public static final int try_limited_version=0x7f13015c;
    public static final int unlimited_access=0x7f1301e8;
    public static final int unlimited_photo=0x7f1301e9;
    public static final int us_15_45_week_after_free_7_day_trail=0x7f1301ea;
    public static final int vip_customer_support=0x7f1301eb;
    public static final int yes=0x7f1301ee;

    private string() {}
  }

  public static final class style {
    public static final int DialogMessage=0x7f140139;
    public static final int DialogTitle=0x7f14013a;
    public static final int HomeButtons=0x7f14014b;
    public static final int ImageOptions=0x7f14014c;
    public static final int Theme_App_Starting=0x7f140229;
    public static final int Theme_Magnifier=0x7f140249;
    public static final int Toolbar=0x7f140300;
    public static final int Toolbar_Theme=0x7f140301;

    private style() {}
  }

  public static final class xml {
    public static final int filepaths=0x7f160000;
    public static final int firebase_remote_config_defaults=0x7f160001;

    private xml() {}
  }
}
