/*
 * Provides join, find, map and filter over a tuple-like receiver, doing nearly every step (size,
 * element access, comparison, iteration, closure calls, construction) through dynamically linked
 * call sites instead of direct Java calls. Each public method calls private call-site helpers, and
 * each of those owns one slot of the shared Linkage.cells array. On first use a helper asks a Golo
 * runtime bootstrap (method invocation, operator, function or closure support) for a CallSite and
 * stores it. From then on it invokes that site's target with invokeExact. The bootstrap handles
 * are cached in slots the same way, and a failed link is stored once and rethrown on every later
 * use.
 */
package brarenor;

import fr.insalyon.citi.golo.runtime.ClosureCallSupport;
import fr.insalyon.citi.golo.runtime.FunctionCallSupport;
import fr.insalyon.citi.golo.runtime.MethodInvocationSupport;
import fr.insalyon.citi.golo.runtime.OperatorSupport;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.LinkedList;
import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * All members are static, and the only shared state is the Linkage.cells table, so calls from
 * several threads share the same linked sites.
 */
public class StandardAugmentations$brarenor$Tuple {
  /**
   * Builds the text of the receiver's elements in index order with separator placed only between
   * elements. For example, elements a, b, c and separator "-" give "a-b-c".
   */
  public static Object join(Object o, Object separator) {
    Object size = size(o);
    // An empty receiver yields the empty string without creating a builder; the operator result
    // must be a Boolean or the cast fails.
    if ((Boolean) equalsZero(size, 0)) {
      return "";
    }
    // A single element is returned as its own toString text, so no separator appears.
    if ((Boolean) equalsOne(size, 1)) {
      return stringOf(getFirst(o, 0));
    }
    // The builder starts from element 0's text, which is why the loop below begins at index 1.
    Object buffer = newStringBuilder(headString(getHead(o, 0)));
    // The index is a boxed Object advanced through the dynamic plus and compared through the
    // dynamic less. For size 3 the loop runs with i = 1 and i = 2.
    for(Object i = 1; (Boolean) less(i, size); i = plus(i, 1)) {
      // The separator is appended first and the element text is appended to whatever that call
      // returns. StringBuilder.append returns the same builder, so both land in one buffer.
      appendElement(appendSeparator(buffer, separator), elementString(getElement(o, i)));
    }
    return bufferString(buffer);
  }
  /**
   * Walks the receiver's iterator and stops at the first element for which pred answers true. pred
   * must be a MethodHandle or the cast throws ClassCastException.
   */
  public static Object find(Object o, Object pred) {
    Object iterator = iteratorFind(o);
    while((Boolean) hasNextFind(iterator)) {
      Object element = nextFind(iterator);
      // The closure result must be a Boolean. Elements after the first match are never visited or
      // passed to pred.
      if ((Boolean) applyPredicate((MethodHandle)pred, element)) {
        return element;
      }
    }
    // null means no element matched. A matching element that is itself null returns the same
    // value.
    return null;
  }
  /**
   * Applies func to each element in iteration order and wraps the results through the brarenor
   * Tuple fromArray function. An empty receiver yields whatever fromArray returns for an empty
   * array.
   */
  public static Object map(Object o, Object func) {
    // The list is created directly, not through a call site, and only serves as a growing buffer
    // before conversion to an array.
    Object values = new LinkedList<>();
    Object iterator = iteratorMap(o);
    while((Boolean) hasNextMap(iterator)) {
      Object element = nextMap(iterator);
      // Each result is added as returned, so null results and duplicates are kept in place.
      addMapped(values, applyMapper((MethodHandle)func, element));
    }
    // toArray on the list gives an Object[] in insertion order, which fromArray receives as its
    // single argument.
    return fromArrayMapped(toArrayValues(values));
  }
  /**
   * Keeps, in iteration order, the elements for which func answers true, and wraps them the same
   * way map does. func must be a MethodHandle returning a Boolean.
   */
  public static Object filter(Object o, Object func) {
    Object matching = new LinkedList<>();
    Object iterator = iteratorFilter(o);
    while((Boolean) hasNextFilter(iterator)) {
      Object element = nextFilter(iterator);
      // Elements with a false answer are dropped; a non-Boolean answer fails the cast and aborts
      // the whole filter.
      if ((Boolean) applyFilter((MethodHandle)func, element)) {
        addMatching(matching, element);
      }
    }
    // With no matches an empty array reaches fromArray.
    return fromArrayMatching(toArrayMatching(matching));
  }
  /**
   * Returns the import names for this class's dynamic resolution; a new array is built on each
   * call.
   */
  public static String[] $imports(){
    return new String[]{"java.lang", "brarenor.Predefined", "brarenor.StandardAugmentations", "brarenor"};
  }
  /**
   * Pattern shared by every call-site helper: read its own slot, link once if empty, then invoke
   * the cached site with exact Object types. This one calls size on the receiver through the
   * method-invocation bootstrap.
   */
  private static Object size(Object argument) {
    // A null slot only means not yet linked. A slot holding a stored error is non-null and is
    // never relinked.
    Linkage l = Linkage.cells.get(0);
    if (l == null) {
      try {
        // The bootstrap getter is called inside the try, so a LinkageError already stored for the
        // bootstrap is also stored here. If another thread filled the slot first, keep returns
        // that thread's entry instead.
        l = Linkage.keep(0, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "size", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        // Only LinkageError is stored; other Errors thrown during linking propagate without
        // filling the slot, so a later call tries to link again.
        l = Linkage.keep(0, null, e);
      }
    }
    try {
      // get rethrows a stored LinkageError before any invocation. invokeExact needs the call to
      // match the site's type exactly, (Object)Object here, which site verified when linking.
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      // invokeExact declares Throwable; pass rethrows it unchanged and unwrapped, and the leading
      // throw only satisfies the compiler's flow check.
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Looks up and caches MethodInvocationSupport.bootstrap in slot 1; every method-call helper
   * links through this handle.
   */
  private static MethodHandle methodInvocationBootstrap() {
    Linkage l = Linkage.cells.get(1);
    if (l == null) {
      try {
        // findStatic requires the target method to have exactly the (Lookup, String, MethodType,
        // int) → CallSite signature.
        l = Linkage.keep(1, MethodHandles.lookup().findStatic(MethodInvocationSupport.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException e) {
        // Lookup failures are converted into the matching LinkageError so they can be stored and
        // rethrown like linking errors.
        l = Linkage.keep(1, null, Linkage.failure(e));
      } catch (LinkageError e) {
        l = Linkage.keep(1, null, e);
      }
    }
    // Throws the stored error if the lookup failed, on this and every later call.
    return (MethodHandle)l.get();
  }
  /**
   * Bootstrap signature used by the method-invocation and operator bootstraps: lookup, name, call
   * type and one trailing int.
   */
  private static MethodType bootstrapType() {
    return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, int.class);
  }
  private static MethodType objectToObjectType() {
    return MethodType.methodType(Object.class, Object.class);
  }
  /**
   * Links the operator named "equals" through OperatorSupport. It has its own slot, separate from
   * equalsOne even though name and type match, so each comparison gets its own CallSite.
   */
  private static Object equalsZero(Object first, Object second) {
    Linkage l = Linkage.cells.get(2);
    if (l == null) {
      try {
        l = Linkage.keep(2, Linkage.site(operatorBootstrap(), MethodHandles.lookup(), "equals", objectPairType(), 2), null);
      } catch (LinkageError e) {
        l = Linkage.keep(2, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Same caching as methodInvocationBootstrap, but for OperatorSupport.bootstrap in slot 3.
   */
  private static MethodHandle operatorBootstrap() {
    Linkage l = Linkage.cells.get(3);
    if (l == null) {
      try {
        l = Linkage.keep(3, MethodHandles.lookup().findStatic(OperatorSupport.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException e) {
        l = Linkage.keep(3, null, Linkage.failure(e));
      } catch (LinkageError e) {
        l = Linkage.keep(3, null, e);
      }
    }
    return (MethodHandle)l.get();
  }
  /**
   * Call type (Object, Object) → Object, used for binary operators and two-argument method calls
   * where the receiver is the first argument.
   */
  private static MethodType objectPairType() {
    return MethodType.methodType(Object.class, Object.class, Object.class);
  }
  /**
   * Second "equals" site, used only for the size-one test in join.
   */
  private static Object equalsOne(Object first, Object second) {
    Linkage l = Linkage.cells.get(4);
    if (l == null) {
      try {
        l = Linkage.keep(4, Linkage.site(operatorBootstrap(), MethodHandles.lookup(), "equals", objectPairType(), 2), null);
      } catch (LinkageError e) {
        l = Linkage.keep(4, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Calls toString on the single element in join's size-one case.
   */
  private static Object stringOf(Object argument) {
    Linkage l = Linkage.cells.get(5);
    if (l == null) {
      try {
        l = Linkage.keep(5, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "toString", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(5, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Calls get on the receiver with the index as second argument; join passes 0.
   */
  private static Object getFirst(Object first, Object second) {
    Linkage l = Linkage.cells.get(6);
    if (l == null) {
      try {
        l = Linkage.keep(6, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "get", objectPairType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(6, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Links the function named "java#lang#StringBuilder" through FunctionCallSupport with one
   * argument. That call uses the three-argument bootstrap, so no trailing int is passed.
   */
  private static Object newStringBuilder(Object argument) {
    Linkage l = Linkage.cells.get(7);
    if (l == null) {
      try {
        l = Linkage.keep(7, Linkage.site(functionBootstrap(), MethodHandles.lookup(), "java#lang#StringBuilder", objectToObjectType()), null);
      } catch (LinkageError e) {
        l = Linkage.keep(7, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Caches FunctionCallSupport.bootstrap in slot 8, matched against the three-parameter bootstrap
   * type.
   */
  private static MethodHandle functionBootstrap() {
    Linkage l = Linkage.cells.get(8);
    if (l == null) {
      try {
        l = Linkage.keep(8, MethodHandles.lookup().findStatic(FunctionCallSupport.class, "bootstrap", functionBootstrapType()), null);
      } catch (ReflectiveOperationException e) {
        l = Linkage.keep(8, null, Linkage.failure(e));
      } catch (LinkageError e) {
        l = Linkage.keep(8, null, e);
      }
    }
    return (MethodHandle)l.get();
  }
  /**
   * Bootstrap signature without the trailing int, shared by the function and closure bootstraps.
   */
  private static MethodType functionBootstrapType() {
    return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
  }
  /**
   * toString of element 0, the text that seeds join's builder.
   */
  private static Object headString(Object argument) {
    Linkage l = Linkage.cells.get(9);
    if (l == null) {
      try {
        l = Linkage.keep(9, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "toString", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(9, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object getHead(Object first, Object second) {
    Linkage l = Linkage.cells.get(10);
    if (l == null) {
      try {
        l = Linkage.keep(10, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "get", objectPairType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(10, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * The "less" operator bounds join's loop; its result is cast to Boolean by the caller.
   */
  private static Object less(Object first, Object second) {
    Linkage l = Linkage.cells.get(11);
    if (l == null) {
      try {
        l = Linkage.keep(11, Linkage.site(operatorBootstrap(), MethodHandles.lookup(), "less", objectPairType(), 2), null);
      } catch (LinkageError e) {
        l = Linkage.keep(11, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * The "plus" operator advances join's boxed index by 1 on each pass.
   */
  private static Object plus(Object first, Object second) {
    Linkage l = Linkage.cells.get(12);
    if (l == null) {
      try {
        l = Linkage.keep(12, Linkage.site(operatorBootstrap(), MethodHandles.lookup(), "plus", objectPairType(), 2), null);
      } catch (LinkageError e) {
        l = Linkage.keep(12, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Appends element text to the builder returned by appendSeparator.
   */
  private static Object appendElement(Object first, Object second) {
    Linkage l = Linkage.cells.get(13);
    if (l == null) {
      try {
        l = Linkage.keep(13, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "append", objectPairType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(13, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Receives the builder as first argument and the separator as given, whatever its type.
   */
  private static Object appendSeparator(Object first, Object second) {
    Linkage l = Linkage.cells.get(14);
    if (l == null) {
      try {
        l = Linkage.keep(14, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "append", objectPairType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(14, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object elementString(Object argument) {
    Linkage l = Linkage.cells.get(15);
    if (l == null) {
      try {
        l = Linkage.keep(15, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "toString", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(15, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object getElement(Object first, Object second) {
    Linkage l = Linkage.cells.get(16);
    if (l == null) {
      try {
        l = Linkage.keep(16, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "get", objectPairType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(16, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object bufferString(Object argument) {
    Linkage l = Linkage.cells.get(17);
    if (l == null) {
      try {
        l = Linkage.keep(17, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "toString", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(17, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * The iterator, hasNext and next helpers each come in three copies with distinct slots so that
   * find, map and filter keep independent call sites.
   */
  private static Object iteratorFind(Object argument) {
    Linkage l = Linkage.cells.get(18);
    if (l == null) {
      try {
        l = Linkage.keep(18, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "iterator", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(18, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object hasNextFind(Object argument) {
    Linkage l = Linkage.cells.get(19);
    if (l == null) {
      try {
        l = Linkage.keep(19, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "hasNext", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(19, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object nextFind(Object argument) {
    Linkage l = Linkage.cells.get(20);
    if (l == null) {
      try {
        l = Linkage.keep(20, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "next", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(20, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Calls the closure through ClosureCallSupport, with the closure handle first and the element
   * second.
   */
  private static Object applyPredicate(MethodHandle closure, Object argument) {
    Linkage l = Linkage.cells.get(21);
    if (l == null) {
      try {
        l = Linkage.keep(21, Linkage.site(closureBootstrap(), MethodHandles.lookup(), "pred", closureType()), null);
      } catch (LinkageError e) {
        l = Linkage.keep(21, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(closure, argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Caches ClosureCallSupport.bootstrap in slot 22 using the three-parameter bootstrap type.
   */
  private static MethodHandle closureBootstrap() {
    Linkage l = Linkage.cells.get(22);
    if (l == null) {
      try {
        l = Linkage.keep(22, MethodHandles.lookup().findStatic(ClosureCallSupport.class, "bootstrap", functionBootstrapType()), null);
      } catch (ReflectiveOperationException e) {
        l = Linkage.keep(22, null, Linkage.failure(e));
      } catch (LinkageError e) {
        l = Linkage.keep(22, null, e);
      }
    }
    return (MethodHandle)l.get();
  }
  /**
   * Closure call type: the MethodHandle being called, then its single Object argument.
   */
  private static MethodType closureType() {
    return MethodType.methodType(Object.class, MethodHandle.class, Object.class);
  }
  private static Object iteratorMap(Object argument) {
    Linkage l = Linkage.cells.get(23);
    if (l == null) {
      try {
        l = Linkage.keep(23, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "iterator", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(23, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object hasNextMap(Object argument) {
    Linkage l = Linkage.cells.get(24);
    if (l == null) {
      try {
        l = Linkage.keep(24, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "hasNext", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(24, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object nextMap(Object argument) {
    Linkage l = Linkage.cells.get(25);
    if (l == null) {
      try {
        l = Linkage.keep(25, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "next", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(25, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object addMapped(Object first, Object second) {
    Linkage l = Linkage.cells.get(26);
    if (l == null) {
      try {
        l = Linkage.keep(26, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "add", objectPairType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(26, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Invokes map's func on one element; its result is stored without checks.
   */
  private static Object applyMapper(MethodHandle closure, Object argument) {
    Linkage l = Linkage.cells.get(27);
    if (l == null) {
      try {
        l = Linkage.keep(27, Linkage.site(closureBootstrap(), MethodHandles.lookup(), "func", closureType()), null);
      } catch (LinkageError e) {
        l = Linkage.keep(27, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(closure, argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Links the function "brarenor#Tuple#fromArray" for map's result; filter uses a separate slot
   * for the same name.
   */
  private static Object fromArrayMapped(Object argument) {
    Linkage l = Linkage.cells.get(28);
    if (l == null) {
      try {
        l = Linkage.keep(28, Linkage.site(functionBootstrap(), MethodHandles.lookup(), "brarenor#Tuple#fromArray", objectToObjectType()), null);
      } catch (LinkageError e) {
        l = Linkage.keep(28, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * toArray on map's LinkedList, yielding an Object[] in insertion order.
   */
  private static Object toArrayValues(Object argument) {
    Linkage l = Linkage.cells.get(29);
    if (l == null) {
      try {
        l = Linkage.keep(29, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "toArray", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(29, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object iteratorFilter(Object argument) {
    Linkage l = Linkage.cells.get(30);
    if (l == null) {
      try {
        l = Linkage.keep(30, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "iterator", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(30, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object hasNextFilter(Object argument) {
    Linkage l = Linkage.cells.get(31);
    if (l == null) {
      try {
        l = Linkage.keep(31, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "hasNext", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(31, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object nextFilter(Object argument) {
    Linkage l = Linkage.cells.get(32);
    if (l == null) {
      try {
        l = Linkage.keep(32, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "next", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(32, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Invokes filter's func on one element; the caller requires a Boolean result.
   */
  private static Object applyFilter(MethodHandle closure, Object argument) {
    Linkage l = Linkage.cells.get(33);
    if (l == null) {
      try {
        l = Linkage.keep(33, Linkage.site(closureBootstrap(), MethodHandles.lookup(), "func", closureType()), null);
      } catch (LinkageError e) {
        l = Linkage.keep(33, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(closure, argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  private static Object addMatching(Object first, Object second) {
    Linkage l = Linkage.cells.get(34);
    if (l == null) {
      try {
        l = Linkage.keep(34, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "add", objectPairType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(34, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(first, second);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Wraps filter's collected array through the same fromArray function as map, in its own slot.
   */
  private static Object fromArrayMatching(Object argument) {
    Linkage l = Linkage.cells.get(35);
    if (l == null) {
      try {
        l = Linkage.keep(35, Linkage.site(functionBootstrap(), MethodHandles.lookup(), "brarenor#Tuple#fromArray", objectToObjectType()), null);
      } catch (LinkageError e) {
        l = Linkage.keep(35, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  /**
   * Converts filter's matches to an array; slot 36 is the last index the 37-cell table holds.
   */
  private static Object toArrayMatching(Object argument) {
    Linkage l = Linkage.cells.get(36);
    if (l == null) {
      try {
        l = Linkage.keep(36, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "toArray", objectToObjectType(), 0), null);
      } catch (LinkageError e) {
        l = Linkage.keep(36, null, e);
      }
    }
    try {
      return (Object)((CallSite)l.get()).getTarget().invokeExact(argument);
    } catch (Throwable th) {
      throw Linkage.<RuntimeException>pass(th);
    }
  }
  // Lazily linked call sites and bootstrap handles, one cell per index; a linkage failure is kept and rethrown on use.
  private static final class Linkage {
    /**
     * One slot per call-site helper or bootstrap handle, indexes 0 to 36. Atomic compare-and-set
     * lets concurrent first calls agree on a single entry.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<Linkage>(37);
    /**
     * The linked CallSite or bootstrap MethodHandle; null when error is set.
     */
    final Object value;
    /**
     * The failure to rethrow on each use of this slot, or null on success.
     */
    final LinkageError error;
    Linkage(Object value, LinkageError error) {
      this.value = value; this.error = error;
    }
    /**
     * Stores an entry only if the slot is still empty, then returns whatever the slot holds. A
     * thread that loses the race uses the winner's site or error and discards its own.
     */
    static Linkage keep(int nth, Object value, LinkageError error) {
      cells.compareAndSet(nth, null, new Linkage(value, error)); return cells.get(nth);
    }
    /**
     * The error is checked first, so a failed slot never hands out its null value.
     */
    Object get() {
      if (error != null) throw error;
      return value;
    }
    /**
     * Runs a bootstrap with (lookup, name, call type[, int]) and checks that it produced a
     * CallSite whose target type equals the requested call type in args[2]. This check is what
     * makes the helpers' invokeExact calls type-correct.
     */
    static Object site(MethodHandle bootstrap, Object... args) {
      try {
        // invokeWithArguments adapts the boxed arguments, including a trailing Integer to the
        // bootstrap's int parameter.
        Object site = bootstrap.invokeWithArguments(args);
        // A bootstrap returning something other than a CallSite, including null, is rejected here
        // and reported as a BootstrapMethodError.
        if (!(site instanceof CallSite)) throw new ClassCastException();
        // A type mismatch raises WrongMethodTypeException, which is also wrapped below.
        if (!((CallSite)site).getTarget().type().equals(args[2])) throw new WrongMethodTypeException();
        return site;
      } catch(Error err) {
        throw err;
      } catch(Throwable th) {
        throw new BootstrapMethodError(th);
      }
    }
    /**
     * Runs a bootstrap that returns a value rather than a CallSite. It first requires at least two
     * parameters with Lookup first, then passes the result through an identity handle of the class
     * in args[2].
     */
    static Object constant(MethodHandle bootstrap, Object... args) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
        // invoke on the identity handle converts the result to that class, so an incompatible
        // value throws and is wrapped as BootstrapMethodError.
        return MethodHandles.identity((Class<?>)args[2]).invoke(bootstrap.invokeWithArguments(args));
      } catch(Error err) {
        throw err;
      } catch(Throwable th) {
        throw new BootstrapMethodError(th);
      }
    }
    /**
     * Maps a reflective lookup failure to the LinkageError kind that a failed link would raise. A
     * LinkageError cause is returned directly instead.
     */
    static LinkageError failure(ReflectiveOperationException e) {
      // For example, a method lookup failing because a class could not be loaded already carries a
      // NoClassDefFoundError, which becomes the stored error.
      if (e.getCause() instanceof LinkageError) return (LinkageError)e.getCause();
      LinkageError linkE = new IncompatibleClassChangeError(e.getMessage());
      // Later checks overwrite earlier ones; IncompatibleClassChangeError stays only for other
      // exception kinds.
      if (e instanceof IllegalAccessException) linkE = new IllegalAccessError(e.getMessage());
      if (e instanceof NoSuchMethodException) linkE = new NoSuchMethodError(e.getMessage());
      if (e instanceof NoSuchFieldException) linkE = new NoSuchFieldError(e.getMessage());
      // The original cause is preferred so the chain points at the root failure; otherwise the
      // reflective exception itself is the cause.
      linkE.initCause(e.getCause() == null? e : e.getCause());
      return linkE;
    }
    /**
     * Throws any Throwable without declaring it: T is inferred as RuntimeException at call sites,
     * and the unchecked cast does nothing once generics are erased. It never returns normally, and
     * callers write throw before it only so their methods compile.
     */
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable e) throws T { throw (T)e; }
  }
}
