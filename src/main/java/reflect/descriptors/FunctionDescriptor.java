/*
 * Describes a function declaration through flags for external, infix, inline, operator and
 * suspend.
 */
package reflect.descriptors;

import functions.DescriptorBase;

public interface FunctionDescriptor extends DeclarationDescriptor, DescriptorBase {

    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
