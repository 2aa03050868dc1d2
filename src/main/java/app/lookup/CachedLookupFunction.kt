/*
 * Looks up an index in the cache's a entries and calls the fallback only when that lookup yields
 * null.
 */
package app.lookup

import app.lookup.c_2
import app.lookup.w_2

class CachedLookupFunction(
    private val cache: w_2,
    private val fallback: (Int) -> c_2?
) : (Int) -> c_2? {
    override fun invoke(descriptorIndex: Int): c_2? {
        return cache.a[descriptorIndex]
            ?: fallback(descriptorIndex)
    }
}
