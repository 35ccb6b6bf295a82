/*
 * Tests the Tuple augmentations join, find, map and filter, called as static methods that take the
 * tuple as their first argument. Tuples are built from varargs, and closures are obtained by name
 * through closure. Results of map and filter are read back into lists so that both element values
 * and their order are compared.
 */
package brarenor;

import static brarenor.Closures.closure;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;

class TupleAugmentationsTest {

  private static Tuple tuple(Object... values) {
    return Tuple.fromArray(values);
  }

  /**
   * Casts the result to Tuple and copies its elements in iteration order, so a result that is not
   * a Tuple fails with ClassCastException.
   */
  private static List<Object> values(Object tuple) {
    List<Object> values = new ArrayList<>();
    ((Tuple) tuple).forEach(values::add);
    return values;
  }

  @Test
  void joinPutsTheSeparatorBetweenTheElements() {
    assertEquals("1, b, 3", StandardAugmentations$brarenor$Tuple.join(tuple(1, "b", 3), ", "));
  }

  @Test
  void joinOfNoOrOneElement() {
    // An empty tuple joins to the empty string, and a single element gets no separator.
    assertEquals("", StandardAugmentations$brarenor$Tuple.join(tuple(), ", "));
    assertEquals("7", StandardAugmentations$brarenor$Tuple.join(tuple(7), ", "));
  }

  @Test
  void findGivesTheFirstAcceptedElementElseNull() throws Exception {
    assertEquals(2, StandardAugmentations$brarenor$Tuple.find(tuple(1, 2, 4), closure("isEven")));
    // When no element is accepted, find returns null rather than throwing.
    assertNull(StandardAugmentations$brarenor$Tuple.find(tuple(1, 3), closure("isEven")));
  }

  @Test
  void mapGivesANewTupleOfTheResultsInOrder() throws Exception {
    Object mapped = StandardAugmentations$brarenor$Tuple.map(tuple(1, 2, 3), closure("twice"));
    assertEquals(List.of(2, 4, 6), values(mapped));
  }

  @Test
  void filterKeepsTheAcceptedElementsInOrder() throws Exception {
    Object filtered = StandardAugmentations$brarenor$Tuple.filter(tuple(4, 1, 2, 3), closure("isEven"));
    assertEquals(List.of(4, 2), values(filtered));
  }
}
