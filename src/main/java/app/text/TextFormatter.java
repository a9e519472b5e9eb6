package app.text;

public final class TextFormatter {
    private TextFormatter() {}

    /** The text of builder followed by name and separator, e.g. "width" and ':' give "width:". */
    public static String appendLabel(StringBuilder builder, String name, char separator) {
        return builder.append(name).append(separator).toString();
    }
}
