/*
 * Checks by reflection that every constant in R's nested classes is a distinct id with top byte
 * 0x7f, that its next byte belongs to one nested class only, and that eight such bytes occur.
 */
package com.ralnerex.science10219;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInThePackageWithOneTypePerClassAndNoneShared() throws Exception {
        Map<Integer, Class<?>> classOfType = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // getInt(null) reads a static int value, so any instance or non-int field makes
                // the test throw.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // For 0x7f020001 the byte is 0x02; the first class seen claims it, so another
                // class reusing it fails.
                assertEquals(name, type, classOfType.computeIfAbsent(id >> 16 & 0xff, t -> type));
                assertTrue(name + " shares an id", ids.add(id));
            }
        }
        assertEquals(8, classOfType.size());
    }
}
