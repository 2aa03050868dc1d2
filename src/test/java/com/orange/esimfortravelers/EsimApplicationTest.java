/*
 * Resolves, from the Koin instance the application starts, every definition in the modules of
 * MenuItems.items, and checks that each instance has its declared primary type. Definitions in
 * AppModule.viewModelModule must also be view-model definitions that produce ViewModel instances.
 * Koin is stopped after the test, because starting an already started global Koin context fails
 * and the next test's application has to start it again.
 */
package com.orange.esimfortravelers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;

import app.di2.AppModule;
import app.tabs.MenuItems;

import kotlin.jvm.JvmClassMappingKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.core.Koin;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.KoinContextHandler;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The start: the application starts Koin with its modules, and every definition they hold can be created. */
@RunWith(RobolectricTestRunner.class)
@Config(application = EsimApplication.class)
public class EsimApplicationTest {
    @After
    public void stop() {
        ContextFunctionsKt.stopKoin();
    }

    @Test
    public void everyDefinitionOfTheAppsModulesIsCreatedByKoin() {
        Koin koin = KoinContextHandler.INSTANCE.get();
        int viewModels = 0;
        for (Module module : MenuItems.items) {
            for (BeanDefinition<?> definition : module.getRootScope().getDefinitions()) {
                // Resolved by primary type and qualifier with no parameters, as an injection point
                // asks for it; a definition whose dependencies can't be built throws here.
                Object instance = koin.get(definition.getPrimaryType(), definition.getQualifier(), null);
                assertNotNull(definition.toString(), instance);
                assertTrue(definition.toString(), JvmClassMappingKt.getJavaClass(definition.getPrimaryType()).isInstance(instance));
                if (module == AppModule.viewModelModule) {
                    // The screens resolve them as view models (koin-androidx-viewmodel).
                    assertTrue(definition.toString(), ModuleExtKt.isViewModel(definition) && instance instanceof ViewModel);
                    viewModels++;
                }
            }
        }
        // A lower bound rather than an exact count, so the test cannot pass with an empty or
        // missing view-model module.
        assertTrue(viewModels > 30);
    }
}
