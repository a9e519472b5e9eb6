/*
 * Value object pairing a packed point with a timestamp, held as one sample in PointHistory's
 * buffer. equals treats two samples as equal when PointUtils.samePoint accepts their points and
 * their times match exactly. hashCode combines both longs, and toString prints the point through
 * PointUtils.format.
 */
package app.tracking;

import geometry.PointUtils;

final class PointAtTime {
   private final long point;
   private final long time;

   @Override
   public final int hashCode() {
      // Uses the classic 31-multiplier mix: for a point hash of 2 and a time hash of 5, the result
      // is 2*31+5 = 67.
      int result = Long.hashCode(this.point) * 31;
      return Long.hashCode(this.time) + result;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("PointAtTime(point=");
      builder.append(PointUtils.format(this.point));
      builder.append(", time=");
      builder.append(this.time);
      builder.append(')');
      return builder.toString();
   }

   public PointAtTime(long point, long time) {
      this.point = point;
      this.time = time;
   }

   public final long getPoint() {
      return this.point;
   }

   public final long getTime() {
      return this.time;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result;
      if (this != other) {
         if (other instanceof PointAtTime) {
            PointAtTime that = (PointAtTime) other;
            if (PointUtils.samePoint(this.point, that.point) && this.time == that.time) {
               result = true;
               return result;
            }
         }

         result = false;
      } else {
         result = true;
      }

      return result;
   }
}
