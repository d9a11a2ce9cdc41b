/*
 * Builds error messages by appending a class's full name to a given prefix.
 */
package common;

public abstract class Strings {
    /** Appends the class's name to text and returns the whole. */
    public static String appendClassName(Class type, StringBuilder text) {
        text.append(type.getName());
        return text.toString();
    }
}
