/*
 * Stand-in for the device's runtime: Robolectric has no dex file, so Sugar's listing of the app's
 * classes (new DexFile(sourceDir).entries()) gets the class names compiled beside the application
 * class instead.
 */
package device;

import dalvik.system.DexFile;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

@Implements(DexFile.class)
public class ShadowDexFile {

    /**
     * Ignores the file name and opens nothing, unlike Android's DexFile, which throws IOException
     * when the named file cannot be read.
     */
    @Implementation
    protected void __constructor__(String fileName) {
    }

    @Implementation
    protected Enumeration<String> entries() throws IOException, URISyntaxException {
        Class<?> app = RuntimeEnvironment.getApplication().getClass();
        Path root = Paths.get(app.getResource(app.getSimpleName() + ".class").toURI()).getParent();
        for (int i = app.getPackage().getName().split("\\.").length; i > 0; i--) {
            root = root.getParent();
        }
        Path classes = root;
        try (Stream<Path> files = Files.walk(classes)) {
            List<String> names = files.map(p -> classes.relativize(p).toString())
                    .filter(n -> n.endsWith(".class"))
                    .map(n -> n.substring(0, n.length() - 6).replace('/', '.'))
                    .collect(Collectors.toList());
            return Collections.enumeration(names);
        }
    }
}
