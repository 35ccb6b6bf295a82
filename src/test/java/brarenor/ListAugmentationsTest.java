/*
 * Tests the List augmentations in three groups. order, reverse, prepend, append and insert change
 * the receiver in place and answer it. reversed, filter, ordered and map answer a new list of the
 * receiver's class. tail and unmodifiableView answer views that show later changes. LinkedList
 * receivers show that the class is kept rather than defaulting to ArrayList.
 */
package brarenor;

import static brarenor.Closures.closure;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import org.junit.jupiter.api.Test;

class ListAugmentationsTest {

  /**
   * List.of rejects null elements, so these helpers cannot build a list holding null.
   */
  private static List<Object> arrayList(Object... values) {
    return new ArrayList<>(List.of(values));
  }

  private static List<Object> linkedList(Object... values) {
    return new LinkedList<>(List.of(values));
  }

  @Test
  void reversedGivesAReversedCopyOfTheSameType() {
    List<Object> list = linkedList(1, 2, 3);
    Object reversed = StandardAugmentations$java$util$List.reversed(list);
    assertEquals(LinkedList.class, reversed.getClass());
    assertEquals(List.of(3, 2, 1), reversed);
    // The receiver keeps its order, since reversed works on a copy.
    assertEquals(List.of(1, 2, 3), list);
  }

  @Test
  void headGivesTheFirstElement() {
    assertEquals("a", StandardAugmentations$java$util$List.head(arrayList("a", "b")));
  }

  @Test
  void emptyListHasNoHeadNorTail() {
    // The two fail differently on an empty list: head with IndexOutOfBoundsException, tail with
    // IllegalArgumentException.
    assertThrows(IndexOutOfBoundsException.class, () -> StandardAugmentations$java$util$List.head(arrayList()));
    assertThrows(IllegalArgumentException.class, () -> StandardAugmentations$java$util$List.tail(arrayList()));
  }

  @Test
  void filterGivesANewListOfTheSameTypeWithTheAcceptedElements() throws Exception {
    List<Object> list = linkedList(1, 2, 3, 4);
    Object filtered = StandardAugmentations$java$util$List.filter(list, closure("isEven"));
    assertEquals(LinkedList.class, filtered.getClass());
    assertEquals(List.of(2, 4), filtered);
    assertEquals(List.of(1, 2, 3, 4), list);
  }

  @Test
  void orderSortsInPlaceNaturallyOrWithAClosure() throws Exception {
    List<Object> list = arrayList(2, 3, 1);
    // order answers the same list, now sorted in place.
    assertSame(list, StandardAugmentations$java$util$List.order(list));
    assertEquals(List.of(1, 2, 3), list);
    // descending inverts the comparison, so the same list is resorted to 3, 2, 1.
    assertSame(list, StandardAugmentations$java$util$List.order(list, closure("descending")));
    assertEquals(List.of(3, 2, 1), list);
  }

  @Test
  void orderedGivesASortedCopyOfTheSameType() {
    List<Object> list = linkedList(2, 3, 1);
    Object ordered = StandardAugmentations$java$util$List.ordered(list);
    assertEquals(LinkedList.class, ordered.getClass());
    assertEquals(List.of(1, 2, 3), ordered);
    // ordered also accepts a plain Comparator, not only a closure.
    assertEquals(List.of(3, 2, 1), StandardAugmentations$java$util$List.ordered(list, Comparator.reverseOrder()));
    // Both ordered calls left the receiver as 2, 3, 1.
    assertEquals(List.of(2, 3, 1), list);
  }

  @Test
  void findGivesTheFirstAcceptedElementElseNull() throws Exception {
    // The first accepted element in list order is 4, not 6.
    assertEquals(4, StandardAugmentations$java$util$List.find(arrayList(1, 4, 6), closure("isEven")));
    assertNull(StandardAugmentations$java$util$List.find(arrayList(1, 3), closure("isEven")));
  }

