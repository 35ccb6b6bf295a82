/*
 * Wraps a copied array as an indexable Iterable whose contents cannot change after creation. Both
 * the tuple augmentations and the Iterable augmentations accept it.
 */
package brarenor;

import java.util.Arrays;
import java.util.Iterator;

/**
 * An immutable sequence of values, the receiver of StandardAugmentations$brarenor$Tuple. Being an
 * Iterable, it takes the Iterable augmentations too.
 */
public class Tuple implements Iterable<Object> {
  private final Object[] values;

  private Tuple(Object[] values) {
    // Stores the array as given; only fromArray calls this, and it copies first.
    this.values = values;
  }

  /**
   * Keeps its own copy of the values, so later changes to the array do not show.
   */
  public static Tuple fromArray(Object[] values) {
    return new Tuple(Arrays.copyOf(values, values.length));
  }

  public int size() {
    return values.length;
  }

  public Object get(int index) {
    // An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
    return values[index];
  }

  /**
   * An iterator that cannot remove.
   */
  @Override
  public Iterator<Object> iterator() {
    // Arrays.asList is a fixed-size view over values, so remove throws
    // UnsupportedOperationException.
    return Arrays.asList(values).iterator();
  }
}
