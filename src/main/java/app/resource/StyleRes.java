package app.resource;

import app.R;

/**
 * Style resource ids, forwarded to the generated R.
 */
public final class StyleRes {
    /**
     * A renamed R.style entry must be renamed here too, or compilation fails.
     */
    public static final int StellarButtonTheme = R.style.StellarButtonTheme;
    public static final int StellarToolbarStyle = R.style.StellarToolbarStyle;
}
