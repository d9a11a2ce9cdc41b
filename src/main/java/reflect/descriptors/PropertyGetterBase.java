/*
 * Joins AccessorDescriptor with SetterMarker and adds no members of its own.
 */
package reflect.descriptors;

import markers.SetterMarker;

public interface PropertyGetterBase extends AccessorDescriptor, SetterMarker {}
