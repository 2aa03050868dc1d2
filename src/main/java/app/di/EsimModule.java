/*
 * Declares app-level Koin definitions for StringResolver, EuiccManager, JSONHelper and
 * AppContextHolder, each bound as a factory to a shared stateless provider. When invoked on a
 * Module, it builds one BeanDefinition per type in the root scope and saves it, without creating
 * any instance. Because every entry is a factory, each later lookup calls its provider again and
 * gets a fresh object. ServiceModule's JSON-backed singles depend on the JSONHelper definition
 * registered here.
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

import android.telephony.euicc.EuiccManager;
import app.ui2.AppContextHolder;
import app.ui2.StringResolver;
import com.orange.data.datasource.local.JSONHelper;

public final class EsimModule extends Lambda implements Function1 {
   public static final EsimModule INSTANCE = new EsimModule();

   public EsimModule() {
      super(1);
   }

   @Override
   public Object invoke(Object moduleArg) {
      Module module = (Module)moduleArg;
      Intrinsics.checkNotNullParameter(module, "$this$module");
      // Each block registers one provider for the type it builds.
      Function2 provider = StringResolverProvider.INSTANCE;
      ScopeDefinition registry = module.getRootScope();
      // makeOptions(false, false) keeps the definition lazy and non-overriding, so save rejects a
      // second definition for the same type instead of replacing the first.
      Options options = module.makeOptions(false, false);
      // With an empty secondary-type list, each definition is found only by the exact class passed
      // next to it, never by a supertype or an implementation class.
      List emptyTypes = CollectionsKt.emptyList();
      // A null qualifier makes this the unnamed binding, so the root scope can hold only one
      // StringResolver definition.
      BeanDefinition<?> definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(StringResolver.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = EuiccManagerProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(EuiccManager.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = JsonHelperProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(JSONHelper.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      provider = EsimApplicationProvider.INSTANCE;
      registry = module.getRootScope();
      options = module.makeOptions(false, false);
      definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(AppContextHolder.class), null, provider, Kind.Factory, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      // Koin's module DSL expects the declaration block to return Unit.
      return Unit.INSTANCE;
   }
}
