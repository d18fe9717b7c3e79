// Stand-in for the RF switch library: makes a random RF switch code frame; not the vendor's code.
package cn.com.broadlink.broadlinkrfswitch;

import java.security.SecureRandom;

public class BLRFSwitch {
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * A frame of a band byte (0xb2 for 315 MHz, 0xd7 for 433 MHz), the repeat count and 24 random code
     * bits sent as 24 pulse pairs (short-long for 0, long-short for 1). Null for another frequency or a
     * repeat count outside 0..255.
     */
    public BLRFCustomSwitchLearningCode getBLRFCustomSwtichLearningCode(int repeat, int frequency) {
        if ((frequency != 315 && frequency != 433) || repeat < 0 || repeat > 255) {
            return null;
        }
        int code = RANDOM.nextInt(1 << 24);
        byte[] frame = new byte[2 + 48];
        frame[0] = (byte) (frequency == 315 ? 0xb2 : 0xd7);
        frame[1] = (byte) repeat;
        for (int i = 0; i < 24; i++) {
            boolean one = ((code >> (23 - i)) & 1) == 1;
            frame[2 + i * 2] = (byte) (one ? 0x1c : 0x09);
            frame[3 + i * 2] = (byte) (one ? 0x09 : 0x1c);
        }
        BLRFCustomSwitchLearningCode learned = new BLRFCustomSwitchLearningCode();
        learned.RFFrame = frame;
        return learned;
    }
}
