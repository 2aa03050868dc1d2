/*
 * Gives the type checker a supertype policy that rewrites each supertype before it is used. The
 * policy takes the lower bound of a flexible type, applies a fixed substitutor in invariant
 * position, and returns the result as a rigid type.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.types.KotlinType as h0_2
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor as i1_2
import kotlin.reflect.jvm.internal.impl.types.TypeCheckerState as k_2
import kotlin.reflect.jvm.internal.impl.types.Variance as o1_2
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext as c_2
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker as f_2
import kotlin.reflect.jvm.internal.impl.types.model.RigidTypeMarker as g_2

class TypeSubstitutingMapper(
    private val converter: c_2,
    private val substitutor: i1_2
) : k_2.SupertypesPolicy.DoCustomTransform() {
    override fun transformType(context: k_2, type: f_2): g_2 {
        return with(converter) {
            // The cast is needed because the substitutor works on KotlinType, not on the checker's
            // type markers.
            val kotlinType = lowerBoundIfFlexible(type) as h0_2
            val substituted: h0_2 = substitutor.safeSubstitute(kotlinType, o1_2.INVARIANT)
            // The !! throws if the substituted type cannot be viewed as rigid.
            return asRigidType(substituted)!!
        }
    }
}
