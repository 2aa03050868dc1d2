/*
 * A singleton two-argument reference to MemberDeserializer.loadProperty. Invoking it loads the
 * given protobuf property with false as the second argument. Its name, owner and JVM signature
 * identify it to Kotlin reflection and reference equality.
 */
package app.reflect

import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf.Property as ProtoBufProperty

object LoadPropertyFunction : FunctionReference(2), Function2<MemberDeserializer, ProtoBufProperty, Any?> {

    override fun invoke(p1: MemberDeserializer, p2: ProtoBufProperty): Any? = p1.loadProperty(p2, false)

    override val name: String
        get() = "loadProperty"

    override fun getOwner(): KDeclarationContainer = MemberDeserializer::class

    override fun getSignature(): String =
        "loadProperty(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Property;)Lorg/jetbrains/kotlin/descriptors/PropertyDescriptor;"
}
