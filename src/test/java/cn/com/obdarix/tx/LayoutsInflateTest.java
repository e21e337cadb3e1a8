/*
 * Checks that each layout in R.layout inflates under Robolectric by reading every layout id
 * through reflection and inflating it into a throwaway FrameLayout parent. Failures are collected
 * instead of stopping at the first one, so a single run names every broken layout.
 */
package cn.com.obdarix.tx;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every layout the code names inflates, custom views included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> broken = new ArrayList<String>();
        for (Field field : R.layout.class.getFields()) {
            try {
                // The parent supplies layout params for the root view, while false keeps the
                // inflated view unattached.
                LayoutInflater.from(app).inflate(field.getInt(null), new FrameLayout(app), false);
            } catch (RuntimeException e) {
                broken.add(field.getName() + ": " + e.getCause());
            }
        }
        // Comparing the list's text with "[]" makes a failure print every broken layout name with
        // its cause.
        assertEquals("[]", broken.toString());
    }
}
