/*
 * Asks the calling scope for the class stored at construction and does not read the parameters. A
 * definition under one type therefore yields the instance Koin holds for another.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;

// Gives the use case that another name stands for.
public final class UseCaseAliasProvider extends Lambda implements Function2 {
   public final Class<?> useCase;

   public UseCaseAliasProvider(Class<?> useCase) {
      super(2);
      this.useCase = useCase;
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      return ((Scope)scopeArg).get(Reflection.getOrCreateKotlinClass(useCase), null, null);
   }
}
