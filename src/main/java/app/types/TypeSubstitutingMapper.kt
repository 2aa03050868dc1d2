package app.types

import qd.h0_2
import qd.i1_2
import qd.k_2
import qd.o1_2
import app.types.c_2
import td.f_2
import td.g_2

class TypeSubstitutingMapper(
    private val converter: c_2,
    private val substitutor: i1_2
) : k_2.a_2.a_3() {
    override fun a(context: k_2, type: f_2): g_2 {
        return with(converter) {
            val kotlinType = type.i() as h0_2
            val substituted: h0_2 = substitutor.i(kotlinType, o1_2.INVARIANT)
            return substituted.a()!!
        }
    }
}
