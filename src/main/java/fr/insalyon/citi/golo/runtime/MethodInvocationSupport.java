/*
 * Resolves calls of methods on a receiver and holds the choosing machinery that function sites
 * share. A site made by site sends every call through dispatch. dispatch keeps a per-site map from
 * argument classes to the chosen handle and asks its bound finder (find here, choose for
 * functions) only on a miss. select picks among candidates in Java-like phases, preferring the
 * most specific. find tries the receiver's public instance methods first, then augmentation
 * classes named from the caller's $imports() and the receiver's type hierarchy.
 */
package fr.insalyon.citi.golo.runtime;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandleProxies;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Links method invocation sites: a call of a method on the site's first argument, the receiver,
 * with the others as its arguments. No site knows the receiver's class when it is linked, so the
 * method is chosen at each call from the runtime classes of the arguments, and each choice is kept
 * in the site for those classes. The rules of that choice are shared with FunctionCallSupport.
 */
public class MethodInvocationSupport {

  /**
   * The flags are 0 in every caller and play no part.
   */
  public static CallSite bootstrap(MethodHandles.Lookup caller, String name, MethodType type, int flags) throws Throwable {
    // find is bound to the caller, the name and the imports read once here, so the imports are
    // fixed for the life of the site.
    MethodHandle find = MethodHandles.lookup().findStatic(MethodInvocationSupport.class, "find",
        MethodType.methodType(MethodHandle.class, MethodHandles.Lookup.class, String.class, String[].class, Object[].class));
    return site(MethodHandles.insertArguments(find, 0, caller, name, imports(caller)), type);
  }

  /**
   * A public method of the receiver's class, reached through a public class or interface that
   * declares it, since Java refuses access through a non-public class. Where none fits, an
   * augmentation: a public static method that takes the receiver first, in the class
   * {@code <import>$<type's name with '.' replaced by '$'>} for each import of the caller and each
   * type of the receiver, its own class first.
   */
  private static MethodHandle find(MethodHandles.Lookup caller, String name, String[] imports, Object[] args) throws ReflectiveOperationException {
    // A null receiver has no class to search, so the call fails at once with its description.
    if (args[0] == null) {
      throw new NullPointerException(describe("method", name, args));
    }
    Class<?> receiver = args[0].getClass();
    Set<Class<?>> types = types(receiver);
    List<MethodHandle> methods = new ArrayList<>();
    // Keeps the first method seen for each parameter list. Since types lists the class before its
    // supertypes, an inherited declaration of the same signature is skipped.
    Set<List<Class<?>>> signatures = new HashSet<>();
    for (Class<?> type : types) {
      // findVirtual from the caller needs a public type in an exported package; a non-public
      // receiver class contributes nothing, and its methods are reached through the public
      // supertypes that declare them.
      if (Modifier.isPublic(type.getModifiers()) && type.getModule().isExported(type.getPackageName())) {
        for (Method method : type.getMethods()) {
          if (method.getName().equals(name) && !Modifier.isStatic(method.getModifiers()) && !method.isBridge()
              && signatures.add(List.of(method.getParameterTypes()))) {
            // findVirtual prepends the receiver to the parameters, so a candidate's parameter
            // count matches args.length, receiver included, as applicable expects.
            methods.add(caller.findVirtual(type, name, MethodType.methodType(method.getReturnType(), method.getParameterTypes())));
          }
        }
      }
    }
    // Arrays have only Object's methods, so ArrayMethods stand in, taking the array first; they
    // are unreflected with this class's own lookup, which can reach that private nested class.
    // Only Object[] instances fit them, since fits uses isInstance, so an int[] does not.
    if (receiver.isArray()) {
      methods.addAll(statics(MethodHandles.lookup(), ArrayMethods.class, name));
    }
    // A real method that applies always wins: augmentations are searched only when none does.
    MethodHandle target = select(methods, args);
    if (target != null) {
      return target;
    }
    List<MethodHandle> augmentations = new ArrayList<>();
    for (Class<?> type : types) {
      for (String imported : imports) {
        // Example: with import brarenor.StandardAugmentations and an ArrayList receiver,
        // brarenor.StandardAugmentations$java$util$ArrayList is tried first, then the names for
        // its superclasses and interfaces; a class that does not exist loads as null and is
        // skipped.
        Class<?> augmentation = load(imported + "$" + type.getName().replace('.', '$'), caller.lookupClass().getClassLoader());
        if (augmentation != null) {
          augmentations.addAll(statics(caller, augmentation, name));
        }
      }
    }
    // All augmentations from every type and import compete in one select, so the most specific
    // wins, not the first found; of two equally specific ones the earlier in types order stays.
    target = select(augmentations, args);
    if (target == null) {
      throw new IllegalArgumentException(describe("method", name, args));
    }
    return target;
  }

