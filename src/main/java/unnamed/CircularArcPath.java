/*
 * Moves a point along a circular arc through three given points as the inherited eased progress
 * grows. The constructor finds the circle's center and radius from the start, middle and end
 * points, then picks start and end angles so that the sweep passes the middle point. Each Y
 * getter, plus getXAt and getX2, places the point at the angle start + (end − start) × progress,
 * with progress taken from currentValue. The remaining X getters blend two stored values in a
 * straight line. Nothing here changes progress; it only moves when the inherited advance methods
 * run, so every getter returns the same point until then.
 */
package unnamed;

public class CircularArcPath extends PointSource {

   /**
    * Stored multiplied by a constant in the constructor; the straight-line X getters read it back
    * through their own multiplier.
    */
   int startValue = 0;
   int endValue = 0;
   double centerY = 0.0;
   double radius = 0.0;
   double startAngle = 0.0;
   /**
    * Can end up a full turn (2π) away from the atan2 result, which is how the constructor makes
    * the sweep go through the middle point.
    */
   double endAngle = 0.0;
   double centerX = 0.0;
   static Snapshot sharedBuffer;

   /**
    * Y on the arc at the current progress. With the constructor's example circle (center (1, 0),
    * radius 1, angles π to 0), progress 0.5 gives angle π/2 and Y = round(0 + 1 × sin(π/2)) = 1.
    */
   @Override
   public int getY(byte unused) {
      try {
         double progress = this.currentValue(495142011);
         double angle = this.startAngle + (this.endAngle - this.startAngle) * progress;
         return (int) Math.round(this.centerY + this.radius * Math.sin(angle));
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "vf.at(" + ')');
      }
   }

   /**
    * Same angle as getY, taking the cosine for X: for the example circle, progress 0.5 gives
    * round(1 + cos(π/2)) = 1.
    */
   @Override
   public int getXAt(int unused) {
      try {
         double progress = this.currentValue(495142011);
         double angle = this.startAngle + (this.endAngle - this.startAngle) * progress;
         return (int) Math.round(this.centerX + this.radius * Math.cos(angle));
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "vf.ab(" + ')');
      }
   }

   /**
    * Same arc Y as getY, with no wrapping of runtime exceptions.
    */
   @Override
   public int getY1() {
      double progress = this.currentValue(495142011);
      double angle = this.startAngle + (this.endAngle - this.startAngle) * progress;
      return (int) Math.round(this.centerY + this.radius * Math.sin(angle));
   }

   @Override
   public int getX3() {
      // This X value is interpolated along a straight line between the two stored values, not
      // along the arc.
      return (int) Math
            .round(this.currentValue(495142011) * (this.endValue * -1920423609 - 479160497 * this.startValue) + this.startValue * 479160497);
   }

   /**
    * Hands out entries of the shared QueuedEntry queue in turn. It returns null once readIndex has
    * caught up with count; otherwise it advances readIndex first and indexes entries with the
    * advanced value, so each successful call moves the shared position for every caller.
    */
   static QueuedEntry pollEntry(int guard) {
      try {
         if (-986806563 * QueuedEntry.readIndex < 2087819689 * QueuedEntry.count) {
            if (guard <= 683332797) {
               throw new IllegalStateException();
            } else {
               return QueuedEntry.entries[(QueuedEntry.readIndex += 1559462261) * -986806563 - 1];
            }
         } else {
            return null;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "vf.aq(" + ')');
      }
   }

   /**
    * Arc X, the same value getXAt returns.
    */
   @Override
   public int getX2() {
      double progress = this.currentValue(495142011);
      double angle = this.startAngle + (this.endAngle - this.startAngle) * progress;
      return (int) Math.round(this.centerX + this.radius * Math.cos(angle));
   }

   /**
    * Same arc Y as getY; getY2, getY3 and getY4 below repeat it too.
    */
   @Override
   public int getY5() {
      double progress = this.currentValue(495142011);
      double angle = this.startAngle + (this.endAngle - this.startAngle) * progress;
      return (int) Math.round(this.centerY + this.radius * Math.sin(angle));
   }

   @Override
   public int getY4() {
      double progress = this.currentValue(495142011);
      double angle = this.startAngle + (this.endAngle - this.startAngle) * progress;
      return (int) Math.round(this.centerY + this.radius * Math.sin(angle));
   }

   @Override
   public int getY2() {
      double progress = this.currentValue(495142011);
      double angle = this.startAngle + (this.endAngle - this.startAngle) * progress;
      return (int) Math.round(this.centerY + this.radius * Math.sin(angle));
   }

   @Override
   public int getY3() {
      double progress = this.currentValue(495142011);
      double angle = this.startAngle + (this.endAngle - this.startAngle) * progress;
      return (int) Math.round(this.centerY + this.radius * Math.sin(angle));
   }

   /**
    * Builds the arc through (startX, startY), (midX, midY) and (endX, endY); duration and stage go
    * to EasedAnimation. Example: (0, 0), (1, 1), (2, 0) gives chord middles (0.5, 0.5) and (1.5,
    * 0.5), lines x + y = 1 and x − y = 1, determinant −2, center (1, 0), radius 1, start angle π,
    * middle π/2, end 0.
    */
   public CircularArcPath(int startX, int startY, int startValue, int endX, int endY, int endValue, int midX, int midY, int duration,
         int stage) {
      super(duration, stage);
      this.startValue = startValue * 1284890705;
      this.endValue = -630968201 * endValue;
      // A cross-multiplied slope test, so vertical segments need no division; equal products mean
      // the three points lie on one line. In that branch radius and both angles stay 0, so every
      // arc getter returns the end point.
      if ((endY - midY) * (midX - startX) == (endX - midX) * (midY - startY)) {
         // collinear points: the end point is used as the center
         this.centerX = endX;
         this.centerY = endY;
      } else {
         double firstChordMidX = (float) (midX + startX) / 2.0;
         double firstChordMidY = (float) (startY + midY) / 2.0;
         double secondChordMidX = (float) (midX + endX) / 2.0;
         double secondChordMidY = (float) (midY + endY) / 2.0;
         // Each perpendicular bisector is the line a * x + b * y = c, with (a, b) its chord and c
         // taken at the chord's middle. A level chord is such a line too.
         double firstA = midX - startX, firstB = midY - startY;
         double secondA = endX - midX, secondB = endY - midY;
         double firstC = firstA * firstChordMidX + firstB * firstChordMidY;
         double secondC = secondA * secondChordMidX + secondB * secondChordMidY;
         // the center is where the perpendicular bisectors of both chords meet; the points are not
         // collinear, so the determinant is not 0
         double determinant = firstA * secondB - secondA * firstB;
         this.centerX = (firstC * secondB - secondC * firstB) / determinant;
         this.centerY = (firstA * secondC - secondA * firstC) / determinant;
         // The distance from the center to the start point; the other two points lie the same
         // distance away, up to rounding, because the center is on both bisectors.
         this.radius = Math.sqrt(Math.pow(this.centerX - startX, 2.0) + Math.pow(this.centerY - startY, 2.0));
         // atan2 gives angles from −π to π, measured from the positive x axis.
         this.startAngle = Math.atan2(startY - this.centerY, startX - this.centerX);
         double midAngle = Math.atan2(midY - this.centerY, midX - this.centerX);
         this.endAngle = Math.atan2(endY - this.centerY, endX - this.centerX);
         // Going straight from startAngle to endAngle covers only one side of the circle. If the
         // middle angle is not between them, the sweep must go round the other way. Example: (0,
         // 0), (1, −1), (2, 0) has middle −π/2, which is not between π and 0. Since start − end =
         // π > 0, endAngle becomes 2π, and the sweep from π to 2π passes 3π/2, the same direction
         // as −π/2.
         boolean passesMid = this.startAngle <= midAngle && midAngle <= this.endAngle
               || this.endAngle <= midAngle && midAngle <= this.startAngle;
         if (!passesMid) {
            if (this.startAngle - this.endAngle > 0.0) {
               this.endAngle += 6.283185307179586;
            } else {
               this.endAngle -= 6.283185307179586;
            }
         }
      }
   }

   /**
    * Same straight-line blend as getX3.
    */
   @Override
   public int getX4() {
      return (int) Math
            .round(this.currentValue(495142011) * (this.endValue * -1920423609 - 479160497 * this.startValue) + this.startValue * 479160497);
   }

   /**
    * Same straight-line blend as getX3.
    */
   @Override
   public int getX1() {
      return (int) Math
            .round(this.currentValue(495142011) * (this.endValue * -1920423609 - 479160497 * this.startValue) + this.startValue * 479160497);
   }

   /**
    * Same straight-line blend as getX3, with runtime exceptions wrapped.
    */
   @Override
   public int getX(byte unused) {
      try {
         return (int) Math
               .round(this.currentValue(495142011) * (this.endValue * -1920423609 - 479160497 * this.startValue) + this.startValue * 479160497);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "vf.ag(" + ')');
      }
   }
}
