/*
 * Checks by reflection that the ids in R follow the app resource id layout and that styleable
 * index constants match their attr ids. The first test walks each nested class of R except
 * styleable and records every id and type byte in two maps to catch clashes. The second test
 * splits each int constant's name into an array name and an attr name.
 */
package ir.norrera.alladin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class RTest {
	/** Each id is 0x7fTTEEEE, one type byte TT per type class, and no two resources share an id. */
	@Test
	public void idsFollowTheTableRule() throws IllegalAccessException {
		// Maps each type byte to the first class that used it, so a second class on the same byte
		// fails.
		Map<Integer, String> typeOwners = new HashMap<>();
		Map<Integer, String> idOwners = new HashMap<>();
		for (Class<?> type : R.class.getDeclaredClasses()) {
			// Skipped because its int[] fields would make getInt throw, and its int fields are
			// array indexes, not ids.
			if (type == R.styleable.class) {
				continue;
			}
			Set<Integer> typeBytes = new HashSet<>();
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				String name = "R." + type.getSimpleName() + "." + field.getName();
				assertEquals(name + " is not an app resource id", 0x7f, id >>> 24);
				// For example, 0x7f040012 gives type byte 0x04.
				typeBytes.add((id >> 16) & 0xff);
				String before = idOwners.put(id, name);
				assertNull(name + " repeats the id of " + before, before);
			}
			assertEquals("R." + type.getSimpleName() + " spans type bytes " + typeBytes, 1, typeBytes.size());
			String before = typeOwners.put(typeBytes.iterator().next(), type.getSimpleName());
			assertNull("R." + type.getSimpleName() + " shares its type byte with R." + before, before);
		}
	}

	/** Each index constant X_y points at R.attr.y in the array X. */
	@Test
	public void styleableIndexesPointAtTheirAttrs() throws ReflectiveOperationException {
		for (Field field : R.styleable.class.getFields()) {
			if (field.getType() != int.class) {
				continue;
			}
			// With a limit of 2 the name splits only at its first underscore, so Foo_bar_baz gives
			// array Foo and attr bar_baz.
			String[] parts = field.getName().split("_", 2);
			int[] attrs = (int[]) R.styleable.class.getField(parts[0]).get(null);
			assertEquals("R.styleable." + field.getName() + " points at the wrong attr",
					R.attr.class.getField(parts[1]).getInt(null), attrs[field.getInt(null)]);
		}
	}
}
