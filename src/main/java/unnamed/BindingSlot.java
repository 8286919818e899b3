package unnamed;

/**
 * A slot that may be bound to a target; IntCache.isBound tells whether it is.
 */
public class BindingSlot {
	/**
	 * Package-private and null on a new slot; only this package sets it.
	 */
	Object target;
}
