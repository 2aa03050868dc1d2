package app.tabs;

import java.util.List;

import app.di.AnalyticsModules;
import app.di.CacheModules;
import app.di.EsimModules;
import app.di.JsonDependencyFactory;
import app.di.NetworkModules;
import app.di.RepositoryModules;
import app.di.ServiceModules;

import app.di2.AppModule;

import app.modules.NavigationItem;
import app.util.ListUtils;

public final class MenuItems {
  public static final List<NavigationItem> items = ListUtils.toList(
     EsimModules.module,
    JsonDependencyFactory.module,
    NetworkModules.module,
    ServiceModules.module,
    RepositoryModules.module,
    AnalyticsModules.module,
         CacheModules.module,
           AppModule.viewModelModule
  );
}
