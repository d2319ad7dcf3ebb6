/*
 * Writes HomeFragment's dependencies straight into its fields, one static method per field; the
 * feed builder is stored in the field named homeAdapterMapper. Those fields must stay visible to
 * this package for the assignments to compile.
 */
package home;

import app.util.CoroutineDispatchers;

import com.cysanix.rugby.premiership.features.home.HomeFeedBuilder;
import com.cysanix.rugby.premiership.features.home.HomeFragment;

/**
 * Assigns HomeFragment's injected fields: the feed builder and the dispatchers.
 */
public abstract class HomeFragmentMembersInjector {

    public static void injectHomeFeedBuilder(HomeFragment instance, HomeFeedBuilder homeFeedBuilder) {
        instance.homeAdapterMapper = homeFeedBuilder;
    }

    public static void injectDispatchers(HomeFragment instance, CoroutineDispatchers dispatchers) {
        instance.dispatchers = dispatchers;
    }
}
