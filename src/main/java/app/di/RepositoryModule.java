package app.di;

import app.usecase.account.AccountUseCase;
import app.usecase.auth.AuthUseCase;
import app.usecase.esim.EsimUseCase;
import app.payment.PaymentGateway;
import app.usecase.token.TokenUseCase;
import idv.IdvApi;

public final class RepositoryModule extends ob.i_2 implements nb.l_2 {
   public static final RepositoryModule INSTANCE = new RepositoryModule();

   public RepositoryModule() {
      super(1);
   }

   @Override
   public Object invoke(Object moduleArg) {
      bf.a_2 module = (bf.a_2)moduleArg;
      zb.f_2.i(module, "$this$module");
      // Each block registers one provider for the type it builds.
      nb.p_2 provider = AuthUseCaseFactory.INSTANCE;
      ef.b_2 registry = module.a;
      ye.d_2 options = module.a(false, false);
      cb.s_2 emptyTypes = cb.s_2.a;
      ye.a_2<?> definition = new ye.a_2<>(registry, ob.y_2.a(AuthUseCase.class), null, provider, ye.c_2.Factory, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = AccountUseCaseFactory.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(AccountUseCase.class), null, provider, ye.c_2.Factory, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = PaymentGatewayFactory.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(PaymentGateway.class), null, provider, ye.c_2.Factory, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = TokenUseCaseFactory.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(TokenUseCase.class), null, provider, ye.c_2.Factory, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = EsimUseCaseFactory.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(EsimUseCase.class), null, provider, ye.c_2.Factory, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = IdvApiFactory.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(IdvApi.class), null, provider, ye.c_2.Factory, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      return bb.m_2.a;
   }
}
