/*
 * Builds a kotlinx serialization module for the BridgeApiContentBlock hierarchy once, when the
 * class loads. getModule returns that same instance on every call, and its only rule is a
 * polymorphic fallback to DefaultBlockSerializer.
 */
package content;

import com.cysanix.bridge.core.data.models.BridgeApiContentBlock;

import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;

import kotlinx.serialization.modules.PolymorphicModuleBuilder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuilder;

public abstract class ContentBlockModule {
    private static final SerializersModule module;

    public static final SerializersModule getModule() {
        return module;
    }

    static {
        SerializersModuleBuilder moduleBuilder = new SerializersModuleBuilder();
        KClass kotlinClass = Reflection.getOrCreateKotlinClass(BridgeApiContentBlock.class);
        KClass clazz = kotlinClass;
        // Passing null means no serializer is registered for the base class itself, only the
        // polymorphic fallback added below.
        PolymorphicModuleBuilder builder = new PolymorphicModuleBuilder(clazz, null);
        PolymorphicModuleBuilder polymorphicBuilder = builder;
        // Content blocks without a registered subtype are read with the default block serializer.
        polymorphicBuilder.defaultDeserializer(DefaultBlockSerializer.INSTANCE);
        PolymorphicModuleBuilder registeringBuilder = polymorphicBuilder;
        // The builder must register into moduleBuilder before build() is called, or the finished
        // module would lack the fallback.
        registeringBuilder.buildTo(moduleBuilder);
        module = moduleBuilder.build();
    }
}
