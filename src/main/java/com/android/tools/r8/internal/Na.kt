/*
 * Copies a collection into an object array by walking its iterator rather than trusting its
 * reported size, so exactly the iterated elements end up in the result. The two-argument overload
 * fills the caller's array when it is large enough, otherwise a new one of the same component
 * type; the one-argument overload always allocates. Both grow by about half when the iterator
 * outlasts the array, then trim or null-terminate.
 */
package com.android.tools.r8.internal

import java.util.Arrays

abstract class Na {
    companion object {
        /**
         * Shared zero-length result, so empty input allocates nothing.
         */
        private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any?>(0)

        @JvmStatic
        fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }

            val iterator: Iterator<*> = collection.iterator()
            // Size reported elements but the iterator yields none, so treat the collection as
            // empty.
            if (!iterator.hasNext()) {
                if (array.isNotEmpty()) {
                    array[0] = null
                }
                return array
            }

            // Uses the caller's array when it can hold the reported size, otherwise a new array of
            // its component type.
            var dst: Array<Any?> = if (size > array.size) {
                java.lang.reflect.Array.newInstance(
                    array.javaClass.componentType,
                    size
                ) as Array<Any?>
            } else array

            var i = 0
            while (true) {
                val index = i++
                dst[index] = iterator.next()
                // While room remains, stop as soon as the iterator ends; otherwise the array is
                // full and must grow before the next element.
                if (i < dst.size) {
                    if (!iterator.hasNext()) {
                        break
                    }
                } else {
                    if (!iterator.hasNext()) {
                        return dst
                    }

                    // Grow by roughly half, capped near the maximum array size
                    var newSize = i * 3
                    newSize += 1
                    newSize = newSize ushr 1
                    // For example i = 10 gives (31 ushr 1) = 15; a result not above i jumps to
                    // 2147483645, or fails once i has reached it.
                    newSize = if (newSize > i) newSize else
                        if (i < 2147483645) 2147483645 else
                            throw OutOfMemoryError()
                    dst = Arrays.copyOf(dst, newSize)
                }
            }
            // Terminate the caller's array with null when it had room to spare
            return if (dst === array) {
                array[i] = null
                array
            } else
                Arrays.copyOf(dst, i)
        }

        @JvmStatic
        fun toArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            if (size == 0) {
                return EMPTY_ARRAY
            }

            val iterator: Iterator<*> = collection.iterator()
            if (!iterator.hasNext())
                return EMPTY_ARRAY


            var dst: Array<Any?> = arrayOfNulls<Any>(size)
            var i = 0
            while (true) {
                val ai = i++
                dst[ai] = iterator.next()

                if (i < dst.size) {
                    if (!iterator.hasNext()) {
                        // Trims spare slots when the iterator ended early.
                        return Arrays.copyOf(dst, i)
                    }
                } else {
                    if (!iterator.hasNext()) {
                        break
                    }

                    var newSize = i * 3
                    newSize += 1
                    newSize = newSize ushr 1

                    newSize = if (newSize > i) newSize else
                        if (i < 2147483645) 2147483645 else
                            throw OutOfMemoryError()
                    dst = Arrays.copyOf(dst, newSize)
                }
            }
            // Reached only when the array filled exactly, so no trim is needed.
            return dst
        }
    }
}
