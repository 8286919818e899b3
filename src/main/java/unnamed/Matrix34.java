/*
 * Holds a 3x4 float transform in twelve row-major fields and edits it in place; the first three
 * columns act as a linear part and column 3 as a translation. Each rotation recombines two whole
 * rows, translation entries included, so it is applied on top of whatever transform is already
 * stored. Translation adds straight into column 3. The constructor starts every instance at
 * identity, and several helpers rewrite those same identity values. Some methods catch
 * RuntimeException and rethrow it through ExceptionWrapper.wrap with a label string, and three
 * methods render the matrix as three comma-separated rows.
 */
package unnamed;

public class Matrix34 {
    /**
     * Created in the static initializer through the constructor, so it starts with identity
     * values.
     */
    public static Matrix34 IDENTITY;
    /**
     * Number of stored entries, three rows by four columns; formatMatrix sizes its cell array with
     * it.
     */
    public static final int ELEMENT_COUNT = 12;

    /**
     * Field names give row then column; m03, m13 and m23 form the translation column that
     * translateBy adds into and that every rotation also turns.
     */
    float m00;
    float m01;
    float m02;
    float m03;
    float m10;
    float m11;
    float m12;
    float m13;
    float m20;
    float m21;
    float m22;
    float m23;

    static {
        IDENTITY = new Matrix34();
    }

