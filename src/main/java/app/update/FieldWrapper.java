/*
 * Wraps a reflected Field in a holder whose mutable field is typed as Object.
 */
package app.update;

import java.lang.reflect.Field;

public final class FieldWrapper {

  public FieldWrapper(Field reflectedField) {
    this.reflectedField = reflectedField;
  }

  public Object reflectedField;
}
