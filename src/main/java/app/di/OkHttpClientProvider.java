package app.di;

import app.network.AuthInterceptor;
import java.util.concurrent.TimeUnit;
import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class OkHttpClientProvider extends ob.i_2 implements nb.p_2 {
   public static final OkHttpClientProvider INSTANCE;

   public OkHttpClientProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      OkHttpClient client = (new OkHttpClient()).newBuilder().addInterceptor((Interceptor)scope.a(ob.y_2.a(AuthInterceptor.class), null, null)).addInterceptor((Interceptor)scope.a(ob.y_2.a(HttpLoggingInterceptor.class), null, null)).authenticator((Authenticator)scope.a(ob.y_2.a(Authenticator.class), null, null)).connectTimeout(120L, TimeUnit.SECONDS).callTimeout(120L, TimeUnit.SECONDS).readTimeout(120L, TimeUnit.SECONDS).build();
      return client;
   }

   static {
      OkHttpClientProvider instance = new OkHttpClientProvider();
      INSTANCE = instance;
   }
}
