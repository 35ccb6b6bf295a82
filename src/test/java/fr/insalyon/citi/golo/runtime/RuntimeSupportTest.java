/*
 * Tests the invokedynamic bootstrap methods for method calls, function calls and operators. Each
 * one is linked through MethodHandles.lookup() with an all-Object type, and its call site is
 * invoked through dynamicInvoker(). The tests check which overload is chosen for boxed arguments,
 * and that failed lookups raise exceptions whose messages name the method, function or operand
 * types.
 */
package fr.insalyon.citi.golo.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import org.junit.jupiter.api.Test;

class RuntimeSupportTest {

  /**
   * arity counts the receiver, so a call like builder.append(x) needs 2, and every parameter and
   * the return type are Object.
   */
  private static MethodHandle method(String name, int arity) throws Throwable {
    return MethodInvocationSupport.bootstrap(MethodHandles.lookup(), name, MethodType.genericMethodType(arity), 0).dynamicInvoker();
  }

  @Test
  void aBoxedValueTakesTheOverloadOfItsOwnPrimitive() throws Throwable {
    MethodHandle append = method("append", 2);
    StringBuilder builder = new StringBuilder();
    append.invoke(builder, 'x');
    // The Integer 7 must resolve to append(int) even though wider numeric overloads could also
    // accept it.
    append.invoke(builder, 7);
    append.invoke(builder, "s");
    // append(int) would give 120 for 'x', and append(float) 7.0 for 7
    assertEquals("x7s", builder.toString());
  }

  @Test
  void anUnknownMethodOrANullReceiverThrowsNamingThem() throws Throwable {
    MethodHandle frobnicate = method("frobnicate", 1);
    Exception unknown = assertThrows(IllegalArgumentException.class, () -> frobnicate.invoke("text"));
    assertTrue(unknown.getMessage().contains("frobnicate") && unknown.getMessage().contains("java.lang.String"), unknown.getMessage());
    // A null receiver has no class to search, so the failure is a NullPointerException, and its
    // message still names the method.
    Exception onNull = assertThrows(NullPointerException.class, () -> frobnicate.invoke(null));
    assertTrue(onNull.getMessage().contains("frobnicate"), onNull.getMessage());
  }

  @Test
  void anUnknownFunctionFailsTheLinkNamingIt() {
    // The name separates package, class and function with '#', and the failure occurs during
    // bootstrap itself, before any call site exists.
    Error unknown = assertThrows(NoSuchMethodError.class,
        () -> FunctionCallSupport.bootstrap(MethodHandles.lookup(), "java#util#Collections#frobnicate", MethodType.genericMethodType(1)));
    assertTrue(unknown.getMessage().contains("java#util#Collections#frobnicate"), unknown.getMessage());
  }

  @Test
  void anOperatorRefusesOperandsThatItDoesNotTake() throws Throwable {
    // The final bootstrap argument equals the operand count here: 2 for plus and 1 for not.
    MethodHandle plus = OperatorSupport.bootstrap(MethodHandles.lookup(), "plus", MethodType.genericMethodType(2), 2).dynamicInvoker();
    Exception refused = assertThrows(IllegalArgumentException.class, () -> plus.invoke("a", 1));
    // The message gives the operator followed by the runtime classes of its operands, in argument
    // order.
    assertTrue(refused.getMessage().contains("plus for (java.lang.String, java.lang.Integer)"), refused.getMessage());
    MethodHandle not = OperatorSupport.bootstrap(MethodHandles.lookup(), "not", MethodType.genericMethodType(1), 1).dynamicInvoker();
    assertThrows(IllegalArgumentException.class, () -> not.invoke(1));
  }
}
