/*
 * One int constant, set in a static initializer, so not inlined.
 */
package app.kit.res;

public final class MipmapIds {
    public static final int ic_launcher;

    static {
        ic_launcher = 2131755008;
    }
}
