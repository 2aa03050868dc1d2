package app.di2;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleKt;

public final class AppModule {

  /**
   * Both flags are false, so nothing is built eagerly and no definition in this module may
   * override another.
   */
  public static final Module viewModelModule = ModuleKt.module(false, false, ViewModelDefinitions.INSTANCE);

}
