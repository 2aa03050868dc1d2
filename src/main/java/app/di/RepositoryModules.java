/*
 * Holds the use-case Module, built once at class initialization by running
 * RepositoryModule.INSTANCE on it.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class RepositoryModules {
   public static final Module module;

   static {
      module = ModuleKt.module(false, false, RepositoryModule.INSTANCE);
   }
}
