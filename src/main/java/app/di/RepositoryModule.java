/*
 * Declares the use-case layer as Koin factories for AuthUseCase, AccountUseCase, PaymentGateway,
 * TokenUseCase, EsimUseCase and idv.IdvApi. Running it on a Module saves one definition per type
 * in the root scope. Because each definition is Kind.Factory, every lookup calls its provider and
 * returns a new object. The PaymentGateway, TokenUseCase, EsimUseCase and IdvApi providers resolve
 * their dependencies from singles registered in ServiceModule, so those lookups need ServiceModule
 * loaded in the same container.
 */
package app.di;

import java.util.List;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Callbacks;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.definition.Properties;
import org.koin.core.module.Module;
import org.koin.core.scope.ScopeDefinition;

import app.usecase.account.AccountUseCase;
import app.usecase.auth.AuthUseCase;
import app.usecase.esim.EsimUseCase;
import app.payment.PaymentGateway;
import app.usecase.token.TokenUseCase;
import idv.IdvApi;

public final class RepositoryModule extends Lambda implements Function1 {
   public static final RepositoryModule INSTANCE = new RepositoryModule();

   public RepositoryModule() {
      super(1);
   }

   @Override
   public Object invoke(Object moduleArg) {
      Module module = (Module)moduleArg;
      Intrinsics.checkNotNullParameter(module, "$this$module");
      // Each block registers one provider for the type it builds.
      Function2 provider = AuthUseCaseFactory.INSTANCE;
      ScopeDefinition registry = module.getRootScope();
      // Both flags false: objects are built lazily on lookup, and no existing binding for the same
      // type is overridden.
      Options options = module.makeOptions(false, false);
      // Reused by all six definitions; with no secondary types, the gateway, for example, is found
      // only as PaymentGateway and never as PaymentGatewayImpl.
      List emptyTypes = CollectionsKt.emptyList();
      // Kind.Factory, unlike the singles in NetworkModule and ServiceModule, so two lookups never
      // return the same AuthUseCase object.
      BeanDefinition<?> definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(AuthUseCase.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = AccountUseCaseFactory.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(AccountUseCase.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = PaymentGatewayFactory.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(PaymentGateway.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = TokenUseCaseFactory.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      // TokenUseCaseFactory builds this use case around app.auth2.AuthApi, which ServiceModule
      // binds to the token repository rather than to the network AuthApi.
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(TokenUseCase.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = EsimUseCaseFactory.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(EsimUseCase.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = IdvApiFactory.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      // Binds the idv.IdvApi interface; IdvApiFactory answers it with an IdvApiDelegate over the
      // IdvRepository single.
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(IdvApi.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      return Unit.INSTANCE;
   }
}
