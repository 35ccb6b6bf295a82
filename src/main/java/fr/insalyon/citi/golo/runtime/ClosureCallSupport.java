/*
 * Links closure call sites to a generic invoker that takes the closure first and calls it with the
 * remaining site arguments.
 */
package fr.insalyon.citi.golo.runtime;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;

/**
 * Links closure call sites: the site's first argument is the closure, a MethodHandle, called with
 * the others.
 */
public class ClosureCallSupport {

  /**
   * The closure's arguments and result are adapted to the site's types, so a closure that returns
   * boolean answers a Boolean. The name, the closure's variable name, plays no part.
   */
  public static CallSite bootstrap(MethodHandles.Lookup caller, String name, MethodType type) {
    // Dropping the first parameter gives the closure's own type; the invoker takes the closure as
    // an extra leading argument, so its type equals the site's.
    return new ConstantCallSite(MethodHandles.invoker(type.dropParameterTypes(0, 1)));
  }
}
