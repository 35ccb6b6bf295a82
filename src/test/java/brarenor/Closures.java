/*
 * Supplies the test closures by name. closure searches this class's declared methods for the name
 * and unreflects the match, and the other methods are the closures themselves.
 */
package brarenor;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.util.AbstractMap;

/**
 * The tests' closures: each static method here, made a MethodHandle by closure(name).
 */
final class Closures {

  static MethodHandle closure(String name) throws IllegalAccessException {
    for (Method method : Closures.class.getDeclaredMethods()) {
      if (method.getName().equals(name)) {
        // This class's own lookup can unreflect its package-private methods; the first declared
        // match is taken, and getDeclaredMethods has no set order, so names must be unique.
        return MethodHandles.lookup().unreflect(method);
      }
    }
    throw new IllegalArgumentException(name);
  }

  static boolean isEven(int number) {
    return number % 2 == 0;
  }

  static int twice(int number) {
    return number * 2;
  }

  static int descending(int first, int second) {
    // The arguments are swapped, so a larger first number compares lower and the ordering
    // descends: 3 before 2 before 1.
    return Integer.compare(second, first);
  }

  static boolean valueIsEven(Object key, int value) {
    return isEven(value);
  }

  static int sumOfValues(int sum, Object key, int value) {
    return sum + value;
  }

  static Object swap(Object key, Object value) {
    // Answers an entry with key and value exchanged, from which a new map can be built.
    return new AbstractMap.SimpleEntry<>(value, key);
  }
}
