package cn.com.broadlink.unify.libs.ircode;

import java.util.Locale;

/**
 * IR device types (1 TV, 2 set-top box, 3 air conditioner, 6 lamp, 9 fan, 10 TV box, 11 projector,
 * 12 audio, 14 amplifier, 15 DVD) and the product id each is listed under in the product cache.
 */
public class IRElectricTypes {

    /**
     * The product id of the type: 32 hex digits ending in "4952" ("IR") and the type in 4 digits.
     */
    public static String transformPid(int type) {
        return String.format(Locale.ENGLISH, "%032x", 0x49520000L + type);
    }
}
