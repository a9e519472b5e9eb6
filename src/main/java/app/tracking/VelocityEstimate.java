package app.tracking;

import geometry.PointUtils;

/**
 * A velocity worked out from a run of points: the velocity (packed like a point, per second), how
 * well the points fit it, and the time and distance the run covered.
 */
final class VelocityEstimate {
   private final long prediction;
   private final float confidence;
   private final long duration;
   private final long offset;

   public VelocityEstimate(long prediction, float confidence, long duration, long offset) {
      this.prediction = prediction;
      this.confidence = confidence;
      this.duration = duration;
      this.offset = offset;
   }

   /**
    * No movement, from no points.
    */
   public static VelocityEstimate empty() {
      return new VelocityEstimate(PointUtils.now(), 1.0F, 0L, PointUtils.now());
   }

   public final long getPrediction() {
      return this.prediction;
   }
}
