// Stand-in for the 3D model (not rebuilt here): it keeps its vertices and bounds as set; it draws nothing.
package unnamed;

/**
 * A model's vertex positions and the bounds worked out from them. The renderer that would draw it
 * is not part of this project.
 */
public class Model {
	public int vertexCount;
	public int[] verticesX;
	public int[] verticesY;
	public int[] verticesZ;

	/** Radius of the cylinder around the Y axis that holds every vertex, and its height range. */
	public int radius;
	public int bottomY;
	public int topY;

	/** Whether radius, bottomY and topY describe the current vertices. */
	public boolean boundsValid;

	public Model() {
		this(0);
	}

	public Model(int vertexCount) {
		this.vertexCount = vertexCount;
		this.verticesX = new int[vertexCount];
		this.verticesY = new int[vertexCount];
		this.verticesZ = new int[vertexCount];
	}

	/** Works out the bounding cylinder of the current vertices. */
	public void calculateBoundsCylinder() {
		int radiusSquared = 0;
		int bottom = 0;
		int top = 0;
		for (int i = 0; i < this.vertexCount; ++i) {
			int x = this.verticesX[i];
			int y = this.verticesY[i];
			int z = this.verticesZ[i];
			radiusSquared = Math.max(radiusSquared, x * x + z * z);
			bottom = Math.max(bottom, y);
			top = Math.min(top, y);
		}

		this.radius = (int) Math.ceil(Math.sqrt((double) radiusSquared));
		this.bottomY = bottom;
		this.topY = top;
		this.boundsValid = true;
	}

	/** Marks the bounds stale after the vertices moved; they are worked out again when asked. */
	public void resetBounds() {
		this.boundsValid = false;
	}

	/** A copy of this model with its own vertex arrays. */
	public Model copy() {
		Model copy = new Model(this.vertexCount);
		System.arraycopy(this.verticesX, 0, copy.verticesX, 0, this.vertexCount);
		System.arraycopy(this.verticesY, 0, copy.verticesY, 0, this.vertexCount);
		System.arraycopy(this.verticesZ, 0, copy.verticesZ, 0, this.vertexCount);
		return copy;
	}
}
