/*
 * Checks the app-wide state store: getInstance fails until instantiate has run, each instantiate
 * call swaps in a new empty instance, and the typed put and get pairs read values back, using the
 * supplied default only when the key is missing. Lists come back as the very object that was
 * stored.
 */
package com.zaltafen.pmx_client.utils;

import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

public class InstanceStateHelperTest {

    private InstanceStateHelper state;

    @Before
    public void setUp() {
        // A fresh, empty store for every test keeps keys from leaking between tests.
        InstanceStateHelper.instantiate();
        state = InstanceStateHelper.getInstance();
    }

    @Test
    public void storeIsAppWideAndReplacedByInstantiate() throws Exception {
        // Clears the static mInstance field by reflection to reach the not-yet-instantiated state.
        Field instance = InstanceStateHelper.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        try {
            InstanceStateHelper.getInstance();
            fail("getInstance() before instantiate() must throw");
        } catch (IllegalStateException e) {
            assertTrue(e.getMessage().contains("InstanceStateHelper.instantiate()"));
        }

        InstanceStateHelper.instantiate();
        InstanceStateHelper first = InstanceStateHelper.getInstance();
        first.putString("key", "value");
        assertSame(first, InstanceStateHelper.getInstance());

        // A second instantiate discards the stored key along with the old instance.
        InstanceStateHelper.instantiate();
        assertNotSame(first, InstanceStateHelper.getInstance());
        assertNull(InstanceStateHelper.getInstance().getString("key"));
    }

    @Test
    public void stringsReadBackWithDefaultOnlyWhenAbsent() {
        state.putString("name", "alice");
        assertEquals("alice", state.getString("name"));
        assertEquals("alice", state.getString("name", "bob"));
        assertNull(state.getString("absent"));
        assertEquals("bob", state.getString("absent", "bob"));
    }

    @Test
    public void longsReadBackWithDefaultWhenAbsent() {
        // Five billion is beyond int range, so this checks that the full long value survives.
        state.putLong("time", 5000000000L);
        assertEquals(5000000000L, state.getLong("time"));
        assertEquals(7L, state.getLong("absent", 7L));
    }

    @Test
    public void intsReadBackWithDefaultWhenAbsent() {
        state.putInt("count", 42);
        assertEquals(42, state.getInt("count"));
        assertEquals(7, state.getInt("absent", 7));
    }

    @Test
    public void booleansReadBackWithDefaultWhenAbsent() {
        state.putBoolean("flag", true);
        assertTrue(state.getBoolean("flag"));
        // No flag named absent exists, so the true default is returned.
        assertTrue(state.getBoolean("absent", true));
    }

    @Test
    public void listsAreStoredByReferenceWithDefaultWhenAbsent() {
        List<String> tags = new ArrayList<>();
        state.putList("tags", tags);
        // Added after putList, yet visible through getList, since the store keeps the reference
        // rather than a copy.
        tags.add("red");
        assertSame(tags, state.getList("tags"));
        assertEquals(Collections.singletonList("red"), state.<String>getList("tags"));
        assertNull(state.getList("absent"));
        List<String> fallback = Collections.singletonList("none");
        assertSame(fallback, state.getList("absent", fallback));
    }
}
