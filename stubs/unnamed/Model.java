// Stand-in for the 3D model (not rebuilt here): it keeps its vertices as set; it draws nothing.
package unnamed;

/**
 * A model's vertex positions. The renderer that would draw it, and read its bounds, is not part
 * of this project.
 */
public class Model {
	public int vertexCount;
	public int[] verticesX;
	public int[] verticesY;
	public int[] verticesZ;

	public Model() {
		this(0);
	}

	public Model(int vertexCount) {
		this.vertexCount = vertexCount;
		this.verticesX = new int[vertexCount];
		this.verticesY = new int[vertexCount];
		this.verticesZ = new int[vertexCount];
	}

	/** Would work out the bounding cylinder of the vertices; nothing here reads bounds, so it does nothing. */
	public void calculateBoundsCylinder() {
	}

	/** Would mark the bounds stale after the vertices moved; nothing here keeps bounds, so it does nothing. */
	public void resetBounds() {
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
