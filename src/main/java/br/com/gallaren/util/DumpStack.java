package br.com.gallaren.util;

import android.util.Log;

/**
 * Logs the current thread's call stack, to trace where a call came from.
 */
public class DumpStack {

    public static void dump() {
        Log.d("DumpStack", Log.getStackTraceString(new Throwable("Stack of " + Thread.currentThread().getName())));
    }
}
