/*
 * Supplies the logging interceptor that OkHttpClientProvider adds to the shared client;
 * NetworkModule registers it as a single.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider extends Lambda implements Function2 {
   public static final HttpLoggingInterceptorProvider INSTANCE;

   public HttpLoggingInterceptorProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
      // With Level.NONE the interceptor logs nothing. Because this single instance sits in the one
      // shared client, raising the level here (for example to BODY) would log every call that
      // client makes.
      interceptor.level(HttpLoggingInterceptor.Level.NONE);
      return interceptor;
   }

   static {
      HttpLoggingInterceptorProvider instance = new HttpLoggingInterceptorProvider();
      INSTANCE = instance;
   }
}
