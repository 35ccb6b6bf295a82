/*
 * Tests the Iterable augmentations against an immutable four-item Tuple and plain lists. The
 * closures come from Closures or from handles built directly.
 */
package brarenor;

import static brarenor.Closures.closure;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class IterableAugmentationsTest {

  /**
   * Immutable, so one test cannot change what another sees.
   */
  private final Tuple numbers = Tuple.fromArray(new Object[]{1, 2, 3, 4});

  @Test
  void countCountsTheAcceptedItems() throws Exception {
    // isEven accepts 2 and 4 of 1 to 4, so the count is 2.
    assertEquals(2, StandardAugmentations$java$lang$Iterable.count(numbers, closure("isEven")));
  }

  @Test
  void existsStopsAtTheFirstAcceptedItem() throws Exception {
    // isEven of "x" would fail, so only a scan that stops at 2 answers
    assertEquals(true, StandardAugmentations$java$lang$Iterable.exists(Arrays.asList(1, 2, "x"), closure("isEven")));
    // Neither 1 nor 3 is even, so the whole list is scanned and the answer is false.
    assertEquals(false, StandardAugmentations$java$lang$Iterable.exists(List.of(1, 3), closure("isEven")));
  }

  @Test
  void reduceFoldsFromTheInitialValue() throws Exception {
    MethodHandle sum = MethodHandles.lookup().findStatic(Integer.class, "sum", MethodType.methodType(int.class, int.class, int.class));
    // The initial value counts: 10+1+2+3+4 gives 20.
    assertEquals(20, StandardAugmentations$java$lang$Iterable.reduce(numbers, 10, sum));
  }

  @Test
  void eachCallsTheClosureOnEachItemAndGivesTheReceiver() throws Exception {
    List<Object> seen = new ArrayList<>();
    // bindTo fixes seen as the receiver, leaving a one-argument closure that records each item it
    // is given.
    MethodHandle add = MethodHandles.lookup().findVirtual(List.class, "add", MethodType.methodType(boolean.class, Object.class)).bindTo(seen);
    // each answers the very receiver, not a copy.
    assertSame(numbers, StandardAugmentations$java$lang$Iterable.each(numbers, add));
    assertEquals(List.of(1, 2, 3, 4), seen);
  }
}
