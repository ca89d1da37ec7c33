package com.priderio.travel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app for a person (README): the backend replacement in-process, the launcher activity,
 * then the actions of -Dapp.actions (see {@link AppDriver#perform}).
 * Not a test: its name keeps it out of a plain mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch();
        if (app.backend != null) System.out.println("[app] backend replacement on " + app.backend.url());
        app.run(System.getProperty("app.actions", "shot:start"));
        System.out.println("[app] ends " + (app.top() == null ? "with the app closed" : "on " + app.top().getClass().getName())
                + "; screenshots in target/app-run");
        app.close();
    }
}
