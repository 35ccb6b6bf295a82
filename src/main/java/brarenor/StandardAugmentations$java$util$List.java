/*
 * Gives Java lists a set of copying and in-place helpers whose bodies never call List directly:
 * each step of a public method goes through a private helper that invokes a lazily linked CallSite
 * from the Golo runtime's method-invocation, function-call, closure-call or operator bootstrap.
 * The copying methods first obtain an empty list of the same kind through newWithSameType and then
 * fill it. Most methods that change their argument return that same list so calls can chain. Each
 * helper owns one fixed slot in Linkage.cells, links on first use, and afterwards reuses the
 * stored call site or rethrows the stored linkage error. Because every value is typed Object, bad
 * arguments show up only at run time, either from the linked targets or from the casts to Boolean
 * and MethodHandle.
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
import java.util.concurrent.atomic.AtomicReferenceArray;

public class StandardAugmentations$java$util$List {
  
  /**
   * Copies the argument into a fresh list of the same kind and reverses only the copy, so the
   * argument is just read; the result is whatever the reverse call returns. Example: [1, 2, 3]
   * gives [3, 2, 1] and the argument stays [1, 2, 3].
   */
  public static Object reversed(Object list) {
    Object ret = reversedNewList(list);
    reversedAddAll(ret, list);
    return reversedReverse(ret);
  }
  
  /**
   * Index 0 is passed as a boxed Integer through the get call site. An empty list makes get fail;
   * it does not yield null.
   */
  public static Object head(Object list) {
    return headGet(list, 0);
  }
  
  /**
   * Keeps the elements for which f returns true, in iteration order, in a new list of the same
   * kind. Example: [1, 2, 3, 4] with an is-even closure gives [2, 4]. f must be a MethodHandle, or
   * the cast below throws ClassCastException.
   */
  public static Object filter(Object list, Object f) {
    Object ret = filterNewList(list);
    Object iterator = filterIterator(list);
    // The dynamic hasNext result is unboxed through the Boolean cast, so an answer that is not a
    // Boolean throws ClassCastException.
    while ((Boolean) filterHasNext(iterator)) {
      Object elem = filterNext(iterator);
      // A predicate that returns null fails unboxing with NullPointerException; it is not counted
      // as false.
      if ((Boolean) filterPred((MethodHandle) f, elem)) {
        filterAppend(ret, elem);
      }
    }
    return ret;
  }
  
  /**
   * Sorts the argument in place by natural ordering via Collections.sort, so the elements must be
   * mutually comparable and the list modifiable; returns the same list.
   */
  public static Object order(Object list) {
    orderSort(list);
    return list;
  }
  
  /**
   * Copies, then sorts the copy with the given comparator, leaving the argument in its original
   * order; returns what the order call gives for the copy. Example: [3, 1, 2] with a descending
   * comparator gives [3, 2, 1].
   */
  public static Object ordered(Object list, Object comparator) {
    Object ret = orderedWithNewList(list);
    orderedWithAddAll(ret, list);
    return orderedWithOrder(ret, comparator);
  }
  
  /**
   * Returns the first element for which f is true and stops the walk there. Returns null when
   * nothing matches, which a caller cannot tell apart from a matching null element. Example: [5,
   * 8, 11] with x > 6 returns 8 after two predicate calls.
   */
  public static Object find(Object list, Object f) {
    Object iterator = findIterator(list);
    while ((Boolean) findHasNext(iterator)) {
      Object elem = findNext(iterator);
      if ((Boolean) findPred((MethodHandle) f, elem)) {
        return elem;
      }
    }
    return null;
  }
  
  /**
   * Reverses the argument in place through Collections.reverse and returns it, whereas reversed
   * works on a copy.
   */
  public static Object reverse(Object list) {
    reverseCall(list);
    return list;
  }
  
  /**
   * Natural-order counterpart of ordered(list, comparator): fills a same-kind copy and returns the
   * result of its one-argument order call, leaving the argument unsorted.
   */
  public static Object ordered(Object list) {
    Object ret = orderedNewList(list);
    orderedAddAll(ret, list);
    return orderedOrder(ret);
  }
  
  /**
   * Returns subList(1, size), a live view that shares storage with the argument, so writes through
   * it change the list. Example: [a, b, c] gives [b, c], and a one-element list gives an empty
   * view. An empty list asks for subList(1, 0), which standard lists reject.
   */
  public static Object tail(Object list) {
    return tailSubList(list, 1, tailSize(list));
  }
  
  /**
   * Builds a same-kind list holding f applied to each element, in iteration order. Example: [1, 2,
   * 3] with x * 2 gives [2, 4, 6]. The result has one entry per input element, whatever f returns.
   */
  public static Object map(Object list, Object f) {
    Object ret = mapNewList(list);
    Object iterator = mapIterator(list);
    while ((Boolean) mapHasNext(iterator)) {
      Object elem = mapNext(iterator);
      // The closure runs before the append, so an exception from f leaves ret holding only the
      // earlier results, and ret is then never returned.
      mapAppend(ret, mapFunc((MethodHandle) f, elem));
    }
    return ret;
  }
  
  /**
   * Collections.unmodifiableList wraps the list without copying it. Later changes to the argument
   * stay visible through the view, and writes through the view throw
   * UnsupportedOperationException.
   */
  public static Object unmodifiableView(Object list) {
    return unmodifiableList(list);
  }
  
  /**
   * Inserts at index 0, shifting each existing element one place right; returns the argument so
   * calls can chain.
   */
  public static Object prepend(Object list, Object head) {
    prependAdd(list, 0, head);
    return list;
  }
  
  public static Object prepend(Object list, Object first, Object... rest) {
    // Walks the rest backwards so that the elements keep their order once prepended
    Object i = prependMinusStart(prependLength(rest), 1);
    while ((Boolean) prependAtLeast(i, 0)) {
      prependEach(list, prependGet(rest, i));
      // Subtraction and comparison go through operator call sites, so i stays a boxed number
      // throughout the loop.
      i = prependMinusStep(i, 1);
    }
    // first is inserted last so that it lands in front; the value returned is the result of that
    // prepend call, not necessarily list itself.
    return prependHead(list, first);
  }
  
  /**
   * Adds at the end via add and returns the argument, not add's own result.
   */
  public static Object append(Object list, Object elem) {
    appendAdd(list, elem);
    return list;
  }
  
  /**
   * Builds the text from the head, then a separator and the head of each tail in turn. Example:
   * [1, 2, 3] with ", " gives "1" + ", " + "2" + ", " + "3" = "1, 2, 3". Each tail is a subList
   * view, so no elements are copied.
   */
  public static Object join(Object list, Object separator) {
    // The builder starts empty, so an empty list skips the if and join yields the empty string.
    Object sb = joinBuilder("");
    if ((Boolean) joinNot(joinIsEmpty(list))) {
      joinAppendHead(sb, joinHead(list));
      Object tail = joinTail(list);
      // Each pass drops one element by taking the tail of the previous tail, so a list of n
      // elements takes n - 1 passes, each adding one separator and one element.
      while ((Boolean) joinTailNot(joinTailIsEmpty(tail))) {
        joinAppendSeparator(sb, separator);
        joinAppendRest(sb, joinHead(tail));
        tail = joinTail(tail);
      }
    }
    return joinToString(sb);
  }
  
  /**
   * Appends first, then each element of rest in array order through its iterator. Example: [0]
   * with 1 and rest [2, 3] gives [0, 1, 2, 3]; an empty rest appends only first.
   */
  public static Object append(Object list, Object first, Object... rest) {
    appendFirst(list, first);
    Object it = appendIterator(rest);
    while ((Boolean) appendHasNext(it)) {
      Object elem = appendNext(it);
      appendEach(list, elem);
    }
    return list;
  }
  
  /**
   * Delegates to add(index, element), so the element at index and every later one shift right; an
   * index equal to the size appends at the end. Returns the argument.
   */
  public static Object insert(Object list, Object index, Object element) {
    insertAdd(list, index, element);
    return list;
  }
  
  /**
   * Sorts in place with Collections.sort(list, comparator) and returns the same list.
   */
  public static Object order(Object list, Object comparator) {
    orderSortWith(list, comparator);
    return list;
  }
  
  /**
   * Delegates to the function _newWithSameType, with the list as its only argument.
   */
  public static Object newWithSameType(Object list) {
    return newWithSameTypeOf(list);
  }
  
  /**
   * Returns a new array on each call, naming java.lang, the Predefined and StandardAugmentations
   * modules and this package, in that order.
   */
  public static String[] $imports() {
    return new String[]{"java.lang", "brarenor.Predefined", "brarenor.StandardAugmentations", "brarenor"};
  }
  
  /**
   * Template for every call-site helper below: read the cell, link on first use and keep the
   * outcome, then invoke the target. Passing Object arguments and casting the result to Object
   * gives invokeExact the call type (Object, Object)Object, which must equal binaryType exactly;
   * changing any parameter or return type would throw WrongMethodTypeException.
   */
  private static Object headGet(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(0);
    if ((linkage == null)) {
      try {
        // MethodHandles.lookup() runs inside this class, so the bootstrap sees this class as the
        // caller and resolves with its access. The trailing 0 fills the bootstrap's int parameter.
        linkage = Linkage.keep(0, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "get", binaryType(), 0), null);
      } catch (LinkageError error) {
        // BootstrapMethodError from Linkage.site is a LinkageError, so bootstrap failures are
        // stored as well; later calls rethrow that same error from get without linking again.
        linkage = Linkage.keep(0, null, error);
      }
    }
    try {
      // If this cell holds an error, get throws it before anything is invoked.
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      // pass rethrows whatever the target threw, checked or not, without wrapping it; the throw
      // keyword only satisfies flow analysis.
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Looks up MethodInvocationSupport.bootstrap once and keeps the handle in cell 1. findStatic
   * needs the exact signature that indexedBootstrapType gives. A lookup failure is mapped to a
   * LinkageError and kept, so every later call to this method throws it.
   */
  private static MethodHandle methodInvocationBootstrap() {
    Linkage linkage = Linkage.cells.get(1);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(MethodInvocationSupport.class, "bootstrap", indexedBootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        linkage = Linkage.keep(1, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linkage = Linkage.keep(1, null, error);
      }
    }
    // A stored error is thrown here, inside the calling helper's try, so that helper's
    // LinkageError catch records the same error in its own cell too.
    return (MethodHandle) linkage.get();
  }
  
  /**
   * Signature (Lookup, String, MethodType, int)CallSite, shared by the method-invocation and
   * operator bootstraps.
   */
  private static MethodType indexedBootstrapType() {
    return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, int.class);
  }
  
  /**
   * (Object, Object)Object: a receiver plus one argument, or both operands of a binary operator.
   */
  private static MethodType binaryType() {
    return MethodType.methodType(Object.class, Object.class, Object.class);
  }
  
  /**
   * Calls newWithSameType on the source to get the empty same-kind list that reversed fills.
   */
  private static Object reversedNewList(Object arg0) {
    Linkage linkage = Linkage.cells.get(2);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(2, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "newWithSameType", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(2, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * (Object)Object: a receiver with no arguments, or the single argument of a function or unary
   * operator.
   */
  private static MethodType unaryType() {
    return MethodType.methodType(Object.class, Object.class);
  }
  
  /**
   * Calls addAll on the fresh list with the source as its argument, filling the copy that reversed
   * then reverses.
   */
  private static Object reversedAddAll(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(3);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(3, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "addAll", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(3, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls reverse on the filled copy; whatever it returns is reversed's result.
   */
  private static Object reversedReverse(Object arg0) {
    Linkage linkage = Linkage.cells.get(4);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(4, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "reverse", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(4, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls iterator on the list that find searches.
   */
  private static Object findIterator(Object arg0) {
    Linkage linkage = Linkage.cells.get(5);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(5, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "iterator", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(5, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls hasNext for find's loop; the result has to be a Boolean for the loop's cast.
   */
  private static Object findHasNext(Object arg0) {
    Linkage linkage = Linkage.cells.get(6);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(6, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "hasNext", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(6, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls next for find. The hasNext check before each call keeps the iterator from being read
   * past its end.
   */
  private static Object findNext(Object arg0) {
    Linkage linkage = Linkage.cells.get(7);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(7, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "next", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(7, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Invokes the closure f with one element through the closure-call bootstrap. closureType puts
   * the MethodHandle first, so the parameters must stay typed (MethodHandle, Object) for
   * invokeExact to match.
   */
  private static Object findPred(MethodHandle arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(8);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(8, Linkage.site(closureCallBootstrap(), MethodHandles.lookup(), "pred", closureType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(8, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Handle for ClosureCallSupport.bootstrap, whose three-parameter signature has no int, kept in
   * cell 9 with the same error caching as the other bootstraps.
   */
  private static MethodHandle closureCallBootstrap() {
    Linkage linkage = Linkage.cells.get(9);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(9, MethodHandles.lookup().findStatic(ClosureCallSupport.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        linkage = Linkage.keep(9, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linkage = Linkage.keep(9, null, error);
      }
    }
    return (MethodHandle) linkage.get();
  }
  
  /**
   * (Lookup, String, MethodType)CallSite, used by the closure-call and function-call bootstraps,
   * whose sites are linked without the trailing int.
   */
  private static MethodType bootstrapType() {
    return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
  }
  
  /**
   * (MethodHandle, Object)Object: the closure to call and its single argument.
   */
  private static MethodType closureType() {
    return MethodType.methodType(Object.class, MethodHandle.class, Object.class);
  }
  
  /**
   * Function-call site naming Collections.reverse, with # in place of dots. It reverses the list
   * in place, and reverse ignores its return value.
   */
  private static Object reverseCall(Object arg0) {
    Linkage linkage = Linkage.cells.get(10);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(10, Linkage.site(functionCallBootstrap(), MethodHandles.lookup(), "java#util#Collections#reverse", unaryType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(10, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Handle for FunctionCallSupport.bootstrap in cell 11, with the same caching of either the
   * handle or the mapped lookup error.
   */
  private static MethodHandle functionCallBootstrap() {
    Linkage linkage = Linkage.cells.get(11);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(11, MethodHandles.lookup().findStatic(FunctionCallSupport.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        linkage = Linkage.keep(11, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linkage = Linkage.keep(11, null, error);
      }
    }
    return (MethodHandle) linkage.get();
  }
  
  /**
   * newWithSameType for the natural-order ordered. Its own cell keeps it apart from the identical
   * site in reversedNewList.
   */
  private static Object orderedNewList(Object arg0) {
    Linkage linkage = Linkage.cells.get(12);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(12, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "newWithSameType", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(12, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * addAll filling ordered's copy from the source list.
   */
  private static Object orderedAddAll(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(13);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(13, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "addAll", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(13, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls the one-argument order on the copy; the sorted result is what ordered returns.
   */
  private static Object orderedOrder(Object arg0) {
    Linkage linkage = Linkage.cells.get(14);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(14, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "order", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(14, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls add(index, element) with index 0 for prepend(list, head); its three Object parameters
   * match ternaryType.
   */
  private static Object prependAdd(Object arg0, Object arg1, Object arg2) {
    Linkage linkage = Linkage.cells.get(15);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(15, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "add", ternaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(15, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1, arg2));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * (Object, Object, Object)Object: a receiver plus two arguments.
   */
  private static MethodType ternaryType() {
    return MethodType.methodType(Object.class, Object.class, Object.class, Object.class);
  }
  
  /**
   * Function call to Collections.sort with only the list, so the elements' natural ordering
   * decides; the sort is done in place.
   */
  private static Object orderSort(Object arg0) {
    Linkage linkage = Linkage.cells.get(16);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(16, Linkage.site(functionCallBootstrap(), MethodHandles.lookup(), "java#util#Collections#sort", unaryType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(16, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Operator site for minus that computes length - 1, the starting index of prepend's backward
   * loop. Both operands and the result are boxed. The trailing 2, like the 1 on the not sites,
   * fills the operator bootstrap's int parameter.
   */
  private static Object prependMinusStart(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(17);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(17, Linkage.site(operatorBootstrap(), MethodHandles.lookup(), "minus", binaryType(), 2), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(17, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Handle for OperatorSupport.bootstrap, which has the same four-parameter signature as the
   * method-invocation bootstrap, kept in cell 18.
   */
  private static MethodHandle operatorBootstrap() {
    Linkage linkage = Linkage.cells.get(18);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(18, MethodHandles.lookup().findStatic(OperatorSupport.class, "bootstrap", indexedBootstrapType()), null);
      } catch (ReflectiveOperationException error) {
        linkage = Linkage.keep(18, null, Linkage.failure(error));
      } catch (LinkageError error) {
        linkage = Linkage.keep(18, null, error);
      }
    }
    return (MethodHandle) linkage.get();
  }
  
  /**
   * Calls length on prepend's rest array to size the backward walk.
   */
  private static Object prependLength(Object arg0) {
    Linkage linkage = Linkage.cells.get(19);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(19, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "length", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(19, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Operator moreorequals, i >= 0, which decides whether prepend's backward loop runs again; the
   * loop's Boolean cast needs a Boolean result.
   */
  private static Object prependAtLeast(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(20);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(20, Linkage.site(operatorBootstrap(), MethodHandles.lookup(), "moreorequals", binaryType(), 2), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(20, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Second minus site, i - 1, which steps the loop index down; it has its own cell, apart from the
   * starting minus in cell 17.
   */
  private static Object prependMinusStep(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(21);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(21, Linkage.site(operatorBootstrap(), MethodHandles.lookup(), "minus", binaryType(), 2), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(21, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls the two-argument prepend on the list with one element of rest per pass.
   */
  private static Object prependEach(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(22);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(22, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "prepend", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(22, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls get(i) on the rest array to fetch the element being prepended.
   */
  private static Object prependGet(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(23);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(23, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "get", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(23, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls prepend with first after the loop; its return value becomes the varargs prepend's
   * result.
   */
  private static Object prependHead(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(24);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(24, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "prepend", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(24, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * newWithSameType giving filter its empty result list.
   */
  private static Object filterNewList(Object arg0) {
    Linkage linkage = Linkage.cells.get(25);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(25, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "newWithSameType", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(25, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls iterator on the list that filter walks.
   */
  private static Object filterIterator(Object arg0) {
    Linkage linkage = Linkage.cells.get(26);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(26, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "iterator", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(26, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls hasNext for filter's loop; the result is cast to Boolean there.
   */
  private static Object filterHasNext(Object arg0) {
    Linkage linkage = Linkage.cells.get(27);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(27, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "hasNext", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(27, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls next for filter, once per pass after hasNext has answered true.
   */
  private static Object filterNext(Object arg0) {
    Linkage linkage = Linkage.cells.get(28);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(28, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "next", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(28, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Invokes filter's predicate closure f with the current element.
   */
  private static Object filterPred(MethodHandle arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(29);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(29, Linkage.site(closureCallBootstrap(), MethodHandles.lookup(), "pred", closureType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(29, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls append on filter's result list with an accepted element; the returned value is ignored.
   */
  private static Object filterAppend(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(30);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(30, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "append", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(30, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls add(elem) for append(list, elem); the caller drops its return value.
   */
  private static Object appendAdd(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(31);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(31, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "add", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(31, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls subList(from, to) for tail, with the boxed 1 and the size as bounds.
   */
  private static Object tailSubList(Object arg0, Object arg1, Object arg2) {
    Linkage linkage = Linkage.cells.get(32);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(32, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "subList", ternaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(32, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1, arg2));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls size for tail's upper bound, read once before subList is called.
   */
  private static Object tailSize(Object arg0) {
    Linkage linkage = Linkage.cells.get(33);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(33, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "size", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(33, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * newWithSameType giving map its empty result list.
   */
  private static Object mapNewList(Object arg0) {
    Linkage linkage = Linkage.cells.get(34);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(34, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "newWithSameType", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(34, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls iterator on the list that map walks.
   */
  private static Object mapIterator(Object arg0) {
    Linkage linkage = Linkage.cells.get(35);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(35, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "iterator", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(35, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls hasNext for map's loop; the result is cast to Boolean there.
   */
  private static Object mapHasNext(Object arg0) {
    Linkage linkage = Linkage.cells.get(36);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(36, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "hasNext", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(36, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls next for map, once per pass after hasNext has answered true.
   */
  private static Object mapNext(Object arg0) {
    Linkage linkage = Linkage.cells.get(37);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(37, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "next", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(37, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Appends the mapped value to map's result list.
   */
  private static Object mapAppend(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(38);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(38, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "append", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(38, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Invokes the mapping closure f with one element; its result is appended unchanged, without any
   * check.
   */
  private static Object mapFunc(MethodHandle arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(39);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(39, Linkage.site(closureCallBootstrap(), MethodHandles.lookup(), "func", closureType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(39, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Function call naming java.lang.StringBuilder with the empty string as its argument, producing
   * the builder that join fills and finally turns into a String.
   */
  private static Object joinBuilder(Object arg0) {
    Linkage linkage = Linkage.cells.get(40);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(40, Linkage.site(functionCallBootstrap(), MethodHandles.lookup(), "java#lang#StringBuilder", unaryType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(40, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Unary not on isEmpty's result, deciding whether join writes anything at all.
   */
  private static Object joinNot(Object arg0) {
    Linkage linkage = Linkage.cells.get(41);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(41, Linkage.site(operatorBootstrap(), MethodHandles.lookup(), "not", unaryType(), 1), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(41, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * isEmpty on the whole list, for join's first check.
   */
  private static Object joinIsEmpty(Object arg0) {
    Linkage linkage = Linkage.cells.get(42);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(42, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "isEmpty", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(42, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Appends the first element, the only one written without a separator before it.
   */
  private static Object joinAppendHead(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(43);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(43, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "append", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(43, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls head on the list and on each tail view; join uses this one site for both.
   */
  private static Object joinHead(Object arg0) {
    Linkage linkage = Linkage.cells.get(44);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(44, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "head", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(44, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls tail, giving a view one element shorter; this one site serves the first tail and every
   * later one.
   */
  private static Object joinTail(Object arg0) {
    Linkage linkage = Linkage.cells.get(45);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(45, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "tail", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(45, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Unary not on the tail's emptiness, checked again before each separator.
   */
  private static Object joinTailNot(Object arg0) {
    Linkage linkage = Linkage.cells.get(46);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(46, Linkage.site(operatorBootstrap(), MethodHandles.lookup(), "not", unaryType(), 1), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(46, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * isEmpty on the current tail view.
   */
  private static Object joinTailIsEmpty(Object arg0) {
    Linkage linkage = Linkage.cells.get(47);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(47, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "isEmpty", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(47, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Appends the separator, which goes before every element except the first.
   */
  private static Object joinAppendSeparator(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(48);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(48, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "append", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(48, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Appends the current tail's head right after the separator.
   */
  private static Object joinAppendRest(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(49);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(49, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "append", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(49, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls toString on the builder, producing join's String result.
   */
  private static Object joinToString(Object arg0) {
    Linkage linkage = Linkage.cells.get(51);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(51, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "toString", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(51, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Function call to Collections.unmodifiableList for unmodifiableView.
   */
  private static Object unmodifiableList(Object arg0) {
    Linkage linkage = Linkage.cells.get(52);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(52, Linkage.site(functionCallBootstrap(), MethodHandles.lookup(), "java#util#Collections#unmodifiableList", unaryType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(52, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Appends first for the varargs append, before any element of rest.
   */
  private static Object appendFirst(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(53);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(53, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "append", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(53, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls iterator on the rest array of the varargs append.
   */
  private static Object appendIterator(Object arg0) {
    Linkage linkage = Linkage.cells.get(54);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(54, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "iterator", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(54, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls hasNext on the rest iterator; the result is cast to Boolean in the loop.
   */
  private static Object appendHasNext(Object arg0) {
    Linkage linkage = Linkage.cells.get(55);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(55, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "hasNext", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(55, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls next on the rest iterator, once per pass after hasNext has answered true.
   */
  private static Object appendNext(Object arg0) {
    Linkage linkage = Linkage.cells.get(56);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(56, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "next", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(56, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Appends one element of rest to the list; the returned value is ignored.
   */
  private static Object appendEach(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(57);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(57, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "append", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(57, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Function call to Collections.sort with the list and the comparator, linked as binaryType. Its
   * cell, 58, is separate from the one-argument sort in cell 16, whose site type differs.
   */
  private static Object orderSortWith(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(58);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(58, Linkage.site(functionCallBootstrap(), MethodHandles.lookup(), "java#util#Collections#sort", binaryType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(58, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * add(index, element) for insert, linked like prependAdd but in its own cell.
   */
  private static Object insertAdd(Object arg0, Object arg1, Object arg2) {
    Linkage linkage = Linkage.cells.get(59);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(59, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "add", ternaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(59, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1, arg2));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * newWithSameType giving the comparator form of ordered its empty copy.
   */
  private static Object orderedWithNewList(Object arg0) {
    Linkage linkage = Linkage.cells.get(60);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(60, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "newWithSameType", unaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(60, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * addAll filling that copy from the source list.
   */
  private static Object orderedWithAddAll(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(61);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(61, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "addAll", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(61, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Calls the two-argument order on the copy with the comparator; its result is what ordered
   * returns.
   */
  private static Object orderedWithOrder(Object arg0, Object arg1) {
    Linkage linkage = Linkage.cells.get(62);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(62, Linkage.site(methodInvocationBootstrap(), MethodHandles.lookup(), "order", binaryType(), 0), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(62, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0, arg1));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  /**
   * Function call to _newWithSameType, which the function-call bootstrap resolves by that name.
   */
  private static Object newWithSameTypeOf(Object arg0) {
    Linkage linkage = Linkage.cells.get(63);
    if ((linkage == null)) {
      try {
        linkage = Linkage.keep(63, Linkage.site(functionCallBootstrap(), MethodHandles.lookup(), "_newWithSameType", unaryType()), null);
      } catch (LinkageError error) {
        linkage = Linkage.keep(63, null, error);
      }
    }
    try {
      return ((Object) ((CallSite) (linkage.get())).getTarget().invokeExact(arg0));
    } catch (Throwable throwable) {
      throw Linkage.pass(throwable);
    }
  }
  
  // Links each call site or bootstrap handle once per cell, remembering failures as well
  private static final class Linkage {
    /**
     * One cell per helper, indexed 0 to 63; 50 is free. A new helper needs an unused index, and the
     * size must grow to cover it. Two helpers sharing a cell would reuse each other's call site,
     * even with different names or types.
     */
    private static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(64);
    
    /**
     * The linked result: a CallSite in call-site cells, a MethodHandle in bootstrap cells, and
     * null when error is set.
     */
    private final Object value;
    
    /**
     * Set when linking failed; get then throws it on every call.
     */
    private final LinkageError error;
    
    private Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }
    
    /**
     * Publishes the first outcome for a cell and returns whichever outcome won. Two threads
     * linking at once may both run the bootstrap, but compareAndSet stores only the first result,
     * so every caller then uses the same call site and the other site or error is dropped.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      cells.compareAndSet(cell, null, new Linkage(value, error));
      return cells.get(cell);
    }
    
    /**
     * Throws the same stored error object each time instead of retrying the link, so a failed site
     * stays failed as long as the class is loaded.
     */
    Object get() {
      if ((this.error != null)) {
        throw this.error;
      }
      return this.value;
    }
    
    /**
     * Runs a bootstrap with args laid out as lookup, name, type and an optional int, then checks
     * the result: it must be a CallSite whose target type equals args[2]. Any failure that is not
     * an Error, including both checks, becomes a BootstrapMethodError, which the helpers store as
     * a LinkageError.
     */
    static Object site(MethodHandle bootstrap, Object... args) {
      try {
        Object site = bootstrap.invokeWithArguments(args);
        if ((site instanceof CallSite)) {
          // The helper's invokeExact needs exactly this type, so a site of any other type becomes
          // an error at link time, before any invocation.
          if (((CallSite) site).getTarget().type().equals(args[2])) {
            return site;
          }
          throw new WrongMethodTypeException();
        } else {
          throw new ClassCastException();
        }
      } catch (Error error) {
        // Errors, LinkageError subclasses among them, pass through without wrapping.
        throw error;
      } catch (Throwable throwable) {
        // Exceptions from the bootstrap or from the two checks become BootstrapMethodError, with
        // the original as its cause.
        throw new BootstrapMethodError(throwable);
      }
    }
    
    /**
     * Runs a bootstrap whose first parameter is a Lookup and passes its result through the
     * identity handle for the class in args[2], so invoke casts or converts the value to that
     * class. Any other bootstrap shape throws BootstrapMethodError.
     */
    static Object constant(MethodHandle bootstrap, Object... args) {
      try {
        // Only a bootstrap with at least two parameters and a Lookup first is accepted.
        if (((bootstrap.type().parameterCount() >= 2) && bootstrap.type().parameterType(0).equals(MethodHandles.Lookup.class))) {
          return MethodHandles.identity((Class<?>) (args[2])).invoke(bootstrap.invokeWithArguments(args));
        } else {
          throw new BootstrapMethodError();
        }
      } catch (Error error) {
        throw error;
      } catch (Throwable throwable) {
        throw new BootstrapMethodError(throwable);
      }
    }
    
    /**
     * Maps a reflective lookup failure to a LinkageError so it can be stored in a cell. Example:
     * NoSuchMethodException becomes NoSuchMethodError with the same message. A cause that is
     * already a LinkageError is returned as it is.
     */
    static LinkageError failure(ReflectiveOperationException error) {
      if ((error.getCause() instanceof LinkageError)) {
        return (LinkageError) (error.getCause());
      } else {
        // IncompatibleClassChangeError is the fallback for a reflective exception that matches
        // none of the three checks below.
        LinkageError linkage = new IncompatibleClassChangeError(error.getMessage());
        if ((error instanceof IllegalAccessException)) {
          linkage = new IllegalAccessError(error.getMessage());
        }
        if ((error instanceof NoSuchMethodException)) {
          linkage = new NoSuchMethodError(error.getMessage());
        }
        if ((error instanceof NoSuchFieldException)) {
          linkage = new NoSuchFieldError(error.getMessage());
        }
        // Chains the underlying cause when there is one, otherwise the reflective exception
        // itself, so the lookup details stay in the stack trace.
        linkage.initCause(((error.getCause() == null) ? error : error.getCause()));
        return linkage;
      }
    }
    
    // Rethrows any throwable unchanged, checked or not
    static <E extends Throwable> RuntimeException pass(Throwable throwable)
        throws E {
      // The cast to the type variable E is erased and unchecked, so the original throwable leaves
      // unchanged; the declared RuntimeException return type is never produced.
      throw ((E) throwable);
    }
  }
}
