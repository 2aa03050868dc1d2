/*
 * Holds the repository Module, built once at class initialization by running
 * ServiceModule.INSTANCE on it.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class ServiceModules {
   public static final Module module;

   static {
      module = ModuleKt.module(false, false, ServiceModule.INSTANCE);
   }
}
