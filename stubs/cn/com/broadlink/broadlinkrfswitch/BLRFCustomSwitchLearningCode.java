// Stand-in for the RF switch library's learned code; not the vendor's code.
package cn.com.broadlink.broadlinkrfswitch;

public class BLRFCustomSwitchLearningCode {
    public byte[] RFFrame;
}
