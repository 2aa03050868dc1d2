/*
 * Creates the Module once, at class initialization, by running EsimModule.INSTANCE on it.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class EsimModules {
   public static final Module module;

   static {
      module = ModuleKt.module(false, false, EsimModule.INSTANCE);
   }
}
