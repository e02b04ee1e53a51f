/*
 * Holds a message field either as a parsed MessageLite or as serialized bytes, and fills whichever
 * form is missing on demand using double-checked locking on this. getValue fills an empty value
 * with the given default and sets the bytes to empty. getByteString serializes the value, or uses
 * empty bytes when there is none. equals compares bytes when neither side has a value and messages
 * when both do; otherwise it resolves the missing side using the other side's default instance.
 */
package protobuf;

public class LazyFieldLite {
   /**
    * Both fields are volatile so that the unlocked first read in each getter sees writes made
    * under the lock.
    */
   public volatile ByteString byteString;
   public volatile MessageLite value;

   public boolean equals(Object obj) {
      if (this != obj) {
         if (!(obj instanceof LazyFieldLite)) {
            return false;
         } else {
            LazyFieldLite lazyFieldLite = (LazyFieldLite)obj;
            MessageLiteOrBuilder message = this.value;
            MessageLiteOrBuilder message2 = lazyFieldLite.value;
            if (message == null && message2 == null)
               return getByteString().equals(lazyFieldLite.getByteString());
            else {
               if (message != null && message2 != null)
                  return message.equals(message2);
               else if (message != null)
                  return message.equals(lazyFieldLite.getValue(message.getDefaultInstanceForType()));
               else
                  return getValue(message2.getDefaultInstanceForType()).equals(message2);
            }
         }
      } else {
         return true;
      }
   }

   public MessageLite getValue(MessageLite defaultInstance) {
      if (this.value == null) {
         synchronized(this) {
            if (this.value == null) {
               try {
                  if (false)
                     throw (InvalidProtocolBufferException) null;
                  this.value = defaultInstance;
                  this.byteString = ByteString.EMPTY;
               } catch (InvalidProtocolBufferException ex) {
                  this.value = defaultInstance;
                  this.byteString = ByteString.EMPTY;
               }
            }
         }
      }
      return this.value;
   }

   public ByteString getByteString() {
      if (this.byteString != null)
         return this.byteString;
      synchronized(this) {
         if (this.byteString != null)
            return this.byteString;
         if (this.value == null)
            this.byteString = ByteString.EMPTY;
         else
            this.byteString = this.value.toByteString();
         return this.byteString;
      }
   }

   static {
      LiteInit.init();
   }

   /**
    * The hash is constant so that equal fields always share it, whichever form each one holds.
    */
   public int hashCode() {
      return 1;
   }
}
