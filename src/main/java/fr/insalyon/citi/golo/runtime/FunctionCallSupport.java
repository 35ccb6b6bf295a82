/*
 * Resolves a function name into candidate handles once, when the site is linked. Candidates come
 * from the name alone, or from the caller class and then its imports. bootstrap fails the link if
 * there are none. Otherwise it binds the name and the candidates into choose and hands it to
 * MethodInvocationSupport.site. That site calls choose only for a new list of argument classes and
 * keeps what it answers.
 */
package fr.insalyon.citi.golo.runtime;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Links function call sites: a call of a public static function or of a public constructor. The
 * overload is chosen at each call from the runtime classes of the arguments, by the rules of
 * MethodInvocationSupport; where a parameter is an interface, a closure may stand for it.
 */
public class FunctionCallSupport {

  /**
   * In the name, '#' separates package, class and function: {@code java#lang#StringBuilder} names a
   * class, whose constructor is called, and {@code java#util#Collections#sort} a function of a
   * class. A name without '#' is a function of the caller class, else of the first class named in
   * the caller's imports that has it. A function that does not exist fails the link.
   */
  public static CallSite bootstrap(MethodHandles.Lookup caller, String name, MethodType type) throws Throwable {
    List<MethodHandle> functions = functions(caller, name);
    if (functions.isEmpty()) {
      throw new NoSuchMethodError("no function " + name);
    }
    MethodHandle choose = MethodHandles.lookup().findStatic(FunctionCallSupport.class, "choose",
        MethodType.methodType(MethodHandle.class, String.class, List.class, Object[].class));
    // Binding the name and the candidates leaves choose taking only the argument array, the finder
    // shape that site expects.
    return MethodInvocationSupport.site(MethodHandles.insertArguments(choose, 0, name, functions), type);
  }

  /**
   * Runs only when the site meets a new list of argument classes; no applicable candidate raises
   * IllegalArgumentException naming those classes.
   */
  private static MethodHandle choose(String name, List<MethodHandle> functions, Object[] args) {
    MethodHandle function = MethodInvocationSupport.select(functions, args);
    if (function == null) {
      throw new IllegalArgumentException(MethodInvocationSupport.describe("function", name, args));
    }
    return function;
  }

  private static List<MethodHandle> functions(MethodHandles.Lookup caller, String name) throws Throwable {
    ClassLoader loader = caller.lookupClass().getClassLoader();
    // The last '#' splits off the function: java#util#Collections#sort gives owner
    // java.util.Collections and function sort.
    int split = name.lastIndexOf('#');
    if (split < 0) {
      String[] imports = MethodInvocationSupport.imports(caller);
      // The caller's own class comes first; statics sees only public methods, through getMethods.
      List<MethodHandle> found = MethodInvocationSupport.statics(caller, caller.lookupClass(), name);
      // Imports are tried in order, and the search stops at the first class with any static of
      // that name, even if a later import's overloads would fit the arguments better.
      for (int i = 0; found.isEmpty() && i < imports.length; i++) {
        Class<?> owner = MethodInvocationSupport.load(imports[i], loader);
        if (owner != null) {
          found = MethodInvocationSupport.statics(caller, owner, name);
        }
      }
      return found;
    }
    // Reading the whole name as a class wins: if it loads, its public constructors are the
    // candidates, and the owner#function reading is not tried. A class with no public constructor
    // gives an empty list.
    Class<?> type = MethodInvocationSupport.load(name.replace('#', '.'), loader);
    if (type != null) {
      List<MethodHandle> constructors = new ArrayList<>();
      for (Constructor<?> constructor : type.getConstructors()) {
        constructors.add(caller.unreflectConstructor(constructor));
      }
      return constructors;
    }
    Class<?> owner = MethodInvocationSupport.load(name.substring(0, split).replace('#', '.'), loader);
    // A missing owner class gives an empty list, which bootstrap turns into NoSuchMethodError.
    return owner == null ? List.of() : MethodInvocationSupport.statics(caller, owner, name.substring(split + 1));
  }
}
