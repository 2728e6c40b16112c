package br.com.gallaren;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "br.com.gallaren";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "gallaren";
  public static final int VERSION_CODE = 20040400;
  public static final String VERSION_NAME = "2.4.4";
  public static final Boolean ALLOW_NON_ZEBRA_BLUETOOTH_CONNECTIONS = false;
  public static final String ENVIRONMENT = "SaaS";
  public static final String ORIGIN = "SAAS";
  public static final String SERVER_PATH = "https://app.vendor.example/";
  public static final String SERVER_PATH_PRICE = "https://api.vendor.example/";
  public static final String SERVER_PATH_PROMO_SERVICES = "https://servicos-promo.vendor.example/";
  public static final String URL_LAMBDA_BASE_AMAZON = "https://YOUR_LAMBDA_URL_ID.lambda-url.us-east-1.on.aws/";
}
