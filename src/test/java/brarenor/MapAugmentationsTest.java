/*
 * Tests the Map augmentations. map builds a TreeMap from alternating keys and values, so entries
 * run in key order and the same-class checks expect TreeMap. giving wraps a value in a constant
 * closure for augmentations that take either a value or a closure to call. HashMaps appear where a
 * key must be stored with a null value.
 */
package brarenor;

import static brarenor.Closures.closure;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import org.junit.jupiter.api.Test;

class MapAugmentationsTest {

  private static Map<Object, Object> map(Object... keysAndValues) {
    Map<Object, Object> map = new TreeMap<>();
    // An odd argument count throws ArrayIndexOutOfBoundsException when reading the last key's
    // value.
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put(keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  private static MethodHandle giving(Object value) {
    // The handle takes no arguments and always answers value.
    return MethodHandles.constant(Object.class, value);
  }

  @Test
  void getOrElseGivesTheValueElseTheReplacement() {
    Map<Object, Object> map = map("a", 1);
    assertEquals(1, StandardAugmentations$java$util$Map.getOrElse(map, "a", 5));
    // b is absent, so the replacement 5 is answered.
    assertEquals(5, StandardAugmentations$java$util$Map.getOrElse(map, "b", 5));
  }

  @Test
  void getOrElseTakesANullValueAsMissingAndCallsAClosure() {
    Map<Object, Object> map = new HashMap<>();
    map.put("a", null);
    // A key stored with null counts as missing, and a closure replacement is called, so the answer
    // is made, not the handle.
    assertEquals("made", StandardAugmentations$java$util$Map.getOrElse(map, "a", giving("made")));
  }

  @Test
  void addPutsAndGivesTheMap() {
    Map<Object, Object> map = map();
    assertSame(map, StandardAugmentations$java$util$Map.add(map, "a", 1));
    // Equal to a TreeMap holding only a=1, so the put happened.
    assertEquals(map("a", 1), map);
  }

  @SuppressWarnings("unchecked")
  @Test
  void unmodifiableViewIsReadOnlyAndShowsLaterChanges() {
    Map<Object, Object> map = map("a", 1);
    Map<Object, Object> view = (Map<Object, Object>) StandardAugmentations$java$util$Map.unmodifiableView(map);
    assertThrows(UnsupportedOperationException.class, () -> view.put("b", 2));
    map.put("c", 3);
    // Entry c added to the backing map later appears in the view.
    assertEquals(map("a", 1, "c", 3), view);
  }

  @Test
  void reduceFoldsTheEntriesFromTheInitialValue() throws Exception {
    // Starting from 10, sumOfValues adds 1 and then 2 to give 13; each key is passed but unused.
    assertEquals(13, StandardAugmentations$java$util$Map.reduce(map("a", 1, "b", 2), 10, closure("sumOfValues")));
  }

  @Test
  void eachCallsTheClosureOnEachEntryAndGivesTheMap() throws Exception {
    Map<Object, Object> map = map("a", 1, "b", 2);
    Map<Object, Object> seen = new HashMap<>();
    // genericMethodType(2) is (Object,Object)Object, matching Map.put after erasure; bound to
    // seen, the handle records each key and value it is given.
    MethodHandle put = MethodHandles.lookup().findVirtual(Map.class, "put", MethodType.genericMethodType(2)).bindTo(seen);
    assertSame(map, StandardAugmentations$java$util$Map.each(map, put));
    // seen equal to map shows each entry was given as key then value.
    assertEquals(map, seen);
  }

  @Test
  void existsTellsWhetherAnEntryPasses() throws Exception {
    assertEquals(true, StandardAugmentations$java$util$Map.exists(map("a", 1, "b", 2), closure("valueIsEven")));
    assertEquals(false, StandardAugmentations$java$util$Map.exists(map("a", 1), closure("valueIsEven")));
  }

  @Test
  void countCountsTheEntriesThatPass() throws Exception {
    // Values 2 and 4 pass and 3 does not, so the count is 2.
    assertEquals(2, StandardAugmentations$java$util$Map.count(map("a", 2, "b", 3, "c", 4), closure("valueIsEven")));
  }

  @Test
  void mapBuildsAMapOfTheSameTypeFromTheResults() throws Exception {
    Object mapped = StandardAugmentations$java$util$Map.map(map("a", 1, "b", 2), closure("swap"));
    assertEquals(TreeMap.class, mapped.getClass());
    // swap turns a=1, b=2 into 1=a, 2=b, and the result is still a TreeMap.
    assertEquals(map(1, "a", 2, "b"), mapped);
  }

  @Test
  void filterGivesAMapOfTheSameTypeWithTheEntriesThatPass() throws Exception {
    Map<Object, Object> map = map("a", 1, "b", 2);
    Object filtered = StandardAugmentations$java$util$Map.filter(map, closure("valueIsEven"));
    assertEquals(TreeMap.class, filtered.getClass());
    assertEquals(map("b", 2), filtered);
    // filter leaves the receiver unchanged.
    assertEquals(map("a", 1, "b", 2), map);
  }

  @Test
  void addIfAbsentPutsOnlyAnAbsentKeyCallingAClosure() {
    Map<Object, Object> map = map("a", 1);
    // a is present, so 2 is not stored and the map itself is answered.
    assertSame(map, StandardAugmentations$java$util$Map.addIfAbsent(map, "a", 2));
    // b is absent, so the closure is called and its 3 stored.
    StandardAugmentations$java$util$Map.addIfAbsent(map, "b", giving(3));
    assertEquals(map("a", 1, "b", 3), map);
  }

  @Test
  void addIfAbsentKeepsAKeyPresentWithNull() {
    Map<Object, Object> map = new HashMap<>();
    map.put("a", null);
    StandardAugmentations$java$util$Map.addIfAbsent(map, "a", 1);
    // A key present with null counts as present here, unlike getOrElse, which treats a null value
    // as missing.
    assertNull(map.get("a"));
  }

  @Test
  void newWithSameTypeGivesAnEmptyMapOfTheSameClass() {
    Object made = StandardAugmentations$java$util$Map.newWithSameType(map("a", 1));
    assertEquals(TreeMap.class, made.getClass());
    // The new map is of the same class and empty, whatever the receiver held.
    assertEquals(map(), made);
  }

  @Test
  void deleteRemovesTheKey() {
    Map<Object, Object> map = map("a", 1, "b", 2);
    // delete answers the map itself, with a removed.
    assertSame(map, StandardAugmentations$java$util$Map.delete(map, "a"));
    assertEquals(map("b", 2), map);
  }

  @Test
  void findGivesTheFirstEntryThatPassesElseNull() throws Exception {
    Object found = StandardAugmentations$java$util$Map.find(map("a", 1, "b", 2, "c", 4), closure("valueIsEven"));
    // Key order makes b=2 the first even entry, ahead of c=4; the answer is compared as a
    // key-value entry.
    assertEquals(Map.entry("b", 2), found);
    assertNull(StandardAugmentations$java$util$Map.find(map("a", 1), closure("valueIsEven")));
  }
}
