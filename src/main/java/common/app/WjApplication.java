package common.app;

/**
 * The older screens' name for the application, see ScreenInfo.
 */
public class WjApplication {

    public static BaseApplication getInstance() {
        return BaseApplication.instance;
    }
}
