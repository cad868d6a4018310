// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): the crash context assembly, set at install.
package crashassembly;

import crashcore.CrashType;
import crashreport.CrashRecord;

public final class AssemblyRegistry {
    public static Assembly assembly;

    public static final class Assembly {
        /** Tags the record with its crash type. */
        public CrashRecord assemble(CrashType type, CrashRecord record) {
            record.put("crash_type", type.name());
            return record;
        }
    }
}
