/*
 * Assembles the shared HTTP client for NetworkModule's single OkHttpClient, taking its two
 * interceptors and its authenticator from the same scope. It runs on the first client lookup,
 * which in turn creates those three singles if they do not exist yet.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.network.AuthInterceptor;
import java.util.concurrent.TimeUnit;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider extends Lambda implements Function2 {
   public static final OkHttpClientProvider INSTANCE;

   public OkHttpClientProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope)scopeArg;
      DefinitionParameters parameters = (DefinitionParameters)parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Application interceptors run in the order they are added, so AuthInterceptor sees each
      // request before HttpLoggingInterceptor. OkHttp consults the authenticator when a response
      // returns 401. Connect, read and whole-call timeouts are all 120 seconds, so a call fails
      // once it has run for two minutes in total, including any retries or redirects.
      OkHttpClient client = (new OkHttpClient()).newBuilder().addInterceptor((Interceptor)scope.get(Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, null)).addInterceptor((Interceptor)scope.get(Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, null)).authenticator((Authenticator)scope.get(Reflection.getOrCreateKotlinClass(Authenticator.class), null, null)).connectTimeout(120L, TimeUnit.SECONDS).callTimeout(120L, TimeUnit.SECONDS).readTimeout(120L, TimeUnit.SECONDS).build();
      return client;
   }

   static {
      OkHttpClientProvider instance = new OkHttpClientProvider();
      INSTANCE = instance;
   }
}
