// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): its global context, called members only.
package report;

import java.util.Map;

public final class ReportContext {
    public static AppVersionSource appHelper;
    private static final AppInfo info = new AppInfo();

    public static AppInfo getInfo() {
        return info;
    }

    public interface AppVersionSource {
        Map<String, Object> getAppVersionInfo();
    }

    public static final class AppInfo {
        public String version;
    }
}
