package cn.com.obdarix.tx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The raw resource numbers in the code keep their meaning in the built R. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourceNumbersTest {

    @Test
    public void rawLayoutAndIdNumbersResolveToTheNamesTheCodeMeans() {
        assertEquals(2130903107, R.layout.activity_tx_main);
        assertEquals(2131558634, R.id.send_code_button);
        // a layout number and the number of a view in it
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(2130903304, null);
        assertTrue(root.findViewById(2131559104) instanceof TextView);
    }
}
