/*
 * Ignores both arguments and returns JsonDependencyFactory's static Gson, so Koin and direct
 * callers share one instance.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function2 {
   public static final GsonProvider INSTANCE = new GsonProvider();

   public GsonProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      return JsonDependencyFactory.get();
   }
}
