package app.crash;

import crashcore.ReportInfo;

import crashcore.ReportContext;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import crashassembly.AssemblyRegistry;

import com.bytedance.sdk.openadsdk.api.plugin.hh_2;

import crashreport.CrashRecord;
import crashreport.StoredCrash;

import crashfiles.SuffixFilter;

import crashfilter.IgnoredThreads;

import crashstore.CrashStore;

import crashdb.CrashDatabase;

import crashdao.UploadDao;

import uploadrecord.UploadEntry;

import upload.Uploader;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import p2.j;

import playerpreferences.SwitchRow;

/**
 * Builds a JSON record for a Java crash and writes it under the crash directory. scanHistory later
 * sends these files.
 */
public final class JavaCrashReporter {
    public Context context;

    /**
     * A timestamp of 0 means now. Optional parts are collected inside try blocks so the record is
     * still written when one of them fails. A missing assembly throws to the caller.
     */
    public void writeJavaCrash(long timestamp, Thread thread, Throwable th) {
        int i4;
        boolean z4;
        ActivityManager activityManager;
        long j4 = timestamp == 0 ? System.currentTimeMillis() : timestamp;
        CrashRecord crashRecord = new CrashRecord();
        crashRecord.put("isJava", 1);
        crashRecord.put("event_type", "java_crash");
        // timestamp is always the write time, while crash_time may be the caller's value.
        crashRecord.put("timestamp", System.currentTimeMillis());
        crashRecord.put("data", j.d(th));
        // Looks through at most 21 levels of causes for an OutOfMemoryError
        z4 = false;
        Throwable cause = th;
        int i5 = 0;
        while (cause != null) {
            if (cause instanceof OutOfMemoryError) {
                z4 = true;
                break;
            }
            // The depth limit also ends the loop when a cause chain refers back to itself.
            if (i5 > 20) {
                break;
            }
            i5++;
            try {
                // getCause may be overridden and throw. That stops the search and keeps the result
                // found so far.
                cause = cause.getCause();
            } catch (Throwable unused) {
                break;
            }
        }
        crashRecord.put("isOOM", z4);
        crashRecord.put("crash_time", j4);
        crashRecord.put("process_name", DeviceInfo.processName());
        String p2 = DeviceInfo.processName();
        // The process counts as remote if its name contains a colon or matches neither the package
        // name nor the application's process name. A null name always counts as remote.
        if ((p2 != null && p2.contains(":")) || ((p2 == null || !p2.equals(this.context.getPackageName())) && (p2 == null || !p2.equals(this.context.getApplicationInfo().processName)))) {
            i4 = 1;
        } else {
            i4 = 0;
        }
        if (i4 != 0) {
            crashRecord.put("remote_process", 1);
        }
        JSONObject jSONObject2 = crashRecord.json;
        try {
            DeviceInfo.putDevice(jSONObject2);
            activityManager = (ActivityManager) this.context.getSystemService("activity");
            if (activityManager != null) {
                DeviceInfo.putSystemMemory(jSONObject2, activityManager);
            }
            DeviceInfo.putAppMemory(jSONObject2, activityManager);
        } catch (Throwable unused2) {
        }
        // A null thread leaves name null, which turns off the self-skip below.
        String name = thread == null ? null : thread.getName();
        if (name != null) {
            crashRecord.put("crash_thread_name", name);
        }
        JSONObject jSONObject3;
        try {
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            jSONObject3 = new JSONObject();
            if (allStackTraces != null) {
                jSONObject3.put("thread_all_count", allStackTraces.size());
                JSONArray jSONArray = new JSONArray();
                threads:
                for (Map.Entry<Thread, StackTraceElement[]> next : allStackTraces.entrySet()) {
                    JSONObject jSONObject4 = new JSONObject();
                    Thread thread2 = next.getKey();
                    String name2 = thread2.getName();
                    HashSet ignoredNames = IgnoredThreads.NAMES;
                    // Ignored names are matched both exactly and as prefixes of a non-empty thread
                    // name.
                    if (ignoredNames.contains(name2)) {
                        continue;
                    }
                    for (String str : (HashSet<String>) ignoredNames) {
                        if (!TextUtils.isEmpty(name2) && name2.startsWith(str)) {
                            continue threads;
                        }
                    }
                    // Skips the crashing thread itself
                    if (name != null && (name.equals(name2) || name2.startsWith(name) || name2.endsWith(name))) {
                        continue;
                    }
                    // The skip above is loose. For a crash on "worker", the threads "worker-2" and
                    // "io-worker" are left out as well.
                    jSONObject4.put("thread_name", thread2.getName() + "(" + thread2.getId() + ")");
                    StackTraceElement[] stackTraceElementArr = next.getValue();
                    if (stackTraceElementArr != null) {
                        JSONArray jSONArray2 = new JSONArray();
                        for (StackTraceElement stackTraceElement : stackTraceElementArr) {
                            jSONArray2.put(stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + "(" + stackTraceElement.getLineNumber() + ")");
                        }
                        jSONObject4.put("thread_stack", jSONArray2);
                        // A thread with an empty stack array is left out. One with a null array is
                        // kept with only its name.
                        if (jSONArray2.length() <= 0) {
                            continue;
                        }
                    }
                    jSONArray.put(jSONObject4);
                }
                jSONObject3.put("thread_stacks", jSONArray);
            } else {
                // A null map leaves all_thread_stacks null, as does any failure while collecting.
                jSONObject3 = null;
            }
        } catch (Throwable unused3) {
            jSONObject3 = null;
        }
        crashRecord.put("all_thread_stacks", jSONObject3);
        // Uses the name of the thread running this method, not the crashed thread's name.
        SwitchRow.recordCrashEvent(this.context, "java", Thread.currentThread().getName());
        if (AssemblyRegistry.assembly == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        CrashRecord assembled = AssemblyRegistry.assembly.assemble(ReportInfo.JAVA, crashRecord);
        CrashStore crashStore = CrashStore.getInstance();
        JSONObject jSONObject5 = assembled.json;
        crashStore.getClass();
        // Only a non-empty record is written, and write failures are swallowed.
        if (jSONObject5 != null && jSONObject5.length() > 0) {
            try {
                ReportContext.storage.prepare();
                Context context2 = crashStore.context;
                // Names are "java_" plus nanoTime plus ".npth", which scanHistory filters and
                // sorts on.
                SwitchRow.writeJsonFile(new File(StorageDirs.crashDir(context2), "CrashLogJava"), "java_" + String.valueOf(System.nanoTime()) + ".npth", jSONObject5);
            } catch (Throwable unused4) {
            }
        }
    }

    // Clears the crash history once a day, then optionally re-sends stored Java crash logs
    public void scanHistory(boolean z4) {
        Context context = this.context;
        try {
            SharedPreferences sharedPreferences = hh_2.hh(context, "npth", 0);
            long historyTime = sharedPreferences.getLong("history_time", -1L);
            // The first run only stores the time. After that, the history file is deleted once
            // more than 24 hours (86400000 ms) have passed.
            if (historyTime < 0) {
                sharedPreferences.edit().putLong("history_time", System.currentTimeMillis()).apply();
            } else if (System.currentTimeMillis() - historyTime > 86400000L) {
                File historyFile = new File(StorageDirs.crashDir(context), "crash_history");
                if (historyFile.exists()) {
                    historyFile.delete();
                }
                sharedPreferences.edit().putLong("history_time", System.currentTimeMillis()).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (z4) {
            Context context2 = this.context;
            File logDir = new File(StorageDirs.crashDir(context2), "CrashLogJava");
            File[] files;
            if (!logDir.exists()) {
                files = null;
            } else if (TextUtils.isEmpty(".npth")) {
                files = logDir.listFiles();
            } else {
                files = logDir.listFiles(new SuffixFilter());
            }
            if (files != null) {
                // Files compare by path, so this is descending name order. Only the first 50 are
                // handled per scan.
                Arrays.sort(files, Collections.reverseOrder());
                for (int i5 = 0; i5 < files.length && i5 < 50; i5++) {
                    File file = files[i5];
                    try {
                        CrashDatabase crashDatabase = CrashDatabase.getInstance();
                        String absolutePath = file.getAbsolutePath();
                        boolean alreadyUploaded;
                        // Database access is synchronized on the instance. A missing dao counts as
                        // not yet uploaded.
                        synchronized (crashDatabase) {
                            UploadDao uploadDao = (UploadDao) crashDatabase.dao;
                            if (uploadDao != null) {
                                alreadyUploaded = uploadDao.contains((SQLiteDatabase) crashDatabase.database, absolutePath);
                            } else {
                                alreadyUploaded = false;
                            }
                        }
                        // A file already recorded as uploaded is deleted without being sent again.
                        if (alreadyUploaded) {
                            if (file.exists()) {
                                file.delete();
                            }
                        } else {
                            StoredCrash storedCrash = SwitchRow.readCrashFile(file.getAbsolutePath());
                            if (storedCrash != null) {
                                JSONObject body = storedCrash.body;
                                if (body != null) {
                                    String name = file.getName();
                                    if (!name.startsWith("launch_") && !name.startsWith("anr_")
                                            && (name.startsWith("java_") && body.optInt("is_dart") != 1)) {
                                        body.optInt("isJava");
                                    }
                                    // The body is tagged as coming from this scan before it is
                                    // sent.
                                    storedCrash.body.put("upload_scene", "launch_scan");
                                    // Remembers a sent log whose file could not be removed
                                    if (Uploader.upload(storedCrash.target, body.toString(), storedCrash.options).code == 0
                                            && !(file.exists() && file.delete())) {
                                        // A non-zero code leaves the file for a later scan. A
                                        // recorded path makes the next scan delete the file
                                        // instead of resending it.
                                        CrashDatabase crashDatabase2 = CrashDatabase.getInstance();
                                        String absolutePath2 = file.getAbsolutePath();
                                        UploadEntry uploadEntry = new UploadEntry();
                                        uploadEntry.path = absolutePath2;
                                        uploadEntry.time = System.currentTimeMillis();
                                        synchronized (crashDatabase2) {
                                            UploadDao uploadDao2 = (UploadDao) crashDatabase2.dao;
                                            if (uploadDao2 != null) {
                                                uploadDao2.insert((SQLiteDatabase) crashDatabase2.database, uploadEntry);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure on one file skips only that file, and the loop moves on to the
                        // next.
                        Context appContext = ReportContext.appContext;
                    }
                }
            }
        }
    }
}
