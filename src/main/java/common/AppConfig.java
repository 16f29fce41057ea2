package common;

/**
 * Settings of the old client (common.service.HttpClient).
 */
public class AppConfig {
    /** Base address of the old client; the same backend as ApiConfig.baseUrl. */
    public static String path = ApiConfig.baseUrl;
    /** App version, sent in the User-Agent; set by the old HomeActivity. */
    public static String version = "";
}
