/*
 * Fits value = intercept + slope × position by least squares. It puts the samples in a two-row
 * matrix and orthonormalizes the rows by Gram-Schmidt into orthonormal, with the triangular factor
 * upper. Back-substitution then solves for the coefficients, and the fit is scored as one minus
 * residual over total squared spread.
 */
package app.tracking;

import java.util.Arrays;
import java.util.List;

/**
 * Least-squares line through points, solved by a QR decomposition of the sample matrix.
 */
final class LinearRegression {
   /**
    * There are two coefficients, intercept then slope, so at least two points are needed.
    */
   private static final int TERMS = 2;

   private LinearRegression() {
   }

   /**
    * Fits values against positions. Throws IllegalArgumentException for lists of different sizes,
    * fewer than two points, or positions that are all equal.
    */
   public static LinearFit fit(List<Float> positions, List<Float> values) {
      int count = positions.size();
      // Mismatched sizes would pair values with the wrong positions, and one point cannot fix a
      // slope.
      if (count != values.size() || count < TERMS) {
         throw new IllegalArgumentException("Need at least " + TERMS + " points, as many positions as values");
      }

      // Row 0 holds ones (the intercept's term), row 1 the positions (the slope's term).
      SeriesBuffer samples = new SeriesBuffer(TERMS, count);
      for (int column = 0; column < count; column++) {
         samples.setValue(1.0F, 0, column);
         samples.setValue(positions.get(column), 1, column);
      }

      // Gram-Schmidt: the rows of orthonormal span the samples' rows; upper is triangular.
      SeriesBuffer orthonormal = new SeriesBuffer(TERMS, count);
      SeriesBuffer upper = new SeriesBuffer(TERMS, TERMS);
      for (int row = 0; row < TERMS; row++) {
         for (int column = 0; column < count; column++) {
            orthonormal.setValue(samples.getValue(row, column), row, column);
         }
         for (int earlier = 0; earlier < row; earlier++) {
            float dot = orthonormal.getRow(row).dot(orthonormal.getRow(earlier));
            for (int column = 0; column < count; column++) {
               orthonormal.setValue(orthonormal.getValue(row, column) - dot * orthonormal.getValue(earlier, column), row, column);
            }
         }
         float norm = orthonormal.getRow(row).norm();
         // Row 0 holds count ones with norm √count, so only the positions' row can fail: positions
         // (2, 2, 2) become zero once their projection on row 0 is subtracted.
         if (norm < 0.000001F) {
            throw new IllegalArgumentException("Positions are all equal, so no line fits them");
         }
         for (int column = 0; column < count; column++) {
            orthonormal.setValue(orthonormal.getValue(row, column) / norm, row, column);
         }
         // Only entries on or right of the diagonal are filled, which makes upper triangular.
         for (int term = row; term < TERMS; term++) {
            upper.setValue(orthonormal.getRow(row).dot(samples.getRow(term)), row, term);
         }
      }

      // Back-substitution of upper * coefficients = orthonormal * values.
      FloatRow target = new FloatRow(count);
      for (int column = 0; column < count; column++) {
         target.set(column, values.get(column));
      }
      Float[] coefficients = new Float[TERMS];
      // The last row is solved first, so each earlier row can subtract the coefficients already
      // found. For positions (0, 1, 2) and values (1, 3, 5), upper has √3 and √2 on its diagonal
      // and √3 above it; row 1 gives 2√2 / √2 = 2 as slope, row 0 gives (3√3 − √3·2) / √3 = 1 as
      // intercept.
      for (int row = TERMS - 1; row >= 0; row--) {
         float coefficient = orthonormal.getRow(row).dot(target);
         for (int term = TERMS - 1; term > row; term--) {
            coefficient -= upper.getValue(row, term) * coefficients[term];
         }
         coefficients[row] = coefficient / upper.getValue(row, row);
      }

      float mean = 0.0F;
      for (int column = 0; column < count; column++) {
         mean += values.get(column);
      }
      mean /= count;
      float residual = 0.0F;
      float total = 0.0F;
      for (int column = 0; column < count; column++) {
         float error = values.get(column) - coefficients[0] - coefficients[1] * positions.get(column);
         float spread = values.get(column) - mean;
         residual += error * error;
         total += spread * spread;
      }
      // When the values barely vary, as with all equal values, the ratio would divide by about
      // zero, so the fit counts as perfect.
      float correlation = total <= 0.000001F ? 1.0F : 1.0F - residual / total;
      return new LinearFit(Arrays.asList(coefficients), correlation);
   }
}
