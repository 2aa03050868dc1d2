package app.di;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLoggingInterceptorProvider extends ob.i_2 implements nb.p_2 {
   public static final HttpLoggingInterceptorProvider INSTANCE;

   public HttpLoggingInterceptorProvider() {
      super(2);
   }

   @Override
   public Object invoke(Object scopeArg, Object parametersArg) {
      ef.a_2 scope = (ef.a_2)scopeArg;
      cf.a_2 parameters = (cf.a_2)parametersArg;
      zb.f_2.i(scope, "$this$single");
      zb.f_2.i(parameters, "it");
      HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
      interceptor.level(HttpLoggingInterceptor.Level.NONE);
      return interceptor;
   }

   static {
      HttpLoggingInterceptorProvider instance = new HttpLoggingInterceptorProvider();
      INSTANCE = instance;
   }
}
