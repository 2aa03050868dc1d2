package moreabout;

// The app's language, as the screens set it from app_preferences["language"]; the calls send it as Accept-Language.
public final class LanguageSettings {
    public static final LanguageSettings INSTANCE = new LanguageSettings();

    /**
     * Both fields start as English until a screen stores another language.
     */
    public static String language = "en";
    public static String localeCode = "en_EN";

    private LanguageSettings() {
    }
}
