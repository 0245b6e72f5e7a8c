/*
 * Checks that ll1.a.c accepts the codes 0 and 1 and rejects 2 and -1, and that oo0.zzb returns its
 * source's j field, throwing NullPointerException while j is null.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** ll1's code check and oo0's read of its source. */
public class ValueFragmentsTest {

    @Test
    public void ll1AcceptsOnlyZeroAndOne() {
        assertTrue(ll1.a.c(0));
        assertTrue(ll1.a.c(1));
        assertFalse(ll1.a.c(2));
        assertFalse(ll1.a.c(-1));
    }

    @Test
    public void oo0ReturnsTheCurrentValueAndRejectsNull() {
        lo0 source = new lo0();
        oo0 provider = new oo0(source);
        assertThrows(NullPointerException.class, provider::zzb);
        pp0 value = new pp0();
        source.j = value;
        // The provider reads source.j at call time, so a value set after construction is seen.
        assertSame(value, provider.zzb());
    }
}
