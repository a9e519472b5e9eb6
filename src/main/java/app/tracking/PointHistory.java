/*
 * Keeps the last 20 timed points in a ring buffer and turns them into a velocity. addPoint
 * advances the write index before storing, so index always names the newest sample. predictPoint
 * walks backward from that slot over a run of recent, closely spaced samples and fits x and y
 * against time by linear regression. The clock is only stored and read, starting at
 * PointUtils.now(). clear nulls every slot but keeps index and clock.
 */
package app.tracking;

import androidx.compose.ui.unit.VelocityKt;
import geometry.PointUtils;
import androidx.compose.ui.geometry.OffsetKt;
import java.util.Arrays;

import java.util.ArrayList;

public final class PointHistory {
   private int index;
   private final PointAtTime[] points;
   private long clock;

   public PointHistory() {
      PointAtTime[] points = new PointAtTime[20];
      for (int slot = 0; slot < 20; slot++) {
         points[slot] = null;
      }

      this.points = points;
      this.clock = PointUtils.now();
   }

   public final long predictPoint() {
      ArrayList xs = new ArrayList<>();
      ArrayList ys = new ArrayList<>();
      ArrayList ages = new ArrayList<>();
      int slot = this.index;
      PointAtTime[] points = this.points;
      PointAtTime newest = points[slot];
      VelocityEstimate estimate;
      compute: {
         if (newest != null) {
            int count = 0;
            PointAtTime previous = newest;

            // Walk back through the ring buffer while the samples are recent and close together
            while (true) {
               PointAtTime current = points[slot];
               if (current == null) {
                  break;
               }

               // age is measured from the newest sample and gap from the previously accepted one;
               // on the first pass both are zero. With the newest at 200, a sample at 180 is kept,
               // while one at 130 (gap 50) ends the walk.
               float age = newest.getTime() - current.getTime();
               float gap = Math.abs(current.getTime() - previous.getTime());
               if (age > 100.0F || gap > 40.0F) {
                  break;
               }

               long position = current.getPoint();
               xs.add(Float.valueOf(PointUtils.x(position)));
               ys.add(Float.valueOf(PointUtils.y(position)));
               // Ages are stored negated, so older samples sit at negative times and the newest
               // sits at zero.
               ages.add(Float.valueOf(-age));
               if (slot == 0) {
                  slot = 20;
               }

               --slot;
               ++count;
               previous = current;
               if (count >= 20) {
                  break;
               }

            }

            // With under three samples no regression is tried. previous is the oldest accepted
            // sample, so the span covers the whole run.
            if (count < 3) {
               estimate = new VelocityEstimate(PointUtils.now(), 1.0F, newest.getTime() - previous.getTime(),
                       PointUtils.span(newest.getPoint(), previous.getPoint()));
            } else {
               try {
                  LinearFit fitX = LinearRegression.fit(ages, xs);
                  LinearFit fitY = LinearRegression.fit(ages, ys);
                  // Coefficient 1 of each fit is scaled by 1000, and the two correlations are
                  // multiplied into one confidence value.
                  float slopeX = ((Number) fitX.getCoefficients().get(1)).floatValue();
                  float slopeY = ((Number) fitY.getCoefficients().get(1)).floatValue();
                  float scale = 1000;
                  estimate = new VelocityEstimate(OffsetKt.Offset(slopeX * scale, slopeY * scale),
                          fitX.getCorrelation() * fitY.getCorrelation(), newest.getTime() - previous.getTime(),
                          PointUtils.span(newest.getPoint(), previous.getPoint()));
                  break compute;
               } catch (IllegalArgumentException e) {
               }

               // Reached only when a fit throws IllegalArgumentException; a successful fit leaves
               // the labeled block through break.
               estimate = VelocityEstimate.empty();
            }
         } else {
            estimate = VelocityEstimate.empty();
         }
      }

      long prediction = estimate.getPrediction();
      return VelocityKt.Velocity(PointUtils.x(prediction), PointUtils.y(prediction));
   }

   public final void addPoint(long time, long point) {
      // index starts at 0, so the first add lands in slot 1. A predictPoint before any add finds
      // slot 0 null and returns an empty estimate.
      this.index = (this.index + 1) % 20;
      PointAtTime entry = new PointAtTime(point, time);
      this.points[this.index] = entry;
   }

   public final long getClock() {
      return this.clock;
   }

   public final void clear() {
      Arrays.fill(this.points, null);
   }

   public final void setClock(long clock) {
      this.clock = clock;
   }
}
