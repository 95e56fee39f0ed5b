/*
 * Keeps key-value state in a single in-memory HashMap behind a process-wide singleton. Callers
 * must call instantiate before getInstance, and calling instantiate again replaces the instance
 * and drops every stored value. Typed put methods write into the shared map, and matching get
 * methods cast values back, with overloads that return a default when the key is absent.
 */
package com.zaltafen.pmx_client.utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instance state helper that saves any type of data in memory, lifecycles with the app.
 */
public class InstanceStateHelper {

    private static InstanceStateHelper mInstance;

    /**
     * All types share one key space, so putInt then putString under the same key overwrites the
     * int.
     */
    private Map<String, Object> mStateMap;

    public static void instantiate() {
        mInstance = new InstanceStateHelper();
    }

    public static InstanceStateHelper getInstance() {
        if (mInstance == null) {
            throw new IllegalStateException("You need to instantiate the InstanceStateHelper first - call InstanceStateHelper.instantiate()");
        }
        return mInstance;
    }

    public InstanceStateHelper() {
        mStateMap = new HashMap<>();
    }


    public void putString(String key, String value) {
        mStateMap.put(key, value);
    }

    public String getString(String key) {
        return (String) mStateMap.get(key);
    }

    public String getString(String key, String defaultValue) {
        String savedValue = (String) mStateMap.get(key);
        return (savedValue != null) ? savedValue : defaultValue;
    }

    public void putLong(String key, long value) {
        mStateMap.put(key, value);
    }

    public long getLong(String key) {
        // Unboxing an absent key throws NullPointerException, and a value stored under another
        // type throws ClassCastException.
        return (Long) mStateMap.get(key);
    }

    public long getLong(String key, long defaultValue) {
        Long savedValue = (Long) mStateMap.get(key);
        return (savedValue != null) ? savedValue : defaultValue;
    }

    public void putInt(String key, int value) {
        mStateMap.put(key, value);
    }

    public long getInt(String key) {
        // The value is stored as an Integer and widened on return, so putInt(k, 5) then getInt(k)
        // yields 5L.
        return (int) mStateMap.get(key);
    }

    public long getInt(String key, int defaultValue) {
        Integer savedValue = (Integer) mStateMap.get(key);
        return (savedValue != null) ? savedValue : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        mStateMap.put(key, value);
    }

    public boolean getBoolean(String key) {
        return (boolean) mStateMap.get(key);
    }

    public boolean getBoolean(String key, Boolean defaultValue) {
        Boolean savedValue = (Boolean) mStateMap.get(key);
        // If the key is absent and defaultValue is null, unboxing the result throws
        // NullPointerException.
        return (savedValue != null) ? savedValue : defaultValue;
    }

    public <Item> void putList(String key, List<Item> value) {
        mStateMap.put(key, value);
    }

    public <Item> List<Item> getList(String key) {
        // The cast is unchecked because of erasure, so a wrong element type only fails when an
        // element is used.
        return (List<Item>) mStateMap.get(key);
    }

    public <Item> List<Item> getList(String key, List<Item> defaultValue) {
        List<Item> savedValue = (List<Item>) mStateMap.get(key);
        return (savedValue != null) ? savedValue : defaultValue;
    }
}
