// Replacement for an outside library class, written from its callers in this tree.
package oracle.ops.mgmt.trace;

import java.io.PrintStream;

/** Trace output: printed to the trace stream (System.err) only while tracing is on.
 *  Tracing is on with -Dtrace=true (or the environment variable TRACE=true), or after traceEnabled(true). */
public class Trace
{
    private static volatile boolean s_enabled = Boolean.getBoolean("trace")
        || "true".equalsIgnoreCase(System.getenv("TRACE"));
    private static volatile boolean s_debug = false;
    private static PrintStream s_out = System.err;

    public static void traceEnabled(boolean on) { s_enabled = on; }

    public static boolean isTraceEnabled() { return s_enabled; }

    /** Turns tracing on and marks each line with its time and thread. */
    public static void enableDebugTracing() { s_enabled = true; s_debug = true; }

    public static void out(String msg)
    {
        if (!s_enabled) return;
        synchronized (Trace.class)
        {
            if (s_debug)
                s_out.print("[" + System.currentTimeMillis() + " " + Thread.currentThread().getName() + "] ");
            s_out.println(msg);
            s_out.flush();
        }
    }

    public static void out(Object o) { if (s_enabled) out(String.valueOf(o)); }

    public static void out(String msg, Object o) { if (s_enabled) out(msg + o); }

    public static void out(Throwable t)
    {
        if (!s_enabled) return;
        synchronized (Trace.class)
        {
            out(String.valueOf(t));
            if (s_debug) t.printStackTrace(s_out);
        }
    }

    /** Text meant for the user's console: always printed to standard output. */
    public static void traceToStdOut(String msg)
    {
        System.out.print(msg);
        System.out.flush();
        if (s_enabled && s_out != System.out) out(msg);
    }
}
