package app.tracking;

import java.util.List;

/**
 * A fitted line: coefficients are the intercept and the slope; correlation is the share of the
 * values' variance the line explains, 1 for a perfect fit.
 */
final class LinearFit {
   private final List<Float> coefficients;
   private final float correlation;

   public LinearFit(List<Float> coefficients, float correlation) {
      this.coefficients = coefficients;
      this.correlation = correlation;
   }

   public final List<Float> getCoefficients() {
      return this.coefficients;
   }

   public final float getCorrelation() {
      return this.correlation;
   }
}
