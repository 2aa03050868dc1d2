/*
 * Marker interface whose type parameter must be a SelfBounded of itself; it declares no methods.
 */
package types;

public interface SelfBounded<T extends SelfBounded<T>> {
}
