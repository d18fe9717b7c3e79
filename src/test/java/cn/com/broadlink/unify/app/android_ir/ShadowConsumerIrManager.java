/*
 * Robolectric shadow of ConsumerIrManager: it skips the real constructor and reports that an
 * emitter is present. Each transmit appends its carrier frequency and pattern to two static lists,
 * so index k of both lists belongs to the same call. The lists are never cleared here; callers
 * clear them.
 */
package cn.com.broadlink.unify.app.android_ir;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test-only phone IR emitter: has an emitter and records each transmitted frequency and pattern. */
@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {

    public static final List<Integer> FREQUENCIES = new ArrayList<>();
    public static final List<int[]> PATTERNS = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        FREQUENCIES.add(carrierFrequency);
        PATTERNS.add(pattern);
    }
}
