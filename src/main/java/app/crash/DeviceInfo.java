package app.crash;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;

import crashcore.ReportContext;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers of the crash SDK: process name, device and memory info for a crash record.
 */
public final class DeviceInfo {
    /** The name of this process, or null when the system does not list it. */
    public static String processName() {
        // Reads ReportContext.appContext, which must be set before this runs.
        ActivityManager activityManager = (ActivityManager) ReportContext.appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // A missing ActivityManager or a null process list both end in null.
        if (activityManager != null && activityManager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
                // Matched by pid, so another process of the same app is never returned.
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return null;
    }

    /** The device and its system. */
    public static void putDevice(JSONObject json) throws JSONException {
        json.put("device_brand", Build.BRAND);
        json.put("device_model", Build.MODEL);
        json.put("os_version", Build.VERSION.RELEASE);
        // os_version is the release string, os_api the int level, e.g. "14" and 34.
        json.put("os_api", Build.VERSION.SDK_INT);
    }

    /** The system's memory. */
    public static void putSystemMemory(JSONObject json, ActivityManager activityManager) throws JSONException {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills the given object; totalMem and availMem are in bytes.
        // activityManager must not be null here, unlike in putAppMemory.
        activityManager.getMemoryInfo(memoryInfo);
        json.put("sys_memory_total", memoryInfo.totalMem);
        json.put("sys_memory_avail", memoryInfo.availMem);
        json.put("sys_memory_low", memoryInfo.lowMemory);
    }

    /** The app's heap, and its memory class when there is an ActivityManager. */
    public static void putAppMemory(JSONObject json, ActivityManager activityManager) throws JSONException {
        Runtime runtime = Runtime.getRuntime();
        json.put("app_memory_max", runtime.maxMemory());
        // Used heap is the allocated heap less its free part, e.g. 64 MB total with 20 MB free
        // gives 44 MB.
        json.put("app_memory_used", runtime.totalMemory() - runtime.freeMemory());
        // The memory class, in MB, is left out when there is no ActivityManager.
        if (activityManager != null) {
            json.put("app_memory_class", activityManager.getMemoryClass());
        }
    }
}
