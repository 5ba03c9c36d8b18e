package androidx.viewbinding;

import android.view.View;

/**
 * Stand-in for androidx.viewbinding's ViewBinding (not served here): what the classes in
 * com.calsaro.app.databinding implement.
 */
public interface ViewBinding {

    View getRoot();
}
