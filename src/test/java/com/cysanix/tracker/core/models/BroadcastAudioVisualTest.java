/*
 * Checks the masked copy of BroadcastAudioVisual: a set bit in the mask keeps the instance's value
 * for that parameter position, and a clear bit takes the value passed.
 */
package com.cysanix.tracker.core.models;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BroadcastAudioVisualTest {
    private final BroadcastAudioVisual start = new BroadcastAudioVisual("c-1", "stream", "Final", "video", 4800L,
            "2024-05-01T15:00:00.000Z", null, 0L, null);

    @Test
    public void copyTakesEachFieldFromTheInstanceOnlyWhereItsMaskBitIsSet() {
        // Mask 63 sets the first six bits, so the six nulls are ignored and only the last three
        // values are taken.
        BroadcastAudioVisual ended = BroadcastAudioVisual.copy$default(start, null, null, null, null, null, null,
                "2024-05-01T15:10:00.000Z", 30L, 600L, 1 | 2 | 4 | 8 | 16 | 32);

        assertEquals(new BroadcastAudioVisual("c-1", "stream", "Final", "video", 4800L,
                "2024-05-01T15:00:00.000Z", "2024-05-01T15:10:00.000Z", 30L, 600L), ended);

        // 511 sets all nine bits, so even the 99L is ignored and the copy equals start, hash code
        // included.
        BroadcastAudioVisual kept = BroadcastAudioVisual.copy$default(start, null, null, null, null, null, null, null, 99L, null, 511);
        assertEquals(start, kept);
        assertEquals(start.hashCode(), kept.hashCode());
    }
}
