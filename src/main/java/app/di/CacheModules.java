/*
 * Builds a Koin module that registers FieldRepository and LocaleRepository as factory definitions
 * in the root scope. Each one is resolved by forwarding, through UseCaseAliasProvider, to another
 * type's definition. ModuleKt.module runs invoke once with the new Module during static
 * initialization, and the filled module is kept in the static module field.
 */
package app.di;

import app.fields.FieldRepository;
import app.locale.LocaleRepository;
import app.usecase.esim.EsimUseCase;
import app.usecase.token.TokenUseCase;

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
import org.koin.dsl.ModuleKt;

// The use cases under the names some view models ask for them by (app.fields.FieldRepository, app.locale.LocaleRepository).
public final class CacheModules extends Lambda implements Function1 {
   public static final CacheModules INSTANCE = new CacheModules();
   /**
    * Declared after INSTANCE because static fields initialize top to bottom. Placed above it,
    * INSTANCE would still be null when handed to ModuleKt.module.
    */
   public static final Module module = ModuleKt.module(false, false, INSTANCE);

   public CacheModules() {
      super(1);
   }

   @Override
   public Object invoke(Object moduleArg) {
      Module module = (Module)moduleArg;
      Intrinsics.checkNotNullParameter(module, "$this$module");
      Function2 provider = new UseCaseAliasProvider(TokenUseCase.class);
      ScopeDefinition registry = module.getRootScope();
      Options options = module.makeOptions(false, false);
      List emptyTypes = CollectionsKt.emptyList();
      // A request for FieldRepository returns whatever the scope gives for TokenUseCase. The list
      // of extra bound types is empty, so only the FieldRepository key matches this definition.
      BeanDefinition<?> definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(FieldRepository.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = new UseCaseAliasProvider(EsimUseCase.class);
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      // Same pattern: LocaleRepository resolves to the EsimUseCase definition.
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(LocaleRepository.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      return Unit.INSTANCE;
   }
}
