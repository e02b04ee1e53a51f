/*
 * Abstract random source offering raw bits, ints and bounded ints. nextInt(from, until) builds
 * bounded values from those primitives. The Default companion forwards every call to a
 * platform-provided source and serializes as a proxy that resolves back to itself.
 */
package util.random

import java.io.Serializable
import platform.platformSupport

public abstract class RandomSource {
   public abstract fun nextBits(bitCount: Int): Int

   public abstract fun nextInt(): Int

   public abstract fun nextInt(range: Int): Int

   public open fun nextInt(from: Int, until: Int): Int {
      if (until > from) {
         val span = until - from
         // A span that overflowed to a negative value is sampled by rejection.
         if (span <= 0 && span != Integer.MIN_VALUE) {
            var value: Int
            do {
               value = this.nextInt()
            } while (!(from <= value && value < until))
            return value
         }
         val offset: Int
         // Power-of-two spans take the top bits directly: span 8 has 28 leading zeros, so
         // nextBits(3) gives 0..7. Span Int.MIN_VALUE, as in from -1 until Int.MAX_VALUE, uses
         // nextBits(31).
         if ((-span and span) == span) {
            offset = this.nextBits(31 - Integer.numberOfLeadingZeros(span))
         } else {
            var bits: Int
            var rest: Int
            do {
               bits = this.nextInt() ushr 1
               rest = bits % span
            } while (span - 1 + (bits - rest) < 0)
            offset = rest
         }
         return from + offset
      }
      throw IllegalArgumentException("Random range is empty: [$from, $until).")
   }

   public companion object Default : RandomSource(), Serializable {
      private val Platform: RandomSource = platformSupport.defaultRandom()

      /**
       * Java serialization writes the proxy, and its readResolve returns the companion, so
       * deserializing yields the single Default.
       */
      private fun writeReplace(): Any {
         return DefaultSerializationProxy;
      }

      public override fun nextBits(bitCount: Int): Int {
         return Platform.nextBits(bitCount);
      }

      public override fun nextInt(): Int {
         return Platform.nextInt();
      }

      public override fun nextInt(range: Int): Int {
         return Platform.nextInt(range);
      }

      public override fun nextInt(from: Int, until: Int): Int {
         return Platform.nextInt(from, until);
      }

      private object DefaultSerializationProxy : Serializable {
         private fun readResolve(): Any {
            return RandomSource;
         }
      }
   }
}
