package app.ui.resource;

import app.R;

/**
 * Animation resource ids, forwarded to the generated R.
 */
public final class AnimRes {
    /**
     * Reads R.anim, so this is an animation id, not a string id.
     */
    public static final int stellar_shake = R.anim.stellar_shake;
}
