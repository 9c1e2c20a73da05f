/*
 * Returns the name of the loader this build targets as a fixed lowercase string, fabric.
 */
package architectury_inject_autoswap12111_common_0da702acbe0d46c5bb8f8e1d7d4a3e94_0bd61ef5bc9531ab50c2de67d2c0121184483aa464bc7a312ea07018a9703941autoswapcommon12111150devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
