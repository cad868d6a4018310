/*
 * Builds Java crash reports as JSON, stores them as files, and sends the stored files on a later
 * start. writeJavaCrash fills a CrashRecord with the stack trace, an OutOfMemoryError flag,
 * process, device and memory data, the crashing thread's name and the stacks of other threads. It
 * passes the record through the shared assembly as CrashType.JAVA and writes the result under
 * CrashLogJava as java_ plus nanoTime plus .npth. scanHistory clears a crash history file once a
 * day and, when asked, uploads up to 50 of the files that SuffixFilter accepts. Each sent file is
 * deleted, or its path is stored in the upload database when it cannot be deleted.
 */
package app.crash;

import crashcore.CrashType;

import crashcore.ReportContext;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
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

import crashcore.StackTraceText;

public final class JavaCrashReporter {
    /**
     * Both methods read it without a null check; install sets it to the application context.
     */
    public Context context;

    /**
     * A timestamp of 0 makes crash_time the current time, while the timestamp field always takes
     * the time of writing.
     */
    public void writeJavaCrash(long timestamp, Thread thread, Throwable th) {
        int remote;
        boolean isOom;
        ActivityManager activityManager;
        long crashTime = timestamp == 0 ? System.currentTimeMillis() : timestamp;
        CrashRecord crashRecord = new CrashRecord();
        crashRecord.put("isJava", 1);
        crashRecord.put("event_type", "java_crash");
        crashRecord.put("timestamp", System.currentTimeMillis());
        crashRecord.put("data", StackTraceText.of(th));
        // Looks through at most 21 levels of causes for an OutOfMemoryError
        isOom = false;
        Throwable cause = th;
        int depth = 0;
        while (cause != null) {
            if (cause instanceof OutOfMemoryError) {
                isOom = true;
                break;
            }
            // The loop checks th plus at most 21 causes: after the 21st getCause call depth is 21,
            // that cause is checked, and the loop stops. This bound also ends a chain whose causes
            // refer back to one another.
            if (depth > 20) {
                break;
            }
            depth++;
            try {
                cause = cause.getCause();
            } catch (Throwable ignored) {
                break;
            }
        }
        crashRecord.put("isOOM", isOom);
        crashRecord.put("crash_time", crashTime);
        crashRecord.put("process_name", DeviceInfo.processName());
        String processName = DeviceInfo.processName();
        // The process counts as remote when its name contains a colon, or when it equals neither
        // the package name nor the application's process name. For example, "app:worker" is
        // remote, while "app" equal to the package name is not. A null name also counts as remote.
        if ((processName != null && processName.contains(":")) || ((processName == null || !processName.equals(this.context.getPackageName())) && (processName == null || !processName.equals(this.context.getApplicationInfo().processName)))) {
            remote = 1;
        } else {
            remote = 0;
        }
        if (remote != 0) {
            crashRecord.put("remote_process", 1);
        }
        JSONObject body = crashRecord.json;
        try {
            // Device and memory data go straight into the record's JSON. A failure here is
            // swallowed, and the report continues without the fields not yet added.
            DeviceInfo.putDevice(body);
            activityManager = (ActivityManager) this.context.getSystemService("activity");
            if (activityManager != null) {
                DeviceInfo.putSystemMemory(body, activityManager);
            }
            DeviceInfo.putAppMemory(body, activityManager);
        } catch (Throwable ignored) {
        }
        // A null thread gives no crash_thread_name and turns off the crashing-thread skip below.
        String name = thread == null ? null : thread.getName();
        if (name != null) {
            crashRecord.put("crash_thread_name", name);
        }
        JSONObject allThreadStacks;
        try {
            Map<Thread, StackTraceElement[]> allStackTraces = Thread.getAllStackTraces();
            allThreadStacks = new JSONObject();
            if (allStackTraces != null) {
                // The count covers every live thread, including those left out of thread_stacks
                // below.
                allThreadStacks.put("thread_all_count", allStackTraces.size());
                JSONArray threadStacks = new JSONArray();
                threads:
                for (Map.Entry<Thread, StackTraceElement[]> entry : allStackTraces.entrySet()) {
                    JSONObject threadJson = new JSONObject();
                    Thread other = entry.getKey();
                    String otherName = other.getName();
                    // A thread is left out when its name is in the ignore set or starts with any
                    // entry of it.
                    HashSet ignoredNames = IgnoredThreads.NAMES;
                    if (ignoredNames.contains(otherName)) {
                        continue;
                    }
                    for (String ignoredName : (HashSet<String>) ignoredNames) {
                        if (!TextUtils.isEmpty(otherName) && otherName.startsWith(ignoredName)) {
                            continue threads;
                        }
                    }
                    // Skips the crashing thread itself
                    if (name != null && (name.equals(otherName) || otherName.startsWith(name) || otherName.endsWith(name))) {
                        // Because the match uses prefix and suffix, other threads can also be
                        // dropped: with a crashing thread named main, a thread named main-io is
                        // skipped too.
                        continue;
                    }
                    // Names carry the thread id, for example worker(12), so threads that share a
                    // name stay apart.
                    threadJson.put("thread_name", other.getName() + "(" + other.getId() + ")");
                    StackTraceElement[] stackTraceElements = entry.getValue();
                    if (stackTraceElements != null) {
                        JSONArray stack = new JSONArray();
                        for (StackTraceElement stackTraceElement : stackTraceElements) {
                            // Each frame is written as class.method(line) without the file name.
                            stack.put(stackTraceElement.getClassName() + "." + stackTraceElement.getMethodName() + "(" + stackTraceElement.getLineNumber() + ")");
                        }
                        threadJson.put("thread_stack", stack);
                        // A thread with an empty stack is dropped, while a null stack array still
                        // adds the thread with only its name.
                        if (stack.length() <= 0) {
                            continue;
                        }
                    }
                    threadStacks.put(threadJson);
                }
                allThreadStacks.put("thread_stacks", threadStacks);
            } else {
                // A null result from getAllStackTraces, or any failure while building, leaves
                // all_thread_stacks null.
                allThreadStacks = null;
            }
        } catch (Throwable ignored) {
            allThreadStacks = null;
        }
        crashRecord.put("all_thread_stacks", allThreadStacks);
        // Called before the assembly check, so it runs even when that check throws.
        CrashFileHelpers.recordCrashEvent(this.context, "java", Thread.currentThread().getName());
        // The exception reaches CrashHandler, whose catch still hands the crash on to the other
        // handlers.
        if (AssemblyRegistry.assembly == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        CrashRecord assembled = AssemblyRegistry.assembly.assemble(CrashType.JAVA, crashRecord);
        CrashStore crashStore = CrashStore.getInstance();
        JSONObject assembledJson = assembled.json;
        // A null or empty assembled JSON writes no file.
        if (assembledJson != null && assembledJson.length() > 0) {
            try {
                // Storage is prepared before the write, and any failure in either step is
                // swallowed.
                ReportContext.storage.prepare();
                Context storeContext = crashStore.context;
                CrashFileHelpers.writeJsonFile(new File(StorageDirs.crashDir(storeContext), "CrashLogJava"), "java_" + String.valueOf(System.nanoTime()) + ".npth", assembledJson);
            } catch (Throwable ignored) {
            }
        }
    }

    // Clears the crash history once a day, then optionally re-sends stored Java crash logs
    public void scanHistory(boolean resend) {
        Context context = this.context;
        try {
            SharedPreferences sharedPreferences = hh_2.hh(context, "npth", 0);
            // A stored value of -1 marks the first run, which only stores the current time. After
            // that, once more than 86400000 ms (24 hours) have passed, crash_history is deleted
            // and the clock restarts. A start 25 hours after the stored time deletes the file; a
            // start 23 hours after keeps it.
            long historyTime = sharedPreferences.getLong("history_time", -1L);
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
        if (resend) {
            File logDir = new File(StorageDirs.crashDir(context), "CrashLogJava");
            File[] files;
            if (!logDir.exists()) {
                files = null;
            } else if (TextUtils.isEmpty(".npth")) {
                files = logDir.listFiles();
            } else {
                files = logDir.listFiles(new SuffixFilter());
            }
            if (files != null) {
                // Files are taken in descending path order, and at most 50 are handled per scan;
                // the rest wait for a later scan.
                Arrays.sort(files, Collections.reverseOrder());
                for (int i = 0; i < files.length && i < 50; i++) {
                    File file = files[i];
                    // Each file has its own try, so one bad file does not stop the others.
                    try {
                        CrashDatabase crashDatabase = CrashDatabase.getInstance();
                        String absolutePath = file.getAbsolutePath();
                        boolean alreadyUploaded;
                        // Database reads are synchronized on the shared instance. With no dao, the
                        // file counts as not yet uploaded.
                        synchronized (crashDatabase) {
                            UploadDao uploadDao = crashDatabase.dao;
                            if (uploadDao != null) {
                                alreadyUploaded = uploadDao.contains(crashDatabase.database, absolutePath);
                            } else {
                                alreadyUploaded = false;
                            }
                        }
                        // A path already in the database was sent earlier but could not be deleted
                        // then, so now it is only deleted.
                        if (alreadyUploaded) {
                            if (file.exists()) {
                                file.delete();
                            }
                        } else {
                            // A file that cannot be read, or that has no body, is left in place.
                            StoredCrash storedCrash = CrashFileHelpers.readCrashFile(file.getAbsolutePath());
                            if (storedCrash != null) {
                                JSONObject body = storedCrash.body;
                                if (body != null) {
                                    String name = file.getName();
                                    if (!name.startsWith("launch_") && !name.startsWith("anr_")
                                            && (name.startsWith("java_") && body.optInt("is_dart") != 1)) {
                                        body.optInt("isJava");
                                    }
                                    // upload_scene marks the report as sent from this startup
                                    // scan.
                                    storedCrash.body.put("upload_scene", "launch_scan");
                                    // Remembers a sent log whose file could not be removed
                                    if (Uploader.upload(storedCrash.target, body.toString(), storedCrash.options).code == 0
                                            && !(file.exists() && file.delete())) {
                                        // A non-zero upload code leaves the file for a later scan.
                                        // A stored path makes that later scan delete the file
                                        // without sending it again.
                                        CrashDatabase uploadedDatabase = CrashDatabase.getInstance();
                                        String uploadedPath = file.getAbsolutePath();
                                        UploadEntry uploadEntry = new UploadEntry();
                                        uploadEntry.path = uploadedPath;
                                        uploadEntry.time = System.currentTimeMillis();
                                        synchronized (uploadedDatabase) {
                                            UploadDao uploadedDao = uploadedDatabase.dao;
                                            if (uploadedDao != null) {
                                                uploadedDao.insert(uploadedDatabase.database, uploadEntry);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }
}
