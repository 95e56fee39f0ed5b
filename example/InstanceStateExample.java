/*
 * Stores a few typed values in the app-wide state store, then prints each one back, plus a default
 * for a key that was never stored.
 */
import com.zaltafen.pmx_client.utils.InstanceStateHelper;

import java.util.Arrays;

public class InstanceStateExample {

    public static void main(String[] args) {
        // Must run before getInstance, which otherwise throws IllegalStateException.
        InstanceStateHelper.instantiate();
        InstanceStateHelper state = InstanceStateHelper.getInstance();

        state.putString("user", "alice");
        state.putLong("lastSync", 1700000000000L);
        state.putInt("retries", 3);
        state.putBoolean("loggedIn", true);
        state.putList("tags", Arrays.asList("red", "green"));

        System.out.println("user = " + state.getString("user"));
        System.out.println("lastSync = " + state.getLong("lastSync"));
        System.out.println("retries = " + state.getInt("retries"));
        System.out.println("loggedIn = " + state.getBoolean("loggedIn"));
        System.out.println("tags = " + state.getList("tags"));
        // No theme was ever put, so the supplied default light is printed.
        System.out.println("theme (absent) = " + state.getString("theme", "light"));
    }
}
