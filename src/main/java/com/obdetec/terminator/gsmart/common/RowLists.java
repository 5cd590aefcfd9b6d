package com.obdetec.terminator.gsmart.common;

import java.util.List;

/**
 * The list screens keep one list per field of a row (titles, images, ids, ...), filled side by
 * side while a response is parsed. When a row lacks a key, these keep the lists the same length.
 */
public class RowLists {

    /** Adds an empty value to each list shorter than size. */
    @SafeVarargs
    public static void padTo(int size, List<String>... lists) {
        for (List<String> list : lists) {
            while (list.size() < size) {
                list.add("");
            }
        }
    }

    /** Removes the last values of each list longer than size. */
    public static void trimTo(int size, List<?>... lists) {
        for (List<?> list : lists) {
            while (list.size() > size) {
                list.remove(list.size() - 1);
            }
        }
    }
}
