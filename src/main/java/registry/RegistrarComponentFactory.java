/*
 * Supplies components to a component container, and each instance chooses its kind by an integer
 * id. Id 0 delegates to the Firebase transport registrar, 1 to the Firebase installations
 * registrar, and any other id builds a b_2 from the container's set of d_2 entries and a lazily
 * created c_2. The three constants carry ids 0, 1 and 2, matching their names.
 */
package registry;

import a7.b_2;
import a7.c_2;
import a7.d_2;

import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;

import java.util.Set;

import u5.ComponentContainer;
import registry.ComponentFactory;
import u5.ComponentRuntime;

public final class RegistrarComponentFactory implements ComponentFactory {
    public static final RegistrarComponentFactory INSTALLATIONS_REGISTRAR = new RegistrarComponentFactory(1);
    public static final RegistrarComponentFactory SUBSCRIBER_FACTORY = new RegistrarComponentFactory(2);
    public static final RegistrarComponentFactory TRANSPORT_REGISTRAR = new RegistrarComponentFactory(0);
    // Selects which component create() builds.
    public final int factoryId;

    public RegistrarComponentFactory(int i) {
        this.factoryId = i;
    }

    @Override // registry.ComponentFactory
    public final Object create(ComponentContainer componentContainer) {
        b_2 subscriberFactory;
        switch (this.factoryId) {
            case 0:
                return TransportRegistrar.a(componentContainer);
            case 1:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            // Any id other than 0 or 1 lands here, including the 2 of SUBSCRIBER_FACTORY.
            default:
                // The cast expects a ComponentRuntime, and any other ComponentContainer throws
                // ClassCastException.
                Set subscribersOf = ((ComponentRuntime) componentContainer).setOf(d_2.class);
                c_2 subscriberSingleton = c_2.b;
                // A null read is checked again under the class lock before a new instance is built
                // and stored. Callers that enter the lock after the first store reuse that
                // instance.
                if (subscriberSingleton == null) {
                    synchronized (c_2.class) {
                        subscriberSingleton = c_2.b;
                        if (subscriberSingleton == null) {
                            subscriberSingleton = new c_2(0);
                            c_2.b = subscriberSingleton;
                        }
                    }
                }
                // A new b_2 is built on every call, while the c_2 it gets is the shared one.
                subscriberFactory = new b_2(subscribersOf, subscriberSingleton);
                return subscriberFactory;
        }
    }
}
