/*
 * Tests Na.toArray with and without a target array. Plain lists are used, and so are collections
 * built by claiming, whose size() disagrees with what their iterator yields. The cases check the
 * result's runtime type and when the given array is reused. They also check the null written after
 * the last element, and trimming or growth when size() is wrong.
 */
package com.android.tools.r8.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import org.junit.Test;

/** Na.toArray, both forms. */
public class NaTest {

  /** A collection whose size() is only a hint: the iterator may yield fewer or more elements. */
  private static Collection<Object> claiming(int size, Object... elements) {
    // Every iterator() call starts afresh over the same elements, while size() returns the claimed
    // count unchanged.
    return new AbstractCollection<>() {
      @Override
      public Iterator<Object> iterator() {
        return Arrays.asList(elements).iterator();
      }

      @Override
      public int size() {
        return size;
      }
    };
  }

  @Test
  public void copiesACollectionIntoAnArray() {
    List<String> list = List.of("a", "b", "c");
    assertArrayEquals(new Object[] {"a", "b", "c"}, Na.toArray(list));
    // One String slot is too small for three elements, so a new String[] of length 3 is expected.
    Object[] typed = Na.toArray(list, new String[1]);
    assertEquals(String[].class, typed.getClass());
    assertArrayEquals(new String[] {"a", "b", "c"}, typed);
    // Five slots fit three elements: the same array comes back with a null after "c" and the fifth
    // slot untouched.
    String[] roomy = {"x", "x", "x", "x", "x"};
    assertSame(roomy, Na.toArray(list, roomy));
    assertArrayEquals(new String[] {"a", "b", "c", null, "x"}, roomy);
  }

  @Test
  public void emptyCollections() {
    // An empty list gives a zero-length array; a collection claiming 2 but yielding nothing must
    // return that same empty instance.
    Object[] empty = Na.toArray(List.of());
    assertEquals(0, empty.length);
    assertSame(empty, Na.toArray(claiming(2)));
    String[] array = {"x", "x"};
    assertSame(array, Na.toArray(List.of(), array));
    assertArrayEquals(new String[] {null, "x"}, array);
    // The slot is reset so that the second call's null can be seen again.
    array[0] = "x";
    assertSame(array, Na.toArray(claiming(2), array));
    assertArrayEquals(new String[] {null, "x"}, array);
  }

  @Test
  public void shrinkingCollectionsAreTrimmed() {
    // Claiming 3 but yielding one element must give just "a", and String[] is kept when a typed
    // array is passed.
    assertArrayEquals(new Object[] {"a"}, Na.toArray(claiming(3, "a")));
    Object[] typed = Na.toArray(claiming(3, "a"), new String[1]);
    assertEquals(String[].class, typed.getClass());
    assertArrayEquals(new String[] {"a"}, typed);
  }

  @Test
  public void growingCollectionsAreExtended() {
    Object[] five = {"a", "b", "c", "d", "e"};
    // Claiming 1 but yielding five must return all five, so the array grows past the claimed size.
    assertArrayEquals(five, Na.toArray(claiming(1, five)));
    Object[] typed = Na.toArray(claiming(1, "a", "b", "c", "d"), new String[1]);
    assertEquals(String[].class, typed.getClass());
    assertArrayEquals(new String[] {"a", "b", "c", "d"}, typed);
  }
}
