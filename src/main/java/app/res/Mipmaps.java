package app.res;

/**
 * The field holds a resource ID, not an image.
 */
public final class Mipmaps {
    public static final int ic_launcher;

    static {
        ic_launcher = 2131755008;
    }
}
