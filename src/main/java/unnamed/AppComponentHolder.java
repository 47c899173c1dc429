package unnamed;

/**
 * The one AppComponent shared by the screens that take it from here; each of them sets its
 * appModule before asking for a provider.
 */
public class AppComponentHolder {
    public static AppComponent instance;

    public static synchronized AppComponent getInstance() {
        if (instance == null) {
            instance = new AppComponent();
        }
        return instance;
    }
}
