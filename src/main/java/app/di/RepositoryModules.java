package app.di;

import qd.g1_2;

public final class RepositoryModules {
   public static final bf.a_2 module;

   static {
      module = g1_2.r(false, false, RepositoryModule.INSTANCE, 3);
   }
}
