package ui.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a note's HTML content (plain text with {@code <img src="path"/>} tags, as the editor
 * writes it) into text and image pieces.
 */
public class RichTextParser {

    /**
     * Group 1 is the src value. The lazy parts stop at the first closing quote and the first '>'.
     * Only double-quoted, lower-case "img" tags match.
     */
    public static final Pattern IMAGE_TAG = Pattern.compile("<img[^>]*?src=\"(.*?)\"[^>]*?>");

    /**
     * Returns the pieces in document order: each image tag on its own, the text between tags as
     * one piece. Empty text between two tags is left out.
     */
    public static List<String> splitByImageTags(String html) {
        List<String> pieces = new ArrayList<>();
        Matcher matcher = IMAGE_TAG.matcher(html);
        int last = 0;
        while (matcher.find()) {
            // If the text before this tag is empty (at the start, or between two adjacent tags),
            // no piece is added for it.
            if (matcher.start() > last) {
                pieces.add(html.substring(last, matcher.start()));
            }
            pieces.add(matcher.group());
            last = matcher.end();
        }
        // Text after the last tag. An empty input gives an empty list.
        if (last < html.length()) {
            pieces.add(html.substring(last));
        }
        return pieces;
    }

    /**
     * Returns the src of the first image tag in the piece, or null when it holds none.
     */
    public static String extractImageSrc(String piece) {
        Matcher matcher = IMAGE_TAG.matcher(piece);
        // For example, <img src="a.jpg"/> gives "a.jpg".
        return matcher.find() ? matcher.group(1) : null;
    }
}
