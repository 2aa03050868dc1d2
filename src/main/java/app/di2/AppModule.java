package app.di2;

import qd.g1_2;

public final class AppModule {

  public static final bf.a_2 viewModelModule = g1_2.r(false, false, ViewModelDefinitions.INSTANCE, 3);

}
