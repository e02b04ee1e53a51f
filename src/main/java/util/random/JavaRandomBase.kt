/*
 * Adapts a subclass-supplied java.util.Random to RandomSource by delegating each call to it.
 */
package util.random

import java.util.Random

internal abstract class JavaRandomBase : RandomSource() {
   internal abstract val random: Random

   public override fun nextBits(bitCount: Int): Int {
      // Keeps the top bitCount bits of one int. The mask is all ones for positive bitCount and
      // zero for 0, so bitCount 3 gives 0..7 and bitCount 0 gives 0.
      return (-bitCount shr 31) and (this.random.nextInt() ushr (32 - bitCount));
   }

   public override fun nextInt(): Int {
      return this.random.nextInt();
   }

   public override fun nextInt(range: Int): Int {
      return this.random.nextInt(range);
   }
}
