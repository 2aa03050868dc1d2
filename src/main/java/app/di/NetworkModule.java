package app.di;

import app.network.AuthInterceptor;
import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule extends ob.i_2 implements nb.l_2 {
   public static final NetworkModule INSTANCE = new NetworkModule();

   public NetworkModule() {
      super(1);
   }

   @Override
   public Object invoke(Object moduleArg) {
      bf.a_2 module = (bf.a_2)moduleArg;
      zb.f_2.i(module, "$this$module");
      // Each block registers one provider for the type it builds.
      nb.p_2 provider = OkHttpClientProvider.INSTANCE;
      ef.b_2 registry = module.a;
      ye.d_2 options = module.a(false, false);
      cb.s_2 emptyTypes = cb.s_2.a;
      ye.a_2<?> definition = new ye.a_2<>(registry, ob.y_2.a(OkHttpClient.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = HttpLoggingInterceptorProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(HttpLoggingInterceptor.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = AuthenticatorProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(Authenticator.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = AuthInterceptorProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(AuthInterceptor.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      return bb.m_2.a;
   }
}
