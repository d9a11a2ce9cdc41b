package I1;

public abstract class b_2 {
    /** Appends the class's name to text and returns the whole. */
    public static String k(Class type, StringBuilder text) {
        text.append(type.getName());
        return text.toString();
    }
}
