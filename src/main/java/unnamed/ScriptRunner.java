package unnamed;

import java.util.HashMap;
import java.util.function.Consumer;

/**
 * Runs the client scripts of component events. A script is found by its id (the event's first
 * argument) among those registered; the arguments after the id are handed to it, with the event's
 * placeholders filled in: OP_INDEX becomes the op (1-based), OP_BASE the op's target text,
 * COMPONENT_ID the component's id.
 */
public class ScriptRunner {
	public static final int COMPONENT_ID = -2147483645;
	public static final int OP_INDEX = -2147483644;
	public static final String OP_BASE = "event_opbase";

	/** The scripts, by id. */
	static final HashMap<Integer, Consumer<Object[]>> scripts = new HashMap<>();

	ScriptRunner() {
	}

	/** Runs the event's script; an event whose script id is not registered runs nothing. */
	public static void run(ComponentEvent event, int unused) {
		try {
			Object[] args = event.args;
			// The id in args[0] is not handed on. An empty args array throws here.
			Object[] values = new Object[args.length - 1];
			for (int i = 1; i < args.length; ++i) {
				Object arg = args[i];
				// Placeholders are matched by value, so any Integer argument equal to OP_INDEX or
				// COMPONENT_ID is replaced.
				if (arg instanceof Integer && (Integer) arg == OP_INDEX) {
					arg = event.opIndex * -1003661435;
				} else if (arg instanceof Integer && (Integer) arg == COMPONENT_ID) {
					// An event with no source gives -1 instead of failing.
					arg = event.source == null ? -1 : event.source.id;
				} else if (OP_BASE.equals(arg)) {
					arg = event.opBase;
				}

				values[i - 1] = arg;
			}

			// args[0] must be an Integer; any other type throws here.
			Consumer<Object[]> script = scripts.get((Integer) args[0]);
			if (script != null) {
				script.accept(values);
			}
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "ScriptRunner.run(" + ')');
		}
	}
}
