/*
 * Checks under Robolectric that resource ids written as number literals resolve to the same
 * resources as the generated R constants of the app and of com.base. It also checks how
 * RatioCollapsingToolbarLayout reads its sizeRatio attribute.
 */
package com.zennerio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.zennerio.app.widget.LastLineSpaceTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** The numbers the code writes resolve to the resources they stand for, in both R classes. */
    @Test
    public void pinnedIdsResolve() {
        Application app = RuntimeEnvironment.getApplication();
        // The running application is the manifest's AppApplication.
        assertTrue(app instanceof AppApplication);
        // Compares the strings the two ids resolve to, so the literal must name the same string
        // resource.
        assertEquals(app.getString(R.string.load_no_content), app.getString(2131755229));
        assertEquals(R.layout.fragment_mine, 2131427403);
        assertEquals(com.base.R.id.statusLayout, 2131232022);
        // Inflates a layout by its literal id, then looks up a view inside it by literal id and
        // expects a LastLineSpaceTextView.
        View test = LayoutInflater.from(app).inflate(2131427371, null);
        assertTrue(test.findViewById(2131232199) instanceof LastLineSpaceTextView);
        // A launcher icon from the com.base R class resolves to a drawable.
        assertNotNull(app.getResources().getDrawable(com.base.R.mipmap.ic_launcher, null));
    }

    /** A ratio with more than two parts is refused while the toolbar layout is inflated. */
    @Test
    public void ratioToolbarReadsItsAttribute() {
        ActivityController<androidx.appcompat.app.AppCompatActivity> c =
                Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup();
        // "3:4" has two parts and is accepted.
        android.util.AttributeSet ok = Robolectric.buildAttributeSet().addAttribute(R.attr.sizeRatio, "3:4").build();
        assertNotNull(new com.zennerio.app.widget.RatioCollapsingToolbarLayout(c.get(), ok, 0));
        // "1:2:3" has three parts, so the constructor throws IllegalArgumentException.
        android.util.AttributeSet bad = Robolectric.buildAttributeSet().addAttribute(R.attr.sizeRatio, "1:2:3").build();
        assertThrows(IllegalArgumentException.class,
                () -> new com.zennerio.app.widget.RatioCollapsingToolbarLayout(c.get(), bad, 0));
    }
}
