package p1;

/**
 * A monitoring client.
 */
public class f_2 {
}
