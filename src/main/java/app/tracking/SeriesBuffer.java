/*
 * Fixed grid of rowCount by rowSize floats, held as FloatRow objects and addressed row first.
 * getRow returns the stored row itself, so edits made through it show up in getValue.
 */
package app.tracking;

final class SeriesBuffer {
   private final FloatRow[] rows;

   public SeriesBuffer(int rowCount, int rowSize) {
      FloatRow[] rows = new FloatRow[rowCount];
      for (int row = 0; row < rowCount; row++) {
         rows[row] = new FloatRow(rowSize);
      }

      this.rows = rows;
   }

   public final float getValue(int row, int column) {
      return this.rows[row].get(column);
   }

   public final FloatRow getRow(int row) {
      return this.rows[row];
   }

   public final void setValue(float value, int row, int column) {
      this.rows[row].set(column, value);
   }
}
