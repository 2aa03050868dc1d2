/*
 * Declares the repository layer as Koin singles, each created on its first lookup and then shared
 * for the container's lifetime. Most providers wrap a network API single from NetworkModule, and
 * the JSON-backed ones take a JSONHelper from EsimModule's factory, so all three modules must be
 * loaded together for lookups here to succeed. Several bindings use a different type from the
 * class they build: the token repository is bound as app.auth2.AuthApi and the eSIM repository as
 * app.esim.api.EsimApi. The use cases in RepositoryModule resolve them under those types.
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

import app.repository.account.AccountRepository;
import app.auth.AuthRepository;
import app.esim.api.EsimApi;
import app.help.source.QuestionAnswerSource;
import app.repository.idv.IdvRepository;
import app.moreabout.MoreAboutRepository;
import payment.PaymentRepository;
import app.auth2.AuthApi;

public final class ServiceModule extends Lambda implements Function1 {
   public static final ServiceModule INSTANCE = new ServiceModule();

   public ServiceModule() {
      super(1);
   }

   @Override
   public Object invoke(Object moduleArg) {
      Module module = (Module)moduleArg;
      Intrinsics.checkNotNullParameter(module, "$this$module");
      // Each block registers one provider for the type it builds.
      Function2 provider = AuthRepositoryProvider.INSTANCE;
      ScopeDefinition registry = module.getRootScope();
      // Both flags false: creation is lazy, and no existing binding for the same type is
      // overridden.
      Options options = module.makeOptions(false, false);
      // This shared empty secondary-type list means each binding answers only to its listed type,
      // so AccountRepositoryImpl is reachable only as AccountRepository.
      List emptyTypes = CollectionsKt.emptyList();
      // Kind.Single: the first AuthRepository built is cached and returned to every later lookup.
      BeanDefinition<?> definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(AuthRepository.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = PaymentRepositoryProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(PaymentRepository.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = AccountRepositoryProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(AccountRepository.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = TokenRepositoryProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      // Binds TokenRepositoryProvider's RemoteTokenRepository under app.auth2.AuthApi, the type
      // TokenUseCaseFactory requests; this type is distinct from the api.AuthApi that
      // AuthRepository uses.
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(AuthApi.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = EsimRepositoryProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      // app.esim.api.EsimApi is served here by EsimRepositoryImpl, which itself wraps
      // NetworkModule's api.EsimApi; EsimUseCaseFactory resolves this binding.
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(EsimApi.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = IdvRepositoryProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(IdvRepository.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = JsonHelperServiceProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      // Bound as QuestionAnswerSource while the provider builds a QuestionAnswerRepository, so
      // callers must request the interface.
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(QuestionAnswerSource.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = JsonHelperSingleProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      // The JSONHelper for this single comes from its own factory call, so it does not share a
      // helper with the QuestionAnswerSource above.
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(MoreAboutRepository.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      return Unit.INSTANCE;
   }
}
