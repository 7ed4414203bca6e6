/*
 * Rewrites a library jar compiled against the old support library (android.support.*) to the
 * AndroidX names, as the Android Gradle plugin's Jetifier does for a real build. Used on the one
 * AAR of the project that still names the support library (SmartRefreshLayout).
 * Usage: java -cp <jetifier-processor and its dependencies> tools/Jetify.java IN.jar OUT.jar
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Set;

@SuppressWarnings("deprecation")
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
                false, false, true, false, false, null);
        processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
