/*
 * Groups crash-file and descriptor helpers. recordCrashEvent appends one line per crash to a
 * history file in the crash folder, writeJsonFile stores a JSON object as UTF-8 text, and
 * readCrashFile loads such a file back into a StoredCrash body. Both writers create the target
 * folder first; reading takes the whole file into one byte array.
 */
package app.crash;

import android.content.Context;

import app.crash.StorageDirs;

import crashreport.StoredCrash;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Static helpers kept in one class: the crash files' history, write and read, and a serial
 * descriptor builder.
 */
public final class CrashFileHelpers {
    public static SerialDescriptor buildDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        // The builder lambda adds nothing, so the descriptor holds only its name, kind and type
        // parameters, with no elements.
        return SerialDescriptorsKt.buildSerialDescriptor(serialName, kind, typeParameters, builder -> kotlin.Unit.INSTANCE);
    }

    /** Adds a line for a crash to the crash history, which scanHistory clears once a day. */
    public static void recordCrashEvent(Context context, String type, String threadName) {
        // The folder is created before the writer opens, because FileWriter cannot create missing
        // folders. An IOException is swallowed, so recording a crash never throws from here.
        File dir = StorageDirs.crashDir(context);
        dir.mkdirs();
        // The true flag opens the file in append mode, keeping earlier entries; each entry is the
        // time in milliseconds, the type and the thread name, separated by spaces.
        try (FileWriter writer = new FileWriter(new File(dir, "crash_history"), true)) {
            writer.write(System.currentTimeMillis() + " " + type + " " + threadName + "\n");
        } catch (IOException ignored) {
        }
    }

    public static void writeJsonFile(File dir, String name, JSONObject json) throws IOException {
        dir.mkdirs();
        // The file is truncated and rewritten rather than appended to, and an IOException reaches
        // the caller.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    public static StoredCrash readCrashFile(String path) throws IOException, JSONException {
        File file = new File(path);
        // The length is read once and cast to int, so the array fits the file as it was then;
        // readFully throws EOFException if the file is shorter by the time it is read.
        byte[] bytes = new byte[(int) file.length()];
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            in.readFully(bytes);
        }
        StoredCrash storedCrash = new StoredCrash();
        // Text that is not a JSON object makes the constructor throw JSONException, which is
        // passed to the caller.
        storedCrash.body = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        return storedCrash;
    }
}
