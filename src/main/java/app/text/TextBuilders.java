package app.text;

/** StringBuilder starters for Java callers. */
public final class TextBuilders {
    private TextBuilders() {}

    /** A builder that already holds prefix. */
    public static StringBuilder startBuilder(String prefix) {
        return new StringBuilder(prefix);
    }
}
