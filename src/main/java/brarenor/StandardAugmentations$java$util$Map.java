/*
 * Provides map operations such as lookup with a fallback, folding, transforming, filtering and
 * searching over a receiver typed only as Object. The public methods route each call on the map,
 * its iterators, its entries, on operators and on closures through a CallSite rather than calling
 * Java methods directly. Each private helper owns one cell of the shared 64-slot Linkage table. On
 * its first call it runs a Golo runtime bootstrap with its name and MethodType, checks the site it
 * gets back, and stores either that site or the LinkageError for good; later calls read the cell
 * and invokeExact the site's current target. The four bootstrap handles are cached in cells too,
 * so a failed lookup of one is copied into each call site that later tries to link through it.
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

/**
 * Every public method takes the map as its first parameter and works on Object, as the helpers do.
 * Type errors therefore appear only when a linked site runs or when a (Boolean) or (MethodHandle)
 * cast is applied to a dynamic result.
 */
@SuppressWarnings("all")
public class StandardAugmentations$java$util$Map {
  // Lazily links call sites and bootstrap handles once per cell and caches the outcome, including failures.
  private static final class Linkage {
    /**
     * Slot i belongs to exactly one private helper, and cells 0 to 63 are each used once, so
     * adding a helper with a new index needs a larger array. Null means not yet linked. A slot
     * that has been set is never cleared or replaced, because only compareAndSet from null writes
     * to it.
     */
    static final AtomicReferenceArray<Linkage> linkCells = new AtomicReferenceArray<Linkage>(64);
    /**
     * Holds the linked CallSite, or the bootstrap MethodHandle for cells 1, 3, 5 and 7; it is null
     * whenever error is set.
     */
    final Object value;
    /**
     * Non-null when linking failed; get() then rethrows this same instance on every later call, so
     * one failure lasts for the life of the class.
     */
    final LinkageError error;
    Linkage(Object value, LinkageError error) {
      this.value = value;
      this.error = error;
    }
    /**
     * Publishes a result only while the cell is still empty, then returns whatever the cell holds.
     * When two threads link the same cell at once, both continue with the first stored outcome and
     * the other result is discarded. Example: thread A stores a site, thread B's compareAndSet
     * then fails, and B gets A's Linkage back even if B had recorded an error.
     */
    static Linkage keep(int cell, Object value, LinkageError error) {
      linkCells.compareAndSet(cell, null, new Linkage(value, error));
      return linkCells.get(cell);
    }
    /**
     * Turns a stored failure back into an exception; callers cast a successful value to CallSite
     * or MethodHandle according to the cell they read.
     */
    Object get() {
      if (error != null) throw error;
      return value;
    }
    /**
     * Runs a bootstrap with the argument list lookup, name, MethodType and, for the flagged
     * bootstraps, an Integer. It returns the result only if it is a CallSite whose target type
     * equals that MethodType exactly, which the helpers' invokeExact calls depend on.
     */
    static Object site(MethodHandle bootstrap, Object... arguments) {
      try {
        // invokeWithArguments spreads the varargs array and adapts each element to the handle's
        // parameters, unboxing the Integer flag to the int of the flagged bootstrap type.
        Object made = bootstrap.invokeWithArguments(arguments);
        // A result that is not a CallSite is rejected here; ClassCastException is not an Error, so
        // it reaches the last catch and is wrapped.
        if (!(made instanceof CallSite)) throw new ClassCastException();
        // arguments[2] is the MethodType every helper passes third. A mismatch, such as a target
        // of (Object)Object for a site declared (Object,Object)Object, is raised as
        // WrongMethodTypeException and then wrapped in BootstrapMethodError.
        if (!((CallSite) made).getTarget().type().equals(arguments[2])) throw new WrongMethodTypeException();
        return made;
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }
    static Object constant(MethodHandle bootstrap, Object... arguments) {
      try {
        if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) throw new BootstrapMethodError();
        return MethodHandles.identity((Class) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
      } catch (Error error) {
        throw error;
      } catch (Throwable thrown) {
        throw new BootstrapMethodError(thrown);
      }
    }
    /**
     * Converts a reflective lookup failure into a LinkageError so it can be cached and rethrown
     * like any other link failure. A LinkageError cause is returned as it is. Otherwise the
     * default is IncompatibleClassChangeError, replaced by IllegalAccessError, NoSuchMethodError
     * or NoSuchFieldError for the matching exception kind. Example: findStatic failing with
     * NoSuchMethodException gives a NoSuchMethodError carrying the same message.
     */
    static LinkageError failure(ReflectiveOperationException thrown) {
      if (thrown.getCause() instanceof LinkageError) return (LinkageError) thrown.getCause();
      LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
      // The three exception classes tested here are unrelated, so at most one of these checks
      // reassigns error; any other kind keeps IncompatibleClassChangeError.
      if (thrown instanceof IllegalAccessException) error = new IllegalAccessError(thrown.getMessage());
      if (thrown instanceof NoSuchMethodException) error = new NoSuchMethodError(thrown.getMessage());
      if (thrown instanceof NoSuchFieldException) error = new NoSuchFieldError(thrown.getMessage());
      // The new error's cause is the underlying cause when there is one, and otherwise the
      // reflective exception itself, so the original detail stays in the stack trace.
      error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
      return error;
    }
    // Rethrows any throwable without declaring it.
    static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
  
  /**
   * Returns the value stored under key, or a fallback when that value is null, which covers both
   * an absent key and a key mapped to null. The fallback is the result of calling replacement with
   * no arguments when isClosure reports a closure, and replacement itself otherwise. Example: with
   * {a=1}, getOrElse(m, "a", 0) gives 1 and getOrElse(m, "b", 0) gives 0.
   */
  public static Object getOrElse(Object object, Object key, Object replacement) {
    Object value = StandardAugmentations$java$util$Map.invokeGet(object, key);
    // The isnt operator's result must be a Boolean for this cast. replacement is examined only
    // after the stored value turned out to be null, so a closure fallback runs only on a miss.
    if ((Boolean) StandardAugmentations$java$util$Map.operatorIsnt(
      value,
      null
    )) return value;
    // The (MethodHandle) cast is applied only on the closure branch, so a replacement that is not
    // a closure is returned as it is, whatever its type.
    return (Boolean) StandardAugmentations$java$util$Map.isClosure(
      replacement
    ) ? StandardAugmentations$java$util$Map.closureReplacement(
      (MethodHandle) replacement
    ) : replacement;
  }
  
  /**
   * Stores value under key through the dynamic put call and returns the receiver rather than put's
   * previous value, so calls can be chained.
   */
  public static Object add(Object object, Object key, Object value) {
    StandardAugmentations$java$util$Map.invokePut(
      object,
      key,
      value
    );
    return object;
  }
  
  /**
   * Passes the map to the function named java#util#Collections#unmodifiableMap through a
   * function-call site and returns that result; the receiver itself is not changed here.
   */
  public static Object unmodifiableView(Object object) {
    return StandardAugmentations$java$util$Map.unmodifiableMap(
      object
    );
  }
  
  /**
   * Folds the entries in the entry-set iterator's order, calling func with the running result, the
   * key and the value, and returns the last result. An empty map returns initial without calling
   * func. Example: initial 0 and a func adding the value, over {a=1, b=2} in that order, gives 0,
   * then 1, then 3.
   */
  public static Object reduce(Object object, Object initial, Object func) {
    Object result = initial;
    Object iterator = StandardAugmentations$java$util$Map.reduceIterator(
      StandardAugmentations$java$util$Map.reduceEntrySet(
        object
      )
    );
    // hasNext's result is cast to Boolean on each pass; a null result fails with
    // NullPointerException when it is unboxed. For n entries hasNext runs n + 1 times.
    for (; (Boolean) StandardAugmentations$java$util$Map.reduceHasNext(
      iterator
    ); ) {
      // next is called only after hasNext returned true, so each pass consumes exactly one entry.
      Object entry = StandardAugmentations$java$util$Map.reduceNext(
        iterator
      );
      Object key = StandardAugmentations$java$util$Map.reduceGetKey(
        entry
      );
      Object value = StandardAugmentations$java$util$Map.reduceGetValue(
        entry
      );
      // func is cast to MethodHandle only here, so a func that is not a handle fails with
      // ClassCastException on the first entry, while an empty map never checks it.
      result = StandardAugmentations$java$util$Map.reduceFunc(
        (MethodHandle) func,
        result,
        key,
        value
      );
    }
    return result;
  }
  
  /**
   * Calls func with the key and value of each entry in iteration order, discards each result and
   * returns the receiver; an empty map is returned without calling func.
   */
  public static Object each(Object object, Object func) {
    Object iterator = StandardAugmentations$java$util$Map.eachIterator(
      StandardAugmentations$java$util$Map.eachEntrySet(
        object
      )
    );
    for (; (Boolean) StandardAugmentations$java$util$Map.eachHasNext(
      iterator
    ); ) {
      Object entry = StandardAugmentations$java$util$Map.eachNext(
        iterator
      );
      // Java evaluates the arguments left to right, so the key is read before the value and both
      // come from the same entry before func runs.
      StandardAugmentations$java$util$Map.eachFunc(
        (MethodHandle) func,
        StandardAugmentations$java$util$Map.eachGetKey(
          entry
        ),
        StandardAugmentations$java$util$Map.eachGetValue(
          entry
        )
      );
    }
    return object;
  }
  
  /**
   * Builds the full filtered map with the dynamic filter method and compares its size with 0
   * through the more operator, so pred runs on every entry even after a first match. Example:
   * {a=1, b=2} with pred value > 1 filters to {b=2}, size 1, and 1 more than 0 gives the
   * operator's true result, returned without a cast.
   */
  public static Object exists(Object object, Object pred) {
    return StandardAugmentations$java$util$Map.existsMore(
      StandardAugmentations$java$util$Map.existsSize(
        StandardAugmentations$java$util$Map.existsFilter(
          object,
          pred
        )
      ),
      Integer.valueOf(
        0
      )
    );
  }
  
  /**
   * Counts matching entries as the size of the map built by the dynamic filter call, returned
   * without conversion; when no entry matches, that map's size is returned, 0 for an empty map.
   */
  public static Object count(Object object, Object pred) {
    return StandardAugmentations$java$util$Map.countSize(
      StandardAugmentations$java$util$Map.countFilter(
        object,
        pred
      )
    );
  }
  
  /**
   * Fills a map of the receiver's kind from func's results. func gets key and value and must
   * return an object with getKey and getValue, whose pair is put into the new map. A key produced
   * twice keeps the value put last. Example: func returning an entry (k, v * 10) turns {a=1, b=2}
   * into {a=10, b=20}; returning key x for both leaves the single entry x=20 if b came last.
   */
  public static Object map(Object object, Object func) {
    // newWithSameType is called as a method on the receiver through dynamic dispatch, so the
    // result is whatever that method returns for this receiver; the receiver is only read
    // afterwards.
    Object result = StandardAugmentations$java$util$Map.mapNewWithSameType(
      object
    );
    Object iterator = StandardAugmentations$java$util$Map.mapIterator(
      StandardAugmentations$java$util$Map.mapEntrySet(
        object
      )
    );
    for (; (Boolean) StandardAugmentations$java$util$Map.mapHasNext(
      iterator
    ); ) {
      Object entry = StandardAugmentations$java$util$Map.mapNext(
        iterator
      );
      Object key = StandardAugmentations$java$util$Map.mapGetKey(
        entry
      );
      Object value = StandardAugmentations$java$util$Map.mapGetValue(
        entry
      );
      // The mapped object is read through its own getKey and getValue sites, separate from those
      // used on the source entries.
      Object mapped = StandardAugmentations$java$util$Map.mapFunc(
        (MethodHandle) func,
        key,
        value
      );
      // The pair goes into result, never into the receiver, so iterating the receiver's entry set
      // is not disturbed by these puts.
      StandardAugmentations$java$util$Map.mapPut(
        result,
        StandardAugmentations$java$util$Map.mapResultGetKey(
          mapped
        ),
        StandardAugmentations$java$util$Map.mapResultGetValue(
          mapped
        )
      );
    }
    return result;
  }
  
  /**
   * Copies into a map of the receiver's kind each entry for which pred returns true, leaving the
   * receiver unchanged. Example: {a=1, b=2} with pred value > 1 gives {b=2}; with no match, only
   * the map from newWithSameType is returned.
   */
  public static Object filter(Object object, Object pred) {
    Object result = StandardAugmentations$java$util$Map.filterNewWithSameType(
      object
    );
    Object iterator = StandardAugmentations$java$util$Map.filterIterator(
      StandardAugmentations$java$util$Map.filterEntrySet(
        object
      )
    );
    for (; (Boolean) StandardAugmentations$java$util$Map.filterHasNext(
      iterator
    ); ) {
      Object entry = StandardAugmentations$java$util$Map.filterNext(
        iterator
      );
      Object key = StandardAugmentations$java$util$Map.filterGetKey(
        entry
      );
      Object value = StandardAugmentations$java$util$Map.filterGetValue(
        entry
      );
      // pred's result must be a Boolean: null fails with NullPointerException on unboxing and any
      // other type with ClassCastException, instead of counting as false.
      if ((Boolean) StandardAugmentations$java$util$Map.filterPred(
        (MethodHandle) pred,
        key,
        value
      )) {
        // The same key and value objects read from the source entry are put, so keys keep their
        // original identity in the result.
        StandardAugmentations$java$util$Map.filterPut(
          result,
          key,
          value
        );
      }
    }
    return result;
  }
  
  /**
   * Stores under key only when containsKey reports it missing, and returns the receiver in either
   * case. A closure value is called with no arguments and its result stored, so it runs only when
   * the key is absent; any other value is stored as given. Under the Map contract, a key already
   * present, even one mapped to null, keeps its entry.
   */
  public static Object addIfAbsent(Object object, Object key, Object value) {
    // The not operator inverts containsKey's result and must yield a Boolean for this cast.
    if ((Boolean) StandardAugmentations$java$util$Map.addIfAbsentNot(
      StandardAugmentations$java$util$Map.addIfAbsentContainsKey(
        object,
        key
      )
    )) {
      // Each branch has its own put site, one for the computed closure result and one for the
      // plain value.
      if ((Boolean) StandardAugmentations$java$util$Map.addIfAbsentIsClosure(
        value
      )) {
        StandardAugmentations$java$util$Map.addIfAbsentPut(
          object,
          key,
          StandardAugmentations$java$util$Map.addIfAbsentValue(
            (MethodHandle) value
          )
        );
      } else {
        StandardAugmentations$java$util$Map.addIfAbsentPutValue(
          object,
          key,
          value
        );
      }
    }
    return object;
  }
  
  /**
   * Delegates to the function named _newWithSameType with the receiver as its only argument and
   * returns that result unchanged.
   */
  public static Object newWithSameType(Object object) {
    return StandardAugmentations$java$util$Map.newWithSameTypeOf(
      object
    );
  }
  
  /**
   * Removes key through the dynamic remove call and returns the receiver, discarding the removed
   * value; under the Map contract an absent key leaves the map as it was.
   */
  public static Object delete(Object object, Object key) {
    StandardAugmentations$java$util$Map.deleteRemove(
      object,
      key
    );
    return object;
  }
  
  /**
   * Returns the first entry, in iteration order, whose key and value satisfy pred. The entry
   * object itself is returned, not its value, and null means no match or an empty map.
   */
  public static Object find(Object object, Object pred) {
    Object iterator = StandardAugmentations$java$util$Map.findIterator(
      StandardAugmentations$java$util$Map.findEntrySet(
        object
      )
    );
    for (; (Boolean) StandardAugmentations$java$util$Map.findHasNext(
      iterator
    ); ) {
      Object entry = StandardAugmentations$java$util$Map.findNext(
        iterator
      );
      Object key = StandardAugmentations$java$util$Map.findGetKey(
        entry
      );
      Object value = StandardAugmentations$java$util$Map.findGetValue(
        entry
      );
      // Returning from inside the loop stops at the first match, so later entries are neither read
      // nor passed to pred.
      if ((Boolean) StandardAugmentations$java$util$Map.findPred(
        (MethodHandle) pred,
        key,
        value
      )) return entry;
    }
    return null;
  }
  
  /**
   * Builds a new array on each call, so a caller changing it does not affect later calls; the
   * order of the four names is fixed.
   */
  public static String[] $imports() {
    return new String[] {
      "java.lang",
      "brarenor.Predefined",
      "brarenor.StandardAugmentations",
      "brarenor"
    };
  }
  
  /**
   * Cell 0: a method-invocation site named get of type (Object,Object)Object, linked on the first
   * call with flag 0 and reused afterwards; arg0 is the map and arg1 the key.
   */
  private static Object invokeGet(Object arg0, Object arg1) {
    Linkage linked = Linkage.linkCells.get((int) 0);
    // This null check takes no lock, so concurrent first calls may each run the bootstrap; keep
    // makes them all use one stored result.
    if (linked == null) {
      try {
        // methodInvocationBootstrap() runs inside this try, so a lookup failure cached in cell 1
        // is caught below and copied into cell 0 too.
        linked = Linkage.keep(
          (int) 0,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "get",
            StandardAugmentations$java$util$Map.objectBinaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        // Only LinkageErrors are cached here; site turns every non-Error failure into
        // BootstrapMethodError, so a bad bootstrap is reported the same way on each later call.
        linked = Linkage.keep(
          (int) 0,
          null,
          error
        );
      }
    }
    try {
      // linked.get() runs inside the try, so a cached error is rethrown through pass as well. The
      // invokeExact type must equal the site type, which site has already checked.
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1);
    } catch (Throwable thrown) {
      // Exceptions thrown by the map's get reach the caller unchanged, whether checked or not.
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 1: the static bootstrap method of MethodInvocationSupport with the flagged signature,
   * looked up once through this class's lookup and shared by each method-invocation site.
   */
  private static MethodHandle methodInvocationBootstrap() {
    Linkage linked = Linkage.linkCells.get((int) 1);
    if (linked == null) {
      try {
        // findStatic needs the exact signature from bootstrapWithFlagsType; if no such method
        // exists, the NoSuchMethodException is converted by failure.
        linked = Linkage.keep(
          (int) 1,
          MethodHandles.lookup().findStatic(
            MethodInvocationSupport.class,
            "bootstrap",
            StandardAugmentations$java$util$Map.bootstrapWithFlagsType()
          ),
          null
        );
      } catch (ReflectiveOperationException thrown) {
        // Reflective failures are converted first, so the cell always holds a LinkageError when
        // linking failed.
        linked = Linkage.keep(
          (int) 1,
          null,
          Linkage.failure(thrown)
        );
      } catch (LinkageError error) {
        // LinkageErrors raised while resolving the support class or its method are cached as they
        // are.
        linked = Linkage.keep(
          (int) 1,
          null,
          error
        );
      }
    }
    // get() and the cast sit outside any try, so a cached failure propagates as the stored
    // LinkageError to the helper that asked for the handle.
    return (MethodHandle) linked.get();
  }
  
  /**
   * The flagged bootstrap signature, lookup, name, MethodType and an int returning CallSite, used
   * for method-invocation and operator support.
   */
  private static MethodType bootstrapWithFlagsType() {
    return MethodType.methodType(
      CallSite.class,
      MethodHandles.Lookup.class,
      String.class,
      MethodType.class,
      Integer.TYPE
    );
  }
  
  /**
   * (Object,Object)Object, shared by each two-argument site; site compares target types with it
   * through equals.
   */
  private static MethodType objectBinaryType() {
    return MethodType.methodType(
      Object.class,
      Object.class,
      Object.class
    );
  }
  
  /**
   * Cell 2: the isnt operator site over two objects, linked through the operator bootstrap with
   * flag 2; getOrElse casts its result to Boolean.
   */
  private static Object operatorIsnt(Object arg0, Object arg1) {
    Linkage linked = Linkage.linkCells.get((int) 2);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 2,
          Linkage.site(
            StandardAugmentations$java$util$Map.operatorBootstrap(),
            MethodHandles.lookup(),
            "isnt",
            StandardAugmentations$java$util$Map.objectBinaryType(),
            Integer.valueOf(
              (int) 2
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 2,
          null,
          error
        );
      }
    }
    try {
      // Both operands are passed as Object, matching objectBinaryType exactly; null is a valid
      // second operand here.
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 3: the static bootstrap of OperatorSupport with the flagged signature, used by the isnt,
   * more and not sites; a failure here is copied into each of them when they link.
   */
  private static MethodHandle operatorBootstrap() {
    Linkage linked = Linkage.linkCells.get((int) 3);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 3,
          MethodHandles.lookup().findStatic(
            OperatorSupport.class,
            "bootstrap",
            StandardAugmentations$java$util$Map.bootstrapWithFlagsType()
          ),
          null
        );
      } catch (ReflectiveOperationException thrown) {
        linked = Linkage.keep(
          (int) 3,
          null,
          Linkage.failure(thrown)
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 3,
          null,
          error
        );
      }
    }
    return (MethodHandle) linked.get();
  }
  
  /**
   * Cell 4: a function-call site named isClosure taking one object, linked through the unflagged
   * function bootstrap. getOrElse uses it, while addIfAbsent has its own site in cell 51.
   */
  private static Object isClosure(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 4);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 4,
          Linkage.site(
            StandardAugmentations$java$util$Map.functionCallBootstrap(),
            MethodHandles.lookup(),
            "isClosure",
            StandardAugmentations$java$util$Map.objectUnaryType()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 4,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 5: the static bootstrap of FunctionCallSupport, found with the three-parameter
   * bootstrapType because function sites pass no flag.
   */
  private static MethodHandle functionCallBootstrap() {
    Linkage linked = Linkage.linkCells.get((int) 5);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 5,
          MethodHandles.lookup().findStatic(
            FunctionCallSupport.class,
            "bootstrap",
            StandardAugmentations$java$util$Map.bootstrapType()
          ),
          null
        );
      } catch (ReflectiveOperationException thrown) {
        linked = Linkage.keep(
          (int) 5,
          null,
          Linkage.failure(thrown)
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 5,
          null,
          error
        );
      }
    }
    return (MethodHandle) linked.get();
  }
  
