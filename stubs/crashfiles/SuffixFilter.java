// Stand-in for the npth crash SDK (bundled with CSJ/Pangle): lists the crash files.
package crashfiles;

import java.io.File;
import java.io.FilenameFilter;

public final class SuffixFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(".npth");
    }
}
