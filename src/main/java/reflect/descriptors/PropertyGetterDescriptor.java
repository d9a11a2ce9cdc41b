/*
 * Joins AccessorDescriptor with GetterMarker and adds no members of its own.
 */
package reflect.descriptors;

import markers.GetterMarker;

public interface PropertyGetterDescriptor extends AccessorDescriptor, GetterMarker {}
