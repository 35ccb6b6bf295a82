/*
 * Provides count, exists, reduce and each over any object that answers iterator(), hasNext() and
 * next(), handing every item to a closure passed in as a MethodHandle. The iteration calls, the
 * closure calls and the plus operator all go through dynamically linked call sites rather than
 * direct Java calls. Each helper owns a fixed slot in the shared Linkage cell table. It links its
 * site on first use through a runtime bootstrap method, then reuses the cached site or the cached
 * linkage error. The helpers of the four operations use disjoint slots, while the three bootstrap
 * handles are shared by all of them.
 */
package brarenor;

import fr.insalyon.citi.golo.runtime.ClosureCallSupport;
import fr.insalyon.citi.golo.runtime.MethodInvocationSupport;
import fr.insalyon.citi.golo.runtime.OperatorSupport;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

public class StandardAugmentations$java$lang$Iterable {

  /**
   * Walks every item and counts those that pred accepts, so an empty iterable gives 0. The results
   * of hasNext and pred are cast to Boolean, so any other result type throws ClassCastException.
   */
  public static Object count(Object _this, Object pred) {
    // The tally stays an Object and grows through the runtime's plus operator rather than Java +,
    // so three matches mean three plus calls starting from the boxed 0.
    Object result = 0;
    Object iterator = countIterator(_this);
    while (((Boolean) (countHasNext(iterator)))) {
      Object item = countNext(iterator);
      if (((Boolean) (countPred(((MethodHandle) pred), item)))) {
        result = plus(result, 1);
      }
    }
    return result;
  }

  /**
   * Stops at the first item pred accepts and returns true, and items after that match are never
   * fetched. It returns false only once the iterator is exhausted, which includes the empty case.
   */
  public static Object exists(Object _this, Object pred) {
    Object iterator = existsIterator(_this);
    while (((Boolean) (existsHasNext(iterator)))) {
      Object item = existsNext(iterator);
      if (((Boolean) (existsPred(((MethodHandle) pred), item)))) {
        return true;
      }
    }
    return false;
  }

  /**
   * Left fold: with items a then b the result is func(func(initialValue, a), b), with the
   * accumulator first and the item second. On an empty iterable initialValue comes back unchanged.
   */
  public static Object reduce(Object _this, Object initialValue, Object func) {
    Object result = initialValue;
    Object iterator = reduceIterator(_this);
    while (((Boolean) (reduceHasNext(iterator)))) {
      Object item = reduceNext(iterator);
      result = reduceFunc(((MethodHandle) func), result, item);
    }
    return result;
  }

  /**
   * Calls func once per item in iterator order and ignores what it returns, then returns the
   * receiver itself so calls can be chained.
   */
  public static Object each(Object _this, Object func) {
    Object iterator = eachIterator(_this);
    while (((Boolean) (eachHasNext(iterator)))) {
      Object item = eachNext(iterator);
      eachFunc(((MethodHandle) func), item);
    }
    return _this;
  }

  /**
   * Lists the module's import names in this order, building a new array on every call.
   */
  public static String[] $imports() {
    return new String[]{"java.lang", "brarenor.Predefined", "brarenor.StandardAugmentations", "brarenor"};
  }

