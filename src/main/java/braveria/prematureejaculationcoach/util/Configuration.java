/*
 * Build flags; isDebugMode returns true unconditionally, so LogUtils's debug check always passes.
 */
package braveria.prematureejaculationcoach.util;

public class Configuration {

    public static final boolean IS_PRODUCTION_RELEASE = false;

    public static boolean isDebugMode() {
        return true;
    }
}
