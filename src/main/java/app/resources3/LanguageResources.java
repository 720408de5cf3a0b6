/*
 * Exposes the supported-languages array resource id through a class-local constant.
 */
package app.resources3;

public final class LanguageResources {
    public static final int supported_languages = R.array.supported_languages;
}
