// Stand-in for the analytics core's settings (upload interval in seconds); not the vendor's code.
package a.a.a.c.a;

import android.content.Context;

public class Config {
    public int uploadInterval = 60;

    public Config(Context context) {
    }
}
