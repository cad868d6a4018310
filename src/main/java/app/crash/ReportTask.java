/*
 * Wraps a custom string as a user-defined report, runs it through the shared assembly as
 * CrashType.CUSTOM_JAVA and, when the result is not empty, hands the JSON to a JsonTask started on
 * a new thread. Any failure, including a missing assembly, is swallowed.
 */
package app.crash;

import tasks.JsonTask;

import crashcore.CrashType;

import crashassembly.AssemblyRegistry;

import com.bytedance.sdk.component.te.fz.ue;

import crashreport.CrashRecord;

import org.json.JSONObject;

public final class ReportTask implements Comparable, Runnable {
    public final String data;

    public ReportTask(String data) {
        this.data = data;
    }

    @Override
    public final void run() {
        try {
            CrashRecord crashRecord = new CrashRecord();
            crashRecord.put("data", this.data);
            crashRecord.put("userdefine", 1);
            if (AssemblyRegistry.assembly == null) {
                throw new IllegalArgumentException("CrashContextAssembly not init");
            }
            CrashRecord assembled = AssemblyRegistry.assembly.assemble(CrashType.CUSTOM_JAVA, crashRecord);
            JSONObject assembledJson = assembled.json;
            if (assembledJson != null && assembledJson.length() != 0) {
                new ue(new JsonTask(assembledJson, 4), "hreadExecutor").start();
            }
        } catch (Throwable unused) {
        }
    }

    @Override
    public final int compareTo(Object obj) {
        ReportTask reportTask = (ReportTask) obj;
        // Every pair compares equal, so a sorted collection sees no order among these tasks. An
        // argument of another type throws ClassCastException.
        return 0;
    }
}
