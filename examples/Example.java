/*
 * Builds two closures as MethodHandles, a virtual one for String.toUpperCase and a static one for
 * Integer.sum, and passes them to augmentation methods called as plain static methods with the
 * receiver first. The list part maps, sorts into a copy and joins. The tuple part joins and folds
 * through the Iterable augmentation that a Tuple also takes. The map part adds an entry and reads
 * it back. Each answer is printed.
 */
import brarenor.StandardAugmentations$brarenor$Tuple;
import brarenor.StandardAugmentations$java$lang$Iterable;
import brarenor.StandardAugmentations$java$util$List;
import brarenor.StandardAugmentations$java$util$Map;
import brarenor.Tuple;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Calls a few augmentations on a list, a tuple and a map, closures being MethodHandles, and prints
 * what they answer.
 */
public class Example {
  public static void main(String[] args) throws Throwable {
    MethodHandles.Lookup lookup = MethodHandles.lookup();
    // A virtual handle takes the String receiver as its only parameter, so map can call it with
    // each word.
    MethodHandle upper = lookup.findVirtual(String.class, "toUpperCase", MethodType.methodType(String.class));
    MethodHandle sum = lookup.findStatic(Integer.class, "sum", MethodType.methodType(int.class, int.class, int.class));

    // A mutable ArrayList copy, rather than the fixed-size Arrays.asList view.
    List<Object> words = new ArrayList<>(Arrays.asList("pear", "fig", "apple"));
    System.out.println(StandardAugmentations$java$util$List.map(words, upper));
    System.out.println(StandardAugmentations$java$util$List.ordered(words));
    System.out.println(StandardAugmentations$java$util$List.join(words, " + "));

    Tuple numbers = Tuple.fromArray(new Object[]{1, 2, 3, 4});
    System.out.println(StandardAugmentations$brarenor$Tuple.join(numbers, ", "));
    // The fold starts at 0 and adds each item through Integer.sum: 0+1+2+3+4 gives 10.
    System.out.println(StandardAugmentations$java$lang$Iterable.reduce(numbers, 0, sum));

    Map<Object, Object> stock = new HashMap<>();
    StandardAugmentations$java$util$Map.add(stock, "fig", 3);
    System.out.println(StandardAugmentations$java$util$Map.getOrElse(stock, "fig", 0));
    // kiwi was never added, so the replacement 0 is printed.
    System.out.println(StandardAugmentations$java$util$Map.getOrElse(stock, "kiwi", 0));
  }
}