  /**
   * The unflagged bootstrap signature, lookup, name and MethodType returning CallSite, used for
   * function-call and closure-call support; site then gets exactly three arguments.
   */
  private static MethodType bootstrapType() {
    return MethodType.methodType(
      CallSite.class,
      MethodHandles.Lookup.class,
      String.class,
      MethodType.class
    );
  }
  
  /**
   * (Object)Object, the type of each one-argument site on a map, iterator or entry, and of the
   * isClosure, not and function sites.
   */
  private static MethodType objectUnaryType() {
    return MethodType.methodType(
      Object.class,
      Object.class
    );
  }
  
  /**
   * Cell 6: a closure-call site of type (MethodHandle)Object that calls the replacement closure
   * with no further arguments; getOrElse casts before calling, so arg0 is already a MethodHandle.
   */
  private static Object closureReplacement(MethodHandle arg0) {
    Linkage linked = Linkage.linkCells.get((int) 6);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 6,
          Linkage.site(
            StandardAugmentations$java$util$Map.closureCallBootstrap(),
            MethodHandles.lookup(),
            "replacement",
            StandardAugmentations$java$util$Map.closureInvokeType()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 6,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((MethodHandle) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 7: the static bootstrap of ClosureCallSupport with the unflagged type, shared by the
   * sites that call func, pred, replacement and value.
   */
  private static MethodHandle closureCallBootstrap() {
    Linkage linked = Linkage.linkCells.get((int) 7);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 7,
          MethodHandles.lookup().findStatic(
            ClosureCallSupport.class,
            "bootstrap",
            StandardAugmentations$java$util$Map.bootstrapType()
          ),
          null
        );
      } catch (ReflectiveOperationException thrown) {
        linked = Linkage.keep(
          (int) 7,
          null,
          Linkage.failure(thrown)
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 7,
          null,
          error
        );
      }
    }
    return (MethodHandle) linked.get();
  }
  
