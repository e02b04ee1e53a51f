/*
 * Random source whose java.util.Random is fetched from randomStorage on every access rather than
 * held as a fixed instance.
 */
package util.random

import java.util.Random

internal class ImplRandom : JavaRandomBase() {
   val randomStorage: ImplRandomStorage = ImplRandomStorage()

   internal override val random: Random
      internal get() {
         return this.randomStorage.get();
      }

}
