/*
 * Links operator sites to two generic implementations. bootstrap binds the operator name into
 * unary or binary, found by the site type with a String prepended. Nothing is cached: every call
 * rechecks the name and the operand classes. binary handles equals and isnt itself and hands
 * Integer, Long and Double operands to arithmetic. A null from arithmetic, for an unknown
 * operator, becomes the error.
 */
package fr.insalyon.citi.golo.runtime;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.Objects;

/**
 * Links operator sites. Results come boxed; operands that an operator does not take throw an
 * IllegalArgumentException that names the operator and their classes.
 */
public class OperatorSupport {

  /**
   * With arity 2: plus, minus, less, more and moreorequals on Integer, Long and Double operands, the
   * result in the wider type; equals as equals(), null allowed on either side; isnt as reference
   * inequality. With arity 1: not of a Boolean.
   */
  public static CallSite bootstrap(MethodHandles.Lookup caller, String name, MethodType type, int arity) throws ReflectiveOperationException {
    // findStatic needs an exact type match, so the site must be (Object)Object for arity 1 and
    // (Object,Object)Object for any other arity; another site type fails the link with
    // NoSuchMethodException.
    MethodHandle operator = MethodHandles.lookup().findStatic(OperatorSupport.class, arity == 1 ? "unary" : "binary", type.insertParameterTypes(0, String.class));
    return new ConstantCallSite(MethodHandles.insertArguments(operator, 0, name));
  }

  private static Object unary(String name, Object operand) {
    if (name.equals("not") && operand instanceof Boolean) {
      return !(Boolean) operand;
    }
    throw new IllegalArgumentException(MethodInvocationSupport.describe("operator", name, operand));
  }

  private static Object binary(String name, Object left, Object right) {
    if (name.equals("equals")) {
      // Objects.equals allows null on either side: null equals null is true, null equals 1 is
      // false.
      return Objects.equals(left, right);
    }
    if (name.equals("isnt")) {
      // Reference comparison: two distinct objects that are equal by equals() still count as
      // different here.
      return left != right;
    }
    // A null, a Float or any other Number class is not a number here and ends in the error.
    Object result = isNumber(left) && isNumber(right) ? arithmetic(name, (Number) left, (Number) right) : null;
    if (result == null) {
      throw new IllegalArgumentException(MethodInvocationSupport.describe("operator", name, left, right));
    }
    return result;
  }

  private static boolean isNumber(Object operand) {
    return operand instanceof Integer || operand instanceof Long || operand instanceof Double;
  }

  /**
   * The result of the operator in the wider type of its operands, or null for another operator.
   */
  private static Object arithmetic(String name, Number left, Number right) {
    // Any Double operand makes the whole operation double: 1 plus 2.5 gives 3.5.
    if (left instanceof Double || right instanceof Double) {
      double a = left.doubleValue();
      double b = right.doubleValue();
      switch (name) {
        case "plus": return a + b;
        case "minus": return a - b;
        case "less": return a < b;
        case "more": return a > b;
        case "moreorequals": return a >= b;
        default: return null;
      }
    }
    long a = left.longValue();
    long b = right.longValue();
    // Two Integers stay int: the sum is computed in long and cast, so 2147483647 plus 1 wraps to
    // -2147483648, while with a Long operand the result is the long 2147483648.
    boolean wide = left instanceof Long || right instanceof Long;
    switch (name) {
      case "plus": return wide ? (Object) (a + b) : (Object) (int) (a + b);
      case "minus": return wide ? (Object) (a - b) : (Object) (int) (a - b);
      // Comparisons answer a boxed Boolean whatever the operand types.
      case "less": return a < b;
      case "more": return a > b;
      case "moreorequals": return a >= b;
      default: return null;
    }
  }
}
