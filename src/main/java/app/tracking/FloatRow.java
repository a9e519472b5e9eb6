/*
 * Holds a float vector for the line fit: get and set index it, dot sums pairwise products over
 * this row's length, so other must be at least as long, and norm is the square root of the row's
 * dot with itself.
 */
package app.tracking;

/**
 * Fixed-length row of floats, all zero when allocated.
 */
final class FloatRow {
   private final float[] values;

   public FloatRow(int size) {
      this.values = new float[size];
   }

   public final float get(int index) {
      return this.values[index];
   }

   public final void set(int index, float value) {
      this.values[index] = value;
   }

   public final float dot(FloatRow other) {
      float sum = 0.0F;
      for (int index = 0; index < this.values.length; index++) {
         sum += this.values[index] * other.values[index];
      }
      return sum;
   }

   public final float norm() {
      return (float) Math.sqrt(dot(this));
   }
}
