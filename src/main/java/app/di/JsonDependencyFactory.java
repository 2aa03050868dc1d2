/*
 * Holds one static Gson and a Koin module that registers Gson as a Single definition. The
 * provider, GsonProvider, returns that same static object. ModuleKt.module calls invoke once
 * during class initialization to fill the module.
 */
package app.di;

import com.google.gson.Gson;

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

// The app's one Gson: get() for the code outside Koin, the module for the definitions that ask for it.
public final class JsonDependencyFactory extends Lambda implements Function1 {
   public static final JsonDependencyFactory INSTANCE = new JsonDependencyFactory();
   /**
    * Created eagerly with default settings. get() and GsonProvider both hand out this one object.
    */
   private static final Gson gson = new Gson();
   /**
    * Must stay below INSTANCE: static fields initialize in order, and module passes INSTANCE to
    * ModuleKt.module.
    */
   public static final Module module = ModuleKt.module(false, false, INSTANCE);

   public JsonDependencyFactory() {
      super(1);
   }

   public static Gson get() {
      return gson;
   }

   @Override
   public Object invoke(Object moduleArg) {
      Module module = (Module)moduleArg;
      Intrinsics.checkNotNullParameter(module, "$this$module");
      Function2 provider = GsonProvider.INSTANCE;
      ScopeDefinition registry = module.getRootScope();
      Options options = module.makeOptions(false, false);
      List emptyTypes = CollectionsKt.emptyList();
      // Kind.Single makes Koin keep the first instance provided, which here is the static gson
      // anyway.
      BeanDefinition<?> definition = new BeanDefinition<>(registry, Reflection.getOrCreateKotlinClass(Gson.class), null, provider, Kind.Single, emptyTypes, options, new Properties(), new Callbacks<>());
      registry.save(definition, false);
      return Unit.INSTANCE;
   }
}
