/*
 * Represents a named style property that holds one typed value, selected by an int type code.
 * toString renders the property as "name:value" according to that code. The constructors set code
 * 901 for a float or 902 for a color, and the copy constructor duplicates every field. Fields that
 * a constructor does not set keep sentinels: Integer.MIN_VALUE, NaN, null or false.
 */
package app.style;

public final class PropertyValue {

    /**
     * Converts this PropertyValue to a human-readable string representation
     * based on its current type.
     */
    @Override
    public String toString() {
        // Precompute the label prefix from the property name, with ':' appended
        final String prefix = name + ':';
        final StringBuilder sb;

        // Codes 900 for int, 901 and 905 for float, 902 for hex color, 903 for string, and 904 for
        // boolean. Any other code prints "????". For example, name "opacity" with code 901 and
        // value 0.5 gives "opacity:0.5".
        switch (type) {
            case 901: {
                sb = new StringBuilder();
                sb.append(prefix).append(floatValue);
                break;
            }
            case 900: {
                sb = new StringBuilder(prefix);
                sb.append(intValue);
                break;
            }
            case 902: {
                sb = new StringBuilder(prefix);
                // For example, 255 renders as "#000000ff".
                sb.append(toHexColor(intValue));
                break;
            }
            case 903: {
                sb = new StringBuilder(prefix);
                sb.append(stringValue);
                break;
            }
            case 904: {
                sb = new StringBuilder(prefix);
                sb.append(booleanValue);
                break;
            }
            case 905: {
                sb = new StringBuilder();
                sb.append(prefix).append(floatValue);
                break;
            }
            default: {
                sb = new StringBuilder(prefix);
                sb.append("????");
                break;
            }
        }

        return sb.toString();
    }

    // float constructor
    public PropertyValue(float newVal, String propertyName) {
        super();
        name = propertyName;
        type = 901;
        floatValue = newVal;
    }

    // copy constructor
    public PropertyValue(PropertyValue value){
        super();
        name = value.name;
        type = value.type;
        intValue = value.intValue;
        floatValue = value.floatValue;
        stringValue = value.stringValue;
        booleanValue = value.booleanValue;
    }

    // color constructor
    public PropertyValue(String propertyName, int value) {
        super();
        name = propertyName;
        type = 902;
        intValue = value;
    }

    String name;
    /**
     * Only the constructors set this field, so a setter below changes the stored value but never
     * the code that decides which field toString prints.
     */
    private int type;
    private int intValue = Integer.MIN_VALUE;
    private float floatValue = Float.NaN;
    private String stringValue = null;
    boolean booleanValue;

    /**
     * Left-pads the unsigned hex form to eight digits. For example, 255 gives "ff", which is
     * padded to "00000000ff" and trimmed to its last eight characters, producing "#000000ff".
     * Negative colors already have eight digits.
     */
    public static String toHexColor(int color) {
        String s = "00000000" + Integer.toHexString(color);
        return "#" + s.substring(s.length() - 8);
    }

    public final String getName() {
        return this.name;
    }

    /**
     * Leaves the type code unchanged, so on a color value this write is not shown by toString.
     */
    public final void setFloatValue(float value) {
        this.floatValue = value;
    }

    public final void setIntValue(int value) {
        this.intValue = value;
    }
}