  /**
   * (MethodHandle)Object: the closure is the leading and only argument, which the replacement and
   * value sites rely on.
   */
  private static MethodType closureInvokeType() {
    return MethodType.methodType(
      Object.class,
      MethodHandle.class
    );
  }
  
  /**
   * Cell 8: the put site used by add, typed (Object,Object,Object)Object for map, key and value;
   * put's result is returned here but dropped by add.
   */
  private static Object invokePut(Object arg0, Object arg1, Object arg2) {
    Linkage linked = Linkage.linkCells.get((int) 8);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 8,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "put",
            StandardAugmentations$java$util$Map.objectTernaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 8,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1, (Object) arg2);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * (Object,Object,Object)Object, the type of each put site.
   */
  private static MethodType objectTernaryType() {
    return MethodType.methodType(
      Object.class,
      Object.class,
      Object.class,
      Object.class
    );
  }
  
  /**
   * Cell 9: a function-call site named by the string java#util#Collections#unmodifiableMap, taking
   * and returning one object.
   */
  private static Object unmodifiableMap(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 9);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 9,
          Linkage.site(
            StandardAugmentations$java$util$Map.functionCallBootstrap(),
            MethodHandles.lookup(),
            "java#util#Collections#unmodifiableMap",
            StandardAugmentations$java$util$Map.objectUnaryType()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 9,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 10: iterator on the entry set from cell 11. reduce fetches the entry set first, since
   * Java evaluates this argument before the call.
   */
  private static Object reduceIterator(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 10);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 10,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "iterator",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 10,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 11: entrySet on the map given to reduce, called once per reduce call.
   */
  private static Object reduceEntrySet(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 11);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 11,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "entrySet",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 11,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 12: hasNext on reduce's iterator; its result is returned as Object and cast to Boolean by
   * the loop.
   */
  private static Object reduceHasNext(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 12);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 12,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "hasNext",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 12,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 13: next on reduce's iterator, giving the current entry.
   */
  private static Object reduceNext(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 13);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 13,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "next",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 13,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 14: getKey on reduce's current entry, read before getValue.
   */
  private static Object reduceGetKey(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 14);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 14,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getKey",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 14,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 15: getValue on reduce's current entry.
   */
  private static Object reduceGetValue(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 15);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 15,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getValue",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 15,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 16: closure-call site for reduce's func with three arguments, the accumulated result, the
   * key and the value, in that order.
   */
  private static Object reduceFunc(MethodHandle arg0, Object arg1, Object arg2, Object arg3) {
    Linkage linked = Linkage.linkCells.get((int) 16);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 16,
          Linkage.site(
            StandardAugmentations$java$util$Map.closureCallBootstrap(),
            MethodHandles.lookup(),
            "func",
            StandardAugmentations$java$util$Map.closureCall3Type()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 16,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((MethodHandle) arg0, (Object) arg1, (Object) arg2, (Object) arg3);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * (MethodHandle,Object,Object,Object)Object, the shape of reduce's func call with the closure
   * first.
   */
  private static MethodType closureCall3Type() {
    return MethodType.methodType(
      Object.class,
      MethodHandle.class,
      Object.class,
      Object.class,
      Object.class
    );
  }
  
  /**
   * Cell 17: iterator for each. It has the same name and type as cell 10 but its own CallSite, so
   * linking or failure in one does not affect the other.
   */
  private static Object eachIterator(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 17);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 17,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "iterator",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 17,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 18: entrySet for each, linked apart from the other entrySet sites.
   */
  private static Object eachEntrySet(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 18);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 18,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "entrySet",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 18,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 19: hasNext for each's loop.
   */
  private static Object eachHasNext(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 19);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 19,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "hasNext",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 19,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 20: next for each's loop, called only after hasNext returned true.
   */
  private static Object eachNext(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 20);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 20,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "next",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 20,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 21: closure-call site that calls func with key and value; its result is returned here but
   * ignored by each.
   */
  private static Object eachFunc(MethodHandle arg0, Object arg1, Object arg2) {
    Linkage linked = Linkage.linkCells.get((int) 21);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 21,
          Linkage.site(
            StandardAugmentations$java$util$Map.closureCallBootstrap(),
            MethodHandles.lookup(),
            "func",
            StandardAugmentations$java$util$Map.closureCall2Type()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 21,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((MethodHandle) arg0, (Object) arg1, (Object) arg2);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * (MethodHandle,Object,Object)Object, shared by the two-argument closure sites of each, map,
   * filter and find.
   */
  private static MethodType closureCall2Type() {
    return MethodType.methodType(
      Object.class,
      MethodHandle.class,
      Object.class,
      Object.class
    );
  }
  
  /**
   * Cell 22: getKey, evaluated as func's first argument in each.
   */
  private static Object eachGetKey(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 22);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 22,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getKey",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 22,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 23: getValue, evaluated after getKey as func's second argument.
   */
  private static Object eachGetValue(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 23);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 23,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getValue",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 23,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 24: the more operator on two objects with flag 2, comparing the filtered size with
   * Integer 0; exists returns its result without a cast.
   */
  private static Object existsMore(Object arg0, Object arg1) {
    Linkage linked = Linkage.linkCells.get((int) 24);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 24,
          Linkage.site(
            StandardAugmentations$java$util$Map.operatorBootstrap(),
            MethodHandles.lookup(),
            "more",
            StandardAugmentations$java$util$Map.objectBinaryType(),
            Integer.valueOf(
              (int) 2
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 24,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 25: size of the map produced by the filter site in cell 26.
   */
  private static Object existsSize(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 25);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 25,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "size",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 25,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 26: filter called as a method on the receiver with pred as its argument; the linked site
   * chooses which filter implementation runs.
   */
  private static Object existsFilter(Object arg0, Object arg1) {
    Linkage linked = Linkage.linkCells.get((int) 26);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 26,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "filter",
            StandardAugmentations$java$util$Map.objectBinaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 26,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 27: size of count's filtered map, returned as count's result.
   */
  private static Object countSize(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 27);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 27,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "size",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 27,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 28: filter method call for count, linked apart from exists' cell 26.
   */
  private static Object countFilter(Object arg0, Object arg1) {
    Linkage linked = Linkage.linkCells.get((int) 28);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 28,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "filter",
            StandardAugmentations$java$util$Map.objectBinaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 28,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 29: newWithSameType called as a method on map's receiver, giving the map that map then
   * fills.
   */
  private static Object mapNewWithSameType(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 29);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 29,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "newWithSameType",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 29,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 30: iterator over the entry set of map's receiver.
   */
  private static Object mapIterator(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 30);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 30,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "iterator",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 30,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 31: entrySet of map's receiver, read before the iterator site runs.
   */
  private static Object mapEntrySet(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 31);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 31,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "entrySet",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 31,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 32: hasNext for map's loop.
   */
  private static Object mapHasNext(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 32);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 32,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "hasNext",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 32,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 33: next for map's loop, giving one source entry per pass.
   */
  private static Object mapNext(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 33);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 33,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "next",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 33,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 34: getKey on the source entry, passed to func.
   */
  private static Object mapGetKey(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 34);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 34,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getKey",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 34,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 35: getValue on the source entry, passed to func.
   */
  private static Object mapGetValue(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 35);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 35,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getValue",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 35,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 36: calls func with the source key and value; its result is read through cells 38 and 39,
   * not through the source-entry sites.
   */
  private static Object mapFunc(MethodHandle arg0, Object arg1, Object arg2) {
    Linkage linked = Linkage.linkCells.get((int) 36);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 36,
          Linkage.site(
            StandardAugmentations$java$util$Map.closureCallBootstrap(),
            MethodHandles.lookup(),
            "func",
            StandardAugmentations$java$util$Map.closureCall2Type()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 36,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((MethodHandle) arg0, (Object) arg1, (Object) arg2);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 37: put into the result map; map discards put's return value.
   */
  private static Object mapPut(Object arg0, Object arg1, Object arg2) {
    Linkage linked = Linkage.linkCells.get((int) 37);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 37,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "put",
            StandardAugmentations$java$util$Map.objectTernaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 37,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1, (Object) arg2);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 38: getKey on func's result, giving the key for the result map.
   */
  private static Object mapResultGetKey(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 38);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 38,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getKey",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 38,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 39: getValue on func's result, giving the value for the result map.
   */
  private static Object mapResultGetValue(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 39);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 39,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getValue",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 39,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 40: newWithSameType called as a method on filter's receiver, giving the map that collects
   * the matches.
   */
  private static Object filterNewWithSameType(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 40);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 40,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "newWithSameType",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 40,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 41: iterator over the entry set of filter's receiver.
   */
  private static Object filterIterator(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 41);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 41,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "iterator",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 41,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 42: entrySet of filter's receiver.
   */
  private static Object filterEntrySet(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 42);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 42,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "entrySet",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 42,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 43: hasNext for filter's loop.
   */
  private static Object filterHasNext(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 43);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 43,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "hasNext",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 43,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 44: next for filter's loop.
   */
  private static Object filterNext(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 44);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 44,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "next",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 44,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 45: getKey on filter's current entry, used both for pred and for the put.
   */
  private static Object filterGetKey(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 45);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 45,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getKey",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 45,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 46: getValue on filter's current entry, used both for pred and for the put.
   */
  private static Object filterGetValue(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 46);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 46,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getValue",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 46,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 47: calls pred with key and value; filter casts the result to Boolean.
   */
  private static Object filterPred(MethodHandle arg0, Object arg1, Object arg2) {
    Linkage linked = Linkage.linkCells.get((int) 47);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 47,
          Linkage.site(
            StandardAugmentations$java$util$Map.closureCallBootstrap(),
            MethodHandles.lookup(),
            "pred",
            StandardAugmentations$java$util$Map.closureCall2Type()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 47,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((MethodHandle) arg0, (Object) arg1, (Object) arg2);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 48: put on filter's result map, reached only for entries that passed pred.
   */
  private static Object filterPut(Object arg0, Object arg1, Object arg2) {
    Linkage linked = Linkage.linkCells.get((int) 48);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 48,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "put",
            StandardAugmentations$java$util$Map.objectTernaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 48,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1, (Object) arg2);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 49: the unary not operator, linked with flag 1 and type (Object)Object, applied to
   * containsKey's result.
   */
  private static Object addIfAbsentNot(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 49);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 49,
          Linkage.site(
            StandardAugmentations$java$util$Map.operatorBootstrap(),
            MethodHandles.lookup(),
            "not",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 1
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 49,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 50: containsKey on addIfAbsent's receiver with the key.
   */
  private static Object addIfAbsentContainsKey(Object arg0, Object arg1) {
    Linkage linked = Linkage.linkCells.get((int) 50);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 50,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "containsKey",
            StandardAugmentations$java$util$Map.objectBinaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 50,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 51: isClosure for addIfAbsent, linked apart from getOrElse's cell 4.
   */
  private static Object addIfAbsentIsClosure(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 51);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 51,
          Linkage.site(
            StandardAugmentations$java$util$Map.functionCallBootstrap(),
            MethodHandles.lookup(),
            "isClosure",
            StandardAugmentations$java$util$Map.objectUnaryType()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 51,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 52: put of the value computed by the closure.
   */
  private static Object addIfAbsentPut(Object arg0, Object arg1, Object arg2) {
    Linkage linked = Linkage.linkCells.get((int) 52);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 52,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "put",
            StandardAugmentations$java$util$Map.objectTernaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 52,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1, (Object) arg2);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 53: calls the value closure with no arguments; it runs only after containsKey found the
   * key missing.
   */
  private static Object addIfAbsentValue(MethodHandle arg0) {
    Linkage linked = Linkage.linkCells.get((int) 53);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 53,
          Linkage.site(
            StandardAugmentations$java$util$Map.closureCallBootstrap(),
            MethodHandles.lookup(),
            "value",
            StandardAugmentations$java$util$Map.closureInvokeType()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 53,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((MethodHandle) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 54: put of a value that is not a closure, stored as given.
   */
  private static Object addIfAbsentPutValue(Object arg0, Object arg1, Object arg2) {
    Linkage linked = Linkage.linkCells.get((int) 54);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 54,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "put",
            StandardAugmentations$java$util$Map.objectTernaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 54,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1, (Object) arg2);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 55: a function-call site named _newWithSameType taking the receiver and returning its
   * result.
   */
  private static Object newWithSameTypeOf(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 55);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 55,
          Linkage.site(
            StandardAugmentations$java$util$Map.functionCallBootstrap(),
            MethodHandles.lookup(),
            "_newWithSameType",
            StandardAugmentations$java$util$Map.objectUnaryType()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 55,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 56: remove on delete's receiver with the key, typed (Object,Object)Object.
   */
  private static Object deleteRemove(Object arg0, Object arg1) {
    Linkage linked = Linkage.linkCells.get((int) 56);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 56,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "remove",
            StandardAugmentations$java$util$Map.objectBinaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 56,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0, (Object) arg1);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 57: iterator over the entry set of find's receiver.
   */
  private static Object findIterator(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 57);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 57,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "iterator",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 57,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 58: entrySet of find's receiver.
   */
  private static Object findEntrySet(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 58);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 58,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "entrySet",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 58,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 59: hasNext for find's loop, which also ends without a match when it returns false.
   */
  private static Object findHasNext(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 59);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 59,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "hasNext",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 59,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 60: next for find's loop; the entry it returns is the one find returns on a match.
   */
  private static Object findNext(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 60);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 60,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "next",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 60,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 61: getKey on find's current entry, passed to pred.
   */
  private static Object findGetKey(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 61);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 61,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getKey",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 61,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 62: getValue on find's current entry, passed to pred.
   */
  private static Object findGetValue(Object arg0) {
    Linkage linked = Linkage.linkCells.get((int) 62);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 62,
          Linkage.site(
            StandardAugmentations$java$util$Map.methodInvocationBootstrap(),
            MethodHandles.lookup(),
            "getValue",
            StandardAugmentations$java$util$Map.objectUnaryType(),
            Integer.valueOf(
              (int) 0
            )
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 62,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((Object) arg0);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
  
  /**
   * Cell 63, the last slot of the 64-entry table: calls pred with key and value; find casts the
   * result to Boolean.
   */
  private static Object findPred(MethodHandle arg0, Object arg1, Object arg2) {
    Linkage linked = Linkage.linkCells.get((int) 63);
    if (linked == null) {
      try {
        linked = Linkage.keep(
          (int) 63,
          Linkage.site(
            StandardAugmentations$java$util$Map.closureCallBootstrap(),
            MethodHandles.lookup(),
            "pred",
            StandardAugmentations$java$util$Map.closureCall2Type()
          ),
          null
        );
      } catch (LinkageError error) {
        linked = Linkage.keep(
          (int) 63,
          null,
          error
        );
      }
    }
    try {
      return ((CallSite) linked.get()).getTarget().<Object>invokeExact((MethodHandle) arg0, (Object) arg1, (Object) arg2);
    } catch (Throwable thrown) {
      throw Linkage.pass(thrown);
    }
  }
}
