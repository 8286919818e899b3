package unnamed;

/**
 * A colour laid over an actor's model for a time: hue, saturation and luminance to blend towards,
 * and how strongly (opacity, 0 for none).
 */
public class Tint {
	byte hue;
	byte saturation;
	byte luminance;
	byte opacity;

	/** Sets the tint's colour and strength. */
	static void apply(Tint tint, byte hue, byte saturation, byte luminance, byte opacity) {
		// Bytes hold -128 to 127. The values are stored as given, and opacity 0 leaves the model
		// untinted.
		try {
			tint.hue = hue;
			tint.saturation = saturation;
			tint.luminance = luminance;
			tint.opacity = opacity;
		} catch (RuntimeException e) {
			throw ExceptionWrapper.wrap(e, "Tint.apply(" + ')');
		}
	}
}
