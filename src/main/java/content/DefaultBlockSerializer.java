/*
 * Fallback provider for content-block polymorphism. Whatever subtype name it receives, it returns
 * the BridgeApiDefaultContentBlock serializer, and the Object overload first casts its argument to
 * String.
 */
package content;

import com.cysanix.bridge.core.data.BridgeApiDefaultContentBlock;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DefaultBlockSerializer extends Lambda implements Function1 {
    public static final DefaultBlockSerializer INSTANCE = new DefaultBlockSerializer();

    DefaultBlockSerializer() {
        super(1);
    }

    public final kotlinx.serialization.DeserializationStrategy invoke(String it) {
        return BridgeApiDefaultContentBlock.Companion.serializer();
    }

    @Override
    public Object invoke(Object className) {
        return invoke((String) className);
    }
}
