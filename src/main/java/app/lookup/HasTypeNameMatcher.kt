/*
 * Returns false when the record has no descriptor; otherwise true only if its name equals
 * bc.c_2.f.f() and hd.b_2.d on it equals bc.c_2.f.
 */
package app.lookup

import qd.n1_2

object HasTypeNameMatcher : (n1_2) -> Boolean {
    override fun invoke(record: n1_2): Boolean {
        val descriptor = record.H0().d() ?: return false
        return descriptor.name == bc.c_2.f.f() && hd.b_2.d(descriptor) == bc.c_2.f
    }
}
