package com.renladex.qiblacompass.gpscompass.finddirection;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  private R() {}

  public static final class array {
    public static int dialers_list=0x7f030000;

    public static int image_slide=0x7f030001;

    public static int title_detaisl=0x7f030002;

    public static int title_slide=0x7f030003;

    private array() {}
  }

  public static final class color {
    public static int bgcolor=0x7f060021;

    public static int black=0x7f060022;

    public static int deep=0x7f060040;

    public static int glair=0x7f06006f;

    public static int ic_launcher_background=0x7f060072;

    public static int offwhite=0x7f0602e5;

    public static int red=0x7f0602f4;

    public static int ripplecolor=0x7f0602f7;

    public static int selector=0x7f0602fc;

    public static int themecolor=0x7f060303;

    public static int themecolorligth=0x7f060304;

    public static int transwhite=0x7f060307;

    public static int white=0x7f060308;

    public static int yellow=0x7f060309;

    private color() {}
  }

  public static final class drawable {
    public static int active_indicator_slider=0x7f08008d;

    public static int analogecompass=0x7f080090;

    public static int arraowdown=0x7f080091;

    public static int arrowgotbn=0x7f080092;

    public static int backarrow=0x7f080095;

    public static int btn_bg=0x7f080096;

    public static int btnbg=0x7f08009f;

    public static int c1=0x7f0800a0;

    public static int c10=0x7f0800a1;

    public static int c11=0x7f0800a2;

    public static int c2=0x7f0800a3;

    public static int c3=0x7f0800a4;

    public static int c4=0x7f0800a5;

    public static int c5=0x7f0800a6;

    public static int c6=0x7f0800a7;

    public static int c7=0x7f0800a8;

    public static int c8=0x7f0800a9;

    public static int c9=0x7f0800aa;

    public static int crossbtn=0x7f0800be;

    public static int custom_progress_bar=0x7f0800bf;

    public static int dailer1=0x7f0800c0;

    public static int dailer10=0x7f0800c1;

    public static int dailer11=0x7f0800c2;

    public static int dailer12=0x7f0800c3;

    public static int dailer13=0x7f0800c4;

    public static int dailer14=0x7f0800c5;

    public static int dailer15=0x7f0800c6;

    public static int dailer16=0x7f0800c7;

    public static int dailer17=0x7f0800c8;

    public static int dailer18=0x7f0800c9;

    public static int dailer19=0x7f0800ca;

    public static int dailer2=0x7f0800cb;

    public static int dailer20=0x7f0800cc;

    public static int dailer3=0x7f0800cd;

    public static int dailer4=0x7f0800ce;

    public static int dailer5=0x7f0800cf;

    public static int dailer6=0x7f0800d0;

    public static int dailer7=0x7f0800d1;

    public static int dailer8=0x7f0800d2;

    public static int dailer9=0x7f0800d3;

    public static int dailersbtn=0x7f0800d4;

    public static int deviceonbtn=0x7f0800da;

    public static int diamondcompass=0x7f0800db;

    public static int digitalbtn=0x7f0800dc;

    public static int renladex=0x7f0800dd;

    public static int enablelocationbtn=0x7f0800de;

    public static int f1=0x7f0800df;

    public static int f2=0x7f0800e0;

    public static int f3=0x7f0800e1;

    public static int higthtimg=0x7f0800e4;

    public static int higthtimg1=0x7f0800e5;

    public static int homebtn=0x7f0800e6;

    public static int ic_launcher_background=0x7f0800f1;

    public static int ic_launcher_foreground=0x7f0800f2;

    public static int ic_my_location=0x7f0800fa;

    public static int imagecompass=0x7f0800fc;

    public static int inactive_indicator_slider=0x7f0800fd;

    public static int locationicon=0x7f0800fe;

    public static int lockbtn=0x7f0800ff;

    public static int magnetimg=0x7f08010c;

    public static int magnetimg1=0x7f08010d;

    public static int mainlowershape=0x7f08010e;

    public static int mainupershap=0x7f08010f;

    public static int mapbtn=0x7f080110;

    public static int mapviewbtn=0x7f080111;

    public static int moreappsbtn=0x7f08011c;

    public static int mylock=0x7f080142;

    public static int permissionlogo=0x7f080151;

    public static int permitlogo=0x7f080152;

    public static int premiumbtn=0x7f080157;

    public static int premiumtxt=0x7f080158;

    public static int privacybtn=0x7f080159;

    public static int progressbarshape=0x7f08015a;

    public static int qd1=0x7f08015b;

    public static int qd10=0x7f08015c;

    public static int qd11=0x7f08015d;

    public static int qd12=0x7f08015e;

    public static int qd13=0x7f08015f;

    public static int qd14=0x7f080160;

    public static int qd15=0x7f080161;

    public static int qd16=0x7f080162;

    public static int qd17=0x7f080163;

    public static int qd18=0x7f080164;

    public static int qd2=0x7f080165;

    public static int qd3=0x7f080166;

    public static int qd4=0x7f080167;

    public static int qd5=0x7f080168;

    public static int qd6=0x7f080169;

    public static int qd7=0x7f08016a;

    public static int qd8=0x7f08016b;

    public static int qd9=0x7f08016c;

    public static int qdialer2=0x7f08016d;

    public static int qdialer3=0x7f08016e;

    public static int qdialer4=0x7f08016f;

    public static int qdialer5=0x7f080170;

    public static int qdialer6=0x7f080171;

    public static int qdialer7=0x7f080172;

    public static int qdialer8=0x7f080173;

    public static int qdialer9=0x7f080174;

    public static int qiblaarrow=0x7f080175;

    public static int qiblabtn=0x7f080176;

    public static int qiblacompass=0x7f080177;

    public static int qibladialer=0x7f080178;

    public static int qibladirection=0x7f080179;

    public static int qiblapointer=0x7f08017a;

    public static int qn1=0x7f08017b;

    public static int qn10=0x7f08017c;

    public static int qn11=0x7f08017d;

    public static int qn12=0x7f08017e;

    public static int qn13=0x7f08017f;

    public static int qn14=0x7f080180;

    public static int qn15=0x7f080181;

    public static int qn16=0x7f080182;

    public static int qn17=0x7f080183;

    public static int qn18=0x7f080184;

    public static int qn2=0x7f080185;

    public static int qn3=0x7f080186;

    public static int qn4=0x7f080187;

    public static int qn5=0x7f080188;

    public static int qn6=0x7f080189;

    public static int qn7=0x7f08018a;

    public static int qn8=0x7f08018b;

    public static int qn9=0x7f08018c;

    public static int qt1=0x7f08018d;

    public static int qt10=0x7f08018e;

    public static int qt11=0x7f08018f;

    public static int qt12=0x7f080190;

    public static int qt13=0x7f080191;

    public static int qt14=0x7f080192;

    public static int qt15=0x7f080193;

    public static int qt16=0x7f080194;

    public static int qt17=0x7f080195;

    public static int qt18=0x7f080196;

    public static int qt2=0x7f080197;

    public static int qt3=0x7f080198;

    public static int qt4=0x7f080199;

    public static int qt5=0x7f08019a;

    public static int qt6=0x7f08019b;

    public static int qt7=0x7f08019c;

    public static int qt8=0x7f08019d;

    public static int qt9=0x7f08019e;

    public static int ratebtn=0x7f08019f;

    public static int removetbg=0x7f0801a0;

    public static int roundshape=0x7f0801a1;

    public static int roundshape1=0x7f0801a2;

    public static int sensorbtn=0x7f0801a3;

    public static int sensortutimg=0x7f0801a4;

    public static int settingbtn=0x7f0801a5;

    public static int sharebtn=0x7f0801a6;

    public static int showcurrentcity=0x7f0801a7;

    public static int smart_gps_compass=0x7f0801a8;

    public static int sp_img=0x7f0801a9;

    public static int stareon=0x7f0801aa;

    public static int staroff=0x7f0801ab;

    public static int toggleoffbtn=0x7f0801ad;

    public static int toggleonbtn=0x7f0801ae;

    public static int unlockbtn=0x7f0801b1;

    public static int upgradetxt=0x7f0801b2;

    public static int upgratetxt=0x7f0801b3;

    private drawable() {}
  }

  public static final class font {
    public static int popinbold=0x7f090000;

    public static int popinlight=0x7f090001;

    public static int popinreguler=0x7f090002;

    private font() {}
  }

  public static final class id {
    public static int CTAButton=0x7f0a0003;

    public static int ad_advertiser=0x7f0a0047;

    public static int ad_app_icon=0x7f0a0048;

    public static int ad_attribute=0x7f0a0049;

    public static int ad_body=0x7f0a004a;

    public static int ad_call_to_action=0x7f0a004b;

    public static int ad_headline=0x7f0a004c;

    public static int ad_media=0x7f0a004d;

    public static int ad_price=0x7f0a004e;

    public static int ad_stars=0x7f0a004f;

    public static int ad_store=0x7f0a0050;

    public static int altitudetxt=0x7f0a0058;

    public static int areyousure=0x7f0a0060;

    public static int backbtn=0x7f0a0067;

    public static int bannerlay=0x7f0a0068;

    public static int bottomlay=0x7f0a0070;

    public static int btn_allow_loc=0x7f0a007a;

    public static int btn_gps=0x7f0a007b;

    public static int btn_mynext=0x7f0a007c;

    public static int btn_removeads=0x7f0a007d;

    public static int buybtn=0x7f0a007f;

    public static int centerlay=0x7f0a0089;

    public static int closebtn=0x7f0a0095;

    public static int constraintLayout=0x7f0a009b;

    public static int constraintLayout2=0x7f0a009c;

    public static int dialerViewItem=0x7f0a00b7;

    public static int dialerViewlock=0x7f0a00b8;

    public static int dialerstbn=0x7f0a00b9;

    public static int enableloc=0x7f0a00d4;

    public static int enablelocbtn=0x7f0a00d5;

    public static int g1=0x7f0a00ee;

    public static int g2=0x7f0a00ef;

    public static int g3=0x7f0a00f0;

    public static int g4=0x7f0a00f1;

    public static int g5=0x7f0a00f2;

    public static int heading=0x7f0a0100;

    public static int icon=0x7f0a0108;

    public static int imageCompass=0x7f0a010f;

    public static int imageView=0x7f0a0110;

    public static int imageView10=0x7f0a0111;

    public static int imageView11=0x7f0a0112;

    public static int imageView16=0x7f0a0113;

    public static int imageView17=0x7f0a0114;

    public static int imageView18=0x7f0a0115;

    public static int imageView19=0x7f0a0116;

    public static int imageView2=0x7f0a0117;

    public static int imageView4=0x7f0a0118;

    public static int imageView5=0x7f0a0119;

    public static int imageView6=0x7f0a011a;

    public static int imageView7=0x7f0a011b;

    public static int imageView8=0x7f0a011c;

    public static int imageView9=0x7f0a011d;

    public static int imageViewd=0x7f0a011e;

    public static int imagecompass=0x7f0a011f;

    public static int img_data=0x7f0a0120;

    public static int indicator=0x7f0a0124;

    public static int indicator_first=0x7f0a0125;

    public static int indicator_second=0x7f0a0126;

    public static int indicator_three=0x7f0a0127;

    public static int keepscreenonbtn=0x7f0a012f;

    public static int linearLayout=0x7f0a0139;

    public static int linearLayout2=0x7f0a013a;

    public static int loading=0x7f0a013d;

    public static int lockbtn=0x7f0a013f;

    public static int magnaticvalue=0x7f0a0142;

    public static int magneticfieldtxt=0x7f0a0143;

    public static int mapFragment=0x7f0a0144;

    public static int mobile_navigation=0x7f0a0161;

    public static int moreappbtn=0x7f0a0168;

    public static int nativelayout=0x7f0a0182;

    public static int nav_host_fragment_activity_main=0x7f0a0184;

    public static int nav_view=0x7f0a0186;

    public static int navigation_digital=0x7f0a018d;

    public static int navigation_home=0x7f0a018f;

    public static int navigation_map=0x7f0a0190;

    public static int navigation_qibla=0x7f0a0191;

    public static int needle=0x7f0a0192;

    public static int no=0x7f0a0196;

    public static int pBar=0x7f0a01b3;

    public static int page_slider=0x7f0a01b5;

    public static int pagerlay=0x7f0a01b6;

    public static int pd1=0x7f0a01bf;

    public static int premiumbtn=0x7f0a01cd;

    public static int privacybtn=0x7f0a01cf;

    public static int pt=0x7f0a01d2;

    public static int qiblaarrow=0x7f0a01d3;

    public static int ratelay=0x7f0a01d5;

    public static int rateusbtn=0x7f0a01d6;

    public static int recyclerView=0x7f0a01d9;

    public static int rtext=0x7f0a01e2;

    public static int rtextdetaisl=0x7f0a01e3;

    public static int sensoracuracybtn=0x7f0a01fd;

    public static int sensorbtn=0x7f0a01fe;

    public static int sensorvalue=0x7f0a01ff;

    public static int settingbtn=0x7f0a0200;

    public static int shareappbtn=0x7f0a0201;

    public static int showcurrentcity=0x7f0a0208;

    public static int showcurrentcitybtn=0x7f0a0209;

    public static int skip=0x7f0a020b;

    public static int star1=0x7f0a0222;

    public static int star2=0x7f0a0223;

    public static int star3=0x7f0a0224;

    public static int star4=0x7f0a0225;

    public static int star5=0x7f0a0226;

    public static int start_btn=0x7f0a022b;

    public static int text=0x7f0a0242;

    public static int textView=0x7f0a0249;

    public static int textView12=0x7f0a024a;

    public static int textView13=0x7f0a024b;

    public static int textView14=0x7f0a024c;

    public static int textView15=0x7f0a024d;

    public static int textView2=0x7f0a024e;

    public static int textView3=0x7f0a024f;

    public static int textView4=0x7f0a0250;

    public static int textView5=0x7f0a0251;

    public static int textView6=0x7f0a0252;

    public static int text_details=0x7f0a0253;

    public static int text_heading=0x7f0a0254;

    public static int text_pemu=0x7f0a0258;

    public static int txtdegree=0x7f0a026f;

    public static int txtdegree1=0x7f0a0270;

    public static int txtlocation=0x7f0a0271;

    public static int txtlocation1=0x7f0a0272;

    public static int userlati=0x7f0a0278;

    public static int userlocation=0x7f0a0279;

    public static int userlongi=0x7f0a027a;

    public static int version=0x7f0a027b;

    public static int yes=0x7f0a028f;

    private id() {}
  }

  public static final class layout {
    public static int activity_dialers=0x7f0d001c;

    public static int activity_introduction=0x7f0d001d;

    public static int activity_main=0x7f0d001e;

    public static int activity_permission_allow=0x7f0d001f;

    public static int activity_premium_screen=0x7f0d0020;

    public static int activity_qibla2=0x7f0d0021;

    public static int activity_sensor_acuracy=0x7f0d0022;

    public static int activity_settings=0x7f0d0023;

    public static int activity_splash=0x7f0d0024;

    public static int admob_banner_native=0x7f0d0025;

    public static int custom_bottom_nav_item=0x7f0d0029;

    public static int exitdialoge=0x7f0d003b;

    public static int fragment_digital=0x7f0d003c;

    public static int fragment_home=0x7f0d003d;

    public static int fragment_map=0x7f0d003e;

    public static int fragment_qibla=0x7f0d003f;

    public static int item_dialer_viewlay=0x7f0d0042;

    public static int native_medium=0x7f0d0076;

    public static int onboarding_page_item=0x7f0d007d;

    private layout() {}
  }

  public static final class menu {
    public static int navi_menu=0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f100000;

    public static int ic_launcher_foreground=0x7f100001;

    public static int ic_launcher_round=0x7f100002;

    private mipmap() {}
  }

  public static final class navigation {
    public static int mobile_navigation=0x7f110000;

    private navigation() {}
  }

  public static final class string {
    public static int allow=0x7f14001b;

    public static int app_id=0x7f14001d;

    public static int app_name=0x7f14001e;

    public static int app_open_ad=0x7f14001f;

    public static int benner_ad=0x7f140021;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f140033;

    public static int degree_format=0x7f140047;

    public static int degree_from_north=0x7f140048;

    public static int gcm_defaultSenderId=0x7f140053;

    public static int google_api_key=0x7f140054;

    public static int google_app_id=0x7f140055;

    public static int google_crash_reporting_api_key=0x7f140056;

    public static int google_storage_bucket=0x7f140057;

    public static int gps_settings_text=0x7f140058;

    public static int gps_settings_title=0x7f140059;

    public static int gratext=0x7f14005a;

    public static int intrestitial_ad=0x7f14005d;

    public static int location_not_ready=0x7f14005f;

    public static int msg_permission_granted=0x7f140086;

    public static int msg_permission_not_granted_yet=0x7f140087;

    public static int native_advance=0x7f1400c6;

    public static int native_banner=0x7f1400c7;

    public static int next_btn=0x7f1400cd;

    public static int pls_enable_location=0x7f1400df;

    public static int project_id=0x7f1400e0;

    public static int qibla_direction=0x7f1400e1;

    public static int settings_button_cancel=0x7f1400ed;

    public static int settings_button_ok=0x7f1400ee;

    public static int show_location=0x7f1400ef;

    public static int sp_intrestitial_ad=0x7f1400f2;

    public static int toast_permission_required=0x7f1400f4;

    public static int using_last_location=0x7f1400f5;

    public static int weneed=0x7f1400f7;

    public static int your_location=0x7f1400f8;

    private string() {}
  }

  public static final class style {
    public static int AppFullScreenTheme=0x7f15000b;

    public static int Base_Theme_CampassByAbdullah=0x7f15005a;

    public static int ProgressBarStyle=0x7f150146;

    public static int Theme_CampassByAbdullah=0x7f150224;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules=0x7f170000;

    public static int data_extraction_rules=0x7f170002;

    private xml() {}
  }
}
