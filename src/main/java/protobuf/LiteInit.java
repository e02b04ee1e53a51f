package protobuf;

/**
 * One-time set-up of the lite runtime. Parsing is stripped from this copy, so there is nothing
 * to prepare.
 */
public final class LiteInit {
   private LiteInit() {}

   public static void init() {
   }
}
