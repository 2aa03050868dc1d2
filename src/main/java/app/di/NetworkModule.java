/*
 * Declares the network layer as Koin singles: the OkHttpClient with its logging interceptor,
 * authenticator and AuthInterceptor, a Retrofit instance, and six API interfaces (AccountApi,
 * AuthApi, EsimApi, IdVApi, PaymentApi, TokenApi). Running it on a Module saves one BeanDefinition
 * per type into the root scope without creating anything; each object is built on its first lookup
 * and then shared. Dependencies resolve lazily at that point: asking for OkHttpClient pulls in
 * AuthInterceptor, HttpLoggingInterceptor and Authenticator from this same module, so the order of
 * registration here does not matter.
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

import api.AccountApi;
import api.AuthApi;
import api.EsimApi;
import api.IdVApi;
import api.PaymentApi;
import api.TokenApi;
import app.network.AuthInterceptor;
import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;

public final class NetworkModule extends Lambda implements Function1 {
   public static final NetworkModule INSTANCE = new NetworkModule();

   public NetworkModule() {
      super(1);
   }

   @Override
   public Object invoke(Object moduleArg) {
      Module module = (Module)moduleArg;
      Intrinsics.checkNotNullParameter(module, "$this$module");
      // Each block registers one provider for the type it builds.
      Function2 provider = OkHttpClientProvider.INSTANCE;
      ScopeDefinition registry = module.getRootScope();
      // Both flags false: the object is not created when the container starts, and this definition
      // may not replace an existing binding for the same type.
      Options options = module.makeOptions(false, false);
      // Every definition below shares this empty secondary-type list, so each binding answers only
      // to its listed class; AccountAuthenticator, for instance, is reachable only as
      // Authenticator.
      List emptyTypes = CollectionsKt.emptyList();
      // Kind.Single makes the container cache the first OkHttpClient it builds and return that
      // same client on every later lookup, so every consumer shares one set of interceptors and
      // timeouts.
      BeanDefinition<?> definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = HttpLoggingInterceptorProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(HttpLoggingInterceptor.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = AuthenticatorProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      // Registered under the OkHttp Authenticator interface rather than AccountAuthenticator,
      // because that is the type OkHttpClientProvider asks for.
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(Authenticator.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = AuthInterceptorProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(AuthInterceptor.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = RetrofitProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(Retrofit.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      // A new ApiProvider is built for each interface and given that interface's class, so each of
      // the six API bindings below has its own provider object, unlike the shared INSTANCE
      // providers above.
      provider = new ApiProvider(AccountApi.class);
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(AccountApi.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = new ApiProvider(AuthApi.class);
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(AuthApi.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = new ApiProvider(EsimApi.class);
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(EsimApi.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = new ApiProvider(IdVApi.class);
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(IdVApi.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = new ApiProvider(PaymentApi.class);
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(PaymentApi.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = new ApiProvider(TokenApi.class);
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(TokenApi.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      // save is called with forceOverride false, so a second TokenApi definition in this module's
      // root scope would make save throw instead of replacing this one.
      registry.save(definition, false);
      // Koin's module DSL expects the declaration block to return Unit.
      return Unit.INSTANCE;
   }
}
