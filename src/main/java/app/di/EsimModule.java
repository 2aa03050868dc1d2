package app.di;

import android.telephony.euicc.EuiccManager;
import app.ui2.AppContextHolder;
import app.ui2.StringResolver;
import com.orange.data.datasource.local.JSONHelper;

public final class EsimModule extends ob.i_2 implements nb.l_2 {
   public static final EsimModule INSTANCE = new EsimModule();

   public EsimModule() {
      super(1);
   }

   @Override
   public Object invoke(Object moduleArg) {
      bf.a_2 module = (bf.a_2)moduleArg;
      zb.f_2.i(module, "$this$module");
      // Each block registers one provider for the type it builds.
      nb.p_2 provider = StringResolverProvider.INSTANCE;
      ef.b_2 registry = module.a;
      ye.d_2 options = module.a(false, false);
      cb.s_2 emptyTypes = cb.s_2.a;
      ye.a_2<?> definition = new ye.a_2<>(registry, ob.y_2.a(StringResolver.class), null, provider, ye.c_2.Factory, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = EuiccManagerProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(EuiccManager.class), null, provider, ye.c_2.Factory, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = JsonHelperProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(JSONHelper.class), null, provider, ye.c_2.Factory, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = EsimApplicationProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(AppContextHolder.class), null, provider, ye.c_2.Factory, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      return bb.m_2.a;
   }
}
