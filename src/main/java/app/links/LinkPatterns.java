package app.links;

import java.util.regex.Pattern;

/**
 * The patterns Autolinker finds links with.
 */
final class LinkPatterns {

    /**
     * Group 2: the text run before the link; group 3: the link; group 4: its scheme, when given.
     */
    static final Pattern URL_PATTERN = Pattern.compile(
            "(\\s|^)(\\S*?)((https?://)?[A-Za-z0-9][A-Za-z0-9-]*(?:\\.[A-Za-z0-9-]+)+(?::\\d+)?(?:/[^\\s]*)?)",
            Pattern.CASE_INSENSITIVE);

    /**
     * Text that a link without scheme must not follow: an address's "@" or a word it is part of.
     */
    static final Pattern EXCLUDED_PREFIX_PATTERN = Pattern.compile(".*[@\\w.-]");

    /**
     * The scheme and host at the start of a link.
     */
    static final Pattern DOMAIN_PATTERN = Pattern.compile("^(https?://)?[^/?#\\s]+", Pattern.CASE_INSENSITIVE);
}
