// Stand-in for AndroidX AppCompat's AppCompatActivity: a plain framework Activity, since the
// AppCompat library is served only with resources that this build's framework cannot read.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends a plain Activity and adds nothing, unlike AndroidX's, which extends FragmentActivity and
 * adds action bar and theme support.
 */
public class AppCompatActivity extends Activity {
}