  /**
   * Calls iterator() on the receiver through a method-invocation site in slot 0, passing 0 as the
   * bootstrap's trailing int argument.
   */
  private static Object countIterator(Object p0) {
    Linkage link0 = Linkage.cells.get(0);
    // Null means slot 0 has not been linked yet, and keep settles any race between threads that
    // link it at the same time.
    if (link0 == null) {
      try {
        // A LinkageError from bootstrapping, including a BootstrapMethodError raised by site(), is
        // stored in the slot, so every later call rethrows that error without linking again.
        link0 = Linkage.keep(0, Linkage.site(invocationHandle(), MethodHandles.lookup(), "iterator", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(0, null, failure);
      }
    }
    try {
      // get() rethrows a cached error. Otherwise the Object argument and the (Object) cast fix the
      // exact call type as (Object)Object, and site() has already checked that this equals the
      // target's type.
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      // Any throwable from get() or from the target, checked or not, propagates unwrapped.
      throw Linkage.pass(caught);
    }
  }

  /**
   * Looks up MethodInvocationSupport.bootstrap once and caches it in slot 1, shared by every
   * method-call helper, and a reflective failure is first turned into the matching LinkageError.
   */
  private static MethodHandle invocationHandle() {
    Linkage link0 = Linkage.cells.get(1);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(1, MethodHandles.lookup().findStatic(MethodInvocationSupport.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException failure) {
        link0 = Linkage.keep(1, null, Linkage.failure(failure));
      } catch (LinkageError failure) {
        link0 = Linkage.keep(1, null, failure);
      }
    }
    // Throws the cached error if the lookup failed, and the caller's catch of LinkageError then
    // stores that error in its own slot as well.
    return ((MethodHandle) (link0.get()));
  }

  /**
   * Matches the arguments that the method and operator helpers pass to site(): lookup, name, call
   * type and one int.
   */
  private static MethodType bootstrapType() {
    return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class, int.class);
  }

  private static MethodType unaryType() {
    return MethodType.methodType(Object.class, Object.class);
  }

  /**
   * Same pattern as countIterator, in slot 2, and count's Boolean cast requires this call to
   * return a Boolean.
   */
  private static Object countHasNext(Object p0) {
    Linkage link0 = Linkage.cells.get(2);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(2, Linkage.site(invocationHandle(), MethodHandles.lookup(), "hasNext", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(2, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  private static Object countNext(Object p0) {
    Linkage link0 = Linkage.cells.get(3);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(3, Linkage.site(invocationHandle(), MethodHandles.lookup(), "next", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(3, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  /**
   * Invokes closure p0 on item p1 through a closure-call site in slot 4, with the call type
   * (MethodHandle, Object)Object putting the closure first.
   */
  private static Object countPred(MethodHandle p0, Object p1) {
    Linkage link0 = Linkage.cells.get(4);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(4, Linkage.site(closureHandle(), MethodHandles.lookup(), "pred", predicateType()), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(4, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0, p1)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  /**
   * Caches ClosureCallSupport.bootstrap in slot 5 for every closure helper, and since its type has
   * no trailing int, closure sites are linked with only three arguments.
   */
  private static MethodHandle closureHandle() {
    Linkage link0 = Linkage.cells.get(5);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(5, MethodHandles.lookup().findStatic(ClosureCallSupport.class, "bootstrap", closureBootstrapType()), null);
      } catch (ReflectiveOperationException failure) {
        link0 = Linkage.keep(5, null, Linkage.failure(failure));
      } catch (LinkageError failure) {
        link0 = Linkage.keep(5, null, failure);
      }
    }
    return ((MethodHandle) (link0.get()));
  }

  private static MethodType closureBootstrapType() {
    return MethodType.methodType(CallSite.class, MethodHandles.Lookup.class, String.class, MethodType.class);
  }

  private static MethodType predicateType() {
    return MethodType.methodType(Object.class, MethodHandle.class, Object.class);
  }

  /**
   * Links the runtime's plus operator in slot 6, passing 2 as the operator bootstrap's int
   * argument, and both operands stay typed as Object.
   */
  private static Object plus(Object p0, Object p1) {
    Linkage link0 = Linkage.cells.get(6);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(6, Linkage.site(operatorHandle(), MethodHandles.lookup(), "plus", binaryType(), 2), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(6, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0, p1)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  /**
   * Caches OperatorSupport.bootstrap in slot 7, using the same four-argument bootstrap type as the
   * method calls.
   */
  private static MethodHandle operatorHandle() {
    Linkage link0 = Linkage.cells.get(7);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(7, MethodHandles.lookup().findStatic(OperatorSupport.class, "bootstrap", bootstrapType()), null);
      } catch (ReflectiveOperationException failure) {
        link0 = Linkage.keep(7, null, Linkage.failure(failure));
      } catch (LinkageError failure) {
        link0 = Linkage.keep(7, null, failure);
      }
    }
    return ((MethodHandle) (link0.get()));
  }

  private static MethodType binaryType() {
    return MethodType.methodType(Object.class, Object.class, Object.class);
  }

  /**
   * This repeats countIterator() but uses slot 8 rather than slot 0, so the call site in exists
   * links and caches apart from the one in count. The helpers of reduce and each follow the same
   * rule.
   */
  private static Object existsIterator(Object p0) {
    Linkage link0 = Linkage.cells.get(8);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(8, Linkage.site(invocationHandle(), MethodHandles.lookup(), "iterator", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(8, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  private static Object existsHasNext(Object p0) {
    Linkage link0 = Linkage.cells.get(9);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(9, Linkage.site(invocationHandle(), MethodHandles.lookup(), "hasNext", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(9, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  private static Object existsNext(Object p0) {
    Linkage link0 = Linkage.cells.get(10);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(10, Linkage.site(invocationHandle(), MethodHandles.lookup(), "next", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(10, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  private static Object existsPred(MethodHandle p0, Object p1) {
    Linkage link0 = Linkage.cells.get(11);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(11, Linkage.site(closureHandle(), MethodHandles.lookup(), "pred", predicateType()), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(11, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0, p1)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  private static Object reduceIterator(Object p0) {
    Linkage link0 = Linkage.cells.get(12);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(12, Linkage.site(invocationHandle(), MethodHandles.lookup(), "iterator", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(12, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  private static Object reduceHasNext(Object p0) {
    Linkage link0 = Linkage.cells.get(13);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(13, Linkage.site(invocationHandle(), MethodHandles.lookup(), "hasNext", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(13, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  private static Object reduceNext(Object p0) {
    Linkage link0 = Linkage.cells.get(14);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(14, Linkage.site(invocationHandle(), MethodHandles.lookup(), "next", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(14, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  /**
   * Calls func with accumulator p1 and item p2 in slot 15, and reduceType gives this site three
   * parameters with the closure first.
   */
  private static Object reduceFunc(MethodHandle p0, Object p1, Object p2) {
    Linkage link0 = Linkage.cells.get(15);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(15, Linkage.site(closureHandle(), MethodHandles.lookup(), "func", reduceType()), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(15, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0, p1, p2)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  private static MethodType reduceType() {
    return MethodType.methodType(Object.class, MethodHandle.class, Object.class, Object.class);
  }

  private static Object eachIterator(Object p0) {
    Linkage link0 = Linkage.cells.get(16);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(16, Linkage.site(invocationHandle(), MethodHandles.lookup(), "iterator", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(16, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  private static Object eachHasNext(Object p0) {
    Linkage link0 = Linkage.cells.get(17);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(17, Linkage.site(invocationHandle(), MethodHandles.lookup(), "hasNext", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(17, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  private static Object eachNext(Object p0) {
    Linkage link0 = Linkage.cells.get(18);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(18, Linkage.site(invocationHandle(), MethodHandles.lookup(), "next", unaryType(), 0), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(18, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  /**
   * Slot 19 is the last cell of the table, and the call type reuses predicateType because func
   * takes a single item just as a predicate does.
   */
  private static Object eachFunc(MethodHandle p0, Object p1) {
    Linkage link0 = Linkage.cells.get(19);
    if (link0 == null) {
      try {
        link0 = Linkage.keep(19, Linkage.site(closureHandle(), MethodHandles.lookup(), "func", predicateType()), null);
      } catch (LinkageError failure) {
        link0 = Linkage.keep(19, null, failure);
      }
    }
    try {
      return ((Object) (((CallSite) (link0.get())).getTarget().invokeExact(p0, p1)));
    } catch (Throwable caught) {
      throw Linkage.pass(caught);
    }
  }

  // Lazily linked call sites and bootstrap handles, one cell per site; a linkage failure is cached and rethrown.
  private static final class Linkage {

    /**
     * Holds twenty slots, 0 through 19, one per helper. Giving two helpers the same slot would
     * make them share one site and one call type, so the exact invocation of one of them would
     * fail.
     */
    static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(20);

    /**
     * Only one of value and error is meaningful: keep stores either a linked result with a null
     * error, or a null value with the error.
     */
    final Object value;

    final LinkageError error;

    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }

    // The first stored result wins; later callers get the already stored cell.
    static Linkage keep(int slot, Object value, LinkageError error) {
      // compareAndSet replaces only null, so a thread that loses the race drops its own result,
      // failure included, and returns the winner's cell.
      cells.compareAndSet(slot, null, new Linkage(value, error));
      return cells.get(slot);
    }

    /**
     * Rethrows the same stored error instance on every call, so a failed site never tries to link
     * again.
     */
    Object get() {
      if (error != null) {
        throw error;
        }
      return value;
      }

    /**
     * The arguments are lookup, name, call type and any bootstrap extras, so arguments[2] is
     * always the requested MethodType.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        Object result = bootstrap.invokeWithArguments(arguments);
        if (!(result instanceof CallSite)) {
          throw new ClassCastException();
          }
        // Ensures that the helper's later invokeExact, whose type is fixed by its casts, matches
        // the target exactly.
        if (!((CallSite) result).getTarget().type().equals(arguments[2])) {
          throw new WrongMethodTypeException();
          }
        return result;
      } catch (Error ex) {
        throw ex;
      } catch (Throwable ex) {
        throw new BootstrapMethodError(ex);
        }
      }

    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
          throw new BootstrapMethodError();
          }
        return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error ex) {
        throw ex;
      } catch (Throwable ex) {
        throw new BootstrapMethodError(ex);
        }
      }

    /**
     * Maps a reflective lookup failure onto a LinkageError: IllegalAccessException gives
     * IllegalAccessError, NoSuchMethodException gives NoSuchMethodError, NoSuchFieldException
     * gives NoSuchFieldError, and any other gives IncompatibleClassChangeError.
     */
    static LinkageError failure(ReflectiveOperationException exception) {
      // A cause that is already a LinkageError is returned as it is, without taking the
      // exception's message.
      if (exception.getCause() instanceof LinkageError) {
        return (LinkageError) exception.getCause();
        }
      LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
      if (exception instanceof IllegalAccessException) {
        error = new IllegalAccessError(exception.getMessage());
      }
      if (exception instanceof NoSuchMethodException) {
        error = new NoSuchMethodError(exception.getMessage());
      }
      if (exception instanceof NoSuchFieldException) {
        error = new NoSuchFieldError(exception.getMessage());
      }
      // The new error's cause is the exception's own cause when there is one, and otherwise the
      // exception itself.
      error.initCause(exception.getCause() == null ? exception : exception.getCause());
      return error;
      }

    // Rethrows any throwable unchecked; the return type only lets callers write "throw".
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
      // The cast to T is erased, so the throwable is rethrown as it is, and callers infer T as
      // RuntimeException and need no throws clause.
      throw (T) throwable;
      }

    }

}
