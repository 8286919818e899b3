/*
 * Holds three singleton SlotKind markers with bit-layout constants, plus static helpers: a test
 * for a Link with no holder, a seven-bit field taken from a long, and a checked cast of an object
 * to TypedArray.
 */
package unnamed;

public class SlotKind {
   public static final SlotKind NONE = new SlotKind();
   public static final SlotKind PRIMARY = new SlotKind();
   static final int BIT_WIDTH = 14;
   static final int SHIFT = 2;
   public static final int LIMIT = 22;
   public static final SlotKind SECONDARY = new SlotKind();
   static byte[][] buffers;

   SlotKind() {
   }

   public static boolean isUnset(Link link) {
      return link.holder == null;
   }

   // Takes bits 7..13 of the value.
   public static int extractBits(long value) {
      try {
         // For example, 384 >>> 7 gives 3, and the mask keeps 3.
         return (int)(value >>> 7 & 127L);
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "hy.ag(" + ')');
      }
   }

   static TypedArray asTable(Object value, String label, byte check) {
      try {
         // A null value always throws, and the exception is wrapped; a non-TypedArray value fails
         // the cast with a ClassCastException, which is wrapped the same way.
         if(null == value) {
            if(check != 0) {
               throw new IllegalStateException();
            } else {
               throw new RuntimeException();
            }
         } else {
            return (TypedArray)value;
         }
      } catch (RuntimeException e) {
         throw ExceptionWrapper.wrap(e, "hy.cz(" + ')');
      }
   }
}
