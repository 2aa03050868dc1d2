package com.orange.esimfortravelers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.tabs.MenuItems;

public final class KoinModuleSetup extends ob.i_2 implements nb.l_2 {
    public static final KoinModuleSetup INSTANCE = new KoinModuleSetup();

    public KoinModuleSetup() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        we.d_2 koinApplication = (we.d_2) o;
        zb.f_2.i(koinApplication, "$this$startKoin");
        List<bf.a_2> modules = MenuItems.items;
        af.b_2 level = af.b_2.INFO;
        zb.f_2.j(modules, "modules");
        if (((af.c_2) koinApplication.a.c).e(level)) {
            double measureDuration = me.tatarka.bindingcollectionadapter2.a_2.b(new we.b_2(koinApplication, modules));
            Iterable scopes = ((HashMap) ((q2.o_2) koinApplication.a.a).b).values();
            ArrayList definitionCounts = new ArrayList<>(cb.m_2.b0(scopes, 10));
            for (ef.b_2 scope : (Iterable<ef.b_2>) scopes) {
                definitionCounts.add(Integer.valueOf(scope.c.size()));
            }

            int size = 0;
            for (Number element : (ArrayList<Number>) definitionCounts) {
                size += element.intValue();
            }

            ((af.c_2) koinApplication.a.c).d("loaded " + size + " definitions - " + measureDuration + " ms");
        } else {
            koinApplication.a(modules);
        }

        if (((af.c_2) koinApplication.a.c).e(level)) {
            double createContextDuration = me.tatarka.bindingcollectionadapter2.a_2.b(new we.c_2(koinApplication));
            ((af.c_2) koinApplication.a.c).d("create context - " + createContextDuration + " ms");
        } else {
            ((q2.o_2) koinApplication.a.a).a();
        }
        return bb.m_2.a;
    }
}
