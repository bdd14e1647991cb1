/*
 * Checks R's constants by reflection. The first test covers every nested class except styleable:
 * each int id must have 0x7f as its top byte, share the next byte with its classmates, and not
 * repeat, and no two classes may share that byte. The second test matches each styleable int index
 * to its int[] array by name prefix. It checks that the index selects the attr named by the rest
 * of the field name, and that each array has exactly as many indexes as entries.
 */
package rh.dw.sudokuworld;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void eachIdIsUniqueAndLiesInItsTypeBlock() throws Exception {
        // Maps a type byte to the class that first claimed it, so a second class with the same
        // byte makes put return non-null and fail.
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) {
                continue;
            }
            // Stays null until the first int field, whose byte then becomes the one every later
            // field in the class must match.
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                if (field.getType() != int.class) {
                    continue;
                }
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " package", 0x7f, id >>> 24);
                int fieldType = (id >>> 16) & 0xff;
                if (typeByte == null) {
                    typeByte = fieldType;
                    assertNull(name + " type byte taken by another class",
                            typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name + " type byte", typeByte.intValue(), fieldType);
                assertNull(name + " repeats an id", idOwners.put(id, name));
            }
            // Still null here means the class declared no int fields.
            assertNotNull(type.getSimpleName() + " has no ids", typeByte);
        }
    }

    @Test
    public void styleableIndexesPickTheirAttributes() throws Exception {
        Map<String, Integer> indexCounts = new HashMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() == int[].class) {
                indexCounts.put(field.getName(), 0);
            }
        }
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            String array = null;
            for (String candidate : indexCounts.keySet()) {
                // The longest matching prefix wins: for a name A_B_c with arrays A and A_B, A_B is
                // chosen.
                if (name.startsWith(candidate + "_")
                        && (array == null || candidate.length() > array.length())) {
                    array = candidate;
                }
            }
            assertNotNull(name + " names no array", array);
            int[] attrs = (int[]) R.styleable.class.getField(array).get(null);
            int attr = R.attr.class.getField(name.substring(array.length() + 1)).getInt(null);
            assertEquals(name, attr, attrs[field.getInt(null)]);
            // Counts the indexes pointing into this array, which the loop below compares with the
            // array's length.
            indexCounts.put(array, indexCounts.get(array) + 1);
        }
        for (Map.Entry<String, Integer> entry : indexCounts.entrySet()) {
            int[] attrs = (int[]) R.styleable.class.getField(entry.getKey()).get(null);
            assertEquals(entry.getKey() + " length", entry.getValue().intValue(), attrs.length);
        }
    }
}