    @Override
    public String toString() {
        // Rows are separated by a newline with no trailing newline, and entries by commas without
        // spaces, so an identity matrix prints a first line of 1.0,0.0,0.0,0.0.
        try {
            return new StringBuilder().append(m00).append(",").append(m01).append(",").append(m02).append(",").append(m03).append("\n").append(m10).append(",").append(m11).append(",").append(m12).append(",").append(m13).append("\n").append(m20).append(",").append(m21).append(",").append(m22).append(",").append(m23).toString();
        } catch (RuntimeException e) {
            // The label string is attached to the rethrown exception so the failing method can be
            // told apart.
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rr.toString(").append(')').toString());
        }
    }

    public String describe() {
        // Produces the same text as toString, but leaves any RuntimeException unwrapped.
        return new StringBuilder().append(m00).append(",").append(m01).append(",").append(m02).append(",").append(m03).append("\n").append(m10).append(",").append(m11).append(",").append(m12).append(",").append(m13).append("\n").append(m20).append(",").append(m21).append(",").append(m22).append(",").append(m23).toString();
    }

    /**
     * Restores identity through reset, discarding any rotation and translation built up so far.
     */
    public void resetAll() {
        reset(996867666);
    }
    /**
     * Forwards to rotateX, so the result matches rotateXCore, rotateXStep and rotateXLocal.
     */
    public void rotateXWrap(float f) {
        rotateX(f, (short) -32198);
    }
    public void rotateYWrap(float f) {
        rotateY(f, -824192707);
    }
    public void rotateZWrap(float f) {
        rotateZOf(this, f, (byte) 34);
    }

    /**
     * Forwards to translateBy, so repeated calls accumulate offsets.
     */
    public void translate(float x, float y, float z) {
        translateBy(x, y, z, -745100649);
    }
    /**
     * Every new matrix starts at identity, so later rotations and translations build up from no
     * transform.
     */
    public Matrix34() {
        reset(996867666);
    }

    public static void rotateZOf(Matrix34 mat, float f, byte b) {
        if (mat == null) {
            mat.rotateZPartial(f, b);
        } else {
            // For a non-null matrix this premultiplies by a rotation about Z, recombining rows 0
            // and 1 with cos and sin; both rows are copied into locals first because each is
            // overwritten before its partner row is computed from it.
            try {
                float c = ((float) (Math.cos(f)));
                float s = ((float) (Math.sin(f)));
                float m00 = mat.m00;
                float m01 = mat.m01;
                float m02 = mat.m02;
                float m03 = mat.m03;
                float m10 = mat.m10;
                float m11 = mat.m11;
                float m12 = mat.m12;
                float m13 = mat.m13;
                // Worked example: identity rotated by PI/2 gives c near 0 and s of 1, so m00
                // becomes about 0, m10 becomes 1, m01 becomes -1 and m11 about 0, turning the X
                // axis onto Y.
                mat.m00 = (m00 * c - m10 * s);
                mat.m10 = (m00 * s + m10 * c);
                mat.m01 = (m01 * c - m11 * s);
                mat.m11 = (m01 * s + m11 * c);
                mat.m02 = (m02 * c - m12 * s);
                mat.m12 = (m02 * s + m12 * c);
                // The translation entries turn as well, so after translate(1, 0, 0) the same PI/2
                // rotation leaves m03 near 0 and m13 at 1.
                mat.m03 = (m03 * c - m13 * s);
                mat.m13 = (m03 * s + m13 * c);
                return;
            } catch (RuntimeException e) {
                throw ExceptionWrapper.wrap(e, new StringBuilder().append("rr.aj(").append(')').toString());
            }
        }
    }

    public void rotateXLocal(float a) {
        // Premultiplies by a rotation about X: only rows 1 and 2 change, and row 0 keeps its
        // values.
        float c = ((float) (Math.cos(a)));
        float s = ((float) (Math.sin(a)));
        // Only row 1 needs copies, since each line reads the row 2 field before the next line
        // reassigns it.
        float m10 = this.m10;
        float m11 = this.m11;
        float m12 = this.m12;
        float m13 = this.m13;
        this.m10 = (m10 * c - this.m20 * s);
        this.m20 = (m10 * s + this.m20 * c);
        this.m11 = (m11 * c - this.m21 * s);
        this.m21 = (m11 * s + this.m21 * c);
        this.m12 = (m12 * c - this.m22 * s);
        this.m22 = (m12 * s + this.m22 * c);
        this.m13 = (m13 * c - this.m23 * s);
        this.m23 = (m13 * s + this.m23 * c);
    }

    public static void translateTo(Matrix34 self, float x, float y, float z) {
        if (self == null) {
            self.loadIdentity();
        } else {
            // Adds to the current translation rather than replacing it, so two calls with (1, 2,
            // 3) leave the column at (2, 4, 6); the rotation entries are untouched.
            self.m03 += x;
            self.m13 += y;
            self.m23 += z;
        }
    }
    public static void translateOf(Matrix34 self, float x, float y, float z) {
        if (self == null) {
            self.loadIdentity();
        } else {
            // Same accumulating update as translateTo, applied to the translation column only.
            self.m03 += x;
            self.m13 += y;
            self.m23 += z;
        }
    }
    public static void rotateYOf(Matrix34 self, float rad) {
        if (self == null) {
            self.rotateZ(rad);
        }
        // This premultiplies by a rotation about Y, mixing rows 0 and 2 with signs opposite to the
        // X and Z rotations: row 0 gains s times row 2 while row 2 loses s times row 0.
        float c = ((float) (Math.cos(rad)));
        float s = ((float) (Math.sin(rad)));
        // Row 0 is saved because it is overwritten before row 2 reads it.
        float m00 = self.m00;
        float m01 = self.m01;
        float m02 = self.m02;
        float m03 = self.m03;
        // Worked example: identity rotated by PI/2 sets m02 to 1 and m20 to -1, with m00 and m22
        // near 0, so the X axis maps onto -Z.
        self.m00 = (m00 * c + self.m20 * s);
        self.m20 = (self.m20 * c - m00 * s);
        self.m01 = (m01 * c + self.m21 * s);
        self.m21 = (self.m21 * c - m01 * s);
        self.m02 = (m02 * c + self.m22 * s);
        self.m22 = (self.m22 * c - m02 * s);
        self.m03 = (m03 * c + self.m23 * s);
        self.m23 = (self.m23 * c - m03 * s);
    }

    /**
     * Sets the linear part to the unit matrix and the translation column to zero; clearToIdentity,
     * setIdentity, loadIdentity, makeIdentity and reset all write these same twelve values.
     */
    void clearToIdentity() {
        this.m00 = 1;
        this.m01 = 0;
        this.m02 = 0;
        this.m03 = 0;
        this.m10 = 0;
        this.m11 = 1;
        this.m12 = 0;
        this.m13 = 0;
        this.m20 = 0;
        this.m21 = 0;
        this.m22 = 1;
        this.m23 = 0;
    }
    void setIdentity() {
        this.m00 = 1;
        this.m01 = 0;
        this.m02 = 0;
        this.m03 = 0;
        this.m10 = 0;
        this.m11 = 1;
        this.m12 = 0;
        this.m13 = 0;
        this.m20 = 0;
        this.m21 = 0;
        this.m22 = 1;
        this.m23 = 0;
    }
    void loadIdentity() {
        this.m00 = 1;
        this.m01 = 0;
        this.m02 = 0;
        this.m03 = 0;
        this.m10 = 0;
        this.m11 = 1;
        this.m12 = 0;
        this.m13 = 0;
        this.m20 = 0;
        this.m21 = 0;
        this.m22 = 1;
        this.m23 = 0;
    }
    void makeIdentity() {
        this.m00 = 1;
        this.m01 = 0;
        this.m02 = 0;
        this.m03 = 0;
        this.m10 = 0;
        this.m11 = 1;
        this.m12 = 0;
        this.m13 = 0;
        this.m20 = 0;
        this.m21 = 0;
        this.m22 = 1;
        this.m23 = 0;
    }
    /**
     * The int argument is ignored; the fields are always set to identity.
     */
    void reset(int unused) {
        try {
            this.m00 = 1;
            this.m01 = 0;
            this.m02 = 0;
            this.m03 = 0;
            this.m10 = 0;
            this.m11 = 1;
            this.m12 = 0;
            this.m13 = 0;
            this.m20 = 0;
            this.m21 = 0;
            this.m22 = 1;
            this.m23 = 0;
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rr.ab(").append(')').toString());
        }
    }

    /**
     * Computes the same X rotation as rotateXCore, rotateXStep and rotateXLocal, but wraps any
     * RuntimeException with its own label.
     */
    public void rotateX(float rad, short b) {
        try {
            float c = ((float) (Math.cos(rad)));
            float s = ((float) (Math.sin(rad)));
            float m10 = this.m10;
            float m11 = this.m11;
            float m12 = this.m12;
            float m13 = this.m13;
            this.m10 = (m10 * c - this.m20 * s);
            this.m20 = (m10 * s + this.m20 * c);
            this.m11 = (m11 * c - this.m21 * s);
            this.m21 = (m11 * s + this.m21 * c);
            this.m12 = (m12 * c - this.m22 * s);
            this.m22 = (m12 * s + this.m22 * c);
            this.m13 = (m13 * c - this.m23 * s);
            this.m23 = (m13 * s + this.m23 * c);
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rr.at(").append(')').toString());
        }
    }
    public void rotateY(float rad, int unused) {
        try {
            float c = ((float) (Math.cos(rad)));
            float s = ((float) (Math.sin(rad)));
            // Row 0 is saved in oldm00 to oldm03 because it is written before row 2 reads it; the
            // row 2 fields are read before their own assignment, so they need no copies.
            float oldm00 = m00, oldm01 = this.m01, oldm02 = this.m02, oldm03 = this.m03;
            m00 = (oldm00 * c + m20 * s);
            m20 = (m20 * c - oldm00 * s);
            m01 = (oldm01 * c + m21 * s);
            m21 = (m21 * c - oldm01 * s);
            m02 = (oldm02 * c + m22 * s);
            m22 = (m22 * c - oldm02 * s);
            m03 = (oldm03 * c + m23 * s);
            m23 = (m23 * c - oldm03 * s);
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rr.ag(").append(')').toString());
        }
    }

    /**
     * Same Z rotation as rotateZOf's non-null path, with no exception wrapping.
     */
    void rotateZ(float rad) {
        float c = ((float) (Math.cos(rad)));
        float s = ((float) (Math.sin(rad)));
        float m00 = this.m00;
        float m01 = this.m01;
        float m02 = this.m02;
        float m03 = this.m03;
        float m10 = this.m10;
        float m11 = this.m11;
        float m12 = this.m12;
        float m13 = this.m13;
        this.m00 = (m00 * c - m10 * s);
        this.m10 = (m00 * s + m10 * c);
        this.m01 = (m01 * c - m11 * s);
        this.m11 = (m01 * s + m11 * c);
        this.m02 = (m02 * c - m12 * s);
        this.m12 = (m02 * s + m12 * c);
        this.m03 = (m03 * c - m13 * s);
        this.m13 = (m03 * s + m13 * c);
    }
    public void rotateXCore(float a) {
        float c = ((float) (Math.cos(a)));
        float s = ((float) (Math.sin(a)));
        float m10 = this.m10;
        float m11 = this.m11;
        float m12 = this.m12;
        float m13 = this.m13;
        this.m10 = (m10 * c - this.m20 * s);
        this.m20 = (m10 * s + this.m20 * c);
        this.m11 = (m11 * c - this.m21 * s);
        this.m21 = (m11 * s + this.m21 * c);
        this.m12 = (m12 * c - this.m22 * s);
        this.m22 = (m12 * s + this.m22 * c);
        this.m13 = (m13 * c - this.m23 * s);
        this.m23 = (m13 * s + this.m23 * c);
    }
    /**
     * Same arithmetic and result as rotateXCore.
     */
    public void rotateXStep(float a) {
        float c = ((float) (Math.cos(a)));
        float s = ((float) (Math.sin(a)));
        float m10 = this.m10;
        float m11 = this.m11;
        float m12 = this.m12;
        float m13 = this.m13;
        this.m10 = (m10 * c - this.m20 * s);
        this.m20 = (m10 * s + this.m20 * c);
        this.m11 = (m11 * c - this.m21 * s);
        this.m21 = (m11 * s + this.m21 * c);
        this.m12 = (m12 * c - this.m22 * s);
        this.m22 = (m12 * s + this.m22 * c);
        this.m13 = (m13 * c - this.m23 * s);
        this.m23 = (m13 * s + this.m23 * c);
    }
    
    
    // Not a pure rotation: it mixes elements across rows and columns
    void rotateZPartial(float rad, byte b) {
        try {
            float c = ((float) (Math.cos(rad)));
            float s = ((float) (Math.sin(rad)));
            float m02 = this.m02;
            float m20 = this.m20;
            float m01 = this.m01;
            float m11 = this.m11;
            m13 = m02 * c - this.m11 * s;
            this.m02 = m02 * s + m00 * c;
            this.m01 = m20 * c - this.m01 * s;
            m21 = m20 * s + m12 * c;
            this.m01 = m01 * c - this.m01 * s;
            m00 = m23 * c + m01 * s;
            m22 = m11 * c - this.m20 * s;
            this.m11 = m13 * c + m11 * s;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rr.aj(").append(')').toString());
        }
    }
    void rotateZStep(float a) {
        float c = ((float) (Math.cos(a)));
        float s = ((float) (Math.sin(a)));
        float m00 = this.m00;
        float m01 = this.m01;
        float m02 = this.m02;
        // Only row 0 is cached; each row 1 field is read on the line that reassigns it, and the
        // right-hand side is evaluated before the store, so the old value is still used.
        float m03 = this.m03;
        
        this.m00 = (m00 * c - m10 * s);
        this.m10 = (m00 * s + m10 * c);
        this.m01 = (m01 * c - m11 * s);
        this.m11 = (m01 * s + m11 * c);
        this.m02 = (m02 * c - m12 * s);
        this.m12 = (m02 * s + m12 * c);
        this.m03 = (m03 * c - m13 * s);
        this.m13 = (m03 * s + m13 * c);
    }
    void rotateZFrame(float a) {
        // Delegates unchanged to rotateZStep.
        rotateZStep(a);
    }
    public void translateBy(float x, float y, float z, int unused) {
        try {
            // Writes column 3 directly instead of multiplying the offset through the linear part,
            // so the offset lands after the stored rotation rather than along its rotated axes.
            this.m03 += x;
            this.m13 += y;
            this.m23 += z;
            return;
        } catch (RuntimeException e) {
            throw ExceptionWrapper.wrap(e, new StringBuilder().append("rr.ah(").append(')').toString());
        }
        
    }

    public static String formatMatrix(Matrix34 matrix) {
        if (matrix == null) {
            matrix.resetAll();
        }
        
        // Each row's four entries fill a contiguous slice of cells at index row * 4 + column, so
        // m12 lands in cells[6].
        String[] cells = new String[ELEMENT_COUNT];

        cells[0] = Float.toString(matrix.m00);
        cells[1] = Float.toString(matrix.m01);
        cells[2] = Float.toString(matrix.m02);
        cells[3] = Float.toString(matrix.m03);

        cells[0 + 4] = Float.toString(matrix.m10);
        cells[1 + 4] = Float.toString(matrix.m11);
        cells[2 + 4] = Float.toString(matrix.m12);
        cells[3 + 4] = Float.toString(matrix.m13);
        
        cells[0 + 8] = Float.toString(matrix.m20);
        cells[1 + 8] = Float.toString(matrix.m21);
        cells[2 + 8] = Float.toString(matrix.m22);
        cells[3 + 8] = Float.toString(matrix.m23);

        // Joins the cells in the same layout as toString and describe, so all three give identical
        // text for the same matrix.
        return new StringBuilder().append(cells[0]).append(",").append(cells[1]).append(",").append(cells[2]).append(",").append(cells[3]).append("\n").append(cells[0 + 4]).append(",").append(cells[1 + 4]).append(",").append(cells[2 + 4]).append(",").append(cells[3 + 4]).append("\n").append(cells[0 + 8]).append(",").append(cells[1 + 8]).append(",").append(cells[2 + 8]).append(",").append(cells[3 + 8]).toString();
    }
}
