/*
 * Collects eight Koin modules into one read-only list in a fixed order, ending with
 * AppModule.viewModelModule; the class holds nothing else.
 */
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

import kotlin.collections.CollectionsKt;
import org.koin.core.module.Module;

public final class MenuItems {
  public static final List<Module> items = CollectionsKt.listOf(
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
