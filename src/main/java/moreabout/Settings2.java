package moreabout;

// Process-wide mutable values shared through static fields.
public final class Settings2 {
    public static String primaryText = "";
    public static boolean isActive = false;
    public static String secondaryText = "";
    public static String firstOptional = null;
    public static String secondOptional = null;
    public static String thirdOptional = null;
    public static String fourthOptional = null;
}
