/*
 * Checks plugin file names one at a time against a chosen PluginVariant. Across calls it remembers
 * whether a face-init file or an init-block file has already been seen. Call validate once per
 * file. A second file of either kind raises the matching checked exception through sneakyThrow, so
 * one instance should cover a single loading pass.
 */
package com.dramevik.plugin.core.features.validators;

import kotlin.text.StringsKt;

import com.dramevik.plugin.core.features.validators.exception.MultipleFaceInitPluginsException;
import com.dramevik.plugin.core.features.validators.exception.MultipleInitBlockPluginsException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PluginVariantValidator {
    private final PluginVariant variant;
    /**
     * Set by the first face-init name and never cleared, so it lasts for the life of the instance.
     */
    private boolean faceInitSeen;
    private boolean initBlockSeen;

    public PluginVariantValidator(PluginVariant variantToLoad) {
        Intrinsics.checkNotNullParameter(variantToLoad, "variantToLoad");
        this.variant = variantToLoad;
    }


    /**
     * On every call, rebuilds the FACE names that contain "FACE_INIT_" (case-sensitive): the
     * normal, mobile and CR2D-matching files. FACE.dat is left out.
     */
    private final boolean isFaceInitPlugin(String str) {
        Iterable iterable = PluginVariant.FACE.getAvailablePlugins();
        Collection linkedHashList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (StringsKt.contains((String) element, "FACE_INIT_", false)) {
                linkedHashList.add(element);
            }
        }
        return ((List) linkedHashList).contains(str);
    }

    /**
     * Every INIT_BLOCK name contains "initBlock", so the filter keeps all four, and this amounts
     * to a membership test on that list.
     */
    private final boolean isInitBlockPlugin(String str) {
        Iterable iterable = PluginVariant.INIT_BLOCK.getAvailablePlugins();
        Collection linkedHashList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            if (StringsKt.contains((String) element, "initBlock", false)) {
                linkedHashList.add(element);
            }
        }
        return ((List) linkedHashList).contains(str);
    }


    public final boolean validate(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // z becomes true only when the flag was already set, which means this is the second name
        // of that kind.
        boolean z = false;
        if (isFaceInitPlugin(name)) {
            if (this.faceInitSeen) {
                z = true;
            } else {
                this.faceInitSeen = true;
            }
            // Example: calling validate("FACE_INIT_MOBILE.dat") and then
            // validate("FACE_INIT_NORMAL.dat") throws on the second call, whatever the variant.
            // The duplicate check runs before the variant lookup.
            if (z) {
                throw sneakyThrow(new MultipleFaceInitPluginsException());
            }
        } else if (isInitBlockPlugin(name)) {
            if (this.initBlockSeen) {
                z = true;
            } else {
                this.initBlockSeen = true;
            }
            if (z) {
                throw sneakyThrow(new MultipleInitBlockPluginsException());
            }
        }
        // Reached only when there is no duplicate. It returns whether the name is in the variant's
        // list, so a first face-init file still returns false for FINGER.
        return this.variant.getAvailablePlugins().contains(name);
    }

    // Throws a checked exception without declaring it in the method signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at run time, so the checked exception propagates unchanged. The
        // RuntimeException return type lets callers write throw, which tells the compiler the
        // method ends there.
        throw (T) thrown;
    }
}
