/*
 * A growable list of primitive ints, backed by array, where only the first size slots hold
 * elements. The boxed List methods get, set, add and remove unbox and delegate to int versions.
 * Every method that changes the list first calls ensureIsMutable.
 */
package app.binding.validation;

import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.RandomAccess;

public final class IntArrayList extends ModifiableListBase implements RandomAccess, PrimitiveList {
    public int[] array;
    public int size;

    static {
        new IntArrayList(new int[0], 0).mutable = false;
    }

    public IntArrayList() {
        // Starts with room for 10 elements and none stored.
        this(new int[10], 0);
    }

    @Override
    public void add(int index, Object element) {
        // A null element throws NullPointerException when it is unboxed.
        addInt(index, (Integer) element);
    }

    private void addInt(int index, int element) {
        ensureIsMutable();
        // index equal to size is allowed and adds at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(androidx.activity.result.d_2.c("Index:", index, ", Size:").append(size)
                    .toString());
        }
        // With spare room, the tail shifts right in place. For example, with size 3 and index 1,
        // slots 1..2 move to 2..3.
        if (size < array.length) {
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // When the array is full, a new array sized by mulDivAdd(size, 3, 2, 1) gets the head
            // and the shifted tail in two copies, leaving slot index free.
            int[] newArray = new int[ai.raltelio.dearmate.compose.ComposeMath.mulDivAdd(size, 3, 2, 1)];
            System.arraycopy(array, 0, newArray, 0, index);
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = newArray;
        }

        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public boolean addAll(Collection collection) {
        ensureIsMutable();

        Objects.requireNonNull(collection);

        // We specialize when adding another IntArrayList to avoid boxing elements.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }

        IntArrayList list = (IntArrayList) collection;
        if (list.size == 0) {
            return false;
        }

        // overflow is the room left before Integer.MAX_VALUE. For example, a size of MAX_VALUE - 5
        // plus a list of 6 throws.
        int overflow = Integer.MAX_VALUE - size;
        if (overflow < list.size) {
            // We can't actually represent a list this large.
            throw new OutOfMemoryError();
        }

        int newSize = size + list.size;
        if (newSize > array.length) {
            // Grows to exactly newSize, with no spare slots.
            array = Arrays.copyOf(array, newSize);
        }

        // Only the other list's first size slots are copied, not its spare capacity.
        System.arraycopy(list.array, 0, array, size, list.size);
        size = newSize;
        modCount++;
        return true;
    }


    /**
     * Like {@link #add}, but doesn't require autoboxing.
     */
    public void appendInt(int element) {
        ensureIsMutable();
        // A full array is replaced before writing at position size.
        if (size == array.length) {
            int[] newArray = new int[ai.raltelio.dearmate.compose.ComposeMath.mulDivAdd(size, 3, 2, 1)];
            System.arraycopy(array, 0, newArray, 0, size);
            array = newArray;
        }

        array[size++] = element;
    }



    /**
     * Ensures that the given index refers to an existing element.
     */
    public void ensureIndexInRange(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(androidx.activity.result.d_2.c("Index:", index, ", Size:").append(size)
                    .toString());
        }
    }



    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Other lists go to the base equals. Two IntArrayLists compare only their used slots, so
        // differing capacity does not matter.
        if (!(o instanceof IntArrayList)) {
            return super.equals(o);
        }
        IntArrayList other = (IntArrayList) o;
        if (size != other.size) {
            return false;
        }

        int[] arr = other.array;
        for (int i = 0; i < size; i++) {
            if (array[i] != arr[i]) {
                return false;
            }
        }

        return true;
    }





    @Override
    public Object get(int index) {
        return getInt(index);
    }

    private int getInt(int index) {
        ensureIndexInRange(index);
        return array[index];
    }

    @Override
    public int hashCode() {
        // Matches List.hashCode over Integer elements, since Integer.hashCode is the value itself.
        // For example, [1, 2] gives (31*1 + 1)*31 + 2 = 994.
        int hashCode = 1;
        for (int i = 0; i < size; i++) {
            hashCode = (31 * hashCode) + array[i];
        }
        return hashCode;
    }

    @Override
    public Internal.ModifiableList mutableCopyWithCapacity(int capacity) {
        // A capacity below size would drop elements, so it is rejected. Arrays.copyOf gives the
        // copy its own array.
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        return new IntArrayList(Arrays.copyOf(array, capacity), size);
    }

    @Override
    public boolean remove(Object o) {
        ensureIsMutable();
        for (int i = 0; i < size; i++) {
            // Each element is boxed for o.equals, so only an equal Integer matches, and a null o
            // throws NullPointerException. Only the first match is removed.
            if (o.equals(array[i])) {
                System.arraycopy(array, i + 1, array, i, size - i - 1);
                size--;
                modCount++;
                return true;
            }
        }
        return false;
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
        ensureIsMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        }

        // Example: with size 5, removeRange(1, 3) copies slots 3..4 to 1..2 and leaves size 3.
        System.arraycopy(array, toIndex, array, fromIndex, size - toIndex);
        size -= (toIndex - fromIndex);
        modCount++;
    }

    @Override
    public Object set(int index, Object element) {
        // A null element throws NullPointerException when it is unboxed.
        return setInt(index, (Integer) element);
    }

    private int setInt(int index, int element) {
        ensureIsMutable();
        ensureIndexInRange(index);
        int previousValue = array[index];
        array[index] = element;
        return previousValue;
    }

    @Override
    public int size() {
        return size;
    }

    public IntArrayList(int[] other, int size) {
        // The given array is used directly, not copied, and size must not exceed its length.
        array = other;
        this.size = size;
    }


    @Override
    public Object remove(int index) {
        ensureIsMutable();
        ensureIndexInRange(index);
        int value = array[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return value;
    }


    @Override
    public boolean add(Object element) {
        appendInt((Integer) element);
        return true;
    }


}
