/*
 * Checks that the app's resources load in both the "fa" and "en" configurations. For each language
 * it sets the qualifier, builds a context themed with AppTheme, and then uses it to inflate every
 * layout file, every generated binding class, two menus, an animation and a string array. The
 * layout and binding names come from directory listings relative to the working directory, so the
 * test must run from the module root. Elsewhere `list()` returns null and `requireNonNull` fails
 * at once.
 */
package com.calsaro.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.PopupMenu;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Objects;

/** Every layout, binding, menu and animation of the app opens, in Persian and in English. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutBindingAndMenuInflatesInBothLanguages() throws Exception {
        for (String lang : new String[]{"fa", "en"}) {
            // The qualifier must be set before the context is built so that the themed context
            // resolves resources in this language.
            RuntimeEnvironment.setQualifiers(lang);
            // The theme wrapper lets layouts that use theme attributes inflate. A bare application
            // context may lack those attributes.
            Context context = new ContextThemeWrapper(TestSupport.context(), R.style.AppTheme);
            LayoutInflater inflater = LayoutInflater.from(context);
            for (String file : Objects.requireNonNull(new File("src/main/res/layout").list())) {
                String name = file.replace(".xml", "");
                // `getField` throws `NoSuchFieldException` when a file in the folder has no
                // matching `R.layout` constant. The file name doubles as the assertion message.
                assertNotNull(name, inflater.inflate(R.layout.class.getField(name).getInt(null), null));
            }
            // bind() throws when a view the binding names is missing or of another type.
            for (String file : Objects.requireNonNull(new File("src/main/java/com/calsaro/app/databinding").list())) {
                // Each `.java` file in the folder is taken as a binding class name, so every file
                // there must be a loadable class.
                Class<?> binding = Class.forName("com.calsaro.app.databinding." + file.replace(".java", ""));
                // `inflate(LayoutInflater)` is static, so `invoke` gets a null receiver.
                assertNotNull(file, binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater));
            }
            // Both menus go into the same popup menu, so the two lookups below check ids across
            // both menus together.
            PopupMenu popup = new PopupMenu(context, new View(context));
            popup.getMenuInflater().inflate(R.menu.navigation_menu, popup.getMenu());
            popup.getMenuInflater().inflate(R.menu.menu_cart_setting, popup.getMenu());
            assertNotNull(popup.getMenu().findItem(R.id.about_us));
            assertNotNull(popup.getMenu().findItem(R.id.action_cart));
            assertNotNull(AnimationUtils.loadAnimation(context, R.anim.tween));
            // Both languages must give exactly eight entries.
            assertTrue(context.getResources().getStringArray(R.array.days_of_week).length == 8);
        }
    }
}
