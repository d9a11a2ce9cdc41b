/*
 * Describes a property that exposes its value, its delegate and its getter descriptor.
 */
package reflect.descriptors;

import markers.GetterMarker;

public interface PropertyDescriptor extends MemberDescriptor, GetterMarker {

    Object get();

    Object getDelegate();

    PropertyGetterDescriptor getGetter();
}