  @Test
  void findRefusesAPredicateThatAnswersNoBoolean() throws Exception {
    // twice answers an int where find needs a boolean, which surfaces as ClassCastException.
    assertThrows(ClassCastException.class, () -> StandardAugmentations$java$util$List.find(arrayList(1), closure("twice")));
  }

  @Test
  void reverseReversesInPlace() {
    List<Object> list = arrayList(1, 2, 3);
    assertSame(list, StandardAugmentations$java$util$List.reverse(list));
    assertEquals(List.of(3, 2, 1), list);
  }

  @Test
  void tailIsTheViewFromTheSecondElementOn() {
    List<Object> list = arrayList("a", "b", "c");
    Object tail = StandardAugmentations$java$util$List.tail(list);
    assertEquals(List.of("b", "c"), tail);
    // A write through the receiver shows in tail, so tail is a view and not a copy.
    list.set(2, "z");
    assertEquals(List.of("b", "z"), tail);
  }

  @Test
  void mapGivesANewListOfTheSameTypeWithTheResults() throws Exception {
    List<Object> list = linkedList(1, 2, 3);
    Object mapped = StandardAugmentations$java$util$List.map(list, closure("twice"));
    assertEquals(LinkedList.class, mapped.getClass());
    assertEquals(List.of(2, 4, 6), mapped);
    assertEquals(List.of(1, 2, 3), list);
  }

  @SuppressWarnings("unchecked")
  @Test
  void unmodifiableViewIsReadOnlyAndShowsLaterChanges() {
    List<Object> list = arrayList(1);
    // The augmentation answers Object, hence the cast.
    List<Object> view = (List<Object>) StandardAugmentations$java$util$List.unmodifiableView(list);
    assertThrows(UnsupportedOperationException.class, () -> view.add(2));
    // An element added to the backing list later appears in the view.
    list.add(3);
    assertEquals(List.of(1, 3), view);
  }

  @Test
  void prependInsertsAtTheFrontInOrder() {
    List<Object> list = arrayList("x");
    assertSame(list, StandardAugmentations$java$util$List.prepend(list, "w"));
    // Several values go to the front in the order given, ahead of the earlier w.
    assertSame(list, StandardAugmentations$java$util$List.prepend(list, "a", "b", "c"));
    assertEquals(List.of("a", "b", "c", "w", "x"), list);
  }

  @Test
  void appendAddsAtTheEndInOrder() {
    List<Object> list = arrayList("x");
    assertSame(list, StandardAugmentations$java$util$List.append(list, "y"));
    // Several values go to the end in the order given, after the earlier y.
    assertSame(list, StandardAugmentations$java$util$List.append(list, "a", "b", "c"));
    assertEquals(List.of("x", "y", "a", "b", "c"), list);
  }

  @Test
  void joinPutsTheSeparatorBetweenTheElements() {
    assertEquals("1-b-3", StandardAugmentations$java$util$List.join(arrayList(1, "b", 3), "-"));
    // A long list joins in full, with no StackOverflowError.
    List<Object> longList = new ArrayList<>(Collections.nCopies(100000, "a"));
    // 100000 letters and 99999 separators make 199999 characters.
    assertEquals(199999, ((String) StandardAugmentations$java$util$List.join(longList, "-")).length());
  }

  @Test
  void joinOfNoOrOneElement() {
    // An empty list joins to the empty string, and one element has no separator.
    assertEquals("", StandardAugmentations$java$util$List.join(arrayList(), "-"));
    assertEquals("a", StandardAugmentations$java$util$List.join(arrayList("a"), "-"));
  }

  @Test
  void insertInsertsAtTheIndex() {
    List<Object> list = arrayList("a", "c");
    // b lands at index 1 and c shifts to index 2.
    assertSame(list, StandardAugmentations$java$util$List.insert(list, 1, "b"));
    assertEquals(List.of("a", "b", "c"), list);
  }
}
