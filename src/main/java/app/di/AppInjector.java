/*
 * Single-method contract that BaseApplication calls on its generated component to inject the App.
 */
package app.di;

import com.cysanix.rugby.premiership.common.App;

public interface AppInjector {
    void injectApp(App app);
}