  /**
   * The class and its superclasses, then all their interfaces, breadth first.
   */
  private static Set<Class<?>> types(Class<?> receiver) {
    // LinkedHashSet keeps insertion order and drops an interface reached twice.
    Set<Class<?>> types = new LinkedHashSet<>();
    for (Class<?> type = receiver; type != null; type = type.getSuperclass()) {
      types.add(type);
    }
    List<Class<?>> pending = new ArrayList<>(types);
    // pending grows inside the loop, so each superinterface is appended after the interfaces
    // already queued. For an ArrayList, List therefore comes before Iterable.
    for (int i = 0; i < pending.size(); i++) {
      for (Class<?> implemented : pending.get(i).getInterfaces()) {
        if (types.add(implemented)) {
          pending.add(implemented);
        }
      }
    }
    return types;
  }

  /**
   * A call site whose target collects the arguments and calls the handle that the finder gives for
   * their classes; the finder runs once for each list of classes.
   */
  static CallSite site(MethodHandle finder, MethodType type) throws ReflectiveOperationException {
    MethodHandle dispatch = MethodHandles.lookup().findStatic(MethodInvocationSupport.class, "dispatch",
        MethodType.methodType(Object.class, MethodHandle.class, Map.class, Object[].class));
    // One cache per site, shared by every thread that runs it. Two threads missing at once may
    // both run the finder, and the last put wins.
    dispatch = MethodHandles.insertArguments(dispatch, 0, finder, new ConcurrentHashMap<List<Class<?>>, MethodHandle>());
    // asCollector packs the site's arguments into the Object[] that dispatch takes, and asType
    // adapts the argument types and the Object result to the site's declared type.
    return new ConstantCallSite(dispatch.asCollector(Object[].class, type.parameterCount()).asType(type));
  }

  private static Object dispatch(MethodHandle finder, Map<List<Class<?>>, MethodHandle> chosen, Object[] args) throws Throwable {
    // The key is the list of runtime classes, with null standing for a null argument, so a call
    // with null and one with a value are cached apart.
    List<Class<?>> classes = new ArrayList<>(args.length);
    for (Object arg : args) {
      classes.add(arg == null ? null : arg.getClass());
    }
    MethodHandle target = chosen.get(classes);
    if (target == null) {
      // invokeExact fits because, with its leading arguments bound, the finder's type is exactly
      // (Object[])MethodHandle.
      target = (MethodHandle) finder.invokeExact(args);
      // Only successful finds are stored; a finder that throws runs again on the next call with
      // the same classes.
      chosen.put(classes, target);
    }
    // For a varargs target, only positions up to its parameter count are examined, and its
    // trailing array parameter is never an interface.
    Class<?>[] parameters = target.type().parameterArray();
    for (int i = 0; i < Math.min(args.length, parameters.length); i++) {
      // A closure given where an interface is expected is turned into that interface
      if (args[i] instanceof MethodHandle && parameters[i].isInterface() && !parameters[i].isInstance(args[i])) {
        // The interface must have a single abstract method, or asInterfaceInstance throws; a
        // two-argument closure given for a Comparator becomes a Comparator whose compare calls it.
        args[i] = MethodHandleProxies.asInterfaceInstance(parameters[i], (MethodHandle) args[i]);
      }
    }
    // invokeWithArguments spreads the array, collects trailing arguments into a varargs
    // collector's array, and boxes and unboxes as the target needs.
    return target.invokeWithArguments(args);
  }

  /**
   * The most specific candidate that the arguments fit, or null. As in Java, fixed arity comes
   * first, then fixed arity with closures given for interfaces, then variable arity.
   */
  static MethodHandle select(List<MethodHandle> candidates, Object[] args) {
    // Phase 0 needs an exact count and instance checks, phase 1 also lets a closure fit an
    // interface, and phase 2 spreads varargs. The first phase with any fit ends the search, so a
    // fixed-arity overload always beats a varargs one.
    for (int phase = 0; phase < 3; phase++) {
      MethodHandle best = null;
      for (MethodHandle candidate : candidates) {
        // Only a strictly more specific candidate replaces best, so of two with equal parameter
        // lists the first stays.
        if (applicable(candidate, args, phase) && (best == null || moreSpecific(candidate, best))) {
          best = candidate;
        }
      }
      if (best != null) {
        return best;
      }
    }
    return null;
  }

