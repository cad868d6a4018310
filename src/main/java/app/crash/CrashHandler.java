/*
 * Installs a process-wide uncaught exception handler that records a Java crash report and then
 * passes the exception on. install puts the application context into ReportContext and CrashStore,
 * creates a fresh assembly, keeps the previous default handler, registers itself and scans crash
 * logs left by earlier runs. On each crash, uncaughtException applies a 20-second throttle, asks
 * the optional filter, and has the reporter write the crash. Every path then ends in
 * dispatchToHandlers, which calls each extra handler and then the previous default one.
 */
package app.crash;

import crashcore.CrashFilter;

import crashcore.ReportContext;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import crashassembly.AssemblyRegistry;
import crashstore.CrashStore;

import java.util.HashSet;
import java.util.Iterator;

import crashcore.StackTraceText;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Set by install to the handler it registers; null until install runs.
     */
    public static CrashHandler INSTANCE;
    public Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Extra handlers called before the default one; install leaves the set empty.
     */
    public HashSet handlers;
    /**
     * Uptime in ms of the last recorded crash. It starts at 0, so a crash is recorded only once
     * uptime reaches 20000 ms. After a crash recorded at 30000, a crash at 45000 is skipped (15000
     * < 20000) and one at 50000 is recorded.
     */
    public long lastCrashTime;
    public JavaCrashReporter reporter;

    /**
     * Each extra handler has its own try, so one that throws does not stop the rest. The previous
     * default handler runs last, and a throw from it, including the one a null default causes, is
     * swallowed by the outer catch.
     */
    public final void dispatchToHandlers(Thread thread, Throwable th) {
        try {
            Iterator it = this.handlers.iterator();
            while (it.hasNext()) {
                try {
                    ((Thread.UncaughtExceptionHandler) it.next()).uncaughtException(thread, th);
                } catch (Throwable ignored) {
                }
            }
            this.defaultHandler.uncaughtException(thread, th);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        JavaCrashReporter javaCrashReporter;
        // A crash within 20 seconds of the previous one is not recorded, only handed on
        if (SystemClock.uptimeMillis() - this.lastCrashTime >= 20000) {
            // Wall-clock time read before any other work, so the report carries the moment of the
            // crash.
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // The window restarts before the filter runs, so a crash the filter rejects or one
                // that fails to record still suppresses recording for the next 20 seconds.
                this.lastCrashTime = SystemClock.uptimeMillis();
                CrashFilter filter = ReportContext.callbacks.filter;
                boolean shouldRecord = true;
                if (filter != null) {
                    try {
                        // A filter that throws counts as allowing the crash.
                        if (!filter.shouldHandle(th, thread)) {
                            shouldRecord = false;
                        }
                    } catch (Throwable ignored) {
                    }
                }
                if (shouldRecord) {
                    Iterator it = ReportContext.callbacks.listeners.iterator();
                    while (it.hasNext()) {
                        it.next();
                        try {
                            StackTraceText.of(th);
                        } catch (Throwable ignored) {
                        }
                    }
                    if ((javaCrashReporter = this.reporter) != null) {
                        javaCrashReporter.writeJavaCrash(currentTimeMillis, thread, th);
                        Log.i("crash_dispatcher", "end dispose " + th);
                    }
                }
            } catch (Throwable recordFailure) {
                try {
                    Context appContext = ReportContext.appContext;
                } finally {
                    // Even when recording fails, the exception still reaches the other handlers.
                    // The return prevents a second dispatch below.
                    dispatchToHandlers(thread, th);
                }
                return;
            }
        }
        dispatchToHandlers(thread, th);
    }

    /**
     * Set up at the app's start: records uncaught exceptions from now on, handing them on to the
     * handler that was there before, and sends the crash files of earlier runs.
     */
    public static void install(Context context) {
        Context appContext = context.getApplicationContext();
        ReportContext.appContext = appContext;
        CrashStore.getInstance().context = appContext;
        AssemblyRegistry.assembly = new AssemblyRegistry.Assembly();
        CrashHandler crashHandler = new CrashHandler();
        // Captured before this handler replaces it, so crashes keep reaching the handler that was
        // there before.
        crashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        crashHandler.handlers = new HashSet();
        crashHandler.reporter = new JavaCrashReporter();
        crashHandler.reporter.context = appContext;
        INSTANCE = crashHandler;
        // Comes after every field is set, because from here a crash on any thread can reach this
        // handler.
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        // Runs synchronously on the thread that called install.
        crashHandler.reporter.scanHistory(true);
    }
}
