/*
 * An abstract class with no members or behaviour of its own.
 */
package core;

public abstract class SequenceBaseCore {
}
