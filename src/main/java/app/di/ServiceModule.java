package app.di;

import app.repository.account.AccountRepository;
import app.auth.AuthRepository;
import app.repository.esim.EsimRepository;
import app.repository.help.QuestionAnswerSource;
import app.repository.idv.IdvRepository;
import app.moreabout.MoreAboutRepository;
import app.repository.payment.PaymentRepository;
import app.repository.token.TokenRepository;

public final class ServiceModule extends ob.i_2 implements nb.l_2 {
   public static final ServiceModule INSTANCE = new ServiceModule();

   public ServiceModule() {
      super(1);
   }

   @Override
   public Object invoke(Object moduleArg) {
      bf.a_2 module = (bf.a_2)moduleArg;
      zb.f_2.i(module, "$this$module");
      // Each block registers one provider for the type it builds.
      nb.p_2 provider = AuthRepositoryProvider.INSTANCE;
      ef.b_2 registry = module.a;
      ye.d_2 options = module.a(false, false);
      cb.s_2 emptyTypes = cb.s_2.a;
      ye.a_2<?> definition = new ye.a_2<>(registry, ob.y_2.a(AuthRepository.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = PaymentRepositoryProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(PaymentRepository.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = AccountRepositoryProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(AccountRepository.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = TokenRepositoryProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(TokenRepository.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = EsimRepositoryProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(EsimRepository.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = IdvRepositoryProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(IdvRepository.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = JsonHelperServiceProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(QuestionAnswerSource.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      provider = JsonHelperSingleProvider.INSTANCE;
      registry = module.a;
      options = module.a(false, false);
      definition = new ye.a_2<>(registry, ob.y_2.a(MoreAboutRepository.class), null, provider, ye.c_2.Single, emptyTypes, options, null, null, 384);
      ef.b_2.a(registry, definition, false, 2);
      return bb.m_2.a;
   }
}