  private static boolean applicable(MethodHandle candidate, Object[] args, int phase) {
    Class<?>[] parameters = candidate.type().parameterArray();
    int last = parameters.length - 1;
    boolean spread = phase == 2;
    // Outside phase 2 the count must match exactly. In phase 2 the candidate must be a varargs
    // collector and get at least its fixed parameters. Example: for (List, Object[]), last is 1,
    // so a receiver alone or with any number of values qualifies.
    if (spread ? !candidate.isVarargsCollector() || args.length < last : args.length != parameters.length) {
      return false;
    }
    for (int i = 0; i < args.length; i++) {
      // In phase 2 every argument from the last fixed position on is checked against the array's
      // component type, so an array passed whole there fits only in phase 0.
      if (!fits(spread && i >= last ? parameters[last].getComponentType() : parameters[i], args[i], phase == 1)) {
        return false;
      }
    }
    return true;
  }

  /**
   * A boxed value fits its own primitive only: an Integer an int, never a long or a float.
   */
  private static boolean fits(Class<?> parameter, Object arg, boolean closures) {
    if (arg == null) {
      // null fits any reference parameter but never a primitive, which it could not be unboxed
      // into.
      return !parameter.isPrimitive();
    }
    if (parameter.isPrimitive()) {
      // wrap() turns int into Integer; comparing classes exactly is what keeps an Integer from
      // fitting long.
      return MethodType.methodType(parameter).wrap().returnType() == arg.getClass();
    }
    // Closures fit an interface only in phase 1; a parameter typed MethodHandle or Object already
    // takes one through isInstance in phase 0.
    return parameter.isInstance(arg) || closures && parameter.isInterface() && arg instanceof MethodHandle;
  }

  private static boolean moreSpecific(MethodHandle first, MethodHandle second) {
    return asSpecific(first, second) && !asSpecific(second, first);
  }

  private static boolean asSpecific(MethodHandle first, MethodHandle second) {
    Class<?>[] these = first.type().parameterArray();
    Class<?>[] those = second.type().parameterArray();
    for (int i = 0; i < Math.min(these.length, those.length); i++) {
      // A primitive at a position counts as at least as specific as a reference type there, so for
      // an Integer argument f(int) beats both f(Integer) and f(Object); only positions both lists
      // have are compared.
      if (!those[i].isAssignableFrom(these[i]) && !(these[i].isPrimitive() && !those[i].isPrimitive())) {
        return false;
      }
    }
    return true;
  }

  /**
   * What the caller class's static $imports() lists; a caller without it has none.
   */
  static String[] imports(MethodHandles.Lookup caller) throws Throwable {
    MethodHandle imports;
    try {
      // The caller's full-privilege lookup can find a private $imports() too.
      imports = caller.findStatic(caller.lookupClass(), "$imports", MethodType.methodType(String[].class));
    } catch (NoSuchMethodException e) {
      // No $imports() means no augmentation classes to search, and unqualified functions are
      // sought only in the caller class.
      return new String[0];
    }
    return (String[]) imports.invokeExact();
  }

  /**
   * The class of that name, or null where there is none.
   */
  static Class<?> load(String name, ClassLoader loader) {
    try {
      // Initialization is requested, so the class's static initializer runs on first load;
      // failures other than ClassNotFoundException propagate.
      return Class.forName(name, true, loader);
    } catch (ClassNotFoundException e) {
      return null;
    }
  }

  /**
   * The public static methods of that name in the owner class.
   */
  static List<MethodHandle> statics(MethodHandles.Lookup lookup, Class<?> owner, String name) throws IllegalAccessException {
    List<MethodHandle> found = new ArrayList<>();
    // getMethods includes public statics inherited from superclasses, so those are candidates too.
    for (Method method : owner.getMethods()) {
      if (method.getName().equals(name) && Modifier.isStatic(method.getModifiers())) {
        found.add(lookup.unreflect(method));
      }
    }
    return found;
  }

  /**
   * The message of a call that nothing takes: its kind, its name and the classes of its arguments.
   */
  static String describe(String kind, String name, Object... args) {
    // Example: describe("method", "size", someArrayList, null) gives "no method size for
    // (java.util.ArrayList, null)".
    StringJoiner classes = new StringJoiner(", ", "no " + kind + " " + name + " for (", ")");
    for (Object arg : args) {
      classes.add(arg == null ? "null" : arg.getClass().getName());
    }
    return classes.toString();
  }

  /**
   * The methods of an array receiver, which has none of its own.
   */
  private static final class ArrayMethods {

    public static int length(Object[] array) {
      return array.length;
    }

    public static Object get(Object[] array, int index) {
      return array[index];
    }

    public static Iterator<Object> iterator(Object[] array) {
      // The iterator runs over a fixed-size view of the array: it shows later writes to elements
      // and cannot remove.
      return Arrays.asList(array).iterator();
    }
  }
}
