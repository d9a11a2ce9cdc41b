/*
 * Describes a property read through a given receiver object, returning its value, delegate and
 * getter.
 */
package reflect.descriptors;

import markers.SetterMarker;

public interface PropertyReferenceDescriptor extends MemberDescriptor, SetterMarker {

    Object get(Object obj);

    Object getDelegate(Object obj);

    PropertyGetterBase getGetter();
}
