package unnamed;

/**
 * An event of a component that runs a script: the component, the op chosen (opIndex, stored times
 * 1425344845 as RestQueryTask.handleMenuClick stores it; read it as opIndex * -1003661435), the op's
 * target text, and the script with its
 * arguments (script id first).
 */
public class ComponentEvent {
	InterfaceComponent source;
	int opIndex;
	String opBase;
	/**
	 * This holds the listener array itself, not a copy.
	 */
	Object[] args;
}
