/*
 * Holds the predefined functions; isClosure treats any MethodHandle at all as a closure.
 */
package brarenor;

import java.lang.invoke.MethodHandle;

/**
 * The predefined functions, named in every augmentation's $imports().
 */
public class Predefined {
  /**
   * A closure is a MethodHandle.
   */
  public static boolean isClosure(Object object) {
    return object instanceof MethodHandle;
  }
}
