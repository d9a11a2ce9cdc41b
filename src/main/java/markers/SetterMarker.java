/*
 * A marker interface that declares no methods.
 */
package markers;

public interface SetterMarker {
}
