package com.gardavan.guns;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.gardavan.toygunssimulator";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "t004_gp_";
  public static final int VERSION_CODE = 67;
  public static final String VERSION_NAME = "1.6.7";

  public static final boolean gardaVan = true;

  public static final String Author = "Example Studio";
  public static final boolean IS_PRO = false;
  public static final boolean CH_direct = false;
  public static final String BannerUP = "1";
  public static final String Analytics = "YOUR_ANALYTICS_API_KEY";
  public static final String FeedbackMail = "feedback@app.example";
  public static final String TipReklama2 = "0";
  public static final String MarketLink ="https://play.google.com/store/apps/dev?id=DEVELOPER_ID";
  public static final String MarketLinkPRO ="https://play.google.com/store/apps/dev?id=PRO_DEVELOPER_ID";
  public static final String SmartUrl ="";
  public static final String More_Apps_Uri = "https://play.google.com/store/apps/dev?id=MORE_APPS_DEVELOPER_ID";
  public static final String Admob_Rewarded_Video ="xxx";
  public static final String AdMob_Rewarded_Interstitial ="xxx";

  public static final String AdMob_App_Open="YOUR_ADMOB_AD_UNIT_ID";
  public static final String AdMob_App_Open_Resume="YOUR_ADMOB_AD_UNIT_ID";
  public static final String AdMob_App_Open_Resume2="YOUR_ADMOB_AD_UNIT_ID";
  public static final String AdMob_Native_Resume="YOUR_ADMOB_AD_UNIT_ID";
  public static final String AdMob_Native_Resume2="YOUR_ADMOB_AD_UNIT_ID";
  public static final String AdMob_Native_Resume3="xxx";

  public static final String AdmobNativeBanner="YOUR_ADMOB_AD_UNIT_ID";
  public static final String AdmobNativeBanner2="YOUR_ADMOB_AD_UNIT_ID";
  public static final String AdmobNativeBanner3="YOUR_ADMOB_AD_UNIT_ID";
  public static final String AdmobNativeList="xxx";

  public static final String Admob_Native_Interstitial_Rewarded="xxx";
  public static final String Admob_Native_Interstitial_Rewarded2="xxx";
  public static final String Admob_Native_Interstitial_Rewarded3="xxx";

  public static final String Admob_Rewarded_Video2 ="xxx";
  public static final String AdMob_Rewarded_Interstitial2 ="xxx";
  public static final String Admob_Banner ="YOUR_ADMOB_AD_UNIT_ID";
  public static final String Admob_Banner2 ="YOUR_ADMOB_AD_UNIT_ID";
  public static final String Admob_Interstitial ="YOUR_ADMOB_AD_UNIT_ID";
  public static final String Admob_Interstitial2 ="YOUR_ADMOB_AD_UNIT_ID";

  public static final String Admob_Native_Interstial_WF1="YOUR_ADMOB_AD_UNIT_ID";
  public static final String Admob_Native_Interstial_WF2="YOUR_ADMOB_AD_UNIT_ID";
  public static final int Admob_Native_Interstial_WF_Count=4;

  public static final String Admob_Native_Interstial_WF3="YOUR_ADMOB_AD_UNIT_ID";
  public static final String Admob_Native_Interstial_WF4="YOUR_ADMOB_AD_UNIT_ID";



  public static final String ADMOB_EXIT_BANNER="YOUR_ADMOB_AD_UNIT_ID";
  public static final String ADMOB_EXIT_NATIVE="YOUR_ADMOB_AD_UNIT_ID";

  public static final int AppOpenOrient= 2;
  public static final String FB_EXIT_BANNER="xxx";
  public static final String FB_EXIT_NATIVE="xxx";
  public static final String FB_NATIVE_INTERSTITIAL="xxx";

  public static final String Iron_Source="YOUR_IRONSOURCE_APP_KEY";
  public static final String AppLovin_Max_Interstitial="YOUR_APPLOVIN_AD_UNIT_ID";
  public static final String AppLovin_Max_Exit_Native_Ad="xxx";
  public static final String AppLovin_Max_Rewarded_Video="YOUR_APPLOVIN_AD_UNIT_ID";
  public static final String AppLovin_Max_Native_Interstitial="YOUR_APPLOVIN_AD_UNIT_ID";
  public static final String AppLovin_Max_Native_Rewarded="xxx";
  public static final String AppLovin_Max_App_Open="xxx";

  public static final String AppLovin_Max_Banner="xxx";
  public static final String AppLovin_Max_Native_Banner="YOUR_APPLOVIN_AD_UNIT_ID";
  public static final String AppLovin_Max_Native_OnResume="xx";

  public static final String NATIVE_EXIT_DIALOG_BUTTON_COLOR="#659b35";
  public static final String NATIVE_EXIT_DIALOG_BACKGROUND_COLOR="#0E1B11";
  public static final String NATIVE_EXIT_DIALOG_TITLE_COLOR="#0E1B11";
  public static final String NATIVE_EXIT_DIALOG_BUTTON_TEXT_COLOR="#ffffff";
  public static final String NATIVE_EXIT_DIALOG_CARD_BACKGROUND_COLOR="#ffffff";

  public static final String Notif_ID1="100401";
  public static final String Notif_ID2="100402";
  public static final String Notif_ID_REW="100403";
  public static final int HasAppLovin=1;

  public static final boolean imaNative=false;
  public static final boolean imaInterNative=true;
  public static final int Cross_Interstitial=0;

  public static final boolean rewardNotif=false;
  public static final int Cross_Exit=0;
  public static final int Cross_Resume=0;
}
