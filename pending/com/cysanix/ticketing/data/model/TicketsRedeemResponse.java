package com.cysanix.ticketing.data.model;

import com.google.ads.interactivemedia.v3.internal.t0_2;

import dr.j_2;
import dr.n_2;

import er.e_2;

import fr.a_2;
import fr.b_2;
import fr.c_2;
import fr.d_2;

import gr.b1_2;
import gr.y_2;

import kq.f;
import kq.k_2;

/**
 * The class has no properties, so both directions carry only the start and end of an empty
 * structure.
 */
@j_2
public final class TicketsRedeemResponse {
    public static final Companion Companion = new Companion((f) null);

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(f fVar) {
            this();
        }

        public final dr.b_2<TicketsRedeemResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public TicketsRedeemResponse() {
    }

    /**
     * With no properties the mask is 0, so i & 0 is always 0 and this branch never runs.
     */
    public /* synthetic */ TicketsRedeemResponse(int i, b1_2 b1_2) {
        if ((i & 0) != 0) {
            t0_2.l(i, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    /**
     * Writes nothing, because the class has no properties to write.
     */
    public static final void write$Self(TicketsRedeemResponse self, b_2 output, e_2 serialDesc) {
        k_2.f(self, "self");
        k_2.f(output, "output");
        k_2.f(serialDesc, "serialDesc");
    }

    public static final class $serializer implements y_2<TicketsRedeemResponse> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * The serial name is the class's full name as a string literal with 0 elements; moving or
         * renaming the class leaves this string unchanged.
         */
        public static final e_2 descriptor = new gr.t0_2("com.cysanix.ticketing.data.model.TicketsRedeemResponse",
                $serializer.INSTANCE, 0);

        private $serializer() {
        }

        @Override
        public dr.b_2<?>[] childSerializers() {
            // Empty, one entry per property and there are none.
            return new dr.b_2[0];
        }

        @Override
        public TicketsRedeemResponse deserialize(c_2 decoder) {
            k_2.f(decoder, "decoder");
            e_2 descriptor = getDescriptor();
            a_2 composite = decoder.d(descriptor);
            composite.h0();
            // The class has no properties, so only the end marker (-1) is accepted.
            for (int i = 1; i != 0; i = 0) {
                int index = composite.v(descriptor);
                if (index != -1) {
                    throw new n_2(index);
                }
            }
            composite.c(descriptor);
            // Uses the synthetic constructor with mask 0 and null, the values that always skip its
            // check.
            return new TicketsRedeemResponse(0, null);
        }

        @Override
        public e_2 getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(d_2 encoder, TicketsRedeemResponse value) {
            k_2.f(encoder, "encoder");
            k_2.f(value, "value");
            e_2 descriptor = getDescriptor();
            b_2 output = encoder.d_5(descriptor);
            // Properties are written before output.c closes the structure; reversing these two
            // calls would write after the end.
            TicketsRedeemResponse.write$Self(value, output, descriptor);
            output.c(descriptor);
        }

        @Override
        public dr.b_2<?>[] typeParametersSerializers() {
            return com.google.ads.interactivemedia.v3.internal.c_2.w;
        }
    }
}
