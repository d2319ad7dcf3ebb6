/*
 * A serializable response with no properties, handled by kotlinx.serialization through the nested
 * $serializer. serialize opens a structure, lets write$Self write nothing, and closes it.
 * deserialize accepts only the end marker and builds an instance through the synthetic
 * constructor. The companion's serializer() returns the single $serializer, whose descriptor lists
 * zero elements.
 */
package com.cysanix.ticketing.data.model;

import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class TicketsRedeemResponse {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker fVar) {
            this();
        }

        public final kotlinx.serialization.KSerializer<TicketsRedeemResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * A plain constructor for building the response in code rather than by decoding.
     */
    public TicketsRedeemResponse() {
    }

    /**
     * Used by deserialize with a mask of seen fields. With no properties the required mask is 0,
     * so i & 0 is 0 for any i and the missing-field branch does not run.
     */
    public /* synthetic */ TicketsRedeemResponse(int i, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Writes properties into an already opened structure. With none declared it only checks its
     * arguments, so the encoded form is an empty structure, such as {} in JSON.
     */
    public static final void write$Self(TicketsRedeemResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkNotNullParameter(self, "self");
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
    }

    public static final class $serializer implements GeneratedSerializer<TicketsRedeemResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * INSTANCE is declared first, so it is already set when this zero-element descriptor is
         * built; swapping the two declarations would pass null.
         */
        public static final SerialDescriptor descriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.cysanix.ticketing.data.model.TicketsRedeemResponse",
                $serializer.INSTANCE, 0);

        private $serializer() {
        }

        @Override
        public kotlinx.serialization.KSerializer<?>[] childSerializers() {
            // An empty array, because there are no properties to serialize.
            return new kotlinx.serialization.KSerializer[0];
        }

        @Override
        public TicketsRedeemResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            composite.decodeSequentially();
            // The class has no properties, so only the end marker (-1) is accepted.
            for (int i = 1; i != 0; i = 0) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != -1) {
                    throw new UnknownFieldException(index);
                }
            }
            composite.endStructure(descriptor);
            // A mask of 0 with a null marker records that no fields were seen, and none are
            // required.
            return new TicketsRedeemResponse(0, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, TicketsRedeemResponse value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Properties are written before output.endStructure closes the structure; reversing these two
            // calls would write after the end.
            TicketsRedeemResponse.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the shared empty array is returned.
            return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
