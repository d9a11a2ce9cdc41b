/*
 * Joins SetterDescriptor with SetterMarker and adds no members of its own.
 */
package reflect.descriptors;

import markers.SetterMarker;

public interface PropertySetterDescriptor extends SetterDescriptor, SetterMarker {
}
