package unnamed;

/**
 * The four coefficients of a cubic a*t^3 + b*t^2 + c*t + d (Link.computeSplineCoefficients fills
 * them from four control values).
 */
public class CubicCoefficients {
	/**
	 * At t = 0 the value is the constant; at t = 1 it is the sum of all four coefficients.
	 */
	public float cubic;
	public float quadratic;
	public float linear;
	public float constant;

}
