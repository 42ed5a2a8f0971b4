package nge.shinseiki.modules.noduschat;

import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;

/**
 * A chat tab: the messages that match its filter, and a prefix for what is sent from it. The filter is text that
 * a message must contain, or, with the regex flag, a regular expression found in it; an empty filter matches all.
 */
public class ChatTab extends GuiBetterChat {
    /**
     * The filter is used only to build pattern and to test for emptiness in matches.
     */
    private final String name;
    private final String filter;
    private final boolean regex;
    private final String prefix;
    private final Pattern pattern;

    public ChatTab(Minecraft mc, String name, String filter, boolean regex, String prefix) {
        super(mc);
        this.name = name;
        this.filter = filter;
        this.regex = regex;
        this.prefix = prefix;
        // Compiled once. An invalid expression throws PatternSyntaxException here, so a bad regex
        // filter fails when the tab is built. The pattern stays null without the regex flag, and
        // matches reads it only with the flag.
        this.pattern = regex ? Pattern.compile(filter) : null;
    }

    public boolean matches(String message) {
        // find() accepts a match anywhere in the message, not only the whole message. An empty
        // filter returns before the pattern is used.
        return filter.isEmpty() || (regex ? pattern.matcher(message).find() : message.contains(filter));
    }

    /**
     * The line of chattabs.dat: name, filter, regex flag and prefix, separated by §.
     */
    public String export() {
        // The flag is written as "true" or "false".
        return name + "§" + filter + "§" + regex + "§" + prefix;
    }

    public String getName() {
        return name;
    }

    public String getPrefix() {
        return prefix;
    }
}
