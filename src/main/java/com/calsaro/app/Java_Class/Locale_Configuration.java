package com.calsaro.app.Java_Class;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class Locale_Configuration {

    /**
     * Makes lang ("fa" or "en") the default locale and applies it to the context's resources, so
     * strings and the layout direction inflated afterwards follow it. The choice itself is kept in
     * the database (tbl_language), not here.
     */
    public void set_locale(Context context, String lang) {
        // Takes a bare language code. A value like "fa-IR" would not be split into language and
        // region.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        // setLocale also sets the layout direction: right to left for "fa".
        configuration.setLocale(locale);
        // Only texts inflated after this call change. Views already on screen keep their old
        // texts.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
