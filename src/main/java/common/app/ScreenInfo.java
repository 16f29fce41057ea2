package common.app;

/**
 * Access to the application (activity list, screen size) from any screen.
 */
public class ScreenInfo {

    public static BaseApplication getInstance() {
        return BaseApplication.instance;
    }
}
