package app.di;

import org.koin.core.module.Module;

// Listed in app.tabs.MenuItems; no class of the app asks Koin for an analytics type, so it holds no definition.
public final class AnalyticsModules {
   /**
    * Loading it adds nothing to Koin and cannot clash with any other module's definitions.
    */
   public static final Module module = new Module(false, false);
}
