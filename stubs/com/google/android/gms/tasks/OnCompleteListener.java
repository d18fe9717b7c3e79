// Stand-in for play-services tasks' completion listener; not Google's code.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
