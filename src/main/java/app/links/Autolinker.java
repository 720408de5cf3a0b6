package app.links;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Autolinker scans messages for URLs and returns them for further processing.
 * Links returned are in order of appearance in the message.
 *
 */
public class Autolinker {

    protected boolean domainOnly = true;

    public List<Link> findLinks(String text) {
        if (text == null || text.length() == 0) //filter null or zero length
            return Collections.emptyList();
        // In domain-only mode a link needs a dot, otherwise a colon, so text without one cannot
        // match and is skipped before the regex runs.
        if (text.indexOf(domainOnly ? '.' : ':') == -1) //filter out things that cant possibly have a link
            return Collections.emptyList();

        List<Link> linkList = new ArrayList<>();

        //process urls
        Matcher matcher = LinkPatterns.URL_PATTERN.matcher(text);
        while (matcher.find()) { //find all matches

            // without group 4, keep the match only in domain-only mode and when the text before it is allowed
            if (matcher.group(4) == null
                    && (!domainOnly || LinkPatterns.EXCLUDED_PREFIX_PATTERN.matcher(matcher.group(2)).matches())) {
                continue;
            }

            String input = matcher.group(3); //link

            // Offsets are taken from group 3, so the surrounding text that was matched is left out
            // of the link span.
            int start = matcher.start(3);
            int end = matcher.end(3);

            // Trimming to the first domain match moves only the end; start stays at the group 3
            // offset, so the span still points into the original text.
            Matcher domain = LinkPatterns.DOMAIN_PATTERN.matcher(input); //remove resource
            if (domain.find()) {
                input = domain.group();
                end = start + input.length();
            }

            linkList.add(new Link(start, end, input, Link.LinkType.URL)); //this is a link with proper start/stop hook up
        }

        return linkList;
    }

    /**
     * Represents an individual link that was found in the message
     *
     */
    public static class Link {

        /*
         * the start location in the message
         */
        protected int start;

        /*
         * the end location in the message
         */
        protected int end;

        /*
         * the link type
         */
        protected final LinkType type;

        /*
         * the text that represents the link
         */
        protected final String text;

        /*
         * the kinds of link
         */
        public enum LinkType {
            /**
             * findLinks only ever produces URL links.
             */
            URL, HASHTAG, MENTION, CASHTAG
        }

        /**
         * The cordClass argument is accepted but not stored.
         */
        public Link(int start, int end, String text, String cordClass, LinkType type) {
            this.start = start;
            this.end = end;
            this.text = text;
            this.type = type;
        }

        public Link(int start, int end, String text, LinkType type) {
            this(start, end, text, null, type);
        }

        @Override
        public String toString() {
            return text + "(" + type + ") [" + start + "," + end + "]";
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Link)) return false;
            Link object = (Link) o;
            // Links are equal only when type, text and both offsets all match.
            boolean b = !type.equals(object.type) || start != object.start || end != object.end || !text.equals(object.text);
            return !b;
        }

        @Override
        public int hashCode() {
            // Simple sums can collide, but equal links always give equal hashes, as the contract
            // requires.
            return type.hashCode() + text.hashCode() + start + end;
        }
    }
}
