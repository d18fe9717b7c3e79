// Stand-in for the analytics core's periodic task: asks the scheduler for an upload while picking runs; not the vendor's code.
package a.a.a.c.a;

import java.util.TimerTask;

public class PickTask extends TimerTask {
    private final PyramidImpl impl;

    public PickTask(PyramidImpl impl) {
        this.impl = impl;
    }

    @Override
    public void run() {
        if (impl.started && impl.scheduler != null) {
            impl.scheduler.sendMessage(1);
        }
    }
}
